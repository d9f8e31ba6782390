/*
 * Backs a view-scoped JSF editor for one letterbook: the first lazy getter to find its field null
 * calls loadData, which fetches the letterbook, takes either a stored revision (read-only) or
 * locks and reads the current content, and turns that XML into JSON for the page, together with
 * JSON lists of the project's document templates and letterbooks. The page posts edited JSON back
 * through setLetterbookAsJson, and okClicked converts it to XML and saves it on top of the loaded
 * revision. letterbookId, readOnly and revisionId must be set before any getter triggers loading,
 * since loadData reads them. The nested class is the Gson shape used to turn posted JSON back into
 * XML.
 */
package com.meltevia.itpmdkrepo.web.view.letterbookEditor;

import com.meltevia.itpmdkrepo.core.common.ApiClient;
import com.meltevia.itpmdkrepo.core.exception.UnsupportedDataVersionException;
import com.meltevia.itpmdkrepo.core.model.DocumentTemplate;
import com.meltevia.itpmdkrepo.core.model.Letterbook;
import com.meltevia.itpmdkrepo.core.model.ObjectContent;
import com.meltevia.itpmdkrepo.core.model.Repository;
import com.meltevia.itpmdkrepo.core.services.ProjectService;
import com.meltevia.itpmdkrepo.web.util.FacesUtil;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Serializable;
import java.io.StringWriter;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.ViewScoped;
import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.commons.codec.binary.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.SAXException;

/**
 * View-scoped, so the loaded content and the lock taken in loadData stay with this bean for the
 * whole view; Serializable so it can be kept with the view state.
 */
@ManagedBean
@ViewScoped
public class LetterbookEditor implements Serializable {
    
    /**
     * Path prefixes that mark an item's model attribute as a letterbook or a document template;
     * LetterbookTools classifies items only by startsWith on these two values.
     */
    public static final String LETTERBOOK_DIR = "letterbook/";
    public static final String DOCUMENTTEMPLATE_DIR = "documenttemplate/";
    /**
     * Attribute and element names shared by the JSON and XML forms of a letterbook.
     */
    public static final String ATTR_LABEL = "label";
    public static final String ATTR_MODEL = "model";
    public static final String ATTR_REF = "ref";
    public static final String ATTR_ITEMS = "items";
    public static final String ATTR_OUTDATED = "outdated";
    public static final String ATTR_PATTERN = "pattern";
    public static final String ATTR_VERSION = "version";
    public static final String ELEM_MODELLIST = "modellist";
    public static final String ELEM_ITEMS = "items";
    public static final String ELEM_ITEM = "item";
    public static final String ELEM_DESCRIPTION = "description";
    /**
     * The only content version accepted when reading XML; an absent version attribute is treated
     * as this one.
     */
    public static final String DEFAULT_VERSION = "1";
    public static final String DEFAULT_REF = "";
    
    private static final Logger LOG = LoggerFactory.getLogger(LetterbookEditor.class);
    
    /**
     * Injected by JSF via its setter; loadData uses it to list the project's templates and
     * letterbooks.
     */
    @ManagedProperty("#{projectService}")
    private ProjectService projectService;
    
    @ManagedProperty("#{apiClient}")
    private ApiClient apiClient;
    
    /**
     * Looked up first in loadData; Letterbook.getById is used when it returns null.
     */
    @ManagedProperty("#{repository}")
    private Repository repository;

  
    /**
     * Content being edited; null until loadData runs, and replaced by the saved object after each
     * save so the next save builds on its revision and generation ids.
     */
    private ObjectContent model;
    private String letterbookId;
    private String revisionId;
    private Letterbook letterbook;
    /**
     * Must be set before loading: true reads the content of revisionId without locking, false
     * locks the letterbook and takes its current content.
     */
    private boolean readOnly;
    /**
     * Filled by loadData and overwritten by the page's edits through the setter; okClicked saves
     * whatever this holds.
     */
    private String letterbookAsJson;
    private String documentTemplatesAsJson;
    private String letterbooksAsJson;

    
    /**
     * In read-only mode nothing is saved. Any conversion or save failure is logged and reported
     * to the user as an error message, and the request is marked as failed.
     */
    public void okClicked() {
        if (readOnly) {
            return;
        }
        try {
            // Saves the JSON last posted by the page, not what was originally loaded.
            saveData(letterbookAsJson);           
        } catch (ParserConfigurationException ex) {
            LOG.error(ex.getMessage(), ex);
            reportSaveError();
        } catch (SAXException ex) {
            LOG.error(ex.getMessage(), ex);
            reportSaveError();
        } catch (IOException ex) {
            LOG.error(ex.getMessage(), ex);
            reportSaveError();
        }
    }

