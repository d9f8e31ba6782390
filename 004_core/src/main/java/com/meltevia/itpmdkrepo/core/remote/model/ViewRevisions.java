package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/** 
 * Holds a collection of xml or html revision objects.
 *        
 *                   
 * <p>Java class for ViewRevisions complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ViewRevisions">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ViewRevision" type="ViewRevision" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ViewRevisions", propOrder = {
    "viewRevision"
})
public class ViewRevisions
    implements Serializable
{

    // Changing serialVersionUID breaks reading previously serialized instances.
    private final static long serialVersionUID = 1L;
    // Entries are nillable, so a null item is written as an xsi:nil ViewRevision element. Code
    // iterating the list should handle null items.
    @XmlElement(name = "ViewRevision", nillable = true)
    protected List<ViewRevision> viewRevision;

    /**
     * Gets the value of the viewRevision property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the viewRevision property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getViewRevision().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ViewRevision }
     * 
     * 
     */
    public List<ViewRevision> getViewRevision() {
        // The list is created on first access, so callers always get a non-null list. Adding to it
        // changes what is marshalled.
        if (viewRevision == null) {
            viewRevision = new ArrayList<ViewRevision>();
        }
        return this.viewRevision;
    }

}
