package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Quickdocuments complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="Quickdocuments">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Quickdocument" type="Quickdocument" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Quickdocuments", propOrder = { "quickdocument" })
public class Quickdocuments
    implements Serializable
{

    // Fields are bound directly, and JAXB fills the list field itself.
    private static final long serialVersionUID = 1L;
    // Entries are written as repeated Quickdocument elements, with no wrapper element. A null
    // entry is written as a nil element rather than skipped.
    @XmlElement(name = "Quickdocument", nillable = true)
    protected List<Quickdocument> quickdocument;

    /**
     * Gets the value of the quickdocument property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the quickdocument property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getQuickdocument().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Quickdocument }
     * 
     * 
     */
    public List<Quickdocument> getQuickdocument() {
        // The list is created on first access, so callers never get null. An empty list and no
        // list marshal the same way, with no Quickdocument elements.
        if (quickdocument == null) {
            quickdocument = new ArrayList<Quickdocument>();
        }
        return this.quickdocument;
    }

}
