/*
 * Wraps a repository form and its current revision, and passes each workflow step (lock, save,
 * release, submit, publish, reject, undo) to the API client. Most steps replace the cached
 * revision with the one the server returns and adjust lockedBy, so later reads of getRevision see
 * the new state without another call. Editing runs in order: lockAndGetRevisionId returns the
 * revision id, getContentForXbap reads the content with a generation id, and saveContentForXbap
 * writes it back with that id and returns the next one.
 */
package com.meltevia.itpmdkrepo.core.model;

import com.meltevia.itpmdkrepo.core.common.ResultWithGenerationId;
import com.meltevia.itpmdkrepo.core.remote.model.DataXml;
import com.meltevia.itpmdkrepo.core.remote.model.FormContent;
import com.meltevia.itpmdkrepo.core.remote.model.FormRevisions;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectRefClass;
import com.meltevia.itpmdkrepo.core.remote.model.ResultWithWarning;
import com.meltevia.itpmdkrepo.core.remote.model.TextblockContent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.apache.commons.codec.binary.Base64;

public class Form extends RepositoryObject {

    /**
     * Cached revision; null until getRevision loads it or a workflow call sets it.
     */
    private FormRevision revision;
    /**
     * True for a QForm; shown in the list column through getQformLocalized.
     */
    private boolean qform = false;

    public Form(String name) {
        super("", name);
    }

    public Form(com.meltevia.itpmdkrepo.core.remote.model.Form input) {
        super(input);
        qform = input.getIsQForm();
    }

    @Override
    public String getRemoteType() {
        return "form";
    }

    @Override
    protected Collection<? extends String> doGetColumns() {
        // Column keys shown for forms; the QForm column uses the localized yes/no text rather than
        // the raw boolean.
        return Arrays.asList("description", "qformLocalized", "lockedBy");
    }

    @Override
    public ObjectRefClass getObjectRefClass() {
        ObjectRefClass objectRefClass = new ObjectRefClass();
        objectRefClass.setForm(getId());
        return objectRefClass;
    }

    public static Form getById(String formId) {
        return new Form(getApiClient().getFormById(formId));
    }

    @Override
    public void undo() {
        // Replaces the cached revision with the one the server returns after the undo.
        revision = new FormRevision(getApiClient().undoForm(getId()));
    }

    @Override
    public String rename(String newName) {
        com.meltevia.itpmdkrepo.core.remote.model.Form form = new com.meltevia.itpmdkrepo.core.remote.model.Form();
        form.setName(newName);
        ResultWithWarning result = getApiClient().setFormName(getId(), form);
        // The name comes from the server's reply, not from newName, so any change the server made
        // is kept locally; the formatted warning is returned.
        setName(result.getForm().getName());
        return formatMessage(result.getWarning());
    }

    public String lockAndGetRevisionId() {
        com.meltevia.itpmdkrepo.core.remote.model.FormRevision rev = getApiClient().lockForm(getId());
        // Clears the cached actions, then caches the locked revision and records its author as the
        // lock holder.
        clearActions();
        revision = new FormRevision(rev);
        setLockedBy(rev.getAuthor());
        return revision.getId();
    }

    public ResultWithGenerationId<FormContent> getContentForXbap(String revisionId) {
        return getApiClient().getFormContentForXbap(revisionId);
    }

    public String saveContentForXbap(String revisionId, String generationId, String xml) {
        FormContent content = new FormContent();
        content.setContentType("XML");
        content.setGenerationId(generationId);
        // The xml argument is Base64 text; it is decoded to raw bytes before it is sent.
        content.setContent(Base64.decodeBase64(xml));
        ResultWithGenerationId<FormContent> result = getApiClient().editFormContentForXbap(revisionId, content, generationId);
        // Reloads the in-development revision after saving so the node's valid flag matches the
        // content just written.
        revision = new FormRevision(getApiClient().viewForm(getId(), "in development", true));
        setValid(revision.isValid());
        // Returns the generation id from the server for the caller's next save.
        return result.getGenerationId();
    }

    @Override
    public void release(String unlockDescription) {
        com.meltevia.itpmdkrepo.core.remote.model.FormRevision formRevision = new com.meltevia.itpmdkrepo.core.remote.model.FormRevision();
        formRevision.setDescription(unlockDescription);
        revision = new FormRevision(getApiClient().releaseForm(getId(), formRevision));
        // Clearing lockedBy marks the form as unlocked locally after the release.
        setLockedBy("");
    }

