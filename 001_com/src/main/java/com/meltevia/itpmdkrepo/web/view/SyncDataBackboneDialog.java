/*
 * Dialog that lets the user pick a target project and synchronizes a data backbone with it through
 * the API client. setDataBackbone has to be called before init, because the tree-building steps
 * cast it to DataBackbone to leave out the backbone's own project. init resets state, builds a
 * tree of project groups and projects, adds a group for ungrouped projects, flattens the tree when
 * only one group remains and sorts it. okClicked then sends the selected project and the checkbox
 * flags to the API, and failures are shown through the injected message dialog.
 */
package com.meltevia.itpmdkrepo.web.view;

import com.meltevia.itpmdkrepo.core.common.ApiClient;
import com.meltevia.itpmdkrepo.core.exception.RemoteApiException;
import com.meltevia.itpmdkrepo.core.model.AbstractNode;
import com.meltevia.itpmdkrepo.core.model.DataBackbone;
import com.meltevia.itpmdkrepo.core.remote.model.Project;
import com.meltevia.itpmdkrepo.core.remote.model.ProjectGroup;
import com.meltevia.itpmdkrepo.core.remote.model.ProjectGroups;
import com.meltevia.itpmdkrepo.core.remote.model.Projects;
import com.meltevia.itpmdkrepo.web.util.FacesUtil;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.activation.UnsupportedDataTypeException;
import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;

import org.primefaces.event.NodeCollapseEvent;
import org.primefaces.event.NodeExpandEvent;
import org.primefaces.event.NodeSelectEvent;
import org.primefaces.model.DefaultTreeNode;
import org.primefaces.model.TreeNode;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ManagedBean
@ViewScoped
public class SyncDataBackboneDialog extends Dialog {

    @ManagedProperty(value = "#{apiClient}")
    private ApiClient apiClient;
    @ManagedProperty(value = "#{messageDialog}")
    private MessageDialog messageDialog;
    private TreeNode rootNode;
    private TreeNode selectedNode;
    private AbstractNode dataBackbone;
    private boolean synchronizeTextBlocks = false;
    private String targetStatus;
    private boolean synchronizeContentWizards = false;
    private boolean synchronizeDocumentTemplates = false;
    private boolean excludeExistingDocumentTemplates = true;
    private static final Logger LOG = LoggerFactory.getLogger(SyncDataBackboneDialog.class);

    @Override
    public void okClicked() {
        // Nothing happens while no node is selected; selectNode sets selectedNode back to null for
        // group nodes, so usually only a project choice gets past this check.
        if (selectedNode == null) {
            return;
        }

        try {
            // The dialog closes before save runs, so on failure it is already gone and the error
            // appears in the message dialog instead.
            close();
            save();

            FacesMessage msg = new FacesMessage(FacesMessage.SEVERITY_INFO, FacesUtil.getLocalizedString("syncDataBackboneDialog_success"),
                    dataBackbone.getName() + " " + FacesUtil.getLocalizedString("syncDataBackboneDialog_synced"));
            FacesContext.getCurrentInstance().addMessage(null, msg);

        } catch (final UnsupportedDataTypeException e) {
            // Raised by save when the selection is not a project node.
            showError(e.getMessage());
        } catch (final RemoteApiException e) {
            // The cast holds here because save rejects non-project nodes before it calls the API.
            Project selectedProject = (Project) selectedNode.getData();
            LOG.warn("Could not sync the Data Backbone with id '" + dataBackbone.getId() + "' with project "
                    + selectedProject.getId() + "'. " + e.getMessage());
            showError(e.getMessage());
        }
    }

    public void init() {
        // Order matters: the tree must be complete before cleanupTree counts the root's children,
        // and sorting runs last so flattened project nodes are sorted too.
        resetDialog();
        fetchAndSetGroups();
        fetchAndSetDefaultGroup();
        cleanupTree();
        sortTree();
    }

    private void showError(final String message) {
        // Reuses the shared message dialog as an OK-only notice whose listener does nothing.
        messageDialog.setTitle(FacesUtil.getLocalizedString("syncDataBackboneDialog_fail"));
        messageDialog.setMessage(message);
        messageDialog.setOkBtnOnly(true);
        messageDialog.setQuestionIconDisplayed(false);
        messageDialog.setListener(new EmptyMessageDialogListener());
        messageDialog.show();
    }

