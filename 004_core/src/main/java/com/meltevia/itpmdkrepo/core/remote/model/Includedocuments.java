package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for Includedocuments complex type.
 * <p>
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="Includedocuments">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Includedocument" type="Includedocument" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Includedocuments", propOrder = {
        "includedocument"
})
public class Includedocuments
        implements Serializable {

    // The serial id is fixed; leave it at 1L to keep old serialized forms readable.
    private final static long serialVersionUID = 1L;
    // Each entry becomes one Includedocument element, in list order. Null entries are written as
    // nil elements.
    @XmlElement(name = "Includedocument", nillable = true)
    protected List<Includedocument> includedocument;

    /**
     * Gets the value of the includedocument property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the includedocument property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getIncludedocument().add(newItem);
     * </pre>
     * <p>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Includedocument }
     */
    public List<Includedocument> getIncludedocument() {
        // An untouched field stays null and marshals to no elements. Once fetched, an empty list
        // marshals the same way, so either state is valid for output.
        if (includedocument == null) {
            includedocument = new ArrayList<Includedocument>();
        }
        return this.includedocument;
    }

}
