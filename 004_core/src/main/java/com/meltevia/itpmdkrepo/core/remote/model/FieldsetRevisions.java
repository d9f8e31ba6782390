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
 * Java class for FieldsetRevisions complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FieldsetRevisions", propOrder = {
    "fieldsetRevision"
})
public class FieldsetRevisions
    implements Serializable
{

    private static final long serialVersionUID = 1L;
    // Items are repeated FieldsetRevision elements with no wrapper. Null entries become xsi:nil
    // elements, so list positions survive a round trip.
    @XmlElement(name = "FieldsetRevision", nillable = true)
    protected List<FieldsetRevision> fieldsetRevision;

    /**
     * Gets the value of the fieldsetRevision property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the fieldsetRevision property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getFieldsetRevision().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link FieldsetRevision }
     * 
     * 
     */
    public List<FieldsetRevision> getFieldsetRevision()
    {
        // The list is created lazily, so this getter never returns null. An untouched instance
        // writes the same XML as one with an empty list.
        if (fieldsetRevision == null) {
            fieldsetRevision = new ArrayList<FieldsetRevision>();
        }
        return this.fieldsetRevision;
    }

}
