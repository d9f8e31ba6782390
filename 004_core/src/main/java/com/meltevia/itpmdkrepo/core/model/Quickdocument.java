/*
 * Client-side model of a quick document in the repository tree. It wraps the remote quickdocument
 * type and turns each lifecycle step into a call on the API client from getApiClient: lock, save
 * content, release, submit for acceptance or publication, publish, reject, rename and duplicate.
 * Calls that change state usually replace the cached QuickdocumentRevision with the revision the
 * server returned and update the lock holder, so later getRevision calls see the server's state.
 * When nothing is cached, getRevision fills the cache through updateRevision, which views the "in
 * development" revision. Content moves as ObjectContentWithExtension, which carries the revision
 * id and the generation id that saveRevisionContent sends back to the server.
 */
package com.meltevia.itpmdkrepo.core.model;

import com.meltevia.itpmdkrepo.core.common.ResultWithGenerationId;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectFactory;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectRefClass;
import com.meltevia.itpmdkrepo.core.remote.model.QuickdocumentContent;
import com.meltevia.itpmdkrepo.core.remote.model.QuickdocumentRevisions;
import com.meltevia.itpmdkrepo.core.remote.model.ResultWithWarning;
import com.google.common.base.Function;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class Quickdocument extends RepositoryObject implements DownloadableRepositoryObject {

    /**
     * The constants are lower-case so valueOf can map an extension string straight to a type; any
     * other spelling, such as "HTML" or "pdf", makes valueOf throw IllegalArgumentException.
     */
    public static enum TemplateType {
        html, docx, doc
    }

    /**
     * Cached current revision; it stays null until getRevision, updateRevision, setRevision or one
     * of the lock, view, release or submit calls sets it.
     */
    private QuickdocumentRevision revision;

    private TemplateType templateType;

    /**
     * The extension must match a TemplateType constant exactly, otherwise valueOf throws and no
     * object is built.
     */
    public Quickdocument(String name, String extension) {
        super("", name);
        this.templateType = TemplateType.valueOf(extension);
    }

    /**
     * The template type comes from the remote extension; a null extension makes Enum.valueOf throw
     * NullPointerException.
     */
    public Quickdocument(com.meltevia.itpmdkrepo.core.remote.model.Quickdocument input) {
        super(input);
        this.templateType = TemplateType.valueOf(input.getExtension());
    }

    /**
     * Builds a new remote object on each call and lets setRemoteObjectParams fill it from this
     * node's fields.
     */
    public com.meltevia.itpmdkrepo.core.remote.model.Quickdocument getRemoteObject() {
        com.meltevia.itpmdkrepo.core.remote.model.Quickdocument remoteObject
                = new com.meltevia.itpmdkrepo.core.remote.model.Quickdocument();
        setRemoteObjectParams(remoteObject);
        return remoteObject;
    }

    /**
     * Fetches the quickdocument by id and wraps it, so every call returns a new instance.
     */
    public static Quickdocument getById(String id) {
        return new Quickdocument(getApiClient().getQuickdocumentById(id));
    }

    @Override
    public String getRemoteType() {
        return "quickdocument";
    }

    @Override
    public ObjectRefClass getObjectRefClass() {
        ObjectRefClass objectRefClass = new ObjectRefClass();
        objectRefClass.setQuickdocument(getId());
        return objectRefClass;
    }
    
    /**
     * Sends a remote object with only the name set. The local name is then taken from the server
     * reply rather than from newName, so any change the server makes to the name shows here. The
     * returned text is the formatted warning.
     */
    @Override
    public String rename(String newName) {
        com.meltevia.itpmdkrepo.core.remote.model.Quickdocument quickdocument
                = new com.meltevia.itpmdkrepo.core.remote.model.Quickdocument();
        quickdocument.setName(newName);
        ResultWithWarning result = getApiClient().setQuickdocumentName(getId(), quickdocument);
        setName(result.getQuickdocument().getName());
        return formatMessage(result.getWarning());
    }

    /**
     * The unlock description travels inside a new remote revision. The revision the server returns
     * replaces the cache, and the lock holder is cleared to an empty string.
     */
    @Override
    public void release(String unlockDescription) {
        com.meltevia.itpmdkrepo.core.remote.model.QuickdocumentRevision remoteRevision
                = new com.meltevia.itpmdkrepo.core.remote.model.QuickdocumentRevision();
        remoteRevision.setDescription(unlockDescription);
        this.revision = new QuickdocumentRevision(getApiClient().releaseQuickdocument(getId(), remoteRevision), this);
        setLockedBy("");
    }

    /**
     * Unpacks the model's revision id, generation id and bytes into the overload below.
     */
    public ObjectContentWithExtension saveRevisionContent(ObjectContentWithExtension model) {
        return saveRevisionContent(model.getRevisionId(), model.getGenerationId(), model.getBytes());
    }

    /**
     * The caller's generation id goes to the server together with the content. The result carries
     * the generation id from the reply, not the one passed in. Because updateRevision runs after
     * the save, the cached revision and the valid flag are reloaded, which costs a second server
     * call.
     */
    @Override
    public ObjectContentWithExtension saveRevisionContent(String revisionId, String generationId, byte[] bytes) {
        QuickdocumentContent content = new ObjectFactory().createQuickdocumentContent();
        content.setContent(bytes);
        ResultWithGenerationId<QuickdocumentContent> resultWithGenerationId = getApiClient().saveQuickdocumentContent(
               revisionId, content, generationId);
        updateRevision();
        return new ObjectContentWithExtension(revisionId,
                                resultWithGenerationId.getGenerationId(),
                                resultWithGenerationId.getResult().getExtension(),
                                resultWithGenerationId.getResult().getContent(),
                                resultWithGenerationId.getResult().getIsValid());
    }

    /**
     * Takes two server calls: the submit returns the new revision, and only then is the
     * description stored on it. Afterwards the returned revision becomes the cache and the lock
     * holder is cleared.
     */
    @Override
    public void submitForAcceptance(String description) {
        com.meltevia.itpmdkrepo.core.remote.model.QuickdocumentRevision remoteRevision = getApiClient().submitObjectForAceptance(
                com.meltevia.itpmdkrepo.core.remote.model.QuickdocumentRevision.class, getRemoteType(), getId());
        remoteRevision.setDescription(description);
        // The description is written against the id of the revision the submit returned.
        remoteRevision = getApiClient().setQuickdocumentRevisionDescription(remoteRevision.getId(), remoteRevision);
        this.revision = new QuickdocumentRevision(remoteRevision, this);
        setLockedBy("");
    }

    /**
     * Returns a new Quickdocument built from the server reply. Only this instance's cached
     * revision is marked "accepted" locally; if nothing was cached, getRevision loads it first.
     */
    @Override
    public AbstractNode submitForPublication() {
        Quickdocument quickTemplate = new Quickdocument(getApiClient().submitObjectForPublication(
                com.meltevia.itpmdkrepo.core.remote.model.Quickdocument.class, getRemoteType(), getId()));
        getRevision().setStatus("accepted");
        return quickTemplate;
    }

    /**
     * Same pattern as submitForPublication, but the local status becomes "published".
     */
    @Override
    public AbstractNode publish() {
        Quickdocument quickTemplate = new Quickdocument(getApiClient().publishObject(
                com.meltevia.itpmdkrepo.core.remote.model.Quickdocument.class, getRemoteType(), getId()));
        getRevision().setStatus("published");
        return quickTemplate;
    }
    
    @Override
    public AbstractNode reject(String description) {
        // Rejection is handled by the revision itself, which is loaded first if it is not cached.
        return getRevision().reject(description);
    }

    @Override
    public QuickdocumentRevision getRevision() {
        if (revision == null) {
            updateRevision();
        }
        return revision;
    }

    /**
     * Always makes a server call, viewing the revision in status "in development". It also copies
     * that revision's validity onto this node.
     */
    public void updateRevision() {
        this.revision = new QuickdocumentRevision(getApiClient().viewQuickdocument(getId(),
                "in development",  true), this);
        if (this.revision != null) {
            this.setValid(revision.isValid());
        }
    }

    /**
     * Replaces the cache without any server call.
     */
    public void setRevision(QuickdocumentRevision revision) {
        this.revision = revision;
    }
    
    /**
     * Read-only: nothing cached on this node changes. Extension, bytes and validity all come from
     * the reply for the given revision.
     */
    @Override
    public ObjectContentWithExtension getRevisionContent(String revisionId) {
        ResultWithGenerationId<QuickdocumentContent> resultWithGenerationId = getApiClient().getQuickdocumentContent(revisionId);
        return new ObjectContentWithExtension(revisionId,
                                resultWithGenerationId.getGenerationId(),
                                resultWithGenerationId.getResult().getExtension(),
                                resultWithGenerationId.getResult().getContent(),
                                resultWithGenerationId.getResult().getIsValid());
    }

    /**
     * Order matters. The lock call returns the locked revision, which becomes the cache and whose
     * author becomes the lock holder. Actions are cleared, and only then is that revision's
     * content loaded by id, so two server calls are made.
     */
    @Override
    public ObjectContentWithExtension lockAndGetContent() {
        com.meltevia.itpmdkrepo.core.remote.model.QuickdocumentRevision rev = getApiClient().lockQuickdocument(getId());
        this.revision = new QuickdocumentRevision(rev, this);
        setLockedBy(rev.getAuthor());
        clearActions();
        return getRevisionContent(rev.getId());
    }

    /**
     * Views the current revision with a null status and false, caches it, and then loads that
     * revision's content.
     */
    @Override
    public ObjectContentWithExtension getContent() {
        com.meltevia.itpmdkrepo.core.remote.model.QuickdocumentRevision rev = getApiClient().viewQuickdocument(getId(), null, false);
        this.revision = new QuickdocumentRevision(rev, this);
        return getRevisionContent(rev.getId());
    }

    /**
     * A null revisionId falls back to the current revision through getContent, which also
     * refreshes the cache.
     */
    public ObjectContentWithExtension getContent(String revisionId) {
        if (revisionId == null) {
            return getContent();
        }
        return getRevisionContent(revisionId);
    }

    @Override
    public List<Revision> getRevisions() {
        QuickdocumentRevisions remoteRevisions = getApiClient().getQuickdocumentRevisions(getId());
        List<Revision> revisions = new ArrayList<>();
        if (remoteRevisions != null) {
            if (remoteRevisions.getQuickdocumentRevision() != null) {
                for (com.meltevia.itpmdkrepo.core.remote.model.QuickdocumentRevision remoteRevision: remoteRevisions.getQuickdocumentRevision()) {
                     revisions.add(new QuickdocumentRevision(remoteRevision, this));
                }
            }
        }
        return revisions;
    }

    @Override
    public String toString() {
        return getName();
    }

    @Override
    protected Collection<? extends String> doGetColumns() {
        return Arrays.asList("description", "templateTypeLocalized", "lockedBy");
    }

    public TemplateType getTemplateType() {
        return templateType;
    }

    public void setTemplateType(TemplateType templateType) {
        this.templateType = templateType;
    }

    @Override
    public String getTemplateTypeLocalized() {
        return getLocalizedMessage(templateType.toString());
    }

    /**
     * Only the document's own extension is allowed; for example, a docx template gives {"docx"}.
     */
    @Override
    public String[] getPermittedExtensions() {
        return new String[] {templateType.toString()};
    }

    /**
     * Uses the current revision's id, which may first trigger a fetch. Lists.transform returns a
     * lazy view, so each element access builds a new AvailableFieldset.
     */
    public List<AvailableFieldset> getFieldsets() {
        List<com.meltevia.itpmdkrepo.core.remote.model.AvailableFieldset> availableFieldsets =
                getApiClient().getFieldsetsForQuickdocumentRevision(getRevision().getId()).getAvailableFieldset();
        return Lists.transform(availableFieldsets,
                new Function<com.meltevia.itpmdkrepo.core.remote.model.AvailableFieldset,
                                     AvailableFieldset>() {
            @Override
            public AvailableFieldset apply(
                    com.meltevia.itpmdkrepo.core.remote.model.AvailableFieldset input) {
                return new AvailableFieldset(input);
            }
        });
    }

    @Override
    public DocumentTemplate createNewDocumentTemplate(Repository repository) {
        DocumentTemplate result = new DocumentTemplate(getApiClient().
                createDocumentTemplateFromObject(getRemoteType(), getId()).getDocumenttemplate());
        DocumentTemplate.addDocumentTemplateToModel(
                result,
                repository.findNodeByTypeAndId(Project.class, result.getProjectId()));
        return result;
    }

    public boolean isHtmlTemplate() {
        return templateType.equals(TemplateType.html);
    }

    @Override
    public boolean getEditRequiresActiveX() {
        return !isHtmlTemplate();
    }

    @Override
    public QuickdocumentRevision getRevisionById(String revisionId) {
        return new QuickdocumentRevision(getApiClient().getQuickdocumentRevision(revisionId), this);
    }
    
    @Override
    public void duplicate() {
        Quickdocument duplicate = new Quickdocument(getApiClient().duplicateQuickdocument(getId()));
        getParent().addChild(duplicate);
    }

}
