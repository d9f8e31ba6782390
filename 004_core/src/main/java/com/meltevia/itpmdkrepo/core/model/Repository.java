/*
 * Session-scoped Spring bean that forms the root of the repository tree. It decides which
 * top-level nodes appear and holds the user's working project and working change set, writing
 * every change to them through to the server and then calling refresh. The constructor that takes
 * settings reads both from the server at start-up. The current user and the global user actions
 * are cached lazily. The lists of users, roles and projects make fresh server calls each time.
 */
package com.meltevia.itpmdkrepo.core.model;

import com.meltevia.itpmdkrepo.core.model.ordering.NodesTypesOrder;
import com.meltevia.itpmdkrepo.core.model.ordering.ProjectGroupsOrdering;
import com.meltevia.itpmdkrepo.core.remote.model.Action;
import com.meltevia.itpmdkrepo.core.remote.model.Changeset;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectRefClass;
import com.meltevia.itpmdkrepo.core.remote.model.ProjectGroups;
import com.meltevia.itpmdkrepo.core.remote.model.ResultWithWarning;
import com.meltevia.itpmdkrepo.core.remote.model.Roles;
import com.meltevia.itpmdkrepo.core.remote.model.Users;
import com.google.common.base.Function;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;
import com.google.common.collect.Ordering;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component
@Scope(value = "session")
public class Repository extends AbstractNode {

    /**
     * getAllUsers leaves out users whose numeric id is at or below this bound.
     */
    private static final int USER_IGNORE_BOUND = 1000;

    @Autowired
    private NodesSettings nodeSettings;
    /**
     * Empty means the filter is off, as isFilterActive checks.
     */
    private String textblockFilterString = "";
    /**
     * Null until getGlobalActions first runs. After that it holds only the enabled actions, keyed
     * by id, and is never reloaded.
     */
    private Map<String, UserAction> globalActions;
    private Project workingProject;
    private ChangeSet workingChangeSet;
    private User currentUser;
    private boolean hideObjectsNotInChangeSet = true;

    /**
     * Makes no server calls, so the working project and change set stay null until they are set,
     * and nodeSettings is left to injection.
     */
    public Repository() {

    }

    /**
     * The change set in the working-project reference is loaded first. If the server then reports
     * a separate working change set, that one replaces it. With no working project, neither is
     * loaded.
     */
    public Repository(String name, NodesSettings nodeSettings) {
        super("", name);
        this.nodeSettings = nodeSettings ;

        ObjectRefClass ref = getApiClient().getWorkingProject();
        if (ref != null && ref.getProject() != null) {
            workingChangeSet = ChangeSet.getById(ref.getChangeset());
            workingProject = com.meltevia.itpmdkrepo.core.model.Project.getById(ref.getProject());
            ref = getApiClient().getWorkingChangeSet();
            if (ref != null && ref.getChangeset() != null) {
                workingChangeSet = ChangeSet.getById(ref.getChangeset());
            }

        }
    }

    public User getCurrentUser() {
        // Fetched once and cached; refreshCurrentUser forces a reload.
        if (currentUser == null) {
            currentUser = new User(getApiClient().getCurrentUser());
        }
        return currentUser;
    }

    public void refreshCurrentUser() {
        currentUser = new User(getApiClient().getCurrentUser());
    }

    @Override
    protected Collection<? extends String> doGetColumns() {
        return null;
    }

    @Override
    public String getType() {
        return "folder";
    }

    @Override
    protected NodesTypesOrder getOrderingGroup() {
        return NodesTypesOrder.NONE;
    }

