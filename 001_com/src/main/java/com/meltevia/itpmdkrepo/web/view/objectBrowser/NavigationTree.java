/*
 * Keeps the object browser's PrimeFaces tree, the current selection and whether the side section
 * is shown. Each tree node carries a Node as its data, and selection is recorded twice: in the
 * tree node and in the Node's own selected flag. refresh reloads the root's inner node and then
 * rebuilds the selection by scanning the tree for a Node whose flag is set. It also stores the
 * revision id picked in the history view, which HistoryDialog clears.
 */
package com.meltevia.itpmdkrepo.web.view.objectBrowser;

import com.meltevia.itpmdkrepo.web.model.node.Node;
import com.google.common.base.Function;
import com.google.common.collect.Lists;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

import org.primefaces.model.TreeNode;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Controls visibility of object browser sections.
 *
 */
public class NavigationTree implements Serializable {

    private static final Logger LOG = LoggerFactory.getLogger(NavigationTree.class);

    public static enum SelectableComponent {
        TREE,
        TABLE
    }

    private TreeNode root;
    private TreeNode repositoryNode;
    private TreeNode selectedTreeNode;
    /**
     * Plain flag set by callers; nothing in this class reads it.
     */
    private boolean initialized;
    private boolean sectionVisible = false;
    private String revisionId;

    public void closeSection() {
        sectionVisible = false;
    }

    /**
     * Returns a Guava transformed list, a live view, so it follows later changes to the selected
     * node's children; with no selection it is an empty list.
     */
    public List<Node> getNodes() {
        if (getSelectedTreeNode() == null) {
            return Collections.emptyList();
        } else {
            return Lists.transform(getSelectedTreeNode().getChildren(), new Function<TreeNode, Node>() {
                @Override
                public Node apply(final TreeNode input) {
                    return (Node) input.getData();
                }
            });
        }
    }

    public TreeNode getRoot() {
        return root;
    }

    public TreeNode getSelectedTreeNode() {
        return selectedTreeNode;
    }

    /**
     * False when nothing is selected; otherwise true when the selected node's inner node is
     * expandable.
     */
    public boolean getSelectedTreeNodeIsContainer() {
        final TreeNode node = getSelectedTreeNode();
        if (node != null) {
            return ((Node) node.getData()).getInnerNode().isExpandable();
        } else {
            return false;
        }
    }

    /**
     * The opposite of the container check for a selected node; both are false with no selection.
     */
    public boolean getSelectedTreeNodeIsLeafObject() {
        final TreeNode node = getSelectedTreeNode();
        return node != null && !((Node) node.getData()).getInnerNode().isExpandable();
    }

    public boolean isInitialized() {
        return initialized;
    }

    public boolean isSectionVisible() {
        return sectionVisible;
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    public void setRoot(final TreeNode root) {
        this.root = root;
    }

    public void treeNodeSelected() {
        ((Node) selectedTreeNode.getData()).setSelected(true);
        ((Node) selectedTreeNode.getData()).clearActions();
    }

    public void setSelectedTreeNode(final TreeNode selectedTreeNode) {
        // A null argument is ignored, so the current selection cannot be cleared through this
        // setter.
        if (selectedTreeNode != null) {
            if (this.selectedTreeNode != null) {
                ((Node) this.selectedTreeNode.getData()).setSelected(false);
            }
            this.selectedTreeNode = selectedTreeNode;
            selectedTreeNode.setSelected(true);
            // Runs after the field is updated, so it marks the new node selected and clears that
            // node's actions.
            treeNodeSelected();
        }
    }

    public void showSection() {
        sectionVisible = true;
    }

    public Node getNodeSelectedForContextMenu() {
        // Needs a selected tree node; there is no null check here.
        return (Node) selectedTreeNode.getData();
    }

    public void refresh() {
        // Clears the selection before reloading, so it stays null unless the rescan finds a Node
        // still flagged as selected.
        selectedTreeNode = null;
        ((Node) root.getData()).getInnerNode().refresh();
        updateReferences();
    }

    public void updateReferences() {
        setSelectedNode(root);
    }

    /**
     * Walks the tree depth-first, parents before children, skipping the starting node itself. If
     * several Nodes are flagged, the last one visited wins.
     */
    private void setSelectedNode(TreeNode context) {
        for (TreeNode treeNode : context.getChildren()) {
            Node node = ((Node) treeNode.getData());
            if (node.isSelected()) {
                this.selectedTreeNode = treeNode;
            }
            setSelectedNode(treeNode);
        }
    }

    public String getSelectedRevisionId() {
        return revisionId;
    }

    public void setSelectedRevisionId(String value) {
        this.revisionId = value;
    }

    /**
     * Looks only at the root's direct children and at the direct children of "projectGroup" nodes.
     * It returns the first "project" node whose inner id matches, or null if none does.
     */
    public TreeNode getProjectNodeById(String id) {
        for (TreeNode node : root.getChildren()) {
            if (node.getType().equals("projectGroup")) {
                // make sure the group's children are loaded before searching them
                ((Node) node.getData()).getInnerNode().getChildren();
                for (TreeNode n : node.getChildren()) {
                    if (n.getType().equals("project")) {
                        if (((Node) n.getData()).getInnerNode().getId().equals(id)) {
                            return n;
                        }
                    }
                }
            }
            if (node.getType().equals("project")) {
                if (((Node) node.getData()).getInnerNode().getId().equals(id)) {
                    return node;
                }
            }
        }
        return null;
    }

    public TreeNode getRepositoryNode() {
        return repositoryNode;
    }

    public void setRepositoryNode(TreeNode repositoryNode) {
        this.repositoryNode = repositoryNode;
    }
}
