package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Class used for the Model ObjectRefClass element.
 * <p>
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="ObjectRefClass">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Brandfolder" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Changeset" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Contentwizard" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ContentwizardFolder" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ContentwizardRevision" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Corporatebrand" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="CorporatebrandRevision" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Culture" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="CultureRevision" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="DIDFolder" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Databackbone" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="DatabackboneRevision" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="DocumentationFolder" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Documentationdocument" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="DocumentationdocumentRevision" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Documenttemplate" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="DocumenttemplateRevision" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Documenttype" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="DocumenttypeRevision" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Envelope" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="EnvelopeRevision" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Fieldset" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="FieldsetFolder" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="FieldsetRevision" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Folder" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Form" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="FormFolder" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="FormRevision" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Includedocument" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="IncludedocumentRevision" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Includefolder" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="IncludesFolder" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Letterbook" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="LetterbookRevision" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Library" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="LibraryRevision" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Mastertemplatecode" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="MastertemplatecodeFolder" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="MastertemplatecodeRevision" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Metadata" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="MetadataRevision" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Model" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Outputchannel" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="OutputchannelRevision" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Pagestyle" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="PagestyleRevision" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Project" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Quickdocument" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="QuickdocumentRevision" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Resource" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ResourceRevision" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Role" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Stamp" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Staticdocument" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="StaticdocumentRevision" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="StyleFolder" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Stylesheet" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="StylesheetRevision" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Testdata" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Textblock" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="TextblockFolder" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="TextblockRevision" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="User" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="UserMessage" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="View" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ViewFolder" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ViewRevision" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="VirtualFolder" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ObjectRefClass", propOrder = {"brandfolder", "changeset", "contentwizard", "contentwizardFolder",
        "contentwizardRevision", "corporatebrand", "corporatebrandRevision", "culture", "cultureRevision", "didFolder",
        "databackbone", "databackboneRevision", "documentationFolder", "documentationdocument", "documentationdocumentRevision",
        "documenttemplate", "documenttemplateRevision", "documenttype", "documenttypeRevision", "envelope", "envelopeRevision",
        "fieldset", "fieldsetFolder", "fieldsetRevision", "folder", "form", "formFolder", "formRevision", "includedocument",
        "includedocumentRevision", "includefolder", "includesFolder", "letterbook", "letterbookRevision", "library", "libraryRevision",
        "mastertemplatecode", "mastertemplatecodeFolder", "mastertemplatecodeRevision", "metadata", "metadataRevision", "model",
        "outputchannel", "outputchannelRevision", "pagestyle", "pagestyleRevision", "project", "quickdocument", "quickdocumentRevision",
        "resource", "resourceRevision", "role", "stamp", "staticdocument", "staticdocumentRevision", "styleFolder", "stylesheet",
        "stylesheetRevision", "testdata", "textblock", "textblockFolder", "textblockRevision", "user", "userMessage", "view",
        "viewFolder", "viewRevision", "virtualFolder"})

public class ObjectRefClass implements Serializable {

