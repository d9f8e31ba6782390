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
 * Java class for Stylesheets complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * <complexType name="Stylesheets">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element name="Stylesheet" type="Stylesheet" maxOccurs="unbounded" minOccurs="0"/>
 *       </sequence>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD	)
@XmlType(name = "Stylesheets", propOrder = {
    "stylesheet"
})
public class Stylesheets
    implements Serializable {

    private final static long serialVersionUID = 1L;
    // Each entry marshals as one Stylesheet element, keeping list order; a null entry is written
    // with xsi:nil="true".
    @XmlElement(name = "Stylesheet", nillable = true)
    protected List<Stylesheet> stylesheet;

    /**
     * Gets the value of the stylesheet property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the stylesheet property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getStylesheet().add(newItem);
     * </pre>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Stylesheet }
     */
    public List<Stylesheet> getStylesheet() {
        // Creates and keeps an empty list on first access, so callers never get null and changes
        // made through the returned list are what JAXB writes. With no entries, no Stylesheet
        // elements are written.
        if (stylesheet == null) {
            stylesheet = new ArrayList<Stylesheet>();
        }
        return this.stylesheet;
    }

}
