/*
 * Describes what a clipboard holds: a type string and one object reference, bound to XML by field
 * in the order ClipboardType, SingleObject.
 */
package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ClipboardContents", propOrder = {
    "clipboardType",
    "singleObject"
})
public class ClipboardContents
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // The type is kept as a free string, and nothing here checks it against the singleObject that
    // is set.
    @XmlElement(name = "ClipboardType", nillable = true)
    protected String clipboardType;
    // Only one object reference is held; null is written as a nil-marked element because the
    // element is nillable.
    @XmlElement(name = "SingleObject", nillable = true)
    protected ObjectRefClass singleObject;

    public String getClipboardType() {
        return clipboardType;
    }

    public void setClipboardType(String value) {
        this.clipboardType = value;
    }

    public ObjectRefClass getSingleObject() {
        return singleObject;
    }

    public void setSingleObject(ObjectRefClass value) {
        this.singleObject = value;
    }

}
