package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Important:
 * Applicable to Form objects only and for Form objects a subset of the methods only.
 * <p>
 * Java class for impactedObjects complex type.
 * <p>
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="impactedObjects">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ImpactObject" type="ImpactObject" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "impactedObjects", propOrder = {
        "impactObject"
})
public class ImpactedObjects
        implements Serializable {

    // The XmlType name keeps the schema's lowercase impactedObjects, unlike the class name.
    // Changing it to match the class breaks binding to that schema type. The serial id stays 1L
    // for stream compatibility.
    private final static long serialVersionUID = 1L;
    // Entries map to ImpactObject elements (singular), in list order.
    @XmlElement(name = "ImpactObject", nillable = true)
    protected List<ImpactObject> impactObject;

    /**
     * Gets the value of the impactObject property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the impactObject property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getImpactObject().add(newItem);
     * </pre>
     * <p>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ImpactObject }
     */
    public List<ImpactObject> getImpactObject() {
        // Never returns null; the list is created once and reused by later calls.
        if (impactObject == null) {
            impactObject = new ArrayList<ImpactObject>();
        }
        return this.impactObject;
    }

}