    /**
     * With no working project, the groups are localized, ordered and reduced to those holding at
     * least one non-deleted project. Two or more groups show as group nodes. Exactly one group is
     * skipped over, and its children are shown directly. With none, the ungrouped projects are
     * shown in natural order. With a working project, that project is the only child.
     */
    @Override
    public List<AbstractNode> doGetChildren() {
       if (workingProject == null ) {
           ProjectGroups projectGroups = getApiClient().getProjectGroups();
           if (projectGroups == null || projectGroups.getProjectGroup() == null) {
               return Collections.emptyList();
           }

           List<AbstractNode> allGroupNodes = filterGroupsWithNotDeletedProjects(
                   new ProjectGroupsOrdering().order(
                           Lists.transform(projectGroups.getProjectGroup(), transformRemoteProjectGroupToProjectGroup())
                   )
           );

           // Example: if group A holds only deleted projects and group B has one live project,
           // only B remains, so B's projects become the top level.
           if (allGroupNodes.size() > 1) {
               return allGroupNodes;
           } else if (allGroupNodes.size() == 1) {
               return allGroupNodes.get(0).doGetChildren();
           } else {
               return Ordering.natural().sortedCopy(
                       Lists.transform(
                               getApiClient().getNotGroupedProjects().getProject(),
                               new com.google.common.base.Function<com.meltevia.itpmdkrepo.core.remote.model.Project, AbstractNode>() {
                                   @Override
                                   @Nullable
                                   public AbstractNode apply(@Nullable com.meltevia.itpmdkrepo.core.remote.model.Project input) {
                                       return new Project(input);
                                   }
                               })
               );
           }
       } else {
           ArrayList<AbstractNode> nodes = new ArrayList<>();
           // Reloaded by id so the child shows current server data, and given this repository as
           // its parent.
           Project working = Project.getById(workingProject.getId());
           working.setParent(this);
           nodes.add(working);
           return nodes;
       }
        
    }

    @Override
    public String getRemoteType() {
        return null;
    }

    @Override
    public ObjectRefClass getObjectRefClass() {
        return null;
    }

    @Override
    public NodesSettings getNodeSettings() {
        return nodeSettings;
    }


    public void setNodeSettings(NodesSettings nodeSettings) {
        this.nodeSettings = nodeSettings;
    }

    private Function<com.meltevia.itpmdkrepo.core.remote.model.ProjectGroup, ProjectGroup> transformRemoteProjectGroupToProjectGroup() {
        return new Function<com.meltevia.itpmdkrepo.core.remote.model.ProjectGroup, ProjectGroup>() {
            @Override
            public ProjectGroup apply(
                    com.meltevia.itpmdkrepo.core.remote.model.ProjectGroup input) {
                // Each group's name is localized as it is converted.
                return new ProjectGroup(input).localizeName();
            }
        };
    }

    /**
     * Loads each group's children; a group is kept on its first non-deleted project, and the break
     * stops it being added twice.
     */
    private List<AbstractNode> filterGroupsWithNotDeletedProjects(List<ProjectGroup> groupNodes) {
        List<AbstractNode> groupsWithNotDeletedProjects = new ArrayList<>();

        for (AbstractNode groupNode : groupNodes) {
            for (AbstractNode projectNode : groupNode.doGetChildren()) {
                if (!projectNode.isDeleted()) {
                    groupsWithNotDeletedProjects.add(groupNode);
                    break;
                }
            }
        }
        return groupsWithNotDeletedProjects;
    }

    /**
     * Disabled actions are dropped. The map is built once per session and keyed by action id so
     * mayImport can look it up.
     */
    public Map<String, UserAction> getGlobalActions() {
        if (globalActions == null) {
            globalActions = new HashMap<>();
            List<com.meltevia.itpmdkrepo.core.remote.model.UserAction> userActions = getApiClient()
                    .getUserActions().getUserAction();
            List<UserAction> myGlobalActions = Lists.transform(userActions,
                    new Function<com.meltevia.itpmdkrepo.core.remote.model.UserAction, UserAction>() {
                        @Override
                        public UserAction apply(com.meltevia.itpmdkrepo.core.remote.model.UserAction input) {
                            return new UserAction(input);
                        }
                    });
                for (UserAction action: myGlobalActions) {
                    if (action.isEnabled()) {
                        globalActions.put(action.getId(), action);
                    }
                }
        }
        return globalActions;
    }

