/*
 * Opens the shared name dialog so the user can name a new rich text block under the current node.
 * Although it extends the text-block action, it overrides processAction and keeps its own injected
 * dialog field, so only the title, help subject and create call differ.
 */
package com.meltevia.itpmdkrepo.web.view.objectBrowser.newActions;

import com.meltevia.itpmdkrepo.web.util.FacesUtil;
import com.meltevia.itpmdkrepo.web.view.NodeNameDialog;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;

@ManagedBean
public class NewRichTextBlockUserAction extends NewTextBlockUserAction {

    @ManagedProperty(value = "#{nodeNameDialog}")
    private NodeNameDialog nodeNameDialog;

    @Override
    public void processAction() {
        nodeNameDialog.setSaveFunction(new NodeNameDialog.SaveFunction() {

            @Override
            public String call(String name) {
                return getNode().createRichTextBlock(name);
            }
        });
        nodeNameDialog.setTitle(FacesUtil.getLocalizedString("menuItem_newRichTextBlock"));
        nodeNameDialog.setHelpSubjectId("new_richTextBlock");
        nodeNameDialog.show();
    }

    public static String getId() {
        return "180";
    }

    @Override
    public String getName() {
        return "menuItem_newRichTextBlock";
    }

    /**
     * Overrides the inherited setter so injection fills this class's own field, the one
     * processAction reads.
     */
    @Override
    public void setNodeNameDialog(NodeNameDialog dialog) {
        nodeNameDialog = dialog;
    }

}
