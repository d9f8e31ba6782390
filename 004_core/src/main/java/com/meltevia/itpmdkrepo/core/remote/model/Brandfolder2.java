/*
 * Extends Brandfolder with references to a page style folder and a stylesheet folder, bound by
 * field; JAXB writes these two elements after the ones inherited from the base types.
 */
package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Brandfolder2", propOrder = {
    "pagestyleFolder",
    "stylesheetFolder"
})
public class Brandfolder2
    extends Brandfolder
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Both references are nillable object references, so a null value is written as a nil-marked
    // element and reads back as null; the setters store the given objects without copying.
    @XmlElement(name = "PagestyleFolder", nillable = true)
    protected ObjectRefClass pagestyleFolder;
    @XmlElement(name = "StylesheetFolder", nillable = true)
    protected ObjectRefClass stylesheetFolder;

    public ObjectRefClass getPagestyleFolder() {
        return pagestyleFolder;
    }

    public void setPagestyleFolder(ObjectRefClass value) {
        this.pagestyleFolder = value;
    }

    public ObjectRefClass getStylesheetFolder() {
        return stylesheetFolder;
    }

    public void setStylesheetFolder(ObjectRefClass value) {
        this.stylesheetFolder = value;
    }

}
