/*
 * Backs a JSF view-scoped editor for a document template whose content is based on a master
 * template code, a quick document or a static document, identified by templateType and basedOnId.
 * Getters such as getName, getBasedOnId, getDescription and getParameterDefinition call
 * fetchContent lazily when their field is still null. fetchContent either loads parameter
 * definitions for a chosen base (create mode, id null) or loads the template and one of its
 * revisions. Client script exchanges JSON with the bean: parameter definitions and saved
 * parameters go out, and setParametersAsJSON writes edited values into parameterDefinition, which
 * okClicked then turns into DocumentTemplateParameters. Per-kind object lists are cached for the
 * view and sent to picker dialogs as callback params.
 */
package com.meltevia.itpmdkrepo.web.view.documentTemplateEditor;

import com.meltevia.itpmdkrepo.core.common.ApiClient;
import com.meltevia.itpmdkrepo.core.common.LocalizationService;
import com.meltevia.itpmdkrepo.core.model.ContentWizard;
import com.meltevia.itpmdkrepo.core.model.DocumentRevision;
import com.meltevia.itpmdkrepo.core.model.DocumentTemplate;
import com.meltevia.itpmdkrepo.core.model.DocumentTemplateParameter;
import com.meltevia.itpmdkrepo.core.model.DocumentTemplateRevision;
import com.meltevia.itpmdkrepo.core.model.Form;
import com.meltevia.itpmdkrepo.core.model.MasterTemplateCode;
import com.meltevia.itpmdkrepo.core.model.MasterTemplateCodeParameter;
import com.meltevia.itpmdkrepo.core.model.Quickdocument;
import com.meltevia.itpmdkrepo.core.model.Repository;
import com.meltevia.itpmdkrepo.core.model.StaticDocument;
import com.meltevia.itpmdkrepo.core.model.TextBlock;
import com.meltevia.itpmdkrepo.core.services.DocumentTemplateService;
import com.meltevia.itpmdkrepo.core.services.ProjectService;
import com.meltevia.itpmdkrepo.web.config.DesignerException;
import com.meltevia.itpmdkrepo.web.util.Directory;
import com.meltevia.itpmdkrepo.web.util.FacesUtil;
import com.meltevia.itpmdkrepo.web.view.MessageDialog;
import com.google.common.base.Strings;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Serializable;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.event.ValueChangeEvent;

import org.apache.commons.lang.StringEscapeUtils;
import org.primefaces.context.RequestContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * View scope keeps the cached maps, directories and loaded revision alive across the ajax requests
 * of one page, so each is fetched once per view unless its field is reset to null.
 */
@ManagedBean
@ViewScoped
public class DocumentTemplateEditor implements Serializable {

    private static final Logger LOG = LoggerFactory.getLogger(DocumentTemplateEditor.class);
    /**
     * When true, fetchContent reads content through getContent or getRevisionById instead of
     * lockAndGetContent, and okClicked returns without doing anything.
     */
    private boolean readOnly;
    /**
     * Null means create mode (see isInCreateMode); okClicked fills it with the id of the newly
     * created template.
     */
    private String id;
    private String name;
    private DocumentTemplate documentTemplate;
    private String projectId;
    private DocumentTemplateRevision revision;
    private String description;
    /**
     * In read-only mode a non-null value selects that revision instead of the current content; it
     * also drives isOpenedFromHistoryDialog.
     */
    private String revisionId;
    /**
     * Copied from the loaded revision, handed to saveRevision, and replaced with the value
     * saveRevision returns, so each save passes the latest one.
     */
    private String generationId;
    /**
     * Filled once from the revision on first access and kept; a later save does not refresh it.
     */
    private Collection<DocumentTemplateParameter> documentTemplateParameters;
    // 1 = master template, 2 = quick document, 3 = static document
    private int templateType = DocumentTemplate.BASED_ON_MASTER_TEMPLATE;
    /**
     * Id of the base object; which kind it refers to depends on templateType (see
     * getMasterTemplateCodeName).
     */
    private String basedOnId;
    /**
     * Definitions of the base master template code's parameters, whose values are set by
     * setParametersAsJSON and read by okClicked; an empty list for quick or static document bases.
     */
    private Collection<MasterTemplateCodeParameter> parameterDefinition;
    /**
     * These id-to-name maps come from documentTemplateService and are loaded on first use to
     * resolve parameter value labels.
     */
    private Map<String, String> masterTemplateCodes;
    private Map<String, String> forms;
    private Map<String, String> textBlocks;
    private Map<String, String> contentWizards;
    /**
     * These directories come from projectService lists and are built once per view for the picker
     * dialogs.
     */
    private Directory<MasterTemplateCode> masterTemplateCodeDirectory;
    private Directory<StaticDocument> staticDocumentDirectory;
    private Directory<Quickdocument> quickDocumentDirectory;
    private Directory<Form> formDirectory;
    private Directory<TextBlock> textBlockDirectory;
    private Directory<ContentWizard> contentWizardDirectory;
    @ManagedProperty(value = "#{apiClient}")
    private ApiClient apiClient;
    @ManagedProperty(value = "#{localizationService}")
    private LocalizationService localizationService;
    @ManagedProperty(value = "#{documentTemplateService}")
    private DocumentTemplateService documentTemplateService;
    @ManagedProperty(value = "#{projectService}")
    private ProjectService projectService;
    @ManagedProperty(value = "#{repository}")
    private Repository repository;
    @ManagedProperty(value = "#{messageDialog}")
    private MessageDialog messageDialog;

