/*
 * Asks for a description in the shared description dialog and, when OK is pressed, rejects the
 * selected node with that text. processAction configures the dialog and opens it with this action
 * as listener. okClicked does the rejection and clears the node's actions. It refreshes the main
 * view only when the node has a non-empty change set name.
 */
package com.meltevia.itpmdkrepo.web.view.objectBrowser.actionImplementations;

import com.meltevia.itpmdkrepo.web.util.FacesUtil;
import com.meltevia.itpmdkrepo.web.view.DescriptionDialog;
import com.meltevia.itpmdkrepo.web.view.DescriptionDialogListener;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Button that allows to reject node(node is current, selected one by default).
 */
@ManagedBean
public class RejectUserAction extends UserActionImpl implements DescriptionDialogListener {

    private static final Logger LOG = LoggerFactory.getLogger(RejectUserAction.class);

    @ManagedProperty(value = "#{descriptionDialog}")
    private DescriptionDialog descriptionDialog;

    public void processAction() {
        descriptionDialog.setTitle(FacesUtil.getLocalizedStringWithParam("objectBrowser_rejectDialogTitle", getNode().getName()));
        descriptionDialog.setMessage(FacesUtil.getLocalizedString("objectBrowser_pleaseEnterADescription"));
        descriptionDialog.setListener(this);
        descriptionDialog.setExternalIdsToUpdateOnOk(":form:navigationTreePane :form:nodeDetails :form:descriptionValidationWrapper");
        descriptionDialog.setJsOnComplete("setEventHandlers()");
        descriptionDialog.show();
    }

    public void setDescriptionDialog(DescriptionDialog descriptionDialog) {
        this.descriptionDialog = descriptionDialog;
    }

    @Override
    public void okClicked(String description) {
        getNode().reject(description);
        getNode().clearActions();
        // An empty change set name skips the main view refresh. Only the parts listed in
        // processAction are then re-rendered.
        if (!getNode().getChangeSetName().isEmpty()) {
            getMainView().refresh();
        }
        LOG.debug("Node rejected: " + getNode().getName() + " with description: " + description);
    }
    
    @Override
    public void cancelClicked() {
        // nothing
    }
}
