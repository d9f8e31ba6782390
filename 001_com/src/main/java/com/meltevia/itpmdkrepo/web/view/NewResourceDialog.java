/*
 * Asks for a name and a resource type and passes both to a caller-set save callback when OK is
 * pressed. The type comes either from a normal setter or from the "resourceType" request
 * parameter. getResourceTypes supplies the page with a JSON list of selectable types, each with a
 * localized label and its value. A returned warning becomes a faces message, and a
 * RemoteApiException is shown as an OK-only error. OK and Cancel both clear the name, the type and
 * the callback.
 */
package com.meltevia.itpmdkrepo.web.view;

import com.meltevia.itpmdkrepo.core.exception.RemoteApiException;
import com.meltevia.itpmdkrepo.core.model.ResourceTypes;
import com.meltevia.itpmdkrepo.web.util.FacesUtil;
import com.google.common.base.Strings;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Map;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ManagedBean
@ViewScoped
public class NewResourceDialog extends NodeNameDialog {
    
    private static final Logger LOG = LoggerFactory.getLogger(NewResourceDialog.class);
    private String resourceType;
    private SaveFunction saveFunction = null;

    public interface SaveFunction {
        public String call(String newName, String resourceType);
    }
    
    @Override
    public void okClicked() {
        try {
            saveData();
            close();
        } catch (RemoteApiException e) {
            close();
            final MessageDialog messageDialog = getMessageDialog();
            messageDialog.setTitle(FacesUtil.getLocalizedString("errorHandlingDialog_title"));
            messageDialog.setMessage(e.getMessage());
            messageDialog.setOkBtnOnly(true);
            messageDialog.setQuestionIconDisplayed(false);
            messageDialog.show();
        }
        setNewName(null);
        setResourceType(null);
        saveFunction = null;
    }

    @Override
    public void cancelClicked() {
        close();
        setNewName(null);
        setResourceType(null);
        saveFunction = null;
    }
    
    private void saveData() {
        // With no type chosen, nothing is saved and no message appears, yet OK still closes the
        // dialog.
        if (saveFunction != null && !Strings.isNullOrEmpty(resourceType)) {
            String warning = saveFunction.call(getNewName(), resourceType);
            if (!Strings.isNullOrEmpty(warning)) {
                FacesUtil.addMessage(FacesMessage.SEVERITY_WARN, "Warning", warning);
            }
        }
    }
	
    public void setResourceType(String resource) {
        resourceType = resource;
    }

    /**
     * Reads the type from the current request, so it is usable as an action without arguments; if
     * the parameter is absent, the type becomes null and a later save is skipped.
     */
    public void setResourceType() {
        Map<String, String> requestParameterMap = FacesContext.getCurrentInstance().getExternalContext().getRequestParameterMap();
        resourceType = requestParameterMap.get("resourceType");
    }
    
    public String getResourceType() {
        return resourceType;
    }

    public void setSaveFunction(NewResourceDialog.SaveFunction function) {
        this.saveFunction = function;
    }
    
    /**
     * Writes one {"name", "value"} object per type whose isHidden() is false, in enum order. For a
     * type X, that is {"name": <text for key "resourceType_X">, "value": "X"}. If writing fails,
     * the error is logged and whatever text was written so far is returned.
     */
    public static String getJSONArrayOfResourceTypes() {
        StringWriter sw = new StringWriter();
		final JsonWriter out = new JsonWriter(sw);
        try {
            out.beginArray();
            for (final ResourceTypes resourceType : ResourceTypes.values()) {
                if (!resourceType.isHidden()) {
                    out.beginObject();
                    out.name("name").value(FacesUtil.getLocalizedString("resourceType_" + resourceType.name()));
                    out.name("value").value(resourceType.name());
                    out.endObject();
                }
            }
            out.endArray();
            // Closing the writer also checks that the JSON document is complete.
            out.close();
        } catch (IOException ex) {
            LOG.error(ex.getMessage(), ex);
        }
        return sw.toString();
    }

    /**
     * Instance accessor so view expressions can read the same JSON as the static method.
     */
    public String getResourceTypes() {
        return getJSONArrayOfResourceTypes();
    }
}
