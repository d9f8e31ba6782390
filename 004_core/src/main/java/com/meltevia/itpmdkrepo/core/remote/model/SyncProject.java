package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Sync resources from the parent project
 * <p>
 * Java class for SyncProject complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * <complexType name="SyncProject">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element name="IncludeExistingDocumentTemplates" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         <element name="Project" type="ObjectRefClass" minOccurs="0"/>
 *         <element name="SyncContentWizards" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         <element name="SyncDocumenttemplates" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         <element name="SyncForms" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         <element name="SyncTextblockStatus" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         <element name="SyncTextblocks" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         <element name="SyncViews" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *       </sequence>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SyncProject", propOrder = {
    "includeExistingDocumentTemplates",
    "project",
    "syncContentWizards",
    "syncDocumenttemplates",
    "syncForms",
    "syncTextblockStatus",
    "syncTextblocks",
    "syncViews"
})
public class SyncProject
    implements Serializable {

    // propOrder lists these fields in schema sequence order; JAXB writes the elements in that
    // order, and renaming a field without updating propOrder makes JAXBContext creation fail.
    private final static long serialVersionUID = 1L;
    // The Boolean flags are not nillable, so each one left null is omitted from the output and
    // only set flags are sent. Nothing here turns null into false.
    @XmlElement(name = "IncludeExistingDocumentTemplates")
    protected Boolean includeExistingDocumentTemplates;
    // The only reference-typed element; when null it is written as an empty element with
    // xsi:nil="true".
    @XmlElement(name = "Project", nillable = true)
    protected ObjectRefClass project;
    @XmlElement(name = "SyncContentWizards")
    protected Boolean syncContentWizards;
    // Element names are matched case-sensitively, so SyncDocumenttemplates must keep exactly this
    // spelling to bind.
    @XmlElement(name = "SyncDocumenttemplates")
    protected Boolean syncDocumenttemplates;
    @XmlElement(name = "SyncForms")
    protected Boolean syncForms;
    // A free string, unlike the Boolean sync flags; no check limits it to known status values, and
    // a null value is sent as a nil element.
    @XmlElement(name = "SyncTextblockStatus", nillable = true)
    protected String syncTextblockStatus;
    @XmlElement(name = "SyncTextblocks")
    protected Boolean syncTextblocks;
    @XmlElement(name = "SyncViews")
    protected Boolean syncViews;

    /**
     * Gets the value of the includeExistingDocumentTemplates property.
     *
     * @return possible object is
     *     {@link Boolean }
     */
    public Boolean getIncludeExistingDocumentTemplates() {
        // Returns null when the flag was never set or not received; unboxing without a check
        // throws NullPointerException.
        return includeExistingDocumentTemplates;
    }

    /**
     * Sets the value of the includeExistingDocumentTemplates property.
     *
     * @param value allowed object is
     *     {@link Boolean }
     */
    public void setIncludeExistingDocumentTemplates(Boolean value) {
        this.includeExistingDocumentTemplates = value;
    }

    /**
     * Gets the value of the project property.
     *
     * @return possible object is
     *     {@link ObjectRefClass }
     */
    public ObjectRefClass getProject() {
        // Returns the stored ObjectRefClass itself, so changes made through it alter this object.
        return project;
    }

    /**
     * Sets the value of the project property.
     *
     * @param value allowed object is
     *     {@link ObjectRefClass }
     */
    public void setProject(ObjectRefClass value) {
        this.project = value;
    }

    /**
     * Gets the value of the syncContentWizards property.
     *
     * @return possible object is
     *     {@link Boolean }
     */
    public Boolean getSyncContentWizards() {
        return syncContentWizards;
    }

    /**
     * Sets the value of the syncContentWizards property.
     *
     * @param value allowed object is
     *     {@link Boolean }
     */
    public void setSyncContentWizards(Boolean value) {
        this.syncContentWizards = value;
    }

    /**
     * Gets the value of the syncDocumenttemplates property.
     *
     * @return possible object is
     *     {@link Boolean }
     */
    public Boolean getSyncDocumenttemplates() {
        return syncDocumenttemplates;
    }

    /**
     * Sets the value of the syncDocumenttemplates property.
     *
     * @param value allowed object is
     *     {@link Boolean }
     */
    public void setSyncDocumenttemplates(Boolean value) {
        this.syncDocumenttemplates = value;
    }

    /**
     * Gets the value of the syncForms property.
     *
     * @return possible object is
     *     {@link Boolean }
     */
    public Boolean getSyncForms() {
        return syncForms;
    }

    /**
     * Sets the value of the syncForms property.
     *
     * @param value allowed object is
     *     {@link Boolean }
     */
    public void setSyncForms(Boolean value) {
        this.syncForms = value;
    }

    /**
     * Gets the value of the syncTextblockStatus property.
     *
     * @return possible object is
     *     {@link String }
     */
    public String getSyncTextblockStatus() {
        return syncTextblockStatus;
    }

    /**
     * Sets the value of the syncTextblockStatus property.
     *
     * @param value allowed object is
     *     {@link String }
     */
    public void setSyncTextblockStatus(String value) {
        // Stored as given, including null or empty strings.
        this.syncTextblockStatus = value;
    }

    /**
     * Gets the value of the syncTextblocks property.
     *
     * @return possible object is
     *     {@link Boolean }
     */
    public Boolean getSyncTextblocks() {
        return syncTextblocks;
    }

    /**
     * Sets the value of the syncTextblocks property.
     *
     * @param value allowed object is
     *     {@link Boolean }
     */
    public void setSyncTextblocks(Boolean value) {
        this.syncTextblocks = value;
    }

    /**
     * Gets the value of the syncViews property.
     *
     * @return possible object is
     *     {@link Boolean }
     */
    public Boolean getSyncViews() {
        return syncViews;
    }

    /**
     * Sets the value of the syncViews property.
     *
     * @param value allowed object is
     *     {@link Boolean }
     */
    public void setSyncViews(Boolean value) {
        // Setting null removes SyncViews from the marshalled output rather than sending false.
        this.syncViews = value;
    }

}
