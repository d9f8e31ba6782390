/*
 * Holds session-scoped state for the repository screen: the selected project and change set,
 * cached lists of projects and change sets, and a mode string that switches between designer and
 * change set management. Selections are written through to the Repository as its working project
 * and change set, and when unset they fall back to what the Repository holds. The lists load on
 * first access and are set to null to force a reload. refresh reloads both lists, looks up the
 * selections again by id, then refreshes the change set view and the navigation tree.
 */
package com.meltevia.itpmdkrepo.web.view;

import com.meltevia.itpmdkrepo.core.model.ChangeSet;
import com.meltevia.itpmdkrepo.core.model.Project;
import com.meltevia.itpmdkrepo.core.model.Repository;
import com.meltevia.itpmdkrepo.web.model.node.Node;
import com.meltevia.itpmdkrepo.web.util.FacesUtil;
import com.meltevia.itpmdkrepo.web.view.objectBrowser.NavigationTree;
import com.meltevia.itpmdkrepo.web.view.objectBrowser.ObjectBrowser;
import com.google.common.base.Strings;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.SessionScoped;

import org.primefaces.model.TreeNode;

@ManagedBean
@SessionScoped
public class MainView implements Serializable {

    @ManagedProperty("#{repository}")
    private Repository repository;

    @ManagedProperty("#{objectBrowser}")
    private ObjectBrowser objectBrowser;

    @ManagedProperty("#{changeSetView}")
    private ChangeSetView changeSetView;

    private Project selectedProject;
    private boolean includeInactiveChangesets = false;
    private ChangeSet changeSet;
    private List<Project> projects = null;
    private List<ChangeSet> changeSets = null;
    private String mode = "";

    /**
     * Runs after injection, when changeSetView is available, and gives that view a reference back
     * to this instance.
     */
    @PostConstruct
    public void passMainViewToChangeSetView() {
        changeSetView.setMainView(this);
    }

    /**
     * Order matters: projects reload before the project is looked up again, and change sets reload
     * after that, because getAllChangeSets filters by the selected project.
     */
    public void refresh() {
        // Refresh projects, work with refreshed items
        projects = null;
        getProjects();
        if (selectedProject != null) {
            setSelectedProjectId(selectedProject.getId());
        }

        // Refresh changesets, work with refreshed items
        changeSets = null;
        getAllChangeSets();
        if (changeSet != null) {
            setSelectedChangeSetId(changeSet.getId());
        }

        changeSetView.refresh();

        objectBrowser.getNavigationTree().refresh();
    }

    public Project getSelectedProject() {
        // Falls back to the repository's working project and caches it in the field.
        if (selectedProject == null) {
            selectedProject = repository.getWorkingProject();
        }
        return selectedProject;
    }

    /**
     * Loads the list if needed, then searches it by id; an unknown id gives null.
     */
    public Project getProject(String id) {
        getProjects();

        for(Project project: projects) {
            if(project.getId().equals(id)) {
                return project;
            }
        }

        return null;
    }

    public ChangeSet getChangeSet(String id) {
        getAllChangeSets();

        for(ChangeSet myChangeSet: changeSets) {
            if(myChangeSet.getId().equals(id)) {
                return myChangeSet;
            }
        }

        return null;
    }

    public String getSelectedProjectId() {
        if (selectedProject == null) {
            selectedProject = repository.getWorkingProject();
        }
        if (selectedProject == null) {
            return null;
        }
        return selectedProject.getId();
    }

    /**
     * An unknown id leaves the selection null, yet the repository still receives the id exactly as
     * given.
     */
    public void setSelectedProjectId(String projectId) {
        if(Strings.isNullOrEmpty(projectId)) {
            selectedProject = null;
        } else {
            selectedProject = getProject(projectId);
        }
        repository.setWorkingProject(projectId);
    }

    public ChangeSet getSelectedChangeSet() {
        if(changeSet == null) {
            changeSet = repository.getWorkingChangeSet();
        }
        return changeSet;
    }

    /**
     * An inactive set is shown as selected, but the repository keeps its previous working change
     * set.
     */
    public void setSelectedChangeSet(ChangeSet set) {
        changeSet = set;
        // only active changesets become the working changeset
        if (set.isActive()) {
            repository.setWorkingChangeSet(changeSet);
        }
    }

    /**
     * A null result, from an empty or unknown id, also clears the repository's working change set,
     * unlike setSelectedChangeSet.
     */
    public void setSelectedChangeSetId(String changeSetId) {
        if(Strings.isNullOrEmpty(changeSetId)) {
            changeSet = null;
        } else {
            changeSet = getChangeSet(changeSetId);
        }
        if (changeSet == null || changeSet.isActive()) {
            repository.setWorkingChangeSet(changeSet);
        }
    }

