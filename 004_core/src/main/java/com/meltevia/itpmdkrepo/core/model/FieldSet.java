/*
 * Wraps one remote field set and maps lock, content read and save, release, undo, submit, publish,
 * reject and duplicate onto API client calls. The current revision is cached and loaded lazily by
 * getRevision through refreshRevision; unlike Envelope, that refresh copies no valid or outdated
 * flags. Field content travels as bytes and is converted to and from Fields by the FieldSetService
 * passed in. Locking must come before saving, because save sends back the revision id and
 * generation id from the content it was given.
 */
package com.meltevia.itpmdkrepo.core.model;

import com.meltevia.itpmdkrepo.core.common.ResultWithGenerationId;
import com.meltevia.itpmdkrepo.core.remote.model.Fieldset;
import com.meltevia.itpmdkrepo.core.remote.model.FieldsetContent;
import com.meltevia.itpmdkrepo.core.remote.model.FieldsetRevision;
import com.meltevia.itpmdkrepo.core.remote.model.FieldsetRevisions;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectRefClass;
import com.meltevia.itpmdkrepo.core.remote.model.ResultWithWarning;
import com.meltevia.itpmdkrepo.core.services.FieldSetService;

import java.util.ArrayList;
import java.util.List;

public class FieldSet extends RepositoryObject {
	private FieldSetRevision revision;
	/**
	 * Set only in the remote-object constructor; the name-only constructor leaves it false.
	 */
	private boolean statusFieldSet;

	public FieldSet(final String name) {
		super("", name);
	}

	public FieldSet(final Fieldset remoteItem) {
		super(remoteItem);
		// A null flag from the server means false, which avoids unboxing a null Boolean.
		if (remoteItem.getIsStatus() == null) {
			statusFieldSet = false;
		} else {
			statusFieldSet = remoteItem.getIsStatus();
		}
	}

	@Override
	public String getRemoteType() {
		return "fieldset";
	}

	public static FieldSet getById(final String id) {
		return new FieldSet(getApiClient().getFieldsetById(id));
	}

	@Override
	public ObjectRefClass getObjectRefClass() {
		ObjectRefClass objectRefClass = new ObjectRefClass();
		objectRefClass.setFieldset(getId());
		return objectRefClass;
	}

	@Override
	public void release(final String unlockDescription) {
		FieldsetRevision fieldsetRevision = new FieldsetRevision();
		fieldsetRevision.setDescription(unlockDescription);

		// The released revision from the server becomes the cached one, and the lock owner is
		// cleared.
		revision = new FieldSetRevision(getApiClient().releaseFieldsetRevision(getId(), fieldsetRevision));
		setLockedBy("");
	}

	@Override
	public String rename(final String newName) {
		Fieldset fieldset = new Fieldset();
		fieldset.setName(newName);
		ResultWithWarning result = getApiClient().setFieldSetName(getId(), fieldset);
		setName(result.getFieldset().getName());
		return formatMessage(result.getWarning());
	}

	@Override
	public void undo() {
		// Replaces the cached revision with the one the server returns after undo; the lock owner
		// is left as it is.
		revision = new FieldSetRevision(getApiClient().undoFieldSet(getId()));
	}

	@Override
	public void submitForAcceptance(final String description) {
		// Submit takes no description, so a second call stores it on the returned revision, and
		// that reply is cached.
		FieldsetRevision remoteRevision = getApiClient().submitObjectForAceptance(FieldsetRevision.class, getRemoteType(), getId());
		remoteRevision.setDescription(description);
		remoteRevision = getApiClient().setFieldsetRevisionDescription(remoteRevision.getId(), remoteRevision);

		revision = new FieldSetRevision(remoteRevision);
		setLockedBy("");
	}

	@Override
	public AbstractNode submitForPublication() {
		// Returns a new FieldSet from the server's reply; locally only the cached revision's
		// status changes.
		FieldSet fieldSet = new FieldSet(getApiClient().submitObjectForPublication(Fieldset.class, getRemoteType(), getId()));
		getRevision().setStatus("accepted");
		return fieldSet;
	}

	@Override
	public AbstractNode publish() {
		FieldSet fieldSet = new FieldSet(getApiClient().publishObject(Fieldset.class, getRemoteType(), getId()));
		getRevision().setStatus("published");
		return fieldSet;
	}

	@Override
	public AbstractNode reject(final String description) {
		return getRevision().reject(description);
	}

	@Override
	public Revision getRevision() {
		if (revision == null) {
			refreshRevision();
		}
		return revision;
	}