    // Instances compare by identity, since equals and hashCode are not overridden. Two references
    // holding the same strings are not equal, and a HashSet keeps both.
    private final static long serialVersionUID = 1L;
    // The XML name comes from the annotation, not the field, so this field is written as
    // Brandfolder. Renaming the field also requires renaming its propOrder entry, or creating the
    // JAXB context fails.
    @XmlElement(name = "Brandfolder", nillable = true)
    protected String brandfolder;
    // Every element in this class is nillable, so a null field is written as an element carrying
    // xsi:nil rather than left out. A reference read without Changeset and written back gains an
    // explicit nil Changeset element.
    @XmlElement(name = "Changeset", nillable = true)
    protected String changeset;
    // No setter in this class checks or clears any other field. A reference with several fields
    // set, or with none, marshals exactly as filled.
    @XmlElement(name = "Contentwizard", nillable = true)
    protected String contentwizard;
    @XmlElement(name = "ContentwizardFolder", nillable = true)
    protected String contentwizardFolder;
    // Contentwizard and ContentwizardRevision are independent elements, and neither setter reads
    // or changes the other.
    @XmlElement(name = "ContentwizardRevision", nillable = true)
    protected String contentwizardRevision;
    @XmlElement(name = "Corporatebrand", nillable = true)
    protected String corporatebrand;
    @XmlElement(name = "CorporatebrandRevision", nillable = true)
    protected String corporatebrandRevision;
    // Values are stored as plain strings with no format check. Characters such as & and < are
    // escaped by JAXB on output and restored on input.
    @XmlElement(name = "Culture", nillable = true)
    protected String culture;
    @XmlElement(name = "CultureRevision", nillable = true)
    protected String cultureRevision;
    // The field didFolder maps to the element DIDFolder, and propOrder lists the field name.
    // Element matching is case sensitive, so an incoming DidFolder element is not bound to this
    // field, which then stays null.
    @XmlElement(name = "DIDFolder", nillable = true)
    protected String didFolder;
    @XmlElement(name = "Databackbone", nillable = true)
    protected String databackbone;
    @XmlElement(name = "DatabackboneRevision", nillable = true)
    protected String databackboneRevision;
    // For the same reason, DocumentationFolder precedes Documentationdocument: capital F sorts
    // before lower-case d. The two names also differ only in that letter's case, so the annotation
    // must keep the exact spelling to match incoming elements.
    @XmlElement(name = "DocumentationFolder", nillable = true)
    protected String documentationFolder;
    @XmlElement(name = "Documentationdocument", nillable = true)
    protected String documentationdocument;
    @XmlElement(name = "DocumentationdocumentRevision", nillable = true)
    protected String documentationdocumentRevision;
    @XmlElement(name = "Documenttemplate", nillable = true)
    protected String documenttemplate;
    @XmlElement(name = "DocumenttemplateRevision", nillable = true)
    protected String documenttemplateRevision;
    @XmlElement(name = "Documenttype", nillable = true)
    protected String documenttype;
    @XmlElement(name = "DocumenttypeRevision", nillable = true)
    protected String documenttypeRevision;
    @XmlElement(name = "Envelope", nillable = true)
    protected String envelope;
    @XmlElement(name = "EnvelopeRevision", nillable = true)
    protected String envelopeRevision;
    @XmlElement(name = "Fieldset", nillable = true)
    protected String fieldset;
    @XmlElement(name = "FieldsetFolder", nillable = true)
    protected String fieldsetFolder;
    @XmlElement(name = "FieldsetRevision", nillable = true)
    protected String fieldsetRevision;
    // Folder is a separate element from the typed folder elements such as FormFolder and
    // ViewFolder; setting it leaves them untouched.
    @XmlElement(name = "Folder", nillable = true)
    protected String folder;
    @XmlElement(name = "Form", nillable = true)
    protected String form;
    @XmlElement(name = "FormFolder", nillable = true)
    protected String formFolder;
    @XmlElement(name = "FormRevision", nillable = true)
    protected String formRevision;
    @XmlElement(name = "Includedocument", nillable = true)
    protected String includedocument;
    @XmlElement(name = "IncludedocumentRevision", nillable = true)
    protected String includedocumentRevision;
    // Includefolder and IncludesFolder, on the next field, are two distinct elements whose names
    // differ by one letter and by case. A value passed to the wrong setter goes out under the
    // wrong element.
    @XmlElement(name = "Includefolder", nillable = true)
    protected String includefolder;
    // This follows Includefolder in the sequence, since lower-case f precedes s; keep that order
    // if entries are rearranged.
    @XmlElement(name = "IncludesFolder", nillable = true)
    protected String includesFolder;
    @XmlElement(name = "Letterbook", nillable = true)
    protected String letterbook;
    @XmlElement(name = "LetterbookRevision", nillable = true)
    protected String letterbookRevision;
    @XmlElement(name = "Library", nillable = true)
    protected String library;
    @XmlElement(name = "LibraryRevision", nillable = true)
    protected String libraryRevision;
    @XmlElement(name = "Mastertemplatecode", nillable = true)
    protected String mastertemplatecode;
    @XmlElement(name = "MastertemplatecodeFolder", nillable = true)
    protected String mastertemplatecodeFolder;
    @XmlElement(name = "MastertemplatecodeRevision", nillable = true)
    protected String mastertemplatecodeRevision;
    @XmlElement(name = "Metadata", nillable = true)
    protected String metadata;
    @XmlElement(name = "MetadataRevision", nillable = true)
    protected String metadataRevision;
    // Model, like Changeset, Project, Role, Stamp, Testdata and User, has no matching Revision
    // element in this class.
    @XmlElement(name = "Model", nillable = true)
    protected String model;
    @XmlElement(name = "Outputchannel", nillable = true)
    protected String outputchannel;
    @XmlElement(name = "OutputchannelRevision", nillable = true)
    protected String outputchannelRevision;
    @XmlElement(name = "Pagestyle", nillable = true)
    protected String pagestyle;
    @XmlElement(name = "PagestyleRevision", nillable = true)
    protected String pagestyleRevision;
    @XmlElement(name = "Project", nillable = true)
    protected String project;
    @XmlElement(name = "Quickdocument", nillable = true)
    protected String quickdocument;
    @XmlElement(name = "QuickdocumentRevision", nillable = true)
    protected String quickdocumentRevision;
    @XmlElement(name = "Resource", nillable = true)
    protected String resource;
    @XmlElement(name = "ResourceRevision", nillable = true)
    protected String resourceRevision;
    @XmlElement(name = "Role", nillable = true)
    protected String role;
    @XmlElement(name = "Stamp", nillable = true)
    protected String stamp;
    @XmlElement(name = "Staticdocument", nillable = true)
    protected String staticdocument;
    @XmlElement(name = "StaticdocumentRevision", nillable = true)
    protected String staticdocumentRevision;
    // StyleFolder precedes Stylesheet in both propOrder and the schema sequence, because capital F
    // sorts before lower-case s.
    @XmlElement(name = "StyleFolder", nillable = true)
    protected String styleFolder;
    @XmlElement(name = "Stylesheet", nillable = true)
    protected String stylesheet;
    @XmlElement(name = "StylesheetRevision", nillable = true)
    protected String stylesheetRevision;
    @XmlElement(name = "Testdata", nillable = true)
    protected String testdata;
    @XmlElement(name = "Textblock", nillable = true)
    protected String textblock;
    @XmlElement(name = "TextblockFolder", nillable = true)
    protected String textblockFolder;
    @XmlElement(name = "TextblockRevision", nillable = true)
    protected String textblockRevision;
    @XmlElement(name = "User", nillable = true)
    protected String user;
    // UserMessage is a separate element from User, and the two map to independent fields.
    @XmlElement(name = "UserMessage", nillable = true)
    protected String userMessage;
    @XmlElement(name = "View", nillable = true)
    protected String view;
    @XmlElement(name = "ViewFolder", nillable = true)
    protected String viewFolder;
    @XmlElement(name = "ViewRevision", nillable = true)
    protected String viewRevision;
    // This is the last entry of propOrder. A new element needs both a field and a propOrder entry
    // at its sequence position. A mapped field left out of propOrder, or a propOrder name with no
    // field, makes building the JAXB context fail.
    @XmlElement(name = "VirtualFolder", nillable = true)
    protected String virtualFolder;

