/*
 * Creates a field set under the current node. It sets the shared name dialog's callback, title and
 * help subject, then shows it. No Latin-1 rule is set here.
 */
package com.meltevia.itpmdkrepo.web.view.objectBrowser.newActions;

import com.meltevia.itpmdkrepo.web.util.FacesUtil;
import com.meltevia.itpmdkrepo.web.view.NodeNameDialog;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;

@ManagedBean
public class NewFieldSetUserAction extends NewAction {
	@ManagedProperty("#{nodeNameDialog}")
	private NodeNameDialog nodeNameDialog;
	public static String getId() {
		return "155";
	}

	public void processAction() {
		// When the dialog calls call, the entered name goes to createFieldSet on the inherited
		// node and the result goes back.
		nodeNameDialog.setSaveFunction(new NodeNameDialog.SaveFunction() {
			public String call(String name) {
				return getNode().createFieldSet(name);
			}
		});
		nodeNameDialog.setTitle(FacesUtil.getLocalizedString("menuItem_newFieldSet"));
		nodeNameDialog.setHelpSubjectId("new_fieldSet");
		// Opened only after its configuration is complete.
		nodeNameDialog.show();
	}

	/**
	 * Resource key for the menu label; the title above uses the same key.
	 */
	public String getName() {
		return "menuItem_newFieldSet";
	}
	public void setNodeNameDialog(NodeNameDialog nodeNameDialog) {
		this.nodeNameDialog = nodeNameDialog;
	}
}
