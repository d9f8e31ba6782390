/*
 * Models a stylesheet in the repository and runs its edit and approval lifecycle through the
 * shared API client: lock, save content, undo, release or submit for acceptance, then submit for
 * publication and publish. A cached StyleSheetRevision is the shared state; lifecycle calls
 * replace it from the server reply and getRevision loads it lazily. Unlike StaticDocument, the
 * extension of returned content comes from the server's content response, and saved content is
 * always tagged with content type WORD.
 */
package com.meltevia.itpmdkrepo.core.model;

import com.meltevia.itpmdkrepo.core.common.ResultWithGenerationId;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectFactory;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectRefClass;
import com.meltevia.itpmdkrepo.core.remote.model.ResultWithWarning;
import com.meltevia.itpmdkrepo.core.remote.model.Stylesheet;
import com.meltevia.itpmdkrepo.core.remote.model.StylesheetContent;
import com.meltevia.itpmdkrepo.core.remote.model.StylesheetRevision;
import com.meltevia.itpmdkrepo.core.remote.model.StylesheetRevisions;

import java.util.ArrayList;
import java.util.List;

public class StyleSheet extends Document {

	public StyleSheet(Stylesheet stylesheet) {
		super(stylesheet);
	}

	@Override
	public String getRemoteType() {
		return "stylesheet";
	}

	@Override
	public ObjectRefClass getObjectRefClass() {
		ObjectRefClass objectRefClass = new ObjectRefClass();
		objectRefClass.setStylesheet(getId());
		return objectRefClass;
	}

	public static StyleSheet getById(String id) {
		return new StyleSheet(getApiClient().getStyleSheet(id));
	}

	@Override
	public String rename(String name) {
		Stylesheet st = new Stylesheet();
		st.setName(name);
		// The name is taken from the server reply, and its warning is returned as formatted text.
		ResultWithWarning result = getApiClient().setStyleSheetName(getId(), st);
		setName(result.getStylesheet().getName());
		return formatMessage(result.getWarning());
	}

	@Override
	public void release(String description) {
		StylesheetRevision rev = new StylesheetRevision();
		rev.setDescription(description);
		// Release stores the new revision from the server and clears the lock holder locally.
		this.revision = new StyleSheetRevision(getApiClient().releaseStyleSheet(getId(), rev));
		setLockedBy("");
	}

	@Override
	public void submitForAcceptance(String description) {
		// Submission returns the revision now awaiting acceptance, whose id the next call needs.
		StylesheetRevision rev = getApiClient().submitObjectForAceptance(StylesheetRevision.class, getRemoteType(),
				getId());
		rev.setDescription(description);
		// The description is applied after submission, using the id of the submitted revision.
		rev = getApiClient().setStyleSheetRevisionDescription(rev.getId(), rev);
		this.revision = new StyleSheetRevision(rev);
		setLockedBy("");
	}

	@Override
	public AbstractNode submitForPublication() {
		StyleSheet result = new StyleSheet(getApiClient().submitObjectForPublication(Stylesheet.class, getRemoteType(),
				getId()));
		// Returns the server's new node; here only the cached revision's status changes, loading
		// it first if it is null.
		getRevision().setStatus("accepted");
		return result;
	}

	@Override
	public AbstractNode publish() {
		StyleSheet result = new StyleSheet(getApiClient().publishObject(Stylesheet.class, getRemoteType(), getId()));
		getRevision().setStatus("published");
		return result;
	}

	@Override
	public AbstractNode reject(String description) {
		return getRevision().reject(description);
	}

	@Override
	public Revision getRevision() {
		if (revision == null) {
			updateRevision();
		}
		return revision;
	}

	/**
	 * Fetches the revision in the "in development" state and copies its validity onto this
	 * stylesheet.
	 */
	public void updateRevision() {
		revision = new StyleSheetRevision(getApiClient().viewStyleSheet(getId(),
				"in development", true));
		if (revision != null) {
			setValid(revision.isValid());
		}
	}

	@Override
	public void undo() {
		// Undo replaces the cached revision with the one the server reports after the undo.
		this.revision = new StyleSheetRevision(getApiClient().undoStyleSheet(getId()));
	}

	@Override
	public ObjectContentWithExtension lockAndGetContent() {
		// The local variable shadows the field: the remote revision gives the author and id, while
		// the field gets the wrapped copy.
		StylesheetRevision revision = getApiClient().lockStyleSheet(getId());
		this.revision = new StyleSheetRevision(revision);
		setLockedBy(revision.getAuthor());
		clearActions();
		return getRevisionContent(revision.getId());
	}

	@Override
	public ObjectContentWithExtension getRevisionContent(String id) {
		ResultWithGenerationId<StylesheetContent> result = getApiClient().getStyleSheetRevisionContent(id);

		// Extension, content and validity all come from the content response for that revision id.
		return new ObjectContentWithExtension(id, result.getGenerationId(), result.getResult().getExtension(), result
					.getResult().getContent(), result.getResult().getIsValid());
	}

	@Override
	public ObjectContentWithExtension saveRevisionContent(String id, String generationId,
			byte[] content) {
		StylesheetContent stylesheetcontent = new ObjectFactory().createStylesheetContent();
		stylesheetcontent.setContent(content);
		// Content is always sent as type WORD; afterwards the cached revision is reloaded so its
		// validity reflects the save.
		stylesheetcontent.setContentType("WORD");
		ResultWithGenerationId<StylesheetContent> result = getApiClient().saveStyleSheetRevisionContent(id,
				stylesheetcontent, generationId);
		updateRevision();
		return new ObjectContentWithExtension(id, result.getGenerationId(), result.getResult().getExtension(),
				result.getResult().getContent(), result.getResult().getIsValid());
	}

	@Override
	public ObjectContentWithExtension getContent() {
		// Refreshes the cached revision with the latest one (no status filter) before reading its
		// content.
		StylesheetRevision revision = getApiClient().viewStyleSheet(getId(), null, false);
		this.revision = new StyleSheetRevision(revision);
		return getRevisionContent(revision.getId());
	}

	@Override
	public List<Revision> getRevisions() {
		// Uses the generic revisions call; a null reply or a null list yields an empty list.
		StylesheetRevisions res = getApiClient().getObjectRevisionsByObjectId(StylesheetRevisions.class, getRemoteType(), getId());
		List<Revision> result = new ArrayList<Revision>();
		if (res != null && res.getStylesheetRevision() != null) {
			for (StylesheetRevision rev : res.getStylesheetRevision()) {
				result.add(new StyleSheetRevision(rev));
			}
		}
		return result;
	}
	
	@Override
	public StyleSheetRevision getRevisionById(String id) {
		return new StyleSheetRevision(getApiClient().getStyleSheetRevision(id));
	}

	@Override
	public void duplicate() {
		// The server-side copy is added under this stylesheet's parent.
		StyleSheet duplicatedEntity = new StyleSheet(getApiClient().duplicateStyleSheet(getId()));
		getParent().addChild(duplicatedEntity);
	}

	/**
	 * Cached revision; null until getRevision or a lifecycle call sets it.
	 */
	private StyleSheetRevision revision;
}
