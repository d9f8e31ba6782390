/*
 * Opens the name dialog for a new static document under the current node. processAction installs a
 * save callback that creates the document from the entered name, sets a localized title and help
 * subject, and shows the dialog last so every setting is in place. The static getId and getName
 * give the action's identifier and its message key.
 */
package com.meltevia.itpmdkrepo.web.view.objectBrowser.newActions;

import com.meltevia.itpmdkrepo.web.util.FacesUtil;
import com.meltevia.itpmdkrepo.web.view.NodeNameDialog;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;

@ManagedBean
public class NewStaticdocumentUserAction extends NewAction {

    @ManagedProperty(value = "#{nodeNameDialog}")
    private NodeNameDialog nodeNameDialog;

    @Override
    public void processAction() {
        nodeNameDialog.setSaveFunction(new NodeNameDialog.SaveFunction() {

            @Override
            public String call(String name) {
                // Runs when the dialog saves; its String result goes back to the dialog unchanged.
                return getNode().createStaticdocument(name);
            }
        });
        nodeNameDialog.setTitle(FacesUtil.getLocalizedString("menuItem_newStaticdocument"));
        nodeNameDialog.setHelpSubjectId("new_staticdocument");
        nodeNameDialog.show();
    }

    public static String getId() {
        return "330";
    }

    @Override
    public String getName() {
        return "menuItem_newStaticdocument";
    }

    public void setNodeNameDialog(NodeNameDialog nodeNameDialog) {
        this.nodeNameDialog = nodeNameDialog;
    }
}
