/*
 * Wraps an include document whose revisions and content are handled through the API client. As
 * with forms, each workflow call caches the revision the server returns and updates lockedBy, and
 * getRevision loads the in-development revision lazily when nothing is cached. Content is read and
 * written as ObjectContentWithExtension, which pairs the bytes and extension with a generation id
 * that a save needs and renews. Undo is not offered, and the full publication workflow is reported
 * as absent.
 */
package com.meltevia.itpmdkrepo.core.model;

import com.meltevia.itpmdkrepo.core.common.ResultWithGenerationId;
import com.meltevia.itpmdkrepo.core.remote.model.Includedocument;
import com.meltevia.itpmdkrepo.core.remote.model.IncludedocumentContent;
import com.meltevia.itpmdkrepo.core.remote.model.IncludedocumentRevision;
import com.meltevia.itpmdkrepo.core.remote.model.IncludedocumentRevisions;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectFactory;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectRefClass;
import com.meltevia.itpmdkrepo.core.remote.model.ResultWithWarning;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IncludeDocument extends Document {

    private static final Logger LOG = LoggerFactory.getLogger(IncludeDocument.class);
    /**
     * Cached revision; null until getRevision loads it or a workflow call replaces it.
     */
    private IncludeDocumentRevision revision;

    public IncludeDocument(Includedocument input) {
        super(input);
    }

    @Override
    public String getRemoteType() {
        return "includedocument";
    }

    @Override
    public ObjectRefClass getObjectRefClass() {
        ObjectRefClass objectRefClass = new ObjectRefClass();
        objectRefClass.setIncludedocument(getId());
        return objectRefClass;
    }

    public static IncludeDocument getById(String id) {
        return new IncludeDocument(getApiClient().getIncludeDocument(id));
    }

    @Override
    public String rename(String newName) {
        Includedocument document = new Includedocument();
        document.setName(newName);
        ResultWithWarning result = getApiClient().setIncludeDocumentName(getId(), document);
        // Uses the name from the server reply and returns its warning formatted for display.
        setName(result.getIncludedocument().getName());
        return formatMessage(result.getWarning());
    }

    @Override
    public void release(String unlockDescription) {
        IncludedocumentRevision revisionWithDescription = new IncludedocumentRevision();
        revisionWithDescription.setDescription(unlockDescription);
        // The unlock description travels on a new revision object; the released revision replaces
        // the cached one and lockedBy is cleared.
        revision = new IncludeDocumentRevision(getApiClient().releaseIncludeDocument(getId(), revisionWithDescription));
        setLockedBy("");
    }

    @Override
    public void submitForAcceptance(String description) {
        // Submits first, then sets the description on the returned revision, using its own id.
        IncludedocumentRevision remoteRevision = getApiClient().submitObjectForAceptance(IncludedocumentRevision.class, getRemoteType(), getId());
        remoteRevision.setDescription(description);
        remoteRevision = getApiClient().setIncludeDocumentRevisionDescription(remoteRevision.getId(), remoteRevision);
        revision = new IncludeDocumentRevision(remoteRevision);
        setLockedBy("");
    }

    @Override
    public AbstractNode submitForPublication() {
        IncludeDocument include = new IncludeDocument(getApiClient().submitObjectForPublication(Includedocument.class, getRemoteType(), getId()));
        // Only the local status changes; a fresh node built from the server reply is returned.
        getRevision().setStatus("accepted");
        return include;
    }

    @Override
    public AbstractNode publish() {
        // Works like submitForPublication but marks the local revision "published".
        IncludeDocument include = new IncludeDocument(getApiClient().publishObject(Includedocument.class, getRemoteType(), getId()));
        getRevision().setStatus("published");
        return include;
    }

    @Override
    public AbstractNode reject(String description) {
        return getRevision().reject(description);
    }

    @Override
    public Revision getRevision() {
        if (revision == null) {
            // Fetches the in-development revision by document id on first use.
            revision = new IncludeDocumentRevision(getApiClient().getIncludeDocumentRevision(getId(), "in development", true));
        }
        return revision;
    }

    @Override
    public ObjectContentWithExtension getRevisionContent(String revisionId) {
        ResultWithGenerationId<IncludedocumentContent> resultWithGenerationId = getApiClient().getIncludeDocumentRevisionContent(revisionId);
        // Packs the revision id, the new generation id, the extension, the bytes and the validity
        // into one result; saveRevisionContent builds the same shape.
        return new ObjectContentWithExtension(revisionId, resultWithGenerationId.getGenerationId(), resultWithGenerationId.getResult().getExtension(), resultWithGenerationId.getResult().getContent(), resultWithGenerationId.getResult().getIsValid());
    }

    @Override
    public ObjectContentWithExtension lockAndGetContent() {
        // Locks the document, caches the locked revision and its author, clears the cached
        // actions, then reads the content by the new revision id so the caller edits the locked
        // revision.
        IncludedocumentRevision rev = getApiClient().lockIncludeDocument(getId());
        revision = new IncludeDocumentRevision(rev);
        setLockedBy(rev.getAuthor());
        clearActions();
        return getRevisionContent(revision.getId());
    }

    @Override
    public ObjectContentWithExtension getContent() {
        // Passes null for the status and false for the flag, unlike getRevision; the result
        // replaces the cached revision before its content is read.
        IncludedocumentRevision rev = getApiClient().getIncludeDocumentRevision(getId(), null, false);
        revision = new IncludeDocumentRevision(rev);
        return getRevisionContent(revision.getId());
    }

    @Override
    public ObjectContentWithExtension saveRevisionContent(String revisionId, String generationId, byte[] bytes) {
        IncludedocumentContent content = new ObjectFactory().createIncludedocumentContent();
        content.setContent(bytes);
        // Content is always sent as "WORD"; the caller's generationId goes with the request, and
        // the reply's generation id is handed back for the next save.
        content.setContentType("WORD");
        ResultWithGenerationId<IncludedocumentContent> resultWithGenerationId = getApiClient().saveIncludeDocumentRevisionContent(revisionId, content, generationId);
        return new ObjectContentWithExtension(revisionId, resultWithGenerationId.getGenerationId(), resultWithGenerationId.getResult().getExtension(), resultWithGenerationId.getResult().getContent(), resultWithGenerationId.getResult().getIsValid());
    }

    @Override
    public List<Revision> getRevisions() {
        IncludedocumentRevisions remoteRevisions = getApiClient().getObjectRevisionsByObjectId(IncludedocumentRevisions.class, getRemoteType(), getId());
        List<Revision> revisions = new ArrayList<>();
        // A null reply or a null list gives an empty list.
        if (remoteRevisions != null && remoteRevisions.getIncludedocumentRevision() != null) {
            for (IncludedocumentRevision remoteRevision : remoteRevisions.getIncludedocumentRevision()) {
                revisions.add(new IncludeDocumentRevision(remoteRevision));
            }
        }
        return revisions;
    }

    @Override
    public void undo() {
        // Include documents do not support undo; every call throws.
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public IncludeDocumentRevision getRevisionById(String revisionId) {
        return new IncludeDocumentRevision(getApiClient().getIncludeDocumentRevision(revisionId));
    }

    @Override
    public boolean getHasFullPublicationWorkflow() {
        // Tells callers that the full publication workflow is not available for include documents.
        return false;
    }
    
    @Override
    public void duplicate() {
        IncludeDocument duplicate = new IncludeDocument(getApiClient().duplicateIncludeDocument(getId() ));
        // The copy is added to this document's parent, which must exist.
        getParent().addChild(duplicate);
    }


}
