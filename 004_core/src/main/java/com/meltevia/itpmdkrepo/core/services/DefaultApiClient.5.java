package com.meltevia.itpmdkrepo.core.services;

import com.meltevia.itpmdkrepo.core.common.ApiClient;
import com.meltevia.itpmdkrepo.core.common.ResultWithGenerationId;
import com.meltevia.itpmdkrepo.core.config.CustomRestTemplate;
import com.meltevia.itpmdkrepo.core.remote.model.CompareInput;
import com.meltevia.itpmdkrepo.core.remote.model.CompareResult;
import com.meltevia.itpmdkrepo.core.remote.model.Contentwizard;
import com.meltevia.itpmdkrepo.core.remote.model.ContentwizardRevision;
import com.meltevia.itpmdkrepo.core.remote.model.Documenttemplate;
import com.meltevia.itpmdkrepo.core.remote.model.DocumenttemplateRevision;
import com.meltevia.itpmdkrepo.core.remote.model.DocumenttemplateRevisions;
import com.meltevia.itpmdkrepo.core.remote.model.FormRevision;
import com.meltevia.itpmdkrepo.core.remote.model.ImpactedObjects;
import com.meltevia.itpmdkrepo.core.remote.model.Letterbook;
import com.meltevia.itpmdkrepo.core.remote.model.LetterbookRevision;
import com.meltevia.itpmdkrepo.core.remote.model.LetterbookRevisions;
import com.meltevia.itpmdkrepo.core.remote.model.Letterbooks;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectContent;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectFactory;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectRefClass;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectRevision;
import com.meltevia.itpmdkrepo.core.remote.model.Pagestyle;
import com.meltevia.itpmdkrepo.core.remote.model.PagestyleContent;
import com.meltevia.itpmdkrepo.core.remote.model.PagestyleRevision;
import com.meltevia.itpmdkrepo.core.remote.model.Rejection;
import com.meltevia.itpmdkrepo.core.remote.model.ResultWithWarning;
import com.meltevia.itpmdkrepo.core.remote.model.Textblock;
import com.meltevia.itpmdkrepo.core.remote.model.TextblockDetails;
import com.meltevia.itpmdkrepo.core.remote.model.TextblockRevision;
import com.meltevia.itpmdkrepo.core.remote.model.TextblockRevisions;
import com.meltevia.itpmdkrepo.core.remote.model.Textblocks;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableMap;

import java.util.HashMap;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

import static java.util.Collections.singletonMap;

/**
 * With prototype scope, every injection or lookup of "apiClient" gets its own instance, so the
 * template field is never shared between holders.
 */
@Service("apiClient")
@Scope(value = "prototype")
public class DefaultApiClient implements ApiClient {
    private CustomRestTemplate restTemplate;

    @Override
    public PagestyleRevision viewPageStyle(String id, String status, boolean userindependent) {
        // ImmutableMap.of throws NullPointerException on a null value, so a null status is sent as
        // an empty string. The id must be non-null here. The boolean goes into the URL as the
        // literal text "true" or "false".
        return restTemplate.getForObjectWithRepetition(getUrl("/pagestylerevision/id/pagestyle/{id}?status={status}&userindependent={userindependent}"), PagestyleRevision.class, ImmutableMap.of("id", id, "status", Strings.nullToEmpty(status), "userindependent", userindependent ? "true" : "false"));
    }

    @Override
    public PagestyleRevision undoPageStyle(String id) {
        // The target is given entirely by the path, so the PUT carries no body. The same applies
        // to the other undo and duplicate calls.
        return restTemplate.putForObjectWithRepetition(getUrl("/pagestylerevision/id/pagestyle/{id}/undorelease"), null, PagestyleRevision.class, singletonMap("id", id));
    }

    @Override
    public ResultWithGenerationId<PagestyleContent> getPageStyleRevisionContent(String revisionId) {
        // The entity variant hands the whole response to createResultWithGenerationId, not just
        // the decoded body.
        return createResultWithGenerationId(restTemplate.getForEntityWithRepetition(getUrl("/pagestylerevisioncontent/id/pagestylerevision/{revisionId}"), PagestyleContent.class, singletonMap("revisionId", revisionId)));
    }

