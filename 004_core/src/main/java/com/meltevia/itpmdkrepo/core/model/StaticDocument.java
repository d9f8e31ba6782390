/*
 * Models an uploaded static document in the repository and runs its lifecycle through the shared
 * API client: lock to edit, save content, release or submit for acceptance, then submit for
 * publication and publish. A cached revision is the shared state: most operations replace it from
 * the server reply, and getRevision loads it lazily through updateRevision. The file extension is
 * kept locally and sent with saved content, falling back to the extension of the last uploaded
 * file when none is known, and it limits which file types may be uploaded.
 */
package com.meltevia.itpmdkrepo.core.model;

import com.meltevia.itpmdkrepo.core.common.ResultWithGenerationId;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectFactory;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectRefClass;
import com.meltevia.itpmdkrepo.core.remote.model.ResultWithWarning;
import com.meltevia.itpmdkrepo.core.remote.model.Staticdocument;
import com.meltevia.itpmdkrepo.core.remote.model.StaticdocumentContent;
import com.meltevia.itpmdkrepo.core.remote.model.StaticdocumentRevision;
import com.meltevia.itpmdkrepo.core.remote.model.StaticdocumentRevisions;
import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.List;

public class StaticDocument extends RepositoryObject implements DownloadableRepositoryObject {

	/**
	 * Creates a document with an empty id; the extension stays null until set.
	 */
	public StaticDocument(String name) {
		super("", name);
	}

	/**
	 * Common fields go through the superclass; only the server-reported extension is kept here.
	 */
	public StaticDocument(Staticdocument staticdocument) {
		super(staticdocument);
		extension = staticdocument.getExtension();
	}

	/**
	 * Builds the remote record from the shared fields plus the local extension, for sending back
	 * to the server.
	 */
	public Staticdocument getRemoteObject() {
		Staticdocument staticdocument = new Staticdocument();
		setRemoteObjectParams(staticdocument);
		staticdocument.setExtension(extension);
		return staticdocument;
	}

	/**
	 * Each call fetches the record again and returns a new instance with no cached revision.
	 */
	public static StaticDocument getById(String staticDocumentId) {
		Staticdocument staticdocument = getApiClient().getStaticdocument(staticDocumentId);
		return new StaticDocument(staticdocument);
	}

	public String getExtension() {
		return extension;
	}

	@Override
	public String getRemoteType() {
		return "staticdocument";
	}

	@Override
	public ObjectRefClass getObjectRefClass() {
		ObjectRefClass objectRefClass = new ObjectRefClass();
		objectRefClass.setStaticdocument(getId());
		return objectRefClass;
	}

	@Override
	public String rename(String name) {
		Staticdocument in = new Staticdocument();
		in.setName(name);
		ResultWithWarning result = getApiClient().setStaticdocumentName(getId(), in);
		setName(result.getStaticdocument().getName());
		return formatMessage(result.getWarning());
	}

	@Override
	public void release(String description) {
		StaticdocumentRevision rev = new StaticdocumentRevision();
		rev.setDescription(description);
		this.revision = new StaticDocumentRevision(getApiClient().releaseStaticdocument(getId(), rev), this);
		setLockedBy("");
	}

	@Override
	public void submitForAcceptance(String description) {
		// Submits first, then writes the description onto the returned revision using its own id.
		StaticdocumentRevision rev = getApiClient().submitObjectForAceptance(StaticdocumentRevision.class, getRemoteType(), getId());
		rev.setDescription(description);
		rev = getApiClient().setStaticDocumentRevisionDescription(rev.getId(), rev);
		this.revision = new StaticDocumentRevision(rev, this);
		setLockedBy("");
	}

	@Override
	public ObjectContentWithExtension lockAndGetContent() {
		// Locking returns the working revision; its author is recorded as the lock holder and
		// pending actions are cleared before its content is read.
		StaticdocumentRevision revision = getApiClient().lockStaticdocument(getId());
		this.revision = new StaticDocumentRevision(revision, this);
		setLockedBy(revision.getAuthor());
		clearActions();
		return getRevisionContent(this.revision);
	}

	@Override
	public ObjectContentWithExtension getRevisionContent(String revisionId) {
		// With no revision id, the latest revision is looked up first (no status filter, flag
		// false) and its id is used, so the result always names a real revision.
		if (revisionId == null) {
			revisionId = getApiClient().viewStaticdocument(getId(), null, false).getId();
		}
		ResultWithGenerationId<com.meltevia.itpmdkrepo.core.remote.model.ObjectContent> result = getApiClient()
				.getStaticdocumentContent(revisionId);
		com.meltevia.itpmdkrepo.core.remote.model.ObjectContent resultContent = result.getResult();
		// The extension comes from this document, not from the content response.
		return new ObjectContentWithExtension(revisionId, result.getGenerationId(),
				getExtension(), resultContent.getContent(), resultContent.getIsValid());
	}

	/**
	 * Same as the string overload but for a known revision, so no lookup happens; the revision
	 * must not be null.
	 */
	public ObjectContentWithExtension getRevisionContent(StaticDocumentRevision revision) {
		ResultWithGenerationId<com.meltevia.itpmdkrepo.core.remote.model.ObjectContent> result = getApiClient()
				.getStaticdocumentContent(revision.getId());
		com.meltevia.itpmdkrepo.core.remote.model.ObjectContent resultContent = result.getResult();
		return new ObjectContentWithExtension(revision.getId(), result.getGenerationId(),
				getExtension(), resultContent.getContent(), resultContent.getIsValid());
	}

