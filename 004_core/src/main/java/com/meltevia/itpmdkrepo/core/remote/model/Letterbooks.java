package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for Letterbooks complex type.
 * <p>
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="Letterbooks">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Letterbook" type="Letterbook" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Letterbooks", propOrder = {
        "letterbook"
})
public class Letterbooks
        implements Serializable {

    // Keep this at 1L so serialized instances stay readable.
    private final static long serialVersionUID = 1L;
    // Field access makes JAXB bind this field directly, so logic added to the getter does not
    // affect marshalling. Null entries become nil elements.
    @XmlElement(name = "Letterbook", nillable = true)
    protected List<Letterbook> letterbook;

    /**
     * Gets the value of the letterbook property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the letterbook property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getLetterbook().add(newItem);
     * </pre>
     * <p>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Letterbook }
     */
    public List<Letterbook> getLetterbook() {
        // The getter never returns null. It returns the list held by this object, so changes made
        // to it are kept.
        if (letterbook == null) {
            letterbook = new ArrayList<Letterbook>();
        }
        return this.letterbook;
    }

}
