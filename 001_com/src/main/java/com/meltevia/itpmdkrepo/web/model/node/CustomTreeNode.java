/*
 * Adapts PrimeFaces' DefaultTreeNode so that, when its data is a Node wrapper, type, expansion and
 * selection come from the wrapped AbstractNode instead of the tree node's own fields. Any other
 * data falls back to the default behaviour.
 */
package com.meltevia.itpmdkrepo.web.model.node;

import org.primefaces.model.DefaultTreeNode;
import org.primefaces.model.TreeNode;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Bridge the gap between the AbstractNode and PrimeFaces TreeNode's API
 */
public class CustomTreeNode extends DefaultTreeNode {

    private static Logger LOG = LoggerFactory.getLogger(CustomTreeNode.class);

    public CustomTreeNode(Object data, TreeNode parent) {
        super(data, parent);
    }

    public CustomTreeNode(String type, Object data, TreeNode parent) {
        super(type, data, parent);
    }

    @Override
    public String getType() {
        // For Node data, the type passed to the constructor is ignored, and each call reads the
        // inner node's current type.
        if (getData() instanceof Node) {
            return ((Node) getData()).getInnerNode().getType();
        }
        return super.getType();
    }

    @Override
    public void setExpanded(boolean expanded) {
        // Expansion is stored only on the wrapped node and the superclass flag is left untouched,
        // so isExpanded must read it back from the same place.
        if (getData() instanceof Node) {
            ((Node) getData()).setExpanded(expanded);
        } else {
            super.setExpanded(expanded);
        }
    }

    @Override
    public boolean isExpanded() {
        if (getData() instanceof Node) {
            return ((Node) getData()).isExpanded();
        }
        return super.isExpanded();
    }

    @Override
    public void setSelected(boolean value) {
        if (getData() instanceof Node) {
            ((Node) getData()).setSelected(value);
        }

        // Unlike expansion, selection is also written to the superclass flag, so DefaultTreeNode's
        // own state stays in step, while isSelected still reads the wrapped node.
        super.setSelected(value);
    }

    @Override
    public boolean isSelected() {
        if (getData() instanceof Node) {
            return ((Node) getData()).isSelected();
        }
        return super.isSelected();
    }
}
