package com.meltevia.itpmdkrepo.web.view.staticDocumentEditor;

import com.meltevia.itpmdkrepo.core.model.ObjectContent;
import com.meltevia.itpmdkrepo.core.model.Repository;
import com.meltevia.itpmdkrepo.core.model.StaticDocument;
import com.meltevia.itpmdkrepo.web.util.FacesUtil;
import com.meltevia.itpmdkrepo.web.view.fileUpload.FileUploadHandler;
import com.meltevia.itpmdkrepo.web.view.fileUpload.FileUploadServlet;
import com.google.gson.stream.JsonWriter;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.Serializable;
import java.io.StringWriter;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.ViewScoped;

import org.primefaces.model.DefaultStreamedContent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *
 * Backing bean for the StaticDocument Editor.
 */
@ManagedBean
@ViewScoped
public class StaticDocumentEditor extends FileUploadHandler implements Serializable {

    private static final Logger LOG = LoggerFactory.getLogger(StaticDocumentEditor.class);

    @ManagedProperty(value = "#{repository}")
    private Repository repository;
    private String staticDocumentId;
    private String revisionId;
    private String staticDocumentName;
    private StaticDocument staticDocument;
    private ObjectContent objectContent;
    private boolean readOnly;
    private String extensionOnLoad;
    private byte[] bytes;
    /**
     * 25 * 1024 * 1024 = 26214400 bytes (25 MiB), returned both as the upload limit and by
     * getMaxFileSize.
     */
    private final int maxFileSize = 25 * 1024 * 1024;

    /**
     * Gets the document details.
     */
    public void loadDataIfNeeded() {
        // Loads only once per bean instance. Later changes to the id, readOnly or revisionId are
        // ignored.
        if (staticDocument == null) {
            // The repository node is tried first, with StaticDocument.getById as the fallback.
            staticDocument = repository.findNodeByTypeAndId(StaticDocument.class, staticDocumentId);
            if (staticDocument == null) {
                staticDocument = StaticDocument.getById(staticDocumentId);
            }
            if (readOnly) {
                objectContent = staticDocument.getRevisionContent(revisionId);
            } else {
                objectContent = staticDocument.lockAndGetContent();
            }
            // The extension is captured at load time. getPermittedExtensions keeps using it even
            // after handleUpload changes the document's extension.
            extensionOnLoad = staticDocument.getExtension();
            // bytes holds the working content. Uploads replace it, and save writes it as the new
            // revision.
            bytes = objectContent.getBytes();
        }
    }
    
    /**
     * Called on ok click
     */
    public void okClicked() {
        save();
    }
    
    /**
     * Called on close click
     */
    public void closeClicked() {

    }

    /**
     * Gets the document content as a downloadable file
     *
     * @return the document file
     */
    public DefaultStreamedContent getFile() {
        loadDataIfNeeded();
        // Serves the current working bytes. These may come from an upload that has not been saved
        // yet.
        return new DefaultStreamedContent(new ByteArrayInputStream(bytes), "", staticDocument.getName() + "." + staticDocument.getExtension());
    }

    /**
     * Handler called after upload
     *
     * @param file The uploaded file.
     * @return an empty string
     */
    @Override
    public String handleUpload(FileUploadServlet.FileUploadFile file) {
        // Replaces the content in memory only. Nothing is stored until save is called.
        // staticDocument must already be loaded.
        bytes = file.getContent();
        staticDocument.setExtension(file.getExtension());
        return "";
    }

    /**
     * Gets the maximum file size.
     *
     * @return the maximum file size in bytes
     */
    @Override
    public int getMaxFileSizeInBytes() {
        return maxFileSize;
    }

