/*
 * Confirms and then submits for publication one of four targets: a change set, a project's working
 * change set, every object of a project in one batch, or a single node. processAction writes a
 * yes/no question into the shared message dialog and registers this action as listener. okClicked
 * repeats the branch choice. It calls acceptChangeset or batchAccept for the change-set and
 * project cases, and submitForPublication for a single node. The non-single cases refresh the
 * navigation tree and report the returned message by reusing the same dialog through
 * showResultDialog.
 */
package com.meltevia.itpmdkrepo.web.view.objectBrowser.actionImplementations;

import com.meltevia.itpmdkrepo.core.model.Project;
import com.meltevia.itpmdkrepo.web.util.FacesUtil;
import com.meltevia.itpmdkrepo.web.view.EmptyMessageDialogListener;
import com.meltevia.itpmdkrepo.web.view.MessageDialog;
import com.meltevia.itpmdkrepo.web.view.MessageDialogListener;
import com.meltevia.itpmdkrepo.web.view.objectBrowser.NavigationTreeManager;

import java.io.Serializable;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.ViewScoped;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Button for object browser that allows to submit node for publication. 
 */
@ManagedBean
@ViewScoped
public class SubmitForPublicationUserAction extends UserActionImpl implements MessageDialogListener, Serializable {
    private static final Logger LOG = LoggerFactory.getLogger(SubmitForPublicationUserAction.class);
    
    @ManagedProperty(value = "#{navigationTreeManager}")
    private NavigationTreeManager navigationTreeManager;

    /**
     * Serves first as the confirmation and, after OK, as the result dialog, so its settings carry
     * over unless overwritten.
     */
    @ManagedProperty(value = "#{messageDialog}")
    private MessageDialog messageDialog;

    /**
     * The checks run in the same order as in okClicked: a selected change set first, then a
     * Project with or without a working change set, then any other node.
     */
    public void processAction() {
        if (getChangeSet() != null) {  
            messageDialog.setTitle(FacesUtil.getLocalizedStringWithParam("objectBrowser_submitForPublicationDialogTitle", getChangeSet().getName()));
            messageDialog.setMessage(FacesUtil.getLocalizedString("changeSet_submitForPublication"));
        } else {
            final String nodeName = getNode().getName();
            if (getNode() instanceof Project) {
                // With no working change set, the prompt offers a batch action naming the project.
                // With one, the prompt names the change set instead.
                if (getWorkingChangeSet() == null) {
                    messageDialog.setTitle(FacesUtil.getLocalizedStringWithParam("objectBrowser_submitForPublicationDialogTitle", nodeName));
                    messageDialog.setMessage(FacesUtil.getLocalizedString("objectBrowser_batch_accept"));
                } else {
                    messageDialog.setTitle(FacesUtil.getLocalizedStringWithParam("objectBrowser_submitForPublicationDialogTitle", getWorkingChangeSet().getName()));
                    messageDialog.setMessage(FacesUtil.getLocalizedString("changeSet_submitForPublication"));
                }
            } else {
                messageDialog.setTitle(FacesUtil.getLocalizedStringWithParam("objectBrowser_submitForPublicationDialogTitle", nodeName));
                messageDialog.setMessage(FacesUtil.getLocalizedStringWithParam("objectBrowser_areYouSureYouWantToSubmitForPublication", nodeName));
            }
        }
        messageDialog.setOkLocalizationKey("yes");
        messageDialog.setCancelLocalizationKey("no");
        messageDialog.setListener(this);
        messageDialog.setExternalIdsToUpdateOnOk(":form:navigationTreePane :form:nodeDetails :form:changeSetRoot");
        messageDialog.setJsOnComplete("setEventHandlers(); resizeContent()");
        messageDialog.show();
    }
    
    public void setMessageDialog(MessageDialog messageDialog) {
        this.messageDialog = messageDialog;
    }

    /**
     * Returns true only for the single-node path. Every other path returns false after reopening
     * messageDialog as the result dialog.
     */
    @Override
    public boolean okClicked() {
        if (getChangeSet() != null) {
            final String msg = getChangeSet().acceptChangeset();
            navigationTreeManager.refresh();
            showResultDialog(msg);
        } else if (getNode() instanceof Project) {
            if (getWorkingChangeSet() != null) {
                final String msg = getWorkingChangeSet().acceptChangeset();
                navigationTreeManager.refresh();
                showResultDialog(msg);
            } else {
                final Project project = (Project) getNode();
                final String msg = project.batchAccept();
                navigationTreeManager.refresh();
                showResultDialog(msg);
            }  
        } else {
            getNode().submitForPublication();
            getNode().clearActions();
            // Nodes with an empty change set name skip the main view refresh.
            if (!getNode().getChangeSetName().isEmpty()) {
                getMainView().refresh();
            }
            LOG.debug("Node submitted for publication: " + getNode().getName());
            return true;
        }
        return false;   
    }
    
    /**
     * Shows result dialog, invoked for multiple objects operations.
     *
     * @param message result message
     */
    public void showResultDialog(final String message) {
        // No title is set, so the title from processAction stays on the result dialog. The
        // listener is replaced below, so OK on the result does not call okClicked again.
        messageDialog.setMessage(message);
        messageDialog.setOkLocalizationKey("ok");
        messageDialog.setOkBtnOnly(true);
        messageDialog.setQuestionIconDisplayed(false);
        messageDialog.setListener(new EmptyMessageDialogListener());
        // Unlike the confirmation, this list does not re-render the change set root when the
        // result is dismissed.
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
    
}
