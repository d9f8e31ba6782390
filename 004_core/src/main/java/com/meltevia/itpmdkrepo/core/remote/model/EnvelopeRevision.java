package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for EnvelopeRevision complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EnvelopeRevision", propOrder = {
    "missingBom"
})
public class EnvelopeRevision
    extends ObjectRevisionRejectable implements Serializable
{

    private static final long serialVersionUID = 1L;
    // The value is a plain string and is not parsed here. A null value is written as an xsi:nil
    // MissingBom element, placed after the inherited ObjectRevisionRejectable elements.
    @XmlElement(name = "MissingBom", nillable = true)
    protected String missingBom;

    /**
     * Gets the value of the missingBom property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getMissingBom()
    {
        return missingBom;
    }

    /**
     * Sets the value of the missingBom property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setMissingBom(String value)
    {
        this.missingBom = value;
    }

}