    /**
     * Deleted users are skipped. Ids are read with Integer.parseInt, so a non-numeric id throws
     * NumberFormatException. A null or empty reply gives an empty list.
     */
    public List<User> getAllUsers() {
        List<User> users = new ArrayList<>();
        Users remoteUsers = getApiClient().getAllUsers();
        if (remoteUsers != null && !remoteUsers.getUser().isEmpty()) {
            for (com.meltevia.itpmdkrepo.core.remote.model.User u : remoteUsers.getUser()) {
                if (!u.getIsDeleted() && Integer.parseInt(u.getId()) > USER_IGNORE_BOUND) {
                    users.add(new User(u));
                }
            }
        } else {
            return users;
        }
        return users;
    }

    /**
     * Any working change set is cleared first, locally and on the server, so no change set from
     * the previous project stays selected. A null or empty id clears the working project;
     * otherwise the project is loaded and stored on the server. Either way the tree is refreshed.
     */
    public void setWorkingProject(String projectId) {
        if (workingChangeSet != null) {
            workingChangeSet = null;
            getApiClient().clearWorkingChangeSet();
        }
        if (Strings.isNullOrEmpty(projectId)) {
            workingProject = null;
            getApiClient().clearWorkingProject();
        } else {
            workingProject = new com.meltevia.itpmdkrepo.core.model.Project(getApiClient().getProjectById(projectId));
            getApiClient().setWorkingProject(workingProject.getId());
        }
        refresh();
    }

    public Project getWorkingProject() {
        return workingProject;
    }

    /**
     * Does nothing, not even a refresh, when no working project is set. A null or empty id clears
     * the change set.
     */
    public void setWorkingChangeSet(String changeSetId) {
        if (workingProject != null) {
            if (Strings.isNullOrEmpty(changeSetId)) {
                workingChangeSet = null;
                getApiClient().clearWorkingChangeSet();
            } else {
                workingChangeSet = new ChangeSet(getApiClient().getChangeSetById(changeSetId));
                getApiClient().setWorkingChangeSetForProject(
                        workingProject.getId(), workingChangeSet.getObjectRefClass());
            }
            refresh();
        }
    }

    /**
     * A null change set clears it. An inactive change set is ignored, but the tree is still
     * refreshed.
     */
    public void setWorkingChangeSet(ChangeSet changeSet) {
        if (workingProject != null) {
          if (changeSet == null) {
              workingChangeSet = null;
              getApiClient().clearWorkingChangeSet();
          } else if (changeSet.isActive()) {
              workingChangeSet = changeSet;
              getApiClient().setWorkingChangeSetForProject(
                      workingProject.getId(), workingChangeSet.getObjectRefClass());
          }
          refresh();
        }
    }

    public ChangeSet getWorkingChangeSet() {
        return workingChangeSet;
    }

    /**
     * Creates the change set in the given project without changing the working change set, and
     * returns the formatted warning.
     */
    public String createChangeSet(String projectId, String newName, String description) {
        Changeset changeset = new Changeset();
        changeset.setName(newName);
        changeset.setDescription(description);
        ResultWithWarning result = getApiClient().createChangeSetInProject(projectId, changeset);
        return getRemoteMessageFormatter().formatMessage(result.getWarning());
    }

    public boolean getHideObjectsNotInChangeSet() {
        return hideObjectsNotInChangeSet;
    }

    public void setHideObjectsNotInChangeSet(boolean hide) {
        this.hideObjectsNotInChangeSet = hide;
    }

    /**
     * Deleted roles are skipped, and each role's allowed actions are reduced to their ids.
     */
    public List<Role> getAllRoles() {
        List<Role> roles = new ArrayList<>();
        Roles remoteRoles = getApiClient().getAllRoles();
        if (remoteRoles != null && !remoteRoles.getRole().isEmpty()) {
            for (com.meltevia.itpmdkrepo.core.remote.model.Role r : remoteRoles.getRole()) {
                if (!r.getIsDeleted()) {
                    roles.add(new Role(r, convertRemoteActions(r.getAllowedActions())));
                }
            }
        } else {
            return roles;
        }
        return roles;
    }

