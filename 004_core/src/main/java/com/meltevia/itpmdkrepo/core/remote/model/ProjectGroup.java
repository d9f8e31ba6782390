package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ProjectGroup complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProjectGroup", propOrder = {"id", "isPredefined", "name"})
public class ProjectGroup implements Serializable {

    // propOrder writes Id, IsPredefined and Name in that order; renaming a field means changing it
    // there too.
    private static final long serialVersionUID = 1L;
    @XmlElement(name = "Id", nillable = true)
    protected String id;
    // Unlike Id and Name, this field is not nillable. Null leaves IsPredefined out, and null is
    // distinct from false.
    @XmlElement(name = "IsPredefined")
    protected Boolean isPredefined;
    @XmlElement(name = "Name", nillable = true)
    protected String name;

    /**
     * Gets the value of the id property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setId(String value) {
        this.id = value;
    }

    /**
     * Gets the value of the isPredefined property.
     *
     * @return possible object is {@link Boolean }
     *
     */
    public Boolean getIsPredefined() {
        // May return null when the element was absent, and unboxing that directly throws
        // NullPointerException.
        return isPredefined;
    }

    /**
     * Sets the value of the isPredefined property.
     *
     * @param value allowed object is {@link Boolean }
     *
     */
    public void setIsPredefined(Boolean value) {
        this.isPredefined = value;
    }

    /**
     * Gets the value of the name property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setName(String value) {
        this.name = value;
    }

}