    /**
     * In create mode only the parameter definitions of an already chosen base are loaded. In edit
     * mode the template is looked up in the repository first, falling back to
     * DocumentTemplate.getById, and a revision is chosen by readOnly and revisionId. In create
     * mode name stays null until set, so every getName call repeats this method.
     */
    private void fetchContent() {
        if (isInCreateMode()) {
            if (basedOnId != null) {
                fetchMasterTemplateCodeParameters(basedOnId);
            }
        } else {
            documentTemplate = repository.findNodeByTypeAndId(DocumentTemplate.class, id);
            if (documentTemplate == null) {
                documentTemplate = DocumentTemplate.getById(id);
            }
            setName(documentTemplate.getName());
            if (readOnly) {
                if (revisionId == null) {
                    revision = documentTemplate.getContent();
                } else {
                    revision = documentTemplate.getRevisionById(revisionId);
                }
            } else {
                // Editable sessions go through lockAndGetContent, whereas read-only sessions use
                // the plain getters above.
                revision = documentTemplate.lockAndGetContent();
            }
            if (revision != null) {
                setDescription(revision.getTitle());
                setBasedOnId(revision.getMasterTemplateCodeId());
                // templateType must be set before fetchMasterTemplateCodeParameters runs, because
                // that method checks it and returns an empty list for non-master types. A
                // non-numeric stored type throws NumberFormatException here.
                templateType = Integer.parseInt(revision.getTemplateType());
                generationId = revision.getGenerationId();
                fetchMasterTemplateCodeParameters(basedOnId);
            }
        }
    }

    /**
     * Returns null when no revision is loaded, as in create mode; getParametersAsJSON then writes
     * an empty array.
     */
    public Collection<DocumentTemplateParameter> getDocumentTemplateParameters() {
        if (documentTemplateParameters == null && revision != null) {
            documentTemplateParameters = revision.getParameters();
        }
        return documentTemplateParameters;
    }

    /**
     * The value is discarded; the parameter definitions are produced only by the getter.
     */
    public void setMasterTemplateParametersAsJSON(String value) {
    }

    /**
     * Refetches the definitions on every call so the output follows the current basedOnId and
     * templateType. Each entry looks like
     * {"name":"n","description":"d","type":"t","default":"x","optional":false}. "prepopulate" is
     * added only when getHasPrepopulate is true. A quick or static document base yields "[]".
     */
    public String getMasterTemplateParametersAsJSON() throws IOException {
        fetchMasterTemplateCodeParameters(basedOnId);
        StringWriter sw = new StringWriter();
        JsonWriter out = new JsonWriter(sw);
        out.beginArray();
        if (getParameterDefinition() != null) {
            for (MasterTemplateCodeParameter param : getParameterDefinition()) {
                out.beginObject();
                out.name("name").value(param.getName());
                out.name("description").value(param.getDescription());
                out.name("type").value(param.getType());
                out.name("default").value(param.getDefaultValue());
                out.name("optional").value(param.isOptional());
                if (param.getHasPrepopulate()) {
                    out.name("prepopulate").value(param.getPrepopulate());
                }
                out.endObject();
            }
        }
        out.endArray();
        return sw.toString();
    }

