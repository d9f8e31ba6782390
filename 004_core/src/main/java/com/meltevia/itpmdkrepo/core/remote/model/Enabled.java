package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for Enabled complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Enabled", propOrder = {
    "isEnabled"
})
public class Enabled
    implements Serializable
{

    private static final long serialVersionUID = 1L;
    // The element is not nillable, so a null isEnabled omits IsEnabled entirely. A boxed Boolean
    // keeps "absent" separate from false, and unboxing null into boolean throws
    // NullPointerException.
    @XmlElement(name = "IsEnabled")
    protected Boolean isEnabled;

    /**
     * Gets the value of the isEnabled property.
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public Boolean getIsEnabled()
    {
        return isEnabled;
    }

    /**
     * Sets the value of the isEnabled property.
     * 
     * @param value allowed object is {@link Boolean }
     * 
     */
    public void setIsEnabled(Boolean value)
    {
        this.isEnabled = value;
    }

}
