/*
 * Opens the name dialog for a new style sheet under the current node. The save callback creates
 * the sheet from the entered name, and the name is marked as required to be Latin-1 before the
 * dialog is shown.
 */
package com.meltevia.itpmdkrepo.web.view.objectBrowser.newActions;

import com.meltevia.itpmdkrepo.web.util.FacesUtil;
import com.meltevia.itpmdkrepo.web.view.NodeNameDialog;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;

@ManagedBean
public class NewStyleSheetUserAction extends NewAction {

    @ManagedProperty(value = "#{nodeNameDialog}")
    private NodeNameDialog nodeNameDialog;

    @Override
    public void processAction() {
        nodeNameDialog.setSaveFunction(new NodeNameDialog.SaveFunction() {

            @Override
            public String call(String name) {
                return getNode().createStyleSheet(name);
            }
        });
        nodeNameDialog.setTitle(FacesUtil.getLocalizedString("menuItem_newStyleSheet"));
        nodeNameDialog.setHelpSubjectId("new_stylesheet");
        // Set before show so the dialog opens with the restriction; the dialog itself applies it.
        nodeNameDialog.setNameShouldBeInLatin1(true);
        nodeNameDialog.show();
    }

    public static String getId() {
        return "231";
    }

    @Override
    public String getName() {
        return "menuItem_newStyleSheet";
    }

    public void setNodeNameDialog(NodeNameDialog nodeNameDialog) {
        this.nodeNameDialog = nodeNameDialog;
    }
}
