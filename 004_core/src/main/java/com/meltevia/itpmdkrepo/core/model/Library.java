/*
 * Wraps a remote library, which besides the common repository fields carries a file extension and
 * a level kept as text. It follows the same lock, save, release, submit, publish and reject
 * workflow as other repository objects. The current revision is cached in one field, which lock,
 * view, save, error lookups, release and submit replace with what the server returns. Content is
 * exchanged as ObjectContentWithExtension, and saving reloads the revision so validity stays
 * current. Libraries sort by descending numeric level, then by name.
 */
package com.meltevia.itpmdkrepo.core.model;

import com.meltevia.itpmdkrepo.core.common.ResultWithGenerationId;
import com.meltevia.itpmdkrepo.core.remote.model.ErrordocumentContent;
import com.meltevia.itpmdkrepo.core.remote.model.LibraryContent;
import com.meltevia.itpmdkrepo.core.remote.model.LibraryRevisions;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectFactory;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectRefClass;
import com.meltevia.itpmdkrepo.core.remote.model.ResultWithWarning;
import com.google.common.base.Strings;
import com.google.common.primitives.Ints;

import java.util.ArrayList;
import java.util.List;

public class Library extends RepositoryObject {

    /**
     * Cached current revision, loaded lazily by getRevision and overwritten by most remote calls
     * below.
     */
    private LibraryRevision revision;
    private String extension;
    /**
     * Level as received from the server: getLevel parses it, while getDisplayName shows it
     * unchanged.
     */
    private String level;

    public Library(String name) {
        super("", name);
    }

    public Library(com.meltevia.itpmdkrepo.core.remote.model.Library input) {
        super(input);
        this.extension = input.getExtension();
        this.level = input.getLevel();
    }

    public com.meltevia.itpmdkrepo.core.remote.model.Library getRemoteObject() {
        com.meltevia.itpmdkrepo.core.remote.model.Library remoteObject = new com.meltevia.itpmdkrepo.core.remote.model.Library();
        setRemoteObjectParams(remoteObject);
        // Extension and level are copied explicitly on top of the shared parameters set above.
        remoteObject.setExtension(this.extension);
        remoteObject.setLevel(this.level);
        return remoteObject;
    }

    public static Library getById(String libraryId) {
        return new Library(getApiClient().getLibraryById(libraryId));
    }

    @Override
    public String getDisplayName() {
        // For level "2" and name "Base" this gives Level 2: "Base", followed by whatever
        // addMetaInfo adds for the lock owner.
        return "Level " + level + ": \"" + getName() + "\"" + addMetaInfo(getLockedBy());
    }

