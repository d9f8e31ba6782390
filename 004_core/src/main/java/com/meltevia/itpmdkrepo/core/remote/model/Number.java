package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Number complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Number", propOrder = {
        "number"
})
public class Number extends Message implements Serializable {

    private static final long serialVersionUID = 1L;
    // Integer rather than int, so a missing Number element reads as null, not 0. The element
    // shares its name with the class.
    @XmlElement(name = "Number")
    protected Integer number;

    /**
     * Gets the value of the number property.
     */
    public Integer getNumber() {
        return number;
    }

    /**
     * Sets the value of the number property.
     */
    public void setNumber(Integer value) {
        this.number = value;
    }

}