	@Override
	public ObjectContentWithExtension getContent() {
		// Refreshes the cached revision with the latest one before reading its content.
		StaticdocumentRevision res = getApiClient().viewStaticdocument(getId(), null, false);
		this.revision = new StaticDocumentRevision(res, this);
		return getRevisionContent(this.revision);
	}

	@Override
	public ObjectContentWithExtension saveRevisionContent(String revisionId,
			String generationId, byte[] content) {
		StaticdocumentContent in = new ObjectFactory().createStaticdocumentContent();
		in.setContent(content);
		// Example: extension null or "" with an uploaded "pdf" sends "pdf"; extension "docx" sends
		// "docx" whatever was uploaded.
		in.setExtension(Strings.isNullOrEmpty(getExtension()) ? getUploadedFileExtension() : getExtension());
		ResultWithGenerationId<com.meltevia.itpmdkrepo.core.remote.model.ObjectContent> result = getApiClient()
				.saveStaticdocumentContent(revisionId, in, generationId);
		// After the save the local extension becomes the uploaded file's extension, and the cached
		// revision is reloaded so the valid flag follows the saved content.
		extension = getUploadedFileExtension();
		updateRevision();
		return new ObjectContentWithExtension(revisionId, result.getGenerationId(),
				getExtension(), result.getResult().getContent(), result.getResult().getIsValid());
	}

	@Override
	public AbstractNode submitForPublication() {
		// Returns a new node built from the server reply; this instance only marks its cached
		// revision accepted, which may first load it from the server.
		StaticDocument result = new StaticDocument(getApiClient().submitObjectForPublication(Staticdocument.class, getRemoteType(), getId()));
		getRevision().setStatus("accepted");
		return result;
	}

	@Override
	public AbstractNode publish() {
		StaticDocument result = new StaticDocument(getApiClient().publishObject(Staticdocument.class, getRemoteType(), getId()));
		// As with submitForPublication, only the cached revision's status changes on this
		// instance.
		getRevision().setStatus("published");
		return result;
	}

	@Override
	public AbstractNode reject(String description) {
		// Rejection is delegated to the current revision, which is loaded first if not yet cached.
		return getRevision().reject(description);
	}

	@Override
	public StaticDocumentRevision getRevision() {
		if (revision == null) {
			updateRevision();
		}
		return revision;
	}

	/**
	 * Reloads the revision in the "in development" state and copies its validity onto this
	 * document.
	 */
	public void updateRevision() {
		revision = new StaticDocumentRevision(
				getApiClient().viewStaticdocument(getId(),
						"in development", true), this);
		if (revision != null) {
			setValid(revision.isValid());
		}
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}

	public void setRevision(StaticDocumentRevision revision) {
		this.revision = revision;
	}

	@Override
	public List<Revision> getRevisions() {
		StaticdocumentRevisions res = getApiClient().getStaticdocumentRevisions(getId());
		List<Revision> result = new ArrayList<Revision>();
		// A null reply or a null list yields an empty list; each entry is linked back to this
		// document.
		if (res != null && res.getStaticdocumentRevision() != null) {
			for (StaticdocumentRevision rev : res.getStaticdocumentRevision()) {
				result.add(new StaticDocumentRevision(rev, this));
			}
		}
		return result;
	}

	public boolean isWordDocument() {
		return (getExtension().equalsIgnoreCase("docx") || getExtension().equalsIgnoreCase("doc"));
	}

	@Override
	public String toString() {
		return getName();
	}

	@Override
	public String[] getPermittedExtensions() {
		// Example: extension "DOCX" permits only "docx"; with no extension the seven default
		// office and PDF formats are allowed.
		if (!Strings.isNullOrEmpty(getExtension())) {
			return new String[] { getExtension().toLowerCase() };
		}
		return new String[] { "doc", "docx", "pdf", "xls", "xlsx", "ppt", "pptx" };
	}

	public String getUploadedFileExtension() {
		return this.uploadedFileExtension;
	}

	public void setUploadedFileExtension(String uploadedExtension) {
		this.uploadedFileExtension = uploadedExtension;
	}

	@Override
	public DocumentTemplate createNewDocumentTemplate(Repository repo) {
		// Creates a template on the server from this document and adds it under the project found
		// in the repository by the template's project id.
		DocumentTemplate result = new DocumentTemplate(getApiClient().createDocumentTemplateFromObject(getRemoteType(), getId()).getDocumenttemplate());
		DocumentTemplate.addDocumentTemplateToModel(result, repo.findNodeByTypeAndId(Project.class, result.getProjectId()));
		return result;
	}

	@Override
	public StaticDocumentRevision getRevisionById(String id) {
		return new StaticDocumentRevision(getApiClient().getStaticdocumentRevision(id), this);
	}

	@Override
	public void duplicate() {
		// The server-side copy is added to this document's parent, so it appears beside the
		// original in the tree.
		StaticDocument duplicatedEntity = new StaticDocument(getApiClient().duplicateStaticdocument(getId()));
		getParent().addChild(duplicatedEntity);
	}

	/**
	 * Cached revision; null until getRevision or a lifecycle call sets it.
	 */
	private StaticDocumentRevision revision;
	private String extension;
	/**
	 * Extension of the most recently uploaded file, set by callers before content is saved.
	 */
	private String uploadedFileExtension;

}
