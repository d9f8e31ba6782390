/*
 * View-scoped action that passes the current change set to the report dialog and opens it.
 */
package com.meltevia.itpmdkrepo.web.view.objectBrowser.actionImplementations;

import com.meltevia.itpmdkrepo.web.view.ChangeSetReportDialog;

import java.io.Serializable;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.ViewScoped;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * View scope keeps this instance, and its dialog reference, for as long as the page view lasts.
 */
@ViewScoped
@ManagedBean
public class ChangeSetReportUserAction extends UserActionImpl implements Serializable {

    private static final Logger LOG = LoggerFactory.getLogger(ChangeSetReportUserAction.class);

    @ManagedProperty("#{changeSetReportDialog}")
    private ChangeSetReportDialog changeSetReportDialog;

    public void processAction() {
        // The change set must be set before show(), or the dialog opens with whatever change set
        // it held before.
        changeSetReportDialog.setChangeSet(getChangeSet());
        changeSetReportDialog.show();
    }

    public void setChangeSetReportDialog(
            ChangeSetReportDialog changeSetReportDialog) {
        this.changeSetReportDialog = changeSetReportDialog;
    }

    public ChangeSetReportDialog getChangeSetReportDialog() {
        return changeSetReportDialog;
    }
}
