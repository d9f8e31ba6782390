/*
 * Feeds the folder metadata dialog with JSON. getAllMetadataJSON lists every metadata definition
 * of the project chosen in the shared node configuration dialog. setMDV answers an Ajax request by
 * converting one definition's published XML content to JSON, which the page then reads through
 * metadataVal. Reading and writing the applicable metadata is passed straight through to the
 * injected NodeConfigurationDialog, which holds that state for the folder being configured.
 */
package com.meltevia.itpmdkrepo.web.view.metadataEditor;

import com.meltevia.itpmdkrepo.core.model.Metadata;
import com.meltevia.itpmdkrepo.core.model.ObjectContent;
import com.meltevia.itpmdkrepo.core.model.Revision;
import com.meltevia.itpmdkrepo.core.services.ProjectService;
import com.meltevia.itpmdkrepo.web.util.EditorXMLTools;
import com.meltevia.itpmdkrepo.web.util.FacesUtil;
import com.meltevia.itpmdkrepo.web.view.NodeConfigurationDialog;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Serializable;
import java.io.StringWriter;
import java.util.List;
import java.util.Map;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;

import org.apache.commons.codec.binary.StringUtils;
import org.primefaces.json.JSONArray;
import org.primefaces.json.JSONException;
import org.primefaces.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Controls folder metadata modification dialog.
 *
 */
@ManagedBean
@ViewScoped
public class MetadataFolderConfiguration implements Serializable {

    private static final Logger LOG = LoggerFactory.getLogger(MetadataFolderConfiguration.class);

    @ManagedProperty(value = "#{projectService}")
    protected ProjectService projectService;
    
    public void setProjectService(ProjectService value) {
        this.projectService = value;
    }

    /**
     * Injected from the object browser, so this dialog works on whatever node the configuration
     * dialog currently holds.
     */
    @ManagedProperty(value = "#{objectBrowser.nodeConfigurationDialog}")
    protected NodeConfigurationDialog nodeConfigurationDialog;
    /**
     * Holds the last successfully built listing; it is returned unchanged when building a new one
     * fails.
     */
    private String allMetadataJSON;
    private String metadataVal;

    /**
     * Rebuilt on every call as {"values":[...]} with one object per metadata holding name and id.
     * For example, a definition whose revisions include a published one also gets
     * "status":"published", while one with no published revision gets no status key.
     */
    public String getAllMetadataJSON() {
        try {
            List<Metadata> metadataList = projectService.getAllMetaDatas(nodeConfigurationDialog.getProjectId());
            JSONObject jo = new JSONObject();
            JSONArray array = new JSONArray();
            for (Metadata metadata : metadataList) {
                JSONObject metadataObject = new JSONObject();
                metadataObject.put("name", metadata.getName());
                metadataObject.put("id", metadata.getId());                
                // Several published revisions write the same key and value again, so the result
                // matches having just one.
                for(Revision revision:metadata.getRevisions()){
                    if(revision.isPublished())
                        metadataObject.put("status","published");
                }
                array.put(metadataObject);
            }
            jo.put("values", array);
            allMetadataJSON = jo.toString();
        } catch (JSONException e) {
            // On a JSON error the warning is logged, and the method returns the previous value,
            // which is null if no build ever succeeded.
            LOG.warn(e.getMessage(), e);
        }
        return allMetadataJSON;
    }

    public void setAllMetadataJSON(String allMetadataJSON) {
        this.allMetadataJSON = allMetadataJSON;
    }

    public String getMetadataVal() {
        return metadataVal;
    }

    public void setMetadataVal(String metadataVal) {
        this.metadataVal = metadataVal;
    }

    public void setNodeConfigurationDialog(NodeConfigurationDialog value) {
        this.nodeConfigurationDialog = value;
    }

    public String getApplicableMetadataXml() {
        return nodeConfigurationDialog.getModel().getConfiguration().getApplicableMetadataXml();
    }

    public String getApplicableMetadataJSON() {
        return nodeConfigurationDialog.getApplicableMetadataAsJSON();
    }

    public void setApplicableMetadataJSON(String json) {
        nodeConfigurationDialog.setApplicableMetadataAsJSON(json);
    }

    /**
     * Handle Ajax JSON background call and set JSON object;
     */
    public void setMDV() {
        // The definition id comes from the request parameter "metadataid" sent by the page's
        // background call.
        Map<String, String> map = FacesContext.getCurrentInstance().getExternalContext().getRequestParameterMap();        
        Metadata metadata = Metadata.getById(map.get("metadataid"));
        // Always shows the published content, whatever revision is being edited elsewhere.
        ObjectContent model = metadata.getPublishedContent();        
        JSONObject jo = EditorXMLTools.XMLToJSON(StringUtils.newStringUtf8(model.getBytes()));
        // When the XML cannot be converted, the page receives an empty string instead of JSON.
        if (jo != null) {
            metadataVal = jo.toString();
        } else {
            metadataVal = "";
        }
    }

    /**
     * Returns properties localizations as JSON, consumed from JavaScript
     *
     * @return JSON object
     * @throws IOException if jsonWriter fail
     */
    public String getLocalizationsAsJSON() throws IOException {
        // Produces {"ok": ..., "cancel": ...} with localized button labels.
        StringWriter sw = new StringWriter();
        try (JsonWriter out = new JsonWriter(sw)) {
            out.beginObject();

            out.name("ok").value(FacesUtil.getLocalizedString("ok"));
            out.name("cancel").value(FacesUtil.getLocalizedString("cancel"));

            out.endObject();
        }
        return sw.toString();
    }
}
