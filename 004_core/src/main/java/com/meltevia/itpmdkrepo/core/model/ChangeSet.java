/*
 * Wraps a remote changeset record as a client-side model that can be listed, sorted and changed
 * through the API client. Static finders fetch records from the server and build one instance per
 * record. Each operation that changes the changeset on the server copies the changed fields back
 * from the server's answer. It also sets the cached actions, and where relevant the status counts,
 * to null, so the next getter fetches them again. The API client and message formatter are looked
 * up in the application context on first use and kept in static fields shared by all instances.
 */
package com.meltevia.itpmdkrepo.core.model;

import com.meltevia.itpmdkrepo.core.common.ApiClient;
import com.meltevia.itpmdkrepo.core.config.ApplicationContextProvider;
import com.meltevia.itpmdkrepo.core.exception.RemoteMessageFormatter;
import com.meltevia.itpmdkrepo.core.remote.model.Changeset;
import com.meltevia.itpmdkrepo.core.remote.model.Changesets;
import com.meltevia.itpmdkrepo.core.remote.model.Message;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectRefClass;
import com.meltevia.itpmdkrepo.core.remote.model.RawData;
import com.meltevia.itpmdkrepo.core.remote.model.ResultWithWarning;
import com.meltevia.itpmdkrepo.core.remote.model.StatusInfo;
import com.meltevia.itpmdkrepo.core.remote.model.UserActions;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableMap;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * ChangeSet class.
 */
public class ChangeSet implements Comparable<ChangeSet>, Serializable {

	private final String id;
	private String name;
	private String status;
	private final String createdBy;
	private final String createdOn;
	private final String description;
	private final String projectId;
	private final String projectName;
	private boolean deleted;
	private boolean active;
	/**
	 * Filled by getActions on first request; a null value means the next getActions call asks the
	 * server again.
	 */
	private Actions actions;
	private Map<String, Integer> statusInfo;
	/**
	 * Static, so one lookup serves every instance; see getRemoteMessageFormatter and getApiClient.
	 */
	private static RemoteMessageFormatter remoteMessageFormatter;
	private static ApiClient apiClient;

	/**
	 * Parameterized ctor.
	 * @param remoteChangeSet to build UI object from
	 */
	public ChangeSet(Changeset remoteChangeSet) {
		// Copies every field from the remote record once, so later server changes are seen only
		// when an operation below copies them back.
		this.id = remoteChangeSet.getId();
		this.name = remoteChangeSet.getName();
		this.status = remoteChangeSet.getStatus();
		this.createdBy = remoteChangeSet.getCreatedByName();
		this.createdOn = remoteChangeSet.getCreatedDate();
		this.description = remoteChangeSet.getDescription();
		this.projectId = remoteChangeSet.getProject();
		this.projectName = remoteChangeSet.getProjectName();
		this.deleted = remoteChangeSet.getIsDeleted();
		this.active = remoteChangeSet.getIsActive();
	}

	/**
	 * @param includeInactive if changesets marked as inactive should be included
	 * @return all available changesets
	 */
	public static List<ChangeSet> getAll(boolean includeInactive) {
		Changesets changeSets = getApiClient().getChangeSets(false);
		List<ChangeSet> result = new ArrayList<>();
		for (Changeset remote : changeSets.getChangeset()) {
			// Filtering happens here on the client: a record is skipped only when includeInactive
			// is false and the record is inactive, so with includeInactive true every returned
			// record is kept.
			if(!includeInactive && !remote.getIsActive()){
				continue;
			}
			result.add(new ChangeSet(remote));
		}
		return result;
	}

	/**
	 * @param projectId id of project which change sets are retrieved
	 * @param includeInactive if changesets marked as inactive should be included
	 * @return all available changesets of given project
	 */
	public static List<ChangeSet> getAll(String projectId, boolean includeInactive) {
		// Same filtering as the overload above, applied to the changesets of one project.
		Changesets changeSets = getApiClient().getChangeSetsByProject(projectId, false);
		List<ChangeSet> result = new ArrayList<>();
		for (Changeset remote : changeSets.getChangeset()) {
			if(!includeInactive && !remote.getIsActive()){
				continue;
			}
			result.add(new ChangeSet(remote));
		}
		return result;
	}

        public static ChangeSet getById (String id) {
                Changeset changeSet = getApiClient().getChangeSetById(id);

                return new ChangeSet(changeSet);
        }

	/**
	 * Builds the actions from the server's user actions for this changeset. With a null id it
	 * stores an empty Actions without calling the server, so getActions still returns a non-null
	 * value.
	 */
	protected void getUserActions(){
		List<UserAction> userActions = new ArrayList<>();
		if(id != null){
			UserActions remoteActions = getApiClient().getUserActions(getRemoteType(), id);
			for (com.meltevia.itpmdkrepo.core.remote.model.UserAction remoteAction : remoteActions.getUserAction()) {
				userActions.add(new UserAction(remoteAction));
			}
		}
		this.actions = new Actions(userActions);
	}

	/**
	 * @return user actions, connection to a server is not executed if it's not necessary
	 */
	public Actions getActions() {
		// Null marks the actions as stale; every changing operation in this class resets them so
		// they are fetched again here.
		if(this.actions == null){
			getUserActions();
		}
		return this.actions;
	}

	public String rename(String newName){
		Changeset changeset = new Changeset();
		changeset.setName(newName);
		ResultWithWarning rww = getApiClient().renameChangeSet(this.id, changeset);
		// The local name is taken from the server's answer rather than from newName, so it matches
		// what the server stored.
		this.name = rww.getChangeset().getName();
		this.actions = null;
		return "";
	}