    public String getSelectedChangeSetId() {
        ChangeSet selectedChangeSet = getSelectedChangeSet();

        if (selectedChangeSet == null) {
            return null;
        } else {
            return selectedChangeSet.getId();
        }
    }

    /**
     * Formats the id for embedding in script: id abc gives abc wrapped in double quotes, and no
     * selection gives the bare literal null.
     */
    public String getSelectedChangeSetIdJson() {
        ChangeSet selectedChangeSet = getSelectedChangeSet();
        if (selectedChangeSet == null) {
            return "null";
        }
        return "\"" + selectedChangeSet.getId() + "\"";
    }

    /**
     * Sorts the cached list in place on every call, using the natural order of Project.
     */
    public List<Project> getProjects() {
        if(projects == null) {
            projects = repository.getAllProjects();
        }
        Collections.sort(projects);
        return projects;
    }

    /**
     * With no selected project every change set loads, otherwise only that project's. The inactive
     * flag is read only at load time, so a change to it takes effect after clearChangeSets or
     * refresh.
     */
    public List<ChangeSet> getAllChangeSets() {
        if(changeSets == null) {
            if(selectedProject == null) {
                changeSets = ChangeSet.getAll(includeInactiveChangesets);
            } else {
                changeSets = ChangeSet.getAll(selectedProject.getId(), includeInactiveChangesets);
            }
            // Point the selected changeset to the matching freshly loaded instance
            if (changeSet != null) {
                // Replaces the held selection with the freshly loaded object that has the same id;
                // if none matches, the old object stays selected.
                for (ChangeSet changeSet : changeSets) {
                    if (this.changeSet.getId().equals(changeSet.getId())) {
                        this.changeSet = changeSet;

                        break;
                    }
                }
            }
        }
        Collections.sort(changeSets);
        return changeSets;
    }

    /**
     * Filters the cached list, which holds inactive sets as well when the flag was on at load
     * time.
     */
    public List<ChangeSet> getAllActiveChangeSets() {
        if(changeSets == null) {
            getAllChangeSets();
        }
        List<ChangeSet> result = new ArrayList<ChangeSet>();
        for(ChangeSet set : changeSets) {
            if(set.isActive()) {
                result.add(set);
            }
        }
        return result;
    }

    public void clearChangeSets() {
        changeSets = null;
    }

    /**
     * Drops the change set selection and list, since both depend on the project. Outside change
     * set mode, a collapsed node of the selected project is selected and expanded, together with
     * its inner node.
     */
    public void projectChanged() {
        changeSet = null;
        changeSets = null;
        if (!isChangeSetMode()) {
            if (selectedProject != null) {
                NavigationTree navigationTree = objectBrowser.getNavigationTree();
                TreeNode projectNode = navigationTree.getProjectNodeById(selectedProject.getId());
                if (projectNode != null && !projectNode.isExpanded()) {
                    navigationTree.setSelectedTreeNode(projectNode);
                    projectNode.setExpanded(true);
                    ((Node) projectNode.getData()).getInnerNode().expand();
                }
            }
        }
    }

    public String getSubtitle() {
        if(isChangeSetMode()) {
            return FacesUtil.getLocalizedString("subtitle_manageChangeSets");
        }
        return null;
    }

    public void changeSetChanged() {
        objectBrowser.getNavigationTree().refresh();
    }

    public boolean getHideObjectsNotInChangeSet() {
        return repository.getHideObjectsNotInChangeSet();
    }

    public void setHideObjectsNotInChangeSet(boolean hide) {
        repository.setHideObjectsNotInChangeSet(hide);
    }

    public void hideObjectsChanged() {
        objectBrowser.getNavigationTree().refresh();
    }

    public boolean getIncludeInactiveChangeSets() {
        return includeInactiveChangesets;
    }

    public void setIncludeInactiveChangeSets(boolean filter) {
        includeInactiveChangesets = filter;
    }

    public Repository getRepository() {
        return repository;
    }

    public void setRepository(Repository repository) {
        this.repository = repository;
    }

    public ObjectBrowser getObjectBrowser() {
        return objectBrowser;
    }

    public void setObjectBrowser(ObjectBrowser objectBrowser) {
        this.objectBrowser = objectBrowser;
    }

    public void setChangeSetView(ChangeSetView changeSetView) {
        this.changeSetView = changeSetView;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getMode() {
        return mode;
    }

    /**
     * Only the exact string "changeSets" means change set mode; the empty string and any other
     * value count as designer mode.
     */
    public boolean isChangeSetMode() {
        return mode.equals("changeSets");
    }

    public void enterChangeSetMode() {
        setMode("changeSets");
        changeSetView.refresh();
    }

    public void enterDesignerMode() {
        setMode("");
        objectBrowser.getNavigationTree().refresh();
    }

}
