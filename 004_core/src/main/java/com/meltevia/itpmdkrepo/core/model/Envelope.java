/*
 * Wraps one remote envelope and turns local actions (rename, lock, save, release, submit, publish,
 * reject, duplicate, test preparation) into API client calls. The current revision is cached in
 * one field. It is loaded lazily by getRevision through updateRevision, which also copies the
 * revision's valid and outdated flags onto the envelope. Content editing runs in order:
 * lockAndGetContent returns the locked revision id and a generation id, and save needs both.
 * Release and submit replace the cached revision with the server's answer and clear the lock
 * owner.
 */
package com.meltevia.itpmdkrepo.core.model;

import com.meltevia.itpmdkrepo.core.common.ResultWithGenerationId;
import com.meltevia.itpmdkrepo.core.remote.model.EnvelopeContent;
import com.meltevia.itpmdkrepo.core.remote.model.EnvelopeRevisions;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectRefClass;
import com.meltevia.itpmdkrepo.core.remote.model.ResultWithWarning;
import com.meltevia.itpmdkrepo.core.remote.model.TestParametersV4;

import java.util.ArrayList;
import java.util.List;

public class Envelope extends RepositoryObject {
	/**
	 * Null until getRevision, lockAndGetContent, release, submitForAcceptance or save fills it;
	 * each of these replaces it with a freshly built wrapper.
	 */
	private EnvelopeRevision revision;

	public Envelope(final String name) {
		// Passes an empty id to the base class; only the name is known.
		super("", name);
	}

	public Envelope(final com.meltevia.itpmdkrepo.core.remote.model.Envelope input) {
		super(input);
	}

	public com.meltevia.itpmdkrepo.core.remote.model.Envelope getRemoteObject() {
		// A new remote object is built and filled from this object's fields on every call, so
		// changing the result does not touch this envelope.
		com.meltevia.itpmdkrepo.core.remote.model.Envelope remoteObject = new com.meltevia.itpmdkrepo.core.remote.model.Envelope();
		setRemoteObjectParams(remoteObject);
		return remoteObject;
	}

	@Override
	public String getRemoteType() {
		return "envelope";
	}

	@Override
	public ObjectRefClass getObjectRefClass() {
		ObjectRefClass objectRefClass = new ObjectRefClass();
		// Only the envelope slot of the reference is set.
		objectRefClass.setEnvelope(getId());
		return objectRefClass;
	}

	@Override
	public String rename(final String newName) {
		com.meltevia.itpmdkrepo.core.remote.model.Envelope envelope = new com.meltevia.itpmdkrepo.core.remote.model.Envelope();
		envelope.setName(newName);
		ResultWithWarning result = getApiClient().setEnvelopeName(getId(), envelope);
		// The name comes from the server's reply, not from newName, so whatever name the server
		// stored is what the local object shows.
		setName(result.getEnvelope().getName());
		return formatMessage(result.getWarning());
	}

	@Override
	public void release(final String unlockDescription) {
		com.meltevia.itpmdkrepo.core.remote.model.EnvelopeRevision remoteRevision = new com.meltevia.itpmdkrepo.core.remote.model.EnvelopeRevision();
		remoteRevision.setDescription(unlockDescription);

		// The revision returned by the release call becomes the cached one, and the lock owner is
		// reset to the empty string.
		revision = new EnvelopeRevision(getApiClient().releaseEnvelope(getId(), remoteRevision), this);
		setLockedBy("");
	}

	@Override
	public void submitForAcceptance(final String description) {
		// The submit call takes no description, so a second call sets the description on the
		// revision that submit returned. The cached revision is built from that second reply.
		com.meltevia.itpmdkrepo.core.remote.model.EnvelopeRevision remoteRevision =
				getApiClient().submitObjectForAceptance(com.meltevia.itpmdkrepo.core.remote.model.EnvelopeRevision.class, getRemoteType(), getId());

		remoteRevision.setDescription(description);
		remoteRevision = getApiClient().setEnvelopeRevisionDescription(remoteRevision.getId(), remoteRevision);

		revision = new EnvelopeRevision(remoteRevision, this);
		setLockedBy("");
	}

	@Override
	public AbstractNode submitForPublication() {
		// Returns a new Envelope built from the server's reply. This instance only has the status
		// of its cached revision set to "accepted" locally, with no refetch; getRevision may first
		// load the revision if none is cached.
		Envelope envelope =
				new Envelope(getApiClient().submitObjectForPublication(com.meltevia.itpmdkrepo.core.remote.model.Envelope.class, getRemoteType(), getId()));

		getRevision().setStatus("accepted");
		return envelope;
	}

	@Override
	public AbstractNode publish() {
		// Same pattern as submitForPublication, but the local status becomes "published".
		Envelope envelope = new Envelope(getApiClient().publishObject(com.meltevia.itpmdkrepo.core.remote.model.Envelope.class, getRemoteType(), getId()));
		getRevision().setStatus("published");
		return envelope;
	}

	@Override
	public AbstractNode reject(final String description) {
		// Delegates to the cached revision, loading it first if needed.
		return getRevision().reject(description);
	}

	@Override
	public EnvelopeRevision getRevision() {
		if (revision == null) {
			updateRevision();
		}
		return revision;
	}

