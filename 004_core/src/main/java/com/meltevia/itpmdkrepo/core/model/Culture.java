/*
 * Mirrors a culture held on the repository server: each local action calls the API client and then
 * updates the cached revision, name, lock holder or valid flag from the reply. getRevision loads
 * the in-development revision lazily, and release, submitForAcceptance, lockAndGetContent and save
 * replace it with what the server returns. Content is edited by locking to get a revision id and
 * generation id, then saving with both.
 */
package com.meltevia.itpmdkrepo.core.model;

import com.meltevia.itpmdkrepo.core.common.ResultWithGenerationId;
import com.meltevia.itpmdkrepo.core.remote.model.CultureRevisions;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectRefClass;
import com.meltevia.itpmdkrepo.core.remote.model.ResultWithWarning;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents culture stored in repository
 */
public class Culture extends RepositoryObject {

	/**
	 * If null, no interaction has occured with remote server to determine
	 * the current revision.
	 */
	private CultureRevision revision;

	/**
	 * A name-only culture; the base class receives an empty id.
	 */
	public Culture(String name) {
		super("", name);
	}

	/**
	 * The whole server model goes to the base class; the revision cache starts null.
	 */
	public Culture(com.meltevia.itpmdkrepo.core.remote.model.Culture input) {
		super(input);
	}

	public com.meltevia.itpmdkrepo.core.remote.model.Culture getRemoteObject() {
		com.meltevia.itpmdkrepo.core.remote.model.Culture remoteObject =
				new com.meltevia.itpmdkrepo.core.remote.model.Culture();

		setRemoteObjectParams(remoteObject);
		return remoteObject;
	}

	@Override
	public String getRemoteType() {
		return "culture";
	}

	@Override
	public ObjectRefClass getObjectRefClass() {
		ObjectRefClass objectRefClass = new ObjectRefClass();
		objectRefClass.setCulture(getId());

		return objectRefClass;
	}

	/**
	 * The local name is taken from the server's reply, not from newName, so it follows any change
	 * the server made; the formatted warning is returned.
	 */
	@Override
	public String rename(String newName) {
		com.meltevia.itpmdkrepo.core.remote.model.Culture culture =
				new com.meltevia.itpmdkrepo.core.remote.model.Culture();
		culture.setName(newName);

		ResultWithWarning result =
				getApiClient().setCultureName(getId(), culture);
		setName(result.getCulture().getName());
		return formatMessage(result.getWarning());
	}

	/**
	 * The server's released revision replaces the cache and the lock holder becomes empty.
	 */
	@Override
	public void release(String unlockDescription) {
		com.meltevia.itpmdkrepo.core.remote.model.CultureRevision remoteRevision =
				new com.meltevia.itpmdkrepo.core.remote.model.CultureRevision();
		remoteRevision.setDescription(unlockDescription);

		revision = new CultureRevision(
				getApiClient().releaseCulture(getId(), remoteRevision), this);
			setLockedBy("");
	}

	/**
	 * Submits first, then sets the description in a separate call on the new revision id; caching
	 * that second reply keeps the description in the local revision.
	 */
	@Override
	public void submitForAcceptance(String description) {
		com.meltevia.itpmdkrepo.core.remote.model.CultureRevision remoteRevision =
				getApiClient().submitObjectForAceptance(
						com.meltevia.itpmdkrepo.core.remote.model.CultureRevision.class,
						getRemoteType(), getId());
		remoteRevision.setDescription(description);

		remoteRevision =
				getApiClient().setCultureRevisionDescription(remoteRevision.getId(), remoteRevision);

		revision = new CultureRevision(remoteRevision, this);
		setLockedBy("");
	}

	/**
	 * Gives back a new culture from the reply and marks this object's revision accepted only once
	 * the server call has returned.
	 */
	@Override
	public AbstractNode submitForPublication() {
		Culture culture = new Culture(
				getApiClient().submitObjectForPublication(
						com.meltevia.itpmdkrepo.core.remote.model.Culture.class,
						getRemoteType(), getId())
			);
		getRevision().setStatus("accepted");
		return culture;
	}

	/**
	 * As submitForPublication, with status published.
	 */
	@Override
	public AbstractNode publish() {
		Culture culture = new Culture(
				getApiClient().publishObject(
						com.meltevia.itpmdkrepo.core.remote.model.Culture.class,
						getRemoteType(), getId())
			);
		getRevision().setStatus("published");
		return culture;
	}

