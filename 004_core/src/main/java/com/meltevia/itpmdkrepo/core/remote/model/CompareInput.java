/*
 * Holds the input for a comparison as two object references, Id and CompareId, bound to XML by
 * field in the order CompareId, Id.
 */
package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CompareInput", propOrder = {
    "compareId",
    "id"
})
public class CompareInput
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Both elements are required and also nillable: the element must always appear, but a null
    // value is written as a nil-marked element rather than left out.
    @XmlElement(name = "CompareId", required = true, nillable = true)
    protected ObjectRefClass compareId;
    @XmlElement(name = "Id", required = true, nillable = true)
    protected ObjectRefClass id;

    public ObjectRefClass getCompareId() {
        return compareId;
    }

    public void setCompareId(ObjectRefClass value) {
        this.compareId = value;
    }

    public ObjectRefClass getId() {
        return id;
    }

    public void setId(ObjectRefClass value) {
        this.id = value;
    }

}
