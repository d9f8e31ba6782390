package com.lanbevex.itpserver;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 *     This class represents the SubmitEx Response Object.
 * </p>
 * <p>
 *     It consists of the fields error, outKeyValues, outDocuments and progress.
 * </p>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", namespace = "http://www.aia-itp.com/itpserver/wsdl", propOrder = {
    "error",
    "outKeyValues",
    "outDocuments",
    "progress"
})
@XmlRootElement(name = "SubmitExResponse")
public class SubmitExResponse {

    // This class has the same element names and order as SubmitEx2Response but a different root
    // element. JAXB binds fields directly and rejects any mismatch with propOrder when the context
    // is built.
    protected String error;
    // Elements are written in propOrder order: error, outKeyValues, outDocuments, progress. A null
    // field is omitted from the XML, and an absent element unmarshals to null.
    protected ArrayOfKeyValue outKeyValues;
    protected ArrayOfDoc outDocuments;
    protected ArrayOfString progress;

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
     * Gets the value of the outKeyValues property.
     *
     * @return possible object is {@link ArrayOfKeyValue }
     */
    public ArrayOfKeyValue getOutKeyValues() {
        return outKeyValues;
    }

    /**
     * Sets the value of the outKeyValues property.
     *
     * @param value allowed object is {@link ArrayOfKeyValue }
     */
    public void setOutKeyValues(ArrayOfKeyValue value) {
        this.outKeyValues = value;
    }

    /**
     * Gets the value of the outDocuments property.
     *
     * @return possible object is {@link ArrayOfDoc }
     */
    public ArrayOfDoc getOutDocuments() {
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

    /**
     * Gets the value of the progress property.
     *
     * @return possible object is {@link ArrayOfString }
     */
    public ArrayOfString getProgress() {
        return progress;
    }

    /**
     * Sets the value of the progress property.
     *
     * @param value allowed object is {@link ArrayOfString }
     */
    public void setProgress(ArrayOfString value) {
        // The given reference is stored as is, and null removes the element from output.
        this.progress = value;
    }
}
