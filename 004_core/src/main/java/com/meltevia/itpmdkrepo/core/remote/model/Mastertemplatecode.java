package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * This is the base class for several document objects.
 * <p>
 * <p>
 * <p>
 * Java class for Mastertemplatecode complex type.
 * <p>
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="Mastertemplatecode">
 *   &lt;complexContent>
 *     &lt;extension base="ObjectWithExt">
 *       &lt;sequence>
 *         &lt;element name="IsTextDoc" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Mastertemplatecode", propOrder = {
        "isTextDoc"
})
@XmlSeeAlso({
        // XmlSeeAlso adds these subclasses to any JAXB context built from this class, so their
        // instances can be written and read as subtypes. A new subclass not listed here must be
        // registered with the context another way.
        Stylesheet.class,
        Pagestyle.class,
        Includedocument.class,
        Documentationdocument.class
})
public class Mastertemplatecode
        extends ObjectWithExt
        implements Serializable {

    // Keep this at 1L so serialized instances of this class and its subclasses stay readable.
    private final static long serialVersionUID = 1L;
    // Boolean is used rather than boolean so absence can be represented. The element is optional
    // and not nillable, so a null value is simply omitted.
    @XmlElement(name = "IsTextDoc")
    protected Boolean isTextDoc;

    /**
     * Gets the value of the isTextDoc property.
     *
     * @return possible object is
     * {@link Boolean }
     */
    public Boolean getIsTextDoc() {
        return isTextDoc;
    }

    /**
     * Sets the value of the isTextDoc property.
     *
     * @param value allowed object is
     *              {@link Boolean }
     */
    public void setIsTextDoc(Boolean value) {
        this.isTextDoc = value;
    }

}
