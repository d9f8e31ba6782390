package com.meltevia.itpmdkrepo.web.model.node;

import org.primefaces.model.TreeNode;

/**
 * An extension of {@link CustomTreeNode}, which allows to manage informations of repository's folders and items' types (e.g. Document)
 * for object browser's dynamic trees.
 */
public class ExpandableTreeNode extends CustomTreeNode {
    public ExpandableTreeNode(Object data, TreeNode parent) {
        super(data, parent);
    }

    public ExpandableTreeNode(String type, Object data, TreeNode parent) {
        super(type, data, parent);
    }

    /**
     * A collapsed node always reports itself as non-leaf, so the tree offers an expander before
     * any children are loaded.
     */
    @Override
    public boolean isLeaf() {
        if (!isExpanded()) {
            return false;
        }
        return super.isLeaf();
    }
}