	public void updateRevision() {
		// Asks for the "in development" view with the flag true, then mirrors the revision's valid
		// and outdated flags on this envelope so both stay consistent.
		revision = new EnvelopeRevision(getApiClient().viewEnvelope(getId(), "in development", true), this);
		setValid(revision.isValid());
		setOutdated(revision.isOutdated());
	}

	@Override
	public String getOutdatedReasonLocalized() {
		return getLocalizedMessage("objectBrowser_bomConfigOutdated");
	}

	public void setRevision(final EnvelopeRevision revision) {
		this.revision = revision;
	}

	@Override
	public List<Revision> getRevisions() {
		EnvelopeRevisions remoteRevisions = getApiClient().getEnvelopeRevisions(getId());
		List<Revision> revisions = new ArrayList<Revision>();
		// A null reply or a null list yields an empty list rather than null.
		if (remoteRevisions != null && remoteRevisions.getEnvelopeRevision() != null) {
			for (com.meltevia.itpmdkrepo.core.remote.model.EnvelopeRevision remoteRevision : remoteRevisions.getEnvelopeRevision()) {
				revisions.add(new EnvelopeRevision(remoteRevision, this));
			}
		}
		return revisions;
	}

	public ObjectContent getRevisionContent(final String revisionId) {
		String id = revisionId;
		// With no revision id, the id of the revision that viewEnvelope returns for a null status
		// and false is used. This call differs from the one in updateRevision.
		if (revisionId == null) {
			com.meltevia.itpmdkrepo.core.remote.model.EnvelopeRevision rev = getApiClient().viewEnvelope(getId(), null, false);
			id = rev.getId();
		}

		ResultWithGenerationId<EnvelopeContent> resultWithGenerationId = getApiClient().getEnvelopeContent(id);

		return new ObjectContent(id, resultWithGenerationId.getGenerationId(), resultWithGenerationId.getResult().getContent(),
				resultWithGenerationId.getResult().getIsValid());
	}

	public ObjectContent lockAndGetContent() {
		// Locks first so that the content is read from the locked revision's id. Then the cached
		// revision is replaced, the lock owner is set to the revision author, and the cached
		// actions are cleared.
		com.meltevia.itpmdkrepo.core.remote.model.EnvelopeRevision rev = getApiClient().lockEnvelope(getId());
		ResultWithGenerationId<EnvelopeContent> resultWithGenerationId = getApiClient().getEnvelopeContent(rev.getId());
		revision = new EnvelopeRevision(rev, this);
		setLockedBy(rev.getAuthor());
		clearActions();
		return new ObjectContent(rev.getId(), resultWithGenerationId.getGenerationId(), resultWithGenerationId.getResult().getContent(),
				resultWithGenerationId.getResult().getIsValid());
	}

	public ObjectContent save(final ObjectContent content, final String envelopeRevisionId) {
		com.meltevia.itpmdkrepo.core.remote.model.ObjectContent remoteContent = new com.meltevia.itpmdkrepo.core.remote.model.ObjectContent();
		// The generation id read earlier is sent both in the body and as a separate argument. For
		// example, content loaded with generation "g1" is saved with "g1", and the reply carries
		// the next id that the following save must use.
		remoteContent.setContent(content.getBytes());
		remoteContent.setGenerationId(content.getGenerationId());

		ResultWithGenerationId<EnvelopeContent> resultWithGenerationId =
				getApiClient().saveEnvelopeContent(envelopeRevisionId, remoteContent, remoteContent.getGenerationId());

		// Refetches the revision so the valid and outdated flags reflect the saved content.
		updateRevision();
		clearActions();
		return new ObjectContent(envelopeRevisionId, resultWithGenerationId.getGenerationId(), resultWithGenerationId.getResult().getContent(),
				resultWithGenerationId.getResult().getIsValid());
	}

	public PrepareModelData prepareInteractiveTest(final String status, final String testdataId, final byte[] testdataXml, final String itpServerHost,
			final String itpServerPort, final String keys, final String extras, final String resultFormat) {
		TestParametersV4 params = new TestParametersV4();
		// Host and port are only sent together; if either is null, neither is set.
		if (itpServerHost != null && itpServerPort != null) {
			params.setHost(itpServerHost);
			params.setPort(itpServerPort);
		}
		// Inline test data bytes take precedence; testdataId is only sent when no bytes are given.
		if (testdataXml != null) {
			params.setContent(testdataXml);
		} else {
			params.setTestDataRevisionId(testdataId);
		}
		params.setKeys(keys);
		params.setExtras(extras);
		params.setResultFileFormat(resultFormat);

		return new PrepareModelData(getApiClient().prepareInteractiveTestForEnvelope(getId(), status, params));
	}

	public static Envelope getById(final String envelopeId) {
		return new Envelope(getApiClient().getEnvelopeById(envelopeId));
	}

	@Override
	public EnvelopeRevision getRevisionById(final String revisionId) {
		// Each call fetches from the server and builds a new wrapper tied to this envelope; the
		// cached revision is not changed.
		return new EnvelopeRevision(getApiClient().getEnvelopeRevision(revisionId), this);
	}

	@Override
	public void duplicate() {
		Envelope duplicate = new Envelope(getApiClient().duplicateEnvelope(getId()));
		// The copy is attached under this envelope's parent, so a parent must be set.
		getParent().addChild(duplicate);
	}

}
