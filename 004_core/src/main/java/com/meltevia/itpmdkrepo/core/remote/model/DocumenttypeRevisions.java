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
 * Java class for DocumenttypeRevisions complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DocumenttypeRevisions", propOrder = {
    "documenttypeRevision"
})
public class DocumenttypeRevisions
    implements Serializable
{

    private static final long serialVersionUID = 1L;
    // Items are written as repeated DocumenttypeRevision elements with no wrapper. Null entries
    // become xsi:nil elements, so positions in the list survive a round trip.
    @XmlElement(name = "DocumenttypeRevision", nillable = true)
    protected List<DocumenttypeRevision> documenttypeRevision;

    /**
     * Gets the value of the documenttypeRevision property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the documenttypeRevision property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getDocumenttypeRevision().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DocumenttypeRevision }
     * 
     * 
     */
    public List<DocumenttypeRevision> getDocumenttypeRevision()
    {
        // The list is created on first read, so callers can add items without a null check. Until
        // then the field is null, which marshals the same as an empty list.
        if (documenttypeRevision == null) {
            documenttypeRevision = new ArrayList<DocumenttypeRevision>();
        }
        return this.documenttypeRevision;
    }

}
