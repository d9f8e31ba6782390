/*
 * Opens the injected name dialog to create a text block under the current node, with the save
 * callback, localized title and help subject set before show. The rich text block action extends
 * this class and replaces both processAction and the dialog setter, so changes here do not reach
 * it.
 */
package com.meltevia.itpmdkrepo.web.view.objectBrowser.newActions;

import com.meltevia.itpmdkrepo.web.util.FacesUtil;
import com.meltevia.itpmdkrepo.web.view.NodeNameDialog;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;

@ManagedBean
public class NewTextBlockUserAction extends NewAction {

    @ManagedProperty(value = "#{nodeNameDialog}")
    private NodeNameDialog nodeNameDialog;

    @Override
    public void processAction() {
        nodeNameDialog.setSaveFunction(new NodeNameDialog.SaveFunction() {

            @Override
            public String call(String name) {
                return getNode().createTextBlock(name);
            }
        });
        nodeNameDialog.setTitle(FacesUtil.getLocalizedString("menuItem_newTextBlock"));
        nodeNameDialog.setHelpSubjectId("new_textBlock");
        nodeNameDialog.show();
    }

    public static String getId() {
        return "158";
    }

    @Override
    public String getName() {
        return "menuItem_newTextBlock";
    }

    public void setNodeNameDialog(NodeNameDialog dialog) {
        nodeNameDialog = dialog;
    }

}
