/*
 * Creates an envelope under the current node. It installs a callback that calls createEnvelope
 * with the entered name, sets the title and help subject, requires a Latin-1 name, then shows the
 * shared name dialog.
 */
package com.meltevia.itpmdkrepo.web.view.objectBrowser.newActions;

import com.meltevia.itpmdkrepo.web.util.FacesUtil;
import com.meltevia.itpmdkrepo.web.view.NodeNameDialog;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;

@ManagedBean
public class NewEnvelopeUserAction extends NewAction {
	@ManagedProperty("#{nodeNameDialog}")
	private NodeNameDialog nodeNameDialog;
	public static String getId() {
		return "307";
	}
	public void processAction() {
		// The callback runs when the dialog calls it, not here; it returns createEnvelope's string
		// to the dialog.
		nodeNameDialog.setSaveFunction(new NodeNameDialog.SaveFunction() {
			public String call(String name) {
				return getNode().createEnvelope(name);
			}
		});
		nodeNameDialog.setTitle(FacesUtil.getLocalizedString("menuItem_newEnvelope"));
		nodeNameDialog.setHelpSubjectId("new_envelope");
		// Set before show so the dialog checks names against Latin-1 for this envelope.
		nodeNameDialog.setNameShouldBeInLatin1(true);
		nodeNameDialog.show();
	}
	/**
	 * Message key, also localized above as the dialog title.
	 */
	public String getName() {
		return "menuItem_newEnvelope";
	}
	public void setNodeNameDialog(NodeNameDialog nodeNameDialog) {
		this.nodeNameDialog = nodeNameDialog;
	}
}
