/*
 * Wraps a remote documentation document as a tree node and forwards each lifecycle action (rename,
 * lock, release, acceptance, publication, duplication) to the API client. A single cached revision
 * field ties the calls together: getRevision fills it lazily, while release, submitForAcceptance,
 * lockAndGetContent and getContent overwrite it with the revision the server returns. Content is
 * read and written per revision id, so a typical edit runs lockAndGetContent, then
 * saveRevisionContent with the returned revision and generation ids, then release.
 */
package com.meltevia.itpmdkrepo.core.model;

import com.meltevia.itpmdkrepo.core.common.ResultWithGenerationId;
import com.meltevia.itpmdkrepo.core.remote.model.DocumentationRevisions;
import com.meltevia.itpmdkrepo.core.remote.model.Documentationdocument;
import com.meltevia.itpmdkrepo.core.remote.model.DocumentationdocumentContent;
import com.meltevia.itpmdkrepo.core.remote.model.DocumentationdocumentRevision;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectFactory;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectRefClass;
import com.meltevia.itpmdkrepo.core.remote.model.ResultWithWarning;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DocumentationDocument extends Document{
    private final static Logger LOG;

    /**
     * Cached working revision; null until first needed, after which getRevision returns it without
     * another remote call.
     */
    private DocumentationDocumentRevision revision;

    public DocumentationDocument(Documentationdocument revision) {
        super(revision);
    }

    static{
        LOG=LoggerFactory.getLogger(DocumentationDocument.class);
    }

    @Override
    public String getRemoteType() {
        return "documentationdocument";
    }

    @Override
    public ObjectRefClass getObjectRefClass() {
        ObjectRefClass objectRefClass = new ObjectRefClass();
        objectRefClass.setDocumentationdocument(getId());
        return objectRefClass;
    }

    /**
     * Fetches the document from the server on every call; nothing is cached between calls.
     */
    public static DocumentationDocument getById(String documentationDocumentId) {
        return new DocumentationDocument(getApiClient().getDocumentationDocument(documentationDocumentId));
    }

    @Override
    public String rename(String newName) {
        // Only the name is set on the outgoing object, and the local name is then taken from the
        // server's reply, so any change the server makes to it is kept.
        Documentationdocument objectToChange = new Documentationdocument();
        objectToChange.setName(newName);
        ResultWithWarning result = getApiClient().setDocumentationDocumentName(getId(), objectToChange);
        setName(result.getDocumentationdocument().getName());
        return formatMessage(result.getWarning());
    }

    @Override
    public void release(String unlockDescription) {
        DocumentationdocumentRevision documentationdocumentRevision = new DocumentationdocumentRevision();
        documentationdocumentRevision.setDescription(unlockDescription);
        // The server's returned revision replaces the cached one, and clearing the lock owner
        // marks this node as unlocked locally.
        revision = new DocumentationDocumentRevision(getApiClient().releaseDocumentationDocument(getId(), documentationdocumentRevision));
        setLockedBy("");
    }

    @Override
    public void submitForAcceptance(String description) {
        // The description is stored on the revision returned by the submit call, using its id.
        DocumentationdocumentRevision remoteRevision = getApiClient().submitObjectForAceptance(DocumentationdocumentRevision.class, getRemoteType(), getId());
        remoteRevision.setDescription(description);
        remoteRevision = getApiClient().setDocumentationdocumentRevisionDescription(remoteRevision.getId(), remoteRevision);
        revision = new DocumentationDocumentRevision(remoteRevision);
        setLockedBy("");
    }

    @Override
    public AbstractNode submitForPublication() {
        // The returned node is a new object built from the server reply; this node stays as it was
        // except that its revision status is set to accepted, which may first load the revision
        // through getRevision.
        DocumentationDocument doc = new DocumentationDocument(getApiClient().submitObjectForPublication(Documentationdocument.class, getRemoteType(), getId()));
        getRevision().setStatus("accepted");
        return doc;
    }
    @Override
    public AbstractNode publish() {
        DocumentationDocument doc = new DocumentationDocument(getApiClient().publishObject(Documentationdocument.class, getRemoteType(), getId()));
        // Same pattern as submitForPublication, but marking the cached revision as published.
        getRevision().setStatus("published");
        return doc;
    }
    @Override
    public boolean getHasFullPublicationWorkflow() {
        // Fixed value for this type: documentation documents report that they do not use the full
        // publication workflow.
        return false;
    }

    @Override
    public AbstractNode reject(String description) {
        // Delegates to the revision, so rejecting first loads the in-development revision if none
        // is cached.
        return getRevision().reject(description);
    }

    @Override
    public Revision getRevision() {
        if (revision == null) {
            // Reached only while the field is null; the lookup asks for the revision with status
            // "in development" and the flag set to true.
            revision = new DocumentationDocumentRevision(getApiClient().getDocumentationDocumentRevision(getId(), "in development", true));
        }
        return revision;
    }

    @Override
    public ObjectContentWithExtension getRevisionContent(String revisionId) {
        // One remote call returns both the content and the generation id, and the result carries
        // them along with the extension and validity flag under the requested revision id.
        ResultWithGenerationId<DocumentationdocumentContent> resultWithGenerationId = getApiClient().getDocumentationDocumentRevisionContent(revisionId);
        return new ObjectContentWithExtension(
                revisionId,
                resultWithGenerationId.getGenerationId(),
                resultWithGenerationId.getResult().getExtension(),
                resultWithGenerationId.getResult().getContent(),
                resultWithGenerationId.getResult().getIsValid());
    }

    @Override
    public ObjectContentWithExtension lockAndGetContent() {
        // Locking returns the revision now being edited; its author becomes the lock owner, and
        // its id is used for a second call that reads the content.
        DocumentationdocumentRevision rev = getApiClient().lockDocumentationDocument(getId());
        revision = new DocumentationDocumentRevision(rev);
        setLockedBy(rev.getAuthor());
        clearActions();
        return getRevisionContent(revision.getId());
    }

    @Override
    public ObjectContentWithExtension getContent() {
        // Unlike getRevision, this asks with no status and the flag false, and it replaces the
        // cached revision with whatever comes back.
        com.meltevia.itpmdkrepo.core.remote.model.DocumentationdocumentRevision rev = getApiClient().getDocumentationDocumentRevision(getId(), null, false);
        revision = new DocumentationDocumentRevision(rev);
        return getRevisionContent(revision.getId());
    }

    @Override
    public List<Revision> getRevisions() {
        DocumentationRevisions remoteRevisions = getApiClient().getObjectRevisionsByObjectId(DocumentationRevisions.class, getRemoteType(), getId());
        List<Revision> revisions = new ArrayList<Revision>();
        // A null container or a null list yields an empty result rather than an exception.
        if (remoteRevisions != null && remoteRevisions.getDocumentationdocumentRevision() != null) {
            for (DocumentationdocumentRevision remoteRevision : remoteRevisions.getDocumentationdocumentRevision()) {
                revisions.add(new DocumentationDocumentRevision(remoteRevision));
            }
        }
        return revisions;
    }

    @Override
    public ObjectContentWithExtension saveRevisionContent(String revisionId, String generationId, byte[] bytes) {
        // The content type is fixed to "WORD" whatever bytes are supplied.
        DocumentationdocumentContent content = new ObjectFactory().createDocumentationdocumentContent();
        content.setContent(bytes);
        content.setContentType("WORD");
        ResultWithGenerationId<DocumentationdocumentContent> resultWithGenerationId
                = getApiClient().saveDocumentationDocumentRevisionContent(revisionId, content, generationId);
        // The returned object carries the generation id from the server's reply, not the one
        // passed in.
        return new ObjectContentWithExtension(revisionId, resultWithGenerationId.getGenerationId(), resultWithGenerationId.getResult().getExtension(), resultWithGenerationId.getResult().getContent(), resultWithGenerationId.getResult().getIsValid());
    }

    @Override
    public void undo() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public DocumentationDocumentRevision getRevisionById(String revisionId) {
        // Builds a revision wrapper for any revision id without touching the cached revision.
        return new DocumentationDocumentRevision(getApiClient().getDocumentationDocumentRevision(revisionId));
    }

    @Override
    public void duplicate() {
        // The copy is created on the server and attached to this node's parent, so getParent must
        // not return null here.
        DocumentationDocument duplicate = new DocumentationDocument(getApiClient().duplicateDocumentationDocument(getId()));
        getParent().addChild(duplicate);
    }
}
