/*
 * Wraps an AbstractNode for the web tree, adding a type label and an icon CSS class, and passes
 * name, project, selection, expansion and actions through to the wrapped node. Its listener
 * factory keeps one PrimeFaces TreeNode's children in step with the wrapped node's child
 * collection. Added children are wrapped in a new Node and attached as a CustomTreeNode, or as an
 * ExpandableTreeNode that gets its own listener, so mirroring reaches deeper levels as they
 * change. Removal and replacement find tree children whose Node wraps an equal AbstractNode.
 */
package com.meltevia.itpmdkrepo.web.model.node;

import com.meltevia.itpmdkrepo.core.model.AbstractNode;
import com.meltevia.itpmdkrepo.core.model.ChildrenCollectionChangesListener;
import com.meltevia.itpmdkrepo.core.model.Project;
import com.meltevia.itpmdkrepo.core.model.Repository;
import com.meltevia.itpmdkrepo.web.util.FacesUtil;
import com.meltevia.itpmdkrepo.web.view.ColumnModel;
import com.meltevia.itpmdkrepo.web.view.objectBrowser.ObjectBrowser;
import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

import org.primefaces.model.TreeNode;

/**
 * Wrapper class for {@link AbstractNode}
 */
public class Node implements Serializable {

    /**
     * These defaults are used by the one-argument constructor and by the setters when given null;
     * the three-argument constructor stores its arguments as passed, null included.
     */
    private static final String DEFAULT_ICON_CSS_CLASS_NAME = "ui-icon";
    private static final String DEFAULT_TYPE = "default";

    private AbstractNode innerNode;
    private String type;
    private String iconCSSClassName;

    public Node(AbstractNode node) {
        this(node, DEFAULT_TYPE, DEFAULT_ICON_CSS_CLASS_NAME);
    }

    public Node(AbstractNode node, String type, String iconCSSClassName) {
        // Every delegating getter dereferences innerNode, so a null node is refused at
        // construction.
        if (node == null) {
            throw new IllegalArgumentException("node");
        }
        this.innerNode = node;
        this.type = type;
        this.iconCSSClassName = iconCSSClassName;
    }

    public void expand(TreeNode treeNode) {
        innerNode.expand();
    }

    /**
     * Each listener is bound to one tree node, and every child of that tree node must carry a Node
     * as data, or the casts in childRemoved and childReplaced fail.
     */
    public ChildrenCollectionChangesListener<AbstractNode> getChildrenCollectionListener(final TreeNode currentTreeNode) {
        return new ChildrenCollectionChangesListener<AbstractNode>() {
            @Override
            public void childRemoved(final AbstractNode abstractNode) {
                Collection<TreeNode> toRemove = Collections2.filter(currentTreeNode.getChildren(), new Predicate<TreeNode>() {
                    @Override
                    public boolean apply(TreeNode input) {
                        Node node = (Node) input.getData();
                        // Matching uses equals on the wrapped nodes, so every tree child wrapping
                        // an equal node is removed, not only the first.
                        return node.getInnerNode().equals(abstractNode);
                    }
                });
                currentTreeNode.getChildren().removeAll(toRemove);
                ObjectBrowser objectBrowser = FacesUtil.getManagedBean("#{objectBrowser}", ObjectBrowser.class);
                // After the removal, the navigation tree's selection is set to the parent tree
                // node whose child was removed.
                objectBrowser.getNavigationTree().setSelectedTreeNode(currentTreeNode);
            }

            @Override
            public void childAdded(AbstractNode newNode) {
                Repository repository = FacesUtil.getManagedBean("#{repository}", Repository.class);

                // Inaccessible nodes are hidden while a working change set filters the view
                if (repository.getWorkingChangeSet() != null && repository.getHideObjectsNotInChangeSet()) {
                    // The two type strings are checked only while that filter is active; otherwise
                    // inaccessible nodes are added like any other.
                    if (newNode.getType().equals("inaccessibleFolder") || newNode.getType().equals("inaccessibleItem")) {
                        return;
                    }
                }
                // The wrapper gets the default type and icon; the tree node's type is taken from
                // the inner node.
                Node child = new Node(newNode);
                if (newNode.isExpandable()) {
                    // DefaultTreeNode's constructor adds the new node to its parent's children, so
                    // no separate add is needed and the result is not kept.
                    ExpandableTreeNode expandableTreeNode = new ExpandableTreeNode(newNode.getType(), child, currentTreeNode);
                    // The new child gets its own listener, so changes below it are mirrored too.
                    newNode.addChildrenCollectionChangeListener(getChildrenCollectionListener(expandableTreeNode));
                } else {
                    new CustomTreeNode(newNode.getType(), child, currentTreeNode);
                }
            }

            @Override
            public void childReplaced(AbstractNode oldNode, AbstractNode newNode) {
                // Only the first matching child is updated, and its tree node and wrapper are
                // reused, with just the wrapped node swapped; later type, selection and expansion
                // reads go to the new node. If nothing matches, nothing changes.
                List<TreeNode> children = currentTreeNode.getChildren();
                for (TreeNode child : children) {
                    Node node = (Node) child.getData();
                    if (node.getInnerNode().equals(oldNode)) {
                        node.setInnerNode(newNode);
                        return;
                    }
                }
            }

            public void allChildrenRemoved() {
                // Clears the tree children of this node only; the wrapped nodes are not touched.
                currentTreeNode.getChildren().clear();
            }
        };
    }

    public AbstractNode getInnerNode() {
        return innerNode;
    }

    public Project getProject() {
        return innerNode.getProject();
    }

    public void setInnerNode(AbstractNode innerNode) {
        this.innerNode = innerNode;
    }

    public String getIconCSSClassName() {
        return iconCSSClassName;
    }

    public void setIconCSSClassName(String iconCSSClassName) {
        // Null falls back to the default, so the getter never returns null after this setter;
        // setType does the same with "default".
        this.iconCSSClassName = iconCSSClassName == null ? DEFAULT_ICON_CSS_CLASS_NAME : iconCSSClassName;
    }

    @Deprecated
    public String getType() {
        return type;
    }

    @Deprecated
    public void setType(String type) {
        this.type = type == null ? DEFAULT_TYPE : type;
    }

    @Deprecated
    public String getName() {
        return getInnerNode().getName();
    }

    public String getDisplayName() {
        return getInnerNode().getDisplayName();
    }

    public String getEmptyMessage() {
        // The same localized message is returned for every node, whatever it wraps.
        return FacesUtil.getLocalizedString("objectBrowser_empty");
    }

    /**
     * @return A {@link List} of {@link ColumnModel} specific to the underlying inner {@link AbstractNode}.
     */
    public List<ColumnModel> getChildrenColumns() {
        // Lists.transform gives a lazy view, so ColumnModels are rebuilt on each access; for
        // example, column "size" becomes ColumnModel("objectBrowser_nodeDetails_size", "size").
        return Lists.transform(this.getInnerNode().getChildrenColumns(), new Function<String, ColumnModel>() {
            @Override
            public ColumnModel apply(String input) {
                return new ColumnModel("objectBrowser_nodeDetails_" + input, input);
            }
        });
    }

    public boolean isSelected() {
        return innerNode.isSelected();
    }

    public void setSelected(boolean selected) {
        innerNode.setSelected(selected);
    }

    public boolean isExpanded() {
        return innerNode.isExpanded();
    }

    public void setExpanded(boolean expanded) {
        innerNode.setExpanded(expanded);
    }

    public void clearActions() {
        innerNode.clearActions();
    }

}
