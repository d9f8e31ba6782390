/*
 * Creates a content wizard folder under the current node. It fills in the injected name dialog's
 * callback, title and help subject, then shows it. Unlike the brand action, it leaves the Latin-1
 * setting as it is.
 */
package com.meltevia.itpmdkrepo.web.view.objectBrowser.newActions;

import com.meltevia.itpmdkrepo.web.util.FacesUtil;
import com.meltevia.itpmdkrepo.web.view.NodeNameDialog;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;

@ManagedBean
public class NewContentWizardFolderUserAction extends NewAction {
	@ManagedProperty("#{nodeNameDialog}")
	private NodeNameDialog nodeNameDialog;
	public static String getId() {
		return "173";
	}
	public void processAction() {
		// The callback forwards the typed name to createContentWizardFolder on the inherited node,
		// and the dialog receives the string result.
		nodeNameDialog.setSaveFunction(new NodeNameDialog.SaveFunction() {
			public String call(String name) {
				return getNode().createContentWizardFolder(name);
			}
		});
		nodeNameDialog.setTitle(FacesUtil.getLocalizedString("menuItem_newContentWizardFolder"));
		nodeNameDialog.setHelpSubjectId("new_contentWizardFolder");
		nodeNameDialog.show();
	}
	/**
	 * This key matches the one passed to getLocalizedString for the title.
	 */
	public String getName() {
		return "menuItem_newContentWizardFolder";
	}
	/**
	 * Setter used to inject the managed property; processAction needs the dialog to be set first.
	 */
	public void setNodeNameDialog(NodeNameDialog nodeNameDialog) {
		this.nodeNameDialog = nodeNameDialog;
	}
}
