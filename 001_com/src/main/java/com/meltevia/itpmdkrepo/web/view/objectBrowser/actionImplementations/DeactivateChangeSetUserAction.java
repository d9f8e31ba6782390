/*
 * Asks for confirmation and then deactivates the current change set through the shared message
 * dialog. On success the main view's change-set selection is cleared and the view refreshed. A
 * RemoteApiException instead turns the same dialog into an OK-only error dialog with an empty
 * listener.
 */
package com.meltevia.itpmdkrepo.web.view.objectBrowser.actionImplementations;

import com.meltevia.itpmdkrepo.core.exception.RemoteApiException;
import com.meltevia.itpmdkrepo.web.util.FacesUtil;
import com.meltevia.itpmdkrepo.web.view.EmptyMessageDialogListener;
import com.meltevia.itpmdkrepo.web.view.MainView;
import com.meltevia.itpmdkrepo.web.view.MessageDialog;
import com.meltevia.itpmdkrepo.web.view.MessageDialogListener;

import java.io.Serializable;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.ViewScoped;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ManagedBean
@ViewScoped
public class DeactivateChangeSetUserAction extends UserActionImpl implements MessageDialogListener, Serializable {

    private static final Logger LOG = LoggerFactory.getLogger(DeactivateChangeSetUserAction.class);

    @ManagedProperty("#{messageDialog}")
    private MessageDialog messageDialog;

    /**
     * The change set's name appears in both the title and the question. Both are localized keys
     * that take it as a parameter.
     */
    public void processAction() {
        messageDialog.setTitle(FacesUtil.getLocalizedStringWithParam(
                "objectBrowser_deactivateDialogTitle", getChangeSet().getName()));
        messageDialog.setMessage(FacesUtil.getLocalizedStringWithParam(
                "objectBrowser_areYouSureYouWantToDeactivate", getChangeSet().getName()));
        messageDialog.setOkLocalizationKey("yes");
        messageDialog.setCancelLocalizationKey("no");
        // Space-separated component ids re-rendered when OK is clicked: the change-set root, the
        // filter bar and the navigation tree, since all three can depend on the active change set.
        messageDialog.setExternalIdsToUpdateOnOk("form:changeSetRoot form:filterbar form:navigationTree");
        messageDialog.setJsOnComplete("setEventHandlers()");
        messageDialog.setListener(this);

        messageDialog.show();
    }

    public void setMessageDialog(MessageDialog messageDialog) {
        this.messageDialog = messageDialog;
    }

    @Override
    public boolean okClicked() {
        try {
            MainView mainView = getMainView();
            // If deactivate throws, the selection is not cleared and the view is not refreshed.
            getChangeSet().deactivate();
            LOG.debug("Deactivated changeset: " + getChangeSet().getName());
            // The selection is cleared only after a successful deactivation.
            mainView.setSelectedChangeSetId(null);
            mainView.refresh();
            return true;
        } catch (RemoteApiException e) {
            LOG.debug("Failed to deactivate changeset: " + getChangeSet().getName());
            messageDialog.setTitle(FacesUtil.getLocalizedString("errorHandlingDialog_title"));
            messageDialog.setMessage(e.getMessage());
            messageDialog.setOkBtnOnly(true);
            messageDialog.setQuestionIconDisplayed(false);
            messageDialog.setListener(new EmptyMessageDialogListener());
            messageDialog.show();
            return false;
        }
    }

    @Override
    public void cancelClicked() {

    }
}
