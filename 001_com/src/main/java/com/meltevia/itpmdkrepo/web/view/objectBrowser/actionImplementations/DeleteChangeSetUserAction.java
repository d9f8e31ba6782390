/*
 * Asks for confirmation and then deletes the current change set through the shared message dialog.
 * Before deleting, it clears the repository's working change set if it is this one, and clears the
 * main view's selection. A RemoteApiException turns the dialog into an OK-only error dialog. Only
 * the change-set root is re-rendered on OK.
 */
package com.meltevia.itpmdkrepo.web.view.objectBrowser.actionImplementations;

import com.meltevia.itpmdkrepo.core.exception.RemoteApiException;
import com.meltevia.itpmdkrepo.core.model.Repository;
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
public class DeleteChangeSetUserAction extends UserActionImpl implements MessageDialogListener, Serializable {

    private static final Logger LOG = LoggerFactory.getLogger(DeleteChangeSetUserAction.class);

    @ManagedProperty("#{messageDialog}")
    private MessageDialog messageDialog;

    @ManagedProperty("#{repository}")
    private Repository repository;

    public void processAction() {
        messageDialog.setTitle(FacesUtil.getLocalizedStringWithParam(
                "objectBrowser_deleteDialogTitle", getChangeSet().getName()));
        messageDialog.setMessage(FacesUtil.getLocalizedStringWithParam(
                "objectBrowser_areYouSureYouWantToDelete", getChangeSet().getName()));
        messageDialog.setOkLocalizationKey("yes");
        messageDialog.setCancelLocalizationKey("no");
        // Only the change-set root is re-rendered, unlike deactivation, which also updates the
        // filter bar and navigation tree.
        messageDialog.setExternalIdsToUpdateOnOk("form:changeSetRoot");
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
            // If the set being deleted is the repository's working change set, the repository
            // stops pointing at it. The cast to String selects the String overload of
            // setWorkingChangeSet.
            if (getChangeSet().equals(repository.getWorkingChangeSet())) {
                repository.setWorkingChangeSet((String) null);
            }
            // Because this runs before delete(), a failed delete still leaves no change set
            // selected, and possibly no working change set either.
            mainView.setSelectedChangeSetId(null);
            getChangeSet().delete();
            LOG.debug("Deleted node: " + getChangeSet().getName());
            // The refresh runs only after a successful delete.
            mainView.refresh();
            return true;
        } catch (RemoteApiException e) {
            // On failure the title becomes the error title and the remote message is shown. The
            // empty listener makes OK only close the dialog.
            LOG.debug("Failed to delete node: " + getChangeSet().getName());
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

    public void setRepository(Repository repository) {
        this.repository = repository;
    }
}
