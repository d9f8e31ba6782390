package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for Field complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Field", propOrder = {
    "defaultValue",
    "description",
    "format",
    "hasDefaultValue",
    "id",
    "name",
    "parent"
})
public class Field
    implements Serializable
{

    // The alphabetical propOrder fixes element order, with DefaultValue first and Parent last. A
    // new field must also be added to propOrder, or JAXBContext creation fails.
    private static final long serialVersionUID = 1L;
    // The nillable string fields write null as an xsi:nil element. The boxed Format and
    // HasDefaultValue fields are not nillable, so a null there omits the element instead.
    @XmlElement(name = "DefaultValue", nillable = true)
    protected String defaultValue;
    @XmlElement(name = "Description", nillable = true)
    protected String description;
    // Integer is used rather than int, so an absent Format reads back as null instead of 0. No
    // range is checked here.
    @XmlElement(name = "Format")
    protected Integer format;
    // This field is separate from defaultValue, and null, false and true are three distinct
    // states. Nothing in this class ties it to whether defaultValue is set.
    @XmlElement(name = "HasDefaultValue")
    protected Boolean hasDefaultValue;
    @XmlElement(name = "Id", nillable = true)
    protected String id;
    @XmlElement(name = "Name", nillable = true)
    protected String name;
    // The setter stores the caller's reference as given and does not copy it.
    @XmlElement(name = "Parent", nillable = true)
    protected ObjectRefClass parent;

    /**
     * Gets the value of the defaultValue property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getDefaultValue()
    {
        return defaultValue;
    }

    /**
     * Sets the value of the defaultValue property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setDefaultValue(String value)
    {
        this.defaultValue = value;
    }

    /**
     * Gets the value of the description property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getDescription()
    {
        return description;
    }

    /**
     * Sets the value of the description property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setDescription(String value)
    {
        this.description = value;
    }

    /**
     * Gets the value of the format property.
     * 
     * @return possible object is {@link Integer }
     * 
     */
    public Integer getFormat()
    {
        return format;
    }

    /**
     * Sets the value of the format property.
     * 
     * @param value allowed object is {@link Integer }
     * 
     */
    public void setFormat(Integer value)
    {
        this.format = value;
    }

    /**
     * Gets the value of the hasDefaultValue property.
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public Boolean getHasDefaultValue()
    {
        return hasDefaultValue;
    }

    /**
     * Sets the value of the hasDefaultValue property.
     * 
     * @param value allowed object is {@link Boolean }
     * 
     */
    public void setHasDefaultValue(Boolean value)
    {
        this.hasDefaultValue = value;
    }

    /**
     * Gets the value of the id property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getId()
    {
        return id;
    }

    /**
     * Sets the value of the id property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setId(String value)
    {
        this.id = value;
    }

    /**
     * Gets the value of the name property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getName()
    {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setName(String value)
    {
        this.name = value;
    }

    /**
     * Gets the value of the parent property.
     * 
     * @return possible object is {@link ObjectRefClass }
     * 
     */
    public ObjectRefClass getParent()
    {
        return parent;
    }

    /**
     * Sets the value of the parent property.
     * 
     * @param value allowed object is {@link ObjectRefClass }
     * 
     */
    public void setParent(ObjectRefClass value)
    {
        this.parent = value;
    }

}
