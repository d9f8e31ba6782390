package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Tabular version of project information.
 * 
 * <p>Java class for ProjectTab complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ProjectTab">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Includes" type="Includes" minOccurs="0"/>
 *         &lt;element name="InstructionLanguage" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Package" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ProjectContains" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ProjectType" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProjectTab", propOrder = { "includes", "instructionLanguage", "_package", "projectContains", "projectType" })
public class ProjectTab
    implements Serializable
{

    // Fields are bound directly (XmlAccessType.FIELD), so JAXB bypasses the accessors. The
    // serialVersionUID stays at 1, so adding a field keeps older serialized instances loadable,
    // with the new field null.
    private static final long serialVersionUID = 1L;
    @XmlElement(name = "Includes", nillable = true)
    protected Includes includes;
    // These string fields are nillable. A null value is written as an xsi:nil element. An empty
    // string is written as a plain empty element and reads back as an empty string, so the two
    // stay distinct.
    @XmlElement(name = "InstructionLanguage", nillable = true)
    protected String instructionLanguage;
    // package is a Java keyword, so the field is named _package. The XML name stays "Package"
    // through @XmlElement, while propOrder must name the field as "_package".
    @XmlElement(name = "Package", nillable = true)
    protected String _package;
    @XmlElement(name = "ProjectContains", nillable = true)
    protected String projectContains;
    @XmlElement(name = "ProjectType", nillable = true)
    protected String projectType;

    /**
     * Gets the value of the includes property.
     * 
     * @return
     *     possible object is
     *     {@link Includes }
     *     
     */
    public Includes getIncludes() {
        return includes;
    }

    /**
     * Sets the value of the includes property.
     * 
     * @param value
     *     allowed object is
     *     {@link Includes }
     *     
     */
    public void setIncludes(Includes value) {
        this.includes = value;
    }

    /**
     * Gets the value of the instructionLanguage property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getInstructionLanguage() {
        return instructionLanguage;
    }

    /**
     * Sets the value of the instructionLanguage property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setInstructionLanguage(String value) {
        this.instructionLanguage = value;
    }

    /**
     * Gets the value of the package property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPackage() {
        // The public accessor pair is getPackage and setPackage, without the underscore, and both
        // work on _package.
        return _package;
    }

    /**
     * Sets the value of the package property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPackage(String value) {
        this._package = value;
    }

    /**
     * Gets the value of the projectContains property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getProjectContains() {
        return projectContains;
    }

    /**
     * Sets the value of the projectContains property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setProjectContains(String value) {
        this.projectContains = value;
    }

    /**
     * Gets the value of the projectType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getProjectType() {
        return projectType;
    }

    /**
     * Sets the value of the projectType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setProjectType(String value) {
        this.projectType = value;
    }

}
