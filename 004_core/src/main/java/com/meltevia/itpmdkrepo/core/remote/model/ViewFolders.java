package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/** 
 * Holds a collection of xml or html folders.
 *        
 *                   
 * <p>Java class for ViewFolders complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ViewFolders">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ViewFolder" type="ViewFolder" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ViewFolders", propOrder = {
    "viewFolder"
})
public class ViewFolders
    implements Serializable
{

    // Changing serialVersionUID breaks reading previously serialized instances.
    private final static long serialVersionUID = 1L;
    // Entries are nillable, so a null item in the list is written as an xsi:nil ViewFolder
    // element. Readers should allow null items.
    @XmlElement(name = "ViewFolder", nillable = true)
    protected List<ViewFolder> viewFolder;

    /**
     * Gets the value of the viewFolder property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the viewFolder property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getViewFolder().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ViewFolder }
     * 
     * 
     */
    public List<ViewFolder> getViewFolder() {
        // Created lazily, so an object with no folders never returns null here. Changes to the
        // returned list are what gets marshalled.
        if (viewFolder == null) {
            viewFolder = new ArrayList<ViewFolder>();
        }
        return this.viewFolder;
    }

}
