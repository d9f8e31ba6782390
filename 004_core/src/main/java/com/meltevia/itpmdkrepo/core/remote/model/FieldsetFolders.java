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
 * Java class for FieldsetFolders complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FieldsetFolders", propOrder = {
    "fieldsetFolder"
})
public class FieldsetFolders
    implements Serializable
{

    private static final long serialVersionUID = 1L;
    // Items are repeated FieldsetFolder elements with no wrapper. A null entry is written as an
    // xsi:nil element, so the count is kept.
    @XmlElement(name = "FieldsetFolder", nillable = true)
    protected List<FieldsetFolder> fieldsetFolder;

    /**
     * Gets the value of the fieldsetFolder property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the fieldsetFolder property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getFieldsetFolder().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link FieldsetFolder }
     * 
     * 
     */
    public List<FieldsetFolder> getFieldsetFolder()
    {
        // The list is created on first read, so callers never need a null check. A null field and
        // an empty list both marshal to no elements.
        if (fieldsetFolder == null) {
            fieldsetFolder = new ArrayList<FieldsetFolder>();
        }
        return this.fieldsetFolder;
    }

}