    public Integer getLevel() {
        // Any parsing failure, including a null level, returns -1, so such libraries sort after
        // every library with a non-negative level in compareTo.
        try {
            return new Integer(level);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    @Override
    public String getRemoteType() {
        return "library";
    }

    @Override
    public ObjectRefClass getObjectRefClass() {
        ObjectRefClass objectRefClass = new ObjectRefClass();
        objectRefClass.setLibrary(getId());
        return objectRefClass;
    }

    @Override
    public String rename(String newName) {
        com.meltevia.itpmdkrepo.core.remote.model.Library library = new com.meltevia.itpmdkrepo.core.remote.model.Library();
        library.setName(newName);
        ResultWithWarning result = getApiClient().setLibraryName(getId(), library);
        setName(result.getLibrary().getName());
        return formatMessage(result.getWarning());
    }

    @Override
    public void release(String unlockDescription) {
        com.meltevia.itpmdkrepo.core.remote.model.LibraryRevision remoteRevision = new com.meltevia.itpmdkrepo.core.remote.model.LibraryRevision();
        remoteRevision.setDescription(unlockDescription);
        // The cached revision becomes the one the release returns, and the lock owner is cleared
        // to an empty string.
        revision = new LibraryRevision(getApiClient().releaseLibrary(getId(), remoteRevision), this);
        setLockedBy("");
    }

    @Override
    public void submitForAcceptance(String description) {
        com.meltevia.itpmdkrepo.core.remote.model.LibraryRevision remoteRevision = getApiClient().submitObjectForAceptance(com.meltevia.itpmdkrepo.core.remote.model.LibraryRevision.class, getRemoteType(), this.getId());
        remoteRevision.setDescription(description);
        // The description is set on the revision the submit returned.
        remoteRevision = getApiClient().setLibraryRevisionDescription(remoteRevision.getId(), remoteRevision);
        // The reply from the description call, not from the submit, becomes the cached revision,
        // and the lock owner is cleared.
        revision = new LibraryRevision(remoteRevision, this);
        setLockedBy("");
    }

    @Override
    public AbstractNode submitForPublication() {
        // Returns a new Library from the server response; this instance only has its cached
        // revision status set to "accepted" locally, loading that revision first if needed.
        Library library = new Library(getApiClient().<com.meltevia.itpmdkrepo.core.remote.model.Library>submitObjectForPublication(com.meltevia.itpmdkrepo.core.remote.model.Library.class, getRemoteType(), getId()));
        getRevision().setStatus("accepted");
        return library;
    }

    @Override
    public AbstractNode publish() {
        Library library = new Library(getApiClient().<com.meltevia.itpmdkrepo.core.remote.model.Library>publishObject(com.meltevia.itpmdkrepo.core.remote.model.Library.class, getRemoteType(), getId()));
        getRevision().setStatus("published");
        return library;
    }

    @Override
    public AbstractNode reject(String description) {
        return getRevision().reject(description);
    }

    @Override
    public LibraryRevision getRevision() {
        // Unlike Letterbook, this lazy load does not update the validity flag.
        if (revision == null) {
            revision = new LibraryRevision(getApiClient().viewLibrary(getId(), "in development", true), this);
        }
        return revision;
    }

    public void setRevision(LibraryRevision revision) {
        this.revision = revision;
    }

    @Override
    public List<Revision> getRevisions() {
        LibraryRevisions remoteRevisions = getApiClient().getLibraryRevisions(getId());
        List<Revision> revisions = new ArrayList<Revision>();
        // A null response or a null list gives an empty list.
        if (remoteRevisions != null && remoteRevisions.getLibraryRevision() != null) {
            for (com.meltevia.itpmdkrepo.core.remote.model.LibraryRevision remoteRevision : remoteRevisions.getLibraryRevision()) {
                revisions.add(new LibraryRevision(remoteRevision, this));
            }
        }
        return revisions;
    }

    public ObjectContentWithExtension getRevisionContent(String revisionId) {
        ResultWithGenerationId<LibraryContent> resultWithGenerationId = getApiClient().getLibraryContent(revisionId);
        // The extension comes from the content result, not from this object's extension field.
        return new ObjectContentWithExtension(revisionId, resultWithGenerationId.getGenerationId(), resultWithGenerationId.getResult().getExtension(), resultWithGenerationId.getResult().getContent(), resultWithGenerationId.getResult().getIsValid());
    }

    public ObjectContentWithExtension lockAndGetContent() {
        // Locking makes the locked revision the cached one and its author the lock owner; its
        // content is then read with a second call.
        com.meltevia.itpmdkrepo.core.remote.model.LibraryRevision rev = getApiClient().lockLibrary(getId());
        revision = new LibraryRevision(rev, this);
        setLockedBy(rev.getAuthor());
        clearActions();
        return getRevisionContent(rev.getId());
    }

    public ObjectContentWithExtension getContent() {
        // Reads without locking: the current revision is fetched and cached, and its content is
        // loaded by that revision's id.
        com.meltevia.itpmdkrepo.core.remote.model.LibraryRevision rev = getApiClient().viewLibrary(getId(), null, false);
        revision = new LibraryRevision(rev, this);
        return getRevisionContent(rev.getId());
    }

    public ObjectContentWithExtension saveRevisionContent(ObjectContentWithExtension model) {
        // Unpacks the model and delegates to the three-argument overload.
        return saveRevisionContent(model.getRevisionId(), model.getGenerationId(), model.getBytes());
    }

    public ObjectContentWithExtension saveRevisionContent(String revisionId, String generationId, byte[] bytes) {
        LibraryContent content = new ObjectFactory().createLibraryContent();
        content.setContent(bytes);
        // The content type is always sent as "WORD", whatever the stored extension.
        content.setContentType("WORD");
        // The generation id is passed separately from the content, and the returned model carries
        // the generation id from the response.
        ResultWithGenerationId<LibraryContent> resultWithGenerationId = getApiClient().saveLibraryContent(revisionId, content, generationId);
        // The revision is reloaded after saving, so the cached revision and the validity flag
        // reflect the saved content.
        revision = new LibraryRevision(getApiClient().getLibraryRevision(revisionId), this);
        setValid(revision.isValid());
        return new ObjectContentWithExtension(revisionId, resultWithGenerationId.getGenerationId(), resultWithGenerationId.getResult().getExtension(), resultWithGenerationId.getResult().getContent(), resultWithGenerationId.getResult().getIsValid());
    }

    public String getErrors(String revisionId) {
        // Fetches the revision and stores its errors and validity on this object. It then caches
        // the revision and returns the stored errors through the inherited getter.
        com.meltevia.itpmdkrepo.core.remote.model.LibraryRevision libRev = getApiClient().getLibraryRevision(revisionId);
        setErrors(libRev.getErrors());
        setValid(libRev.getIsValid());
        revision = new LibraryRevision(libRev, this);
        return getErrors();
    }

    public byte[] getErrorDocument() {
        com.meltevia.itpmdkrepo.core.remote.model.LibraryRevision libRev = getApiClient().viewLibrary(getId(), null, false);
        if (libRev.getIsValid()) { // = no Errors
            return null;
        }

        // Only an invalid current revision leads to the error document request, which uses that
        // revision's id.
        ResultWithGenerationId<ErrordocumentContent> resultWithGenerationId = getApiClient().viewLibraryErrorDocument(libRev.getId());

        return resultWithGenerationId.getResult().getContent();
    }

    @Override
    public int compareTo(AbstractNode o) {
        // Nodes in different ordering groups are ordered by the position of their group in the
        // enum first.
        int compare = Ints.compare(getOrderingGroup().ordinal(), o.getOrderingGroup().ordinal());
        if (compare != 0) {
            return compare;
        }

        // Nodes in the same ordering group are expected to be Library instances; any other type
        // here would throw ClassCastException.
        Library l = (Library) o;
        // The arguments are reversed so higher levels come first. For example, this library at
        // level 1 against another at level 3 gives 3.compareTo(1) = 1, placing this one after it.
        compare = l.getLevel().compareTo(getLevel());
        if (compare != 0) {
            return compare;
        }

        // At equal levels, names compare case-insensitively, with null names treated as empty.
        return String.CASE_INSENSITIVE_ORDER.compare(Strings.nullToEmpty(this.getName()), Strings.nullToEmpty(o.getName()));
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    @Override
    public LibraryRevision getRevisionById(String revisionId) {
        // Always a fresh fetch; the cached revision is left as it is.
        return new LibraryRevision(getApiClient().getLibraryRevision(revisionId), this);
    }
}
