/*
 * Wraps one master template code held by a remote repository and runs its lifecycle through the
 * shared API client: rename, lock and edit content, release, submit for acceptance and
 * publication, publish, reject, undo, compile and duplicate. Most operations send one request
 * keyed by this object's id. They then replace the cached revision with the revision the server
 * returns, so later reads see server state without another call. getRevision loads the
 * in-development revision lazily when nothing is cached yet. Editing starts with
 * lockAndGetContent, which yields the revision id and generation id that saveRevisionContent later
 * sends back.
 */
package com.meltevia.itpmdkrepo.core.model;

import com.meltevia.itpmdkrepo.core.common.ResultWithGenerationId;
import com.meltevia.itpmdkrepo.core.remote.model.ErrordocumentContent;
import com.meltevia.itpmdkrepo.core.remote.model.Mastertemplatecode;
import com.meltevia.itpmdkrepo.core.remote.model.MastertemplatecodeContent;
import com.meltevia.itpmdkrepo.core.remote.model.MastertemplatecodeParameter;
import com.meltevia.itpmdkrepo.core.remote.model.MastertemplatecodeParameters;
import com.meltevia.itpmdkrepo.core.remote.model.MastertemplatecodeRevision;
import com.meltevia.itpmdkrepo.core.remote.model.MastertemplatecodeRevisions;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectFactory;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectRefClass;
import com.meltevia.itpmdkrepo.core.remote.model.ResultWithWarning;

import java.util.ArrayList;
import java.util.List;

public class MasterTemplateCode extends Document {

	/**
	 * Cached current revision; null until getRevision or an operation that returns a revision
	 * fills it.
	 */
	private DocumentRevision revision;

	public MasterTemplateCode(Mastertemplatecode input) {
		super(input);
	}

	@Override
	public String getRemoteType() {
		return "mastertemplatecode";
	}

	@Override
	public ObjectRefClass getObjectRefClass() {
		ObjectRefClass objectRefClass = new ObjectRefClass();
		objectRefClass.setMastertemplatecode(getId());
		return objectRefClass;
	}

	@Override
	public String rename(String newName) {
		Mastertemplatecode document = new Mastertemplatecode();
		document.setName(newName);
		// The server may change the requested name, so the local name is taken from its reply
		// rather than from newName.
		ResultWithWarning result = getApiClient().setDocumentName(getId(), document);
		setName(result.getMastertemplatecode().getName());

		// Any warning the server attached is returned as a formatted message for the caller to
		// show.
		return formatMessage(result.getWarning());
	}

	@Override
	public void release(String unlockDescription) {
		MastertemplatecodeRevision revision = new MastertemplatecodeRevision();
		revision.setDescription(unlockDescription);
		// The released revision from the server replaces the cache, and the local lock holder is
		// emptied to match the released state.
		this.revision = new DocumentRevision((getApiClient().releaseDocument(getId(), revision)));
		setLockedBy("");
	}

	@Override
	public void submitForAcceptance(String description) {
		// The description is written in a second call against the id of the submitted revision.
		MastertemplatecodeRevision remoteRevision = getApiClient().submitObjectForAceptance(MastertemplatecodeRevision.class, getRemoteType(), getId());
		remoteRevision.setDescription(description);
		remoteRevision = getApiClient().setMasterTemplateCodeRevisionDescription(remoteRevision.getId(), remoteRevision);
		revision = new DocumentRevision(remoteRevision);
		// The lock holder is cleared locally, as after release.
		setLockedBy("");
	}

	@Override
	public AbstractNode submitForPublication() {
		// The server's reply becomes a new node returned to the caller; this object keeps its id
		// and only its cached revision status is updated.
		MasterTemplateCode masterTemplate = new MasterTemplateCode(getApiClient().submitObjectForPublication(Mastertemplatecode.class, getRemoteType(), getId()));
		// Only the local status changes here; if no revision is cached yet, getRevision first
		// fetches the in-development one, which then gets the status.
		getRevision().setStatus("accepted");
		return masterTemplate;
	}

	@Override
	public AbstractNode publish() {
		MasterTemplateCode masterTemplate = new MasterTemplateCode(getApiClient().publishObject(Mastertemplatecode.class, getRemoteType(), getId()));
		getRevision().setStatus("published");
		return masterTemplate;
	}

	@Override
	public AbstractNode reject(String description) {
		return getRevision().reject(description);
	}

	@Override
	public Revision getRevision() {
		if (revision == null) {
			// Loads the revision in status "in development" once; later calls return the cached
			// object until an operation replaces it.
			revision = new DocumentRevision(getApiClient().viewDocument(getId(), "in development", true));
		}
		return revision;
	}

	public void setRevision(DocumentRevision revision) {
		this.revision = revision;
	}

	@Override
	public void undo() {
		// The revision returned by the undo replaces the cache, so callers see the state after the
		// undo.
		revision = new DocumentRevision(getApiClient().undoDocument(getId()));
	}

	@Override
	public ObjectContentWithExtension lockAndGetContent() {
		MastertemplatecodeRevision remoteRevision = getApiClient().lockDocument(getId());
		revision = new DocumentRevision(remoteRevision);
		// The lock holder is taken from the author of the locked revision the server reports.
		setLockedBy(remoteRevision.getAuthor());
		clearActions();
		// Content is read for the locked revision, so its generation id is the one to pass back to
		// saveRevisionContent.
		return getRevisionContent(revision.getId());
	}

