/*
 * Creates a document under the current node, with the title and name rules chosen by folder type.
 * processAction sets the callback, then picks the title and Latin-1 rule from the node's class.
 * getName repeats the same checks so the menu label matches the dialog title.
 */
package com.meltevia.itpmdkrepo.web.view.objectBrowser.newActions;

import com.meltevia.itpmdkrepo.core.model.DocumentationFolder;
import com.meltevia.itpmdkrepo.core.model.IncludeFolder;
import com.meltevia.itpmdkrepo.web.util.FacesUtil;
import com.meltevia.itpmdkrepo.web.view.NodeNameDialog;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ManagedBean
public class NewDocumentUserAction extends NewAction {
	private static final Logger LOG = LoggerFactory.getLogger(NewDocumentUserAction.class);
	@ManagedProperty("#{nodeNameDialog}")
	private NodeNameDialog nodeNameDialog;
	public static String getId() {
		return "114";
	}
	public void processAction() {
		// The same createDocument call serves all three folder cases; only the dialog's wording
		// and name rule differ.
		nodeNameDialog.setSaveFunction(new NodeNameDialog.SaveFunction() {
			public String call(String name) {
				return getNode().createDocument(name);
			}
		});
		// IncludeFolder is checked before DocumentationFolder, so a node matching both gets the
		// include-document title.
		if (getNode() instanceof IncludeFolder) {
			nodeNameDialog.setTitle(FacesUtil.getLocalizedString("menuItem_newIncludeDocument"));
			nodeNameDialog.setNameShouldBeInLatin1(true);
		} else if (getNode() instanceof DocumentationFolder) {
			nodeNameDialog.setTitle(FacesUtil.getLocalizedString("menuItem_newDocumentationDocument"));
		} else {
			// Any other node, for example a plain document folder, gets the general title and the
			// Latin-1 rule.
			nodeNameDialog.setTitle(FacesUtil.getLocalizedString("menuItem_newDocument"));
			nodeNameDialog.setNameShouldBeInLatin1(true);
		}
		// All three cases share the same help subject.
		nodeNameDialog.setHelpSubjectId("new_document");
		nodeNameDialog.show();
	}
	/**
	 * Checks in the same order as processAction: an IncludeFolder node gives
	 * "menuItem_newIncludeDocument", a DocumentationFolder node gives
	 * "menuItem_newDocumentationDocument", and anything else gives "menuItem_newDocument".
	 */
	public String getName() {
		if (getNode() instanceof IncludeFolder) {
			return "menuItem_newIncludeDocument";
		}
		if (getNode() instanceof DocumentationFolder) {
			return "menuItem_newDocumentationDocument";
		}
		return "menuItem_newDocument";
	}
	public void setNodeNameDialog(NodeNameDialog nodeNameDialog) {
		this.nodeNameDialog = nodeNameDialog;
	}
}
