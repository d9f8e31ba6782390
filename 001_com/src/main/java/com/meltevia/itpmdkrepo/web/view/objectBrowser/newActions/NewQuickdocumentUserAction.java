/*
 * Creates a quick document under the current node through a quick-template dialog. The dialog's
 * callback receives a name and a Quickdocument.TemplateType and forwards both to
 * createQuickdocument. processAction sets that callback, the title and the help subject, then
 * shows the dialog.
 */
package com.meltevia.itpmdkrepo.web.view.objectBrowser.newActions;

import com.meltevia.itpmdkrepo.core.model.Quickdocument;
import com.meltevia.itpmdkrepo.web.util.FacesUtil;
import com.meltevia.itpmdkrepo.web.view.NewQuickTemplateDialog;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;

@ManagedBean
public class NewQuickdocumentUserAction extends NewAction {

	/**
	 * Injected from the "#{newQuickTemplateDialog}" bean, not from the shared name dialog.
	 */
	@ManagedProperty("#{newQuickTemplateDialog}")
	private NewQuickTemplateDialog newQuickTemplateDialog;

	public static String getId() {
		return "327";
	}

	@Override
	public void processAction() {
		// The template type is typed as Quickdocument.TemplateType, so the dialog can only pass
		// values of that enum-like type, or null.
		newQuickTemplateDialog.setSaveFunction(new NewQuickTemplateDialog.SaveFunction() {
			@Override
			public String call(String name, Quickdocument.TemplateType type) {
				return getNode().createQuickdocument(name, type);
			}
		});

		newQuickTemplateDialog.setTitle(FacesUtil.getLocalizedString("menuItem_newQuickdocument"));
		newQuickTemplateDialog.setHelpSubjectId("new_quickdocument");
		// Called after every setter, so the dialog opens fully configured for a quick document.
		newQuickTemplateDialog.show();
	}

	@Override
	public String getName() {
		return "menuItem_newQuickdocument";
	}

	/**
	 * Setter for the managed property; processAction uses the dialog without a null check.
	 */
	public void setNewQuickTemplateDialog(NewQuickTemplateDialog newQuickTemplateDialog) {
		this.newQuickTemplateDialog = newQuickTemplateDialog;
	}
}
