package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for IncludedocumentRevision complex type.
 * <p>
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="IncludedocumentRevision">
 *   &lt;complexContent>
 *     &lt;extension base="ObjectRevisionRejectable">
 *       &lt;sequence>
 *         &lt;element name="DerivedFrom" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IncludedocumentRevision", propOrder = {
        "derivedFrom"
})
public class IncludedocumentRevision
        extends ObjectRevisionRejectable
        implements Serializable {

    // Keep this at 1L so serialized revisions stay readable after compatible changes such as added
    // fields.
    private final static long serialVersionUID = 1L;
    // DerivedFrom is written after all elements inherited from ObjectRevisionRejectable, because
    // JAXB writes base-class properties first. A null value is written as a nil element.
    @XmlElement(name = "DerivedFrom", nillable = true)
    protected String derivedFrom;

    /**
     * Gets the value of the derivedFrom property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getDerivedFrom() {
        return derivedFrom;
    }

    /**
     * Sets the value of the derivedFrom property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setDerivedFrom(String value) {
        this.derivedFrom = value;
    }

}
