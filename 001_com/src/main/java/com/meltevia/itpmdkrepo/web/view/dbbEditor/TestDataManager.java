/*
 * Backs a dialog for managing the test data of one data backbone. The backbone is fetched by id
 * once and kept, and its entries are listed as a JSON array of name/id pairs. Entries can be
 * renamed, deleted or created. handleUpload accepts a file with the xml extension, up to 10 MiB,
 * and holds its bytes in fileContent until openDialog clears them. editTestData uses those bytes
 * to create a new entry when the posted id matches none. getFile streams the uploaded bytes if
 * present, otherwise the stored content of the entry whose id openDialog recorded.
 */
package com.meltevia.itpmdkrepo.web.view.dbbEditor;

import com.meltevia.itpmdkrepo.core.common.ApiClient;
import com.meltevia.itpmdkrepo.core.model.DataBackbone;
import com.meltevia.itpmdkrepo.core.model.ObjectContent;
import com.meltevia.itpmdkrepo.core.model.TestData;
import com.meltevia.itpmdkrepo.core.remote.model.TestdataContent;
import com.meltevia.itpmdkrepo.web.util.FacesUtil;
import com.meltevia.itpmdkrepo.web.view.fileUpload.FileUploadHandler;
import com.meltevia.itpmdkrepo.web.view.fileUpload.FileUploadServlet;
import com.google.common.base.Strings;
import com.google.gson.stream.JsonWriter;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.Serializable;
import java.io.StringWriter;
import java.util.Map;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;

import org.primefaces.context.RequestContext;
import org.primefaces.model.DefaultStreamedContent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Test Data Manager view scoped backing bean.
 */
@ManagedBean
@ViewScoped
public class TestDataManager extends FileUploadHandler  implements Serializable {

    private static final Logger LOG = LoggerFactory.getLogger(TestDataManager.class);

    @ManagedProperty("#{apiClient}")
    private ApiClient apiClient;

    private String id;
    private boolean readOnly;    
    private String testDataId;
    private DataBackbone databackbone; // We have a reference to Model
    private byte[] fileContent;
    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes, reported to the upload handling through
     * getMaxFileSizeInBytes.
     */
    private final static int MAX_FILE_SIZE = 10 * 1024 * 1024;
    
    public void okClicked() {
    }
    
    public void closeClicked() {
    }    
    
    public void editTestData() {    	
        Map<String, String> map = FacesContext.getCurrentInstance().getExternalContext().getRequestParameterMap();
        // Ensures databackbone is set before the posted id is looked up.
        loadDataIfNeeded();
    	TestData testdata = databackbone.getTestData(map.get("testdataid"));
    	
    	// testdata was missing from repository
    	if (testdata == null && fileContent != null) {
    		// The new entry is built from the held upload. Its id goes back to the client so that
    		// later requests can refer to it.
    		ObjectContent testDataContent = new ObjectContent("", "", fileContent);
    		testdata = databackbone.addTestData(testDataContent);
    		RequestContext.getCurrentInstance().addCallbackParam("testdataid", testdata.getId());
    	}
    	
    	// The rename runs only when a non-empty name was posted and it differs from the current
    	// one. The accepted name is echoed back to the client.
    	if (testdata != null && !Strings.isNullOrEmpty(map.get("testdataname")) && !testdata.getName().equals(map.get("testdataname"))) {
        	testdata.rename(map.get("testdataname"));
        	RequestContext.getCurrentInstance().addCallbackParam("testdataname", map.get("testdataname"));
    	}    	
    }
    
    public void openDialog() {
        Map<String, String> map = FacesContext.getCurrentInstance().getExternalContext().getRequestParameterMap();
        // Records which entry the dialog is for and drops any earlier upload, so getFile and
        // editTestData do not reuse a previous file.
        testDataId = map.get("id");
        fileContent = null;
    }    
    
    public void deleteTestData() {
    	Map<String, String> map = FacesContext.getCurrentInstance().getExternalContext().getRequestParameterMap();
    	// Uses databackbone as loaded by an earlier call such as getTestDataList.
    	databackbone.removeTestData(map.get("testdataid"));
    }
    
