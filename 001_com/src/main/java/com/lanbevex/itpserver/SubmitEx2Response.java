package com.lanbevex.itpserver;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "error",
    "outKeyValues",
    "outDocuments",
    "progress"
})
@XmlRootElement(name = "SubmitEx2Response", namespace = "http://www.aia-itp.com/itpserver/wsdl")
public class SubmitEx2Response {

    // Here the namespace is set on the root element instead of the type. Both resolve to the
    // package namespace, so the element and its children still land there.
    protected String error;
    // Each field name doubles as its XML element name and must match propOrder exactly. A field
    // left out of propOrder makes JAXB context creation fail.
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
        // Returns the stored object itself, so changes made through it show in this response.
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
        this.progress = value;
    }
}
