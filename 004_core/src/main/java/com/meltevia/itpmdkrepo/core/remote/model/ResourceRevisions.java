package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ResourceRevisions complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ResourceRevisions">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ResourceRevision" type="ResourceRevision" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResourceRevisions", propOrder = { "resourceRevision" })
public class ResourceRevisions
    implements Serializable
{

    // Fields are bound directly, so the unmarshaller fills the list field without calling the
    // getter.
    private static final long serialVersionUID = 1L;
    // Each revision becomes a repeated ResourceRevision element, with no wrapper element. A null
    // entry is written as a nil element.
    @XmlElement(name = "ResourceRevision", nillable = true)
    protected List<ResourceRevision> resourceRevision;

    /**
     * Gets the value of the resourceRevision property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the resourceRevision property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getResourceRevision().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ResourceRevision }
     * 
     * 
     */
    public List<ResourceRevision> getResourceRevision() {
        if (resourceRevision == null) {
            // The list is created on first access, so the getter never returns null. There is no
            // setter, so callers change the contents through the returned list.
            resourceRevision = new ArrayList<ResourceRevision>();
        }
        return this.resourceRevision;
    }

}