	@Override
	public ObjectContentWithExtension getRevisionContent(String revisionId) {
		ResultWithGenerationId<MastertemplatecodeContent> resultWithGenerationId = getApiClient().getDocumentRevisionContent(revisionId);

		// The generation id travels with the content so a later save can send it back.
		return new ObjectContentWithExtension(revisionId,
											  resultWithGenerationId.getGenerationId(),
											  resultWithGenerationId.getResult().getExtension(),
											  resultWithGenerationId.getResult().getContent(),
											  resultWithGenerationId.getResult().getIsValid());
	}

	@Override
	public ObjectContentWithExtension getContent() {
		// A null status is passed here, unlike the "in development" filter in getRevision; the
		// returned revision replaces the cache before its content is read.
		MastertemplatecodeRevision myRevision = getApiClient().viewDocument(getId(), null, false);
		revision = new DocumentRevision(myRevision);

		return getRevisionContent(myRevision.getId());
	}

	@Override
	public List<Revision> getRevisions() {
		MastertemplatecodeRevisions remoteRevisions = getApiClient().getObjectRevisionsByObjectId(MastertemplatecodeRevisions.class, getRemoteType(), getId());
		List<Revision> revisions = new ArrayList<>();

		// A null reply or a missing list yields an empty list rather than null.
		if ((remoteRevisions != null) && (remoteRevisions.getMastertemplatecodeRevision() != null)) {
			for (MastertemplatecodeRevision remoteRevision : remoteRevisions.getMastertemplatecodeRevision()) {
				revisions.add(new DocumentRevision(remoteRevision));
			}
		}

		return revisions;
	}

	@Override
	public String toString() {
		return getName();
	}

	@Override
	public MasterTemplateContentWithExtension saveRevisionContent(String revisionId, String generationId, byte[] content) {
		MastertemplatecodeContent remoteContent = new ObjectFactory().createMastertemplatecodeContent();
		remoteContent.setContent(content);
		// The content is always sent with content type "WORD", whatever the bytes hold.
		remoteContent.setContentType("WORD");

		ResultWithGenerationId<MastertemplatecodeContent> resultWithGenerationId = getApiClient().saveDocumentRevisionContent(revisionId, remoteContent, generationId);
		// Reload.
		revision = new DocumentRevision(getApiClient().viewDocumentWithMinimalStatus(getId(), null));
		// Validity comes from the save result while outdated comes from the reloaded revision, so
		// both flags reflect the state after the save.
		setValid(resultWithGenerationId.getResult().getIsValid());
		setOutdated(revision.isOutdated());

		// Unlike getRevisionContent, the result also carries the compiled flag the server reported
		// for the saved content.
		return new MasterTemplateContentWithExtension(revisionId,
													  resultWithGenerationId.getGenerationId(),
													  resultWithGenerationId.getResult().getExtension(),
													  resultWithGenerationId.getResult().getIsCompiled(),
													  resultWithGenerationId.getResult().getContent(),
													  resultWithGenerationId.getResult().getIsValid());
	}

	public static MasterTemplateCode getById(String id) {
		Mastertemplatecode mastertemplatecode = getApiClient().getMasterTemplateCodeById(id);
		return new MasterTemplateCode(mastertemplatecode);
	}

	public List<MasterTemplateCodeParameter> getParametersDefinitions(String revisionId) {
		List<MasterTemplateCodeParameter> result = new ArrayList<>();
		MastertemplatecodeParameters remoteParameters = getApiClient().getMasterTemplateCodeRevisionParameters(revisionId);
		// Each remote parameter becomes one MasterTemplateCodeParameter in the server's order, and
		// each one localizes its type on construction.
		List<MastertemplatecodeParameter> params = remoteParameters.getMastertemplatecodeParameter();

		for (MastertemplatecodeParameter param : params) {
			result.add(new MasterTemplateCodeParameter(param));
		}

		return result;
	}

	public DocumentRevision getRevision(String status) {
		// The cache is not touched here; the matching revision is only returned.
		MastertemplatecodeRevision myRevision = getApiClient().viewDocumentWithMinimalStatus(getId(), status);

		//If there is no revision with the passed status null should be returned
		if (myRevision != null) {
			return new DocumentRevision(myRevision);
		} else {
			return null;
		}
	}

	public DocumentRevision compileMasterTemplateCode() {
		MastertemplatecodeRevision myRevision = getApiClient().compileMasterTemplateCode(getId());
		// The compiled revision replaces the cache and its valid and outdated flags are copied
		// onto this node.
		revision = new DocumentRevision(myRevision);
		setValid(revision.isValid());
		setOutdated(revision.isOutdated());

		return revision;
	}

	public ObjectContentWithExtension getErrorDocument(){
		// Uses the cached revision, loading the in-development one if none is cached, to pick
		// which error document to view.
		Revision revision = getRevision();
		ResultWithGenerationId<ErrordocumentContent> resultWithGenerationId = getApiClient().viewErrorDocument(revision.getId());
		ErrordocumentContent remoteContent = resultWithGenerationId.getResult();
		// The returned content carries an empty revision id and no validity flag.
		ObjectContentWithExtension content = new ObjectContentWithExtension("",
																			resultWithGenerationId.getGenerationId(),
													resultWithGenerationId.getResult().getExtension(),
													remoteContent.getContent());

		return content;
	}

	@Override
	public DocumentRevision getRevisionById(String revisionId) {
		// Fetches by revision id without changing the cached revision.
		return new DocumentRevision(getApiClient().getMasterTemplateCodeRevision(revisionId));
	}

    @Override
    public void duplicate() {
        MasterTemplateCode duplicate = new MasterTemplateCode(getApiClient().duplicateMasterTemplateCode(getId()));
        // The copy the server created is attached to this node's parent, so it appears beside the
        // original.
        getParent().addChild(duplicate);
    }

}