    /**
     * Null, empty or non-master bases get a fresh empty list. Otherwise the definitions come from
     * the master template code's "in development" revision. When that revision has no id,
     * parameterDefinition is left as it was.
     */
    private Collection<MasterTemplateCodeParameter> fetchMasterTemplateCodeParameters(String id) {
        if (id == null || id.equals("") || templateType != DocumentTemplate.BASED_ON_MASTER_TEMPLATE) {
            setParameterDefinition(new ArrayList<MasterTemplateCodeParameter>());
        } else {
            MasterTemplateCode masterTemplate = MasterTemplateCode.getById(id);
            DocumentRevision mtcr = masterTemplate.getRevision("in development");
            if (mtcr.getId() != null) {
                setParameterDefinition(masterTemplate.getParametersDefinitions(mtcr.getId()));
            }
        }
        return parameterDefinition;
    }

    /**
     * Save handler: validates the base and the parameter values, then either creates the template
     * or saves a new revision, and finally adds a success message.
     */
    public void okClicked() {
        if (readOnly) {
            return;
        }
        // If it's not based on something, disallow saving
        if (Strings.isNullOrEmpty(basedOnId)) {
            // The "saveSucces" callback parameter lets the client script see that nothing was
            // saved.
            RequestContext.getCurrentInstance().addCallbackParam("saveSucces", false);
            FacesContext.getCurrentInstance().addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR,
                    FacesUtil.getLocalizedString("documentTemplateEditor_selectBasedOnFirst"), null));
            return;
        }
        List<DocumentTemplateParameter> params = new ArrayList<>();
        if (parameterDefinition != null) {
            // Only parameters with a non-empty value are stored. An empty optional parameter is
            // skipped, while an empty mandatory one aborts the save with DesignerException before
            // anything is persisted. Example: A optional "" is skipped and B mandatory "5" becomes
            // one DocumentTemplateParameter.
            for (MasterTemplateCodeParameter param : parameterDefinition) {
                if (param.getValue() != null && param.getValue().length() > 0) {
                    params.add(new DocumentTemplateParameter(param.getName(), param.getType(), param.getValue()));
                } else {
                    if (!param.isOptional()) {
                        throw new DesignerException("Empty mandatory parameters are not allowed.");
                    }
                }
            }
        }
        if (isInCreateMode()) {
            // After creation, id is set, so isInCreateMode turns false and fetchContent loads the
            // new template in edit mode.
            documentTemplate = DocumentTemplate.create(repository, getProjectId(), name, templateType, basedOnId, description, params);
            id = documentTemplate.getId();
            fetchContent();
        } else {
            // Saves against the currently loaded revision's id; the returned generation id is kept
            // for the next save.
            generationId = documentTemplate.saveRevision(revision.getId(), String.valueOf(templateType), basedOnId, description, generationId, params);
            documentTemplate.setDescription(description);
            // The description is also sent through apiClient along with the template's remote
            // object.
            apiClient.setDocumentTemplateDescription(id, documentTemplate.getRemoteObject());
        }
        FacesContext.getCurrentInstance().addMessage(null, new FacesMessage(FacesUtil.getLocalizedString("documentTemplateEditor_saveSuccessful"), null));
    }

    /**
     * Expects an array of objects with "name" and "value"; other keys are skipped, and nextString
     * also accepts a number and returns its text. When a name repeats, the later entry wins in the
     * map.
     */
    public void setParametersAsJSON(String json) {
        try {
            JsonReader reader = new JsonReader(new StringReader(json));
            reader.beginArray();
            HashMap<String, String> params = new HashMap<>();
            while (reader.hasNext()) {
                reader.beginObject();
                String parameterName = null;
                String parameterValue = null;
                while (reader.hasNext()) {
                    String attrName = reader.nextName();
                    switch (attrName) {
                        case "name":
                            parameterName = reader.nextString();
                            break;
                        case "value":
                            // Peeks first because nextString cannot read a JSON null token.
                            JsonToken check = reader.peek();
                            if (check != JsonToken.NULL) {
                                parameterValue = reader.nextString();
                            }
                            break;
                        default:
                            reader.skipValue();
                    }
                }
                // An object without "name" stores its value under the null key, which HashMap
                // permits.
                params.put(parameterName, parameterValue);
                reader.endObject();
            }
            reader.endArray();
            // Every definition is assigned; one whose name is missing from the JSON gets null.
            // parameterDefinition must already be loaded here.
            for (MasterTemplateCodeParameter param : parameterDefinition) {
                param.setValue(params.get(param.getName()));
            }
        } catch (IOException e) {
            // Assignment runs only after the whole array is read, so an IOException during parsing
            // leaves every definition's value unchanged; only the message is logged.
            LOG.error(e.getMessage());
        }
    }

    /**
     * Serializes the saved parameters of the loaded revision. "valueLabel" shows a name for form,
     * text block and content wizard ids, and "valid" is always written as null.
     */
    public String getParametersAsJSON() throws IOException {
        StringWriter sw = new StringWriter();
        JsonWriter out = new JsonWriter(sw);
        out.beginArray();
        if (getDocumentTemplateParameters() != null) {
            for (DocumentTemplateParameter param : getDocumentTemplateParameters()) {
                out.beginObject();
                out.name("name").value(param.getName());
                out.name("type").value(param.getType());
                out.name("value").value(param.getValue());
                out.name("valueLabel").value(getValueLabelFor(param));
                out.name("valid").nullValue();
                out.endObject();
            }
        }
        out.endArray();
        return sw.toString();
    }

    /**
     * An id that is not in the matching map yields null; plain parameters return their raw value.
     */
    public String getValueLabelFor(DocumentTemplateParameter param) {
        if (param.isContentWizard()) {
            return getContentWizardName(param.getValue());
        } else if (param.isForm()) {
            return getFormName(param.getValue());
        } else if (param.isTextBlock()) {
            return getTextBlockName(param.getValue());
        } else {
            return param.getValue();
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

    /**
     * Taken from the loaded template when not supplied as a view parameter; it scopes every list
     * and map loaded below.
     */
    public String getProjectId() {
        if (projectId == null && documentTemplate != null) {
            projectId = documentTemplate.getProjectId();
        }
        return projectId;
    }

    public void setProjectId(String value) {
        this.projectId = value;
    }

    public String getRevisionId() {
        return revisionId;
    }

    public void setRevisionId(String value) {
        this.revisionId = value;
    }

    public boolean isInCreateMode() {
        return id == null;
    }

    public String getName() {
        if (name == null) {
            fetchContent();
        }
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    /**
     * In read-only mode a localized suffix is appended, e.g. the name followed by a space and the
     * suffix text.
     */
    public String getTitle() {
        if (readOnly) {
            return getName() + " " + FacesUtil.getLocalizedString("editor_titleSuffix_readOnly");
        }
        return getName();
    }

    public String getBasedOnId() {
        if (basedOnId == null) {
            fetchContent();
        }
        return basedOnId;
    }

    /**
     * Resolves the display name by looking the base up again on every call. An unknown type
     * returns the raw id, and no base returns "".
     */
    public String getMasterTemplateCodeName() {
        if (basedOnId == null) {
            fetchContent();
        }
        if (basedOnId != null) {
            switch (templateType) {
                case DocumentTemplate.BASED_ON_MASTER_TEMPLATE:
                    return MasterTemplateCode.getById(basedOnId).getName();
                case DocumentTemplate.BASED_ON_QUICK_DOCUMENT:
                    return Quickdocument.getById(basedOnId).getName();
                case DocumentTemplate.BASED_ON_STATIC_DOCUMENT:
                    return StaticDocument.getById(basedOnId).getName();
                default:
                    return basedOnId;
            }
        }
        return "";
    }

    /**
     * The getForms call ensures the map is loaded before lookup; this pattern is repeated for
     * content wizards and text blocks.
     */
    public String getFormName(String formId) {
        getForms();
        return forms.get(formId);
    }

    public String getContentWizardName(String contentWizardId) {
        getContentWizards();
        return contentWizards.get(contentWizardId);
    }

    public String getTextBlockName(String textBlockId) {
        getTextBlocks();
        return textBlocks.get(textBlockId);
    }

    /**
     * Ajax action: reads "type" and "id" from the request parameters, switches the base, and
     * returns the new parameter definitions as "result". A missing or non-numeric "type" throws
     * NumberFormatException.
     */
    public void setBasedOn() throws IOException {
        Map<String, String> params = FacesContext.getCurrentInstance().getExternalContext().getRequestParameterMap();
        templateType = Integer.parseInt(params.get("type"));
        basedOnId = params.get("id");
        RequestContext.getCurrentInstance().addCallbackParam("result", getMasterTemplateParametersAsJSON());
    }

    public void setBasedOnId(String value) {
        this.basedOnId = value;
    }

    public String getDescription() {
        if (description == null) {
            fetchContent();
        }
        return description;
    }

    /**
     * Escapes the description for embedding inside a JavaScript string literal.
     */
    public String getDescriptionEscapedForJavascript() {
        return StringEscapeUtils.escapeJavaScript(getDescription());
    }

    public void setDescription(String value) {
        this.description = value;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public void setReadOnly(boolean value) {
        this.readOnly = value;
    }

    /**
     * True only when a specific revision was requested.
     */
    public boolean isOpenedFromHistoryDialog() {
        return revisionId != null;
    }

    /**
     * This map and getMasterTemplateCodeDirectory use different services: documentTemplateService
     * here, projectService there.
     */
    public Map<String, String> getMasterTemplateCodes() {
        if (masterTemplateCodes == null) {
            masterTemplateCodes = documentTemplateService.getAllMasterTemplateCodes(getProjectId());
        }
        return masterTemplateCodes;
    }

    public Directory<MasterTemplateCode> getMasterTemplateCodeDirectory() {
        if (masterTemplateCodeDirectory == null) {
            List<MasterTemplateCode> all = projectService.getAllMasterTemplateCodes(getProjectId());
            masterTemplateCodeDirectory = new Directory<>();
            for (MasterTemplateCode m : all) {
                // Each object is registered under its path and id.
                masterTemplateCodeDirectory.addObject(m.getPath(), m.getId(), m);
            }
        }
        return masterTemplateCodeDirectory;
    }

    public Directory<StaticDocument> getStaticDocumentDirectory() {
        if (staticDocumentDirectory == null) {
            List<StaticDocument> all = projectService.getAllStaticDocuments(getProjectId());
            staticDocumentDirectory = new Directory<>();
            for (StaticDocument sd : all) {
                staticDocumentDirectory.addObject(sd.getPath(), sd.getId(), sd);
            }
        }
        return staticDocumentDirectory;
    }

    public Directory<Quickdocument> getQuickDocumentDirectory() {
        if (quickDocumentDirectory == null) {
            List<Quickdocument> all = projectService.getAllQuickdocuments(getProjectId());
            quickDocumentDirectory = new Directory<>();
            for (Quickdocument quickDoc : all) {
                quickDocumentDirectory.addObject(quickDoc.getPath(), quickDoc.getId(), quickDoc);
            }
        }
        return quickDocumentDirectory;
    }

    public Directory<Form> getFormDirectory() {
        if (formDirectory == null) {
            List<Form> all = projectService.getAllForms(getProjectId());
            formDirectory = new Directory<>();
            for (Form f : all) {
                // Forms for which isQform is true are left out of the picker, though the forms
                // label map is loaded separately and is not filtered here.
                if (!f.isQform()) {
                    formDirectory.addObject(f.getPath(), f.getId(), f);
                }
            }
        }
        return formDirectory;
    }

    public Directory<TextBlock> getTextBlockDirectory() {
        if (textBlockDirectory == null) {
            List<TextBlock> all = projectService.getAllTextBlocks(getProjectId());
            textBlockDirectory = new Directory<>();
            for (TextBlock tb : all) {
                textBlockDirectory.addObject(tb.getPath(), tb.getId(), tb);
            }
        }
        return textBlockDirectory;
    }

    public Directory<ContentWizard> getContentWizardDirectory() {
        if (contentWizardDirectory == null) {
            List<ContentWizard> all = projectService.getAllContentWizards(getProjectId());
            contentWizardDirectory = new Directory<>();
            for (ContentWizard cw : all) {
                contentWizardDirectory.addObject(cw.getPath(), cw.getId(), cw);
            }
        }
        return contentWizardDirectory;
    }

    public Map<String, String> getTextBlocks() {
        if (textBlocks == null) {
            textBlocks = documentTemplateService.getAllTextBlocks(getProjectId());
        }
        return textBlocks;
    }

    public Map<String, String> getForms() {
        if (forms == null) {
            forms = documentTemplateService.getAllForms(getProjectId());
        }
        return forms;
    }

    public Map<String, String> getContentWizards() {
        if (contentWizards == null) {
            contentWizards = documentTemplateService.getAllContentWizards(getProjectId());
        }
        return contentWizards;
    }

    public void setParameterDefinition(Collection<MasterTemplateCodeParameter> value) {
        this.parameterDefinition = value;
    }

    public Collection<MasterTemplateCodeParameter> getParameterDefinition() {
        if (parameterDefinition == null) {
            fetchContent();
        }
        return parameterDefinition;
    }

    public ApiClient getApiClient() {
        return apiClient;
    }

    public void setApiClient(ApiClient value) {
        this.apiClient = value;
    }

    public void setDocumentTemplateService(DocumentTemplateService value) {
        this.documentTemplateService = value;
    }

    public void setProjectService(ProjectService value) {
        this.projectService = value;
    }

    public void setLocalizationService(LocalizationService localizationService) {
        this.localizationService = localizationService;
    }

    public void setRepository(Repository value) {
        this.repository = value;
    }

    /**
     * Changing the type does not reload the parameter definitions; basedOnIdChanged does, and it
     * uses the templateType current at that moment, so the type change must arrive first.
     */
    public void templateTypeChanged(ValueChangeEvent event) {
        templateType = Integer.parseInt(event.getNewValue().toString());
    }

    public void basedOnIdChanged(ValueChangeEvent event) {
        basedOnId = event.getNewValue().toString();
        fetchMasterTemplateCodeParameters(basedOnId);
    }

    public void closeClicked() {

    }

    /**
     * Wraps whatever the directory writes through asJson in one JSON array.
     */
    private String getDirectoryAsJSON(Directory<?> directory) throws IOException {
        StringWriter sw = new StringWriter();
        JsonWriter out = new JsonWriter(sw);
        out.beginArray();
        directory.asJson(out);
        out.endArray();
        return sw.toString();
    }

    public void getAllMasterTemplateCodes() throws IOException {
        // The JSON is wrapped in a CDATA marker inside the "result" callback parameter, so the
        // client receives the string including that wrapper. The following getAll methods repeat
        // this for their own directories.
        RequestContext.getCurrentInstance().addCallbackParam("result", "<![CDATA[" + getDirectoryAsJSON(getMasterTemplateCodeDirectory()) + "]]>");
    }

    public void getAllStaticDocuments() throws IOException {
        RequestContext.getCurrentInstance().addCallbackParam("result", "<![CDATA[" + getDirectoryAsJSON(getStaticDocumentDirectory()) + "]]>");
    }

    public void getAllQuickDocuments() throws IOException {
        RequestContext.getCurrentInstance().addCallbackParam("result", "<![CDATA[" + getDirectoryAsJSON(getQuickDocumentDirectory()) + "]]>");
    }

    public void getAllForms() throws IOException {
        RequestContext.getCurrentInstance().addCallbackParam("result", "<![CDATA[" + getDirectoryAsJSON(getFormDirectory()) + "]]>");
    }

    public void getAllTextBlocks() throws IOException {
        RequestContext.getCurrentInstance().addCallbackParam("result", "<![CDATA[" + getDirectoryAsJSON(getTextBlockDirectory()) + "]]>");
    }

    public void getAllContentWizards() throws IOException {
        RequestContext.getCurrentInstance().addCallbackParam("result", "<![CDATA[" + getDirectoryAsJSON(getContentWizardDirectory()) + "]]>");
    }

    public void setMessageDialog(MessageDialog messageDialog) {
        this.messageDialog = messageDialog;
    }

    public MessageDialog getMessageDialog() {
        return this.messageDialog;
    }

    public int getTemplateType() {
        return templateType;
    }

    /**
     * An unrecognized type falls back to its number as text, e.g. "7".
     */
    public String getTemplateTypeDisplayName() {
        switch (templateType) {
            case DocumentTemplate.BASED_ON_MASTER_TEMPLATE:
                return localizationService.getLocalizedMessage("documentTemplateEditor_masterTemplate");
            case DocumentTemplate.BASED_ON_QUICK_DOCUMENT:
                return localizationService.getLocalizedMessage("documentTemplateEditor_quickDocument");
            case DocumentTemplate.BASED_ON_STATIC_DOCUMENT:
                return localizationService.getLocalizedMessage("documentTemplateEditor_staticDocument");
        }
        return String.valueOf(templateType);
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    /**
     * Bundles localized UI strings under fixed keys for the client-side editor script.
     */
    public String getLocalizationsAsJSON() throws IOException {
        StringWriter sw = new StringWriter();
        JsonWriter out = new JsonWriter(sw);
        out.beginObject();
        out.name("noSelection").value(FacesUtil.getLocalizedString("documentTemplateEditor_noSelection"));
        out.name("basedOnMasterTemplate").value(FacesUtil.getLocalizedString("documentTemplateEditor_basedOnMasterTemplate"));
        out.name("basedOnQuickTemplate").value(FacesUtil.getLocalizedString("documentTemplateEditor_basedOnQuickDocument"));
        out.name("basedOnStaticDocument").value(FacesUtil.getLocalizedString("documentTemplateEditor_basedOnStaticDocument"));
        out.name("parameters").value(FacesUtil.getLocalizedString("documentTemplateEditor_parameters"));
        out.name("default").value(FacesUtil.getLocalizedString("documentTemplateEditor_defaultValue"));
        out.name("type").value(FacesUtil.getLocalizedString("type"));
        out.name("description").value(FacesUtil.getLocalizedString("description"));
        out.name("type").value(FacesUtil.getLocalizedString("type"));
        out.name("typeText").value(FacesUtil.getLocalizedString("text"));
        out.name("typeBoolean").value(FacesUtil.getLocalizedString("documentTemplateEditor_paramBoolean"));
        out.name("typeNumber").value(FacesUtil.getLocalizedString("documentTemplateEditor_paramNumber"));
        out.name("typeDate").value(FacesUtil.getLocalizedString("documentTemplateEditor_paramDate"));
        out.name("typeTextBlock").value(FacesUtil.getLocalizedString("testDialog_objectType_textblock"));
        out.name("typeForm").value(FacesUtil.getLocalizedString("form"));
        out.name("typeContentWizard").value(FacesUtil.getLocalizedString("documentTemplateEditor_paramContentWizard"));
        out.name("provideValue").value(FacesUtil.getLocalizedString("documentTemplateEditor_provideValue"));
        out.name("noValue").value(FacesUtil.getLocalizedString("documentTemplateEditor_noValue"));
        out.name("incompleteParameters").value(FacesUtil.getLocalizedString("documentTemplateEditor_incompleteParameters"));
        out.endObject();
        return sw.toString();
    }

    /**
     * Builds a language tag from the view locale: German with country DE gives "de-DE", and plain
     * French gives "fr".
     */
    public String getLocale() {
        Locale locale = FacesContext.getCurrentInstance().getViewRoot().getLocale();
        if (!Strings.isNullOrEmpty(locale.getCountry())) {
            return locale.getLanguage() + "-" + locale.getCountry();
        } else {
            return locale.getLanguage();
        }
    }
}
