package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for PrepareModelData complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PrepareModelData", propOrder = {"serverHost", "serverPort", "sessionId",})
public class PrepareModelData implements Serializable {

    // Fields are bound directly, and propOrder fixes the output sequence as ServerHost,
    // ServerPort, SessionId.
    private static final long serialVersionUID = 1L;
    @XmlElement(name = "ServerHost", nillable = true)
    protected String serverHost;
    // Held as a String, not a number, so no range or format check happens here. Any text,
    // including an empty string, round-trips unchanged.
    @XmlElement(name = "ServerPort", nillable = true)
    protected String serverPort;
    // Nillable like the other two fields, so null is written as xsi:nil rather than omitted.
    @XmlElement(name = "SessionId", nillable = true)
    protected String sessionId;

    /**
     * Gets the value of the serverHost property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getServerHost() {
        return serverHost;
    }

    /**
     * Sets the value of the serverHost property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setServerHost(String value) {
        this.serverHost = value;
    }

    /**
     * Gets the value of the serverPort property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getServerPort() {
        return serverPort;
    }

    /**
     * Sets the value of the serverPort property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setServerPort(String value) {
        this.serverPort = value;
    }

    /**
     * Gets the value of the sessionId property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getSessionId() {
        return sessionId;
    }

    /**
     * Sets the value of the sessionId property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setSessionId(String value) {
        this.sessionId = value;
    }

}