    @Override
    public ResultWithGenerationId<PagestyleContent> savePageStyleRevisionContent(String revisionId, PagestyleContent content, String generationId) {
        // The generationId the caller got from the last read goes out with the body through
        // createHttpEntity. The reply is wrapped the same way as on read, so its generation id can
        // be passed to the next save.
        return createResultWithGenerationId(restTemplate.putForEntityWithRepetition(getUrl("/pagestylerevisioncontent/id/pagestylerevision/{revisionId}"), createHttpEntity(new ObjectFactory().createPagestyleContent(content), generationId), PagestyleContent.class, singletonMap("revisionId", revisionId)));
    }

    @Override
    public ResultWithWarning createPageStyleInFolder(String folderId, Pagestyle newItem) {
        return restTemplate.postForObjectWithRepetition(getUrl("/pagestyle/id/brandfolder/{folderId}"), new ObjectFactory().createPagestyle(newItem), ResultWithWarning.class, singletonMap("folderId", folderId));
    }

    @Override
    public FormRevision undoForm(String formId) {
        return restTemplate.putForObjectWithRepetition(getUrl("/formrevision/id/form/{formId}/undorelease"), null, FormRevision.class, singletonMap("formId", formId));
    }

    @Override
    public ContentwizardRevision undoContentWizard(String contentWizardId) {
        return restTemplate.putForObjectWithRepetition(getUrl("/contentwizardrevision/id/contentwizard/{contentWizardId}/undorelease"), null, ContentwizardRevision.class, singletonMap("contentWizardId", contentWizardId));
    }

    @Override
    public ResultWithWarning setContentWizardName(String contentwizardId, Contentwizard contentwizard) {
        // The rename returns a ResultWithWarning rather than the updated object, while the
        // description setters return the object itself.
        return restTemplate.putForObjectWithRepetition(getUrl("/contentwizard/id/contentwizard/{contentwizardId}/name"), new ObjectFactory().createContentwizard(contentwizard), ResultWithWarning.class, singletonMap("contentwizardId", contentwizardId));
    }

    @Override
    public ContentwizardRevision releaseContentWizard(String id, ContentwizardRevision revision) {
        // The path is keyed by the content wizard id, not the revision id. The revision object
        // goes in the body.
        return restTemplate.putForObjectWithRepetition(getUrl("/contentwizardrevision/id/contentwizard/{id}/release"), new ObjectFactory().createContentwizardRevision(revision), ContentwizardRevision.class, singletonMap("id", id));
    }

    @Override
    public ContentwizardRevision viewContentWizard(String id, String status, boolean userindependent) {
        // A null status is sent empty because ImmutableMap rejects nulls, so the id must not be
        // null either.
        return restTemplate.getForObjectWithRepetition(getUrl("/contentwizardrevision/id/contentwizard/{id}?status={status}&userindependent={userindependent}"), ContentwizardRevision.class, ImmutableMap.of("id", id, "status", Strings.nullToEmpty(status), "userindependent", userindependent ? "true" : "false"));
    }

    @Override
    public TextblockRevisions getTextBlockRevisionsByStatus(boolean recursive, String status) {
        // Boolean.toString gives the same "true" and "false" text that the view methods build by
        // hand. A null status is turned into an empty string because ImmutableMap rejects nulls.
        return restTemplate.getForObjectWithRepetition(getUrl("/textblockrevisions/rep?status={status}&recursive={recursive}"), TextblockRevisions.class, ImmutableMap.of("recursive", Boolean.toString(recursive), "status", Strings.nullToEmpty(status)));
    }

    @Override
    public TextblockDetails getTextBlockDetails(String textBlockId) {
        return restTemplate.getForObjectWithRepetition(getUrl("/textblockdetails/id/textblock/{textBlockId}"), TextblockDetails.class, ImmutableMap.of("textBlockId", textBlockId));
    }

    @Override
    public ImpactedObjects getTextBlockImpactedObjects(String revisionId) {
        return restTemplate.getForObjectWithRepetition(getUrl("/impactlist/id/textblockrevision/{revisionId}"), ImpactedObjects.class, ImmutableMap.of("revisionId", revisionId));
    }

