package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for FieldsetContent complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FieldsetContent", propOrder = {
    "decimalSeparator",
    "fields",
    "generationId"
})
public class FieldsetContent
    implements Serializable
{

    // Unlike the other Content types, this class extends nothing besides java.lang.Object. It
    // carries only these three elements.
    private static final long serialVersionUID = 1L;
    @XmlElement(name = "DecimalSeparator", nillable = true)
    protected String decimalSeparator;
    // A byte[] maps to xs:base64Binary, so a 6-byte array is written as 8 Base64 characters. A
    // null value gives an xsi:nil element.
    @XmlElement(name = "Fields", nillable = true)
    protected byte[] fields;
    @XmlElement(name = "GenerationId", nillable = true)
    protected String generationId;

    /**
     * Gets the value of the decimalSeparator property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getDecimalSeparator()
    {
        return decimalSeparator;
    }

    /**
     * Sets the value of the decimalSeparator property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setDecimalSeparator(String value)
    {
        this.decimalSeparator = value;
    }

    /**
     * Gets the value of the fields property.
     * 
     * @return possible object is byte[]
     */
    public byte[] getFields()
    {
        return fields;
    }

    /**
     * Sets the value of the fields property.
     * 
     * @param value allowed object is byte[]
     */
    public void setFields(byte[] value)
    {
        // The caller's array is stored as is, not copied. Later changes to that array show up here
        // and in the next marshal.
        this.fields = ((byte[]) value);
    }

    /**
     * Gets the value of the generationId property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getGenerationId()
    {
        return generationId;
    }

    /**
     * Sets the value of the generationId property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setGenerationId(String value)
    {
        this.generationId = value;
    }

}
