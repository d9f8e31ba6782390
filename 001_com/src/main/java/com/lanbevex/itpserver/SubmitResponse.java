package com.lanbevex.itpserver;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 *     This Artifact represents the SubmitResponse Object.
 * </p>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", namespace = "http://www.aia-itp.com/itpserver/wsdl", propOrder = {
    "error",
    "outDocuments"
})
@XmlRootElement(name = "SubmitResponse")
public class SubmitResponse {

    // Only error and outDocuments are carried here. Field names are the XML element names and must
    // match propOrder or JAXB context creation fails. Null fields are omitted on output.
    protected String error;
    protected ArrayOfDoc outDocuments;

    /**
     * Gets the value of the error property.
     *
     * @return possible object is {@link String }
     */
    public String getError() {
        return error;
    }

    /**
     * Sets the value of the error property.
     *
     * @param value allowed object is {@link String }
     */
    public void setError(String value) {
        this.error = value;
    }

    /**
     * Gets the value of the outDocuments property.
     *
     * @return possible object is {@link ArrayOfDoc }
     */
    public ArrayOfDoc getOutDocuments() {
        // Returns the stored object, not a copy.
        return outDocuments;
    }

    /**
     * Sets the value of the outDocuments property.
     *
     * @param value allowed object is {@link ArrayOfDoc }
     */
    public void setOutDocuments(ArrayOfDoc value) {
        this.outDocuments = value;
    }
}