    /**
     * Adds a global message (null client id) and marks validation failed so the page can tell the
     * request did not succeed.
     */
    private void reportSaveError() {
        FacesContext context = FacesContext.getCurrentInstance();
        context.addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR,
            FacesUtil.getLocalizedString("letterbookEditor_error"),
            FacesUtil.getLocalizedString("letterbookEditor_errorDescription")));
        context.validationFailed();
    }
    
    public void closeClicked() {
    }
    

    /**
     * Fills all lazily loaded fields in one pass, so whichever getter runs first triggers every
     * lookup. Needs letterbookId, and in read-only mode revisionId as well.
     */
    public void loadData() {
        letterbook = repository.findNodeByTypeAndId(Letterbook.class, letterbookId);    
        if (letterbook == null) {
            // not cached in the repository, look it up directly
            letterbook = (Letterbook)Letterbook.getById(letterbookId);
        }
        
        if (readOnly) {
            // A stored revision is shown without taking a lock.
            model = letterbook.getRevisionContent(revisionId);
        } else {
            // Editing locks the letterbook, and the content read here is the base that saveData
            // later saves on top of.
            model = letterbook.lockAndGetContent();
        }
        
        String xml = StringUtils.newStringUtf8(model.getBytes());
        try {
            // On an unsupported version the error is only logged and letterbookAsJson stays null
            // on first load, so getLetterbookAsJson calls loadData again on its next access.
            letterbookAsJson = LetterbookTools.getLetterbookContentAsJson(xml, letterbook.getName());
        } catch (UnsupportedDataVersionException ex) {
            LOG.error(ex.getMessage(), ex);
        }

        List<DocumentTemplate> allDocumentTemplates = 
            projectService.getAllDocumentTemplates(letterbook.getProjectId());

        // Sorted by the types' natural ordering so the lists reach the page in a stable order.
        Collections.sort(allDocumentTemplates);
        documentTemplatesAsJson = LetterbookTools.abstractNodeListToJson(allDocumentTemplates);
        
        // latest content of every letterbook of the project, keyed by name; empty content maps to null
        Map<String, String> allLetterbookContents = new HashMap<>();
        List<Letterbook> allLetterbooks = 
            projectService.getAllLetterbooks(letterbook.getProjectId());

        Collections.sort(allLetterbooks);
        for (Letterbook lb : allLetterbooks) {
            String content = StringUtils.newStringUtf8(lb.getRevisionContent(null).getBytes());
            // The null turns into a default empty letterbook object in letterbookMapToJson.
            allLetterbookContents.put(lb.getName(), content.isEmpty() ? null : content);
        }
        
        try {
            // As above, a version error is only logged and leaves this field null.
            letterbooksAsJson = LetterbookTools.letterbookMapToJson(allLetterbooks, allLetterbookContents);            
        } catch (UnsupportedDataVersionException ex) {
            LOG.error(ex.getMessage(), ex);
        }
    }
    
    /**
     * Builds new content from the converted XML with the revision and generation ids of the loaded
     * content and saves it with that revision as the base; the returned object replaces model, so
     * a second save in the same view builds on the newly saved revision.
     */
    private void saveData(String json)
        throws SAXException, IOException, ParserConfigurationException {
        
        String xml = LetterbookTools.letterbookJsonToXML(json);
        model = new ObjectContent(getModel().getRevisionId(), getModel().getGenerationId(),
            StringUtils.getBytesUtf8(xml));
        model = letterbook.save(model, getModel().getRevisionId());
    }
    
    public ObjectContent getModel() {
        if (model == null) {
            loadData();
        }
        return model;
    }
    
    public String getLetterbookId() {
        return letterbookId;
    }
    
    public void setLetterbookId(String id) {
        letterbookId = id;
    }
    
    /**
     * Fetches the letterbook on first use, which in edit mode also locks it.
     */
    public String getLetterbookName() {
        if (letterbook == null) {
            loadData();
        }
        return letterbook.getName();
    }
    
    /**
     * Read-only views get a localized suffix after the name.
     */
    public String getLetterbookTitle() {
        if (readOnly) { 
            return getLetterbookName() + " " + FacesUtil.getLocalizedString("editor_titleSuffix_readOnly");
        } else {
            return getLetterbookName();
        }
    }
    
    public boolean isReadOnly() {
        return readOnly;
    }
    
    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }
    
    public void setProjectService(ProjectService projectService) {
        this.projectService = projectService;
    }  
    
    public String getLetterbookAsJson() {
        if (letterbookAsJson == null) {
            loadData();
        }
       return letterbookAsJson;
    }
    
    public void setLetterbookAsJson(String json) {
        letterbookAsJson = json;
    }
    
    public String getLetterbooksAsJson() {
        if (letterbooksAsJson == null) {
            loadData();
        }
        return letterbooksAsJson;
    }
    
    public String getDocumentTemplatesAsJson() {
        if (documentTemplatesAsJson == null) {
            loadData();
        }
        return documentTemplatesAsJson;
    }
    
    public String getRevisionId() {
        return revisionId;
    }

    public void setRevisionId(String revisionId) {
        this.revisionId = revisionId;
    }

    public ApiClient getApiClient() {
        return apiClient;
    }

    public void setApiClient(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    public void setRepository(Repository repository) {
        this.repository = repository;
    }
    
    /**
     * Builds one JSON object of localized UI strings for the page; the JSON keys differ from the
     * bundle keys they are read from, e.g. errorTitle comes from letterbookEditor_error.
     */
    public String getLocalizationsAsJSON() throws IOException {
        StringWriter sw = new StringWriter();
        JsonWriter out = new JsonWriter(sw);
        
        out.beginObject();
        out.name("letterbookIsRenewed").value(FacesUtil.getLocalizedString("letterbookEditor_letterbookIsRenewed"));
        out.name("letterbookOutdated").value(FacesUtil.getLocalizedString("letterbookEditor_letterbookOutdated"));
        out.name("invalidLBGrowlTitle").value(FacesUtil.getLocalizedString("letterbookEditor_invalidLBGrowlTitle"));
        out.name("invalidLBGrowlDescription").value(FacesUtil.getLocalizedString("letterbookEditor_invalidLBGrowlDescription"));
        out.name("successTitle").value(FacesUtil.getLocalizedString("letterbookEditor_successTitle"));
        out.name("successDescription").value(FacesUtil.getLocalizedString("letterbookEditor_successDescription"));
        out.name("errorTitle").value(FacesUtil.getLocalizedString("letterbookEditor_error"));
        out.name("errorDescription").value(FacesUtil.getLocalizedString("letterbookEditor_errorDescription"));
        out.name("confirmDialogHeader").value(FacesUtil.getLocalizedString("letterbookEditor_confirmDialog_header"));
        out.name("confirmSingleDialogMessage").value(FacesUtil.getLocalizedString("letterbookEditor_confirmDialog_message"));
        out.name("confirmAllDialogMessage").value(FacesUtil.getLocalizedString("letterbookEditor_confirmAllDialog_message"));
        out.name("confirmOk").value(FacesUtil.getLocalizedString("letterbookEditor_confirmDialog_ok"));
        out.name("confirmCancel").value(FacesUtil.getLocalizedString("letterbookEditor_confirmDialog_cancel"));
        out.name("confirmCloseHeader").value(FacesUtil.getLocalizedString("letterbookEditor_confirmCloseHeader"));
        out.name("confirmCloseMessage").value(FacesUtil.getLocalizedString("letterbookEditor_confirmCloseMessage"));
        out.name("confirmYes").value(FacesUtil.getLocalizedString("letterbookEditor_confirmYes"));
        out.name("confirmNo").value(FacesUtil.getLocalizedString("letterbookEditor_confirmNo"));
        out.name("editDescription").value(FacesUtil.getLocalizedString("letterbookEditor_editDescription"));
        
        out.endObject();
        
        return sw.toString();
    }
    
    /**
     * Gson target for the page's JSON: the root letterbook and every nested item share this shape,
     * with items holding the children.
     */
    public class LetterbookJsonContent {
        @SerializedName("version")
        public int version;
        @SerializedName("label")
        public String label;
        @SerializedName(ATTR_MODEL)
        public String model;
        @SerializedName(ATTR_REF)
        public String ref;
        @SerializedName(ELEM_DESCRIPTION)
        public String description;
        @SerializedName(ELEM_ITEMS)
        public LetterbookJsonContent[] items;
    }
}
