package com.lanbevex.itpserver;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", namespace = "http://www.aia-itp.com/itpserver/wsdl", propOrder = {
    "service",
    "parms",
    "inKeyValues",
    "inDocuments",
    "sessionID",
    "jobID"
})
@XmlRootElement(name = "SubmitEx2")
public class SubmitEx2 {

    // JAXB binds these fields directly, so each field name is also its XML element name. Renaming
    // one changes the wire format, and the new name must also appear in propOrder or JAXB context
    // creation fails.
    protected String service;
    protected ArrayOfString parms;
    // propOrder fixes the output order: service, parms, inKeyValues, inDocuments, sessionID,
    // jobID. A null field is left out of the marshalled XML, and an absent element leaves its
    // field null.
    protected ArrayOfKeyValue inKeyValues;
    protected ArrayOfDoc inDocuments;
    protected String sessionID;
    protected String jobID;

    /**
     * Gets the value of the service property.
     *
     * @return possible object is {@link String }
     */
    public String getService() {
        return service;
    }

    /**
     * Sets the value of the service property.
     *
     * @param value allowed object is {@link String }
     */
    public void setService(String value) {
        // Setters store the given reference without any check, so null is accepted.
        this.service = value;
    }

    /**
     * Gets the value of the parms property.
     *
     * @return possible object is {@link ArrayOfString }
     */
    public ArrayOfString getParms() {
        return parms;
    }

    /**
     * Sets the value of the parms property.
     *
     * @param value allowed object is {@link ArrayOfString }
     */
    public void setParms(ArrayOfString value) {
        this.parms = value;
    }

    /**
     * Gets the value of the inKeyValues property.
     *
     * @return possible object is {@link ArrayOfKeyValue }
     */
    public ArrayOfKeyValue getInKeyValues() {
        return inKeyValues;
    }

    /**
     * Sets the value of the inKeyValues property.
     *
     * @param value allowed object is {@link ArrayOfKeyValue }
     */
    public void setInKeyValues(ArrayOfKeyValue value) {
        this.inKeyValues = value;
    }

    /**
     * Gets the value of the inDocuments property.
     *
     * @return possible object is {@link ArrayOfDoc }
     */
    public ArrayOfDoc getInDocuments() {
        return inDocuments;
    }

    /**
     * Sets the value of the inDocuments property.
     *
     * @param value allowed object is {@link ArrayOfDoc }
     */
    public void setInDocuments(ArrayOfDoc value) {
        this.inDocuments = value;
    }

    /**
     * Gets the value of the sessionID property.
     *
     * @return possible object is {@link String }
     */
    public String getSessionID() {
        return sessionID;
    }

    /**
     * Sets the value of the sessionID property.
     *
     * @param value allowed object is {@link String }
     */
    public void setSessionID(String value) {
        this.sessionID = value;
    }

    /**
     * Gets the value of the jobID property.
     *
     * @return possible object is {@link String }
     */
    public String getJobID() {
        return jobID;
    }

    /**
     * Sets the value of the jobID property.
     *
     * @param value allowed object is {@link String }
     */
    public void setJobID(String value) {
        this.jobID = value;
    }
}
