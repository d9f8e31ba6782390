/*
 * Creates a form folder under the current node. It sets the shared name dialog's callback, title
 * and help subject, then shows it; the entered name is handled by the callback.
 */
package com.meltevia.itpmdkrepo.web.view.objectBrowser.newActions;

import com.meltevia.itpmdkrepo.web.util.FacesUtil;
import com.meltevia.itpmdkrepo.web.view.NodeNameDialog;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;

@ManagedBean
public class NewFormFolderUserAction extends NewAction {
	@ManagedProperty("#{nodeNameDialog}")
	private NodeNameDialog nodeNameDialog;
	public static String getId() {
		return "162";
	}
	public void processAction() {
		// call forwards the name to createFormFolder and returns its string to the dialog.
		nodeNameDialog.setSaveFunction(new NodeNameDialog.SaveFunction() {
			public String call(String name) {
				return getNode().createFormFolder(name);
			}
		});
		nodeNameDialog.setTitle(FacesUtil.getLocalizedString("menuItem_newFormFolder"));
		// The help subject key is "new_viewFolder", not a form-folder key; keep it if help pages
		// are keyed by it.
		nodeNameDialog.setHelpSubjectId("new_viewFolder");
		nodeNameDialog.show();
	}
	public String getName() {
		return "menuItem_newFormFolder";
	}
	/**
	 * Injected setter; it must be called before processAction.
	 */
	public void setNodeNameDialog(NodeNameDialog nodeNameDialog) {
		this.nodeNameDialog = nodeNameDialog;
	}
}
