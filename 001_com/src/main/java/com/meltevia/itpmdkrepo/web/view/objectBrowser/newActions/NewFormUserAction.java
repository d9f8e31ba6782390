/*
 * Creates a form under the current node. It configures the shared name dialog with a callback, a
 * localized title and a help subject, then opens it.
 */
package com.meltevia.itpmdkrepo.web.view.objectBrowser.newActions;

import com.meltevia.itpmdkrepo.web.util.FacesUtil;
import com.meltevia.itpmdkrepo.web.view.NodeNameDialog;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;

@ManagedBean
public class NewFormUserAction extends NewAction {
	@ManagedProperty("#{nodeNameDialog}")
	private NodeNameDialog nodeNameDialog;
	public static String getId() {
		return "154";
	}

	public void processAction() {
		// The anonymous callback keeps access to this action, so getNode() is evaluated when the
		// dialog calls call, not when it is created.
		nodeNameDialog.setSaveFunction(new NodeNameDialog.SaveFunction() {

			public String call(String name) {
				return getNode().createForm(name);
			}
		});
		nodeNameDialog.setTitle(FacesUtil.getLocalizedString("menuItem_newForm"));
		// The QForm action shares this help subject.
		nodeNameDialog.setHelpSubjectId("new_form");
		nodeNameDialog.show();
	}

	/**
	 * Returns the key localized above for the title.
	 */
	public String getName() {
		return "menuItem_newForm";
	}
	public void setNodeNameDialog(NodeNameDialog nodeNameDialog) {
		this.nodeNameDialog = nodeNameDialog;
	}
}
