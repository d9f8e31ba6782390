package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Fields complex type: the fields of a field set.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Fields", propOrder = {
        "field"
})
public class Fields
        implements Serializable {

    private final static long serialVersionUID = 1L;
    @XmlElement(name = "Field", nillable = true)
    protected List<Field> field;

    /**
     * Gets the value of the field property: the live list, created on first access, which is why
     * there is no set method.
     */
    public List<Field> getField() {
        if (field == null) {
            field = new ArrayList<Field>();
        }
        return this.field;
    }

}