    /**
     * Gets the value of the brandfolder property.
     *
     * @return possible object is {@link String }
     */
    public String getBrandfolder() {
        // Returns null both when Brandfolder was absent and when it arrived as xsi:nil; the two
        // cases cannot be told apart after unmarshalling.
        return brandfolder;
    }

    /**
     * Sets the value of the brandfolder property.
     *
     * @param value allowed object is {@link String }
     */
    public void setBrandfolder(String value) {
        // An empty string is written as an empty Brandfolder element and reads back as an empty
        // string, not null. Only null produces the nil form.
        this.brandfolder = value;
    }

    /**
     * Gets the value of the changeset property.
     *
     * @return possible object is {@link String }
     */
    public String getChangeset() {
        // Nothing here is synchronized. When an instance is shared between threads, outside
        // locking is needed for a write on one thread to be seen by a reader on another.
        return changeset;
    }

    /**
     * Sets the value of the changeset property.
     *
     * @param value allowed object is {@link String }
     */
    public void setChangeset(String value) {
        // Leading and trailing spaces are kept, since xs:string values are not trimmed on output
        // or input.
        this.changeset = value;
    }

    /**
     * Gets the value of the contentwizard property.
     *
     * @return possible object is {@link String }
     */
    public String getContentwizard() {
        return contentwizard;
    }

    /**
     * Sets the value of the contentwizard property.
     *
     * @param value allowed object is {@link String }
     */
    public void setContentwizard(String value) {
        // Same-package code and subclasses can also assign the protected field directly, bypassing
        // this setter. Because the setter holds no logic, the result is the same.
        this.contentwizard = value;
    }

    /**
     * Gets the value of the contentwizardFolder property.
     *
     * @return possible object is {@link String }
     */
    public String getContentwizardFolder() {
        return contentwizardFolder;
    }

    /**
     * Sets the value of the contentwizardFolder property.
     *
     * @param value allowed object is {@link String }
     */
    public void setContentwizardFolder(String value) {
        this.contentwizardFolder = value;
    }

    /**
     * Gets the value of the contentwizardRevision property.
     *
     * @return possible object is {@link String }
     */
    public String getContentwizardRevision() {
        return contentwizardRevision;
    }

    /**
     * Sets the value of the contentwizardRevision property.
     *
     * @param value allowed object is {@link String }
     */
    public void setContentwizardRevision(String value) {
        // Passing null clears the value, but the element is still written, as nil.
        this.contentwizardRevision = value;
    }