    @Override
    public Textblock publishTextBlockRevision(String textBlockId, String revisionId) {
        // The placeholder is {textblockId} in lower case, and the key must match it exactly, not
        // the parameter name.
        return restTemplate.putForObjectWithRepetition(getUrl("/textblock/id/textblock/{textblockId}/publishedrevisionproperty"),
                new ObjectFactory().createObjectRefClass(new ObjectRefClass() {{
                    setTextblockRevision(revisionId);
                }}), Textblock.class, singletonMap("textblockId", textBlockId));
    }

    @Override
    public Textblock acceptTextBlockRevision(String textBlockId, String revisionId) {
        return restTemplate.putForObjectWithRepetition(getUrl("/textblock/id/textblock/{textblockId}/acceptedrevisionproperty"),
                new ObjectFactory().createObjectRefClass(new ObjectRefClass() {{
                    setTextblockRevision(revisionId);
                }}), Textblock.class, singletonMap("textblockId", textBlockId));
    }

    @Override
    public TextblockRevision rejectTextBlockRevision(String revisionId, Rejection rejection) {
        return restTemplate.putForObjectWithRepetition(getUrl("/textblockrevision/id/textblockrevision/{revisionId}/rejectionproperty"),
                new ObjectFactory().createRejection(rejection), TextblockRevision.class, singletonMap("revisionId", revisionId));
    }

    @Override
    public Textblocks getTextBlocksLockedByMe() {
        // This uses the overload without a variable map because the path has no placeholders.
        return restTemplate.getForObjectWithRepetition(getUrl("/textblocks/rep/lockedbyme"), Textblocks.class);
    }

    @Override
    public Textblocks getTextBlocksLockedByOthers() {
        return restTemplate.getForObjectWithRepetition(getUrl("/textblocks/rep/lockedbyothers"), Textblocks.class);
    }

    @Override
    public Textblock getTextBlock(String textBlockId) {
        return restTemplate.getForObjectWithRepetition(getUrl("/textblock/id/textblock/{textBlockId}"), Textblock.class, ImmutableMap.of("textBlockId", textBlockId));
    }

    @Override
    public Textblock duplicateTextBlock(String id) {
        // A POST without a body on an existing text block's path returns the new copy as a
        // Textblock.
        return restTemplate.postForObjectWithRepetition(getUrl("/textblock/id/textblock/{id}"), null, Textblock.class, singletonMap("id", id));
    }

    //Doctemplates
    @Override
    public Documenttemplate getDocumentTemplate(String id) {
        return restTemplate.getForObjectWithRepetition(getUrl("/documenttemplate/id/documenttemplate/{documentTemplateId}"), Documenttemplate.class, ImmutableMap.of("documentTemplateId", id));
    }

    @Override
    public Documenttemplate duplicateDocumentTemplate(String id) {
        return restTemplate.postForObjectWithRepetition(getUrl("/documenttemplate/id/documenttemplate/{id}"), null, Documenttemplate.class, singletonMap("id", id));
    }

    @Override
    public DocumenttemplateRevision viewDocumentTemplate(String documentTemplateId, String status, boolean userindependent) {
        // A null status becomes empty, since ImmutableMap refuses null values. documentTemplateId
        // must be non-null.
        return restTemplate.getForObjectWithRepetition(getUrl("/documenttemplaterevision/id/documenttemplate/{documentTemplateId}?status={status}&userindependent={userindependent}"), DocumenttemplateRevision.class, ImmutableMap.of("documentTemplateId", documentTemplateId, "status", Strings.nullToEmpty(status), "userindependent", userindependent ? "true" : "false"));
    }

    @Override
    public DocumenttemplateRevision getDocumentTemplateRevision(String documentTemplateRevisionId) {
        return restTemplate.getForObjectWithRepetition(getUrl("/documenttemplaterevision/id/documenttemplaterevision/{documentTemplateRevisionId}"), DocumenttemplateRevision.class, ImmutableMap.of("documentTemplateRevisionId", documentTemplateRevisionId));
    }

    @Override
    public DocumenttemplateRevisions getDocumentTemplateRevisions(String documentTemplateId) {
        return restTemplate.getForObjectWithRepetition(getUrl("/documenttemplaterevisions/id/documenttemplate/{documentTemplateId}"), DocumenttemplateRevisions.class, ImmutableMap.of("documentTemplateId", documentTemplateId));
    }

