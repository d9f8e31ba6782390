package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for Form complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Form", propOrder = {
    "isQForm"
})
public class Form
    extends Object implements Serializable
{

    private static final long serialVersionUID = 1L;
    // The field is boxed and not nillable, so null omits IsQForm. Readers must tell null apart
    // from false before unboxing.
    @XmlElement(name = "IsQForm")
    protected Boolean isQForm;

    /**
     * Gets the value of the isQForm property.
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public Boolean getIsQForm()
    {
        return isQForm;
    }

    /**
     * Sets the value of the isQForm property.
     * 
     * @param value allowed object is {@link Boolean }
     * 
     */
    public void setIsQForm(Boolean value)
    {
        this.isQForm = value;
    }

}
