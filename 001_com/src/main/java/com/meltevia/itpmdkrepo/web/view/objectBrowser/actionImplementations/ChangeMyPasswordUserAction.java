/*
 * Action that only opens the shared change-password dialog.
 */
package com.meltevia.itpmdkrepo.web.view.objectBrowser.actionImplementations;

import com.meltevia.itpmdkrepo.web.view.ChangePasswordDialog;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ManagedBean
public class ChangeMyPasswordUserAction extends UserActionImpl {

    private static final Logger LOG = LoggerFactory.getLogger(ChangeMyPasswordUserAction.class);

    @ManagedProperty("#{changePasswordDialog}")
    private ChangePasswordDialog changePasswordDialog;

    /**
     * Any password handling is done by the dialog. This action takes no input and makes no
     * changes.
     */
    public void processAction() {
        changePasswordDialog.show();
    }

    public void setChangePasswordDialog(
            ChangePasswordDialog changePasswordDialog) {
        this.changePasswordDialog = changePasswordDialog;
    }
}
