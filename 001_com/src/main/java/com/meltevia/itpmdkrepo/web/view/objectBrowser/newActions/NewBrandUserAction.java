/*
 * Creates a brand under the current node. processAction sets up the shared name dialog with a save
 * callback, a localized title, a help subject and a Latin-1 name rule, then shows it.
 */
package com.meltevia.itpmdkrepo.web.view.objectBrowser.newActions;

import com.meltevia.itpmdkrepo.web.util.FacesUtil;
import com.meltevia.itpmdkrepo.web.view.NodeNameDialog;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;

@ManagedBean
public class NewBrandUserAction extends NewAction {
	@ManagedProperty("#{nodeNameDialog}")
	private NodeNameDialog nodeNameDialog;
	public static String getId() {
		return "226";
	}
	public void processAction() {
		// The dialog holds this callback and calls it with the entered name; the string that
		// createBrand returns goes back to the dialog.
		nodeNameDialog.setSaveFunction(new NodeNameDialog.SaveFunction() {
			public String call(String name) {
				return getNode().createBrand(name);
			}
		});
		nodeNameDialog.setTitle(FacesUtil.getLocalizedString("menuItem_newBrand"));
		nodeNameDialog.setHelpSubjectId("new_folder");
		nodeNameDialog.setNameShouldBeInLatin1(true);
		// show runs last, so the dialog opens with every setting for this action already in place.
		nodeNameDialog.show();
	}
	/**
	 * Returns the same message key that is localized for the dialog title.
	 */
	public String getName() {
		return "menuItem_newBrand";
	}
	public NodeNameDialog getNodeNameDialog() {
		return nodeNameDialog;
	}
	public void setNodeNameDialog(NodeNameDialog nodeNameDialog) {
		this.nodeNameDialog = nodeNameDialog;
	}
}
