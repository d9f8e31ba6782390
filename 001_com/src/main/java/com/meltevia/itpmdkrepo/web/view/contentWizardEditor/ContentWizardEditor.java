/*
 * Backs the content wizard editor page. On first access to the name or content, loadContent
 * resolves the wizard and its project, looking in the repository first and falling back to
 * fetching by id. It then reads either a given revision (read-only) or a locked working copy and
 * keeps its bytes as Base64. The Ajax actions reply to the client through a PrimeFaces callback
 * parameter named "xml", and most fetch their XML for the current revisionId. saveContent uses
 * contentWizard and generationId, which only loadContent sets, so getContent or getName must have
 * run earlier in the view.
 */
package com.meltevia.itpmdkrepo.web.view.contentWizardEditor;

import com.meltevia.itpmdkrepo.core.common.ApiClient;
import com.meltevia.itpmdkrepo.core.common.ResultWithGenerationId;
import com.meltevia.itpmdkrepo.core.model.ContentWizard;
import com.meltevia.itpmdkrepo.core.model.ObjectContent;
import com.meltevia.itpmdkrepo.core.model.Project;
import com.meltevia.itpmdkrepo.core.model.Repository;
import com.meltevia.itpmdkrepo.core.remote.model.ContentwizardContent;
import com.meltevia.itpmdkrepo.core.remote.model.DataXml;
import com.meltevia.itpmdkrepo.core.remote.model.TextblockContent;
import com.meltevia.itpmdkrepo.core.remote.model.TextblockRevision;
import com.meltevia.itpmdkrepo.web.util.FacesUtil;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Serializable;
import java.io.StringWriter;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.lang.StringEscapeUtils;
import org.primefaces.context.RequestContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Content Wizard Editor view scoped backing bean.
 */
@ManagedBean
@ViewScoped
public class ContentWizardEditor  implements Serializable {
    private static final Logger LOG = LoggerFactory.getLogger(ContentWizardEditor.class);

    @ManagedProperty("#{apiClient}")
    private ApiClient apiClient;
    
    @ManagedProperty("#{repository}")
    private Repository repository;
    
    private String id;
    private boolean readOnly;
    private String revisionId;
    private String generationId;
    private String encodedContent;
    
    private ObjectContent model;
    private ContentWizard contentWizard; // We have a reference to Model
    private Project project;

    /**
     * The read-only flag chooses between reading the revision named by revisionId and locking the
     * content for editing. Afterwards generationId and revisionId are both overwritten from the
     * loaded model, so later saves and XML loads use the revision that was actually loaded.
     */
    private void loadContent() {
        contentWizard = repository.findNodeByTypeAndId(ContentWizard.class, id);
        if (contentWizard == null) { // Fetch by id if not in the repository
            contentWizard = ContentWizard.getById(id);
        }
        project = repository.findNodeByTypeAndId(Project.class, contentWizard.getProjectId());
        if (project == null) { // Fetch by id if not in the repository
            project = Project.getById(contentWizard.getProjectId());
        }

        if (readOnly) {
            model = contentWizard.getContent(revisionId);
        }else{
            model = contentWizard.lockAndGetContent();
        }

        // The bytes are kept Base64-encoded because getContent hands them to the page as a plain
        // string.
        encodedContent = Base64.encodeBase64String(model.getBytes());
        generationId = model.getGenerationId();
        revisionId = model.getRevisionId();
    }
    public void saveContent() {
        // get value from request parameter map variable "xml"
        String xml = FacesContext.getCurrentInstance().getExternalContext().getRequestParameterMap().get("xml");

        // model param
        ContentwizardContent content = new ContentwizardContent();
        content.setContentType("XML");
        content.setGenerationId(generationId);
        // The client posts the XML Base64-encoded, the same form in which getContent delivered it.
        byte[] data = Base64.decodeBase64(xml);
        content.setContent(data);

        // get response for set content operation
        ResultWithGenerationId<ContentwizardContent> result = contentWizard.save(content, generationId, revisionId);

        // get updated generation id after successful save
        generationId = result.getGenerationId();
        
        // Reached only if save returned without throwing, so the client callback can treat the
        // parameter as proof the save finished.
        RequestContext.getCurrentInstance().addCallbackParam("savedSuccessfully", "true");
    }

