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
 * Java class for EnvelopeRevisions complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EnvelopeRevisions", propOrder = {
    "envelopeRevision"
})
public class EnvelopeRevisions
    implements Serializable
{

    private static final long serialVersionUID = 1L;
    // Items are repeated EnvelopeRevision elements with no wrapper. A null entry is written as an
    // xsi:nil element, so the list keeps its length.
    @XmlElement(name = "EnvelopeRevision", nillable = true)
    protected List<EnvelopeRevision> envelopeRevision;

    /**
     * Gets the value of the envelopeRevision property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the envelopeRevision property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getEnvelopeRevision().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link EnvelopeRevision }
     * 
     * 
     */
    public List<EnvelopeRevision> getEnvelopeRevision()
    {
        // The list is created on first read, so callers can add to it without a null check. A
        // never-read list and an empty one marshal identically.
        if (envelopeRevision == null) {
            envelopeRevision = new ArrayList<EnvelopeRevision>();
        }
        return this.envelopeRevision;
    }

}
