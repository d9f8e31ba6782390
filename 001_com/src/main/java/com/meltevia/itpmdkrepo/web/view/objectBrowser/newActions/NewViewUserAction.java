/*
 * Lets the user name a new view under the current node through the injected name dialog: the save
 * callback creates the view, then the title and help subject are set and the dialog shown. getName
 * returns the message key and getId the action's identifier.
 */
package com.meltevia.itpmdkrepo.web.view.objectBrowser.newActions;

import com.meltevia.itpmdkrepo.web.util.FacesUtil;
import com.meltevia.itpmdkrepo.web.view.NodeNameDialog;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;

@ManagedBean
public class NewViewUserAction extends NewAction {

    @ManagedProperty(value = "#{nodeNameDialog}")
    private NodeNameDialog nodeNameDialog;

    @Override
    public void processAction() {
        nodeNameDialog.setSaveFunction(new NodeNameDialog.SaveFunction() {

            @Override
            public String call(String name) {
                return getNode().createView(name);
            }
        });
        nodeNameDialog.setTitle(FacesUtil.getLocalizedString("menuItem_newView"));
        nodeNameDialog.setHelpSubjectId("new_view");
        // Shown last so the callback, title and help subject are all set when it opens.
        nodeNameDialog.show();
    }

    public static String getId() {
        return "153";
    }

    @Override
    public String getName() {
        return "menuItem_newView";
    }

    public void setNodeNameDialog(NodeNameDialog dialog) {
        nodeNameDialog = dialog;
    }

}
