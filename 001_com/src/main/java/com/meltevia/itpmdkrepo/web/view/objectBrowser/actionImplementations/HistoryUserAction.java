/*
 * Opens the history dialog with the current node's revisions as its model and the node's name in
 * its title.
 */
package com.meltevia.itpmdkrepo.web.view.objectBrowser.actionImplementations;

import com.meltevia.itpmdkrepo.core.model.Revision;
import com.meltevia.itpmdkrepo.web.util.FacesUtil;
import com.meltevia.itpmdkrepo.web.view.objectBrowser.HistoryDialog;

import java.util.List;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;

@ManagedBean
public class HistoryUserAction extends UserActionImpl {

	@ManagedProperty("#{historyDialog}")
	private HistoryDialog historyDialog;

	public void processAction() {
		List<Revision> revisions;
		revisions = getNode().getRevisions();

		// Each revision is pointed back at the node, so code that starts from a revision can reach
		// its owner through getParent.
		for (Revision r : revisions) {
			r.setParent(getNode());
		}

		historyDialog.setModel(revisions);
		historyDialog.setTitle(FacesUtil.getLocalizedStringWithParam("historyDialog_title", getNode().getName()));
		historyDialog.show();
	}

	public void setHistoryDialog(HistoryDialog historyDialog) {
		this.historyDialog = historyDialog;
	}

}
