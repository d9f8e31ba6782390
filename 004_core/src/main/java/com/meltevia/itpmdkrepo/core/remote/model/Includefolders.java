package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for Includefolders complex type.
 * <p>
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="Includefolders">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Includefolder" type="Includefolder" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Includefolders", propOrder = {
        "includefolder"
})
public class Includefolders
        implements Serializable {

    // Changing the id breaks reading collections serialized with the current one.
    private final static long serialVersionUID = 1L;
    // Entries map to Includefolder elements in list order. A null entry is kept as a nil element
    // rather than dropped.
    @XmlElement(name = "Includefolder", nillable = true)
    protected List<Includefolder> includefolder;

    /**
     * Gets the value of the includefolder property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the includefolder property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getIncludefolder().add(newItem);
     * </pre>
     * <p>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Includefolder }
     */
    public List<Includefolder> getIncludefolder() {
        // The list is created on demand, so callers may add without checking for null. The same
        // instance is returned on every later call.
        if (includefolder == null) {
            includefolder = new ArrayList<Includefolder>();
        }
        return this.includefolder;
    }

}
