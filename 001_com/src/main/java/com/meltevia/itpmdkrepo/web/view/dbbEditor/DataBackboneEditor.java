/*
 * Backs a view of one data backbone revision. The revision is the one set by the page or, if none,
 * the one the API returns for the id with minimal status "in development". Its definition XML and
 * its fieldsets XML are fetched and parsed into models that render themselves as JSON. Both JSON
 * getters call loadData when their field is empty, so the first getter to run fills both fields.
 * If the definition has an unsupported data version, an OK-only error dialog is shown that closes
 * the window, and both getters return the string "null".
 */
package com.meltevia.itpmdkrepo.web.view.dbbEditor;

import com.meltevia.itpmdkrepo.core.common.ApiClient;
import com.meltevia.itpmdkrepo.core.exception.UnsupportedDataVersionException;
import com.meltevia.itpmdkrepo.core.remote.model.DatabackboneContent;
import com.meltevia.itpmdkrepo.web.model.dbb.DataBackboneDefinition;
import com.meltevia.itpmdkrepo.web.model.dbb.Fieldsets;
import com.meltevia.itpmdkrepo.web.util.FacesUtil;
import com.meltevia.itpmdkrepo.web.view.MessageDialog;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Serializable;
import java.io.StringWriter;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.ViewScoped;

import org.apache.commons.codec.binary.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Data Backbone Editor view scoped backing bean.
 */
@ManagedBean
@ViewScoped
public class DataBackboneEditor implements Serializable {
    private static final Logger LOG = LoggerFactory.getLogger(DataBackboneEditor.class);

    @ManagedProperty("#{apiClient}")
    private ApiClient apiClient;
    @ManagedProperty("#{messageDialog}")
    private MessageDialog messageDialog;

    
    private String id;
    private String revisionId;
    private String name;
    
    private DataBackboneDefinition dbbDefinition;
    private Fieldsets fieldsetDefinition;

    /**
     * Destroys the current view, which discards this view-scoped bean and its loaded definitions.
     */
    public void close() {
        FacesUtil.destroyCurrentView();
    }

    public void setApiClient(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    public void setMessageDialog(MessageDialog messageDialog) {
        this.messageDialog = messageDialog;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRevisionId() {
        return revisionId;
    }

    public void setRevisionId(String revisionId) {
        this.revisionId = revisionId;
    }
    
    // Load RevisionId if not loaded earlier, Db Definition & Fieldsets in XML
    public void loadData() {
        // Once resolved, the revision id is kept, so later calls reuse it instead of asking the
        // API again.
        if (revisionId == null) {
            revisionId = apiClient.getDataBackboneRevisionWithMinimalStatus(id, "in development").getId();
        }
        try {
            // The definition is fetched first. If it throws, fetchFields is skipped and
            // fieldsetDefinition also stays null.
            fetchContent(revisionId);
            fetchFields(revisionId);
        } catch(UnsupportedDataVersionException e) {            
            messageDialog.setTitle(FacesUtil.getLocalizedString("errorHandlingDialog_title"));
            messageDialog.setMessage( FacesUtil.getLocalizedStringWithParam("error_unsupportedDataVersion", e.getFoundVersion()) );
            messageDialog.setOkBtnOnly(true);
            messageDialog.setQuestionIconDisplayed(false);
            // The window closes once the dialog completes, since the editor has nothing it can
            // show.
            messageDialog.setJsOnComplete("window.close()");
            messageDialog.show();            
        }
    }

    private void fetchFields(String revisionId) {
        // The returned bytes are decoded as UTF-8 before the fieldsets are parsed.
        String xml = StringUtils.newStringUtf8(apiClient.getFieldsXmlByDataBackboneRevision(revisionId).getContent());
        fieldsetDefinition = Fieldsets.fromXML(xml);
	}

	private void fetchContent(String revisionId) throws UnsupportedDataVersionException {
        // The generic result is cast to DatabackboneContent to reach its bytes. fromXML is the
        // step that can report an unsupported data version.
        String xml = StringUtils.newStringUtf8(((DatabackboneContent) apiClient.getDataBackboneContentByRevisionId(revisionId).getResult()).getContent());
        dbbDefinition = DataBackboneDefinition.fromXML(xml);        
	}

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDbbDefinitionAsJSON() {
      if (dbbDefinition == null) {
          loadData();
      }
      // Checked again because loadData leaves the field null when the data version is unsupported.
      // The string "null" is then a valid JSON literal for the page.
      if (dbbDefinition == null) {
          return "null";
      }
      return dbbDefinition.toJSON();  	    
    }

    public String getFieldsetDefinitionAsJSON() {
      if (fieldsetDefinition == null) {
          loadData();
      }
      if (fieldsetDefinition == null) {
          return "null";
      }
      return fieldsetDefinition.toJSON();  	    
    }
    
    /**
     * Produces a JSON object with two keys, definedAs and filterFields, holding localized labels
     * for the client viewer.
     */
    public String getLocalizationsAsJSON() throws IOException {
        StringWriter sw = new StringWriter();
        JsonWriter out = new JsonWriter(sw);
        out.beginObject();
        out.name("definedAs").value(FacesUtil.getLocalizedString("dataBackboneViewer_definedAs"));
        out.name("filterFields").value(FacesUtil.getLocalizedString("dataBackboneViewer_filterFields"));
        out.endObject();
        return sw.toString();
    }
}
