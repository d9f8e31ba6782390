package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Latest revision: The following additional object types can be found under the latest revision: QuickdocumentContent, QuickdocumentProperty
 * 
 * For a complete list of possible relations, see the ProxyObject object.
 * 
 * <p>Java class for QuickdocumentRevision complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="QuickdocumentRevision">
 *   &lt;complexContent>
 *     &lt;extension base="ObjectRevisionRejectable">
 *       &lt;sequence>
 *         &lt;element name="Encoding" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QuickdocumentRevision", propOrder = { "encoding" })
public class QuickdocumentRevision
    extends ObjectRevisionRejectable
    implements Serializable
{

    // Fields are bound directly. JAXB writes the inherited ObjectRevisionRejectable elements first
    // and Encoding after them, as the schema extension requires.
    private static final long serialVersionUID = 1L;
    @XmlElement(name = "Encoding", nillable = true)
    protected String encoding;

    /**
     * Gets the value of the encoding property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEncoding() {
        // Returns null when the element was absent or nil. The value is kept as plain text and is
        // not checked against any set of encodings.
        return encoding;
    }

    /**
     * Sets the value of the encoding property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEncoding(String value) {
        this.encoding = value;
    }

}
