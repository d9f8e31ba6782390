/*
 * Creates a QForm under the current node. It configures the shared name dialog with a createQForm
 * callback, a title and a help subject, then opens it.
 */
package com.meltevia.itpmdkrepo.web.view.objectBrowser.newActions;

import com.meltevia.itpmdkrepo.web.util.FacesUtil;
import com.meltevia.itpmdkrepo.web.view.NodeNameDialog;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;

@ManagedBean
public class NewQFormUserAction extends NewAction {
	@ManagedProperty("#{nodeNameDialog}")
	private NodeNameDialog nodeNameDialog;
	public static String getId() {
		return "171";
	}
	public void processAction() {
		// call passes the entered name straight to createQForm and returns its result.
		nodeNameDialog.setSaveFunction(new NodeNameDialog.SaveFunction() {
			public String call(String name) {
				return getNode().createQForm(name);
			}
		});
		nodeNameDialog.setTitle(FacesUtil.getLocalizedString("menuItem_newQForm"));
		// Reuses the "new_form" help subject of the form action.
		nodeNameDialog.setHelpSubjectId("new_form");
		nodeNameDialog.show();
	}
	/**
	 * Returns the key used for both the menu label and the title.
	 */
	public String getName() {
		return "menuItem_newQForm";
	}
	public void setNodeNameDialog(NodeNameDialog nodeNameDialog) {
		this.nodeNameDialog = nodeNameDialog;
	}
}
