package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Mastertemplatecodes complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Mastertemplatecodes", propOrder = {
        "mastertemplatecode"
})
public class Mastertemplatecodes implements Serializable {

    private static final long serialVersionUID = 1L;
    // nillable lets a null list entry be written as an element marked xsi:nil rather than being
    // skipped.
    @XmlElement(name = "Mastertemplatecode", nillable = true)
    protected List<Mastertemplatecode> mastertemplatecode;

    /**
     * Gets the value of the mastertemplatecode property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the mastertemplatecode property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getMastertemplatecode().add(newItem);
     * </pre>
     * <p>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Mastertemplatecode }
     */
    public List<Mastertemplatecode> getMastertemplatecode() {
        // The list is created on first access, so callers never get null. Edits to the returned
        // list change this object.
        if (mastertemplatecode == null) {
            mastertemplatecode = new ArrayList<Mastertemplatecode>();
        }
        return this.mastertemplatecode;
    }

}
