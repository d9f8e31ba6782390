/*
 * Represents a corporate brand on the repository server, turning rename, lock, save, release,
 * acceptance, publication, rejection and duplication into API client calls whose replies update
 * local state. The revision field is a cache: getRevision fills it on first use, and release,
 * submitForAcceptance, lockAndGetContent and save overwrite it with the server's reply. Editing
 * runs lock then save, since lockAndGetContent returns the revision id and generation id that save
 * sends back. Revisions built here keep a link to this brand.
 */
package com.meltevia.itpmdkrepo.core.model;

import com.meltevia.itpmdkrepo.core.common.ResultWithGenerationId;
import com.meltevia.itpmdkrepo.core.remote.model.CorporatebrandRevisions;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectRefClass;
import com.meltevia.itpmdkrepo.core.remote.model.ResultWithWarning;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents corporatebrand stored in repository
 */
public class Corporatebrand extends RepositoryObject {
	/**
	 * If null, no interaction has occured with remote server to determine
	 * the current revision.
	 */
	private CorporatebrandRevision revision;

	public Corporatebrand(String name) {
		super("", name);
	}

	/**
	 * Takes id, name and path from the server model; the revision stays null until getRevision
	 * fetches it.
	 */
	public Corporatebrand(com.meltevia.itpmdkrepo.core.remote.model.Corporatebrand input) {
		super(input.getId(), input.getName(), input.getPath());
	}

	public com.meltevia.itpmdkrepo.core.remote.model.Corporatebrand getRemoteObject() {
		com.meltevia.itpmdkrepo.core.remote.model.Corporatebrand remoteObject =
				new com.meltevia.itpmdkrepo.core.remote.model.Corporatebrand();

		setRemoteObjectParams(remoteObject);
		return remoteObject;
	}

	@Override
	public String getRemoteType() {
		return "corporatebrand";
	}

	@Override
	public ObjectRefClass getObjectRefClass() {
		ObjectRefClass objectRefClass = new ObjectRefClass();
		objectRefClass.setCorporatebrand(getId());

		return objectRefClass;
	}

	/**
	 * Stores the name from the server's reply rather than newName, so the local name matches what
	 * the server kept; the result is the reply's warning run through formatMessage.
	 */
	@Override
	public String rename(String newName) {
		com.meltevia.itpmdkrepo.core.remote.model.Corporatebrand corporatebrand =
				new com.meltevia.itpmdkrepo.core.remote.model.Corporatebrand();
		corporatebrand.setName(newName);
		ResultWithWarning result =
				getApiClient().setCorporatebrandName(getId(), corporatebrand);
		setName(result.getCorporatebrand().getName());
		return formatMessage(result.getWarning());
	}

	/**
	 * The revision the server returns becomes the cached current one, and the lock holder is reset
	 * to empty.
	 */
	@Override
	public void release(String unlockDescription) {
		com.meltevia.itpmdkrepo.core.remote.model.CorporatebrandRevision remoteRevision =
				new com.meltevia.itpmdkrepo.core.remote.model.CorporatebrandRevision();
		remoteRevision.setDescription(unlockDescription);

		revision = new CorporatebrandRevision(
				getApiClient().releaseCorporatebrand(getId(), remoteRevision), this);

		setLockedBy("");
	}

	/**
	 * Two round trips: submission returns the new revision, then a second call stores its
	 * description; the reply to that second call is cached, description included.
	 */
	@Override
	public void submitForAcceptance(String description) {
		com.meltevia.itpmdkrepo.core.remote.model.CorporatebrandRevision remoteRevision =
				getApiClient().submitObjectForAceptance(
						com.meltevia.itpmdkrepo.core.remote.model.CorporatebrandRevision.class,
						getRemoteType(), getId());
		remoteRevision.setDescription(description);

		remoteRevision =
				getApiClient().setCorporateBrandRevisionDescription(remoteRevision.getId(), remoteRevision);

		revision = new CorporatebrandRevision(remoteRevision, this);

		setLockedBy("");
	}

	/**
	 * Returns a new brand built from the reply; the status goes onto this object's revision only
	 * after the call returns, so a failing call leaves it unchanged.
	 */
	@Override
	public AbstractNode submitForPublication() {
		Corporatebrand brand = new Corporatebrand(
				getApiClient().submitObjectForPublication(
						com.meltevia.itpmdkrepo.core.remote.model.Corporatebrand.class,
						getRemoteType(), getId())
			);
		getRevision().setStatus("accepted");
		return brand;
	}

	/**
	 * Same order as submitForPublication, ending in status published.
	 */
	@Override
	public AbstractNode publish() {
		Corporatebrand brand = new Corporatebrand(
				getApiClient().publishObject(
						com.meltevia.itpmdkrepo.core.remote.model.Corporatebrand.class,
						getRemoteType(), getId())
			);
		getRevision().setStatus("published");
		return brand;
	}

