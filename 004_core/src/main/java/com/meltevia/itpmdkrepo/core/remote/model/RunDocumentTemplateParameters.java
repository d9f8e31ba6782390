package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The three fields are bound directly because of FIELD access. They are written in propOrder
 * sequence: host, port, then testDataRevisionId.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RunDocumentTemplateParameters", propOrder = {
        "host",
        "port",
        "testDataRevisionId"
})
public class RunDocumentTemplateParameters
        implements Serializable {

    private static final long serialVersionUID = 1L;
    @XmlElement(name = "Host", nillable = true)
    protected String host;
    // Port is held as text, not a number. Nothing here parses it or checks its range, so whatever
    // string is set is sent as given.
    @XmlElement(name = "Port", nillable = true)
    protected String port;
    // All three elements are nillable, so an unset value is written as a nil element rather than
    // omitted.
    @XmlElement(name = "TestDataRevisionId", nillable = true)
    protected String testDataRevisionId;

    /**
     * Obtiene el valor de la propiedad host.
     *
     * @return possible object is
     * {@link String }
     */
    public String getHost() {
        // This returns null when Host was absent or nil, and the same holds for the other two
        // getters.
        return host;
    }

    /**
     * Define el valor de la propiedad host.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setHost(String value) {
        this.host = value;
    }

    /**
     * Obtiene el valor de la propiedad port.
     *
     * @return possible object is
     * {@link String }
     */
    public String getPort() {
        return port;
    }

    /**
     * Define el valor de la propiedad port.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setPort(String value) {
        this.port = value;
    }

    /**
     * Obtiene el valor de la propiedad testDataRevisionId.
     *
     * @return possible object is
     * {@link String }
     */
    public String getTestDataRevisionId() {
        return testDataRevisionId;
    }

    /**
     * Define el valor de la propiedad testDataRevisionId.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setTestDataRevisionId(String value) {
        this.testDataRevisionId = value;
    }

}
