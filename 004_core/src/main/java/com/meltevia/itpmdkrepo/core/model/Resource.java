/*
 * Models a repository resource. It wraps the remote resource object and sends each lifecycle
 * action (create, rename, lock, save content, release, submit, publish, reject, duplicate) through
 * the API client, then copies the server's reply back into local fields. The shared state is the
 * cached `revision` field: getRevision loads it lazily, while getContent, lockAndGetContent,
 * release, submitForAcceptance and updateRevision replace it with what the server returns. The
 * file extension and the permitted extensions are read from that cached revision, so the first use
 * of either may contact the server. Content reads and saves carry a generation id from the server,
 * which saveRevisionContent takes back as a parameter.
 */
package com.meltevia.itpmdkrepo.core.model;

import com.meltevia.itpmdkrepo.core.common.ResultWithGenerationId;
import com.meltevia.itpmdkrepo.core.model.ordering.NodesTypesOrder;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectRefClass;
import com.meltevia.itpmdkrepo.core.remote.model.ResourceContent;
import com.meltevia.itpmdkrepo.core.remote.model.ResourceRevisions;
import com.meltevia.itpmdkrepo.core.remote.model.ResultWithWarning;
import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * This class provides model for a resource in the repository
 * 
 */
public class Resource extends RepositoryObject implements
		DownloadableRepositoryObject {
	/**
	 * Compared with ResourceTypes constant names by isLogo and isOverlay, and resolved with
	 * valueOf in getPermittedExtensions, so it must match a constant name exactly, e.g. "Logo".
	 */
	private String resourceType;
	/**
	 * Only read back by getContentAsBytes; content loaded from the server is returned in
	 * ObjectContentWithExtension and is not stored here.
	 */
	private byte[] content;
	/**
	 * Fallback extension sent with saved content when the current revision has no file extension.
	 */
	private String uploadedFileExtension;
	/**
	 * Cached current revision; null until getRevision, getContent, lockAndGetContent, release or
	 * submitForAcceptance fills it.
	 */
	private ResourceRevision revision;

	/**
	 * Builds a local resource with an empty id; project, lock and change-set fields stay null
	 * until set.
	 */
	public Resource(String resName, String resType, byte[] resContent) {
		super("", resName);
		this.resourceType = resType;
		this.content = resContent;
	}

	/**
	 * The revision is not loaded here; getRevision fetches it on first use.
	 */
	public Resource(com.meltevia.itpmdkrepo.core.remote.model.Resource input) {
		super(input);
		this.resourceType = input.getResourceType();
	}

	/**
	 * Fresh remote resource carrying the common save/update fields plus the resource type.
	 */
	public com.meltevia.itpmdkrepo.core.remote.model.Resource getRemoteObject() {
		com.meltevia.itpmdkrepo.core.remote.model.Resource res = new com.meltevia.itpmdkrepo.core.remote.model.Resource();
		setRemoteObjectParams(res);
		res.setResourceType(getResourceType());
		return res;
	}

	/**
	 * One server round trip; the result has no parent and no cached revision.
	 */
	public static Resource getById(String id) {
		return new Resource(getApiClient().getResourceById(id));
	}

	@Override
	public ObjectRefClass getObjectRefClass() {
		// Identifies this node to change-set calls as a resource, by its id.
		ObjectRefClass objectRef = new ObjectRefClass();
		objectRef.setResource(getId());
		return objectRef;
	}

	/**
	 * Creates a new resource in this object's project (projectId) and attaches the server's copy
	 * as a child of this node; returns the server warning formatted for display.
	 */
	@Override
	public String createResource(String resourceName, String resourceType) {
		com.meltevia.itpmdkrepo.core.remote.model.Resource res = new com.meltevia.itpmdkrepo.core.remote.model.Resource();
		res.setName(resourceName);
		res.setResourceType(resourceType);
		ResultWithWarning result = getApiClient().createResourceInProject(
				projectId, res);
		final Resource remoteRes = new Resource(result.getResource());
		addChild(remoteRes);
		return formatMessage(result.getWarning());
	}

	/**
	 * Only the new name is sent; the local name is then taken from the server reply, which may
	 * differ from the requested one.
	 */
	@Override
	public String rename(String name) {
		com.meltevia.itpmdkrepo.core.remote.model.Resource res = new com.meltevia.itpmdkrepo.core.remote.model.Resource();
		res.setName(name);
		ResultWithWarning result = getApiClient().setResourceName(getId(), res);
		setName(result.getResource().getName());
		return formatMessage(result.getWarning());
	}

	/**
	 * The commit message becomes the revision description; the returned revision is cached and
	 * lockedBy is set to an empty string, not null.
	 */
	@Override
	public void release(String commitMessage) {
		com.meltevia.itpmdkrepo.core.remote.model.ResourceRevision rev = new com.meltevia.itpmdkrepo.core.remote.model.ResourceRevision();
		rev.setDescription(commitMessage);
		revision = new ResourceRevision(getApiClient().releaseResource(getId(), rev), this);
		setLockedBy("");
	}

		/**
		 * Submits first, then stores the commit message as the description of the returned
		 * revision; the second reply becomes the cached revision and the lock field is cleared.
		 */
		@Override
	public void submitForAcceptance(String commitMessage) {
		com.meltevia.itpmdkrepo.core.remote.model.ResourceRevision rev = getApiClient()
		.submitObjectForAceptance(
			com.meltevia.itpmdkrepo.core.remote.model.ResourceRevision.class,
			getRemoteType(),
			getId());
		rev.setDescription(commitMessage);
		// Uses the id of the revision just submitted.
		rev = getApiClient().setResourceRevisionDescription(rev.getId(), rev);
		revision = new ResourceRevision(rev, this);
		setLockedBy("");
	}

	/**
	 * Returns a new node built from the server reply, while the revision cached on this node is
	 * marked accepted locally through setStatus, which drops every other status flag.
	 */
	@Override
	public AbstractNode submitForPublication() {
		Resource retSource = new Resource(getApiClient().submitObjectForPublication(
				com.meltevia.itpmdkrepo.core.remote.model.Resource.class,
				getRemoteType(),
				getId()));
		getRevision().setStatus(Revision.STATUS_ACCEPTED);
		return retSource;
	}
	
	/**
	 * Same pattern as submitForPublication, marking the cached revision published; if nothing was
	 * cached, getRevision fetches the in-development revision first.
	 */
	@Override
	public AbstractNode publish() {
		Resource retSource = new Resource(getApiClient().publishObject(
				com.meltevia.itpmdkrepo.core.remote.model.Resource.class,
				getRemoteType(),
				getId()));
		getRevision().setStatus(Revision.STATUS_PUBLISHED);
		return retSource;
	}
	
	/**
	 * Delegates to the revision that getRevision returns, passing the argument as the rejection
	 * reason; that revision is what comes back.
	 */
	@Override
	public AbstractNode reject(String proposedStatus) {
		return getRevision().reject(proposedStatus);
	}
	
	@Override
	protected Collection<? extends String> doGetColumns() {
		return Arrays.asList("description", "lockedBy");
	}

	@Override
	protected NodesTypesOrder getOrderingGroup() {
		return NodesTypesOrder.REPOSITORYOBJECT;
	}

	@Override
	public String getRemoteType() {
		return "resource";
	}

	public String getResourceType() {
		return resourceType;
	}

	public void setResourceType(String resourceType) {
		this.resourceType = resourceType;
	}

	@Override
	public boolean isExpandable() {
		// Resource cannot have childs
		return false;
	}

	public byte[] getContentAsBytes() {
		return content;
	}

	public void setContent(byte[] content) {
		this.content = content;
	}

	/**
	 * Once cached, later calls reuse the revision without contacting the server until another
	 * method replaces it.
	 */
	@Override
	public ResourceRevision getRevision() {
		if (revision == null) {
			updateRevision();
		}
		return (revision);
	}
	
	/**
	 * Refetches the revision with the in-development status on every call and copies its validity
	 * onto this node, so the node's valid flag follows the latest server reply.
	 */
	public void updateRevision() {
		revision = new ResourceRevision(getApiClient().viewResource(getId(), Revision.STATUS_IN_DEVELOPMENT, true), this);
		if (revision != null) {
			setValid(revision.isValid());
		}
	}
	
	/**
	 * The current revision is looked up even when revId is given, because the file extension in
	 * the result comes from it; a null revId means the current revision's own content is read.
	 */
	@Override
	public ObjectContentWithExtension getRevisionContent(String revId) {
		com.meltevia.itpmdkrepo.core.remote.model.ResourceRevision myRevision = getApiClient().viewResource(getId(), null, false);
		if (revId == null)
			revId = myRevision.getId();
		ResultWithGenerationId<ResourceContent> result = getApiClient().getResourceContent(revId);
		return new ObjectContentWithExtension(
				revId, result.getGenerationId(), myRevision.getFileExtension(), result.getResult().getContent(), result.getResult().getIsValid());
	}

	/**
	 * Refreshes the cached revision from this lookup; getRevisionContent then makes its own
	 * viewResource call as well.
	 */
	@Override
	public ObjectContentWithExtension getContent() {
		com.meltevia.itpmdkrepo.core.remote.model.ResourceRevision myRevision = getApiClient().viewResource(getId(), null, false);
		revision = new ResourceRevision(myRevision, this);
		return getRevisionContent(myRevision.getId());
	}

	/**
	 * The lock call returns the revision to edit; its content is read, the revision cached,
	 * lockedBy set to that revision's author, and the node's actions cleared after the lock
	 * change.
	 */
	@Override
	public ObjectContentWithExtension lockAndGetContent() {
		com.meltevia.itpmdkrepo.core.remote.model.ResourceRevision myRevision = getApiClient().lockResource(getId());
		ResultWithGenerationId<ResourceContent> result = getApiClient().getResourceContent(myRevision.getId());
		revision = new ResourceRevision(myRevision, this);
		setLockedBy(myRevision.getAuthor());
		clearActions();
		return new ObjectContentWithExtension(
				revision.getId(), result.getGenerationId(), revision.getFileExtension(), result.getResult().getContent(), result.getResult().getIsValid());
	}

	/**
	 * The extension sent is the current revision's extension, or uploadedFileExtension when that
	 * is null or empty; e.g. no stored extension and an uploaded "png" sends "png". updateRevision
	 * then refreshes the cache, so the returned extension comes from the refetched revision.
	 */
	@Override
	public ObjectContentWithExtension saveRevisionContent(String revId, String generationId, byte[] content) {
		ResourceContent remoteResContent = new ResourceContent();
		remoteResContent.setContent(content);
		remoteResContent.setGenerationId(generationId);
		
		ResultWithGenerationId<ResourceContent> result = getApiClient().saveResourceContent(
				revId, 
				remoteResContent, 
				remoteResContent.getGenerationId(),
				(!Strings.isNullOrEmpty(getFileExtension())) ? getFileExtension() : uploadedFileExtension);
		
		// Update revision
		updateRevision();
		
		return new ObjectContentWithExtension(
				revId, result.getGenerationId(), getFileExtension(), result.getResult().getContent(), result.getResult().getIsValid());
	}

	public void setRevision(ResourceRevision revision) {
		this.revision = revision;
	}
	
	/**
	 * Fetched fresh on every call and never cached; a null reply or null list yields an empty
	 * list, so hasPublishedRevision then returns false.
	 */
	@Override
	public List<Revision> getRevisions() {
		// Revisions
		ResourceRevisions remoteResRevisions =  getApiClient().getResourceRevisions(getId());
		List<Revision> revisions = new ArrayList<>();
		if (remoteResRevisions != null && remoteResRevisions.getResourceRevision() != null) {
			for (com.meltevia.itpmdkrepo.core.remote.model.ResourceRevision remPartrev : remoteResRevisions.getResourceRevision()) {
				revisions.add(new ResourceRevision(remPartrev, this));
			}
		}
		return revisions;
	}
	
	/**
	 * getRevision is called for its side effect of filling the cache before the field is read.
	 */
	public String getFileExtension() {
		getRevision();
		return this.revision.getFileExtension();
	}
	
	public void setUploadedFileExtension(String uploadedFileExtension) {
		this.uploadedFileExtension = uploadedFileExtension;
	}
	
	/**
	 * Only the Logo type counts as an image.
	 */
	public boolean isImage() {
		return isLogo();
	}
	
	/**
	 * Exact, case-sensitive match against the constant name, so "logo" does not match.
	 */
	public boolean isLogo() {
		return (getResourceType().equals(ResourceTypes.Logo.name()));
	}
	
	public boolean isOverlay() {
		return (getResourceType().equals(ResourceTypes.Overlays.name()));
	}

	/**
	 * An extension already stored on the revision becomes the only allowed one; otherwise the list
	 * comes from the ResourceTypes constant named by resourceType, e.g. "Css" gives {"css"}, and
	 * valueOf throws IllegalArgumentException for any other name.
	 */
	@Override
	public String[] getPermittedExtensions() {
		if (!Strings.isNullOrEmpty(getFileExtension())) {
			return new String[] {getFileExtension()};
		}
		return ResourceTypes.valueOf(getResourceType()).getPermittedExtensions();
	}

	/**
	 * Creates a new revision object on each call, linked to this resource; the cached revision is
	 * left unchanged.
	 */
	@Override
	public ResourceRevision getRevisionById(String revisionId) {
		return new ResourceRevision(getApiClient().getResourceRevision(revisionId), this);
	}
	/**
	 * The copy is added under this node's parent as a sibling, not as a child of this node.
	 */
	@Override
	public void duplicate() {
		Resource newResource = new Resource(getApiClient().duplicateResource(getId()));
		getParent().addChild(newResource);
	}
}
