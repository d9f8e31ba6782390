package com.meltevia.itpmdkrepo.web.view;

import com.meltevia.itpmdkrepo.core.model.AbstractNode;
import com.meltevia.itpmdkrepo.core.model.ChangeSet;
import com.meltevia.itpmdkrepo.core.model.Project;
import com.meltevia.itpmdkrepo.core.model.ProjectGroup;
import com.meltevia.itpmdkrepo.web.util.FacesUtil;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Serializable;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;
import javax.faces.context.FacesContext;

/**
 * ChangeSetView is responsible for keeping track which project, changeset, or
 * project group is selected.
 */
@ManagedBean
@SessionScoped
public class ChangeSetView implements Serializable {

    /**
     * These strings are both the nodeType in the tree JSON and the keys of collapseState. openNode
     * and closeNode expect the same strings in their "type" parameter.
     */
    private static final String PROJECTGROUP = "projectGroup";
    private static final String PROJECT = "project";
    private static final String CHANGESET = "changeSet";

    private MainView mainView;
    /*
     * Ids of expanded tree nodes, grouped by node type.
     * This is used only for drawing the tree.
     */
    private final HashMap<String, ArrayList<String>> collapseState = new HashMap<>();

    /**
     * At most one of these three is set at a time, because each setter clears the other two.
     */
    private Project selectedProject;
    private ChangeSet selectedChangeSet;
    private String selectedProjectGroup;

    public ChangeSetView() {
    }

    /**
     * Looks up the selected project or changeset again by id so fresh objects replace the stored
     * ones. A selected project group is left as it is.
     */
    public void refresh() {
        if (selectedProject != null) {
            setSelectedProjectId(selectedProject.getId());
        } else if (selectedChangeSet != null) {
            setSelectedChangeSetId(selectedChangeSet.getId());
        }
    }

    /**
     * Used to set MainView property by other classes.
     *
     * @param mainView
     */
    public void setMainView(MainView mainView) {
        this.mainView = mainView;
    }

    public Project getSelectedProject() {
        return selectedProject;
    }

    public void setSelectedProjectId(String selectedProjectId) {
        // mainView must be set before any selection setter is called.
        selectedProject = mainView.getProject(selectedProjectId);
        selectedChangeSet = null;
        selectedProjectGroup = null;
    }

    public ChangeSet getSelectedChangeSet() {
        return selectedChangeSet;
    }

    public void setSelectedChangeSetId(String selectedChangeSetId) {
        selectedChangeSet = mainView.getChangeSet(selectedChangeSetId);
        selectedProject = null;
        selectedProjectGroup = null;
    }

    public String getSelectedProjectGroup() {
        return selectedProjectGroup;
    }

    public void setSelectedProjectGroupId(String projectGroupId) {
        selectedChangeSet = null;
        selectedProject = null;
        selectedProjectGroup = projectGroupId;
    }

    /**
     * Saves that a node with given id has been opened (expanded) in the tree.
     */
    public void openNode() {
        Map<String, String> map = FacesContext.getCurrentInstance().getExternalContext().getRequestParameterMap();
        String type = map.get("type");
        String id = map.get("id");
        // Opening the same id twice stores it twice. ArrayList.remove drops only one occurrence,
        // so the node still counts as expanded after one close.
        if (!collapseState.containsKey(type)) {
            collapseState.put(type, new ArrayList<String>());
        }
        collapseState.get(type).add(id);
    }

    /**
     * Saves that a node with given id has been closed (collapsed) in the tree.
     */
    public void closeNode() {
        Map<String, String> map = FacesContext.getCurrentInstance().getExternalContext().getRequestParameterMap();
        String type = map.get("type");
        String id = map.get("id");
        // A type that was never opened has no list here, so get returns null.
        collapseState.get(type).remove(id);
    }
    
    /**
     * Gets all project groups and projects with their changesets in JSON format
     *
     * @return String containing changesets in JSON Format
     */
    public String getAllChangeSetsAsJSON() throws IOException {
        StringWriter sw = new StringWriter();
        JsonWriter json = new JsonWriter(sw);

        json.beginArray();

        for (AbstractNode child : mainView.getRepository().getChildren()) {
            if (child instanceof ProjectGroup) {
                getProjectGroupJSONForTree(json, child);
            } else if (child instanceof Project) {
                getProjectJSONForTree(json, child);
            }
        }

        json.endArray();

        return sw.toString();
    }

