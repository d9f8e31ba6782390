/*
 * Base for the clipboard actions. It takes the navigation tree root from the object-browser bean
 * and, before a new copy or cut, clears the one node still marked as cut.
 */
package com.meltevia.itpmdkrepo.web.view.objectBrowser.actionImplementations;

import com.meltevia.itpmdkrepo.core.common.ApiClient;
import com.meltevia.itpmdkrepo.core.common.LocalizationService;
import com.meltevia.itpmdkrepo.core.model.AbstractNode;
import com.meltevia.itpmdkrepo.web.model.node.Node;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;

import org.primefaces.model.TreeNode;

@ManagedBean
public abstract class ClipboardAbstractUserAction extends UserActionImpl {

    @ManagedProperty("#{apiClient}")
    protected ApiClient apiClient;

    @ManagedProperty("#{localizationService}")
    protected LocalizationService localizationService;

    /**
     * Resolved through EL from the session's objectBrowser bean, so it is the root of that user's
     * tree.
     */
    @ManagedProperty("#{objectBrowser.navigationTree.root}")
    private TreeNode treeNode;

    protected void unmarkNodeMarkedAsCutToClipboard(){
        // unmark node that was cut
        AbstractNode node = getRootNode().findNodeMarkedAsCutIntoClipboard();
        if(node != null)
            node.setCutToClipboard(false);
    }

    protected AbstractNode getRootNode() {
        // The root's data is cast to Node. Data of any other type causes a ClassCastException.
        return ((Node)treeNode.getData()).getInnerNode();
    }

    public void setApiClient(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    public void setLocalizationService(LocalizationService localizationService) {
        this.localizationService = localizationService;
    }

    public void setTreeNode(TreeNode treeNode) {
        this.treeNode = treeNode;
    }

}
