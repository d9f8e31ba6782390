package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for LetterbookRevisions complex type.
 * <p>
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="LetterbookRevisions">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="LetterbookRevision" type="LetterbookRevision" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LetterbookRevisions", propOrder = {
        "letterbookRevision"
})
public class LetterbookRevisions
        implements Serializable {

    // Changing this id makes earlier serialized instances unreadable.
    private final static long serialVersionUID = 1L;
    // Entries map to LetterbookRevision elements in list order. A null entry is written as a nil
    // element, so positions survive a round trip.
    @XmlElement(name = "LetterbookRevision", nillable = true)
    protected List<LetterbookRevision> letterbookRevision;

    /**
     * Gets the value of the letterbookRevision property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the letterbookRevision property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getLetterbookRevision().add(newItem);
     * </pre>
     * <p>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link LetterbookRevision }
     */
    public List<LetterbookRevision> getLetterbookRevision() {
        // Lazy creation means an unmarshalled document with no LetterbookRevision elements still
        // gives callers an empty, writable list.
        if (letterbookRevision == null) {
            letterbookRevision = new ArrayList<LetterbookRevision>();
        }
        return this.letterbookRevision;
    }

}