    /**
     * Gets the value of the corporatebrand property.
     *
     * @return possible object is {@link String }
     */
    public String getCorporatebrand() {
        return corporatebrand;
    }

    /**
     * Sets the value of the corporatebrand property.
     *
     * @param value allowed object is {@link String }
     */
    public void setCorporatebrand(String value) {
        this.corporatebrand = value;
    }

    /**
     * Gets the value of the corporatebrandRevision property.
     *
     * @return possible object is {@link String }
     */
    public String getCorporatebrandRevision() {
        return corporatebrandRevision;
    }

    /**
     * Sets the value of the corporatebrandRevision property.
     *
     * @param value allowed object is {@link String }
     */
    public void setCorporatebrandRevision(String value) {
        this.corporatebrandRevision = value;
    }

    /**
     * Gets the value of the culture property.
     *
     * @return possible object is {@link String }
     */
    public String getCulture() {
        return culture;
    }

    /**
     * Sets the value of the culture property.
     *
     * @param value allowed object is {@link String }
     */
    public void setCulture(String value) {
        this.culture = value;
    }

    /**
     * Gets the value of the cultureRevision property.
     *
     * @return possible object is {@link String }
     */
    public String getCultureRevision() {
        return cultureRevision;
    }

    /**
     * Sets the value of the cultureRevision property.
     *
     * @param value allowed object is {@link String }
     */
    public void setCultureRevision(String value) {
        this.cultureRevision = value;
    }

    /**
     * Gets the value of the didFolder property.
     *
     * @return possible object is {@link String }
     */
    public String getDIDFolder() {
        // This getter follows the element spelling rather than getDidFolder. JAXB binds the field
        // directly and ignores this name. java.beans.Introspector keeps a name whose first two
        // letters are capitals, so bean tools see a property called DIDFolder, not didFolder.
        return didFolder;
    }

    /**
     * Sets the value of the didFolder property.
     *
     * @param value allowed object is {@link String }
     */
    public void setDIDFolder(String value) {
        // Code that sets properties by name through bean introspection must use DIDFolder; a
        // property named didFolder finds no setter.
        this.didFolder = value;
    }

    /**
     * Gets the value of the databackbone property.
     *
     * @return possible object is {@link String }
     */
    public String getDatabackbone() {
        return databackbone;
    }

    /**
     * Sets the value of the databackbone property.
     *
     * @param value allowed object is {@link String }
     */
    public void setDatabackbone(String value) {
        this.databackbone = value;
    }

    /**
     * Gets the value of the databackboneRevision property.
     *
     * @return possible object is {@link String }
     */
    public String getDatabackboneRevision() {
        return databackboneRevision;
    }

    /**
     * Sets the value of the databackboneRevision property.
     *
     * @param value allowed object is {@link String }
     */
    public void setDatabackboneRevision(String value) {
        this.databackboneRevision = value;
    }

    /**
     * Gets the value of the documentationFolder property.
     *
     * @return possible object is {@link String }
     */
    public String getDocumentationFolder() {
        return documentationFolder;
    }

    /**
     * Sets the value of the documentationFolder property.
     *
     * @param value allowed object is {@link String }
     */
    public void setDocumentationFolder(String value) {
        this.documentationFolder = value;
    }

    /**
     * Gets the value of the documentationdocument property.
     *
     * @return possible object is {@link String }
     */
    public String getDocumentationdocument() {
        return documentationdocument;
    }

    /**
     * Sets the value of the documentationdocument property.
     *
     * @param value allowed object is {@link String }
     */
    public void setDocumentationdocument(String value) {
        this.documentationdocument = value;
    }

    /**
     * Gets the value of the documentationdocumentRevision property.
     *
     * @return possible object is {@link String }
     */
    public String getDocumentationdocumentRevision() {
        return documentationdocumentRevision;
    }

    /**
     * Sets the value of the documentationdocumentRevision property.
     *
     * @param value allowed object is {@link String }
     */
    public void setDocumentationdocumentRevision(String value) {
        this.documentationdocumentRevision = value;
    }

    /**
     * Gets the value of the documenttemplate property.
     *
     * @return possible object is {@link String }
     */
    public String getDocumenttemplate() {
        return documenttemplate;
    }

    /**
     * Sets the value of the documenttemplate property.
     *
     * @param value allowed object is {@link String }
     */
    public void setDocumenttemplate(String value) {
        this.documenttemplate = value;
    }

    /**
     * Gets the value of the documenttemplateRevision property.
     *
     * @return possible object is {@link String }
     */
    public String getDocumenttemplateRevision() {
        return documenttemplateRevision;
    }

