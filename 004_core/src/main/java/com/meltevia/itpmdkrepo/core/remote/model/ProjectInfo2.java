package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Note that only either these properties or the ones in ProjectInfo exists.
 * 
 * <p>Java class for ProjectInfo2 complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ProjectInfo2">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ContentwizardFolder" type="ObjectFolder" minOccurs="0"/>
 *         &lt;element name="CorporatebrandFolder" type="ObjectRefClass" minOccurs="0"/>
 *         &lt;element name="CultureFolder" type="ObjectRefClass" minOccurs="0"/>
 *         &lt;element name="DidFolder" type="ObjectFolder" minOccurs="0"/>
 *         &lt;element name="DocumentationFolder" type="ObjectFolder" minOccurs="0"/>
 *         &lt;element name="DocumenttemplateFolder" type="ObjectRefClass" minOccurs="0"/>
 *         &lt;element name="DocumenttypeFolder" type="ObjectRefClass" minOccurs="0"/>
 *         &lt;element name="EnvelopeFolder" type="ObjectRefClass" minOccurs="0"/>
 *         &lt;element name="FieldsetFolder" type="ObjectFolder" minOccurs="0"/>
 *         &lt;element name="FormFolder" type="ObjectFolder" minOccurs="0"/>
 *         &lt;element name="IncludesFolder" type="ObjectFolder" minOccurs="0"/>
 *         &lt;element name="LetterbookFolder" type="ObjectRefClass" minOccurs="0"/>
 *         &lt;element name="LibraryFolder" type="ObjectRefClass" minOccurs="0"/>
 *         &lt;element name="MetadataFolder" type="ObjectRefClass" minOccurs="0"/>
 *         &lt;element name="OutputchannelFolder" type="ObjectRefClass" minOccurs="0"/>
 *         &lt;element name="QuickdocumentFolder" type="ObjectRefClass" minOccurs="0"/>
 *         &lt;element name="ResourceFolder" type="ObjectRefClass" minOccurs="0"/>
 *         &lt;element name="StaticdocumentFolder" type="ObjectRefClass" minOccurs="0"/>
 *         &lt;element name="StyleFolder" type="ObjectFolder" minOccurs="0"/>
 *         &lt;element name="TemplatesFolder" type="ObjectFolder" minOccurs="0"/>
 *         &lt;element name="TextblockFolder" type="ObjectFolder" minOccurs="0"/>
 *         &lt;element name="ViewFolder" type="ObjectFolder" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProjectInfo2", propOrder = { "contentwizardFolder", "corporatebrandFolder", "cultureFolder", "didFolder", "documentationFolder", "documenttemplateFolder", "documenttypeFolder", "envelopeFolder", "fieldsetFolder", "formFolder", "includesFolder", "letterbookFolder", "libraryFolder", "metadataFolder", "outputchannelFolder", "quickdocumentFolder", "resourceFolder", "staticdocumentFolder", "styleFolder", "templatesFolder", "textblockFolder", "viewFolder" })
