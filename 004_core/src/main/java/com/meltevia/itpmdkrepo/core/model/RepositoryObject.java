package com.meltevia.itpmdkrepo.core.model;

import com.meltevia.itpmdkrepo.core.model.ordering.NodesTypesOrder;

import java.util.Arrays;
import java.util.Collection;

/**
 * This class is base implementation of all nodes that are objects in the
 * system.
 *
 */
public abstract class RepositoryObject extends AbstractNode {

	protected String projectId;
	protected String projectName;
	protected String lockedBy;
	protected String changeSetName;
	protected String changeSetId;

	public RepositoryObject() {
		super();
	}

	public RepositoryObject(String id, String name) {
		super(id, name);
	}

	public RepositoryObject(String id, String name, String path) {
		super(id, name, path);
	}

	/**
	 * Null Boolean flags from the remote object read as false, so unboxing never fails. The change
	 * set id stays null when the remote object has no change set.
	 */
	public RepositoryObject(com.meltevia.itpmdkrepo.core.remote.model.Object remoteObject) {
		super(remoteObject.getId(), remoteObject.getName(), remoteObject
				.getPath());
		this.projectId = remoteObject.getProject();
		this.projectName = remoteObject.getProjectName();
		this.setDescription(remoteObject.getDescription());
		this.lockedBy = remoteObject.getLockedBy();
		// These three flags use the same null-to-false rule as the constructor.
		this.setDeleted(remoteObject.getIsDeleted() != null ? remoteObject
				.getIsDeleted() : false);
		this.setValid(remoteObject.getIsValid() != null ? remoteObject
				.getIsValid() : false);
		this.setOutdated(remoteObject.getIsOutdated() != null ? remoteObject
				.getIsOutdated() : false);
		this.setDisplayFlags(remoteObject.getDisplayFlags());

		changeSetName = remoteObject.getChangesetName();
		if (remoteObject.getChangeset() != null){
			changeSetId = remoteObject.getChangeset().getChangeset();
		}
	}

	/**
	 * Sets fields of remote object class needed for save/update/etc. requests.
	 *
	 * @param remoteObject
	 * @return passed in to simplify code
	 */
	protected com.meltevia.itpmdkrepo.core.remote.model.Object setRemoteObjectParams(com.meltevia.itpmdkrepo.core.remote.model.Object remoteObject) {
		remoteObject.setId(getId());
		remoteObject.setName(getName());
		remoteObject.setPath(getPath());
		remoteObject.setProject(projectId);
		remoteObject.setDescription(getDescription());
		remoteObject.setIsDeleted(isDeleted());
		remoteObject.setLockedBy(getLockedBy());

		return remoteObject;
	}

	/**
	 * True when any revision in the object's history is published.
	 */
	public boolean hasPublishedRevision() {
		for (Revision revision : getRevisions()) {
			if (revision.isPublished()) {
				return true;
			}
		}
		return false;
	}

	@Override
	protected NodesTypesOrder getOrderingGroup() {
		return NodesTypesOrder.REPOSITORYOBJECT;
	}

	@Override
	protected Collection<? extends String> doGetColumns() {
		return Arrays.asList("description", "lockedBy");
	}

	@Override
	public boolean isExpandable() {
		return false;
	}

	/**
	 * Type of object depends on if it has been checked-out or not
	 *
	 * @return "item" if it has been checked-out, otherwise "inaccessibleItem"
	 */
	@Override
	public String getType() {
		// The type follows change set membership, so it changes after addToChangeSet without any
		// other state change.
		if (isInWorkingChangeSet())
			return "item";
		else
			return "inaccessibleItem";
	}

	/**
	 * provides the username of who has locked the object
	 *
	 * @return the username
	 */
	@Override
	public String getLockedBy() {
		return lockedBy;
	}

	public final void setLockedBy(String lockedBy) {
		this.lockedBy = lockedBy;
	}

	public String getProjectId() {
		return projectId;
	}

	public final void setProjectId(String projectId) {
		this.projectId = projectId;
	}

	public String getProjectName() {
		return projectName;
	}

	public String getChangeSetId() {
		return changeSetId;
	}

	public void setChangeSetId(String changeSetId) {
		this.changeSetId = changeSetId;
	}

	@Override
	public String getChangeSetName() {
		return changeSetName;
	}

	public void setChangeSetName(String changeSetName) {
		this.changeSetName = changeSetName;
	}

	@Override
	public boolean getHasFullPublicationWorkflow() {
		return true;
	}

	@Override
	public void addToChangeSet(String changeSetId) {
		// The server call comes first. If it throws, no local field has changed yet. The change
		// set name and id come from the server reply, not from the argument.
		ChangeSet chset = new ChangeSet(getApiClient().addObjectToChangeSet(
				changeSetId, getObjectRefClass()));
		makeSelfAndAncestorsAccessible();
		changeSetName = chset.getName();
		this.changeSetId = chset.getId();
		// Actions are cleared only after the change set fields are updated.
		clearActions();
	}
}
