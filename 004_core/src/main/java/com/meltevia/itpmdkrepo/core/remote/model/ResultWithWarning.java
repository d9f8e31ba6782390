package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binds each XML element directly to the field below it because access is FIELD. The getters
 * and setters play no part in marshalling, so any logic added to them is skipped when XML is read
 * or written. propOrder uses field names, not element names, and has to list every mapped field.
 * Renaming, adding or removing a field without updating this list makes JAXB reject the class when
 * the context is built. The list is sorted by field name with uppercase before lowercase, so
 * documentationFolder comes before documentationdocument. Elements are written in this order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResultWithWarning", propOrder = {
        "brandfolder",
        "changeset",
        "contentwizard",
        "contentwizardFolder",
        "corporatebrand",
        "culture",
        "documentationFolder",
        "documentationdocument",
        "documenttemplate",
        "documenttype",
        "envelope",
        "fieldset",
        "fieldsetFolder",
        "form",
        "formFolder",
        "includedocument",
        "includefolder",
        "letterbook",
        "library",
        "mastertemplatecode",
        "mastertemplatecodeFolder",
        "metadata",
        "outputchannel",
        "pagestyle",
        "project",
        "quickdocument",
        "resource",
        "stamp",
        "staticdocument",
        "stylesheet",
        "testdata",
        "textblock",
        "textblockFolder",
        "user",
        "view",
        "viewFolder",
        "warning"
})
public class ResultWithWarning
        implements Serializable {

    // This stays fixed at 1 instead of being computed from the class shape. Serialized instances
    // therefore still read after fields are added or removed. Fields missing from the stream stay
    // null, and unknown ones are skipped.
    private static final long serialVersionUID = 1L;
    // Every slot in this class is nillable. A null field is written as an element marked
    // xsi:nil="true" rather than being left out, so all 37 elements appear in every marshalled
    // result. Nothing in the class limits how many slots are set at once. Element names start with
    // a capital letter but field names do not, and only the field name belongs in propOrder.
    @XmlElement(name = "Brandfolder", nillable = true)
    protected Brandfolder brandfolder;
    @XmlElement(name = "Changeset", nillable = true)
    protected Changeset changeset;
    @XmlElement(name = "Contentwizard", nillable = true)
    protected Contentwizard contentwizard;
    @XmlElement(name = "ContentwizardFolder", nillable = true)
    protected ContentwizardFolder contentwizardFolder;
    @XmlElement(name = "Corporatebrand", nillable = true)
    protected Corporatebrand corporatebrand;
    @XmlElement(name = "Culture", nillable = true)
    protected Culture culture;
    @XmlElement(name = "DocumentationFolder", nillable = true)
    protected DocumentationFolder documentationFolder;
    @XmlElement(name = "Documentationdocument", nillable = true)
    protected Documentationdocument documentationdocument;
    @XmlElement(name = "Documenttemplate", nillable = true)
    protected Documenttemplate documenttemplate;
    @XmlElement(name = "Documenttype", nillable = true)
    protected Documenttype documenttype;
    @XmlElement(name = "Envelope", nillable = true)
    protected Envelope envelope;
    @XmlElement(name = "Fieldset", nillable = true)
    protected Fieldset fieldset;
    @XmlElement(name = "FieldsetFolder", nillable = true)
    protected FieldsetFolder fieldsetFolder;
    @XmlElement(name = "Form", nillable = true)
    protected Form form;
    @XmlElement(name = "FormFolder", nillable = true)
    protected FormFolder formFolder;
    @XmlElement(name = "Includedocument", nillable = true)
    protected Includedocument includedocument;
    @XmlElement(name = "Includefolder", nillable = true)
    protected Includefolder includefolder;
    @XmlElement(name = "Letterbook", nillable = true)
    protected Letterbook letterbook;
    @XmlElement(name = "Library", nillable = true)
    protected Library library;
    @XmlElement(name = "Mastertemplatecode", nillable = true)
    protected Mastertemplatecode mastertemplatecode;
    @XmlElement(name = "MastertemplatecodeFolder", nillable = true)
    protected MastertemplatecodeFolder mastertemplatecodeFolder;
    @XmlElement(name = "Metadata", nillable = true)
    protected Metadata metadata;
    @XmlElement(name = "Outputchannel", nillable = true)
    protected Outputchannel outputchannel;
    @XmlElement(name = "Pagestyle", nillable = true)
    protected Pagestyle pagestyle;
    @XmlElement(name = "Project", nillable = true)
    protected Project project;
    @XmlElement(name = "Quickdocument", nillable = true)
    protected Quickdocument quickdocument;
    @XmlElement(name = "Resource", nillable = true)
    protected Resource resource;
    @XmlElement(name = "Stamp", nillable = true)
    protected Stamp stamp;
    @XmlElement(name = "Staticdocument", nillable = true)
    protected Staticdocument staticdocument;
    @XmlElement(name = "Stylesheet", nillable = true)
    protected Stylesheet stylesheet;
    @XmlElement(name = "Testdata", nillable = true)
    protected Testdata testdata;
    @XmlElement(name = "Textblock", nillable = true)
    protected Textblock textblock;
    @XmlElement(name = "TextblockFolder", nillable = true)
    protected TextblockFolder textblockFolder;
    @XmlElement(name = "User", nillable = true)
    protected User user;
    @XmlElement(name = "View", nillable = true)
    protected View view;
    @XmlElement(name = "ViewFolder", nillable = true)
    protected ViewFolder viewFolder;
    // The element is called Warning but holds a Message, the same type Session uses for Info. It
    // is last in propOrder, so it follows every entity element in the XML.
    @XmlElement(name = "Warning", nillable = true)
    protected Message warning;

    /**
     * Obtiene el valor de la propiedad brandfolder.
     *
     * @return possible object is
     * {@link Brandfolder }
     */
    public Brandfolder getBrandfolder() {
        // This returns null both when the Brandfolder element was absent and when it was sent as
        // nil, and the two cases cannot be told apart here. Every getter in this class behaves the
        // same way.
        return brandfolder;
    }

    /**
     * Define el valor de la propiedad brandfolder.
     *
     * @param value allowed object is
     *              {@link Brandfolder }
     */
    public void setBrandfolder(Brandfolder value) {
        // Passing null does not drop the element. It marshals as a nil element because the field
        // is nillable. The object is stored by reference and is not copied.
        this.brandfolder = value;
    }

    /**
     * Obtiene el valor de la propiedad changeset.
     *
     * @return possible object is
     * {@link Changeset }
     */
    public Changeset getChangeset() {
        return changeset;
    }

    /**
     * Define el valor de la propiedad changeset.
     *
     * @param value allowed object is
     *              {@link Changeset }
     */
    public void setChangeset(Changeset value) {
        this.changeset = value;
    }

    /**
     * Obtiene el valor de la propiedad contentwizard.
     *
     * @return possible object is
     * {@link Contentwizard }
     */
    public Contentwizard getContentwizard() {
        return contentwizard;
    }

    /**
     * Define el valor de la propiedad contentwizard.
     *
     * @param value allowed object is
     *              {@link Contentwizard }
     */
    public void setContentwizard(Contentwizard value) {
        this.contentwizard = value;
    }

    /**
     * Obtiene el valor de la propiedad contentwizardFolder.
     *
     * @return possible object is
     * {@link ContentwizardFolder }
     */
    public ContentwizardFolder getContentwizardFolder() {
        return contentwizardFolder;
    }

    /**
     * Define el valor de la propiedad contentwizardFolder.
     *
     * @param value allowed object is
     *              {@link ContentwizardFolder }
     */
    public void setContentwizardFolder(ContentwizardFolder value) {
        this.contentwizardFolder = value;
    }

    /**
     * Obtiene el valor de la propiedad corporatebrand.
     *
     * @return possible object is
     * {@link Corporatebrand }
     */
    public Corporatebrand getCorporatebrand() {
        return corporatebrand;
    }

    /**
     * Define el valor de la propiedad corporatebrand.
     *
     * @param value allowed object is
     *              {@link Corporatebrand }
     */
    public void setCorporatebrand(Corporatebrand value) {
        this.corporatebrand = value;
    }

    /**
     * Obtiene el valor de la propiedad culture.
     *
     * @return possible object is
     * {@link Culture }
     */
    public Culture getCulture() {
        return culture;
    }

    /**
     * Define el valor de la propiedad culture.
     *
     * @param value allowed object is
     *              {@link Culture }
     */
    public void setCulture(Culture value) {
        this.culture = value;
    }

    /**
     * Obtiene el valor de la propiedad documentationFolder.
     *
     * @return possible object is
     * {@link DocumentationFolder }
     */
    public DocumentationFolder getDocumentationFolder() {
        return documentationFolder;
    }

    /**
     * Define el valor de la propiedad documentationFolder.
     *
     * @param value allowed object is
     *              {@link DocumentationFolder }
     */
    public void setDocumentationFolder(DocumentationFolder value) {
        this.documentationFolder = value;
    }

    /**
     * Obtiene el valor de la propiedad documentationdocument.
     *
     * @return possible object is
     * {@link Documentationdocument }
     */
    public Documentationdocument getDocumentationdocument() {
        return documentationdocument;
    }

    /**
     * Define el valor de la propiedad documentationdocument.
     *
     * @param value allowed object is
     *              {@link Documentationdocument }
     */
    public void setDocumentationdocument(Documentationdocument value) {
        this.documentationdocument = value;
    }

    /**
     * Obtiene el valor de la propiedad documenttemplate.
     *
     * @return possible object is
     * {@link Documenttemplate }
     */
    public Documenttemplate getDocumenttemplate() {
        return documenttemplate;
    }

    /**
     * Define el valor de la propiedad documenttemplate.
     *
     * @param value allowed object is
     *              {@link Documenttemplate }
     */
    public void setDocumenttemplate(Documenttemplate value) {
        this.documenttemplate = value;
    }

    /**
     * Obtiene el valor de la propiedad documenttype.
     *
     * @return possible object is
     * {@link Documenttype }
     */
    public Documenttype getDocumenttype() {
        return documenttype;
    }

    /**
     * Define el valor de la propiedad documenttype.
     *
     * @param value allowed object is
     *              {@link Documenttype }
     */
    public void setDocumenttype(Documenttype value) {
        this.documenttype = value;
    }

    /**
     * Obtiene el valor de la propiedad envelope.
     *
     * @return possible object is
     * {@link Envelope }
     */
    public Envelope getEnvelope() {
        return envelope;
    }

    /**
     * Define el valor de la propiedad envelope.
     *
     * @param value allowed object is
     *              {@link Envelope }
     */
    public void setEnvelope(Envelope value) {
        this.envelope = value;
    }

    /**
     * Obtiene el valor de la propiedad fieldset.
     *
     * @return possible object is
     * {@link Fieldset }
     */
    public Fieldset getFieldset() {
        return fieldset;
    }

    /**
     * Define el valor de la propiedad fieldset.
     *
     * @param value allowed object is
     *              {@link Fieldset }
     */
    public void setFieldset(Fieldset value) {
        this.fieldset = value;
    }

    /**
     * Obtiene el valor de la propiedad fieldsetFolder.
     *
     * @return possible object is
     * {@link FieldsetFolder }
     */
    public FieldsetFolder getFieldsetFolder() {
        return fieldsetFolder;
    }

    /**
     * Define el valor de la propiedad fieldsetFolder.
     *
     * @param value allowed object is
     *              {@link FieldsetFolder }
     */
    public void setFieldsetFolder(FieldsetFolder value) {
        this.fieldsetFolder = value;
    }

    /**
     * Obtiene el valor de la propiedad form.
     *
     * @return possible object is
     * {@link Form }
     */
    public Form getForm() {
        return form;
    }

    /**
     * Define el valor de la propiedad form.
     *
     * @param value allowed object is
     *              {@link Form }
     */
    public void setForm(Form value) {
        this.form = value;
    }

    /**
     * Obtiene el valor de la propiedad formFolder.
     *
     * @return possible object is
     * {@link FormFolder }
     */
    public FormFolder getFormFolder() {
        return formFolder;
    }

    /**
     * Define el valor de la propiedad formFolder.
     *
     * @param value allowed object is
     *              {@link FormFolder }
     */
    public void setFormFolder(FormFolder value) {
        this.formFolder = value;
    }

    /**
     * Obtiene el valor de la propiedad includedocument.
     *
     * @return possible object is
     * {@link Includedocument }
     */
    public Includedocument getIncludedocument() {
        return includedocument;
    }

    /**
     * Define el valor de la propiedad includedocument.
     *
     * @param value allowed object is
     *              {@link Includedocument }
     */
    public void setIncludedocument(Includedocument value) {
        this.includedocument = value;
    }

    /**
     * Obtiene el valor de la propiedad includefolder.
     *
     * @return possible object is
     * {@link Includefolder }
     */
    public Includefolder getIncludefolder() {
        return includefolder;
    }

    /**
     * Define el valor de la propiedad includefolder.
     *
     * @param value allowed object is
     *              {@link Includefolder }
     */
    public void setIncludefolder(Includefolder value) {
        this.includefolder = value;
    }

    /**
     * Obtiene el valor de la propiedad letterbook.
     *
     * @return possible object is
     * {@link Letterbook }
     */
    public Letterbook getLetterbook() {
        return letterbook;
    }

    /**
     * Define el valor de la propiedad letterbook.
     *
     * @param value allowed object is
     *              {@link Letterbook }
     */
    public void setLetterbook(Letterbook value) {
        this.letterbook = value;
    }

    /**
     * Obtiene el valor de la propiedad library.
     *
     * @return possible object is
     * {@link Library }
     */
    public Library getLibrary() {
        return library;
    }

    /**
     * Define el valor de la propiedad library.
     *
     * @param value allowed object is
     *              {@link Library }
     */
    public void setLibrary(Library value) {
        this.library = value;
    }

    /**
     * Obtiene el valor de la propiedad mastertemplatecode.
     *
     * @return possible object is
     * {@link Mastertemplatecode }
     */
    public Mastertemplatecode getMastertemplatecode() {
        return mastertemplatecode;
    }

    /**
     * Define el valor de la propiedad mastertemplatecode.
     *
     * @param value allowed object is
     *              {@link Mastertemplatecode }
     */
    public void setMastertemplatecode(Mastertemplatecode value) {
        this.mastertemplatecode = value;
    }

    /**
     * Obtiene el valor de la propiedad mastertemplatecodeFolder.
     *
     * @return possible object is
     * {@link MastertemplatecodeFolder }
     */
    public MastertemplatecodeFolder getMastertemplatecodeFolder() {
        return mastertemplatecodeFolder;
    }

    /**
     * Define el valor de la propiedad mastertemplatecodeFolder.
     *
     * @param value allowed object is
     *              {@link MastertemplatecodeFolder }
     */
    public void setMastertemplatecodeFolder(MastertemplatecodeFolder value) {
        this.mastertemplatecodeFolder = value;
    }

    /**
     * Obtiene el valor de la propiedad metadata.
     *
     * @return possible object is
     * {@link Metadata }
     */
    public Metadata getMetadata() {
        return metadata;
    }

    /**
     * Define el valor de la propiedad metadata.
     *
     * @param value allowed object is
     *              {@link Metadata }
     */
    public void setMetadata(Metadata value) {
        this.metadata = value;
    }

    /**
     * Obtiene el valor de la propiedad outputchannel.
     *
     * @return possible object is
     * {@link Outputchannel }
     */
    public Outputchannel getOutputchannel() {
        return outputchannel;
    }

    /**
     * Define el valor de la propiedad outputchannel.
     *
     * @param value allowed object is
     *              {@link Outputchannel }
     */
    public void setOutputchannel(Outputchannel value) {
        this.outputchannel = value;
    }

    /**
     * Obtiene el valor de la propiedad pagestyle.
     *
     * @return possible object is
     * {@link Pagestyle }
     */
    public Pagestyle getPagestyle() {
        return pagestyle;
    }

    /**
     * Define el valor de la propiedad pagestyle.
     *
     * @param value allowed object is
     *              {@link Pagestyle }
     */
    public void setPagestyle(Pagestyle value) {
        this.pagestyle = value;
    }

    /**
     * Obtiene el valor de la propiedad project.
     *
     * @return possible object is
     * {@link Project }
     */
    public Project getProject() {
        return project;
    }

    /**
     * Define el valor de la propiedad project.
     *
     * @param value allowed object is
     *              {@link Project }
     */
    public void setProject(Project value) {
        this.project = value;
    }

    /**
     * Obtiene el valor de la propiedad quickdocument.
     *
     * @return possible object is
     * {@link Quickdocument }
     */
    public Quickdocument getQuickdocument() {
        return quickdocument;
    }

    /**
     * Define el valor de la propiedad quickdocument.
     *
     * @param value allowed object is
     *              {@link Quickdocument }
     */
    public void setQuickdocument(Quickdocument value) {
        this.quickdocument = value;
    }

    /**
     * Obtiene el valor de la propiedad resource.
     *
     * @return possible object is
     * {@link Resource }
     */
    public Resource getResource() {
        return resource;
    }

    /**
     * Define el valor de la propiedad resource.
     *
     * @param value allowed object is
     *              {@link Resource }
     */
    public void setResource(Resource value) {
        this.resource = value;
    }

    /**
     * Obtiene el valor de la propiedad stamp.
     *
     * @return possible object is
     * {@link Stamp }
     */
    public Stamp getStamp() {
        return stamp;
    }

    /**
     * Define el valor de la propiedad stamp.
     *
     * @param value allowed object is
     *              {@link Stamp }
     */
    public void setStamp(Stamp value) {
        this.stamp = value;
    }

    /**
     * Obtiene el valor de la propiedad staticdocument.
     *
     * @return possible object is
     * {@link Staticdocument }
     */
    public Staticdocument getStaticdocument() {
        return staticdocument;
    }

    /**
     * Define el valor de la propiedad staticdocument.
     *
     * @param value allowed object is
     *              {@link Staticdocument }
     */
    public void setStaticdocument(Staticdocument value) {
        this.staticdocument = value;
    }

    /**
     * Obtiene el valor de la propiedad stylesheet.
     *
     * @return possible object is
     * {@link Stylesheet }
     */
    public Stylesheet getStylesheet() {
        return stylesheet;
    }

    /**
     * Define el valor de la propiedad stylesheet.
     *
     * @param value allowed object is
     *              {@link Stylesheet }
     */
    public void setStylesheet(Stylesheet value) {
        this.stylesheet = value;
    }

    /**
     * Obtiene el valor de la propiedad testdata.
     *
     * @return possible object is
     * {@link Testdata }
     */
    public Testdata getTestdata() {
        return testdata;
    }

    /**
     * Define el valor de la propiedad testdata.
     *
     * @param value allowed object is
     *              {@link Testdata }
     */
    public void setTestdata(Testdata value) {
        this.testdata = value;
    }

    /**
     * Obtiene el valor de la propiedad textblock.
     *
     * @return possible object is
     * {@link Textblock }
     */
    public Textblock getTextblock() {
        return textblock;
    }

    /**
     * Define el valor de la propiedad textblock.
     *
     * @param value allowed object is
     *              {@link Textblock }
     */
    public void setTextblock(Textblock value) {
        this.textblock = value;
    }

    /**
     * Obtiene el valor de la propiedad textblockFolder.
     *
     * @return possible object is
     * {@link TextblockFolder }
     */
    public TextblockFolder getTextblockFolder() {
        return textblockFolder;
    }

    /**
     * Define el valor de la propiedad textblockFolder.
     *
     * @param value allowed object is
     *              {@link TextblockFolder }
     */
    public void setTextblockFolder(TextblockFolder value) {
        this.textblockFolder = value;
    }

    /**
     * Obtiene el valor de la propiedad user.
     *
     * @return possible object is
     * {@link User }
     */
    public User getUser() {
        return user;
    }

    /**
     * Define el valor de la propiedad user.
     *
     * @param value allowed object is
     *              {@link User }
     */
    public void setUser(User value) {
        this.user = value;
    }

    /**
     * Obtiene el valor de la propiedad view.
     *
     * @return possible object is
     * {@link View }
     */
    public View getView() {
        return view;
    }

    /**
     * Define el valor de la propiedad view.
     *
     * @param value allowed object is
     *              {@link View }
     */
    public void setView(View value) {
        this.view = value;
    }

    /**
     * Obtiene el valor de la propiedad viewFolder.
     *
     * @return possible object is
     * {@link ViewFolder }
     */
    public ViewFolder getViewFolder() {
        return viewFolder;
    }

    /**
     * Define el valor de la propiedad viewFolder.
     *
     * @param value allowed object is
     *              {@link ViewFolder }
     */
    public void setViewFolder(ViewFolder value) {
        this.viewFolder = value;
    }

    /**
     * Obtiene el valor de la propiedad warning.
     *
     * @return possible object is
     * {@link Message }
     */
    public Message getWarning() {
        // A null here means the Warning element was absent or nil. Callers must check for null
        // before reading anything from the message.
        return warning;
    }

    /**
     * Define el valor de la propiedad warning.
     *
     * @param value allowed object is
     *              {@link Message }
     */
    public void setWarning(Message value) {
        // Clearing the warning with null still writes a Warning element, marked as nil.
        this.warning = value;
    }

}
