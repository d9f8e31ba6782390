package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "category",
    "message"
})
@XmlRootElement(name = "Exception")
public class Exception
    implements Serializable
{

    // Within this package the simple name Exception means this class, not java.lang.Exception. It
    // is not Throwable and cannot be thrown. As an XmlRootElement with an anonymous type, it can
    // be unmarshalled as a document root.
    private static final long serialVersionUID = 1L;
    // Category is not nillable, so null leaves it out of the XML.
    @XmlElement(name = "Category")
    protected String category;
    // The required flag marks Message as mandatory in the schema, but the field can still be null
    // in Java.
    @XmlElement(name = "Message", required = true)
    protected Message message;

    /**
     * Gets the value of the category property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCategory()
    {
        return category;
    }

    /**
     * Sets the value of the category property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setCategory(String value)
    {
        this.category = value;
    }

    /**
     * Gets the value of the message property.
     * 
     * @return possible object is {@link Message }
     * 
     */
    public Message getMessage()
    {
        return message;
    }

    /**
     * Sets the value of the message property.
     * 
     * @param value allowed object is {@link Message }
     * 
     */
    public void setMessage(Message value)
    {
        this.message = value;
    }

}
