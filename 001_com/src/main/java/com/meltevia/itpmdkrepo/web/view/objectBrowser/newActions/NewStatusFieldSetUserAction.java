/*
 * Lets the user name a new status field set under the current node through the injected name
 * dialog. processAction gives the dialog a callback that creates the set when saved, then a
 * localized title and help subject, and shows it last. getName returns a message key, not display
 * text, so callers localize it.
 */
package com.meltevia.itpmdkrepo.web.view.objectBrowser.newActions;

import com.meltevia.itpmdkrepo.web.util.FacesUtil;
import com.meltevia.itpmdkrepo.web.view.NodeNameDialog;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;

@ManagedBean
public class NewStatusFieldSetUserAction extends NewAction {

    @ManagedProperty(value = "#{nodeNameDialog}")
    private NodeNameDialog nodeNameDialog;

    @Override
    public void processAction() {
        nodeNameDialog.setSaveFunction(new NodeNameDialog.SaveFunction() {

            @Override
            public String call(String name) {
                return getNode().createStatusFieldSet(name);
            }
        });
        nodeNameDialog.setTitle(FacesUtil.getLocalizedString("menuItem_newStatusFieldSet"));
        nodeNameDialog.setHelpSubjectId("new_statusfieldSet");
        nodeNameDialog.show();
    }

    /**
     * Static, so it is not overridden per instance; callers name this class to read it.
     */
    public static String getId() {
        return "195";
    }

    @Override
    public String getName() {
        return "menuItem_newStatusFieldSet";
    }

    public void setNodeNameDialog(NodeNameDialog nodeNameDialog) {
        this.nodeNameDialog = nodeNameDialog;
    }
}
