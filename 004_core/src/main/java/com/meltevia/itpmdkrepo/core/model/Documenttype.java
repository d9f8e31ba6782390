/*
 * Wraps a remote document type as a repository node and forwards rename, lock, save, release,
 * acceptance, publication and duplication calls to the API client. A cached DocumenttypeRevision
 * ties these together: getRevision loads it lazily, release, submitForAcceptance,
 * lockAndGetContent and save replace it, and setRevision lets callers set it directly. Each
 * revision built here keeps a back-reference to this object. Content travels as ObjectContent with
 * a generation id, so an edit usually runs lockAndGetContent, then save with the locked revision
 * id, then release.
 */
package com.meltevia.itpmdkrepo.core.model;

import com.meltevia.itpmdkrepo.core.common.ResultWithGenerationId;
import com.meltevia.itpmdkrepo.core.remote.model.DocumenttypeRevisions;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectRefClass;
import com.meltevia.itpmdkrepo.core.remote.model.ResultWithWarning;

import java.util.ArrayList;
import java.util.List;

public class Documenttype extends RepositoryObject{

    /**
     * Cached working revision; null until loaded by getRevision or set by a lifecycle call or
     * setRevision.
     */
    private DocumenttypeRevision revision;

    /**
     * Builds a local-only object with an empty id, not yet known to the server.
     */
    public Documenttype(String name) {
        super("", name);
    }

    public Documenttype(com.meltevia.itpmdkrepo.core.remote.model.Documenttype remoteObject) {
        super(remoteObject);
    }

    public com.meltevia.itpmdkrepo.core.remote.model.Documenttype getRemoteObject() {
        // A fresh remote object is built on each call and carries only the fields that
        // setRemoteObjectParams copies.
        com.meltevia.itpmdkrepo.core.remote.model.Documenttype remoteObject = new com.meltevia.itpmdkrepo.core.remote.model.Documenttype();
        setRemoteObjectParams(remoteObject);
        return remoteObject;
    }

    @Override
    public String getRemoteType() {
        return "documenttype";
    }

    @Override
    public ObjectRefClass getObjectRefClass() {
        ObjectRefClass objectRefClass = new ObjectRefClass();
        objectRefClass.setDocumenttype(getId());
        return objectRefClass;
    }

    @Override
    public String rename(String newName){
        com.meltevia.itpmdkrepo.core.remote.model.Documenttype documenttype = new com.meltevia.itpmdkrepo.core.remote.model.Documenttype();
        documenttype.setName(newName);
        // The name stored locally is the one in the server reply, and the returned string is the
        // formatted warning from that reply.
        ResultWithWarning documenttypeResultWithWarning = getApiClient().setDocumenttypeName(getId(), documenttype);
        setName(documenttypeResultWithWarning.getDocumenttype().getName());
        return formatMessage(documenttypeResultWithWarning.getWarning());
    }

    @Override
    public void release(String unlockDescription) {
        com.meltevia.itpmdkrepo.core.remote.model.DocumenttypeRevision remoteRevision = new com.meltevia.itpmdkrepo.core.remote.model.DocumenttypeRevision();
        remoteRevision.setDescription(unlockDescription);
        // The revision returned by the release call becomes the cached one, and the empty lock
        // owner marks the object as unlocked here.
        revision = new DocumenttypeRevision(getApiClient().releaseDocumenttype(getId(), remoteRevision), this);
        setLockedBy("");
    }

    @Override
    public void submitForAcceptance(String description) {
        // The revision returned by the submission is the one whose id is used to store the
        // description.
        com.meltevia.itpmdkrepo.core.remote.model.DocumenttypeRevision remoteRevision =
                getApiClient().submitObjectForAceptance(com.meltevia.itpmdkrepo.core.remote.model.DocumenttypeRevision.class, getRemoteType(), getId());
        remoteRevision.setDescription(description);
        remoteRevision = getApiClient().setDocumenttypeRevisionDescription(remoteRevision.getId(), remoteRevision);
        revision = new DocumenttypeRevision(remoteRevision, this);
        setLockedBy("");
    }

    @Override
    public AbstractNode submitForPublication() {
        // Returns a new node built from the server reply; on this object only the cached
        // revision's status changes, to accepted, loading the revision first if needed.
        Documenttype documentType = new Documenttype(getApiClient().submitObjectForPublication
                (com.meltevia.itpmdkrepo.core.remote.model.Documenttype.class, getRemoteType(), getId()));
        getRevision().setStatus("accepted");
        return documentType;
    }
    @Override
    public AbstractNode publish() {
        // Mirrors submitForPublication but marks the cached revision as published.
        Documenttype documentType = new Documenttype(getApiClient().publishObject
                (com.meltevia.itpmdkrepo.core.remote.model.Documenttype.class, getRemoteType(), getId()));
        getRevision().setStatus("published");
        return documentType;
    }
    
