package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for Fieldset complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Fieldset", propOrder = {
    "isStatus"
})
public class Fieldset
    extends Object implements Serializable
{

    private static final long serialVersionUID = 1L;
    // This is a non-nillable Boolean, so null leaves IsStatus out of the XML. The element follows
    // any elements inherited from the superclass.
    @XmlElement(name = "IsStatus")
    protected Boolean isStatus;

    /**
     * Gets the value of the isStatus property.
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public Boolean getIsStatus()
    {
        return isStatus;
    }

    /**
     * Sets the value of the isStatus property.
     * 
     * @param value allowed object is {@link Boolean }
     * 
     */
    public void setIsStatus(Boolean value)
    {
        this.isStatus = value;
    }

}
