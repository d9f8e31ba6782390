package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The three fields are bound directly because of FIELD access. They are written in propOrder
 * sequence: code, id, then info.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Session", propOrder = {
        "code",
        "id",
        "info"
})
public class Session
        implements Serializable {

    private static final long serialVersionUID = 1L;
    // Code is not nillable, so a null code is left out of the XML. Nothing here checks its range.
    @XmlElement(name = "Code")
    protected Integer code;
    // Id and Info are nillable, so when null they are written as nil elements rather than omitted.
    @XmlElement(name = "Id", nillable = true)
    protected String id;
    // Info holds a Message, the same type ResultWithWarning uses for its Warning element.
    @XmlElement(name = "Info", nillable = true)
    protected Message info;

    /**
     * Obtiene el valor de la propiedad code.
     *
     * @return possible object is
     * {@link Integer }
     */
    public Integer getCode() {
        // Unboxing this result when Code was absent throws NullPointerException. Check it for null
        // before comparing it as an int.
        return code;
    }

    /**
     * Define el valor de la propiedad code.
     *
     * @param value allowed object is
     *              {@link Integer }
     */
    public void setCode(Integer value) {
        this.code = value;
    }

    /**
     * Obtiene el valor de la propiedad id.
     *
     * @return possible object is
     * {@link String }
     */
    public String getId() {
        return id;
    }

    /**
     * Define el valor de la propiedad id.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setId(String value) {
        this.id = value;
    }

    /**
     * Obtiene el valor de la propiedad info.
     *
     * @return possible object is
     * {@link Message }
     */
    public Message getInfo() {
        // A null here means the Info element was absent or nil. Check for null before reading the
        // message.
        return info;
    }

    /**
     * Define el valor de la propiedad info.
     *
     * @param value allowed object is
     *              {@link Message }
     */
    public void setInfo(Message value) {
        this.info = value;
    }

}
