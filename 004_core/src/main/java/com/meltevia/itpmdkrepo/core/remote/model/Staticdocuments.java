package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A list of documents
 * <p>
 * Java class for Staticdocuments complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * <complexType name="Staticdocuments">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element name="Staticdocument" type="Staticdocument" maxOccurs="unbounded" minOccurs="0"/>
 *       </sequence>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD	)
@XmlType(name = "Staticdocuments", propOrder = {
    "staticdocument"
})
public class Staticdocuments
    implements Serializable {

    private final static long serialVersionUID = 1L;
    // Entries map one to one to Staticdocument elements and keep their list order; null entries
    // are written with xsi:nil="true".
    @XmlElement(name = "Staticdocument", nillable = true)
    protected List<Staticdocument> staticdocument;

    /**
     * Gets the value of the staticdocument property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the staticdocument property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getStaticdocument().add(newItem);
     * </pre>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Staticdocument }
     */
    public List<Staticdocument> getStaticdocument() {
        // The getter never returns null: the first call stores a new ArrayList, and later calls
        // return that same list, so changes to it are what gets marshalled. An empty list produces
        // no elements.
        if (staticdocument == null) {
            staticdocument = new ArrayList<Staticdocument>();
        }
        return this.staticdocument;
    }

}