    @Override
    public AbstractNode reject(String description) {
        return getRevision().reject(description);
    }

    @Override
    public DocumenttypeRevision getRevision() {
        if (revision == null) {
            // Looks up the revision with status "in development" and the flag true; later calls
            // reuse the cached value.
            revision = new DocumenttypeRevision(getApiClient().viewDocumenttype(getId(), "in development", true), this);
        }
        return revision;
    }

    public void setRevision(DocumenttypeRevision revision){
        this.revision = revision;
    }

    @Override
    public List<Revision> getRevisions() {
        DocumenttypeRevisions remoteRevisions = getApiClient().getDocumenttypeRevisions(getId());
        List<Revision> revisions = new ArrayList<Revision>();
        // A null container or a null list gives an empty list.
        if (remoteRevisions != null && remoteRevisions.getDocumenttypeRevision() != null) {
            for (com.meltevia.itpmdkrepo.core.remote.model.DocumenttypeRevision remoteRevision : remoteRevisions.getDocumenttypeRevision()) {
                revisions.add(new DocumenttypeRevision(remoteRevision, this));
            }
        }
        return revisions;
    }

    public ObjectContent lockAndGetContent() {
        com.meltevia.itpmdkrepo.core.remote.model.DocumenttypeRevision remoteRevision = getApiClient().lockDocumenttype(getId());
        ResultWithGenerationId<com.meltevia.itpmdkrepo.core.remote.model.ObjectContent> resultWithGenerationId
                = getApiClient().getDocumenttypeContent(remoteRevision.getId());
        revision = new DocumenttypeRevision(remoteRevision, this);
        setLockedBy(remoteRevision.getAuthor());
        clearActions();
        return new ObjectContent(remoteRevision.getId(), resultWithGenerationId.getGenerationId(),
                resultWithGenerationId.getResult().getContent(), resultWithGenerationId.getResult().getIsValid());

    }

    public ObjectContent getContent() {
        // Reads with no status and the flag false, and leaves the cached revision unchanged,
        // unlike lockAndGetContent.
        com.meltevia.itpmdkrepo.core.remote.model.DocumenttypeRevision remoteRevision = getApiClient().viewDocumenttype(getId(), null, false);
        ResultWithGenerationId<com.meltevia.itpmdkrepo.core.remote.model.ObjectContent> resultWithGenerationId
                = getApiClient().getDocumenttypeContent(remoteRevision.getId());
        return new ObjectContent(remoteRevision.getId(), resultWithGenerationId.getGenerationId(),
                resultWithGenerationId.getResult().getContent(), resultWithGenerationId.getResult().getIsValid());
    }

    public ObjectContent save(ObjectContent content, String revisionId) {
        com.meltevia.itpmdkrepo.core.remote.model.ObjectContent remoteContent = new com.meltevia.itpmdkrepo.core.remote.model.ObjectContent();
        remoteContent.setContent(content.getBytes());
        // The generation id of the incoming content is sent both on the remote object and as a
        // separate argument to the save call.
        remoteContent.setGenerationId(content.getGenerationId());
        ResultWithGenerationId<com.meltevia.itpmdkrepo.core.remote.model.ObjectContent> resultWithGenerationId
                = getApiClient().saveDocumenttypeContent(revisionId, remoteContent, remoteContent.getGenerationId());

        // After saving, the revision is reloaded from the server so the cached copy and this
        // object's validity reflect the saved content.
        revision = new DocumenttypeRevision(getApiClient().getDocumenttypeRevision(revisionId), this);
        setValid(revision.isValid());
        // The result carries the generation id from the save reply, not the one supplied in
        // content.
        return new ObjectContent(revisionId, resultWithGenerationId.getGenerationId(),
                resultWithGenerationId.getResult().getContent(), resultWithGenerationId.getResult().getIsValid());
    }

    @Override
    public DocumenttypeRevision getRevisionById(String revisionId) {
        // Builds a wrapper for any revision id without replacing the cached revision.
        return new DocumenttypeRevision(getApiClient().getDocumenttypeRevision(revisionId), this);
    }

    @Override
    public void duplicate() {
        // The copy is made on the server and attached to this object's parent, which must
        // therefore be set.
        Documenttype duplicate = new Documenttype(getApiClient().duplicateDocumenttype(getId()));
        getParent().addChild(duplicate);
    }

}