    // A missing reply counts as no groups; getProjectGroup itself never answers null.
    private List<com.meltevia.itpmdkrepo.core.remote.model.ProjectGroup> getRemoteProjectGroups() {
        ProjectGroups groups = getApiClient().getProjectGroups();
        return groups == null
                ? Collections.<com.meltevia.itpmdkrepo.core.remote.model.ProjectGroup>emptyList()
                : groups.getProjectGroup();
    }

    /**
     * Groups with a null or empty name are skipped. The call makes one server request per group
     * plus one for the ungrouped projects, and the combined list is sorted by Project's natural
     * order.
     */
    public List<Project> getAllProjects() {
        List<Project> result = new ArrayList<>();
        List<com.meltevia.itpmdkrepo.core.remote.model.ProjectGroup> projectGroups = getRemoteProjectGroups();
        for (com.meltevia.itpmdkrepo.core.remote.model.ProjectGroup projectGroup: projectGroups) {
            if (!Strings.isNullOrEmpty(projectGroup.getName())) {
                for (com.meltevia.itpmdkrepo.core.remote.model.Project p
                        : getApiClient().getProjectsByGroup(projectGroup.getName()).getProject()) {
                    result.add(new Project(p));
                }
            }
        }

        for (com.meltevia.itpmdkrepo.core.remote.model.Project p : getApiClient().getNotGroupedProjects().getProject()) {
            result.add(new Project(p));
        }
        Collections.sort(result);
        return result;
    }

    /**
     * Keys are group names, and the ungrouped projects go under the "" key. If a group name
     * repeats, put replaces the earlier list, so only the last group's projects remain.
     */
    public Map<String, List<Project>> getAllProjectsGrouped() {
        Map<String, List<Project>> result = new HashMap<>();
        List<com.meltevia.itpmdkrepo.core.remote.model.ProjectGroup> projectGroups = getRemoteProjectGroups();
        for (com.meltevia.itpmdkrepo.core.remote.model.ProjectGroup projectGroup: projectGroups) {
            if (!Strings.isNullOrEmpty(projectGroup.getName())) {
                result.put(projectGroup.getName(), new ArrayList<Project>());
                for (com.meltevia.itpmdkrepo.core.remote.model.Project p
                        : getApiClient().getProjectsByGroup(projectGroup.getName()).getProject()) {
                    result.get(projectGroup.getName()).add(new Project(p));
                }
            }
        }

        result.put("", new ArrayList<Project>());
        for (com.meltevia.itpmdkrepo.core.remote.model.Project p : getApiClient().getNotGroupedProjects().getProject()) {
            result.get("").add(new Project(p));
        }
        return result;
    }

    /**
     * A null or empty action list gives an empty list.
     */
    private static List<String> convertRemoteActions(com.meltevia.itpmdkrepo.core.remote.model.Actions remoteActions) {
        List<String> actions = new ArrayList<>();
        if (remoteActions != null && !remoteActions.getAction().isEmpty()) {
             for (Action a : remoteActions.getAction()) {
                 actions.add(a.getId());
             }
        } else {
            return actions;
        }
        return actions;
    }

    public boolean mayImport() {
        // id of the global import action
        return getGlobalActions().containsKey("150");
    }

    public String getTextblockFilterString() {
        return textblockFilterString;
    }

    public void setTextblockFilterString(String value) {
        textblockFilterString = value;
    }

    /**
     * Any non-empty string turns the filter on, even one made only of spaces.
     */
    public boolean isFilterActive() {
        return textblockFilterString.length() > 0;
    }

    /**
     * Builds a new configuration from the server's JSON reply on each call.
     */
    public BOMConfiguration getBOMConfiguration() {
        return new BOMConfiguration(getApiClient().getBomConfiguration().getJson());
    }
}
