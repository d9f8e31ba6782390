/*
 * Backs a form editor page, loading a form's content, fieldsets and views as Base64 strings and
 * saving edited XML back. Loading is deferred until setReadOnly has run; it then either locks the
 * form for editing, which yields the revision to work on, or only reads a revision. The generation
 * id returned by the load is sent with each save and replaced by the id the save returns. The
 * remaining actions answer client requests by reading request parameters and returning Base64 XML
 * through PrimeFaces callback parameters.
 */
package com.meltevia.itpmdkrepo.web.view.formEditor;

import com.meltevia.itpmdkrepo.core.common.ApiClient;
import com.meltevia.itpmdkrepo.core.common.ResultWithGenerationId;
import com.meltevia.itpmdkrepo.core.model.Form;
import com.meltevia.itpmdkrepo.core.model.Repository;
import com.meltevia.itpmdkrepo.core.remote.model.DataXml;
import com.meltevia.itpmdkrepo.core.remote.model.FormContent;
import com.meltevia.itpmdkrepo.core.remote.model.FormRevision;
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
import org.apache.commons.lang.StringUtils;
import org.primefaces.context.RequestContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ManagedBean
@ViewScoped
public class FormEditorXbap implements Serializable {
    private static final Logger LOG = LoggerFactory.getLogger(FormEditorXbap.class);
    @ManagedProperty(value = "#{apiClient}")
    private ApiClient apiClient;
    @ManagedProperty(value = "#{repository}")
    private Repository repository;
    private String id;
    private boolean readOnly;

    /**
     * Guards loadContentDelayed so that neither setId nor loadContent can load anything before
     * setReadOnly has run.
     */
    private boolean readOnlySet = false; // set after `readOnly` is known
    /**
     * Makes loading a one-time step: once set, a later setId with a different id changes the id
     * but does not load the new form's content.
     */
    private boolean contentRead = false;

    /**
     * Obtained from the content load and from each save, then passed into the next save, so
     * consecutive saves chain their generation ids.
     */
    private String generationId;

    private String revisionId;
    private String content;
    private String fieldSets;
    private String views;

    private Form form;

    /**
     * Wait until both `readOnly` and `id` are known
     */
    private void loadContentDelayed() {
        // Loading runs on the first call after setReadOnly, whether that call is setReadOnly
        // itself or a later setId or loadContent; contentRead is set before any loading work
        // starts.
        if (readOnlySet && !contentRead) {
            contentRead = true;

            // The repository's node is preferred; Form.getById is only the fallback when the
            // repository has no node for this id.
            form = repository.findNodeByTypeAndId(Form.class, id);
            if (form == null) {
                form = Form.getById(id);
            }
            // Read-only mode never locks the form; edit mode locks it and takes the revision from
            // that lock.
            if (readOnly) {
                justGetContent();
            } else {
                lockAndGetContent();
            }
        }
    }

    public void loadContent() {
        loadContentDelayed();
    }

    private void justGetContent() {
        FormRevision revision = apiClient.viewForm(id, null, false);
        // A revision preset through setRevisionId is kept; only when none was given is the id of
        // the revision returned by viewForm used.
        if (revisionId == null) {
            revisionId = revision.getId();
        }
        ResultWithGenerationId<FormContent> contentWithGenerationId = form.getContentForXbap(revisionId);
        generationId = contentWithGenerationId.getGenerationId();
        // The content, fieldsets and views byte arrays are each Base64-encoded so the page
        // receives them as plain strings.
        content = Base64.encodeBase64String(contentWithGenerationId.getResult().getContent());
        fieldSets = Base64.encodeBase64String(form.getFieldsetsForFormRevisionForXbap(revisionId));
        views = Base64.encodeBase64String(form.getViewsWithTextBlocksXmlForFormForXbap(revisionId));
    }

    private void lockAndGetContent() {
        // Any revisionId set earlier is overwritten by the revision obtained from the lock.
        revisionId = form.lockAndGetRevisionId();
        ResultWithGenerationId<FormContent> contentWithGenerationId = form.getContentForXbap(revisionId);
        generationId = contentWithGenerationId.getGenerationId();
        content = Base64.encodeBase64String(contentWithGenerationId.getResult().getContent());
        fieldSets = Base64.encodeBase64String(form.getFieldsetsForFormRevisionForXbap(revisionId));
        views = Base64.encodeBase64String(form.getViewsWithTextBlocksXmlForFormForXbap(revisionId));
    }

