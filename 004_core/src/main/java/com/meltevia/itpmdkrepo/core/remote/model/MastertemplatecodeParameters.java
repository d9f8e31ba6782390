package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for MastertemplatecodeParameters complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MastertemplatecodeParameters", propOrder = {
        "mastertemplatecodeParameter"
})
public class MastertemplatecodeParameters implements Serializable {

    private static final long serialVersionUID = 1L;
    // nillable lets a null entry in the list be written as an element marked xsi:nil, so null
    // entries keep their place on a round trip.
    @XmlElement(name = "MastertemplatecodeParameter", nillable = true)
    protected List<MastertemplatecodeParameter> mastertemplatecodeParameter;

    /**
     * Gets the value of the mastertemplatecodeParameter property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the mastertemplatecodeParameter property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getMastertemplatecodeParameter().add(newItem);
     * </pre>
     * <p>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link MastertemplatecodeParameter }
     */
    public List<MastertemplatecodeParameter> getMastertemplatecodeParameter() {
        // The list is created on first access, so callers never see null. Adding to the returned
        // list changes this object directly.
        if (mastertemplatecodeParameter == null) {
            mastertemplatecodeParameter = new ArrayList<MastertemplatecodeParameter>();
        }
        return this.mastertemplatecodeParameter;
    }

}
