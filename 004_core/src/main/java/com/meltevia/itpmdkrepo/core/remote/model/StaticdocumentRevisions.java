package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A list of revisions
 * <p>
 * Java class for StaticdocumentRevisions complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * <complexType name="StaticdocumentRevisions">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element name="StaticdocumentRevision" type="StaticdocumentRevision" maxOccurs="unbounded" minOccurs="0"/>
 *       </sequence>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD	)
@XmlType(name = "StaticdocumentRevisions", propOrder = {
    "staticdocumentRevision"
})
public class StaticdocumentRevisions
    implements Serializable {

    // Serialization identifier; keep it unchanged while the serialized fields stay compatible, or
    // deserialization of earlier streams fails.
    private final static long serialVersionUID = 1L;
    // Every entry is written as one StaticdocumentRevision element in list order; a null entry
    // becomes a nil element.
    @XmlElement(name = "StaticdocumentRevision", nillable = true)
    protected List<StaticdocumentRevision> staticdocumentRevision;

    /**
     * Gets the value of the staticdocumentRevision property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the staticdocumentRevision property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getStaticdocumentRevision().add(newItem);
     * </pre>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link StaticdocumentRevision }
     */
    public List<StaticdocumentRevision> getStaticdocumentRevision() {
        // Created on first access and never replaced afterwards, so the returned list is the one
        // JAXB marshals. Callers get an empty list, not null, when no revisions were received.
        if (staticdocumentRevision == null) {
            staticdocumentRevision = new ArrayList<StaticdocumentRevision>();
        }
        return this.staticdocumentRevision;
    }

}
