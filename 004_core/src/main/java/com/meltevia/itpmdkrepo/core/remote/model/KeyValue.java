/*
 * A JAXB-bound pair of strings, written as Key then Value in the order propOrder fixes.
 */
package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for KeyValue complex type: one key/value pair.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KeyValue", propOrder = {
        "key",
        "value"
})
public class KeyValue implements Serializable {

    private static final long serialVersionUID = 1L;
    // Both elements are nillable, so a null key or value is written as an element marked xsi:nil
    // instead of being left out, and is read back as null.
    @XmlElement(name = "Key", nillable = true)
    protected String key;
    @XmlElement(name = "Value", nillable = true)
    protected String value;

    public String getKey() {
        return key;
    }

    public void setKey(String value) {
        this.key = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
