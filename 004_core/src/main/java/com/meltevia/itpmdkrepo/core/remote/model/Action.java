/*
 * JAXB binding of the Action type, read by field access: the id field maps to the element Id.
 */
package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Action complex type: one action allowed to a role.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Action", propOrder = {
        "id"
})
public class Action implements Serializable {

    private static final long serialVersionUID = 1L;
    // nillable lets the element appear as nil instead of being left out when id is null.
    @XmlElement(name = "Id", nillable = true)
    protected String id;

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

}