    /**
     * Sets the value of the documenttemplateRevision property.
     *
     * @param value allowed object is {@link String }
     */
    public void setDocumenttemplateRevision(String value) {
        this.documenttemplateRevision = value;
    }

    /**
     * Gets the value of the documenttype property.
     *
     * @return possible object is {@link String }
     */
    public String getDocumenttype() {
        return documenttype;
    }

    /**
     * Sets the value of the documenttype property.
     *
     * @param value allowed object is {@link String }
     */
    public void setDocumenttype(String value) {
        this.documenttype = value;
    }

    /**
     * Gets the value of the documenttypeRevision property.
     *
     * @return possible object is {@link String }
     */
    public String getDocumenttypeRevision() {
        return documenttypeRevision;
    }

    /**
     * Sets the value of the documenttypeRevision property.
     *
     * @param value allowed object is {@link String }
     */
    public void setDocumenttypeRevision(String value) {
        this.documenttypeRevision = value;
    }

    /**
     * Gets the value of the envelope property.
     *
     * @return possible object is {@link String }
     */
    public String getEnvelope() {
        return envelope;
    }

    /**
     * Sets the value of the envelope property.
     *
     * @param value allowed object is {@link String }
     */
    public void setEnvelope(String value) {
        this.envelope = value;
    }

    /**
     * Gets the value of the envelopeRevision property.
     *
     * @return possible object is {@link String }
     */
    public String getEnvelopeRevision() {
        return envelopeRevision;
    }

    /**
     * Sets the value of the envelopeRevision property.
     *
     * @param value allowed object is {@link String }
     */
    public void setEnvelopeRevision(String value) {
        this.envelopeRevision = value;
    }

    /**
     * Gets the value of the fieldset property.
     *
     * @return possible object is {@link String }
     */
    public String getFieldset() {
        return fieldset;
    }

    /**
     * Sets the value of the fieldset property.
     *
     * @param value allowed object is {@link String }
     */
    public void setFieldset(String value) {
        this.fieldset = value;
    }

    /**
     * Gets the value of the fieldsetFolder property.
     *
     * @return possible object is {@link String }
     */
    public String getFieldsetFolder() {
        return fieldsetFolder;
    }

    /**
     * Sets the value of the fieldsetFolder property.
     *
     * @param value allowed object is {@link String }
     */
    public void setFieldsetFolder(String value) {
        this.fieldsetFolder = value;
    }

    /**
     * Gets the value of the fieldsetRevision property.
     *
     * @return possible object is {@link String }
     */
    public String getFieldsetRevision() {
        return fieldsetRevision;
    }

    /**
     * Sets the value of the fieldsetRevision property.
     *
     * @param value allowed object is {@link String }
     */
    public void setFieldsetRevision(String value) {
        this.fieldsetRevision = value;
    }

    /**
     * Gets the value of the folder property.
     *
     * @return possible object is {@link String }
     */
    public String getFolder() {
        return folder;
    }

    /**
     * Sets the value of the folder property.
     *
     * @param value allowed object is {@link String }
     */
    public void setFolder(String value) {
        this.folder = value;
    }

    /**
     * Gets the value of the form property.
     *
     * @return possible object is {@link String }
     */
    public String getForm() {
        return form;
    }

    /**
     * Sets the value of the form property.
     *
     * @param value allowed object is {@link String }
     */
    public void setForm(String value) {
        this.form = value;
    }

    /**
     * Gets the value of the formFolder property.
     *
     * @return possible object is {@link String }
     */
    public String getFormFolder() {
        return formFolder;
    }

    /**
     * Sets the value of the formFolder property.
     *
     * @param value allowed object is {@link String }
     */
    public void setFormFolder(String value) {
        this.formFolder = value;
    }

    /**
     * Gets the value of the formRevision property.
     *
     * @return possible object is {@link String }
     */
    public String getFormRevision() {
        return formRevision;
    }

    /**
     * Sets the value of the formRevision property.
     *
     * @param value allowed object is {@link String }
     */
    public void setFormRevision(String value) {
        this.formRevision = value;
    }

    /**
     * Gets the value of the includedocument property.
     *
     * @return possible object is {@link String }
     */
    public String getIncludedocument() {
        return includedocument;
    }

    /**
     * Sets the value of the includedocument property.
     *
     * @param value allowed object is {@link String }
     */
    public void setIncludedocument(String value) {
        this.includedocument = value;
    }

    /**
     * Gets the value of the includedocumentRevision property.
     *
     * @return possible object is {@link String }
     */
    public String getIncludedocumentRevision() {
        return includedocumentRevision;
    }