    public void loadViewsXml() {
        DataXml dataXml = apiClient.getViewXmlForContentWizardForXbap(revisionId);
        // set data xml
        String encodedXml = Base64.encodeBase64String(dataXml.getContent());
        RequestContext.getCurrentInstance().addCallbackParam("xml", encodedXml);
    }
    public void loadTextBlocksXml() {
        DataXml dataXml = apiClient.getTextBlockXmlForContentWizardForXbap(revisionId);
     // set data xml
        String encodedXml = Base64.encodeBase64String(dataXml.getContent());
        RequestContext.getCurrentInstance().addCallbackParam("xml", encodedXml);
    }
    public void loadQFormsXml() {
        DataXml dataXml = apiClient.getQFormXmlForContentWizardForXbap(revisionId);
     // set data xml
        String encodedXml = Base64.encodeBase64String(dataXml.getContent());
        RequestContext.getCurrentInstance().addCallbackParam("xml", encodedXml);
    }
    public void loadFieldsXml() {
        DataXml dataXml = apiClient.getFieldsXmlForContentWizardForXbap(revisionId);
     // set data xml
        String encodedXml = Base64.encodeBase64String(dataXml.getContent());
        RequestContext.getCurrentInstance().addCallbackParam("xml", encodedXml);
    }
    public void loadDataStructureXml() {
        DataXml dataXml = apiClient.getDataBackboneXmlForContentWizardForXbap(revisionId);
     // set data xml
        String encodedXml = Base64.encodeBase64String(dataXml.getContent());
        RequestContext.getCurrentInstance().addCallbackParam("xml", encodedXml);
    }

    /**
     * Calls the same API method as loadDataStructureXml with the same revisionId, so both return
     * the same data backbone XML.
     */
    public void loadDataStructureXmlForSharedProject() {
        DataXml dataXml = apiClient.getDataBackboneXmlForContentWizardForXbap(revisionId);
        // set data xml
        String encodedXml = Base64.encodeBase64String(dataXml.getContent());
        RequestContext.getCurrentInstance().addCallbackParam("xml", encodedXml);
    }
    

    /**
     * The posted value is resolved through viewTextBlock first, and the preview is requested for
     * the id of the revision that call returns, not for the posted value itself.
     */
    public void loadTextBlockPreview() {
    	String textBlockId = FacesContext.getCurrentInstance().getExternalContext().getRequestParameterMap().get("textBlockRevisionId");
    	// resolve the current text block revision for the given id
    	TextblockRevision tbrev = apiClient.viewTextBlock(textBlockId, null, false);
    	String textBlockRevisionId = tbrev.getId();
    	
        ResultWithGenerationId<TextblockContent> dataXmlWithGenerationId = apiClient.getTextBlockRevisionPreview(textBlockRevisionId);
        String encodedXml = Base64.encodeBase64String(dataXmlWithGenerationId.getResult().getContent());
        RequestContext.getCurrentInstance().addCallbackParam("xml", encodedXml);
    }
    
    public void loadInfo() {
        // Sends an empty xml parameter so the client callback still receives a value.
        RequestContext.getCurrentInstance().addCallbackParam("xml", "");
    }    
    
    public void loadAvailableViewFilters() {    	
    	// project is set only by loadContent, so it is loaded here on demand.
    	if (project == null) { loadContent(); }
    	String csfilters = project.getAvailableFilterFunctions();
    	
    	// set data xml
        RequestContext.getCurrentInstance().addCallbackParam("xml", csfilters);
    }   

    public void setApiClient(ApiClient apiClient) {
        this.apiClient = apiClient;
    }
    public void setRepository(Repository repository) {
        this.repository = repository;
    }

    public String getId() {
        return id;
    }
    public void setId(String contentWizardId) {
        this.id = contentWizardId;
    }
    
    public String getEscapedName() {
    	// Escapes the name so it can sit inside a JavaScript string literal in the page, e.g. a
    	// quote in the name becomes backslash-quote.
    	return StringEscapeUtils.escapeJavaScript(getName());
    }
    
    public String getName() {
    	// The first call loads the wizard; later calls reuse it.
    	if (contentWizard == null) { loadContent(); }
        return contentWizard.getName();
    }
    
    public String getTitle() {
        if (readOnly) {
            // In read-only mode the title is the name, a space, then the localized read-only
            // suffix.
            return getName() + " " + FacesUtil.getLocalizedString("editor_titleSuffix_readOnly");
        }
        return getName();
    }

    public String getContent() {
        // Only the first call loads. Later calls return the cached string, including any value
        // stored by setContent.
        if (this.encodedContent == null) {
            loadContent();
        }
        return this.encodedContent;
    }
    
    public void setContent(String contentWizardContent) {
        this.encodedContent = contentWizardContent;
    }

    
    public String getRevisionId() {
        return revisionId;
    }

    public void setRevisionId(String contentWizardRevisionId) {
        this.revisionId = contentWizardRevisionId;
    }
    
    public boolean isReadOnly() {
        return this.readOnly;
    }

    public void setReadOnly(boolean readonly) {
        this.readOnly = readonly;
    }
    
    public boolean isBehindContractManager() {
    	return FacesUtil.inContractManagerContext();
    }
    
    /**
     * Builds a one-key JSON object, e.g. {"windowCloseWarning":"..."}, carrying the localized text
     * the client shows when the window is closed.
     */
    public String getLocalizationsAsJSON() throws IOException {
        StringWriter sw = new StringWriter();
        JsonWriter out = new JsonWriter(sw);
        out.beginObject();
        out.name("windowCloseWarning").value(FacesUtil.getLocalizedString("xbapEditor_windowCloseWarning"));
        out.endObject();
        return sw.toString();
    }
}