    public String getTestDataList() {
    	loadDataIfNeeded();

    	StringWriter sw = new StringWriter();
    	JsonWriter out = new JsonWriter(sw);
    	try {
	    	out.beginArray();
	    	for(TestData td : databackbone.getTestDatas()) {
	    		// Empty names are replaced on the entry itself, not only in the output, using a
	    		// localized placeholder.
	    		if (td.getName().isEmpty())
	    			td.setName(FacesUtil.getLocalizedString("objectStatusDialog_TestData_noDescription"));	    			
	    		out.beginObject();
	    		out.name("name").value(td.getName());
	    		out.name("id").value(td.getId());
	    		out.endObject();
	    	}
	    	out.endArray();
	    	// Closing the writer completes the JSON before the buffer is read.
	    	out.close();
	    	return sw.toString();
    	} catch (IOException ex) {
    		// On a write error the error is logged and null is returned instead of partial JSON.
    		LOG.error(ex.getMessage(), ex);
    		return null;
    	}
    }

    public void loadDataIfNeeded() {
    	if (this.databackbone == null) {
    		// Only the first call asks the API; later calls keep the same wrapped backbone.
    		databackbone = new DataBackbone(apiClient.getDatabackbone(id));
    	}
    }
    
    public String getTitle() {
    	loadDataIfNeeded();
        if (this.readOnly) {
            return this.databackbone.getName() + " " + FacesUtil.getLocalizedString("editor_titleSuffix_readOnly");
        }
        return this.databackbone.getName();
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean getReadOnly() {
        return this.readOnly;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public ApiClient getApiClient() {
        return this.apiClient;
    }

    public void setApiClient(ApiClient apiClient) {
        this.apiClient = apiClient;
    }
    
    
    public boolean isFileUploaded() {
    	// Becomes true once handleUpload has stored bytes and false again after openDialog.
    	return fileContent != null ? true : false;
    }
    
    public DefaultStreamedContent getFile() {
    	
    	byte[] returnContent = null;  
    	
        // A pending upload takes precedence over the stored content of testDataId.
        if (fileContent != null) { 
        	returnContent = fileContent;
        }
        
    	// read data from repo
    	if (returnContent == null && !Strings.isNullOrEmpty(testDataId)) {
    		returnContent = ((TestdataContent)apiClient.getTestdataContent(testDataId).getResult()).getContent();
    	}    
    	
        // The bytes are served as text/xml with the download name testdata.xml.
        return new DefaultStreamedContent(new ByteArrayInputStream(returnContent), "text/xml", "testdata.xml");
    }
    
    /**
     * Builds a JSON object of eight localized strings used by the dialog's client-side checks and
     * prompts.
     */
    public String getLocalizationsAsJSON() throws IOException {
        StringWriter sw = new StringWriter();
        JsonWriter out = new JsonWriter(sw);
        out.beginObject();
        out.name("newTestData").value(FacesUtil.getLocalizedString("testDataManager_newTestData"));
        out.name("editTestData").value(FacesUtil.getLocalizedString("testDataManager_editTestData"));
        out.name("nameMustBeUnique").value(FacesUtil.getLocalizedString("testDataManager_nameMustBeUnique"));
        out.name("nameCannotBeEmpty").value(FacesUtil.getLocalizedString("testDataManager_nameCannotBeEmpty"));
        out.name("aFileMustBeUploaded").value(FacesUtil.getLocalizedString("testDataManager_aFileMustBeUploaded"));
        out.name("deleteConfirmation").value(FacesUtil.getLocalizedString("testDataManager_deleteConfirmation_title"));
        out.name("invalidFile").value(FacesUtil.getLocalizedString("testDataManager_invalidFileType"));
        out.name("deleteConfirmationMessage").value(FacesUtil.getLocalizedString("testDataManager_deleteConfirmation_message"));
        out.endObject();
        out.close();
        return sw.toString();
    }


    @Override
    public String handleUpload(FileUploadServlet.FileUploadFile file) {
        // The bytes are only held here. Nothing is stored in the repository until editTestData
        // runs. The empty string is the upload result.
        this.fileContent = file.getContent();
        return "";
    }

    @Override
    public int getMaxFileSizeInBytes() {
        return MAX_FILE_SIZE;
    }

    @Override
    public String[] getPermittedExtensions() {
        // Restricts uploads to the xml extension, matching the text/xml type getFile serves.
        return new String[]{"xml"};
    }

}
