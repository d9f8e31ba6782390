package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Fieldsets complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Fieldsets", propOrder = {
    "fieldset"
})
public class Fieldsets
    implements Serializable
{

    private static final long serialVersionUID = 1L;
    // Each entry becomes one Fieldset element. Null entries are kept as xsi:nil elements and are
    // not dropped.
    @XmlElement(name = "Fieldset", nillable = true)
    protected List<Fieldset> fieldset;

    /**
     * Gets the value of the fieldset property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the fieldset property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getFieldset().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Fieldset }
     * 
     * 
     */
    public List<Fieldset> getFieldset()
    {
        // The list is created on first access, so callers can add without a null check. A null
        // field and an empty list both write nothing.
        if (fieldset == null) {
            fieldset = new ArrayList<Fieldset>();
        }
        return this.fieldset;
    }

}
