package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Stylesheet used in itp modeling kit. This can be a PDM xslt or an attdef with its definitions
 * <p>
 * Java class for StylesheetRevision complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * <complexType name="StylesheetRevision">
 *   <complexContent>
 *     <extension base="ObjectRevisionRejectable">
 *       <sequence>
 *         <element name="DerivedFrom" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       </sequence>
 *     </extension>
 *   </complexContent>
 * </complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StylesheetRevision", propOrder = {
    "derivedFrom"
})
public class StylesheetRevision
    extends ObjectRevisionRejectable
    implements Serializable {

    // Serialization identifier; changing it breaks deserialization of streams written with the
    // current value.
    private final static long serialVersionUID = 1L;
    // Written after all elements inherited from ObjectRevisionRejectable, since JAXB places
    // base-class properties first. Null is sent as a nil element; the string is not checked
    // against any existing revision.
    @XmlElement(name = "DerivedFrom", nillable = true)
    protected String derivedFrom;

    /**
     * Gets the value of the derivedFrom property.
     *
     * @return possible object is
     *     {@link String }
     */
    public String getDerivedFrom() {
        return derivedFrom;
    }

    /**
     * Sets the value of the derivedFrom property.
     *
     * @param value allowed object is
     *     {@link String }
     */
    public void setDerivedFrom(String value) {
        this.derivedFrom = value;
    }

}
