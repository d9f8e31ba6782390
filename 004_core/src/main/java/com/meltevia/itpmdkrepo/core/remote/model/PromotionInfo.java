/*
 * A JAXB-bound pair of strings used when promoting a change set: a description, then the new
 * status, in the element order propOrder fixes.
 */
package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for PromotionInfo complex type: the new status of a change set being promoted, with its description.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PromotionInfo", propOrder = {
        "description",
        "status"
})
public class PromotionInfo implements Serializable {

    private static final long serialVersionUID = 1L;
    // Both elements are nillable, so a null description or status is marshalled as an xsi:nil
    // element, not dropped; the setters accept any string without checking it.
    @XmlElement(name = "Description", nillable = true)
    protected String description;
    @XmlElement(name = "Status", nillable = true)
    protected String status;

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String value) {
        this.status = value;
    }

}
