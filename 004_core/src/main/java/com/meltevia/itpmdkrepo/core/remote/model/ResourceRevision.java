package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Latest revision: The following additional object types can be found under the latest revision: ResourceProperty, Variant
 * 
 * For a complete list of possible relations, see the ProxyObject object.
 * 
 * <p>Java class for ResourceRevision complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ResourceRevision">
 *   &lt;complexContent>
 *     &lt;extension base="ObjectRevisionRejectable">
 *       &lt;sequence>
 *         &lt;element name="FileExtension" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResourceRevision", propOrder = { "fileExtension" })
public class ResourceRevision
    extends ObjectRevisionRejectable
    implements Serializable
{

    // Fields are bound directly. JAXB writes the inherited ObjectRevisionRejectable elements first
    // and FileExtension after them, as the schema extension requires.
    private static final long serialVersionUID = 1L;
    @XmlElement(name = "FileExtension", nillable = true)
    protected String fileExtension;

    /**
     * Gets the value of the fileExtension property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFileExtension() {
        // Returns null when the element was absent or nil. The text is stored as received and is
        // not checked against the extensions listed for Resource.
        return fileExtension;
    }

    /**
     * Sets the value of the fileExtension property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFileExtension(String value) {
        this.fileExtension = value;
    }

}