    /**
     * Sets the value of the includedocumentRevision property.
     *
     * @param value allowed object is {@link String }
     */
    public void setIncludedocumentRevision(String value) {
        this.includedocumentRevision = value;
    }

    /**
     * Gets the value of the includefolder property.
     *
     * @return possible object is {@link String }
     */
    public String getIncludefolder() {
        // This reads only the Includefolder element; a value sent as IncludesFolder is returned by
        // getIncludesFolder instead.
        return includefolder;
    }

    /**
     * Sets the value of the includefolder property.
     *
     * @param value allowed object is {@link String }
     */
    public void setIncludefolder(String value) {
        this.includefolder = value;
    }

    /**
     * Gets the value of the includesFolder property.
     *
     * @return possible object is {@link String }
     */
    public String getIncludesFolder() {
        return includesFolder;
    }

    /**
     * Sets the value of the includesFolder property.
     *
     * @param value allowed object is {@link String }
     */
    public void setIncludesFolder(String value) {
        this.includesFolder = value;
    }

    /**
     * Gets the value of the letterbook property.
     *
     * @return possible object is {@link String }
     */
    public String getLetterbook() {
        return letterbook;
    }

    /**
     * Sets the value of the letterbook property.
     *
     * @param value allowed object is {@link String }
     */
    public void setLetterbook(String value) {
        this.letterbook = value;
    }

    /**
     * Gets the value of the letterbookRevision property.
     *
     * @return possible object is {@link String }
     */
    public String getLetterbookRevision() {
        return letterbookRevision;
    }

    /**
     * Sets the value of the letterbookRevision property.
     *
     * @param value allowed object is {@link String }
     */
    public void setLetterbookRevision(String value) {
        this.letterbookRevision = value;
    }

    /**
     * Gets the value of the library property.
     *
     * @return possible object is {@link String }
     */
    public String getLibrary() {
        return library;
    }

    /**
     * Sets the value of the library property.
     *
     * @param value allowed object is {@link String }
     */
    public void setLibrary(String value) {
        this.library = value;
    }

    /**
     * Gets the value of the libraryRevision property.
     *
     * @return possible object is {@link String }
     */
    public String getLibraryRevision() {
        return libraryRevision;
    }

    /**
     * Sets the value of the libraryRevision property.
     *
     * @param value allowed object is {@link String }
     */
    public void setLibraryRevision(String value) {
        this.libraryRevision = value;
    }

    /**
     * Gets the value of the mastertemplatecode property.
     *
     * @return possible object is {@link String }
     */
    public String getMastertemplatecode() {
        return mastertemplatecode;
    }

    /**
     * Sets the value of the mastertemplatecode property.
     *
     * @param value allowed object is {@link String }
     */
    public void setMastertemplatecode(String value) {
        this.mastertemplatecode = value;
    }

    /**
     * Gets the value of the mastertemplatecodeFolder property.
     *
     * @return possible object is {@link String }
     */
    public String getMastertemplatecodeFolder() {
        return mastertemplatecodeFolder;
    }

    /**
     * Sets the value of the mastertemplatecodeFolder property.
     *
     * @param value allowed object is {@link String }
     */
    public void setMastertemplatecodeFolder(String value) {
        this.mastertemplatecodeFolder = value;
    }

    /**
     * Gets the value of the mastertemplatecodeRevision property.
     *
     * @return possible object is {@link String }
     */
    public String getMastertemplatecodeRevision() {
        return mastertemplatecodeRevision;
    }

    /**
     * Sets the value of the mastertemplatecodeRevision property.
     *
     * @param value allowed object is {@link String }
     */
    public void setMastertemplatecodeRevision(String value) {
        this.mastertemplatecodeRevision = value;
    }

    /**
     * Gets the value of the metadata property.
     *
     * @return possible object is {@link String }
     */
    public String getMetadata() {
        return metadata;
    }

    /**
     * Sets the value of the metadata property.
     *
     * @param value allowed object is {@link String }
     */
    public void setMetadata(String value) {
        this.metadata = value;
    }

    /**
     * Gets the value of the metadataRevision property.
     *
     * @return possible object is {@link String }
     */
    public String getMetadataRevision() {
        return metadataRevision;
    }

    /**
     * Sets the value of the metadataRevision property.
     *
     * @param value allowed object is {@link String }
     */
    public void setMetadataRevision(String value) {
        this.metadataRevision = value;
    }

    /**
     * Gets the value of the model property.
     *
     * @return possible object is {@link String }
     */
    public String getModel() {
        return model;
    }