	public void delete(){
        Changeset result = getApiClient().deleteChangeSet(this.id);
        this.deleted = result.getIsDeleted();
		this.actions = null;
	}

	public void deactivate(){
		Changeset result = getApiClient().deactivateChangeSet(this.id);
		this.active = result.getIsActive();
		this.actions = null;
	}

	public String unlockChangeset(String description) {
		// Promotes to "concept" with the caller's description, then reads the changeset back to
		// pick up its new status.
		Message message = getApiClient().promoteChangeSet(id, "concept", description);
		Changeset cs = getApiClient().getChangeSetById(this.id);
		this.status = cs.getStatus();
		this.actions = null;
		this.statusInfo = null;
		return getRemoteMessageFormatter().formatMessage(message);
	}

	public String acceptChangeset() {
		Message message = getApiClient().promoteChangeSet(id, "accepted", null);
		Changeset cs = getApiClient().getChangeSetById(this.id);
		this.status = cs.getStatus();
		this.actions = null;
		this.statusInfo = null;
		return getRemoteMessageFormatter().formatMessage(message);
	}

	public String publishChangeset() {
		// Unlike the other promotions, publishing also copies the active flag back from the
		// server.
		Message message = getApiClient().promoteChangeSet(id, "published", null);
		Changeset cs = getApiClient().getChangeSetById(this.id);
		this.status = cs.getStatus();
		this.active = cs.getIsActive();
		this.actions = null;
		this.statusInfo = null;
		return getRemoteMessageFormatter().formatMessage(message);
	}

	public void removeObject(RepositoryObject object){
        // After the server removes the object, the object is detached locally: its changeset id
        // becomes null, its changeset name empty, it is marked inaccessible and its actions are
        // cleared. This changeset takes its status from the returned record.
        Changeset changeSet = getApiClient().removeObjectFromChangeSet(this.id, object.getRemoteType(), object.getId());
        object.setChangeSetId(null);
        object.setChangeSetName("");
        object.setInaccessible();
        object.clearActions();
        this.status = changeSet.getStatus();
        this.statusInfo = null;
        this.actions = null;
	}

	public Map<String, Integer> getStatusInfo(){
		if(statusInfo == null){
			StatusInfo info = getApiClient().getChangeSetStatus(id);
			// Builds a map of object counts keyed by status name plus "total"; ImmutableMap.of
			// throws on a null value, so every count from the server must be present.
			return ImmutableMap.<String, Integer>of("in development", info.getNumberOfDevelop(),
			        "concept", info.getNumberOfDraft(),
					"accepted", info.getNumberOfAccepted(),
					"published", info.getNumberOfPublished(),
					"total", info.getNumberOfObjects());
		}
		return statusInfo;
	}
	
	public String getReport(){
		RawData data = getApiClient().getChangeSetReportData(id);
		return new String(data.getContent());
	}

	/**
	 * @return id of set
	 */
	public String getId() {
		return id;
	}

	/**
	 * @return name of set
	 */
	public String getName() {
		return name;
	}

	/**
	 * @return status of set
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * @return status code of change set (no space) which is used for translation key
	 */
	public String getStatusCode(){
		if (status != null){
			// Spaces become underscores, e.g. "in development" gives "in_development"; a null
			// status gives null.
			return status.replaceAll(" ", "_");
		}
		return null;
	}

	/**
	 * @return info who created changeset
	 */
	public String getCreatedBy() {
		return createdBy;
	}

	/**
	 * @return info when changeset was created
	 */
	public String getCreatedOn() {
		return createdOn;
	}

	/**
	 * @return changeset description
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * @return internal project id
	 */
	public String getProjectId() {
		return projectId;
	}

	/**
	 * @return name of project in which changeset exists
	 */
	public String getProjectName() {
		return projectName;
	}

	/**
	 * @return true if change set was deleted
	 */
	public boolean isDeleted(){
		return this.deleted;
	}

	/**
	 * @return true if changeset is active, false otherwise
	 */
	public boolean isActive() {
		return active;
	}

	/**
	 * @return remote type
	 */
	public static String getRemoteType(){
		return "changeset";
	}

	/**
	 * @return object reference class.
	 */
	public ObjectRefClass getObjectRefClass(){
		ObjectRefClass objectRefClass = new ObjectRefClass();
		objectRefClass.setChangeset(this.getId());
		return objectRefClass;
	}

	@Override
	public int compareTo(ChangeSet o) {
		// Nulls are treated as empty strings, so a changeset without a project name sorts before
		// "Alpha"; ties on project name fall back to the changeset name, also case-insensitive.
		int compareProjectName = String.CASE_INSENSITIVE_ORDER.compare(Strings.nullToEmpty(this.getProjectName()), Strings.nullToEmpty(o.getProjectName()));
		if(compareProjectName == 0){
			return String.CASE_INSENSITIVE_ORDER.compare(Strings.nullToEmpty(this.getName()), Strings.nullToEmpty(o.getName()));
		}
		return compareProjectName;
	}

	protected static final RemoteMessageFormatter getRemoteMessageFormatter(){
		// Looked up by bean name on first call and reused afterwards.
		if(remoteMessageFormatter == null){
            remoteMessageFormatter = ApplicationContextProvider.getApplicationContext().getBean("remoteMessageFormatter", RemoteMessageFormatter.class);
		}
		return remoteMessageFormatter;
	}

	protected static final ApiClient getApiClient(){
		if(apiClient == null){
			// Same lazy lookup as the formatter, used by every server call in this class.
			apiClient = ApplicationContextProvider.getApplicationContext().getBean("apiClient", ApiClient.class);
		}
		return apiClient;
	}
}
