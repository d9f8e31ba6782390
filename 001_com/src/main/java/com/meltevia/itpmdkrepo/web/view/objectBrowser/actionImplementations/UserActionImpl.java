package com.meltevia.itpmdkrepo.web.view.objectBrowser.actionImplementations;

import com.meltevia.itpmdkrepo.core.model.AbstractNode;
import com.meltevia.itpmdkrepo.core.model.ChangeSet;
import com.meltevia.itpmdkrepo.web.model.node.Node;
import com.meltevia.itpmdkrepo.web.view.ChangeSetView;
import com.meltevia.itpmdkrepo.web.view.MainView;
import com.meltevia.itpmdkrepo.web.view.objectBrowser.ObjectBrowser;

import javax.faces.bean.ManagedProperty;

/**
 * This is the base for object browser context menu actions. mainView, objectBrowser and
 * changeSetView must be injected through the setters before any getter here is called.
 */
public abstract class UserActionImpl {

    @ManagedProperty("#{mainView}")
    protected MainView mainView;
    @ManagedProperty("#{objectBrowser}")
    private ObjectBrowser objectBrowser;
    @ManagedProperty("#{changeSetView}")
    private ChangeSetView changeSetView;

    /**
     * Return the inner node of the node selected for the context menu, or null when
     * nothing is selected or, in changeset mode, the node is not a project
     */
    public AbstractNode getNode() {
        Node node = objectBrowser.getNavigationTree().getNodeSelectedForContextMenu();
        if (node == null) {
            return null;
        }
        AbstractNode currentNode = node.getInnerNode();
        if (currentNode == null) {
            return null;
        }
        // In changeset mode only project nodes are returned, so actions get null for everything
        // else.
        if (mainView.isChangeSetMode() && !currentNode.isProject()) {
            return null;
        }
        return currentNode;
    }


    /**
     * Return selected changeset in changeset tab, or null when in different context
     */
    public ChangeSet getChangeSet() {
        // getSelectedChangeSet() is called twice. The null check and the returned value come from
        // separate calls.
        if (mainView.isChangeSetMode() && changeSetView.getSelectedChangeSet() != null) {
            return changeSetView.getSelectedChangeSet();
        }
        return null;
    }

    /**
     * Return changeset selected in main view when not in changeset mode, or null otherwise
     */
    public ChangeSet getWorkingChangeSet() {
        // This is the opposite case to getChangeSet(): a changeset is returned only outside
        // changeset mode.
        if (!mainView.isChangeSetMode() && mainView.getSelectedChangeSet() != null) {
            return mainView.getSelectedChangeSet();
        }
        return null;
    }


    /**
     * Возвращает выбранную ревизию из навигационного дерева.
     */
    public String getRevisionId() {
        return objectBrowser.getNavigationTree().getSelectedRevisionId();
    }

    public void setChangeSetView(ChangeSetView changeSetView) {
        this.changeSetView = changeSetView;
    }

    protected ChangeSetView getChangeSetView() {
        return changeSetView;
    }

    /**
     * The final setters keep subclasses from overriding how these views are injected.
     */
    public final void setObjectBrowser(ObjectBrowser objectBrowser) {
        this.objectBrowser = objectBrowser;
    }

    protected ObjectBrowser getObjectBrowser() {
        return objectBrowser;
    }

    public final void setMainView(MainView mainView) {
        this.mainView = mainView;
    }

    protected MainView getMainView() {
        return mainView;
    }
}
