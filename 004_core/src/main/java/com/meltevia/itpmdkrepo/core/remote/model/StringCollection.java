package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for StringCollection complex type: the parameter names of a library function.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StringCollection", propOrder = {
        "item"
})
public class StringCollection
        implements Serializable {

    private final static long serialVersionUID = 1L;
    @XmlElement(name = "Item", nillable = true)
    protected List<String> item;

    /**
     * Gets the value of the item property: the live list, created on first access, which is why
     * there is no set method.
     */
    public List<String> getItem() {
        if (item == null) {
            item = new ArrayList<String>();
        }
        return this.item;
    }

}