    public void saveContent() {
        // The edited XML arrives as the raw "xml" request parameter.
        String xml = FacesContext.getCurrentInstance().getExternalContext().getRequestParameterMap().get("xml");
        // The returned generation id replaces the stored one, so the next save sends the value
        // from this save.
        generationId = form.saveContentForXbap(revisionId, generationId, xml);
        // Only reached when the save returns normally, so the client sees savedSuccessfully only
        // after a completed save.
        RequestContext.getCurrentInstance().addCallbackParam("savedSuccessfully", "true");
    }

    public void loadTextBlocksXml() {
        // Uses the revision chosen during loading, so it depends on loadContentDelayed having run.
        DataXml dataXml = form.getTextBlocksXmlForFormForXbap(revisionId);
        String encodedXml = Base64.encodeBase64String(dataXml.getContent());
        RequestContext.getCurrentInstance().addCallbackParam("xml", encodedXml);
    }

    public void loadTextBlockPreview() {
        // The value of the "textBlockRevisionId" parameter is passed to viewTextBlock, and the
        // preview is fetched for the id of the revision it returns.
        String textBlockId = FacesContext.getCurrentInstance().getExternalContext().getRequestParameterMap().get("textBlockRevisionId");
        TextblockRevision tbrev = apiClient.viewTextBlock(textBlockId, null, false);
        String textBlockRevisionId = tbrev.getId();
        ResultWithGenerationId<TextblockContent> textblockContentWithGenerationId = apiClient.getTextBlockRevisionPreview(textBlockRevisionId);
        String encodedXml = Base64.encodeBase64String(textblockContentWithGenerationId.getResult().getContent());
        RequestContext.getCurrentInstance().addCallbackParam("xml", encodedXml);
    }

    public void loadTextBlockContents() {
        String textBlockId = FacesContext.getCurrentInstance().getExternalContext().getRequestParameterMap().get("textBlockRevisionId");
        TextblockRevision tbrev = apiClient.viewTextBlock(textBlockId, null, false);
        String textBlockRevisionId = tbrev.getId();
        // Follows the same steps as loadTextBlockPreview but fetches the revision content instead
        // of the preview.
        ResultWithGenerationId<TextblockContent> textblockContentWithGenerationId = apiClient.getTextBlockRevisionContent(textBlockRevisionId);
        String encodedXml = Base64.encodeBase64String(textblockContentWithGenerationId.getResult().getContent());
        RequestContext.getCurrentInstance().addCallbackParam("xml", encodedXml);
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

    public void setId(String formId) {
        // StringUtils.equals is null-safe, so re-setting the same id, including null, triggers no
        // load.
        if (!StringUtils.equals(formId, id)) {
            id = formId;
            loadContent();
        }
    }

    public String getEscapedName() {
        // Escaped so the name can be placed inside a JavaScript string literal.
        return StringEscapeUtils.escapeJavaScript(getName());
    }

    public String getTitle() {
        if (readOnly) {
            return getName() + " " + FacesUtil.getLocalizedString("editor_titleSuffix_readOnly");
        }
        return getName();
    }

    public String getName() {
        return form.getName();
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
        this.readOnlySet = true;
        this.loadContentDelayed();
    }

    public String getContent() {
        return content;
    }

    public void setContent(String contentWizardContent) {
        this.content = contentWizardContent;
    }

    public String getFieldSets() {
        return fieldSets;
    }

    public void setFieldSets(String fieldSets) {
        this.fieldSets = fieldSets;
    }

    public String getViews() {
        return views;
    }

    public void setViews(String views) {
        this.views = views;
    }

    public boolean isQForm () {
        // Loads the form directly by id when it has not been loaded yet, without consulting the
        // repository.
        if( form == null ){
            form = Form.getById(id);
        }
        return form.isQform();
    }

    public String getRevisionId() {
        return revisionId;
    }

    public void setRevisionId(String revisionId) {
        this.revisionId = revisionId;
    }

    public boolean isBehindContractManager() {
        return FacesUtil.inContractManagerContext();
    }

    public String getLocalizationsAsJSON() throws IOException {
        StringWriter sw = new StringWriter();
        JsonWriter out = new JsonWriter(sw);
        // Produces a single-key JSON object, the close-warning text in the current locale.
        out.beginObject();
        out.name("windowCloseWarning").value(FacesUtil.getLocalizedString("xbapEditor_windowCloseWarning"));
        out.endObject();
        return sw.toString();
    }
}