    @Override
    public ResultWithWarning setDocumentTemplateName(String id, Documenttemplate object) {
        return restTemplate.putForObjectWithRepetition(getUrl("/documenttemplate/id/documenttemplate/{id}/name"), new ObjectFactory().createDocumenttemplate(object), ResultWithWarning.class, singletonMap("id", id));
    }

    @Override
    public Documenttemplate setDocumentTemplateDescription(String id, Documenttemplate doctpl) {
        return restTemplate.putForObjectWithRepetition(getUrl("/documenttemplate/id/documenttemplate/{id}/description"), new ObjectFactory().createDocumenttemplate(doctpl), Documenttemplate.class, singletonMap("id", id));
    }

    @Override
    public DocumenttemplateRevision releaseDocumentTemplate(String id, DocumenttemplateRevision revision) {
        return restTemplate.putForObjectWithRepetition(getUrl("/documenttemplaterevision/id/documenttemplate/{id}/release"), new ObjectFactory().createDocumenttemplateRevision(revision), DocumenttemplateRevision.class, singletonMap("id", id));
    }

    @Override
    public DocumenttemplateRevision setDocumentTemplateRevisionDescription(String id, DocumenttemplateRevision remoteRevision) {
        // The placeholder here is {revId}, and the id passed in is a revision id, not a document
        // template id.
        return restTemplate.putForObjectWithRepetition(getUrl("/documenttemplaterevision/id/documenttemplaterevision/{revId}/description"), new ObjectFactory().createDocumenttemplateRevision(remoteRevision), DocumenttemplateRevision.class, singletonMap("revId", id));
    }

    @Override
    public DocumenttemplateRevision lockDocumentTemplate(String documentTemplateId) {
        // Locking is a POST without a body on the lock resource, and it returns the revision the
        // lock applies to.
        return restTemplate.postForObjectWithRepetition(getUrl("/documenttemplaterevision/id/documenttemplate/{id}/lock"), null, DocumenttemplateRevision.class, singletonMap("id", documentTemplateId));
    }

    @Override
    public DocumenttemplateRevision unlockDocumentTemplate(String documentTemplateId) {
        return null;
    }

    @Override
    public DocumenttemplateRevision saveDocumentTemplateRevision(String id, DocumenttemplateRevision revision) {
        return restTemplate.putForObjectWithRepetition(getUrl("/documenttemplaterevision/id/documenttemplaterevision/{id}"), new ObjectFactory().createDocumenttemplateRevision(revision), DocumenttemplateRevision.class, singletonMap("id", id));
    }

    // Letterbook

    @Override
    public Letterbook getLetterbookById(final String letterbookId) {
        // singletonMap accepts a null value, so a null id is not rejected before the request,
        // unlike the ImmutableMap calls.
        return restTemplate.getForObjectWithRepetition(getUrl("/letterbook/id/letterbook/{letterbookId}"), Letterbook.class, singletonMap("letterbookId", letterbookId));
    }

    @Override
    public Letterbook duplicateLetterbook(String id) {
        return restTemplate.postForObjectWithRepetition(getUrl("/letterbook/id/letterbook/{id}"), null, Letterbook.class, singletonMap("id", id));
    }

    @Override
    public Letterbooks getLetterbooksByProject(String projectId) {
        return restTemplate.getForObjectWithRepetition(getUrl("/letterbooks/id/project/{projectId}"), Letterbooks.class, singletonMap("projectId", projectId));
    }

    @Override
    public LetterbookRevision viewLetterbook(String lbId, String status, boolean userindependent) {
        // A null status becomes empty, since ImmutableMap refuses null values. lbId must be
        // non-null.
        return restTemplate.getForObjectWithRepetition(getUrl("/letterbookrevision/id/letterbook/{letterbookId}?status={status}&userindependent={userindependent}"), LetterbookRevision.class, ImmutableMap.of("letterbookId", lbId, "status", Strings.nullToEmpty(status), "userindependent", userindependent ? "true" : "false"));
    }

    @Override
    public ResultWithWarning setLetterbookName(String id, Letterbook letterbook) {
        return restTemplate.putForObjectWithRepetition(getUrl("/letterbook/id/letterbook/{id}/name"), new ObjectFactory().createLetterbook(letterbook), ResultWithWarning.class, singletonMap("id", id));
    }

