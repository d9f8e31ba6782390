package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for PagestyleRevision complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PagestyleRevision", propOrder = {"derivedFrom",})
public class PagestyleRevision extends ObjectRevisionRejectable implements Serializable {

    // Because this extends the rejectable revision, DerivedFrom is written after all the inherited
    // revision and rejection elements.
    private static final long serialVersionUID = 1L;
    // Nillable, so null goes out as xsi:nil rather than being omitted.
    @XmlElement(name = "DerivedFrom", nillable = true)
    protected String derivedFrom;

    /**
     * Gets the value of the derivedFrom property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getDerivedFrom() {
        return derivedFrom;
    }

    /**
     * Sets the value of the derivedFrom property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setDerivedFrom(String value) {
        this.derivedFrom = value;
    }

}
