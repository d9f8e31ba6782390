/*
 * Maps PrimeFaces tree nodes to strings of the form type-id and back. getAsString joins the node
 * type and the id of its AbstractNode data with a hyphen. getAsObject splits that string and scans
 * the node list given at construction for the matching node.
 */
package com.meltevia.itpmdkrepo.web.converter;

import com.meltevia.itpmdkrepo.core.model.AbstractNode;

import java.util.ArrayList;
import java.util.List;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.FacesConverter;

import org.primefaces.model.TreeNode;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@FacesConverter(forClass = TreeNode.class, value = "treeNodeConverter")
public class TreeNodeConverter implements Converter {

    private final List<TreeNode> treeNodes;
    private final Logger LOG = LoggerFactory.getLogger(TreeNodeConverter.class);

    /**
     * The public no-argument constructor JSF needs for the annotated converter; it knows no nodes
     * yet.
     */
    public TreeNodeConverter() {
        this(new ArrayList<TreeNode>());
    }

    public TreeNodeConverter(List<TreeNode> treeNodes) {
        // The list is kept by reference, so nodes added to it later are found too.
        this.treeNodes = treeNodes;
    }

    @Override
    public Object getAsObject(FacesContext context, UIComponent component, String value) {
        String[] spl = value.split("-");
        // A type or id containing "-" splits into more than two parts and converts to null.
        // "folder-17" matches a node with type "folder" and id "17".
        if(spl.length != 2){
            return null;
        }
        for (TreeNode t : treeNodes) {
            if (t.getType().equals(spl[0]) && ((AbstractNode)t.getData()).getId().equals(spl[1]) ) {
                return t;
            }
        }
        return null;
    }

    @Override
    public String getAsString(FacesContext context, UIComponent component, Object value) {
        TreeNode tn = (TreeNode) value;
        return tn.getType() + "-" + ((AbstractNode)tn.getData()).getId();
    }
}
