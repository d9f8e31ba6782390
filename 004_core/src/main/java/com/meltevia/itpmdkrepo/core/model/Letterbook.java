/*
 * Wraps a remote letterbook and drives its revision workflow through the API client. That workflow
 * covers locking to get editable content, saving content with its generation id, releasing,
 * submitting for acceptance or publication, publishing, rejecting and duplicating. The current
 * revision is cached in one field: getRevision loads it lazily, and lock, save, release and submit
 * replace it with the revision the server returns. Lock, release and submit also keep the local
 * lock owner in step, setting it to the revision author on lock and to an empty string afterwards.
 */
package com.meltevia.itpmdkrepo.core.model;

import com.meltevia.itpmdkrepo.core.common.ResultWithGenerationId;
import com.meltevia.itpmdkrepo.core.remote.model.LetterbookRevisions;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectRefClass;
import com.meltevia.itpmdkrepo.core.remote.model.ResultWithWarning;

import java.util.ArrayList;
import java.util.List;

public class Letterbook extends RepositoryObject {

    /**
     * Cached current revision; it is null until first loaded.
     */
    private LetterbookRevision revision;

    public Letterbook(String name) {
        super("", name);
    }

    public Letterbook(com.meltevia.itpmdkrepo.core.remote.model.Letterbook input) {
        super(input);
    }

    public com.meltevia.itpmdkrepo.core.remote.model.Letterbook getRemoteObject() {
        com.meltevia.itpmdkrepo.core.remote.model.Letterbook remoteObject = new com.meltevia.itpmdkrepo.core.remote.model.Letterbook();
        setRemoteObjectParams(remoteObject);
        return remoteObject;
    }

    public static Letterbook getById(String id) {
        return new Letterbook(getApiClient().getLetterbookById(id));
    }

    @Override
    public String getRemoteType() {
        return "letterbook";
    }

    @Override
    public ObjectRefClass getObjectRefClass() {
        ObjectRefClass objectRefClass = new ObjectRefClass();
        objectRefClass.setLetterbook(getId());
        return objectRefClass;
    }

    public ObjectContent getRevisionContent(String revisionId) {
        // A null revision id means the current revision, so one extra call resolves its id before
        // the content is fetched.
        if (revisionId == null) {
            com.meltevia.itpmdkrepo.core.remote.model.LetterbookRevision myRevision = getApiClient().viewLetterbook(getId(), null, false);
            revisionId = myRevision.getId();
        }
        ResultWithGenerationId<com.meltevia.itpmdkrepo.core.remote.model.ObjectContent> resultWithGenerationId = getApiClient().getLetterbookContent(revisionId);
        return new ObjectContent(revisionId, resultWithGenerationId.getGenerationId(), resultWithGenerationId.getResult().getContent(), resultWithGenerationId.getResult().getIsValid());
    }

    public ObjectContent lockAndGetContent() {
        com.meltevia.itpmdkrepo.core.remote.model.LetterbookRevision myRevision = getApiClient().lockLetterbook(getId());
        // Content is read from the revision the lock returned, and the returned ObjectContent
        // carries that revision's id.
        ResultWithGenerationId<com.meltevia.itpmdkrepo.core.remote.model.ObjectContent> resultWithGenerationId = getApiClient().getLetterbookContent(myRevision.getId());
        revision = new LetterbookRevision(myRevision, this);
        setLockedBy(myRevision.getAuthor());
        clearActions();
        return new ObjectContent(myRevision.getId(), resultWithGenerationId.getGenerationId(), resultWithGenerationId.getResult().getContent(), resultWithGenerationId.getResult().getIsValid());
    }

    public ObjectContent save(ObjectContent content, String letterbookId) {
        com.meltevia.itpmdkrepo.core.remote.model.ObjectContent remoteContent = new com.meltevia.itpmdkrepo.core.remote.model.ObjectContent();
        remoteContent.setContent(content.getBytes());
        remoteContent.setGenerationId(content.getGenerationId());
        // The content's generation id goes both in the request body and as a separate argument.
        // The result carries the generation id from the response, and the letterbookId argument
        // becomes the first value of the returned ObjectContent.
        ResultWithGenerationId<com.meltevia.itpmdkrepo.core.remote.model.ObjectContent> resultWithGenerationId = getApiClient().saveLetterbookContent(letterbookId, remoteContent, remoteContent.getGenerationId());
        // Reloading afterwards replaces the cached revision and copies its validity onto this
        // object, so isValid reflects the saved content.
        updateRevision();
        return new ObjectContent(letterbookId, resultWithGenerationId.getGenerationId(), resultWithGenerationId.getResult().getContent(), resultWithGenerationId.getResult().getIsValid());
    }

