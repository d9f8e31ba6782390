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
 * Java class for DocumenttemplateRevisions complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DocumenttemplateRevisions", propOrder = {
    "documenttemplateRevision"
})
public class DocumenttemplateRevisions
    implements Serializable
{

    private static final long serialVersionUID = 1L;
    // Each item is written as a repeated DocumenttemplateRevision sibling, with no wrapper
    // element. A null item is written as an xsi:nil element, so the number of items is kept.
    @XmlElement(name = "DocumenttemplateRevision", nillable = true)
    protected List<DocumenttemplateRevision> documenttemplateRevision;

    /**
     * Gets the value of the documenttemplateRevision property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the documenttemplateRevision property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getDocumenttemplateRevision().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DocumenttemplateRevision }
     * 
     * 
     */
    public List<DocumenttemplateRevision> getDocumenttemplateRevision()
    {
        // The list is created on first read, so callers never need a null check. Before that the
        // field is null, and a null list marshals the same as an empty one: no elements.
        if (documenttemplateRevision == null) {
            documenttemplateRevision = new ArrayList<DocumenttemplateRevision>();
        }
        return this.documenttemplateRevision;
    }

}
