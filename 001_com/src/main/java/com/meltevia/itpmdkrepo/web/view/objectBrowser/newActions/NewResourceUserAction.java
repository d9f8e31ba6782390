/*
 * Opens the new-resource dialog for the selected node and wires its save step to create a resource
 * under that node. processAction gives the injected dialog a save callback, a localized title, the
 * node's text as resource type, a help subject and a Latin-1 name flag, then shows it. The
 * callback runs later, when the dialog saves.
 */
package com.meltevia.itpmdkrepo.web.view.objectBrowser.newActions;

import com.meltevia.itpmdkrepo.core.model.AbstractNode;
import com.meltevia.itpmdkrepo.web.util.FacesUtil;
import com.meltevia.itpmdkrepo.web.view.NewResourceDialog;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ManagedBean
public class NewResourceUserAction extends NewAction {

    @SuppressWarnings("unused")
    private static final Logger LOG = LoggerFactory.getLogger(NewResourceUserAction.class);

    @ManagedProperty(value = "#{newResourceDialog}")
    private NewResourceDialog newResourceDialog;

    @Override
    public void processAction() {
        AbstractNode node = getNode();
        newResourceDialog.setSaveFunction(new NewResourceDialog.SaveFunction() {

            @Override
            public String call(String name, String resourceType) {
                // Calls getNode again instead of using the local node, so it uses whatever node is
                // current when the user saves, while the resource type was fixed when the dialog
                // opened.
                return getNode().createResource(name, resourceType);
            }
        });
        newResourceDialog.setTitle(FacesUtil.getLocalizedString("menuItem_newResource"));
        newResourceDialog.setResourceType(node.toString());
        newResourceDialog.setHelpSubjectId("new_resource");
        newResourceDialog.setNameShouldBeInLatin1(true);
        newResourceDialog.show();
    }

    public static String getId() {
        return "343";
    }

    @Override
    public String getName() {
        return "menuItem_newResource";
    }

    public NewResourceDialog getNewResourceDialog() {
        return newResourceDialog;
    }

    public void setNewResourceDialog(NewResourceDialog newResourceDialog) {
        this.newResourceDialog = newResourceDialog;
    }

}
