/*
 * Opens the node configuration dialog in edit mode for the current node. The project id comes from
 * the repository object itself, or otherwise from the node's project, and a text block folder
 * loads its configuration before it becomes the dialog's model.
 */
package com.meltevia.itpmdkrepo.web.view.objectBrowser.actionImplementations;

import com.meltevia.itpmdkrepo.core.model.RepositoryObject;
import com.meltevia.itpmdkrepo.core.model.TextblockFolder;
import com.meltevia.itpmdkrepo.web.view.Dialog;
import com.meltevia.itpmdkrepo.web.view.NodeConfigurationDialog;

import javax.faces.bean.ManagedBean;

@ManagedBean
public class PropertiesUserAction extends UserActionImpl {

	public void processAction() {
		NodeConfigurationDialog nodeConfigurationDialog = getObjectBrowser().getNodeConfigurationDialog();
		nodeConfigurationDialog.setMode(Dialog.Mode.EDIT);
		if (getNode() instanceof RepositoryObject)
			nodeConfigurationDialog.setProjectId(((RepositoryObject) getNode()).getProjectId());
		else
			nodeConfigurationDialog.setProjectId(getNode().getProject().getId());

		// Loading has to happen before setModel and show so that the dialog sees the stored
		// configuration.
		if ((Object) getNode() instanceof TextblockFolder)
			((TextblockFolder) (Object) getNode()).loadConfiguration();

		nodeConfigurationDialog.setModel(getNode());
		nodeConfigurationDialog.show();
	}

}
