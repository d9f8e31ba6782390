/*
 * Opens the new change set dialog with a save callback that creates the change set in the project
 * selected in the change set view. The dialog calls the callback with its own client, formatter,
 * name and description, and only the name and description are used here. The change set list is
 * cleared before the creation and the main view is refreshed afterwards, so the list is rebuilt
 * with the new entry.
 */
package com.meltevia.itpmdkrepo.web.view.objectBrowser.actionImplementations;

import com.meltevia.itpmdkrepo.core.common.ApiClient;
import com.meltevia.itpmdkrepo.core.exception.RemoteMessageFormatter;
import com.meltevia.itpmdkrepo.core.model.Repository;
import com.meltevia.itpmdkrepo.web.util.FacesUtil;
import com.meltevia.itpmdkrepo.web.view.NewChangeSetDialog;

import java.io.Serializable;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.ViewScoped;

@ManagedBean
@ViewScoped
public class NewChangeSetUserAction extends UserActionImpl implements Serializable {

	@ManagedProperty("#{newChangeSetDialog}")
	private NewChangeSetDialog newChangeSetDialog;

	@ManagedProperty("#{repository}")
	private Repository repository;

	public void processAction() {
		newChangeSetDialog.setSaveFunction(new NewChangeSetDialog.SaveFunction() {
			@Override
			public String call(ApiClient apiClient, RemoteMessageFormatter remoteMessageFormatter, String name, String description) {
				getMainView().clearChangeSets();
				// The returned string is handed back to the dialog unchanged.
				String result = repository.createChangeSet(getChangeSetView().getSelectedProject().getId(), name, description);
				getMainView().refresh();
				return result;
			}
		});
		newChangeSetDialog.setTitle(FacesUtil.getLocalizedString("menuItem_newChangeSet"));
		newChangeSetDialog.setHelpSubjectId("new_changeset");
		newChangeSetDialog.show();
	}

	public void setNewChangeSetDialog(NewChangeSetDialog newChangeSetDialog) {
		this.newChangeSetDialog = newChangeSetDialog;
	}

	public void setRepository(Repository repository) {
		this.repository = repository;
	}
}
