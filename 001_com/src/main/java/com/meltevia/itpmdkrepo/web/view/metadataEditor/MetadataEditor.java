/*
 * Backs the editor for a metadata definition on top of BaseEditor, sharing its model, readOnly
 * flag and repository. loadData finds the metadata by metadataId, with a fallback lookup. In
 * read-only mode it loads the revision named by revisionId; otherwise it locks the metadata and
 * loads its current content. The page edits the content as a UTF-8 string through getText and
 * setText. okClicked saves the attributes and content, then closes the editor.
 */
package com.meltevia.itpmdkrepo.web.view.metadataEditor;

import com.meltevia.itpmdkrepo.core.model.Metadata;
import com.meltevia.itpmdkrepo.core.model.ObjectContent;
import com.meltevia.itpmdkrepo.web.util.FacesUtil;
import com.meltevia.itpmdkrepo.web.view.BaseEditor;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Serializable;
import java.io.StringWriter;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;

import org.apache.commons.codec.binary.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Controls metadata editor view.
 *
 */
@ManagedBean
@ViewScoped
public class MetadataEditor extends BaseEditor
        implements Serializable {

    private static final Logger LOG = LoggerFactory.getLogger(MetadataEditor.class);

    private String metadataId;
    private String revisionId;
    private String metadataName;
    private Metadata metadata;

    public MetadataEditor() {
        // Sets the type identifier held by BaseEditor for this editor kind.
        type = "metadata-definition";
    }

    /**
     * Performs action after click on the Ok button.
     */
    @Override
    public void okClicked() {
        // Saves before closing, so the editor closes only after saveData returns.
        saveData();
        close();
    }

    /**
     * Performs action after click on the Close button.
     */
    public void closeClicked() {
        close();
    }

    /**
     * Reloads metadata definition data from the repository.
     *
     * @return the loaded content
     */
    @Override
    public ObjectContent loadData() {
        metadata = (Metadata) repository.findNodeByTypeAndId(Metadata.class, metadataId);
        if (metadata == null) {
            metadata = Metadata.getById(metadataId);
        }
        // Read-only mode needs revisionId set beforehand, because it selects which revision to
        // show.
        if (readOnly) {
            model = metadata.getRevisionContent(revisionId);
        } else {
            model = metadata.lockAndGetContent();
        }
        return model;
    }

    /**
     * Saves metadata definition to the repository.
     */
    @Override
    protected void saveData() {
        // saveAttributes replaces the model first; the revision id passed to save is then read
        // from that replaced model.
        model = saveAttributes();
        model = metadata.save(model, this.getModel().getRevisionId());
    }

    public String getText() {
        // Decodes the stored bytes as UTF-8 without stripping anything.
        return StringUtils.newStringUtf8(this.getModel().getBytes());
    }

    public void setText(final String txt) {
        // Builds a new content object that keeps the current revision and generation ids, so a
        // later save targets the same revision.
        model = new ObjectContent(getModel().getRevisionId(), getModel().getGenerationId(), StringUtils.getBytesUtf8(txt));
    }

    public String getMetadataId() {
        return metadataId;
    }

    public void setMetadataId(String id) {
        this.metadataId = id;
    }

    public String getTitle() {
        if (readOnly) {
            // The read-only title is the metadata name, a space and a localized suffix.
            return metadataName + " " + FacesUtil.getLocalizedString("editor_titleSuffix_readOnly");
        } else {
            return metadataName;
        }
    }

    public String getMetadataName() {
        return metadataName;
    }

    public void setMetadataName(final String viewName) {
        metadataName = viewName;
    }

    public String getRevisionId() {
        return revisionId;
    }

    public void setRevisionId(String revisionId) {
        this.revisionId = revisionId;
    }

    /**
     * Returns properties localizations as JSON, consumed from JavaScript
     *
     * @return JSON object
     * @throws IOException if jsonWriter fail
     */
    public String getLocalizationsAsJSON() throws IOException {
        // Produces {"singleselect": ..., "multipleselect": ...} with localized labels for page
        // scripts.
        StringWriter sw = new StringWriter();
        try (JsonWriter out = new JsonWriter(sw)) {
            out.beginObject();

            out.name("singleselect").value(FacesUtil.getLocalizedString("metadataEditor_oneSelectable"));
            out.name("multipleselect").value(FacesUtil.getLocalizedString("metadataEditor_multipleSelectable"));

            out.endObject();
        }
        return sw.toString();
    }
}