    @Override
    public String rename(String newName) {
        com.meltevia.itpmdkrepo.core.remote.model.Letterbook letterbook = new com.meltevia.itpmdkrepo.core.remote.model.Letterbook();
        letterbook.setName(newName);
        ResultWithWarning result = getApiClient().setLetterbookName(getId(), letterbook);
        setName(result.getLetterbook().getName());
        return formatMessage(result.getWarning());
    }

    @Override
    public void release(String unlockDescription) {
        com.meltevia.itpmdkrepo.core.remote.model.LetterbookRevision remoteRevision = new com.meltevia.itpmdkrepo.core.remote.model.LetterbookRevision();
        remoteRevision.setDescription(unlockDescription);
        // The cached revision becomes the one the release returns, and the lock owner is cleared
        // to an empty string, not null.
        revision = new LetterbookRevision(getApiClient().releaseLetterbook(getId(), remoteRevision), this);
        setLockedBy("");
    }

    @Override
    public void submitForAcceptance(String description) {
        // The description is set in a second call, on the id of the revision the submit returned.
        com.meltevia.itpmdkrepo.core.remote.model.LetterbookRevision remoteRevision = getApiClient().submitObjectForAceptance(com.meltevia.itpmdkrepo.core.remote.model.LetterbookRevision.class, getRemoteType(), this.getId());
        remoteRevision.setDescription(description);
        remoteRevision = getApiClient().setLetterbookRevisionDescription(remoteRevision.getId(), remoteRevision);
        revision = new LetterbookRevision(remoteRevision, this);
        setLockedBy("");
    }

    @Override
    public AbstractNode submitForPublication() {
        // Returns a fresh Letterbook built from the server's response. This instance is only
        // updated by marking its cached revision "accepted", which may first load that revision
        // via getRevision.
        Letterbook letterbook = new Letterbook(getApiClient().<com.meltevia.itpmdkrepo.core.remote.model.Letterbook>submitObjectForPublication(com.meltevia.itpmdkrepo.core.remote.model.Letterbook.class,
                getRemoteType(),
                getId()));
        getRevision().setStatus("accepted");
        return letterbook;
    }

    @Override
    public AbstractNode publish() {
        Letterbook letterbook = new Letterbook(getApiClient().<com.meltevia.itpmdkrepo.core.remote.model.Letterbook>publishObject(com.meltevia.itpmdkrepo.core.remote.model.Letterbook.class, getRemoteType(), getId()));
        // As with submitForPublication, only the local status of the cached revision changes here,
        // to "published".
        getRevision().setStatus("published");
        return letterbook;
    }

    @Override
    public AbstractNode reject(String description) {
        // Delegates to the current revision, loading it first if none is cached.
        return getRevision().reject(description);
    }

    @Override
    public LetterbookRevision getRevision() {
        // On the first call the revision is fetched, and the validity flag is also updated through
        // updateRevision.
        if (revision == null) {
            updateRevision();
        }
        return revision;
    }

    public void updateRevision() {
        // Asks the server for the revision in state "in development"; this object's validity flag
        // is then copied from it.
        revision = new LetterbookRevision(getApiClient().viewLetterbook(getId(), "in development", true), this);
        if (revision != null) {
            setValid(revision.isValid());
        }
    }

    public void setRevision(LetterbookRevision revision) {
        this.revision = revision;
    }

    @Override
    public List<Revision> getRevisions() {
        LetterbookRevisions remoteRevisions = getApiClient().getLetterbookRevisions(getId());
        List<Revision> revisions = new ArrayList<Revision>();
        // A null response or a null list yields an empty list rather than an error.
        if (remoteRevisions != null && remoteRevisions.getLetterbookRevision() != null) {
            for (com.meltevia.itpmdkrepo.core.remote.model.LetterbookRevision remoteRevision : remoteRevisions.getLetterbookRevision()) {
                // Every revision gets this letterbook as its owner.
                revisions.add(new LetterbookRevision(remoteRevision, this));
            }
        }
        return revisions;
    }

    @Override
    public LetterbookRevision getRevisionById(String revisionId) {
        // Fetched fresh on each call, never taken from the cached revision.
        return new LetterbookRevision(getApiClient().getLetterbookRevision(revisionId), this);
    }

    @Override
    public void duplicate() {
        // The copy is added under the same parent, so this node must have a parent.
        Letterbook duplicate = new Letterbook(getApiClient().duplicateLetterbook(getId()));
        getParent().addChild(duplicate);
    }

}
