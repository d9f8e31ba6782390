/*
 * Opens the data backbone sync dialog for the node chosen in the object browser's context menu.
 * The injected dialog bean receives a localized title and that node, and is then initialised and
 * shown.
 */
package com.meltevia.itpmdkrepo.web.view.objectBrowser.actionImplementations;

import com.meltevia.itpmdkrepo.web.util.FacesUtil;
import com.meltevia.itpmdkrepo.web.view.SyncDataBackboneDialog;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ManagedBean
public class SyncDataBackboneUserAction extends UserActionImpl {

    @ManagedProperty("#{syncDataBackboneDialog}")
    private SyncDataBackboneDialog syncDataBackboneDialog;
    private static final Logger LOG = LoggerFactory.getLogger(SyncDataBackboneUserAction.class);

    /**
     * The order is kept: title and node are set first, init runs after they are in place, and show
     * comes last.
     */
    public void processAction() {
        syncDataBackboneDialog.setTitle(FacesUtil.getLocalizedString("syncDataBackboneDialog_title"));
        syncDataBackboneDialog.setDataBackbone(getNode());
        syncDataBackboneDialog.init();
        syncDataBackboneDialog.show();
    }

    public void setSyncDataBackboneDialog(SyncDataBackboneDialog syncDataBackboneDialog) {
        this.syncDataBackboneDialog = syncDataBackboneDialog;
    }
}
