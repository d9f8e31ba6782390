/*
 * Holds the session's latest search result nodes, the selected node and the visibility of the
 * results view, and derives the table columns from those nodes.
 */
package com.meltevia.itpmdkrepo.web.view;

import com.meltevia.itpmdkrepo.core.model.AbstractNode;
import com.google.common.base.Function;
import com.google.common.collect.Lists;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;

@ManagedBean
@SessionScoped
public class SearchResults implements Serializable {

    private List<? extends AbstractNode> nodes = new ArrayList<>();
    private AbstractNode selectedNode;
    private boolean visible;

    /**
     * Takes the union of the column names of all nodes, sorts them by COLUMNS_ORDERING and wraps
     * each with a message key prefixed objectBrowser_nodeDetails_. For example, nodes with [name,
     * type] and [name, size] give three columns. Lists.transform returns a lazy view, so the
     * ColumnModel objects are created anew on each access.
     */
    public List<ColumnModel> getColumns() {
        final Set<String> columns = new HashSet<>();
        // A null list, which setNodes accepts, yields no columns.
        if (nodes == null) {
            return Collections.emptyList();
        }

        for (AbstractNode node : nodes) {
            columns.addAll(node.getColumns());
        }

        return Lists.transform(AbstractNode.COLUMNS_ORDERING.sortedCopy(columns),
                new Function<String, ColumnModel>() {
                    @Override
                    public ColumnModel apply(String input) {
                        return new ColumnModel("objectBrowser_nodeDetails_" + input, input);
                    }
                });
    }

    public List<? extends AbstractNode> getNodes() {
        return nodes;
    }

    public void setNodes(List<? extends AbstractNode> nodes) {
        this.nodes = nodes;
    }

    public AbstractNode getSelectedNode() {
        return selectedNode;
    }

    public void setSelectedNode(AbstractNode selectedNode) {
        this.selectedNode = selectedNode;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void close() {
        visible = false;
    }
}
