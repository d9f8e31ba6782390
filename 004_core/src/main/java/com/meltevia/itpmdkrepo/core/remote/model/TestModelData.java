package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Test Model Data Content
 * <p>
 * Java class for TestModelData complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * <complexType name="TestModelData">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element name="Content" type="{http://www.w3.org/2001/XMLSchema}base64Binary" minOccurs="0"/>
 *         <element name="Extension" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         <element name="OnlineUri" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       </sequence>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TestModelData", propOrder = {
    "content",
    "extension",
    "onlineUri"
})
public class TestModelData
    implements Serializable {

    private final static long serialVersionUID = 1L;
    // Bound to xs:base64Binary, so JAXB encodes the bytes as base64 text on output and decodes
    // them on input; a null array is sent as a nil element.
    @XmlElement(name = "Content", nillable = true)
    protected byte[] content;
    @XmlElement(name = "Extension", nillable = true)
    protected String extension;
    // Kept as a string; no URI syntax is checked when it is set or bound.
    @XmlElement(name = "OnlineUri", nillable = true)
    protected String onlineUri;

    /**
     * Gets the value of the content property.
     *
     * @return possible object is
     *     byte[]
     */
    public byte[] getContent() {
        // Returns the stored array itself, not a copy, so changes to it alter this object.
        return content;
    }

    /**
     * Sets the value of the content property.
     *
     * @param value allowed object is
     *     byte[]
     */
    public void setContent(byte[] value) {
        // Keeps the caller's array reference; changes the caller makes to that array later still
        // show up here. The cast has no effect on a byte[] value.
        this.content = ((byte[]) value);
    }

    /**
     * Gets the value of the extension property.
     *
     * @return possible object is
     *     {@link String }
     */
    public String getExtension() {
        return extension;
    }

    /**
     * Sets the value of the extension property.
     *
     * @param value allowed object is
     *     {@link String }
     */
    public void setExtension(String value) {
        this.extension = value;
    }

    /**
     * Gets the value of the onlineUri property.
     *
     * @return possible object is
     *     {@link String }
     */
    public String getOnlineUri() {
        return onlineUri;
    }

    /**
     * Sets the value of the onlineUri property.
     *
     * @param value allowed object is
     *     {@link String }
     */
    public void setOnlineUri(String value) {
        this.onlineUri = value;
    }

}