    /**
     * Sets the value of the model property.
     *
     * @param value allowed object is {@link String }
     */
    public void setModel(String value) {
        this.model = value;
    }

    /**
     * Gets the value of the outputchannel property.
     *
     * @return possible object is {@link String }
     */
    public String getOutputchannel() {
        return outputchannel;
    }

    /**
     * Sets the value of the outputchannel property.
     *
     * @param value allowed object is {@link String }
     */
    public void setOutputchannel(String value) {
        this.outputchannel = value;
    }

    /**
     * Gets the value of the outputchannelRevision property.
     *
     * @return possible object is {@link String }
     */
    public String getOutputchannelRevision() {
        return outputchannelRevision;
    }

    /**
     * Sets the value of the outputchannelRevision property.
     *
     * @param value allowed object is {@link String }
     */
    public void setOutputchannelRevision(String value) {
        this.outputchannelRevision = value;
    }

    /**
     * Gets the value of the pagestyle property.
     *
     * @return possible object is {@link String }
     */
    public String getPagestyle() {
        return pagestyle;
    }

    /**
     * Sets the value of the pagestyle property.
     *
     * @param value allowed object is {@link String }
     */
    public void setPagestyle(String value) {
        this.pagestyle = value;
    }

    /**
     * Gets the value of the pagestyleRevision property.
     *
     * @return possible object is {@link String }
     */
    public String getPagestyleRevision() {
        return pagestyleRevision;
    }

    /**
     * Sets the value of the pagestyleRevision property.
     *
     * @param value allowed object is {@link String }
     */
    public void setPagestyleRevision(String value) {
        this.pagestyleRevision = value;
    }

    /**
     * Gets the value of the project property.
     *
     * @return possible object is {@link String }
     */
    public String getProject() {
        return project;
    }

    /**
     * Sets the value of the project property.
     *
     * @param value allowed object is {@link String }
     */
    public void setProject(String value) {
        this.project = value;
    }

    /**
     * Gets the value of the quickdocument property.
     *
     * @return possible object is {@link String }
     */
    public String getQuickdocument() {
        return quickdocument;
    }

    /**
     * Sets the value of the quickdocument property.
     *
     * @param value allowed object is {@link String }
     */
    public void setQuickdocument(String value) {
        this.quickdocument = value;
    }

    /**
     * Gets the value of the quickdocumentRevision property.
     *
     * @return possible object is {@link String }
     */
    public String getQuickdocumentRevision() {
        return quickdocumentRevision;
    }

    /**
     * Sets the value of the quickdocumentRevision property.
     *
     * @param value allowed object is {@link String }
     */
    public void setQuickdocumentRevision(String value) {
        this.quickdocumentRevision = value;
    }

    /**
     * Gets the value of the resource property.
     *
     * @return possible object is {@link String }
     */
    public String getResource() {
        return resource;
    }

    /**
     * Sets the value of the resource property.
     *
     * @param value allowed object is {@link String }
     */
    public void setResource(String value) {
        this.resource = value;
    }

    /**
     * Gets the value of the resourceRevision property.
     *
     * @return possible object is {@link String }
     */
    public String getResourceRevision() {
        return resourceRevision;
    }

    /**
     * Sets the value of the resourceRevision property.
     *
     * @param value allowed object is {@link String }
     */
    public void setResourceRevision(String value) {
        this.resourceRevision = value;
    }

    /**
     * Gets the value of the role property.
     *
     * @return possible object is {@link String }
     */
    public String getRole() {
        return role;
    }

    /**
     * Sets the value of the role property.
     *
     * @param value allowed object is {@link String }
     */
    public void setRole(String value) {
        this.role = value;
    }

    /**
     * Gets the value of the stamp property.
     *
     * @return possible object is {@link String }
     */
    public String getStamp() {
        return stamp;
    }

    /**
     * Sets the value of the stamp property.
     *
     * @param value allowed object is {@link String }
     */
    public void setStamp(String value) {
        this.stamp = value;
    }

    /**
     * Gets the value of the staticdocument property.
     *
     * @return possible object is {@link String }
     */
    public String getStaticdocument() {
        return staticdocument;
    }

    /**
     * Sets the value of the staticdocument property.
     *
     * @param value allowed object is {@link String }
     */
    public void setStaticdocument(String value) {
        this.staticdocument = value;
    }

    /**
     * Gets the value of the staticdocumentRevision property.
     *
     * @return possible object is {@link String }
     */
    public String getStaticdocumentRevision() {
        return staticdocumentRevision;
    }

