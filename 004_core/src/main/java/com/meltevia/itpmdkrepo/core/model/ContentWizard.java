/*
 * Represents a content wizard in the repository tree, with its current revision cached locally and
 * loaded on first request as the "in development" revision. Lifecycle operations such as lock,
 * save, release, submit and undo call the API client and replace the cached revision with the one
 * returned, so later reads see the new state. Lock and release also update who holds the lock.
 * Content is read together with a generation id, which save sends back with the revision id.
 * Rejection is handed to the revision object.
 */
package com.meltevia.itpmdkrepo.core.model;

import com.meltevia.itpmdkrepo.core.common.ResultWithGenerationId;
import com.meltevia.itpmdkrepo.core.remote.model.Contentwizard;
import com.meltevia.itpmdkrepo.core.remote.model.ContentwizardContent;
import com.meltevia.itpmdkrepo.core.remote.model.ContentwizardRevision;
import com.meltevia.itpmdkrepo.core.remote.model.ContentwizardRevisions;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectRefClass;
import com.meltevia.itpmdkrepo.core.remote.model.ResultWithWarning;

import java.util.ArrayList;
import java.util.List;

/**
 * Content wizard class.
 */
public class ContentWizard extends RepositoryObject {

	/**
	 * Null until first needed; getRevision then fetches it from the server.
	 */
	private ContentWizardRevision revision;


    public ContentWizard() {
		super();
	}

	/**
     * Constructor.
     *
     * @param name
     *            object name.
     */
    public ContentWizard(final String name) {
        super("", name);
    }

    public ContentWizard (final Contentwizard contentwizard) {
		super(contentwizard);
	}

	@Override
	public void undo(){
		// The server's answer after undo becomes the cached revision.
		revision = new ContentWizardRevision(getApiClient().undoContentWizard(this.getId()));
	}

	@Override
	public String rename(String newName){
		Contentwizard contentwizard = new Contentwizard();
		contentwizard.setName(newName);
		ResultWithWarning result = getApiClient().setContentWizardName(this.getId(), contentwizard);
		// Name and warning both come from the server's answer; the warning is formatted for
		// display.
		setName(result.getContentwizard().getName());
		return formatMessage(result.getWarning());
	}

	@Override
	public void release(String unlockDescription) {
		ContentwizardRevision contentwizardRevision = new ContentwizardRevision();
		contentwizardRevision.setDescription(unlockDescription);
		this.revision = new ContentWizardRevision(getApiClient().releaseContentWizard(this.getId(), contentwizardRevision));
		// Releasing clears the lock holder to an empty string rather than null.
		setLockedBy("");
	}

	@Override
	public void submitForAcceptance(String description){
		ContentwizardRevision remoteRevision = getApiClient().submitObjectForAceptance(ContentwizardRevision.class, getRemoteType(), getId());
		remoteRevision.setDescription(description);
		// The description goes in a second call on the id of the revision just returned.
		remoteRevision = getApiClient().setContentWizardRevisionDescription(remoteRevision.getId(), remoteRevision);
		this.revision = new ContentWizardRevision(remoteRevision);
		// After submission nobody holds the lock.
		setLockedBy("");
	}

	@Override
	public AbstractNode submitForPublication(){
		// Returns a new node built from the server's answer, while this instance only sets its
		// cached revision's status to "accepted" locally; getRevision loads that revision first if
		// it is not cached.
		AbstractNode cw = new ContentWizard(getApiClient().submitObjectForPublication(Contentwizard.class, getRemoteType(), getId()));
		this.getRevision().setStatus("accepted");
		return cw;
	}

	@Override
	public AbstractNode publish(){
		AbstractNode cw = new ContentWizard(getApiClient().publishObject(Contentwizard.class, getRemoteType(), getId()));
		// As in submitForPublication, the cached status is set locally to "published" without
		// fetching the revision again.
		this.getRevision().setStatus("published");
		return cw;
	}

	@Override
	public AbstractNode reject(String description){
		return getRevision().reject(description);
	}

	@Override
	public Revision getRevision(){
		if(this.revision == null){
			this.revision = new ContentWizardRevision(getApiClient().viewContentWizard(this.getId(), "in development", true));
		}
		return this.revision;
	}

	public void setRevision(ContentWizardRevision revision) {
		this.revision = revision;
	}

	@Override
	public String getRemoteType(){
		return "contentwizard";
	}

	@Override
	public ObjectRefClass getObjectRefClass(){
		ObjectRefClass objectRefClass = new ObjectRefClass();
		objectRefClass.setContentwizard(this.getId());
		return objectRefClass;
	}

	@Override
	public List<Revision> getRevisions(){
		ContentwizardRevisions remoteRevisions = getApiClient().getObjectRevisionsByObjectId(ContentwizardRevisions.class, getRemoteType(), this.getId());
		List<Revision> revisions = new ArrayList<>();
		if(remoteRevisions != null && remoteRevisions.getContentwizardRevision() != null){
			for (ContentwizardRevision remoteRevision : remoteRevisions.getContentwizardRevision()) {
				revisions.add(new ContentWizardRevision(remoteRevision));
			}
		}
		return revisions;
	}

	@Override
	public String toString(){
		return this.getName();
	}

	public ObjectContent getContent(String revisionId) {
		if(revisionId == null){
			// With no revision id given, the id is first fetched from the server so there is
			// always a revision whose content can be read.
			ContentwizardRevision revision = getApiClient().viewContentWizard(getId(), "", false);
			revisionId = revision.getId();
		}
		ResultWithGenerationId<ContentwizardContent> content = getApiClient().getContentWizardContentForXbap(revisionId);
		return new ObjectContent(revisionId, content.getGenerationId(), content.getResult().getContent(), content.getResult().getIsValid());
	}

	public static ContentWizard getById(String contentWizardId) {
		Contentwizard cw = getApiClient().getContentWizardById(contentWizardId);
		return new ContentWizard(cw);
	}

	public ObjectContent lockAndGetContent() {
		// Locking returns the new revision, which becomes the cached one; its author is recorded
		// as lock holder and the actions are cleared before the content is read for that revision.
		ContentwizardRevision remoteRevision = getApiClient().lockContentWizard(this.getId());
		this.revision = new ContentWizardRevision(remoteRevision);
		setLockedBy(remoteRevision.getAuthor());
		clearActions();
		ResultWithGenerationId<ContentwizardContent> content = getApiClient().getContentWizardContentForXbap(this.revision.getId());
		return new ObjectContent(this.revision.getId(), content.getGenerationId(), content.getResult().getContent(), content.getResult().getIsValid());
	}

	public ResultWithGenerationId<ContentwizardContent> save(ContentwizardContent content, String generationId, String revisionId) {
		ResultWithGenerationId<ContentwizardContent> result = getApiClient().editContentWizardContentForXbap(revisionId, content, generationId);
        // After saving, the "in development" revision is fetched again so the valid flag reflects
        // the saved content.
        this.revision = new ContentWizardRevision(getApiClient().viewContentWizard(getId(), "in development", true));
		setValid(this.revision.isValid());
		return result;
	}

	@Override
	public ContentWizardRevision getRevisionById(String revisionId) {
		return new ContentWizardRevision(getApiClient().getContentWizardRevision(revisionId));
	}

	@Override
	public void duplicate() {
		// The copy is added to the same parent, so it appears as a sibling of this wizard.
		ContentWizard duplicate = new ContentWizard(getApiClient().duplicateContentWizard(getId()));
		getParent().addChild(duplicate);
	}
}
