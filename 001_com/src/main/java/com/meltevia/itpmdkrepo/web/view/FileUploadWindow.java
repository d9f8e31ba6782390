/*
 * View-scoped bean that takes an uploaded XML file from the FileUploadHandler base and stores its
 * content as letterbook content through ApiClient. handleUpload branches on objectType. For
 * "letterbook" it overwrites the content of the existing letterbook objectId. For
 * "predefinedletterbookfolder" it creates a letterbook named after the file in the project
 * objectId and then fills it. Any other type throws. objectType and objectId must be set before an
 * upload, and loadLastResult then hands the outcome to the client.
 */
package com.meltevia.itpmdkrepo.web.view;

import com.meltevia.itpmdkrepo.core.common.ApiClient;
import com.meltevia.itpmdkrepo.core.remote.model.Letterbook;
import com.meltevia.itpmdkrepo.core.remote.model.LetterbookRevision;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectContent;
import com.meltevia.itpmdkrepo.core.remote.model.ResultWithWarning;
import com.meltevia.itpmdkrepo.web.util.FacesUtil;
import com.meltevia.itpmdkrepo.web.view.fileUpload.FileUploadHandler;
import com.meltevia.itpmdkrepo.web.view.fileUpload.FileUploadServlet;
import com.google.common.base.Strings;

import java.io.Serializable;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.ViewScoped;

import org.apache.commons.lang3.StringEscapeUtils;
import org.primefaces.context.RequestContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ManagedBean
@ViewScoped
public class FileUploadWindow extends FileUploadHandler implements Serializable {

    private static final Logger LOG = LoggerFactory.getLogger(FileUploadWindow.class);

    private String objectId;
    private String objectType;

    /**
     * Holds RESULT_OK only after a fully successful upload and stays "" otherwise.
     */
    String lastResult = "";

    public static final String RESULT_OK = "OK";

    /**
     * 25 * 1024 * 1024 = 26,214,400 bytes, reported through getMaxFileSizeInBytes.
     */
    private int maxFileSize = 25 * 1024 * 1024; // in byte = 25MB

    private FileUploadServlet.FileUploadFile file;

    @ManagedProperty("#{apiClient}")
    private ApiClient apiClient;

    public FileUploadWindow() {
    }

    @Override
    public String handleUpload(FileUploadServlet.FileUploadFile file) {
        this.file = file;
        // Cleared first, so if an API call throws, loadLastResult reports "" instead of a previous
        // OK.
        lastResult = "";
        
        // The field is the receiver of equals, so objectType must have been set before an upload
        // arrives.
        if(objectType.equals("letterbook")) {
            // Content is read and saved against the revision id, not the letterbook id, passing
            // back the generation id that came with the fetched content.
            LetterbookRevision letterbookRevision = apiClient.viewLetterbook(objectId, null, false);
            
            ObjectContent content =
                    (ObjectContent) apiClient.getLetterbookContent(letterbookRevision.getId()).getResult();

            content.setContent(file.getContent());
            
            apiClient.saveLetterbookContent(letterbookRevision.getId(), content, content.getGenerationId());
            
        } else if(objectType.equals("predefinedletterbookfolder")) {
            
            String basename = file.getName();
            
            Letterbook obj = new Letterbook();
            obj.setName(basename);
            // Id and project are "0" only until creation; obj is then replaced by the letterbook
            // that createLetterbookInProject returns, which supplies the id used below.
            obj.setId("0");
            obj.setProject("0");
            
            
            // In this branch objectId names the project that receives the new letterbook.
            ResultWithWarning result = apiClient.createLetterbookInProject(objectId, obj);
            obj = result.getLetterbook();
            
            LetterbookRevision letterbookRevision = apiClient.viewLetterbook(obj.getId(), null, false);
            
            ObjectContent content =
                    (ObjectContent)apiClient.getLetterbookContent(letterbookRevision.getId()).getResult();
            
            content.setContent(file.getContent());
            
            apiClient.saveLetterbookContent(letterbookRevision.getId(), content, content.getGenerationId());
            
        } else {
            LOG.error("unsupported FileUpload type: "+objectType);
            throw new UnsupportedOperationException("unsupported FileUpload type");
        }
        // Reached only when no API call threw.
        lastResult = RESULT_OK;
        return "";
    }
    
    public String getTitle() {
        
        // Only the two supported types get a localized title; every other type yields "".
        if("letterbook".equals(objectType) || "predefinedletterbookfolder".equals(objectType)) 
            return FacesUtil.getLocalizedString("menuItem_importLetterbook");
        
        return "";
    }

    @Override
    public int getMaxFileSizeInBytes() {
        return maxFileSize;
    }

    @Override
    public String[] getPermittedExtensions() {
        // Only files with the "xml" extension are permitted.
        return new String[]{"xml"};
    }

    public void loadLastResult() {
        RequestContext context = RequestContext.getCurrentInstance();
        // The result is XML-escaped and sent as the callback parameter "lastResult", which client
        // script can read after the request.
        context.addCallbackParam("lastResult", StringEscapeUtils.escapeXml(lastResult));
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }

    public String getObjectType() {
        // Returns "" for null or empty, so views never receive null.
        if(!Strings.isNullOrEmpty(objectType))
            return objectType;
        
        return "";
    }

    public void setApiClient(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

}
