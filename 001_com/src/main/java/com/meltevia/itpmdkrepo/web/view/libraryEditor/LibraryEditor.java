/*
 * Backs a text editor for one library's content: loadData finds the library by id in the
 * repository, or falls back to Library.getById, and takes its content either plainly or with a
 * lock, depending on readOnly. The page reads and writes the content as a string: getText strips a
 * leading UTF-8 BOM and decodes, and setText re-encodes with the BOM prepended. okClicked stores
 * the edited content as a new revision and refreshes the error document. getModel, hasErrors and
 * getErrorDocument load lazily, so id and readOnly must be set before any of them is first called.
 */
package com.meltevia.itpmdkrepo.web.view.libraryEditor;

import com.meltevia.itpmdkrepo.core.model.Library;
import com.meltevia.itpmdkrepo.core.model.ObjectContentWithExtension;
import com.meltevia.itpmdkrepo.core.model.Repository;
import com.meltevia.itpmdkrepo.web.util.FacesUtil;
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
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Controls library editor view.
 *
 */
@ManagedBean
@ViewScoped
public class LibraryEditor implements Serializable {

    private static final Logger LOG = LoggerFactory.getLogger(LibraryEditor.class);

    @ManagedProperty(value = "#{repository}")
    private Repository repository;

    /**
     * Current content being edited; null means not loaded yet, and setText replaces it with a new
     * object rather than changing it in place.
     */
    private ObjectContentWithExtension model;

    private String id;
    private String name;
    private boolean readOnly;
    private Library library;
    /**
     * Null until loadData runs and empty afterwards when the content is valid; getErrorDocument
     * treats null as the signal to load.
     */
    private String errorDocument;

    public void okClicked() {
        saveData();
    }

    public void closeClicked() {
    }

    /**
     * Reloads library data from the repository.
     */
    public void loadData() {
        library = (Library) repository.findNodeByTypeAndId(Library.class, id);
        // Falls back to a direct lookup when the repository has no node of this type with this id.
        if (library == null) {
            library = Library.getById(id);
        }
        // Read-only views take the content without a lock; editable views go through
        // lockAndGetContent.
        if (readOnly) {
            model = library.getContent();
        } else {
            model = library.lockAndGetContent();
        }
        errorDocument = "";
        if (!model.isValid()) {
            reloadErrorDocument();
        }
        name = library.getName();
    }

    /**
     * Saves library data to the repository.
     */
    private void saveData() {
        // The returned content replaces the edited model, so the next validity check and getText
        // reflect what was stored.
        model = library.saveRevisionContent(getModel());
        errorDocument = "";
        if (!model.isValid()) {
            reloadErrorDocument();
        }
    }

    private void reloadErrorDocument() {
        byte[] content = library.getErrorDocument();
        // If the library supplies no error document, errorDocument keeps the empty string set just
        // before this call.
        if (content != null) {
            errorDocument = StringUtils.newStringUtf8(stripUtf8BOM(content));
        }
    }

    public String getText() {
        // Uses getModel rather than the field, so rendering the text can trigger the first load.
        return StringUtils.newStringUtf8(stripUtf8BOM(getModel().getBytes()));
    }

    /**
     * Only a BOM at the very start is removed: a 5-byte input beginning with the three BOM bytes
     * gives a 2-byte copy, while inputs shorter than 3 bytes or without the BOM are returned as
     * the same array.
     */
    private static byte[] stripUtf8BOM(final byte[] input) {
        if (input.length >= 3 && (input[0] == (byte) 0xEF) && (input[1] == (byte) 0xBB) && (input[2] == (byte) 0xBF)) {
            return Arrays.copyOfRange(input, 3, input.length);
        }
        return input;
    }

    public String getErrorDocument() {
        if (errorDocument == null) {
            loadData();
        }
        return errorDocument;
    }

    public boolean hasErrors() {
        // Loads on demand so the page can ask for errors before anything else touched the model.
        if (model == null) {
            loadData();
        }
        return !model.isValid();
    }

    public void setErrorDocument(String errorDocument) {
        // Nothing to do here
    }

    /**
     * Always prepends the BOM: "ab" becomes 5 bytes, the BOM followed by two bytes. Revision id,
     * generation id and extension are copied from the current model.
     */
    public void setText(final String txt) {
        byte[] rawData = StringUtils.getBytesUtf8(txt);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            out.write(new byte[]{(byte) 0xEF, (byte) 0xBB, (byte) 0xBF});
            out.write(rawData);
            model = new ObjectContentWithExtension(
                    getModel().getRevisionId(),
                    getModel().getGenerationId(),
                    getModel().getExtension(),
                    out.toByteArray());
        } catch (IOException ex) {
            // The write calls declare IOException. If one is thrown, the model keeps its previous
            // content and the error is only logged.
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
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        if (readOnly) {
            // The read-only title is the name, a space and a localized suffix.
            return getName() + " " + FacesUtil.getLocalizedString("editor_titleSuffix_readOnly");
        } else {
            return getName();
        }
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

    /**
     * Returns properties localizations as JSON, consumed from JavaScript
     *
     * @return JSON object
     * @throws IOException if JsonWriter fail
     */
    public String getLocalizationsAsJSON() throws IOException {
        // Produces a one-key object, {"closeQuestion": <localized confirmClose text>}, for page
        // scripts.
        StringWriter sw = new StringWriter();
        try (JsonWriter out = new JsonWriter(sw)) {
            out.beginObject();
            out.name("closeQuestion")
                    .value(FacesUtil.getLocalizedString("confirmClose"));
            out.endObject();
        }
        return sw.toString();
    }
}
