package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A list of stamps
 * <p>
 * Java class for Stamps complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * <complexType name="Stamps">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element name="Stamp" type="Stamp" maxOccurs="unbounded" minOccurs="0"/>
 *       </sequence>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Stamps", propOrder = {
    "stamp"
})
public class Stamps
    implements Serializable {

    private final static long serialVersionUID = 1L;
    // Each list entry becomes one Stamp element in list order; a null entry is written as a nil
    // element because of nillable.
    @XmlElement(name = "Stamp", nillable = true)
    protected List<Stamp> stamp;

    /**
     * Gets the value of the stamp property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the stamp property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getStamp().add(newItem);
     * </pre>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Stamp }
     */
    public List<Stamp> getStamp() {
        // Lazily creates the list so callers never get null. The same instance is then returned on
        // every call, so additions made through it are marshalled. An empty list writes no Stamp
        // elements at all.
        if (stamp == null) {
            stamp = new ArrayList<Stamp>();
        }
        return this.stamp;
    }

}
