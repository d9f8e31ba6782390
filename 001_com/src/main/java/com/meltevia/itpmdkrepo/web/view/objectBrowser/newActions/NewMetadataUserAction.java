/*
 * Creates a metadata entry under the current node through a metadata dialog. The dialog's callback
 * receives a name and an int type and passes both to createMetadata. processAction sets that
 * callback, the title and the help subject, then shows the dialog.
 */
package com.meltevia.itpmdkrepo.web.view.objectBrowser.newActions;

import com.meltevia.itpmdkrepo.web.util.FacesUtil;
import com.meltevia.itpmdkrepo.web.view.NewMetadataDialog;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ManagedBean
public class NewMetadataUserAction extends NewAction {

	private static final Logger LOG = LoggerFactory.getLogger(NewMetadataUserAction.class);

	/**
	 * Injected from the "#{newMetadataDialog}" bean; processAction needs it set.
	 */
	@ManagedProperty("#{newMetadataDialog}")
	private NewMetadataDialog newMetadataDialog;

	public static String getId() {
		return "324";
	}

	public void processAction() {
		newMetadataDialog.setSaveFunction(new NewMetadataDialog.SaveFunction() {
			// type is a plain int from the dialog; this code passes it to createMetadata without
			// checking its range.
			public String call(String name, int type) {
				return getNode().createMetadata(name, type);
			}
		});

		newMetadataDialog.setTitle(FacesUtil.getLocalizedString("menuItem_newMetadata"));
		newMetadataDialog.setHelpSubjectId("new_metadata");
		// Opened last, once all settings are in place.
		newMetadataDialog.show();
	}

	/**
	 * Message key for the menu label; it matches the title key above.
	 */
	public String getName() { return "menuItem_newMetadata"; }

	public void setNewMetadataDialog(NewMetadataDialog newMetadataDialog) {
		this.newMetadataDialog = newMetadataDialog;
	}
}