public class ProjectInfo2
    implements Serializable
{

    // Fields are bound directly (XmlAccessType.FIELD), so JAXB never calls these accessors. The
    // serialVersionUID stays at 1, so an instance serialized before a field was added still loads,
    // with the new field null.
    private static final long serialVersionUID = 1L;
    // propOrder lists the elements alphabetically by name and fixes their order in the XML. Every
    // field must appear there exactly once, under its Java field name. A field left out, or a name
    // that matches no field, makes JAXB fail when the context is built. A new element has to go
    // into propOrder at its schema position, not simply at the end.
    @XmlElement(name = "ContentwizardFolder", nillable = true)
    protected ObjectFolder contentwizardFolder;
    // This class mixes two types. The ten ObjectFolder fields match ProjectInfo by name and type.
    // The twelve ObjectRefClass fields, from corporatebrandFolder to staticdocumentFolder, have no
    // counterpart in ProjectInfo. Code that converts between the two classes can copy the ten
    // directly but has nowhere to put the twelve.
    @XmlElement(name = "CorporatebrandFolder", nillable = true)
    protected ObjectRefClass corporatebrandFolder;
    @XmlElement(name = "CultureFolder", nillable = true)
    protected ObjectRefClass cultureFolder;
    // With nillable = true, a null field is marshalled as an xsi:nil element rather than omitted,
    // and a nil element unmarshals to null. The schema marks every element minOccurs 0, so any
    // field may be null after reading.
    @XmlElement(name = "DidFolder", nillable = true)
    protected ObjectFolder didFolder;
    @XmlElement(name = "DocumentationFolder", nillable = true)
    protected ObjectFolder documentationFolder;
    @XmlElement(name = "DocumenttemplateFolder", nillable = true)
    protected ObjectRefClass documenttemplateFolder;
    @XmlElement(name = "DocumenttypeFolder", nillable = true)
    protected ObjectRefClass documenttypeFolder;
    @XmlElement(name = "EnvelopeFolder", nillable = true)
    protected ObjectRefClass envelopeFolder;
    @XmlElement(name = "FieldsetFolder", nillable = true)
    protected ObjectFolder fieldsetFolder;
    @XmlElement(name = "FormFolder", nillable = true)
    protected ObjectFolder formFolder;
    @XmlElement(name = "IncludesFolder", nillable = true)
    protected ObjectFolder includesFolder;
    @XmlElement(name = "LetterbookFolder", nillable = true)
    protected ObjectRefClass letterbookFolder;
    @XmlElement(name = "LibraryFolder", nillable = true)
    protected ObjectRefClass libraryFolder;
    @XmlElement(name = "MetadataFolder", nillable = true)
    protected ObjectRefClass metadataFolder;
    @XmlElement(name = "OutputchannelFolder", nillable = true)
    protected ObjectRefClass outputchannelFolder;
    // quickdocumentFolder holds an ObjectRefClass, not a Quickdocument or a Quickdocuments list.
    // Only the reference is carried here.
    @XmlElement(name = "QuickdocumentFolder", nillable = true)
    protected ObjectRefClass quickdocumentFolder;
    // resourceFolder likewise holds only an ObjectRefClass, not Resource objects.
    @XmlElement(name = "ResourceFolder", nillable = true)
    protected ObjectRefClass resourceFolder;
    @XmlElement(name = "StaticdocumentFolder", nillable = true)
    protected ObjectRefClass staticdocumentFolder;
    @XmlElement(name = "StyleFolder", nillable = true)
    protected ObjectFolder styleFolder;
    @XmlElement(name = "TemplatesFolder", nillable = true)
    protected ObjectFolder templatesFolder;
    @XmlElement(name = "TextblockFolder", nillable = true)
    protected ObjectFolder textblockFolder;
    @XmlElement(name = "ViewFolder", nillable = true)
    protected ObjectFolder viewFolder;

    /**
     * Gets the value of the contentwizardFolder property.
     * 
     * @return
     *     possible object is
     *     {@link ObjectFolder }
     *     
     */
    public ObjectFolder getContentwizardFolder() {
        // Returns null when the element was absent or nil. Callers must check before use.
        return contentwizardFolder;
    }

    /**
     * Sets the value of the contentwizardFolder property.
     * 
     * @param value
     *     allowed object is
     *     {@link ObjectFolder }
     *     
     */
    public void setContentwizardFolder(ObjectFolder value) {
        // Passing null clears the folder, and the next marshal writes it as a nil element.
        this.contentwizardFolder = value;
    }

    /**
     * Gets the value of the corporatebrandFolder property.
     * 
     * @return
     *     possible object is
     *     {@link ObjectRefClass }
     *     
     */
    public ObjectRefClass getCorporatebrandFolder() {
        // Unlike the ObjectFolder getters, this returns an ObjectRefClass. It is null when the
        // element was absent or nil.
        return corporatebrandFolder;
    }

    /**
     * Sets the value of the corporatebrandFolder property.
     * 
     * @param value
     *     allowed object is
     *     {@link ObjectRefClass }
     *     
     */
    public void setCorporatebrandFolder(ObjectRefClass value) {
        // Accepts only an ObjectRefClass, so a folder taken from ProjectInfo cannot be stored
        // here. Passing null clears the field, and it is then written as nil.
        this.corporatebrandFolder = value;
    }

    /**
     * Gets the value of the cultureFolder property.
     * 
     * @return
     *     possible object is
     *     {@link ObjectRefClass }
     *     
     */
    public ObjectRefClass getCultureFolder() {
        return cultureFolder;
    }

    /**
     * Sets the value of the cultureFolder property.
     * 
     * @param value
     *     allowed object is
     *     {@link ObjectRefClass }
     *     
     */
    public void setCultureFolder(ObjectRefClass value) {
        this.cultureFolder = value;
    }

    /**
     * Gets the value of the didFolder property.
     * 
     * @return
     *     possible object is
     *     {@link ObjectFolder }
     *     
     */
    public ObjectFolder getDidFolder() {
        return didFolder;
    }

    /**
     * Sets the value of the didFolder property.
     * 
     * @param value
     *     allowed object is
     *     {@link ObjectFolder }
     *     
     */
    public void setDidFolder(ObjectFolder value) {
        this.didFolder = value;
    }

    /**
     * Gets the value of the documentationFolder property.
     * 
     * @return
     *     possible object is
     *     {@link ObjectFolder }
     *     
     */
    public ObjectFolder getDocumentationFolder() {
        return documentationFolder;
    }

    /**
     * Sets the value of the documentationFolder property.
     * 
     * @param value
     *     allowed object is
     *     {@link ObjectFolder }
     *     
     */
    public void setDocumentationFolder(ObjectFolder value) {
        this.documentationFolder = value;
    }

    /**
     * Gets the value of the documenttemplateFolder property.
     * 
     * @return
     *     possible object is
     *     {@link ObjectRefClass }
     *     
     */
    public ObjectRefClass getDocumenttemplateFolder() {
        return documenttemplateFolder;
    }

    /**
     * Sets the value of the documenttemplateFolder property.
     * 
     * @param value
     *     allowed object is
     *     {@link ObjectRefClass }
     *     
     */
    public void setDocumenttemplateFolder(ObjectRefClass value) {
        this.documenttemplateFolder = value;
    }

    /**
     * Gets the value of the documenttypeFolder property.
     * 
     * @return
     *     possible object is
     *     {@link ObjectRefClass }
     *     
     */
    public ObjectRefClass getDocumenttypeFolder() {
        return documenttypeFolder;
    }

    /**
     * Sets the value of the documenttypeFolder property.
     * 
     * @param value
     *     allowed object is
     *     {@link ObjectRefClass }
     *     
     */
    public void setDocumenttypeFolder(ObjectRefClass value) {
        this.documenttypeFolder = value;
    }

    /**
     * Gets the value of the envelopeFolder property.
     * 
     * @return
     *     possible object is
     *     {@link ObjectRefClass }
     *     
     */
    public ObjectRefClass getEnvelopeFolder() {
        return envelopeFolder;
    }

    /**
     * Sets the value of the envelopeFolder property.
     * 
     * @param value
     *     allowed object is
     *     {@link ObjectRefClass }
     *     
     */
    public void setEnvelopeFolder(ObjectRefClass value) {
        this.envelopeFolder = value;
    }

    /**
     * Gets the value of the fieldsetFolder property.
     * 
     * @return
     *     possible object is
     *     {@link ObjectFolder }
     *     
     */
    public ObjectFolder getFieldsetFolder() {
        return fieldsetFolder;
    }

    /**
     * Sets the value of the fieldsetFolder property.
     * 
     * @param value
     *     allowed object is
     *     {@link ObjectFolder }
     *     
     */
    public void setFieldsetFolder(ObjectFolder value) {
        this.fieldsetFolder = value;
    }

    /**
     * Gets the value of the formFolder property.
     * 
     * @return
     *     possible object is
     *     {@link ObjectFolder }
     *     
     */
    public ObjectFolder getFormFolder() {
        return formFolder;
    }

    /**
     * Sets the value of the formFolder property.
     * 
     * @param value
     *     allowed object is
     *     {@link ObjectFolder }
     *     
     */
    public void setFormFolder(ObjectFolder value) {
        this.formFolder = value;
    }

    /**
     * Gets the value of the includesFolder property.
     * 
     * @return
     *     possible object is
     *     {@link ObjectFolder }
     *     
     */
    public ObjectFolder getIncludesFolder() {
        return includesFolder;
    }

    /**
     * Sets the value of the includesFolder property.
     * 
     * @param value
     *     allowed object is
     *     {@link ObjectFolder }
     *     
     */
    public void setIncludesFolder(ObjectFolder value) {
        this.includesFolder = value;
    }

    /**
     * Gets the value of the letterbookFolder property.
     * 
     * @return
     *     possible object is
     *     {@link ObjectRefClass }
     *     
     */
    public ObjectRefClass getLetterbookFolder() {
        return letterbookFolder;
    }

    /**
     * Sets the value of the letterbookFolder property.
     * 
     * @param value
     *     allowed object is
     *     {@link ObjectRefClass }
     *     
     */
    public void setLetterbookFolder(ObjectRefClass value) {
        this.letterbookFolder = value;
    }

    /**
     * Gets the value of the libraryFolder property.
     * 
     * @return
     *     possible object is
     *     {@link ObjectRefClass }
     *     
     */
    public ObjectRefClass getLibraryFolder() {
        return libraryFolder;
    }

    /**
     * Sets the value of the libraryFolder property.
     * 
     * @param value
     *     allowed object is
     *     {@link ObjectRefClass }
     *     
     */
    public void setLibraryFolder(ObjectRefClass value) {
        this.libraryFolder = value;
    }

    /**
     * Gets the value of the metadataFolder property.
     * 
     * @return
     *     possible object is
     *     {@link ObjectRefClass }
     *     
     */
    public ObjectRefClass getMetadataFolder() {
        return metadataFolder;
    }

    /**
     * Sets the value of the metadataFolder property.
     * 
     * @param value
     *     allowed object is
     *     {@link ObjectRefClass }
     *     
     */
    public void setMetadataFolder(ObjectRefClass value) {
        this.metadataFolder = value;
    }

    /**
     * Gets the value of the outputchannelFolder property.
     * 
     * @return
     *     possible object is
     *     {@link ObjectRefClass }
     *     
     */
    public ObjectRefClass getOutputchannelFolder() {
        return outputchannelFolder;
    }

    /**
     * Sets the value of the outputchannelFolder property.
     * 
     * @param value
     *     allowed object is
     *     {@link ObjectRefClass }
     *     
     */
    public void setOutputchannelFolder(ObjectRefClass value) {
        this.outputchannelFolder = value;
    }

    /**
     * Gets the value of the quickdocumentFolder property.
     * 
     * @return
     *     possible object is
     *     {@link ObjectRefClass }
     *     
     */
    public ObjectRefClass getQuickdocumentFolder() {
        return quickdocumentFolder;
    }

    /**
     * Sets the value of the quickdocumentFolder property.
     * 
     * @param value
     *     allowed object is
     *     {@link ObjectRefClass }
     *     
     */
    public void setQuickdocumentFolder(ObjectRefClass value) {
        this.quickdocumentFolder = value;
    }

    /**
     * Gets the value of the resourceFolder property.
     * 
     * @return
     *     possible object is
     *     {@link ObjectRefClass }
     *     
     */
    public ObjectRefClass getResourceFolder() {
        return resourceFolder;
    }

    /**
     * Sets the value of the resourceFolder property.
     * 
     * @param value
     *     allowed object is
     *     {@link ObjectRefClass }
     *     
     */
    public void setResourceFolder(ObjectRefClass value) {
        this.resourceFolder = value;
    }

    /**
     * Gets the value of the staticdocumentFolder property.
     * 
     * @return
     *     possible object is
     *     {@link ObjectRefClass }
     *     
     */
    public ObjectRefClass getStaticdocumentFolder() {
        return staticdocumentFolder;
    }

    /**
     * Sets the value of the staticdocumentFolder property.
     * 
     * @param value
     *     allowed object is
     *     {@link ObjectRefClass }
     *     
     */
    public void setStaticdocumentFolder(ObjectRefClass value) {
        this.staticdocumentFolder = value;
    }

    /**
     * Gets the value of the styleFolder property.
     * 
     * @return
     *     possible object is
     *     {@link ObjectFolder }
     *     
     */
    public ObjectFolder getStyleFolder() {
        return styleFolder;
    }

    /**
     * Sets the value of the styleFolder property.
     * 
     * @param value
     *     allowed object is
     *     {@link ObjectFolder }
     *     
     */
    public void setStyleFolder(ObjectFolder value) {
        this.styleFolder = value;
    }

    /**
     * Gets the value of the templatesFolder property.
     * 
     * @return
     *     possible object is
     *     {@link ObjectFolder }
     *     
     */
    public ObjectFolder getTemplatesFolder() {
        return templatesFolder;
    }

    /**
     * Sets the value of the templatesFolder property.
     * 
     * @param value
     *     allowed object is
     *     {@link ObjectFolder }
     *     
     */
    public void setTemplatesFolder(ObjectFolder value) {
        this.templatesFolder = value;
    }

    /**
     * Gets the value of the textblockFolder property.
     * 
     * @return
     *     possible object is
     *     {@link ObjectFolder }
     *     
     */
    public ObjectFolder getTextblockFolder() {
        return textblockFolder;
    }

    /**
     * Sets the value of the textblockFolder property.
     * 
     * @param value
     *     allowed object is
     *     {@link ObjectFolder }
     *     
     */
    public void setTextblockFolder(ObjectFolder value) {
        this.textblockFolder = value;
    }

    /**
     * Gets the value of the viewFolder property.
     * 
     * @return
     *     possible object is
     *     {@link ObjectFolder }
     *     
     */
    public ObjectFolder getViewFolder() {
        // Returns null when the element was absent or nil, as every getter here does.
        return viewFolder;
    }

    /**
     * Sets the value of the viewFolder property.
     * 
     * @param value
     *     allowed object is
     *     {@link ObjectFolder }
     *     
     */
    public void setViewFolder(ObjectFolder value) {
        this.viewFolder = value;
    }

}
