/*
 * Backs a dialog that edits the configuration of one repository node: project details, the folders
 * included for a project, the text-block folder data backbone and metadata. `setModel` copies
 * stored values into the dialog's fields and turns the stored metadata XML into JSON for the page.
 * `show` rebuilds the folder pick lists from the project named by `projectId`. OK and Apply run
 * `saveData`, which writes the fields back into the model's configuration, turns the JSON back
 * into XML bytes and saves the node. `setModel` must run before saving, clearing the language or
 * reading the selected language, because each of these dereferences `model`.
 */
package com.meltevia.itpmdkrepo.web.view;

import com.meltevia.itpmdkrepo.core.model.AbstractNode;
import com.meltevia.itpmdkrepo.core.model.DocumentFolder;
import com.meltevia.itpmdkrepo.core.model.Folder;
import com.meltevia.itpmdkrepo.core.model.Project;
import com.meltevia.itpmdkrepo.core.model.ProjectDetailsConfiguration;
import com.meltevia.itpmdkrepo.core.services.ProjectService;
import com.meltevia.itpmdkrepo.web.view.objectBrowser.ObjectBrowser;
import com.google.common.base.Strings;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonWriter;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedProperty;
import javax.faces.component.UIComponent;
import javax.faces.component.UIInput;
import javax.faces.context.FacesContext;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import org.apache.commons.codec.binary.StringUtils;
import org.primefaces.model.DualListModel;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class NodeConfigurationDialog extends Dialog {

    private String projectId;

    @ManagedProperty(value = "#{projectService}")
    private ProjectService projectService;

    public enum InstructionLanguage {
        DEU,
        ENG,
        NLD
    }

    public enum DocumentFileFormat {
        DOC("Microsoft Word documents (*.doc)"),
        DOCX("Microsoft Word documents (*.docx)");

        private final String label;

        DocumentFileFormat(String label) {
            this.label = label;
        }

        public String getLabel() {
            return label;
        }
    }

    private static final Logger LOG = LoggerFactory.getLogger(NodeConfigurationDialog.class);

    private final ObjectBrowser objectBrowser;

    private String documentFileFormat = "";
    private String instructionLanguage = "";
    private String packageVersion = "";
    private List<DocumentFolder> availableFolders = new ArrayList<>();
    private List<DocumentFolder> includedFolders = new ArrayList<>();
    /**
     * The pick list starts over the two empty lists; `setFoldersLists` later replaces the lists
     * and this model with ones built from the project.
     */
    private DualListModel<DocumentFolder> folders = new DualListModel<>(availableFolders, includedFolders);
    private AbstractNode model;
    /**
     * Placeholder with an empty name until `setFoldersLists` finds at least one available folder.
     */
    private Folder selectedFolder = new Folder("");

    private List<String> packageVersions = new ArrayList<>();
    private final LanguageSelectionDialog languageSelectionDialog;
    /**
     * Metadata in the JSON shape made by `convertMetadataXmlToJSON`; it is read by `saveData` when
     * the metadata folder section is visible.
     */
    private String applicableMetadataJSON;

    public NodeConfigurationDialog(ObjectBrowser objectBrowser) {
        this.languageSelectionDialog = new LanguageSelectionDialog(this);
        this.objectBrowser = objectBrowser;
        loadData();
    }

    /**
     * JSF validator for the server URI field; marking the input invalid and attaching the message
     * to the component's client id makes JSF keep the value out of the model and show the error
     * beside the field.
     */
    public void validateServerURI(FacesContext context, UIComponent componentToValidate, Object value) {
        String serverURI = (String) value;
        if (!isValidOnlineServerURI(serverURI)) {
            ((UIInput) componentToValidate).setValid(false);
            FacesMessage message = new FacesMessage("No valid ITP/OnLine URL has been configured");
            message.setSeverity(FacesMessage.SEVERITY_ERROR);
            context.addMessage(componentToValidate.getClientId(context), message);
        }
    }

    protected boolean isValidOnlineServerURI(String serverURI) {
        if (serverURI == null) {
            return false;
        }
        return serverURI.startsWith("http://") || serverURI.startsWith("https://");
    }

    @Override
    public void okClicked() {
        // Saves first so the dialog only closes after the model has been written; Apply saves the
        // same way but leaves it open.
        saveData();
        close();
    }

    @Override
    public void cancelClicked() {
        close();
    }

    @Override
    public void applyClicked() {
        saveData();
    }

    public void selectLanguageClicked() {
        languageSelectionDialog.show();
    }

    public void clearLanguageClicked() {
        // An empty id rather than null marks "no language"; the change is only stored on the next
        // OK or Apply.
        model.getConfiguration().setLanguageId("");
    }

    private void loadData() {
        folders = new DualListModel<>(availableFolders, includedFolders);
        // Each construction adds the single fixed entry once, so it is the only version offered
        // unless `setPackageVersions` replaces the list.
        packageVersions.add("4.2.0");
    }

    /**
     * Each section is written back only when the configuration reports it visible, so hidden
     * sections keep their stored values.
     */
    private void saveData() {
        if (model.getConfiguration().isProjectDetailsVisible()) {
            ProjectDetailsConfiguration updatedProjectDetailsConfiguration = model.getConfiguration().getProjectDetailsConfiguration();
            updatedProjectDetailsConfiguration.setDocumentFileFormat(documentFileFormat);
            updatedProjectDetailsConfiguration.setInstructionLanguage(instructionLanguage);
            updatedProjectDetailsConfiguration.setPackageVersion(packageVersion);
            // The target side of the pick list is what the user moved to "included".
            updatedProjectDetailsConfiguration.setIncludedFolders(folders.getTarget());
            model.getConfiguration().setProjectDetailsConfiguration(updatedProjectDetailsConfiguration);
        }
        if (model.getConfiguration().isTextBlockFolderDataBackboneVisible()) {
            // Copies the backbone node selected in the configuration into the text-block folder
            // configuration.
            model.getConfiguration().getTextblockFolderConfig().setDatabackboneNode(model.getConfiguration().getDatabackboneNode());
        }
        if (model.getConfiguration().isTextBlockFolderMetadataFolderVisible()) {
            // A null JSON value turns into an empty XML string, so an empty byte array is stored
            // as the metadata.
            String xml = convertJSONToMetadataXml(applicableMetadataJSON);
            byte[] bytes = StringUtils.getBytesUtf8(xml);
            model.getConfiguration().getTextblockFolderConfig().setMetadata(bytes);
        }
        model.save();
    }

    public void setModel(AbstractNode model) {
        this.model = model;
        if (model.getConfiguration().isProjectDetailsVisible()) {
            // Relies on the model being a `Project` whenever project details are visible; other
            // node types skip this block.
            ProjectDetailsConfiguration projectDetails = ((Project) model).getProjectConfiguration().getProjectDetailsConfiguration();
            documentFileFormat = projectDetails.getDocumentFileFormat();
            instructionLanguage = projectDetails.getInstructionLanguage();
            packageVersion = projectDetails.getPackageVersion();
        }
        String xml = model.getConfiguration().getApplicableMetadataXml();
        // With no stored XML, applicableMetadataJSON is cleared, as in a newly created dialog.
        if (!Strings.isNullOrEmpty(xml)) {
            this.applicableMetadataJSON = convertMetadataXmlToJSON(xml);
        } else {
            this.applicableMetadataJSON = null;
        }
    }

    /**
     * Needs `projectId` to be set. The included folders come from the stored project details, and
     * the available folders are all folders offered for inclusion minus those. For example,
     * offered [A, B, C] with included [B] gives available [A, C].
     */
    public void setFoldersLists() {
        LOG.debug("setFoldersLists() executed!");
        try {
            Project currentProject = Project.getById(projectId);
            includedFolders = new ArrayList<>(currentProject.getConfiguration().getProjectDetailsConfiguration().getIncludedFolders());
            availableFolders = new ArrayList<>(currentProject.getDocumentFoldersForInclusion());
            // `removeAll` matches by `equals`, so only folders equal to an included one are
            // dropped.
            availableFolders.removeAll(includedFolders);
            folders = new DualListModel<>(availableFolders, includedFolders);
            // With no available folders, `selectedFolder` keeps its previous value.
            if (availableFolders.size() > 0) {
                selectedFolder = (Folder) availableFolders.get(0);
            }
        } catch (Exception e) {
            LOG.warn(e.getMessage(), e);
        }
    }

    public AbstractNode getModel() {
        return model;
    }

    public DocumentFileFormat[] getDocumentFileFormats() {
        return DocumentFileFormat.values();
    }

    public InstructionLanguage[] getInstructionLanguages() {
        return InstructionLanguage.values();
    }

    @Override
    public void show() {
        // Reloads the folder lists on every opening, so moves that were never saved are dropped.
        setFoldersLists();
        super.show();
    }

    public String getSelectedLanguage() {
        // Maps the model's stored language id to its display string through the language dialog's
        // model.
        return languageSelectionDialog.getModel().getLanguageStringById(model.getConfiguration().getLanguageId());
    }

    public LanguageSelectionDialog getLanguageSelectionDialog() {
        return languageSelectionDialog;
    }

    public DualListModel<DocumentFolder> getFolders() {
        return folders;
    }

    public void setFolders(DualListModel<DocumentFolder> folders) {
        this.folders = folders;
    }

    public List<DocumentFolder> getAvailableFolders() {
        return availableFolders;
    }

    public void setAvailableFolders(List<DocumentFolder> availableFolders) {
        this.availableFolders = availableFolders;
    }

    public List<DocumentFolder> getIncludedFolders() {
        return includedFolders;
    }

    public void setIncludedFolders(List<DocumentFolder> includedFolders) {
        this.includedFolders = includedFolders;
    }

    public Folder getSelectedFolder() {
        return selectedFolder;
    }

    public void setSelectedFolder(Folder selectedFolder) {
        this.selectedFolder = selectedFolder;
    }

    public List<String> getPackageVersions() {
        return packageVersions;
    }

    public void setPackageVersions(List<String> packageVersions) {
        this.packageVersions = packageVersions;
    }

    public String getInstructionLanguage() {
        return instructionLanguage;
    }

    public void setInstructionLanguage(String instructionLanguage) {
        this.instructionLanguage = instructionLanguage;
    }

    public String getPackageVersion() {
        return packageVersion;
    }

    public void setPackageVersion(String packageVersion) {
        this.packageVersion = packageVersion;
    }

    public String getDocumentFileFormat() {
        return documentFileFormat;
    }

    public void setDocumentFileFormat(String documentFileFormat) {
        this.documentFileFormat = documentFileFormat;
    }

    public String getApplicableMetadataAsJSON() {
        return applicableMetadataJSON;
    }

    public void setApplicableMetadataAsJSON(String json) {
        this.applicableMetadataJSON = json;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    /**
     * Input without any '<' counts as empty and gives "{}", as do parse errors and null pointers
     * inside the conversion. Otherwise the result is one object with "version" and an "attributes"
     * array of name/value-id pairs.
     */
    private static String convertMetadataXmlToJSON(String xml) {
        try {
            if (xml == null || !xml.contains("<")) {
                return "{}";
            }
            xml = xml.trim();
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // Rejects any document carrying a DOCTYPE declaration; the resulting `SAXException`
            // falls to the catch and gives "{}".
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            DocumentBuilder builder = factory.newDocumentBuilder();
            Document document = builder.parse(new ByteArrayInputStream(StringUtils.getBytesUtf8(xml)));
            // Merges adjacent text nodes so the DOM has a single canonical layout before it is
            // read.
            document.getDocumentElement().normalize();

            StringWriter sw = new StringWriter();
            JsonWriter out = new JsonWriter(sw);

            out.beginObject();
            // A missing attribute reads as an empty string under DOM rules, so the output always
            // has a "version" key.
            out.name("version").value(document.getDocumentElement().getAttribute("version"));
            out.name("attributes");
            {
                out.beginArray();
                // `getElementsByTagName` searches at every depth in document order, so nested
                // "attribute" elements are collected as well.
                NodeList attributes = document.getElementsByTagName("attribute");
                for (int i = 0; i < attributes.getLength(); i++) {
                    out.beginObject();
                    Element attribute = (Element) attributes.item(i);
                    out.name("name").value(attribute.getAttribute("name"));
                    // Collects the "value" descendants of this attribute. An attribute without
                    // values still gets an empty array, for example `{"name":"A","value":[]}`.
                    NodeList values = attribute.getElementsByTagName("value");
                    out.name("value");
                    {
                        out.beginArray();
                        for (int j = 0; j < values.getLength(); j++) {
                            Element value = (Element) values.item(j);
                            out.value(value.getAttribute("id"));
                        }
                        out.endArray();
                    }
                    out.endObject();
                }
                out.endArray();
            }
            out.endObject();
            return sw.toString();
        } catch (SAXException | IOException | ParserConfigurationException | NullPointerException e) {
            LOG.warn(e.getMessage(), e);
            return "{}";
        }
    }

    /**
     * Inverse of `convertMetadataXmlToJSON`, except that the version is always written as "1.0"
     * whatever the JSON holds. A JSON string that parses to null, or a stream error, gives an
     * empty string.
     */
    private static String convertJSONToMetadataXml(String json) {
        Gson gson = new GsonBuilder().create();
        MetadataJSON parsed = gson.fromJson(json, MetadataJSON.class);

        if (parsed != null) {
            XMLOutputFactory factory = XMLOutputFactory.newInstance();
            try {
                StringWriter out = new StringWriter();
                XMLStreamWriter xw = factory.createXMLStreamWriter(out);

                xw.writeStartDocument("utf-8", "1.0");
                xw.writeStartElement("metadata");
                xw.writeAttribute("version", "1.0");
                // The namespace is written as a plain attribute on the root element.
                xw.writeAttribute("xmlns", "http://lanbevex.com/schemas/metadata/1.0");
                if (parsed.attributes != null) {
                    for (Attribute attribute : parsed.attributes) {
                        // An attribute with values becomes a container of empty `value` elements.
                        // One with a null or empty array becomes a self-closing element, for
                        // example `<attribute name="A"/>`.
                        if (attribute.values != null && attribute.values.length > 0) {
                            xw.writeStartElement("attribute");
                            xw.writeAttribute("name", attribute.name);
                            for (String value : attribute.values) {
                                xw.writeEmptyElement("value");
                                xw.writeAttribute("id", value);
                            }
                            xw.writeEndElement();
                        } else {
                            xw.writeEmptyElement("attribute");
                            xw.writeAttribute("name", attribute.name);
                        }

                    }
                }
                xw.writeEndElement();

                // Flushes the stream writer so the buffered XML reaches the `StringWriter` before
                // it is read.
                xw.flush();
                return out.toString();
            } catch (XMLStreamException ex) {
                LOG.error(ex.getMessage(), ex);
                return "";
            }
        } else {
            return "";
        }
    }

    /**
     * Gson target mirroring the JSON shape built by `convertMetadataXmlToJSON`; the JSON key
     * "value" maps to `values`.
     */
    private class MetadataJSON {
        private String version;
        private Attribute[] attributes;
    }

    private class Attribute {
        private String name;
        @SerializedName("value")
        private String[] values;
    }
}
