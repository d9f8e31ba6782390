/*
 * Prepares the document template dialog for a new template. It clears any earlier name, binds the
 * dialog to the current node's project, sets the title and help subject, and shows it. No save
 * callback is set here.
 */
package com.meltevia.itpmdkrepo.web.view.objectBrowser.newActions;

import com.meltevia.itpmdkrepo.web.util.FacesUtil;
import com.meltevia.itpmdkrepo.web.view.documentTemplateEditor.NewDocumentTemplateDialog;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;

@ManagedBean
public class NewDocumentTemplateUserAction extends NewAction {

	/**
	 * Unlike most create actions, this one uses a dedicated template dialog instead of the name
	 * dialog.
	 */
	@ManagedProperty("#{newDocumentTemplateDialog}")
	private NewDocumentTemplateDialog newDocumentTemplateDialog;

	public static String getId() {
		return "198";
	}

	public void processAction() {
		// Clearing the name first keeps text from a previous use of the injected dialog out of
		// this one.
		newDocumentTemplateDialog.setNewName(null);
		// The id comes from the project of the inherited node, so getNode() and its project must
		// be non-null when this runs.
		newDocumentTemplateDialog.setProjectId(getNode().getProject().getId());
		newDocumentTemplateDialog.setTitle(FacesUtil.getLocalizedString("menuItem_newDocumentTemplate"));
		newDocumentTemplateDialog.setHelpSubjectId("new_documentTemplate");
		newDocumentTemplateDialog.show();
	}

	public String getName() {
		return "menuItem_newDocumentTemplate";
	}

	/**
	 * Setter for the managed property; processAction dereferences the dialog without a null check.
	 */
	public void setNewDocumentTemplateDialog(NewDocumentTemplateDialog newDocumentTemplateDialog) {
		this.newDocumentTemplateDialog = newDocumentTemplateDialog;
	}
}