    /**
     * Gets the permitted file extensions.
     *
     * @return permitted file extensions
     */
    @Override
    public String[] getPermittedExtensions() {
        loadDataIfNeeded();
        // A document with no extension at load accepts any of the office and PDF types. Otherwise
        // only the original extension is allowed, so the file type cannot change.
        if (extensionOnLoad == null || extensionOnLoad.equals("")) {
            return new String[]{"doc", "docx", "pdf", "xls", "xlsx", "ppt", "pptx"};
        }
        return new String[]{extensionOnLoad};
    }

    /**
     * Saves the document content as a revision of the StaticDocument
     */
    public void save() {
        // Passes the loaded revision and generation ids. objectContent is replaced with the
        // returned content, so the next save uses the new ids. Requires loadDataIfNeeded to have
        // run.
        objectContent = staticDocument.saveRevisionContent(objectContent.getRevisionId(), objectContent.getGenerationId(), bytes);
    }

    /**
     * Flag indicating whether this document has content.
     *
     * @return whether this document has content
     */
    public boolean getHasContent() {
        loadDataIfNeeded();
        if (bytes != null && bytes.length > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Gets the document file extension.
     *
     * @return file extension
     */
    public String getFileExtension() {
        loadDataIfNeeded();
        return staticDocument.getExtension();
    }

    /**
     * Gets the static document ID.
     *
     * @return static document ID
     */
    public String getStaticDocumentId() {
        return staticDocumentId;
    }

    /**
     * Sets the static document ID.
     *
     * @param id static document ID
     */
    public void setStaticDocumentId(String id) {
        this.staticDocumentId = id;
    }

    /**
     * Gets the dialog title.
     *
     * @return the title
     */
    public String getTitle() {
        // Uses the name set through setStaticDocumentName, not the loaded document's name, so this
        // works before loading.
        if (readOnly) {
            return getStaticDocumentName() + " " + FacesUtil.getLocalizedString("editor_titleSuffix_readOnly");
        } else {
            return getStaticDocumentName();
        }
    }

    /**
     * Gets the name of the static document.
     *
     * @return name of the static document
     */
    public String getStaticDocumentName() {
        return staticDocumentName;
    }

    /**
     * Sets the static document name.
     *
     * @param viewName static document name
     */
    public void setStaticDocumentName(String viewName) {
        this.staticDocumentName = viewName;
    }

    /**
     * Flag indicating whether this document is read only.
     *
     * @return whether this document is read only
     */
    public boolean isReadOnly() {
        return readOnly;
    }

    /**
     * Sets whether the static document is read only.
     *
     * @param readOnly StaticDocument read only flag
     */
    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    /**
     * Gets max file size in Bytes.
     *
     * @return maximum file size in bytes
     */
    public int getMaxFileSize() {
        return maxFileSize;
    }
    
    /**
     * Gets the ID of the revision of the StaticDocument shown in this dialog as read only
     * @return revision ID
     */
    public String getRevisionId() {
        return revisionId;
    }
    
    /**
     * Sets the ID of the revision of the StaticDocument shown in this dialog as read only
     * @param revisionId revision ID
     */
    public void setRevisionId(String revisionId) {
        this.revisionId = revisionId;
    }

    /**
     * Sets the Repository to be used by this bean
     *
     * @param repository the Repository
     */
    public void setRepository(Repository repository) {
        this.repository = repository;
    }


    public String getLocalizationsAsJSON() throws IOException {
        StringWriter sw = new StringWriter();
        JsonWriter out = new JsonWriter(sw);

        out.beginObject();
        // Messages for client-side upload checks: permitted types, the size limit in MB, and a
        // generic error.
        out.name("invalidFileType").value(FacesUtil.getLocalizedStringWithParam("staticDocumentEditor_invalidFileType", this.getPermittedExtensionsAsString()));
        out.name("fileTooLarge").value(FacesUtil.getLocalizedStringWithParam("staticDocumentEditor_fileTooLarge", this.getMaxFileSizeInMB() + ""));
        out.name("error").value(FacesUtil.getLocalizedString("error"));
        out.endObject();
        out.close();
        return sw.toString();
    }
}
