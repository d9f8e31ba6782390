/*
 * Confirms and then publishes one of four targets: a change set, the working change set of a
 * selected project, every object of a project in one batch, or a single node. processAction writes
 * a yes/no question into the shared message dialog and registers this action as its listener.
 * okClicked then makes the same branch choice to do the publish. The change-set and batch paths
 * reuse the same dialog through showResultDialog to report the returned message. The single-node
 * path ends without a result dialog.
 */
package com.meltevia.itpmdkrepo.web.view.objectBrowser.actionImplementations;

import com.meltevia.itpmdkrepo.core.model.AbstractNode;
import com.meltevia.itpmdkrepo.core.model.Project;
import com.meltevia.itpmdkrepo.web.util.FacesUtil;
import com.meltevia.itpmdkrepo.web.view.EmptyMessageDialogListener;
import com.meltevia.itpmdkrepo.web.view.MainView;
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
 * Button for object browser that allows to publish node(node is current, selected one by default). 
 */
@ManagedBean
@ViewScoped
public class PublishUserAction extends UserActionImpl implements MessageDialogListener, Serializable {
    private static final Logger LOG = LoggerFactory.getLogger(PublishUserAction.class);
    
    /**
     * JSF injects this through setNavigationTreeManager. Only the project batch path refreshes it.
     */
    @ManagedProperty(value = "#{navigationTreeManager}")
    private NavigationTreeManager navigationTreeManager;

    /**
     * One dialog bean serves both the confirmation and the later result message, so a setting made
     * for one stays until it is overwritten.
     */
    @ManagedProperty(value = "#{messageDialog}")
    private MessageDialog messageDialog;

    /**
     * Branch order matters here. A selected change set wins over the node, and a Project then
     * splits on whether a working change set exists. okClicked makes the same choice in the same
     * order, so the question asked matches the action done.
     */
    public void processAction() {
        final AbstractNode currentNode = getNode();
        
        if (getChangeSet() != null) {     
            messageDialog.setTitle(FacesUtil.getLocalizedStringWithParam("objectBrowser_publishDialogTitle", getChangeSet().getName()));
            messageDialog.setMessage(FacesUtil.getLocalizedString("changeSet_publish"));
        } else if (currentNode instanceof Project) {
            if (getWorkingChangeSet() != null) {
                messageDialog.setTitle(FacesUtil.getLocalizedStringWithParam("objectBrowser_publishDialogTitle", getWorkingChangeSet().getName()));
                messageDialog.setMessage(FacesUtil.getLocalizedString("changeSet_publish"));
            } else {
                messageDialog.setTitle(FacesUtil.getLocalizedStringWithParam("objectBrowser_publishDialogTitle", getNode().getName()));
                messageDialog.setMessage(FacesUtil.getLocalizedString("objectBrowser_batch_publish"));
            }
        } else {
            final String nodeName = getNode().getName();
            messageDialog.setTitle(FacesUtil.getLocalizedStringWithParam("objectBrowser_publishDialogTitle", nodeName));
            messageDialog.setMessage(FacesUtil.getLocalizedStringWithParam("objectBrowser_areYouSureYouWantToPublish", nodeName));
        }
        messageDialog.setOkLocalizationKey("yes");
        messageDialog.setCancelLocalizationKey("no");
        messageDialog.setListener(this);
        // These space-separated client ids are re-rendered after OK. The list includes the change
        // set root, which the result dialog's list leaves out.
        messageDialog.setExternalIdsToUpdateOnOk(":form:navigationTreePane :form:nodeDetails :form:changeSetRoot :form:filterbar");
        messageDialog.setJsOnComplete("setEventHandlers(); resizeContent()");
        messageDialog.show();
    }

    public void setMessageDialog(MessageDialog messageDialog) {
        this.messageDialog = messageDialog;
    }
    
    /**
     * Returns true only on the single-node path. The three other paths reopen messageDialog as a
     * result dialog and return false.
     */
    @Override
    public boolean okClicked() {
        if (getChangeSet() != null) {
            final String msg = getChangeSet().publishChangeset();
            final MainView mainView = getMainView();
            // When inactive change sets are also shown, the selected change set id is kept across
            // the refresh. Otherwise it is cleared first.
            if (!mainView.getIncludeInactiveChangeSets()) {
                mainView.setSelectedChangeSetId(null);
            }
            mainView.refresh();
            showResultDialog(msg);
        } else if (getNode() instanceof Project) {
            if (getWorkingChangeSet() != null) {
                final String msg = getWorkingChangeSet().publishChangeset();
                final MainView mainView = getMainView();
                mainView.setSelectedChangeSetId(null);
                mainView.refresh();
                showResultDialog(msg);
            } else {
                final String msg = ((Project) getNode()).batchPublish();
                navigationTreeManager.refresh();
                showResultDialog(msg);
            }
        } else {
            getNode().publish();
            getNode().clearActions();
            // A node whose change set name is empty only gets its actions cleared, with no main
            // view refresh.
            if (!getNode().getChangeSetName().isEmpty()) {
                getMainView().refresh();
            }
            LOG.debug("Node published: " + getNode().getName());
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
        messageDialog.setMessage(message);
        messageDialog.setOkLocalizationKey("ok");
        messageDialog.setOkBtnOnly(true);
        messageDialog.setQuestionIconDisplayed(false);
        // This replaces this action as listener, so OK on the result dialog does not reach
        // okClicked again. No title is set here, so the title from processAction stays.
        messageDialog.setListener(new EmptyMessageDialogListener());
        messageDialog.setExternalIdsToUpdateOnOk(":form:navigationTreePane :form:nodeDetails :form:filterbar");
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
