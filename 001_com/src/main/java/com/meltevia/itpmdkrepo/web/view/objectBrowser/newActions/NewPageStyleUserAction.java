/*
 * Creates a page style under the current node. It sets the shared name dialog's callback to
 * createPageStyle, sets the title and help subject, requires a Latin-1 name, then shows the
 * dialog.
 */
package com.meltevia.itpmdkrepo.web.view.objectBrowser.newActions;

import com.meltevia.itpmdkrepo.web.util.FacesUtil;
import com.meltevia.itpmdkrepo.web.view.NodeNameDialog;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;

@ManagedBean
public class NewPageStyleUserAction extends NewAction {
	@ManagedProperty("#{nodeNameDialog}")
	private NodeNameDialog nodeNameDialog;
	public static String getId() {
		return "232";
	}
	public void processAction() {
		// The dialog calls this with the entered name; the string returned by createPageStyle goes
		// back to the dialog.
		nodeNameDialog.setSaveFunction(new NodeNameDialog.SaveFunction() {
			public String call(String name) {
				return getNode().createPageStyle(name);
			}
		});
		nodeNameDialog.setTitle(FacesUtil.getLocalizedString("menuItem_newPageStyle"));
		nodeNameDialog.setHelpSubjectId("new_pagestyle");
		// Set before show, so page style names are limited to Latin-1.
		nodeNameDialog.setNameShouldBeInLatin1(true);
		nodeNameDialog.show();
	}
	/**
	 * Same key as the dialog title above.
	 */
	public String getName() {
		return "menuItem_newPageStyle";
	}
	public void setNodeNameDialog(NodeNameDialog nodeNameDialog) {
		this.nodeNameDialog = nodeNameDialog;
	}
}
