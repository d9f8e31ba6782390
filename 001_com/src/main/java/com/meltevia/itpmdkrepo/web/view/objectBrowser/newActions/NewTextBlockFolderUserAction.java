/*
 * Lets the user create a text block folder under the current node: processAction gives the
 * injected name dialog a callback that passes the typed name to the node's folder creation, sets a
 * localized title and help subject, and shows it. getName gives the message key that callers
 * localize.
 */
package com.meltevia.itpmdkrepo.web.view.objectBrowser.newActions;

import com.meltevia.itpmdkrepo.web.util.FacesUtil;
import com.meltevia.itpmdkrepo.web.view.NodeNameDialog;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;

@ManagedBean
public class NewTextBlockFolderUserAction extends NewAction {

    @ManagedProperty(value = "#{nodeNameDialog}")
    private NodeNameDialog nodeNameDialog;

    @Override
    public void processAction() {
        nodeNameDialog.setSaveFunction(new NodeNameDialog.SaveFunction() {

            @Override
            public String call(String name) {
                // getNode is read at save time, not when the dialog opened.
                return getNode().createTextBlockFolder(name);
            }
        });
        nodeNameDialog.setTitle(FacesUtil.getLocalizedString("menuItem_newTextBlockFolder"));
        nodeNameDialog.setHelpSubjectId("new_textBlockFolder");
        nodeNameDialog.show();
    }

    public static String getId() {
        return "157";
    }

    @Override
    public String getName() {
        return "menuItem_newTextBlockFolder";
    }

    public void setNodeNameDialog(NodeNameDialog dialog) {
        nodeNameDialog = dialog;
    }

}