    private void resetDialog() {
        messageDialog.close();
        // The root has no type or data and cannot be selected; only its descendants appear as
        // choices.
        rootNode = new DefaultTreeNode(null, null);
        rootNode.setSelectable(false);
        selectedNode = null;
        synchronizeContentWizards = false;
        synchronizeTextBlocks = false;
        synchronizeDocumentTemplates = false;
        excludeExistingDocumentTemplates = true;
        targetStatus = null;
    }

    private void fetchAndSetGroups() {
        ProjectGroups projectGroups = apiClient.getProjectGroups();
        // With no groups returned, the tree stays empty here and only ungrouped projects can be
        // added later.
        if (projectGroups == null) {
            return;
        }

        List<ProjectGroup> listProjectGroups = projectGroups.getProjectGroup();
        for (ProjectGroup projectGroup : listProjectGroups) {
            // Groups without a name are skipped because the name is the key for
            // getProjectsByGroup, which costs one API call per group.
            if (projectGroup.getName() == null || projectGroup.getName().isEmpty()) {
                continue;
            }
            Projects groupedProjects = apiClient.getProjectsByGroup(projectGroup.getName());
            if (groupedProjects == null || groupedProjects.getProject() == null || groupedProjects.getProject().isEmpty()) {
                continue;
            }

            TreeNode groupNode = new DefaultTreeNode("projectGroup", projectGroup, rootNode);
            for (Project p : groupedProjects.getProject()) {
                // The project the backbone already belongs to is left out so it cannot be picked
                // as its own target.
                if (!p.getId().equals(((DataBackbone) dataBackbone).getProjectId())) {
                    new DefaultTreeNode("project", p, groupNode);
                }
            }
            // A group whose only project was the backbone's own ends up with 0 children and is
            // detached again.
            if (groupNode.getChildCount() == 0) {
                rootNode.getChildren().remove(groupNode);
            }
        }
    }

    private void fetchAndSetDefaultGroup() {
        // A placeholder group carrying only a localized name, so the comparator can sort it by
        // name alongside real groups.
        ProjectGroup defaultProjectGroup = new ProjectGroup();
        defaultProjectGroup.setName(FacesUtil.getLocalizedString("projectGroups.notGrouped"));

        Projects notGroupedProjects = apiClient.getNotGroupedProjects();
        // Attached first and detached below if it gets no projects, for example when the only
        // ungrouped project is the backbone's own.
        TreeNode notGroupedNode = new DefaultTreeNode("projectGroup", defaultProjectGroup, rootNode);
        if (notGroupedProjects != null && !notGroupedProjects.getProject().isEmpty()) {
            for (Project p : notGroupedProjects.getProject()) {
                if (!p.getId().equals(((DataBackbone) dataBackbone).getProjectId())) {
                    new DefaultTreeNode("project", p, notGroupedNode);
                }
            }
        }

        if (notGroupedNode.getChildCount() == 0) {
            rootNode.getChildren().remove(notGroupedNode);
        }
    }

    private void cleanupTree() {
        // With exactly one group there is nothing to choose between, so its projects move under
        // the root and the group node goes; for example, a lone not-grouped node with three
        // projects leaves three project nodes at the root.
        if (rootNode.getChildCount() == 1) {
            TreeNode group = rootNode.getChildren().get(0);
            rootNode.getChildren().addAll(group.getChildren());
            rootNode.getChildren().remove(group);
        }
    }

    private void sortTree() {
        // Sorts two levels, the root's children and each child's children; after flattening, the
        // second pass meets project nodes without children.
        Collections.sort(rootNode.getChildren(), new TreeNodeComparator());
        for (TreeNode child : rootNode.getChildren()) {
            Collections.sort(child.getChildren(), new TreeNodeComparator());
        }
    }

    private void save() throws UnsupportedDataTypeException {
        // Group nodes can be selected in the tree as well, so anything but a project node is
        // rejected.
        if (!selectedNode.getType().equals("project")) {
            throw new UnsupportedDataTypeException("Expected project to synchronize Data Backbone with!");
        }
        if (synchronizeContentWizards) {
            // Edge-case: assigned content wizards are also text-blocks
            synchronizeTextBlocks = true;
        }
        // The document-template flag after synchronizeDocumentTemplates is the negation of
        // excludeExistingDocumentTemplates, so the default true sends false.
        apiClient.syncDataBackboneWithProject(dataBackbone.getId(), ((Project) selectedNode.getData()).getId(), synchronizeTextBlocks, synchronizeContentWizards, synchronizeDocumentTemplates, !excludeExistingDocumentTemplates, targetStatus);
    }

