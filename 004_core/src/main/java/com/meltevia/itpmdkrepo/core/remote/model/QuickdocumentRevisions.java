package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for QuickdocumentRevisions complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="QuickdocumentRevisions">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="QuickdocumentRevision" type="QuickdocumentRevision" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QuickdocumentRevisions", propOrder = { "quickdocumentRevision" })
public class QuickdocumentRevisions
    implements Serializable
{

    // Fields are bound directly, so the unmarshaller fills the list field without going through
    // the getter.
    private static final long serialVersionUID = 1L;
    // Each revision is written as a repeated QuickdocumentRevision element, with no wrapper
    // element. A null entry becomes a nil element.
    @XmlElement(name = "QuickdocumentRevision", nillable = true)
    protected List<QuickdocumentRevision> quickdocumentRevision;

    /**
     * Gets the value of the quickdocumentRevision property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the quickdocumentRevision property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getQuickdocumentRevision().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link QuickdocumentRevision }
     * 
     * 
     */
    public List<QuickdocumentRevision> getQuickdocumentRevision() {
        // The list is created on first access, so the getter never returns null. There is no
        // setter, so to replace the contents, call clear and then addAll on the returned list.
        if (quickdocumentRevision == null) {
            quickdocumentRevision = new ArrayList<QuickdocumentRevision>();
        }
        return this.quickdocumentRevision;
    }

}
