package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for IncludedocumentRevisions complex type.
 * <p>
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="IncludedocumentRevisions">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="IncludedocumentRevision" type="IncludedocumentRevision" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IncludedocumentRevisions", propOrder = {
        "includedocumentRevision"
})
public class IncludedocumentRevisions
        implements Serializable {

    // Changing this id breaks deserialization of earlier serialized collections.
    private final static long serialVersionUID = 1L;
    // The element name IncludedocumentRevision must match the schema exactly, including the
    // lowercase d. nillable lets null entries round-trip as nil elements instead of vanishing.
    @XmlElement(name = "IncludedocumentRevision", nillable = true)
    protected List<IncludedocumentRevision> includedocumentRevision;

    /**
     * Gets the value of the includedocumentRevision property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the includedocumentRevision property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getIncludedocumentRevision().add(newItem);
     * </pre>
     * <p>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link IncludedocumentRevision }
     */
    public List<IncludedocumentRevision> getIncludedocumentRevision() {
        // Lazy creation keeps the getter non-null. Since there is no setter, replacing the
        // contents means clearing and refilling this list.
        if (includedocumentRevision == null) {
            includedocumentRevision = new ArrayList<IncludedocumentRevision>();
        }
        return this.includedocumentRevision;
    }

}
