package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Metadatas complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Metadatas", propOrder = {
        "metadata"
})
public class Metadatas implements Serializable {

    private static final long serialVersionUID = 1L;
    // nillable lets a null list entry be written as an element marked xsi:nil rather than dropped.
    @XmlElement(name = "Metadata", nillable = true)
    protected List<Metadata> metadata;

    /**
     * Gets the value of the metadata property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the metadata property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getMetadata().add(newItem);
     * </pre>
     * <p>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Metadata }
     */
    public List<Metadata> getMetadata() {
        // Lazily created, so the getter never returns null. Edits to the returned list change this
        // object.
        if (metadata == null) {
            metadata = new ArrayList<Metadata>();
        }
        return this.metadata;
    }

}
