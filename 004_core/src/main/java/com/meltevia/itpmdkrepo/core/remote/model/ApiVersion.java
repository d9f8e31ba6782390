/*
 * Carries a major and minor version number bound to XML by field, written in the order Major then
 * Minor.
 */
package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ApiVersion", propOrder = {
        "major",
        "minor"
})
public class ApiVersion
        implements Serializable {

    private final static long serialVersionUID = 1L;
    // Neither element is nillable, so a null value is left out when written, and a missing element
    // reads back as null rather than zero.
    @XmlElement(name = "Major")
    protected Integer major;
    @XmlElement(name = "Minor")
    protected Integer minor;

    public Integer getMajor() {
        return major;
    }

    public void setMajor(Integer value) {
        this.major = value;
    }

    public Integer getMinor() {
        return minor;
    }

    public void setMinor(Integer value) {
        this.minor = value;
    }

}