	@Override
	public AbstractNode reject(String description) {
		// Reject latest revision
		return getRevision().reject(description);
	}

	/**
	 * Only a null cache triggers the server request for the in-development revision.
	 */
	@Override
	public CultureRevision getRevision() {
		if (revision == null) {
			revision = new CultureRevision(getApiClient().viewCulture(
					getId(), "in development", true), this);
		}

		return revision;
	}

	public void setRevision(CultureRevision revision) {
		this.revision = revision;
	}

	/**
	 * Reads the full list from the server every time; a missing reply or list yields an empty
	 * list.
	 */
	@Override
	public List<Revision> getRevisions() {
		CultureRevisions remoteRevisions = getApiClient().getCultureRevisions(getId());
		List<Revision> revisions = new ArrayList<Revision>();

		if (remoteRevisions != null && remoteRevisions.getCultureRevision() != null) {
			for (com.meltevia.itpmdkrepo.core.remote.model.CultureRevision
					remoteRevision : remoteRevisions.getCultureRevision()) {
				revisions.add(new CultureRevision(remoteRevision, this));
			}
        }

		return revisions;
	}


	/**
	 * Order matters: the lock supplies the revision id used to read content. Afterwards the lock
	 * holder is the revision author and actions are cleared; the generation id returned is the one
	 * save expects.
	 */
	public ObjectContent lockAndGetContent() {
		com.meltevia.itpmdkrepo.core.remote.model.CultureRevision remoteRevision =
				getApiClient().lockCulture(getId());
		ResultWithGenerationId<com.meltevia.itpmdkrepo.core.remote.model.ObjectContent>
			resultWithGenerationId =
				getApiClient().getCultureContent(remoteRevision.getId());

		revision = new CultureRevision(remoteRevision, this);
		setLockedBy(remoteRevision.getAuthor());
		clearActions();
		return new ObjectContent(remoteRevision.getId(),
				resultWithGenerationId.getGenerationId(),
				resultWithGenerationId.getResult().getContent(),
				resultWithGenerationId.getResult().getIsValid());
	}

	/**
	 * Read-only view of the current content; no cached field is touched.
	 */
	public ObjectContent getContent() {
		com.meltevia.itpmdkrepo.core.remote.model.CultureRevision remoteRevision =
				getApiClient().viewCulture(getId(), null, false);
		ResultWithGenerationId<com.meltevia.itpmdkrepo.core.remote.model.ObjectContent>
			resultWithGenerationId =
				getApiClient().getCultureContent(remoteRevision.getId());

		return new ObjectContent(remoteRevision.getId(),
				resultWithGenerationId.getGenerationId(),
				resultWithGenerationId.getResult().getContent(),
				resultWithGenerationId.getResult().getIsValid());
	}

	/**
	 * Sends the caller's bytes and generation id, re-reads the revision to refresh the valid flag,
	 * and returns the reply's generation id for the next save.
	 */
	public ObjectContent save(ObjectContent content, String revisionId) {
		com.meltevia.itpmdkrepo.core.remote.model.ObjectContent remoteContent =
				new com.meltevia.itpmdkrepo.core.remote.model.ObjectContent();
		remoteContent.setContent(content.getBytes());
		remoteContent.setGenerationId(content.getGenerationId());
		ResultWithGenerationId<com.meltevia.itpmdkrepo.core.remote.model.ObjectContent>
			resultWithGenerationId =
				getApiClient().saveCultureContent(
						revisionId, remoteContent, remoteContent.getGenerationId());
		revision = new CultureRevision(
				getApiClient().getCultureRevision(revisionId), this);
		setValid(revision.isValid());
		return new ObjectContent(revisionId, resultWithGenerationId.getGenerationId(),
				resultWithGenerationId.getResult().getContent(),
				resultWithGenerationId.getResult().getIsValid());
	}

	/**
	 * Fetches by id each call without touching the cache.
	 */
	@Override
	public CultureRevision getRevisionById(String revisionId) {
		return	new CultureRevision(
					getApiClient().getCultureRevision(revisionId), this);
	}

	/**
	 * The server makes the copy, which is then added under this culture's parent.
	 */
	@Override
	public void duplicate() {
		Culture duplicate = new Culture(
					getApiClient().duplicateCulture(getId()));
		getParent().addChild(duplicate);
	}
}
