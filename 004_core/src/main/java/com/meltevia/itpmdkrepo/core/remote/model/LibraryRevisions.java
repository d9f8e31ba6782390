package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for LibraryRevisions complex type.
 * <p>
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="LibraryRevisions">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="LibraryRevision" type="LibraryRevision" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LibraryRevisions", propOrder = {
        "libraryRevision"
})
public class LibraryRevisions
        implements Serializable {

    // Changing this id breaks deserialization of older serialized collections.
    private final static long serialVersionUID = 1L;
    // Entries become LibraryRevision elements in list order. nillable keeps null entries as nil
    // elements instead of dropping them.
    @XmlElement(name = "LibraryRevision", nillable = true)
    protected List<LibraryRevision> libraryRevision;

    /**
     * Gets the value of the libraryRevision property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the libraryRevision property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getLibraryRevision().add(newItem);
     * </pre>
     * <p>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link LibraryRevision }
     */
    public List<LibraryRevision> getLibraryRevision() {
        // Lazy creation gives callers a non-null, writable list, and the same instance is returned
        // on every later call.
        if (libraryRevision == null) {
            libraryRevision = new ArrayList<LibraryRevision>();
        }
        return this.libraryRevision;
    }

}