    @Override
    public Letterbook setLetterbookDescription(String id, Letterbook letterbook) {
        return restTemplate.putForObjectWithRepetition(getUrl("/letterbook/id/letterbook/{id}/description"), new ObjectFactory().createLetterbook(letterbook), Letterbook.class, singletonMap("id", id));
    }

    @Override
    public LetterbookRevisions getLetterbookRevisions(String letterbookId) {
        return restTemplate.getForObjectWithRepetition(getUrl("/letterbookrevisions/id/letterbook/{letterbookId}"), LetterbookRevisions.class, ImmutableMap.of("letterbookId", letterbookId));
    }

    @Override
    public LetterbookRevision getLetterbookRevision(String letterbookRevisionId) {
        return restTemplate.getForObjectWithRepetition(getUrl("/letterbookrevision/id/letterbookrevision/{letterbookRevisionId}"), LetterbookRevision.class, ImmutableMap.of("letterbookRevisionId", letterbookRevisionId));
    }

    @Override
    public LetterbookRevision releaseLetterbook(String id, LetterbookRevision revision) {
        return restTemplate.putForObjectWithRepetition(getUrl("/letterbookrevision/id/letterbook/{id}/release"), new ObjectFactory().createLetterbookRevision(revision), LetterbookRevision.class, singletonMap("id", id));
    }

    @Override
    public ResultWithWarning createLetterbookInProject(String projectId, Letterbook letterbook) {
        // ImmutableMap.of makes a null projectId fail before any request is sent.
        return restTemplate.postForObjectWithRepetition(getUrl("/letterbook/id/project/{projectId}"), new ObjectFactory().createLetterbook(letterbook), ResultWithWarning.class, ImmutableMap.of("projectId", projectId));
    }

    @Override
    public LetterbookRevision setLetterbookRevisionDescription(String id, LetterbookRevision remoteRevision) {
        return restTemplate.putForObjectWithRepetition(getUrl("/letterbookrevision/id/letterbookrevision/{revId}/description"), new ObjectFactory().createLetterbookRevision(remoteRevision), LetterbookRevision.class, singletonMap("revId", id));
    }

    @Override
    public LetterbookRevision lockLetterbook(String letterbookId) {
        return restTemplate.postForObjectWithRepetition(getUrl("/letterbookrevision/id/letterbook/{id}/lock"), null, LetterbookRevision.class, singletonMap("id", letterbookId));
    }

    @Override
    public LetterbookRevision unlockLetterbook(String letterbookId) {
        // Unlocking is a DELETE on the same lock path that lockLetterbook POSTs to. The server
        // replies with the revision.
        return restTemplate.deleteForObjectWithRepetition(getUrl("/letterbookrevision/id/letterbook/{letterbookId}/lock"), LetterbookRevision.class, singletonMap("letterbookId", letterbookId));
    }

    @Override
    public ResultWithGenerationId<ObjectContent> getLetterbookContent(String letterbookRevisionId) {
        return createResultWithGenerationId(restTemplate.getForEntityWithRepetition(getUrl("/letterbookrevisioncontent/id/letterbookrevision/{letterbookRevisionId}"), ObjectContent.class, singletonMap("letterbookRevisionId", letterbookRevisionId)));
    }

    @Override
    public ResultWithGenerationId<ObjectContent> saveLetterbookContent(String letterbookRevisionId, ObjectContent letterbookContent, String generationId) {
        // This uses the same generation id round trip as savePageStyleRevisionContent. Pass the id
        // from getLetterbookContent or from the previous save.
        return createResultWithGenerationId(restTemplate.putForEntityWithRepetition(getUrl("/letterbookrevisioncontent/id/letterbookrevision/{letterbookRevisionId}"), createHttpEntity(new ObjectFactory().createObjectContent(letterbookContent), generationId), ObjectContent.class, singletonMap("letterbookRevisionId", letterbookRevisionId)));
    }

