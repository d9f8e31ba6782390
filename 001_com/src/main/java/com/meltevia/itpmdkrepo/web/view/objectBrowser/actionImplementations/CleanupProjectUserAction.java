/*
 * Two-step project cleanup that uses the shared message dialog. processAction asks a yes/no
 * question with this action as listener. On yes, okClicked calls the remote cleanup for the node's
 * id and reuses the same dialog to show the formatted result with only an OK button and an empty
 * listener. No on the question does nothing.
 */
package com.meltevia.itpmdkrepo.web.view.objectBrowser.actionImplementations;

import com.meltevia.itpmdkrepo.core.common.ApiClient;
import com.meltevia.itpmdkrepo.core.exception.RemoteMessageFormatter;
import com.meltevia.itpmdkrepo.core.remote.model.Message;
import com.meltevia.itpmdkrepo.web.util.FacesUtil;
import com.meltevia.itpmdkrepo.web.view.EmptyMessageDialogListener;
import com.meltevia.itpmdkrepo.web.view.MessageDialog;
import com.meltevia.itpmdkrepo.web.view.MessageDialogListener;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ManagedBean
public class CleanupProjectUserAction extends UserActionImpl implements MessageDialogListener {

    private static final Logger LOG = LoggerFactory.getLogger(CleanupProjectUserAction.class);

    @ManagedProperty("#{messageDialog}")
    private MessageDialog messageDialog;

    @ManagedProperty("#{apiClient}")
    private ApiClient apiClient;

    @ManagedProperty("#{remoteMessageFormatter}")
    private RemoteMessageFormatter remoteMessageFormatter;

    public void processAction() {
        // The title is built from the localized menu label and the node name, for example "<label>
        // - ProjectA". It is not reset in okClicked, so the result message keeps it.
        messageDialog.setTitle(FacesUtil.getLocalizedString("menuItem_cleanupProject") + " - " + getNode().getName());
        messageDialog.setMessage(FacesUtil.getLocalizedString("objectBrowser_areYouSureYouWantToCleanup"));
        messageDialog.setOkLocalizationKey("yes");
        messageDialog.setCancelLocalizationKey("no");
        messageDialog.setJsOnComplete("setEventHandlers()");
        // Registering this bean as listener is what sends the Yes button to okClicked.
        messageDialog.setListener(this);

        messageDialog.show();
    }

    public String getName() {
        return "menuItem_cleanupProject";
    }

    public void setMessageDialog(MessageDialog messageDialog) {
        this.messageDialog = messageDialog;
    }

    public void setApiClient(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    public void setRemoteMessageFormatter(RemoteMessageFormatter remoteMessageFormatter) {
        this.remoteMessageFormatter = remoteMessageFormatter;
    }

    @Override
    public boolean okClicked() {
        // The cleanup runs on the server for the node's id. The returned Message is turned into
        // dialog text by the remote message formatter.
        Message msg = apiClient.cleanupProject(getNode().getId());
        messageDialog.setMessage(remoteMessageFormatter.formatMessage(msg));

        // we just want to show the message, we will not do any event processing
        messageDialog.setOkBtnOnly(true);
        messageDialog.setOkLocalizationKey("ok");
        messageDialog.setQuestionIconDisplayed(false);
        // Replacing the listener makes the OK button on the result dialog do nothing, so cleanup
        // cannot run a second time.
        messageDialog.setListener(new EmptyMessageDialogListener());
        messageDialog.show();
        // Returns false, as the change-set actions do on the paths where they reopen the dialog
        // with a follow-up message. Their success paths return true.
        return false;
    }

    @Override
    public void cancelClicked() {

    }

}
