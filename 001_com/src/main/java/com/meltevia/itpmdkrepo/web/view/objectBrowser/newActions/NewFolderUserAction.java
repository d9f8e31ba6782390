/*
 * Creates a document folder under the current node. It sets the creation callback and the Latin-1
 * name rule, sets the title and help subject, then shows the shared name dialog.
 */
package com.meltevia.itpmdkrepo.web.view.objectBrowser.newActions;

import com.meltevia.itpmdkrepo.web.util.FacesUtil;
import com.meltevia.itpmdkrepo.web.view.NodeNameDialog;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;

@ManagedBean
public class NewFolderUserAction extends NewAction {
	@ManagedProperty("#{nodeNameDialog}")
	private NodeNameDialog nodeNameDialog;
	public static String getId() {
		return "117";
	}
	public void processAction() {
		// The callback calls createDocumentFolder, not a generic folder method, with the name the
		// dialog supplies.
		nodeNameDialog.setSaveFunction(new NodeNameDialog.SaveFunction() {
			public String call(String name) {
				return getNode().createDocumentFolder(name);
			}
		});
		// The rule is set before show, so it applies to the name typed in this dialog.
		nodeNameDialog.setNameShouldBeInLatin1(true);
		nodeNameDialog.setTitle(FacesUtil.getLocalizedString("menuItem_newFolder"));
		// The brand action uses the same help subject.
		nodeNameDialog.setHelpSubjectId("new_folder");
		nodeNameDialog.show();
	}
	public String getName() {
		return "menuItem_newFolder";
	}
	public void setNodeNameDialog(NodeNameDialog nodeNameDialog) {
		this.nodeNameDialog = nodeNameDialog;
	}
}