    @Override
    public void submitForAcceptance(String description) {
        // Submits first, then writes the description onto the revision the server returned.
        // The id is taken from the returned revision, so no cached revision is needed.
        com.meltevia.itpmdkrepo.core.remote.model.FormRevision remoteRevision = getApiClient().submitObjectForAceptance(com.meltevia.itpmdkrepo.core.remote.model.FormRevision.class, getRemoteType(), getId());
        remoteRevision.setDescription(description);
        remoteRevision = getApiClient().setFormRevisionDescription(remoteRevision.getId(), remoteRevision);
        revision = new FormRevision(remoteRevision);
        setLockedBy("");
    }

    @Override
    public AbstractNode submitForPublication() {
        Form form = new Form(getApiClient().submitObjectForPublication(com.meltevia.itpmdkrepo.core.remote.model.Form.class, getRemoteType(), getId()));
        // Only the local revision status changes, and getRevision may first fetch the
        // in-development revision if none is cached; the returned node is a fresh Form built from
        // the server reply.
        getRevision().setStatus("accepted");
        return form;
    }

    @Override
    public AbstractNode publish() {
        Form form = new Form(getApiClient().publishObject(com.meltevia.itpmdkrepo.core.remote.model.Form.class, getRemoteType(), getId()));
        getRevision().setStatus("published");
        return form;
    }

    @Override
    public AbstractNode reject(String description) {
        return getRevision().reject(description);
    }

    @Override
    public Revision getRevision() {
        if (revision == null) {
            // Loads the "in development" revision on first use; later calls reuse it until a
            // workflow step replaces it.
            revision = new FormRevision(getApiClient().viewForm(getId(), "in development", true));
        }
        return revision;
    }

    public void setRevision(FormRevision revision) {
        this.revision = revision;
    }

    @Override
    public List<Revision> getRevisions() {
        FormRevisions remoteRevisions = getApiClient().getFormRevisionsByform(getId());
        List<Revision> revisions = new ArrayList<>();
        // A null reply or a null list yields an empty list rather than an error.
        if (remoteRevisions != null && remoteRevisions.getFormRevision() != null) {
            for (com.meltevia.itpmdkrepo.core.remote.model.FormRevision remoteRevision : remoteRevisions.getFormRevision()) {
                revisions.add(new FormRevision(remoteRevision));
            }
        }
        return revisions;
    }

    public boolean isQform() {
        return qform;
    }

    public void setQform(boolean qform) {
        this.qform = qform;
    }

    @Override
    public String toString() {
        return getName();
    }

    @Override
    public String getQformLocalized() {
        // Returns the localized "yes" or "no" text for the qform flag.
        return qform ? getLocalizedMessage("yes") : getLocalizedMessage("no");
    }

    public byte[] getViewsWithTextBlocksXmlForFormForXbap(String revisionId) {
        return getApiClient().getViewsWithTextBlocksXmlForFormForXbap(revisionId).getContent();
    }

    public byte[] getFieldsetsForFormRevisionForXbap(String revisionId) {
        return getApiClient().getFieldsetsForFormRevisionAsByteArray(revisionId);
    }

    public DataXml getTextBlocksXmlForFormForXbap(String revisionId) {
        return getApiClient().getTextBlocksXmlForFormForXbap(revisionId);
    }

    public byte[] getTextBlockRevisionPreview(String textBlockRevisionId) {
        // The result is cast to TextblockContent; the preview and content methods differ only in
        // the endpoint they call.
        return ((TextblockContent) getApiClient().getTextBlockRevisionPreview(textBlockRevisionId).getResult()).getContent();
    }

    public byte[] getTextBlockRevisionContent(String textBlockRevisionId) {
        return ((TextblockContent) getApiClient().getTextBlockRevisionContent(textBlockRevisionId).getResult()).getContent();
    }
    
    @Override
    public FormRevision getRevisionById(String revisionId) {
        return new FormRevision(getApiClient().getFormRevision(revisionId));
    }
    
    @Override
    public void duplicate() {
        Form duplicate = new Form(getApiClient().duplicateForm(getId() ));
        // The copy is added to this form's parent, so the form must have a parent.
        getParent().addChild(duplicate);
    }
}
