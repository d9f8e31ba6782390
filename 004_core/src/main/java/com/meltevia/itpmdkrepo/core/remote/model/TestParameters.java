package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Additional parameters for Testing file
 * <p>
 * Java class for TestParameters complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * <complexType name="TestParameters">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element name="Content" type="{http://www.w3.org/2001/XMLSchema}base64Binary" minOccurs="0"/>
 *         <element name="Host" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         <element name="Port" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         <element name="TestDataRevisionId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       </sequence>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD	)
@XmlType(name = "TestParameters", propOrder = {
    "content",
    "host",
    "port",
    "testDataRevisionId"
})
public class TestParameters
    implements Serializable {

    // Written in propOrder order: Content, Host, Port, TestDataRevisionId; renaming a field
    // without updating propOrder makes JAXBContext creation fail.
    private final static long serialVersionUID = 1L;
    // Bound to xs:base64Binary, so the bytes travel as base64 text; a null array becomes a nil
    // Content element.
    @XmlElement(name = "Content", nillable = true)
    protected byte[] content;
    @XmlElement(name = "Host", nillable = true)
    protected String host;
    // Kept as a string with no numeric or range check; parsing is left to callers.
    @XmlElement(name = "Port", nillable = true)
    protected String port;
    // A plain string; nothing here checks that it names an existing revision.
    @XmlElement(name = "TestDataRevisionId", nillable = true)
    protected String testDataRevisionId;

    /**
     * Gets the value of the content property.
     *
     * @return possible object is
     *     byte[]
     */
    public byte[] getContent() {
        // Returns the stored array, not a copy; writing into it changes this object.
        return content;
    }

    /**
     * Sets the value of the content property.
     *
     * @param value allowed object is
     *     byte[]
     */
    public void setContent(byte[] value) {
        // Stores the caller's array reference as is, so later changes to that array are seen here;
        // the cast has no effect.
        this.content = ((byte[]) value);
    }

    /**
     * Gets the value of the host property.
     *
     * @return possible object is
     *     {@link String }
     */
    public String getHost() {
        return host;
    }

    /**
     * Sets the value of the host property.
     *
     * @param value allowed object is
     *     {@link String }
     */
    public void setHost(String value) {
        this.host = value;
    }

    /**
     * Gets the value of the port property.
     *
     * @return possible object is
     *     {@link String }
     */
    public String getPort() {
        return port;
    }

    /**
     * Sets the value of the port property.
     *
     * @param value allowed object is
     *     {@link String }
     */
    public void setPort(String value) {
        this.port = value;
    }

    /**
     * Gets the value of the testDataRevisionId property.
     *
     * @return possible object is
     *     {@link String }
     */
    public String getTestDataRevisionId() {
        return testDataRevisionId;
    }

    /**
     * Sets the value of the testDataRevisionId property.
     *
     * @param value allowed object is
     *     {@link String }
     */
    public void setTestDataRevisionId(String value) {
        this.testDataRevisionId = value;
    }

}
