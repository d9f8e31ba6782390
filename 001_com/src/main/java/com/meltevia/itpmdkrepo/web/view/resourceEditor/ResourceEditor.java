package com.meltevia.itpmdkrepo.web.view.resourceEditor;

import com.meltevia.itpmdkrepo.core.model.ObjectContent;
import com.meltevia.itpmdkrepo.core.model.ObjectContentWithExtension;
import com.meltevia.itpmdkrepo.core.model.Repository;
import com.meltevia.itpmdkrepo.core.model.Resource;
import com.meltevia.itpmdkrepo.core.model.ResourceTypes;
import com.meltevia.itpmdkrepo.web.util.FacesUtil;
import com.google.common.base.Strings;
import com.google.gson.stream.JsonWriter;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.io.StringWriter;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.ViewScoped;
import javax.imageio.ImageIO;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.binary.StringUtils;
import org.primefaces.model.DefaultStreamedContent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Backing bean for the resource editor dialog
 */
@ManagedBean(name = "resourceEditor")
@ViewScoped
public class ResourceEditor implements Serializable {

    private static final Logger LOG = LoggerFactory.getLogger(ResourceEditor.class);

    @ManagedProperty("#{repository}")
    private Repository repository;
    private String id;
    private String revisionId;
    private boolean readOnly;
    private Resource resource;
    private String tempFileName;
    /**
     * 10 * 1024 * 1024 = 10485760 bytes (10 MiB), the upload limit reported by getMaxFileSize.
     */
    private final int maxFileSize = 10 * 1024 * 1024;
    private ObjectContentWithExtension model;

    /**
     * Saves the data and closes the editor
     */
    public void okClicked() {
        saveData();
        close();
    }

    /**
     * Closes the editor
     */
    public void closeClicked() {
        close();
    }

    /**
     * Do any cleanup when closing the editor
     */
    protected void close() {
        // Do any generic cleanup here
    }

    /**
     * Loads the resource for editing
     * @return the resource to edit
     */
    public ObjectContent loadDataIfNeeded() {
        // Loads only once per bean instance. After the first call, changing id, readOnly or
        // revisionId has no effect, because the cached model is returned.
        if (resource == null) {
            // The repository node is tried first. Resource.getById is the fallback when the
            // repository has no node for this id.
            resource = repository.findNodeByTypeAndId(Resource.class, id);
            if (resource == null) {
                resource = Resource.getById(id);
            }
            // Read-only mode shows the requested revision. Editable mode calls lockAndGetContent
            // instead.
            if (readOnly) {
                model = resource.getRevisionContent(revisionId);
            } else {
                model = resource.lockAndGetContent();
            }
            // The loaded bytes are copied onto the resource. From here on getText, getFile and
            // hasContent read the resource content, not the model.
            resource.setContent(model.getBytes());
        }
        return model;
    }
    
    /**
     * Save the data of the resource in edit
     */
    public void saveData() {
        String fileExtension = resource.getFileExtension();
        // A default extension is set only when none is present and the type is Css or Xslt. Other
        // types keep the empty extension.
        if (Strings.isNullOrEmpty(fileExtension)) {
            if (resource.getResourceType().equals(ResourceTypes.Css.name())) {
                resource.setUploadedFileExtension("css");
            } else if (resource.getResourceType().equals(ResourceTypes.Xslt.name())) {
                resource.setUploadedFileExtension("xslt");
            }
        }
        // Sends the revision and generation ids of the loaded model. The model is then replaced
        // with the returned content, so a later save uses the new ids.
        model = resource.saveRevisionContent(model.getRevisionId(), model.getGenerationId(), resource.getContentAsBytes());
        // Looked up again because the edited resource may have come from getById. The valid flag
        // is copied only when a repository node exists.
        Resource resourceNode = repository.findNodeByTypeAndId(Resource.class, id);
        if (resourceNode != null) {
            resourceNode.setValid(model.isValid());
        }
    }
    
    /**
     * Gets the resource content as a downloadable file
     * @return the resource file
     */
    public DefaultStreamedContent getFile() {
        return new DefaultStreamedContent(new ByteArrayInputStream(resource.getContentAsBytes()), "", resource.getName() + "." + resource.getFileExtension());
    }
    
