package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ObjectContent complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ObjectContent", propOrder = {
        "content",
        "contentType",
        "errors",
        "generationId",
        "isValid"
})
@XmlSeeAlso({
        EnvelopeContent.class,
        DatabackboneContent.class,
        DocumenttypeContent.class,
        ContentwizardContent.class,
        LetterbookContent.class,
        FormContent.class,
        ResourceContent.class,
        ViewContent.class,
        MetadataContent.class,
        TestdataContent.class,
        CultureContent.class,
        ObjectWithExtContent.class,
        CorporatebrandContent.class
})
public class ObjectContent implements Serializable {

    private static final long serialVersionUID = 1L;
    // A byte[] field is carried as base64 text in the XML. A nil Content element reads back as
    // null, not as an empty array.
    @XmlElement(name = "Content", nillable = true)
    protected byte[] content;
    @XmlElement(name = "ContentType", nillable = true)
    protected String contentType;
    @XmlElement(name = "Errors", nillable = true)
    protected String errors;
    @XmlElement(name = "GenerationId", nillable = true)
    protected String generationId;
    // Boolean, so an absent IsValid stays null. This class does not extend Object, so this flag is
    // separate from Object's IsValid.
    @XmlElement(name = "IsValid")
    protected Boolean isValid;

    /**
     * Gets the value of the content property.
     *
     * @return possible object is
     * byte[]
     */
    public byte[] getContent() {
        // Returns the stored array itself, so writing into it changes this object's content.
        return content;
    }

    /**
     * Sets the value of the content property.
     *
     * @param value allowed object is
     *              byte[]
     */
    public void setContent(byte[] value) {
        // The cast has no effect. The caller's array is stored as given, with no copy, so later
        // changes the caller makes to it show through here.
        this.content = ((byte[]) value);
    }

    /**
     * Gets the value of the contentType property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getContentType() {
        return contentType;
    }

    /**
     * Sets the value of the contentType property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setContentType(String value) {
        this.contentType = value;
    }

    /**
     * Gets the value of the errors property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getErrors() {
        return errors;
    }

    /**
     * Sets the value of the errors property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setErrors(String value) {
        this.errors = value;
    }

    /**
     * Gets the value of the generationId property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getGenerationId() {
        return generationId;
    }

    /**
     * Sets the value of the generationId property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setGenerationId(String value) {
        this.generationId = value;
    }

    /**
     * Gets the value of the isValid property.
     *
     * @return possible object is
     * {@link Boolean }
     */
    public Boolean getIsValid() {
        return isValid;
    }

    /**
     * Sets the value of the isValid property.
     *
     * @param value allowed object is
     *              {@link Boolean }
     */
    public void setIsValid(Boolean value) {
        this.isValid = value;
    }

}
