/*
 * Submits one of four targets for acceptance, each with a description the user enters: a change
 * set, a project's working change set, every object of a project in batch, or a single node.
 * processAction chooses the title and prompt and opens the description dialog with this action as
 * listener. okClicked repeats the same branch order with the entered description. The change-set
 * and project paths call unlock operations, report the returned message through the message dialog
 * and refresh the navigation tree. The single-node path calls submitForAcceptance directly.
 */
package com.meltevia.itpmdkrepo.web.view.objectBrowser.actionImplementations;

import com.meltevia.itpmdkrepo.core.model.Project;
import com.meltevia.itpmdkrepo.web.util.FacesUtil;
import com.meltevia.itpmdkrepo.web.view.DescriptionDialog;
import com.meltevia.itpmdkrepo.web.view.DescriptionDialogListener;
import com.meltevia.itpmdkrepo.web.view.EmptyMessageDialogListener;
import com.meltevia.itpmdkrepo.web.view.MessageDialog;
import com.meltevia.itpmdkrepo.web.view.objectBrowser.NavigationTreeManager;

import java.io.Serializable;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.ViewScoped;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Button for object browser that allows one to submit for acceptance node(node is current, selected one by default).
 */
@ManagedBean
@ViewScoped
public class SubmitForAcceptanceUserAction extends UserActionImpl implements DescriptionDialogListener, Serializable {
    private static final Logger LOG = LoggerFactory.getLogger(SubmitForAcceptanceUserAction.class);
    
    @ManagedProperty(value = "#{navigationTreeManager}")
    private NavigationTreeManager navigationTreeManager;

    @ManagedProperty(value = "#{messageDialog}")
    private MessageDialog messageDialog;

    /**
     * Collects the description. The messageDialog field is used only to report results.
     */
    @ManagedProperty(value = "#{descriptionDialog}")
    private DescriptionDialog descriptionDialog;

    /**
     * A selected change set takes precedence over the node. A Project then splits on whether a
     * working change set exists, and any other node gets the plain description prompt.
     */
    public void processAction() {
        if (getChangeSet() != null) {
            descriptionDialog.setTitle(FacesUtil.getLocalizedStringWithParam("objectBrowser_submitForAcceptanceDialogTitle", getChangeSet().getName()));
            descriptionDialog.setMessage(FacesUtil.getLocalizedString("changeSet_submitForAcceptance"));
        } else {
            final String nodeName = getNode().getName();
            if (getNode() instanceof Project) {
                if (getWorkingChangeSet() != null) {
                    descriptionDialog.setTitle(FacesUtil.getLocalizedStringWithParam("objectBrowser_submitForAcceptanceDialogTitle", getWorkingChangeSet().getName()));
                    descriptionDialog.setMessage(FacesUtil.getLocalizedString("changeSet_submitForAcceptance"));
                } else {
                    descriptionDialog.setTitle(FacesUtil.getLocalizedStringWithParam("objectBrowser_submitForAcceptanceDialogTitle", nodeName));
                    descriptionDialog.setMessage(FacesUtil.getLocalizedString("objectBrowser_batch_unlock"));
                }
            } else {
                descriptionDialog.setTitle(FacesUtil.getLocalizedStringWithParam("objectBrowser_submitForAcceptanceDialogTitle", nodeName));
                descriptionDialog.setMessage(FacesUtil.getLocalizedString("objectBrowser_pleaseEnterADescription"));
            }
        }
        descriptionDialog.setListener(this);
        // The list also re-renders the message dialog, which okClicked fills on the change-set and
        // project paths.
        descriptionDialog.setExternalIdsToUpdateOnOk(":form:navigationTreePane :form:nodeDetails :form:descriptionValidationWrapper :form:messageDialog :form:changeSetRoot");
        descriptionDialog.setJsOnComplete("setEventHandlers(); resizeContent()");
        descriptionDialog.show();
    }

    public void setDescriptionDialog(DescriptionDialog dialog) {
        this.descriptionDialog = dialog;
    }

    @Override
    public void okClicked(String description) {
        if (getChangeSet() != null) {
            final String unlockMessage = getChangeSet().unlockChangeset(description);
            // The change-set paths pass an empty title. Only the batch path names the project in
            // the result title.
            showResultDialog("", unlockMessage);
            navigationTreeManager.refresh();
        } else if (getNode() instanceof Project) {
            if (getWorkingChangeSet() != null) {
                final String unlockMessage = getWorkingChangeSet().unlockChangeset(description);
                showResultDialog("", unlockMessage);
            } else {
                final Project project = (Project) getNode();
                final String unlockMessage = project.batchUnlock(description);
                // Only the batch path clears the project's actions. The change-set paths leave
                // them as they are.
                project.clearActions();
                showResultDialog(FacesUtil.getLocalizedStringWithParam("objectBrowser_submitForAcceptanceDialogTitle", project.getName()), unlockMessage);
            }
            // Runs for both project branches, after the result dialog has been configured.
            navigationTreeManager.refresh();
        } else {
            getNode().submitForAcceptance(description);
            getNode().clearActions();
            // A node whose change set name is empty skips the main view refresh.
            if (!getNode().getChangeSetName().isEmpty()) {
                getMainView().refresh();
            }
            LOG.debug("Node submitted for acceptance: " + getNode().getName());
        }
    }

    /**
     * Shows result dialog, invoked for multiple objects operations.
     *
     * @param title title of the dialog
     * @param message result message
     */
    public void showResultDialog(final String title, final String message) {
        messageDialog.setTitle(title);
        messageDialog.setMessage(message);
        messageDialog.setOkLocalizationKey("ok");
        messageDialog.setOkBtnOnly(true);
        messageDialog.setQuestionIconDisplayed(false);
        // Installs an EmptyMessageDialogListener, so no method of this class runs when the result
        // is confirmed.
        messageDialog.setListener(new EmptyMessageDialogListener());
        messageDialog.setExternalIdsToUpdateOnOk(":form:navigationTreePane :form:nodeDetails");
        messageDialog.setJsOnComplete("refreshObjectBrowser()");
        messageDialog.show();
    }
    
    @Override
    public void cancelClicked() {
        // no operation needed here
    }

    public NavigationTreeManager getNavigationTreeManager() {
        return navigationTreeManager;
    }

    public void setNavigationTreeManager(final NavigationTreeManager navigationTreeManager) {
        this.navigationTreeManager = navigationTreeManager;
    }

    public void setMessageDialog(MessageDialog messageDialog) {
        this.messageDialog = messageDialog;
    }

}
