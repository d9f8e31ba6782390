package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * 					Here you can find the given type of folder for special purpose or other replacement object types (e.g. environment forms).
 * 
 *             
 * <p>Java class for ProjectInfo complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ProjectInfo">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ContentwizardFolder" type="ObjectFolder" minOccurs="0"/>
 *         &lt;element name="DidFolder" type="ObjectFolder" minOccurs="0"/>
 *         &lt;element name="DocumentationFolder" type="ObjectFolder" minOccurs="0"/>
 *         &lt;element name="FieldsetFolder" type="ObjectFolder" minOccurs="0"/>
 *         &lt;element name="FormFolder" type="ObjectFolder" minOccurs="0"/>
 *         &lt;element name="IncludesFolder" type="ObjectFolder" minOccurs="0"/>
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
@XmlType(name = "ProjectInfo", propOrder = { "contentwizardFolder", "didFolder", "documentationFolder", "fieldsetFolder", "formFolder", "includesFolder", "styleFolder", "templatesFolder", "textblockFolder", "viewFolder" })
public class ProjectInfo
    implements Serializable
{

    // Fields are bound directly (XmlAccessType.FIELD), so JAXB reads and writes them without
    // calling the getters and setters, which serve only Java callers. The serialVersionUID stays
    // at 1, so an instance serialized before a field was added still deserializes, with the new
    // field left null.
    private static final long serialVersionUID = 1L;
    // Each name in propOrder must match a field name in this class, and that list fixes the order
    // of the elements in the XML. Renaming a field without changing propOrder makes JAXB reject
    // the class when the context is built.
    @XmlElement(name = "ContentwizardFolder", nillable = true)
    protected ObjectFolder contentwizardFolder;
    // With nillable = true, a null field is written as an empty element marked xsi:nil rather than
    // left out. A nil element read back gives null. The schema marks every folder minOccurs 0, so
    // any of them may be null.
    @XmlElement(name = "DidFolder", nillable = true)
    protected ObjectFolder didFolder;
    // All ten folders here use ObjectFolder. ProjectInfo2 has the same ten names with the same
    // type, so values can be copied between the two classes field by field.
    @XmlElement(name = "DocumentationFolder", nillable = true)
    protected ObjectFolder documentationFolder;
    @XmlElement(name = "FieldsetFolder", nillable = true)
    protected ObjectFolder fieldsetFolder;
    @XmlElement(name = "FormFolder", nillable = true)
    protected ObjectFolder formFolder;
    @XmlElement(name = "IncludesFolder", nillable = true)
    protected ObjectFolder includesFolder;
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
        // Returns null when the element was absent or nil, so callers must check before use.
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