	@Override
	public AbstractNode reject(String description) {
		// Reject latest revision
		return getRevision().reject(description);
	}

	/**
	 * First use fetches the in-development revision and caches it; later calls return the cache
	 * until another method replaces it.
	 */
	@Override
	public CorporatebrandRevision getRevision() {
		if (revision == null) {
			revision = new CorporatebrandRevision(
					getApiClient().viewCorporatebrand(
							getId(), "in development", true), this);
		}
		return revision;
	}

	public void setRevision(CorporatebrandRevision revision) {
		this.revision = revision;
	}

	/**
	 * Always asks the server, not the cache; a null reply or null list gives an empty list.
	 */
	@Override
	public List<Revision> getRevisions() {
		CorporatebrandRevisions remoteRevisions = getApiClient().getCorporatebrandRevisions(getId());
		List<Revision> revisions = new ArrayList<Revision>();

		if (remoteRevisions != null && remoteRevisions.getCorporatebrandRevision() != null) {
			for (com.meltevia.itpmdkrepo.core.remote.model.CorporatebrandRevision
					remoteRevision : remoteRevisions.getCorporatebrandRevision()) {
				revisions.add(new CorporatebrandRevision(remoteRevision, this));
			}
        }

		return revisions;
	}

	/**
	 * Locks first, then reads content by the locked revision's id; the lock holder becomes that
	 * revision's author and pending actions are cleared. The returned generation id is what save
	 * must send.
	 */
	public ObjectContent lockAndGetContent() {
		com.meltevia.itpmdkrepo.core.remote.model.CorporatebrandRevision remoteRevision
				= getApiClient().lockCorporatebrand(getId());
		ResultWithGenerationId<com.meltevia.itpmdkrepo.core.remote.model.ObjectContent>
			resultWithGenerationId =
				getApiClient().getCorporatebrandContent(remoteRevision.getId());

		revision = new CorporatebrandRevision(remoteRevision, this);
		setLockedBy(remoteRevision.getAuthor());
		clearActions();
		return new ObjectContent(remoteRevision.getId(),
				resultWithGenerationId.getGenerationId(),
				resultWithGenerationId.getResult().getContent(),
				resultWithGenerationId.getResult().getIsValid());
	}

	/**
	 * Views the current revision without locking and changes no local state.
	 */
	public ObjectContent getContent() {
		com.meltevia.itpmdkrepo.core.remote.model.CorporatebrandRevision remoteRevision
				= getApiClient().viewCorporatebrand(
						getId(), null, false);
		ResultWithGenerationId<com.meltevia.itpmdkrepo.core.remote.model.ObjectContent>
					resultWithGenerationId =
						getApiClient().getCorporatebrandContent(remoteRevision.getId());
		return new ObjectContent(remoteRevision.getId(),
				resultWithGenerationId.getGenerationId(),
				resultWithGenerationId.getResult().getContent(),
				resultWithGenerationId.getResult().getIsValid());
	}

	/**
	 * Sends the bytes with the generation id from the last lock or save, then re-reads the
	 * revision so the valid flag follows the server. The result carries the reply's generation id,
	 * which the next save needs.
	 */
	public ObjectContent save(ObjectContent content, String revisionId) {
		com.meltevia.itpmdkrepo.core.remote.model.ObjectContent remoteContent =
				new com.meltevia.itpmdkrepo.core.remote.model.ObjectContent();
		remoteContent.setContent(content.getBytes());
		remoteContent.setGenerationId(content.getGenerationId());
		ResultWithGenerationId<com.meltevia.itpmdkrepo.core.remote.model.ObjectContent>
			resultWithGenerationId =
				getApiClient().saveCorporatebrandContent(
						revisionId, remoteContent, remoteContent.getGenerationId());
		revision = new CorporatebrandRevision(
				getApiClient().getCorporatebrandRevision(revisionId), this);
		setValid(revision.isValid());
		return new ObjectContent(revisionId, resultWithGenerationId.getGenerationId(),
				resultWithGenerationId.getResult().getContent(),
				resultWithGenerationId.getResult().getIsValid());
	}

	/**
	 * Builds a fresh revision each call and leaves the cached one alone.
	 */
	@Override
	public CorporatebrandRevision getRevisionById(String revisionId) {
		return	new CorporatebrandRevision(
					getApiClient().getCorporatebrandRevision(revisionId), this);
	}

	/**
	 * The copy is created on the server and added under this brand's parent.
	 */
	@Override
	public void duplicate() {
		Corporatebrand duplicate = new Corporatebrand(
					getApiClient().duplicateCorporatebrand(getId()));
		getParent().addChild(duplicate);
	}
}