    /**
     * Gets a thumbnail of an image resource, scaled to fit 320x180, as a base64 data URI
     * @return the thumbnail data URI, or an empty string if there is none
     */
    public String getThumbnail() {
        if (resource.isImage()) {
            InputStream in = new ByteArrayInputStream(resource.getContentAsBytes());
            try {
                BufferedImage contentImage = ImageIO.read(in);
                // ImageIO.read returns null when no installed reader recognises the bytes.
                if (contentImage == null) {
                    return "";
                }
                // The larger ratio is used so the thumbnail fits inside 320x180 and keeps its
                // aspect ratio. Example: 1280x360 gives ratios 4 and 2, so it becomes 320x90.
                // Smaller images are scaled up: 160x90 becomes 320x180.
                double widthDivider = contentImage.getWidth() / 320d;
                double heightDivider = contentImage.getHeight() / 180d;
                double divider = 0;
                if (widthDivider > heightDivider) {
                    divider = widthDivider;
                } else {
                    divider = heightDivider;
                }
                
                // The casts truncate, so a side can come out one pixel short of the box.
                int width = (int) (contentImage.getWidth() / divider);
                int height = (int) (contentImage.getHeight() / divider);
                
                // TYPE_INT_RGB has no alpha channel, so the image is written as JPEG.
                BufferedImage scaledImage = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
                Graphics g = scaledImage.createGraphics();
                g.drawImage(contentImage, 0, 0, width, height, null);
                
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                ImageIO.write(scaledImage, "jpg", baos);
                baos.flush();
                byte[] scaledImageByteArray = baos.toByteArray();
                baos.close();
                String base64Image = new String(Base64.encodeBase64(scaledImageByteArray));
                return "data:image/jpeg;base64," + base64Image;
            } catch (IOException ex) {
                LOG.error(ex.getMessage(), ex);
                return "";
            }
        }
        return "";
    }
    
    /**
     * Checks if a resource has content
     *
     * @return true if the resource has content
     */
    public boolean hasContent() {
        // Does not load. loadDataIfNeeded must already have run, or resource is null.
        return resource.getContentAsBytes().length > 0;
    }

    /**
     * Gets the dialog title
     *
     * @return the dialog title
     */
    public String getTitle() {
        loadDataIfNeeded();
        if (readOnly) {
            return resource.getName() + " " + FacesUtil.getLocalizedString("editor_titleSuffix_readOnly");
        } else {
            return resource.getName();
        }
    }

    /**
     * Gets the content of the resource
     *
     * @return resource content
     */
    public String getText() {
        loadDataIfNeeded();
        return org.apache.commons.codec.binary.StringUtils.newStringUtf8(resource.getContentAsBytes());
    }

    /**
     * Sets the resource content
     *
     * @param txt resource content
     */
    public void setText(String txt) {
        // Changes the in-memory content only. It is stored when saveData runs.
        resource.setContent(org.apache.commons.codec.binary.StringUtils.getBytesUtf8(txt));
    }

    /**
     * Gets the resource name
     *
     * @return resource name
     */
    public String getResourceObjectName() {
        return resource.getName();
    }
    
    /**
     * Gets the resource file name
     *
     * @return resource file name including the extension
     */
    public String getFileName() {
        // When tempFileName is set, it replaces the resource name in the file name.
        if (tempFileName != null) {
            return tempFileName + "." + resource.getFileExtension();
        }
        return resource.getName() + "." + resource.getFileExtension();
    }

    /**
     * Gets the resource type
     *
     * @return resource type
     */
    public String getResourceType() {
        loadDataIfNeeded();
        return resource.getResourceType();
    }

    /**
     * Gets the file extension for this resource
     *
     * @return uploaded file extension
     */
    public String getFileExtension() {
        loadDataIfNeeded();
        return  resource.getFileExtension();
    }

    /**
     * Returns the maximum file size to be uploaded for this resource object
     *
     * @return Maximum file size in bytes
     */
    public int getMaxFileSize() {
        return maxFileSize;
    }

    /**
     * Gets the resource Object ID
     *
     * @return resource id
     */
    public String getId() {
        return id;
    }

    /**
     * Sets the resource Object ID
     *
     * @param id resource id
     */
    public void setId(String id) {
        this.id = id;
    }
    
    /**
     * Gets the ID of the revision of the resource shown in this dialog as read only
     * @return revision ID
     */
    public String getRevisionId() {
        return revisionId;
    }
    
    /**
     * Sets the ID of the revision of the resource shown in this dialog as read only
     * @param revisionId revision ID
     */
    public void setRevisionId(String revisionId) {
        this.revisionId = revisionId;
    }
    
    /**
     * Checks if the resource should be shown read only
     * @return Whether to show the resource read only
     */
    public boolean isReadOnly() {
        return readOnly;
    }

    /**
     * Sets whether the resource should be shown read only
     * @param readOnly Whether to show the resource read only
     */
    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    /**
     * Sets the Repository to be used by this bean
     *
     * @param repository the Repository
     */
    public void setRepository(Repository repository) {
        this.repository = repository;
    }
    
    /**
     * Builds a JSON object with the localized "error" message for the client-side editor.
     */
    public String getLocalizationsAsJSON() throws IOException {
        StringWriter sw = new StringWriter();
        JsonWriter out = new JsonWriter(sw);

        out.beginObject();
        out.name("error").value(FacesUtil.getLocalizedString("error"));
        out.endObject();
        out.close();
        return sw.toString();
    }

}
