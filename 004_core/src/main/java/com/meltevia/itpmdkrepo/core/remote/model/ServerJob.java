package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * KeyValues and Ok are bound directly to the fields because of FIELD access. They are written in
 * propOrder sequence.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ServerJob", propOrder = {
        "keyValues",
        "ok"
})
@XmlSeeAlso({
        // Listing the subclass here makes a JAXB context built from ServerJob also know
        // ServerJob2. An element typed ServerJob can then carry a ServerJob2 through xsi:type and
        // unmarshal with its File content.
        ServerJob2.class
})
public class ServerJob
        implements Serializable {

    private static final long serialVersionUID = 1L;
    @XmlElement(name = "KeyValues", nillable = true)
    protected KeyValues keyValues;
    // Ok is not nillable, so a null ok is left out of the XML. Unboxing the result of getOk when
    // it is null throws NullPointerException.
    @XmlElement(name = "Ok")
    protected Boolean ok;

    /**
     * Obtiene el valor de la propiedad keyValues.
     *
     * @return possible object is
     * {@link KeyValues }
     */
    public KeyValues getKeyValues() {
        return keyValues;
    }

    /**
     * Define el valor de la propiedad keyValues.
     *
     * @param value allowed object is
     *              {@link KeyValues }
     */
    public void setKeyValues(KeyValues value) {
        this.keyValues = value;
    }

    /**
     * Obtiene el valor de la propiedad ok.
     *
     * @return possible object is
     * {@link Boolean }
     */
    public Boolean getOk() {
        return ok;
    }

    /**
     * Define el valor de la propiedad ok.
     *
     * @param value allowed object is
     *              {@link Boolean }
     */
    public void setOk(Boolean value) {
        this.ok = value;
    }

}
