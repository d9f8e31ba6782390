/*
 * A JAXB-bound parameter of three strings, written as Name, Type and Value in the order propOrder
 * fixes.
 */
package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Parameter complex type: one parameter of a document template revision.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Parameter", propOrder = {
        "name",
        "type",
        "value"
})
public class Parameter implements Serializable {

    private static final long serialVersionUID = 1L;
    // Each of the three elements is nillable, so a null is marshalled as an xsi:nil element
    // instead of being omitted.
    @XmlElement(name = "Name", nillable = true)
    protected String name;
    // Type is kept as plain text beside the value; nothing here converts or checks the value
    // against it.
    @XmlElement(name = "Type", nillable = true)
    protected String type;
    @XmlElement(name = "Value", nillable = true)
    protected String value;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String value) {
        this.type = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
