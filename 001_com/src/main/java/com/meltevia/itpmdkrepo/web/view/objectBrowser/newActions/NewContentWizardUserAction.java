/*
 * Creates a content wizard under the current node. It configures the shared name dialog with a
 * creation callback, a title and a help subject, then opens it. The name entered in the dialog
 * reaches the node only through the callback.
 */
package com.meltevia.itpmdkrepo.web.view.objectBrowser.newActions;

import com.meltevia.itpmdkrepo.web.util.FacesUtil;
import com.meltevia.itpmdkrepo.web.view.NodeNameDialog;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;

@ManagedBean
public class NewContentWizardUserAction extends NewAction {
	@ManagedProperty("#{nodeNameDialog}")
	private NodeNameDialog nodeNameDialog;
	public static String getId() {
		return "172";
	}
	public void processAction() {
		// call passes the name to createContentWizard and returns that method's string result to
		// the dialog.
		nodeNameDialog.setSaveFunction(new NodeNameDialog.SaveFunction() {
			public String call(String name) {
				return getNode().createContentWizard(name);
			}
		});
		nodeNameDialog.setTitle(FacesUtil.getLocalizedString("menuItem_newContentWizard"));
		nodeNameDialog.setHelpSubjectId("new_contentwizard");
		// All setters above run first, so the dialog shows this action's values.
		nodeNameDialog.show();
	}
	public String getName() {
		return "menuItem_newContentWizard";
	}
	/**
	 * Injection point for the "#{nodeNameDialog}" managed property.
	 */
	public void setNodeNameDialog(NodeNameDialog nodeNameDialog) {
		this.nodeNameDialog = nodeNameDialog;
	}
}
