package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Additional data for automatic test of the process model
 * <p>
 * Java class for TestModelTab complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * <complexType name="TestModelTab">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element name="DataFile" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         <element name="Environment" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         <element name="Extras" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         <element name="Host" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         <element name="Keys" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         <element name="Port" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         <element name="RunOn" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         <element name="Uri" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         <element name="UseParentSettings" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *       </sequence>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD	)
@XmlType(name = "TestModelTab", propOrder = {
    "dataFile",
    "environment",
    "extras",
    "host",
    "keys",
    "port",
    "runOn",
    "uri",
    "useParentSettings"
})
public class TestModelTab
    implements Serializable {

    // Field names in propOrder must match these fields; JAXB writes the elements in that order,
    // and a rename without updating propOrder makes JAXBContext creation fail.
    private final static long serialVersionUID = 1L;
    // Every string element here is nillable, so a null field is written as an empty element with
    // xsi:nil="true" rather than left out.
    @XmlElement(name = "DataFile", nillable = true)
    protected String dataFile;
    @XmlElement(name = "Environment", nillable = true)
    protected String environment;
    // Extras and Keys are opaque strings; no format is enforced here.
    @XmlElement(name = "Extras", nillable = true)
    protected String extras;
    @XmlElement(name = "Host", nillable = true)
    protected String host;
    @XmlElement(name = "Keys", nillable = true)
    protected String keys;
    // Port is kept as a string; nothing here parses it or checks that it is a number within the
    // port range, so "8080" and "abc" are both stored as given.
    @XmlElement(name = "Port", nillable = true)
    protected String port;
    @XmlElement(name = "RunOn", nillable = true)
    protected String runOn;
    // Uri and host are separate strings; nothing here keeps them consistent with each other or
    // with port.
    @XmlElement(name = "Uri", nillable = true)
    protected String uri;
    // The only non-nillable element: a null value is omitted from the output, so readers see true,
    // false or absent.
    @XmlElement(name = "UseParentSettings")
    protected Boolean useParentSettings;

    /**
     * Gets the value of the dataFile property.
     *
     * @return possible object is
     *     {@link String }
     */
    public String getDataFile() {
        return dataFile;
    }

    /**
     * Sets the value of the dataFile property.
     *
     * @param value allowed object is
     *     {@link String }
     */
    public void setDataFile(String value) {
        this.dataFile = value;
    }

    /**
     * Gets the value of the environment property.
     *
     * @return possible object is
     *     {@link String }
     */
    public String getEnvironment() {
        return environment;
    }

    /**
     * Sets the value of the environment property.
     *
     * @param value allowed object is
     *     {@link String }
     */
    public void setEnvironment(String value) {
        this.environment = value;
    }

    /**
     * Gets the value of the extras property.
     *
     * @return possible object is
     *     {@link String }
     */
    public String getExtras() {
        return extras;
    }

    /**
     * Sets the value of the extras property.
     *
     * @param value allowed object is
     *     {@link String }
     */
    public void setExtras(String value) {
        this.extras = value;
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
     * Gets the value of the keys property.
     *
     * @return possible object is
     *     {@link String }
     */
    public String getKeys() {
        return keys;
    }

    /**
     * Sets the value of the keys property.
     *
     * @param value allowed object is
     *     {@link String }
     */
    public void setKeys(String value) {
        this.keys = value;
    }

    /**
     * Gets the value of the port property.
     *
     * @return possible object is
     *     {@link String }
     */
    public String getPort() {
        // Returns the raw string; callers that need a number must parse it and handle
        // NumberFormatException for text that is not an integer.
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
     * Gets the value of the runOn property.
     *
     * @return possible object is
     *     {@link String }
     */
    public String getRunOn() {
        return runOn;
    }

    /**
     * Sets the value of the runOn property.
     *
     * @param value allowed object is
     *     {@link String }
     */
    public void setRunOn(String value) {
        this.runOn = value;
    }

    /**
     * Gets the value of the uri property.
     *
     * @return possible object is
     *     {@link String }
     */
    public String getUri() {
        return uri;
    }

    /**
     * Sets the value of the uri property.
     *
     * @param value allowed object is
     *     {@link String }
     */
    public void setUri(String value) {
        this.uri = value;
    }

    /**
     * Gets the value of the useParentSettings property.
     *
     * @return possible object is
     *     {@link Boolean }
     */
    public Boolean getUseParentSettings() {
        // Unboxing this to boolean throws NullPointerException when the element was absent.
        return useParentSettings;
    }

    /**
     * Sets the value of the useParentSettings property.
     *
     * @param value allowed object is
     *     {@link Boolean }
     */
    public void setUseParentSettings(Boolean value) {
        // Passing null removes UseParentSettings from the marshalled output instead of sending
        // false.
        this.useParentSettings = value;
    }

}