	public void refreshRevision() {
		// Always asks for the "in development" view with the flag true.
		revision = new FieldSetRevision(getApiClient().viewFieldSet(getId(), "in development", true));
	}

	public void setRevision(final FieldSetRevision revision) {
		this.revision = revision;
	}

	public FieldSetContent lockAndGetContent(final FieldSetService fieldSetService) {
		// The lock comes first, so the content read below belongs to the locked revision. The
		// cached revision, the lock owner and the cleared actions are all updated before the
		// content is fetched.
		FieldsetRevision rev = getApiClient().lockFieldSet(getId());
		revision = new FieldSetRevision(rev);
		setLockedBy(rev.getAuthor());
		clearActions();
		ResultWithGenerationId<FieldsetContent> resultWithGenerationId = getApiClient().getFieldSetContent(rev.getId());
		FieldsetContent content = resultWithGenerationId.getResult();
		return new FieldSetContent(rev.getId(), resultWithGenerationId.getGenerationId(), content.getDecimalSeparator(),
				fieldSetService.getFieldsFromBytes(content.getFields()));
	}

	public FieldSetContent getContent(final FieldSetService fieldSetService) {
		// Uses the revision returned for a null status and false, not the "in development"
		// revision used by refreshRevision and by getRevisionContent with a null id.
		FieldsetRevision rev = getApiClient().viewFieldSet(getId(), null, false);
		ResultWithGenerationId<FieldsetContent> resultWithGenerationId = getApiClient().getFieldSetContent(rev.getId());
		FieldsetContent content = resultWithGenerationId.getResult();
		return new FieldSetContent(rev.getId(), resultWithGenerationId.getGenerationId(), content.getDecimalSeparator(),
				fieldSetService.getFieldsFromBytes(content.getFields()));

	}

	public FieldSetContent getRevisionContent(final FieldSetService fieldSetService, final String revisionId) {
		String id = revisionId;
		if (revisionId == null) {
			// A null revision id falls back to the "in development" revision.
			FieldSetRevision rev = new FieldSetRevision(getApiClient().viewFieldSet(getId(), "in development", true));
			id = rev.getId();
		}
		ResultWithGenerationId<FieldsetContent> content = getApiClient().getFieldSetContent(id);
		return new FieldSetContent(id, content.getGenerationId(), content.getResult().getDecimalSeparator(),
				fieldSetService.getFieldsFromBytes(content.getResult().getFields()));
	}

	public FieldSetContent save(final FieldSetService fieldSetService, final FieldSetContent fieldsetContent) {
		FieldsetContent content = new FieldsetContent();
		content.setGenerationId(fieldsetContent.getGenerationId());
		// Fields are encoded to bytes by the service; the decimal separator and generation id are
		// copied as given.
		content.setFields(fieldSetService.getFieldsBytes(fieldsetContent.getContent()));
		content.setDecimalSeparator(fieldsetContent.getDecimalSeparator());
		ResultWithGenerationId<FieldsetContent> resultWithGenerationId =
				getApiClient().saveFieldSetContent(fieldsetContent.getId(), content, fieldsetContent.getGenerationId());
		// Refreshes the cached revision after the write; the returned content carries the new
		// generation id for the next save.
		refreshRevision();
		return new FieldSetContent(fieldsetContent.getId(), resultWithGenerationId.getGenerationId(), resultWithGenerationId.getResult()
				.getDecimalSeparator(), fieldSetService.getFieldsFromBytes(resultWithGenerationId.getResult().getFields()));
	}

	@Override
	public List<Revision> getRevisions() {
		FieldsetRevisions remoteRevisions = getApiClient().getFieldsetRevisionsByFieldset(getId());
		List<Revision> revisions = new ArrayList<Revision>();
		// A null reply or a null list yields an empty list.
		if (remoteRevisions != null && remoteRevisions.getFieldsetRevision() != null) {
			for (FieldsetRevision remoteRevision : remoteRevisions.getFieldsetRevision()) {
				revisions.add(new FieldSetRevision(remoteRevision));
			}
		}
		return revisions;
	}

	public boolean isStatusFieldSet() {
		return statusFieldSet;
	}

	@Override
	public FieldSetRevision getRevisionById(final String revisionId) {
		return new FieldSetRevision(getApiClient().getFieldSetRevision(revisionId));
	}

	@Override
	public void duplicate() {
		FieldSet duplicate = new FieldSet(getApiClient().duplicateFieldset(getId()));
		// The copy goes under this field set's parent, which must be set.
		getParent().addChild(duplicate);
	}

}