    /**
     * Writes JSON content for a project group.
     * @param json The writer to which the content should be written.
     * @param projectGroup The project group whose content should be written.
     * @throws IOException Shouldn't be thrown.
     */
    public void getProjectGroupJSONForTree(JsonWriter json, AbstractNode projectGroup) throws IOException {
        json.beginObject();
        json.name("id").value(projectGroup.getId());
        json.name("name").value(projectGroup.getName());
        json.name("nodeType").value(PROJECTGROUP);
        // The stored value is compared with the group's id. The group therefore shows as
        // selected only if its id was passed to setSelectedProjectGroupId.
        json.name("selected").value(this.selectedProjectGroup != null && this.selectedProjectGroup.equals(projectGroup.getId()));

        // A node counts as expanded only if its id was recorded by openNode. Everything else is
        // written as collapsed.
        if (collapseState.containsKey(PROJECTGROUP) && collapseState.get(PROJECTGROUP).contains(projectGroup.getId())) {
            json.name("collapsed").value(false);
        } else {
            json.name("collapsed").value(true);
        }
        
        json.name("projects");
        json.beginArray();
        for (AbstractNode project : projectGroup.getChildren()) {
            getProjectJSONForTree(json, project);
        }
        json.endArray();
        
        json.endObject();
    }

    /**
     * Writes JSON content for a project.
     * @param json The writer to which the content should be written.
     * @param project The project whose content should be written.
     * @throws IOException Shouldn't be thrown.
     */
    public void getProjectJSONForTree(JsonWriter json, AbstractNode project) throws IOException {
        json.beginObject();
        json.name("id").value(project.getId());
        // Every child passed here must be a Project, or the cast throws ClassCastException.
        json.name("name").value(((Project) project).getNodeName());
        json.name("nodeType").value(PROJECT);
        // a project is selected if there is no changeset selected and the project is the one that is currently selected
        json.name("selected").value(selectedChangeSet == null && selectedProject != null && selectedProject.getId().equals(project.getId()));

        if (collapseState.containsKey(PROJECT) && collapseState.get(PROJECT).contains(project.getId())) {
            json.name("collapsed").value(false);
        } else {
            json.name("collapsed").value(true);
        }

        json.name("changeSets");
        json.beginArray();
        // All change sets are scanned for each project, so the cost is projects times change sets.
        for (ChangeSet changeSet : mainView.getAllChangeSets()) {
            if (changeSet.getProjectId().equals(project.getId())) {
                json.beginObject();

                json.name("id").value(changeSet.getId());
                json.name("name").value(changeSet.getName());
                json.name("nodeType").value(CHANGESET);
                json.name("active").value(changeSet.isActive());
                json.name("selected").value(selectedChangeSet != null && selectedChangeSet.getId().equals(changeSet.getId()));
                json.endObject();
            }
        }
        json.endArray();
        json.endObject();

    }

    /**
     * Localizes given changeset status. This status does not come from the
     * localization file but from the actual status values in the changeset.
     * Therefore its translation has to be done manually (instead of using
     * localized tags).
     *
     * @param status The status to localize.
     * @return Localized value of the status.
     */
    public String localizeStatus(String status) {
        // Matching is case-sensitive, and a null status throws NullPointerException. "concept",
        // "draft" and "current" share one key, and any other value maps to status_unknown.
        String key = "";
        switch (status) {
            case "new":
                key = "status_new";
                break;
            case "in development":
                key = "status_development";
                break;
            case "concept":
            case "draft":
            case "current":
                key = "status_current";
                break;
            case "accepted":
                key = "status_accepted";
                break;
            case "published":
                key = "status_published";
                break;
            case "rejected":
                key = "status_rejected";
                break;
            default:
            key = "status_unknown";
        }
        return FacesUtil.getLocalizedString(key);
    }
}
