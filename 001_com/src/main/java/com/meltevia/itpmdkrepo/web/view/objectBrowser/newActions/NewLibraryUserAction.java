/*
 * Creates a library under the current node through a library dialog. The dialog collects both a
 * name and a level and passes them to the callback, which hands them to createLibrary. The action
 * sets the title and help subject, then shows the dialog.
 */
package com.meltevia.itpmdkrepo.web.view.objectBrowser.newActions;

import com.meltevia.itpmdkrepo.web.util.FacesUtil;
import com.meltevia.itpmdkrepo.web.view.NewLibraryDialog;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;

@ManagedBean
public class NewLibraryUserAction extends NewAction {
	@ManagedProperty("#{newLibraryDialog}")
	private NewLibraryDialog newLibraryDialog;
	public static String getId() {
		return "335";
	}
	public void processAction() {
		// The callback takes two arguments, matching the dialog's SaveFunction; both go unchanged
		// to createLibrary.
		newLibraryDialog.setSaveFunction(new NewLibraryDialog.SaveFunction() {
			public String call(String name, String level) {
				return getNode().createLibrary(name, level);
			}
		});

		newLibraryDialog.setTitle(FacesUtil.getLocalizedString("menuItem_newLibrary"));
		newLibraryDialog.setHelpSubjectId("new_library");
		// Shown after the callback, title and help subject are set.
		newLibraryDialog.show();
	}
	public String getName() {
		return "menuItem_newLibrary";
	}
	/**
	 * Setter for the "#{newLibraryDialog}" managed property.
	 */
	public void setNewLibraryDialog(NewLibraryDialog newLibraryDialog) {
		this.newLibraryDialog = newLibraryDialog;
	}
}
