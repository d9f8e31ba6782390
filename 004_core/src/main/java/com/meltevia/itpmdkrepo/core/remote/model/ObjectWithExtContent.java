package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ObjectWithExtContent complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ObjectWithExtContent", propOrder = {"extension",})
@XmlSeeAlso({LibraryContent.class, MastertemplatecodeContent.class, TextblockContent.class, ErrordocumentContent.class, StylesheetContent.class, QuickdocumentContent.class, StaticdocumentContent.class, PagestyleContent.class, DocumentationdocumentContent.class, IncludedocumentContent.class,})
public class ObjectWithExtContent extends ObjectContent implements Serializable {

    // The @XmlSeeAlso list registers the content subclasses. A subclass missing from it is not
    // recognised by xsi:type when binding through this base type.
    private static final long serialVersionUID = 1L;
    // Nillable, so null is written as xsi:nil rather than omitted, the same as in ObjectWithExt.
    @XmlElement(name = "Extension", nillable = true)
    protected String extension;

    /**
     * Gets the value of the extension property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getExtension() {
        return extension;
    }

    /**
     * Sets the value of the extension property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setExtension(String value) {
        this.extension = value;
    }

}
