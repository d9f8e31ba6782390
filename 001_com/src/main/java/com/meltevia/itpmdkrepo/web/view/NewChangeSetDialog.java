/*
 * Collects a name and a description in a view-scoped dialog and passes them, with the injected API
 * client and message formatter, to a save callback the caller sets before showing the dialog. On
 * OK the callback runs, any warning text it returns becomes a faces warning message, and the
 * dialog closes. A RemoteApiException from the callback still closes this dialog, and its message
 * is then shown in the injected message dialog as an OK-only error. Both OK and Cancel clear the
 * fields and the callback, so each opening needs the callback set again.
 */
package com.meltevia.itpmdkrepo.web.view;

import com.meltevia.itpmdkrepo.core.common.ApiClient;
import com.meltevia.itpmdkrepo.core.exception.RemoteApiException;
import com.meltevia.itpmdkrepo.core.exception.RemoteMessageFormatter;
import com.meltevia.itpmdkrepo.web.util.FacesUtil;
import com.google.common.base.Strings;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.ViewScoped;
import javax.faces.component.UIComponent;
import javax.faces.component.UIInput;
import javax.faces.context.FacesContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ManagedBean
@ViewScoped
public class NewChangeSetDialog extends Dialog {

    private static final Logger LOG = LoggerFactory.getLogger(NewChangeSetDialog.class);

    /**
     * Because matches() tests the whole string, the leading and trailing .* turn this into
     * "contains at least one of" : ? / < > * " | \ ( ) or a period, since a dot inside the
     * brackets is literal; "v1.2" is rejected and "v1-2" passes.
     */
    private static final String FORBIDDEN_CHARS = ".*[:?/<>*\"|\\\\().]+.*";
    private String projectId;
    private String name;
    private String description;

    @ManagedProperty(value = "#{messageDialog}")
    private MessageDialog messageDialog;

    @ManagedProperty(value = "#{apiClient}")
    private ApiClient apiClient;
    @ManagedProperty(value = "#{remoteMessageFormatter}")
    private RemoteMessageFormatter remoteMessageFormatter;

    /**
     * While null, OK only closes the dialog and saves nothing.
     */
    private SaveFunction saveFunction = null;

    public interface SaveFunction {
        /**
         * Returns warning text for the user; null or empty means there is nothing to warn about.
         */
        String call(ApiClient api, RemoteMessageFormatter formatter, String name, String description);
    }

    @Override
    public void okClicked() {
        try {
            // Saving comes before close(), so a failed save is reported only after this dialog has
            // been closed in the catch block.
            saveData();
            close();
        } catch (RemoteApiException e) {
            close();
            messageDialog.setTitle(FacesUtil.getLocalizedString("errorHandlingDialog_title"));
            messageDialog.setMessage(e.getMessage());
            messageDialog.setOkBtnOnly(true);
            messageDialog.setQuestionIconDisplayed(false);
            messageDialog.show();
        }
        // Runs after both the success path and the error path; any exception other than
        // RemoteApiException skips this reset.
        projectId = null;
        name = null;
        description = null;
        saveFunction = null;
    }

    @Override
    public void cancelClicked() {
        close();
        projectId = null;
        name = null;
        description = null;
        saveFunction = null;
    }

    private void saveData() {
        if (saveFunction != null) {
            String warning = saveFunction.call(this.apiClient, this.remoteMessageFormatter, this.name, this.description);
            if (!Strings.isNullOrEmpty(warning)) {
                FacesUtil.addMessage(FacesMessage.SEVERITY_WARN, "Warning", warning);
            }
        }
    }

    public void validateNodeName(FacesContext context, UIComponent uiComponent, Object value) {

        final String nodeName = (String) value;

        // On a match the value is marked invalid, so JSF does not copy it into the name field.
        if (nodeName.matches(FORBIDDEN_CHARS)) {
            setErrorMessage(context, uiComponent, FacesUtil.getLocalizedString("validation_theNameContainsCharactersThatCannotBeAccepted"));
        }
    }

    /**
     * Marks the input invalid and attaches the error to that component's client id, so the message
     * renders beside the offending field.
     */
    private void setErrorMessage(FacesContext context, UIComponent uiComponent, String msg) {
        ((UIInput)uiComponent).setValid(false);
        final FacesMessage message = new FacesMessage(msg);
        message.setSeverity(FacesMessage.SEVERITY_ERROR);
        context.addMessage(uiComponent.getClientId(context), message);

    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setApiClient(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    public void setRemoteMessageFormatter(RemoteMessageFormatter formatter) {
        this.remoteMessageFormatter = formatter;
    }

    public void setSaveFunction(SaveFunction function) {
        this.saveFunction = function;
    }

    public void setMessageDialog(MessageDialog messageDialog) {
        this.messageDialog = messageDialog;
    }

    public MessageDialog getMessageDialog() {
        return this.messageDialog;
    }

}
