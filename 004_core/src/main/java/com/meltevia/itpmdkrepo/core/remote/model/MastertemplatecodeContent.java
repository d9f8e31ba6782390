package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for MastertemplatecodeContent complex type.
 * <p>
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="MastertemplatecodeContent">
 *   &lt;complexContent>
 *     &lt;extension base="ObjectWithExtContent">
 *       &lt;sequence>
 *         &lt;element name="IsCompiled" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MastertemplatecodeContent", propOrder = {
        "isCompiled"
})
public class MastertemplatecodeContent
        extends ObjectWithExtContent
        implements Serializable {

    // Keep this at 1L so serialized content objects remain readable.
    private final static long serialVersionUID = 1L;
    // IsCompiled is optional and not nillable. A null Boolean leaves the element out, and a
    // missing element reads back as null, so null stays distinct from false.
    @XmlElement(name = "IsCompiled")
    protected Boolean isCompiled;

    /**
     * Gets the value of the isCompiled property.
     *
     * @return possible object is
     * {@link Boolean }
     */
    public Boolean getIsCompiled() {
        // May return null; unboxing the result to boolean without a check throws a
        // NullPointerException.
        return isCompiled;
    }

    /**
     * Sets the value of the isCompiled property.
     *
     * @param value allowed object is
     *              {@link Boolean }
     */
    public void setIsCompiled(Boolean value) {
        this.isCompiled = value;
    }

}
