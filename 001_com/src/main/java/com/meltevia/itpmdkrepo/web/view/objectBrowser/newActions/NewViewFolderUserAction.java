/*
 * Opens the injected name dialog to create a view folder under the current node; the save callback
 * passes the typed name to the node, and the title and help subject are set before the dialog is
 * shown.
 */
package com.meltevia.itpmdkrepo.web.view.objectBrowser.newActions;

import com.meltevia.itpmdkrepo.web.util.FacesUtil;
import com.meltevia.itpmdkrepo.web.view.NodeNameDialog;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;

@ManagedBean
public class NewViewFolderUserAction extends NewAction {

    @ManagedProperty(value = "#{nodeNameDialog}")
    private NodeNameDialog nodeNameDialog;

    @Override
    public void processAction() {
        nodeNameDialog.setSaveFunction(new NodeNameDialog.SaveFunction() {

            @Override
            public String call(String name) {
                return getNode().createViewFolder(name);
            }
        });
        nodeNameDialog.setTitle(FacesUtil.getLocalizedString("menuItem_newViewFolder"));
        nodeNameDialog.setHelpSubjectId("new_viewFolder");
        nodeNameDialog.show();
    }

    /**
     * Static, so it is read through this class, not through a NewAction reference.
     */
    public static String getId() {
        return "161";
    }

    @Override
    public String getName() {
        return "menuItem_newViewFolder";
    }

    public void setNodeNameDialog(NodeNameDialog dialog) {
        nodeNameDialog = dialog;
    }

}
