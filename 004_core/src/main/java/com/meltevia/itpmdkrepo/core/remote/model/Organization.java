package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Organization complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Organization", propOrder = {})
public class Organization implements Serializable {

    // An empty propOrder maps to xs:all, so the child elements may arrive in any order, each at
    // most once.
    private static final long serialVersionUID = 1L;
    // required marks the element as mandatory in the schema, but the field can still hold null on
    // the Java side because nothing here checks it.
    @XmlElement(name = "Resturl", required = true)
    protected String resturl;
    // Neither nillable nor required, so a null value leaves the element out.
    @XmlElement(name = "TextBlockManagerUrl")
    protected String textBlockManagerUrl;
    // Bound as an XML attribute of the Organization element, not as a child element.
    @XmlAttribute(name = "name")
    protected String name;

    /**
     * Gets the value of the resturl property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getResturl() {
        return resturl;
    }

    /**
     * Sets the value of the resturl property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setResturl(String value) {
        this.resturl = value;
    }

    /**
     * Gets the value of the textBlockManagerUrl property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getTextBlockManagerUrl() {
        return textBlockManagerUrl;
    }

    /**
     * Sets the value of the textBlockManagerUrl property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setTextBlockManagerUrl(String value) {
        this.textBlockManagerUrl = value;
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