    public void selectNode(final NodeSelectEvent event) {
        // Reads the bound selectedNode rather than the event; a selected group is expanded and the
        // selection cleared, so groups act as folders.
        if (selectedNode.getType().equals("project")) {
            return;
        }

        expand(selectedNode);
        selectedNode = null;
    }

    public void expandNode(final NodeExpandEvent event) {
        TreeNode treeNode = event.getTreeNode();
        // Project nodes are leaves, so expand and collapse events on them are ignored.
        if (treeNode.getType().equals("project")) {
            return;
        }

        expand(treeNode);
    }

    public void collapseNode(final NodeCollapseEvent event) {
        TreeNode treeNode = event.getTreeNode();
        if (treeNode.getType().equals("project")) {
            return;
        }

        collapse(treeNode);
    }

    private void expand(TreeNode treeNode) {
        treeNode.setExpanded(true);
        // Expanding or collapsing also deselects the node, so a clicked group is not left marked
        // as the target.
        treeNode.setSelected(false);
    }

    private void collapse(TreeNode treeNode) {
        treeNode.setExpanded(false);
        treeNode.setSelected(false);
    }

    public void setDataBackbone(final AbstractNode dataBackbone) {
        this.dataBackbone = dataBackbone;
    }

    public AbstractNode getDataBackbone() {
        return dataBackbone;
    }

    public TreeNode getRootNode() {
        return rootNode;
    }

    public TreeNode getSelectedNode() {
        return selectedNode;
    }

    public void setSelectedNode(final TreeNode selectedNode) {
        this.selectedNode = selectedNode;
    }

    public void setApiClient(final ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    public void setMessageDialog(MessageDialog messageDialog) {
        this.messageDialog = messageDialog;
    }

    public boolean getSynchronizeTextBlocks() {
        return synchronizeTextBlocks;
    }

    public void setSynchronizeTextBlocks(boolean value) {
        synchronizeTextBlocks = value;
    }

    public boolean getSynchronizeContentWizards() {
        return synchronizeContentWizards;
    }

    public void setSynchronizeContentWizards(boolean value) {
        synchronizeContentWizards = value;
    }

    public boolean getSynchronizeDocumentTemplates() {
        return synchronizeDocumentTemplates;
    }

    public void setSynchronizeDocumentTemplates(boolean synchronizeDocumentTemplates) {
        this.synchronizeDocumentTemplates = synchronizeDocumentTemplates;
    }

    public boolean getExcludeExistingDocumentTemplates() {
        return excludeExistingDocumentTemplates;
    }

    public void setExcludeExistingDocumentTemplates(boolean excludeExistingDocumentTemplates) {
        this.excludeExistingDocumentTemplates = excludeExistingDocumentTemplates;
    }

    public String getTargetStatus() {
        return targetStatus;
    }

    public void setTargetStatus(String value) {
        targetStatus = value;
    }

    public void syncContentWizardsChecked() {
        // Only ticking cascades; unticking content wizards leaves text blocks ticked.
        if (synchronizeContentWizards) {
            //Content wizards are also text blocks, so enable this checkbox
            synchronizeTextBlocks = true;
        }
    }

    public void syncDocumentTemplatesChecked() {
        // Ticking cascades to both other options; unticking leaves them as they are.
        if (synchronizeDocumentTemplates) {
            //Document templates might have content wizards and text blocks attached
            //so activate these checkboxes
            synchronizeContentWizards = true;
            synchronizeTextBlocks = true;
        }
    }

    /**
     * Orders projects by project name and groups by group name, and a mixed pair compares as 0; in
     * the trees built here each sorted list holds one type only, since flattening happens only
     * when a single group remains.
     */
    private class TreeNodeComparator implements Comparator<TreeNode> {

        @Override
        public int compare(final TreeNode o1, final TreeNode o2) {
            if (o1.getType().equals("project") && o2.getType().equals("project")) {
                return ((Project) o1.getData()).getName().compareTo(((Project) o2.getData()).getName());
            } else if (o1.getType().equals("projectGroup") && o2.getType().equals("projectGroup")) {
                return ((ProjectGroup) o1.getData()).getName().compareTo(((ProjectGroup) o2.getData()).getName());
            }
            return 0;
        }
    }
}