    /**
     * Sets the value of the staticdocumentRevision property.
     *
     * @param value allowed object is {@link String }
     */
    public void setStaticdocumentRevision(String value) {
        this.staticdocumentRevision = value;
    }

    /**
     * Gets the value of the styleFolder property.
     *
     * @return possible object is {@link String }
     */
    public String getStyleFolder() {
        return styleFolder;
    }

    /**
     * Sets the value of the styleFolder property.
     *
     * @param value allowed object is {@link String }
     */
    public void setStyleFolder(String value) {
        this.styleFolder = value;
    }

    /**
     * Gets the value of the stylesheet property.
     *
     * @return possible object is {@link String }
     */
    public String getStylesheet() {
        return stylesheet;
    }

    /**
     * Sets the value of the stylesheet property.
     *
     * @param value allowed object is {@link String }
     */
    public void setStylesheet(String value) {
        this.stylesheet = value;
    }

    /**
     * Gets the value of the stylesheetRevision property.
     *
     * @return possible object is {@link String }
     */
    public String getStylesheetRevision() {
        return stylesheetRevision;
    }

    /**
     * Sets the value of the stylesheetRevision property.
     *
     * @param value allowed object is {@link String }
     */
    public void setStylesheetRevision(String value) {
        this.stylesheetRevision = value;
    }

    /**
     * Gets the value of the testdata property.
     *
     * @return possible object is {@link String }
     */
    public String getTestdata() {
        return testdata;
    }

    /**
     * Sets the value of the testdata property.
     *
     * @param value allowed object is {@link String }
     */
    public void setTestdata(String value) {
        this.testdata = value;
    }

    /**
     * Gets the value of the textblock property.
     *
     * @return possible object is {@link String }
     */
    public String getTextblock() {
        return textblock;
    }

    /**
     * Sets the value of the textblock property.
     *
     * @param value allowed object is {@link String }
     */
    public void setTextblock(String value) {
        this.textblock = value;
    }

    /**
     * Gets the value of the textblockFolder property.
     *
     * @return possible object is {@link String }
     */
    public String getTextblockFolder() {
        return textblockFolder;
    }

    /**
     * Sets the value of the textblockFolder property.
     *
     * @param value allowed object is {@link String }
     */
    public void setTextblockFolder(String value) {
        this.textblockFolder = value;
    }

    /**
     * Gets the value of the textblockRevision property.
     *
     * @return possible object is {@link String }
     */
    public String getTextblockRevision() {
        return textblockRevision;
    }

    /**
     * Sets the value of the textblockRevision property.
     *
     * @param value allowed object is {@link String }
     */
    public void setTextblockRevision(String value) {
        this.textblockRevision = value;
    }

    /**
     * Gets the value of the user property.
     *
     * @return possible object is {@link String }
     */
    public String getUser() {
        return user;
    }

    /**
     * Sets the value of the user property.
     *
     * @param value allowed object is {@link String }
     */
    public void setUser(String value) {
        this.user = value;
    }

    /**
     * Gets the value of the userMessage property.
     *
     * @return possible object is {@link String }
     */
    public String getUserMessage() {
        return userMessage;
    }

    /**
     * Sets the value of the userMessage property.
     *
     * @param value allowed object is {@link String }
     */
    public void setUserMessage(String value) {
        this.userMessage = value;
    }

    /**
     * Gets the value of the view property.
     *
     * @return possible object is {@link String }
     */
    public String getView() {
        return view;
    }

    /**
     * Sets the value of the view property.
     *
     * @param value allowed object is {@link String }
     */
    public void setView(String value) {
        this.view = value;
    }

    /**
     * Gets the value of the viewFolder property.
     *
     * @return possible object is {@link String }
     */
    public String getViewFolder() {
        return viewFolder;
    }

    /**
     * Sets the value of the viewFolder property.
     *
     * @param value allowed object is {@link String }
     */
    public void setViewFolder(String value) {
        this.viewFolder = value;
    }

    /**
     * Gets the value of the viewRevision property.
     *
     * @return possible object is {@link String }
     */
    public String getViewRevision() {
        return viewRevision;
    }

    /**
     * Sets the value of the viewRevision property.
     *
     * @param value allowed object is {@link String }
     */
    public void setViewRevision(String value) {
        this.viewRevision = value;
    }

    /**
     * Gets the value of the virtualFolder property.
     *
     * @return possible object is {@link String }
     */
    public String getVirtualFolder() {
        return virtualFolder;
    }

    /**
     * Sets the value of the virtualFolder property.
     *
     * @param value allowed object is {@link String }
     */
    public void setVirtualFolder(String value) {
        this.virtualFolder = value;
    }

}