    @Override
    public <T extends ObjectRevision> T submitObjectForAceptance(Class<T> remoteClass, String remoteType, String id) {
        // The URL is built from remoteType. For remoteType "letterbook" it becomes
        // "/letterbookrevision/id/letterbook/{id}/lock", and the DELETE is the same request
        // unlockLetterbook sends. remoteType must be exactly the server's path segment for the
        // type.
        return restTemplate.deleteForObjectWithRepetition(getUrl("/" + remoteType + "revision/id/" + remoteType + "/{id}/lock"), remoteClass, singletonMap("id", id));
    }

    @Override
    public <T extends com.meltevia.itpmdkrepo.core.remote.model.Object> T submitObjectForPublication(Class<T> remoteClass, String remoteType, String id) {
        // No body is sent here, unlike acceptTextBlockRevision, which PUTs the reference of one
        // chosen revision. For remoteType "textblock" the path is
        // "/textblock/id/textblock/{id}/acceptedrevisionproperty/tip".
        return restTemplate.postForObjectWithRepetition(getUrl("/" + remoteType + "/id/" + remoteType + "/{id}/acceptedrevisionproperty/tip"), null, remoteClass, singletonMap("id", id));
    }

    @Override
    public <T extends com.meltevia.itpmdkrepo.core.remote.model.Object> T publishObject(Class<T> remoteClass, String remoteType, String id) {
        // This POST has no body and targets the published-revision property. For remoteType
        // "letterbook" the path is "/letterbook/id/letterbook/{id}/publishedrevisionproperty/tip".
        return restTemplate.postForObjectWithRepetition(getUrl("/" + remoteType + "/id/" + remoteType + "/{id}/publishedrevisionproperty/tip"), null, remoteClass, singletonMap("id", id));
    }

    @Override
    public <T extends com.meltevia.itpmdkrepo.core.remote.model.Object> T rejectObject(Class<T> remoteClass, String remoteType, String id, String description) {
        // Only the reason is set on the rejection. Any other fields are left at their defaults.
        Rejection rejection = new Rejection();
        rejection.setReason(description);
        // The rejection is POSTed to the object's "/rejection" path, while rejectTextBlockRevision
        // PUTs to a revision's "rejectionproperty".
        return restTemplate.postForObjectWithRepetition(getUrl("/" + remoteType + "/id/" + remoteType + "/{id}/rejection"), new ObjectFactory().createRejection(rejection), remoteClass, singletonMap("id", id));
    }

    @Override
    public <T extends ObjectRevision> T rejectRevision(Class<T> remoteClass, String remoteType, String revisionId, String description) {
        Rejection rejection = new Rejection();
        rejection.setReason(description);
        // The path takes remoteType as given, with no "revision" suffix added, so callers pass the
        // full segment that names the revision resource.
        return restTemplate.putForObjectWithRepetition(getUrl("/" + remoteType + "/id/" + remoteType + "/{revisionId}/rejectionproperty"), new ObjectFactory().createRejection(rejection), remoteClass, singletonMap("revisionId", revisionId));
    }

    @Override
    public <T> T getObjectRevisionsByObjectId(Class<T> remoteClass, String remoteType, String objectId) {
        // T has no bound because the response is a revisions list type, not an ObjectRevision. For
        // "documenttemplate" this matches the path used by getDocumentTemplateRevisions.
        return restTemplate.getForObjectWithRepetition(getUrl("/" + remoteType + "revisions/id/" + remoteType + "/{objectId}"), remoteClass, singletonMap("objectId", objectId));
    }

    @Override
    public CompareResult compare(String id, String compareId) {
        // Both ids are wrapped as text-block revision references, so this compares text-block
        // revisions only.
        ObjectRefClass objectRefClassForTB = new ObjectRefClass();
        objectRefClassForTB.setTextblockRevision(id);
        ObjectRefClass objectRefClassForCompareTB = new ObjectRefClass();
        objectRefClassForCompareTB.setTextblockRevision(compareId);
        CompareInput compareInput = new CompareInput();
        compareInput.setId(objectRefClassForTB);
        compareInput.setCompareId(objectRefClassForCompareTB);

        // "/comparison" has no placeholders, so an empty variable map is passed. The ids travel in
        // the body.
        return restTemplate.postForObjectWithRepetition(getUrl("/comparison"), new ObjectFactory().createCompareInput(compareInput), CompareResult.class,
                new HashMap<String, Object>());
    }
}
