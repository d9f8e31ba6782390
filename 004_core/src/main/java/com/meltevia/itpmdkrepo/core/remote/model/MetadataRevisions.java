package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for MetadataRevisions complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MetadataRevisions", propOrder = {
        "metadataRevision"
})
public class MetadataRevisions implements Serializable {

    private static final long serialVersionUID = 1L;
    // nillable lets a null entry be written as an element marked xsi:nil, so list positions
    // survive a round trip.
    @XmlElement(name = "MetadataRevision", nillable = true)
    protected List<MetadataRevision> metadataRevision;

    /**
     * Gets the value of the metadataRevision property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the metadataRevision property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getMetadataRevision().add(newItem);
     * </pre>
     * <p>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link MetadataRevision }
     */
    public List<MetadataRevision> getMetadataRevision() {
        // The list is created on first access, so callers never get null. The returned list is
        // live, not a copy.
        if (metadataRevision == null) {
            metadataRevision = new ArrayList<MetadataRevision>();
        }
        return this.metadataRevision;
    }

}
