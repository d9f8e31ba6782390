/*
 * Holds the state of a view-scoped upload dialog for one repository object. handleUpload takes the
 * file from the upload servlet handler, turns it into bytes to store and enables saving. okClicked
 * then saves those bytes as a new revision on top of the object's current content, and every exit
 * goes through close, which clears the pending bytes. The content saved depends on the object's
 * type: rich text blocks get the file embedded in their XML, while resources and static documents
 * record the file's extension.
 */
package com.meltevia.itpmdkrepo.web.view;

import com.meltevia.itpmdkrepo.core.exception.UnsupportedDataVersionException;
import com.meltevia.itpmdkrepo.core.model.DownloadableRepositoryObject;
import com.meltevia.itpmdkrepo.core.model.ObjectContentWithExtension;
import com.meltevia.itpmdkrepo.core.model.Resource;
import com.meltevia.itpmdkrepo.core.model.StaticDocument;
import com.meltevia.itpmdkrepo.core.model.TextBlock;
import com.meltevia.itpmdkrepo.core.services.TextBlockService;
import com.meltevia.itpmdkrepo.web.view.fileUpload.FileUploadHandler;
import com.meltevia.itpmdkrepo.web.view.fileUpload.FileUploadServlet;

import java.io.Serializable;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.ViewScoped;

import org.apache.commons.codec.binary.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ManagedBean
@ViewScoped
public class UploadDialog extends FileUploadHandler implements Serializable{

    private static final Logger LOG = LoggerFactory.getLogger(UploadDialog.class);
    
    @ManagedProperty(value = "#{textBlockService}") 
    private TextBlockService textBlockService;
    
    private String title;
    private String message;
    private boolean visible = false;
    private DownloadableRepositoryObject object;
    /**
     * Pending bytes from the latest upload; null means nothing to save, and okClicked then only
     * closes.
     */
    private byte[] uploadedContent;
    private String[] permittedExtensions;
    /**
     * Starts true and is cleared by a successful handleUpload; close sets it back.
     */
    private boolean saveDisabled = true;
    
    public void okClicked() {
        if (uploadedContent != null) {
            ObjectContentWithExtension oldContent = object.getContent();
            // Bases the new revision on the revision and generation ids of the content the object
            // returns at save time.
            object.saveRevisionContent(oldContent.getRevisionId(), oldContent.getGenerationId(), uploadedContent);
        }
        close();
    }
    
    public void cancelClicked() {
        close();
    }
    
    @Override
    public String handleUpload(FileUploadServlet.FileUploadFile file) {
        // A second upload before OK replaces the first, since only the last processed bytes are
        // kept.
        uploadedContent = handleContent(file);
        saveDisabled = false;
        
        // Returns a display name built from the file's name and extension joined by a dot, e.g.
        // "report" and "docx" give "report.docx".
        return file.getName() + "." + file.getExtension();
    }
    
    private byte[] handleContent(FileUploadServlet.FileUploadFile file)
    {
        byte[] fileContent = file.getContent();
        
        if(getObject() instanceof TextBlock)
        {
            TextBlock tb = ((TextBlock)getObject());
            // For a rich text block, the uploaded file is not stored as is: the current XML is
            // read, its word content is replaced by the file, and the rebuilt XML becomes the
            // stored bytes.
            if(tb.isRichTextBlock()) {
                //set the uploaded content as the word content in the TB
                String xml = StringUtils.newStringUtf8(tb.lockAndGetContent().getBytes());

                try
                {
                    TextBlockService.RTBStructure rtb = textBlockService.interpretRTBXml(xml);
                    rtb.wordContent = fileContent;
                    return textBlockService.toRTBXml(rtb);
                }
                catch (UnsupportedDataVersionException e)
                {
                    // On an unsupported data version the error is only logged and execution falls
                    // through, so the raw file bytes are returned instead of the rebuilt XML.
                    LOG.error(e.getMessage());
                }
            }
        }
        else if(getObject() instanceof Resource)
        {
            ((Resource)getObject()).setUploadedFileExtension(file.getExtension());
        }
        else if(getObject() instanceof StaticDocument)
        {
            ((StaticDocument)getObject()).setUploadedFileExtension(file.getExtension());
        }
        
        return fileContent;
    }
    
    @Override
    /**
     * specifies a hard limit to the file size that can be uploaded
     */
    public int getMaxFileSizeInBytes() {
        // 40 × 1024 × 1024 = 41,943,040 bytes.
        return 40 * 1024 * 1024;
    }
    
    public void setPermittedExtensions(String[] permittedExtensions) {
        this.permittedExtensions = permittedExtensions;
    }
    
    @Override
    public String[] getPermittedExtensions() {
        return permittedExtensions;
    }

    public String getMessage() {
        return message;
    }
    
    public boolean isSaveDisabled() {
        return saveDisabled;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTextBlockService(TextBlockService textBlockService) {
        this.textBlockService = textBlockService;
    }

    public String getTitle() {
        return title;
    }
    
    public void setTitle(String title) {
        this.title = title;
    }
    
    public void show() {
        visible = true;
    }
    
    public void close() {
        visible = false;
        uploadedContent = null;
        saveDisabled = true;
    }
    
    public boolean isVisible() {
        return visible;
    }
    
    public DownloadableRepositoryObject getObject() {
        return object;
    }
    
    public void setObject(DownloadableRepositoryObject object) {
        this.object = object;
    }
    
    public boolean isReadOnly() {
        // Always editable, unlike editors that depend on a read-only flag.
        return false;
    }
}
