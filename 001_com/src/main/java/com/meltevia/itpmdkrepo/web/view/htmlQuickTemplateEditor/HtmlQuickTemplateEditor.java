/*
 * Backs an editor for a quick template's text content. The template and its content load lazily on
 * the first getter that needs them: the content is locked in edit mode, and in read-only mode it
 * is only fetched for the given revision. getText decodes the bytes as UTF-8 and strips a leading
 * UTF-8 BOM while recording that it was there, and setText re-encodes the edited text and prepends
 * the BOM again. okClicked saves the model and reports the outcome through a PrimeFaces callback
 * parameter.
 */
package com.meltevia.itpmdkrepo.web.view.htmlQuickTemplateEditor;

import com.meltevia.itpmdkrepo.core.exception.RemoteApiException;
import com.meltevia.itpmdkrepo.core.model.ObjectContentWithExtension;
import com.meltevia.itpmdkrepo.core.model.Quickdocument;
import com.meltevia.itpmdkrepo.core.model.Repository;
import com.meltevia.itpmdkrepo.web.util.FacesUtil;
import com.google.gson.Gson;
import com.google.gson.stream.JsonWriter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.io.StringWriter;
import java.util.Arrays;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.ViewScoped;

import org.apache.commons.codec.binary.StringUtils;
import org.primefaces.context.RequestContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ManagedBean
@ViewScoped
public class HtmlQuickTemplateEditor implements Serializable {
    private static final Logger LOG = LoggerFactory.getLogger(HtmlQuickTemplateEditor.class);

    @ManagedProperty(value = "#{repository}")
    private Repository repository;

    private ObjectContentWithExtension model;
    private String id;
    private String revisionId;
    private boolean readOnly;
    private Quickdocument quickTemplate;
    /**
     * Only getText sets this, so setText keeps a BOM only if getText ran earlier on this bean
     * instance.
     */
    private boolean utf8BOMPresent = false;
    private static final Gson gson = new Gson();

    public void okClicked() {
        // false is registered before saving so that, if saveData throws, the callback still
        // carries false; true is added only after a successful save.
        RequestContext.getCurrentInstance().addCallbackParam("saveSuccess", false);
        saveData();
        RequestContext.getCurrentInstance().addCallbackParam("saveSuccess", true);
    }

    public void closeClicked() {
        // intentionally empty
    }

    public void loadData() {
        // The repository's node is preferred; Quickdocument.getById is only the fallback.
        quickTemplate = repository.findNodeByTypeAndId(Quickdocument.class, id);
        if (quickTemplate == null) {
            quickTemplate = Quickdocument.getById(id);
        }

        // The read-only path fetches the content for revisionId, which may still be null; the edit
        // path locks the template instead.
        if (readOnly) {
            model = quickTemplate.getContent(revisionId);
        } else {
            model = quickTemplate.lockAndGetContent();
        }
    }

    private void saveData() {
        try {
            // getModel loads the content first if needed, and the saved result replaces the model.
            model = quickTemplate.saveRevisionContent(getModel());
        } catch (RemoteApiException e) {
            // get last successful state from server
            model = quickTemplate.getContent(revisionId);
            // Rethrown after the model is restored, so okClicked never adds the true callback for
            // a failed save.
            throw e;
        }
    }

    public String getText() {
        // Example: the bytes EF BB BF 41 42 become 41 42, which decode to "AB", and the BOM flag
        // is set.
        return StringUtils.newStringUtf8(stripUtf8BOM(getModel().getBytes()));
    }

    private byte[] stripUtf8BOM(byte[] input) {
        if (hasUtf8BOM(input)) {
            utf8BOMPresent = true;
            return Arrays.copyOfRange(input, 3, input.length);
        } else {
            return input;
        }
    }

    private static boolean hasUtf8BOM(byte[] input) {
        // The length check keeps inputs shorter than three bytes, including empty content, from
        // failing the index checks.
        return input.length >= 3 &&
                input[0] == (byte) 0xef && input[1] == (byte) 0xbb && input[2] == (byte) 0xbf;
    }

    public boolean hasErrors() {
        if (model == null) {
            loadData();
        }
        // Loads the data first when no model exists yet.
        return !model.isValid();
    }

    public void setText(String txt) {
        byte[] rawData = StringUtils.getBytesUtf8(txt);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            if (utf8BOMPresent) {
                // re-add BOM (if present previously)
                out.write(new byte[]{(byte) 0xef, (byte) 0xbb, (byte) 0xbf});
            }
            out.write(rawData);
            // The new model keeps the current revision id, generation id and extension and only
            // replaces the bytes; getModel may load the data first.
            model = new ObjectContentWithExtension(getModel().getRevisionId(), getModel().getGenerationId(), getModel().getExtension(), out.toByteArray());
        } catch (IOException ex) {
            LOG.error("Unable to add BOM", ex);
        }
    }

    public ObjectContentWithExtension getModel() {
        if (model == null) {
            loadData();
        }
        return model;
    }

    public void setModel(ObjectContentWithExtension model) {
        this.model = model;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        if (quickTemplate == null) {
            loadData();
        }
        return quickTemplate.getName();
    }

    public String getTitle() {
        if (readOnly) {
            return getName() + " " + FacesUtil.getLocalizedString("editor_titleSuffix_readOnly");
        }
        return getName();
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public void setRepository(Repository repository) {
        this.repository = repository;
    }

    public String getRevisionId() {
        return revisionId;
    }

    public void setRevisionId(String revisionId) {
        this.revisionId = revisionId;
    }

    public String getFieldSets() {
        if (quickTemplate == null) {
            loadData();
        }
        // The template's fieldsets are serialised to JSON with the shared Gson instance.
        return gson.toJson(quickTemplate.getFieldsets());
    }

    public String getLocalizationsAsJSON() throws IOException {
        StringWriter sw = new StringWriter();
        // try-with-resources closes the writer; sw still returns the written text afterwards.
        try (JsonWriter out = new JsonWriter(sw)) {
            out.beginObject();
            out.name("fieldExplanation").value(FacesUtil.getLocalizedString("htmlQuickTemplateEditor_fieldExplanation"));
            out.name("closeQuestion").value(FacesUtil.getLocalizedString("confirmClose"));
            out.endObject();
        }

        return sw.toString();
    }
}
