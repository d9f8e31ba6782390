package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ObjectWithExt complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ObjectWithExt", propOrder = {"extension",})
@XmlSeeAlso({Library.class, Textblock.class, Mastertemplatecode.class, Staticdocument.class, Quickdocument.class,})
public class ObjectWithExt extends Object implements Serializable {

    // An Object type declared in this package takes precedence over java.lang.Object here. The
    // subclasses in @XmlSeeAlso must stay listed to be found by xsi:type.
    private static final long serialVersionUID = 1L;
    // Nillable, so a null extension is sent as an xsi:nil element and not dropped.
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
