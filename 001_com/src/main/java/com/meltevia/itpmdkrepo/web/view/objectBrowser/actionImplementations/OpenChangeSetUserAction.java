/*
 * Switches the main view to a change set in one of two ways. In change set mode, it selects the
 * action's change set and that change set's project, leaves the mode, refreshes the navigation
 * tree, and selects and expands the first child of the root. Otherwise, it takes the change set
 * and project of the current repository object, clears that object's actions and updates the
 * tree's references.
 */
package com.meltevia.itpmdkrepo.web.view.objectBrowser.actionImplementations;

import com.meltevia.itpmdkrepo.core.model.RepositoryObject;
import com.meltevia.itpmdkrepo.web.model.node.Node;
import com.meltevia.itpmdkrepo.web.view.MainView;
import com.meltevia.itpmdkrepo.web.view.objectBrowser.NavigationTree;

import java.io.Serializable;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;

import org.primefaces.model.TreeNode;

@ManagedBean
@ViewScoped
public class OpenChangeSetUserAction extends UserActionImpl implements Serializable {

	public void processAction() {
		MainView mainView = getMainView();
		if (mainView.isChangeSetMode()) {
			mainView.setIncludeInactiveChangeSets(false);
			mainView.setSelectedProjectId(getChangeSet().getProjectId());
			mainView.setSelectedChangeSet(getChangeSet());
			mainView.clearChangeSets();
			mainView.setMode("");
			getObjectBrowser().getNavigationTree().refresh();
			NavigationTree navigationTree = getObjectBrowser().getNavigationTree();
			// Requires the refreshed root to have at least one child; the first child is selected
			// and its inner node expanded.
			navigationTree.setSelectedTreeNode( (TreeNode)navigationTree.getRoot().getChildren().get(0) );
			( (Node)((TreeNode)navigationTree.getRoot().getChildren().get(0)).getData() ).getInnerNode().expand();
		}
		else {
			RepositoryObject object = (RepositoryObject)getNode();
			object.clearActions();
			mainView.setSelectedProjectId(object.getProject().getId());
			mainView.setSelectedChangeSetId(object.getChangeSetId());
			getObjectBrowser().getNavigationTree().updateReferences();
		}
	}

}
