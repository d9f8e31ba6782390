package com.meltevia.itpmdkrepo.core.services;

import static com.google.common.base.Strings.nullToEmpty;
import static java.util.Collections.singletonMap;

import com.meltevia.itpmdkrepo.core.common.ApiClient;
import com.meltevia.itpmdkrepo.core.common.ResultWithGenerationId;
import com.meltevia.itpmdkrepo.core.config.CustomRestTemplate;
import com.meltevia.itpmdkrepo.core.remote.model.DocumentationFolder;
import com.meltevia.itpmdkrepo.core.remote.model.DocumentationRevisions;
import com.meltevia.itpmdkrepo.core.remote.model.Documentationdocument;
import com.meltevia.itpmdkrepo.core.remote.model.DocumentationdocumentContent;
import com.meltevia.itpmdkrepo.core.remote.model.DocumentationdocumentRevision;
import com.meltevia.itpmdkrepo.core.remote.model.Documentationdocuments;
import com.meltevia.itpmdkrepo.core.remote.model.Documentationfolders;
import com.meltevia.itpmdkrepo.core.remote.model.Documenttemplates;
import com.meltevia.itpmdkrepo.core.remote.model.Envelope;
import com.meltevia.itpmdkrepo.core.remote.model.EnvelopeRevision;
import com.meltevia.itpmdkrepo.core.remote.model.EnvelopeRevisions;
import com.meltevia.itpmdkrepo.core.remote.model.Envelopes;
import com.meltevia.itpmdkrepo.core.remote.model.Includedocument;
import com.meltevia.itpmdkrepo.core.remote.model.IncludedocumentContent;
import com.meltevia.itpmdkrepo.core.remote.model.IncludedocumentRevision;
import com.meltevia.itpmdkrepo.core.remote.model.IncludedocumentRevisions;
import com.meltevia.itpmdkrepo.core.remote.model.Includedocuments;
import com.meltevia.itpmdkrepo.core.remote.model.Includefolder;
import com.meltevia.itpmdkrepo.core.remote.model.Includefolders;
import com.meltevia.itpmdkrepo.core.remote.model.MastertemplatecodeRevision;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectFactory;
import com.meltevia.itpmdkrepo.core.remote.model.ResultWithWarning;
import com.google.common.collect.ImmutableMap;

import org.springframework.context.annotation.Scope;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;

/**
 * Prototype scope gives every lookup of "apiClient" its own instance, so the restTemplate field is
 * not shared between callers that obtain the client separately.
 */
@Service("apiClient")
@Scope("prototype")
public class DefaultApiClient implements ApiClient {
    private CustomRestTemplate restTemplate;

    // Request entity without body that carries the generation id header
    private <T> HttpEntity<T> createHttpEntity(String generationId) {
        HttpHeaders headers = new HttpHeaders();
        headers.set("Generation-Id", generationId);
        return new HttpEntity<>(headers);
    }

    // Request entity with body that carries the generation id header
    private <T> HttpEntity<T> createHttpEntity(T o, String generationId) {
        // HttpHeaders.set replaces any earlier value for the name, so each request carries exactly
        // one Generation-Id entry.
        HttpHeaders headers = new HttpHeaders();
        headers.set("Generation-Id", generationId);
        return new HttpEntity<>(o, headers);
    }

    @Override
    public Includefolders getIncludeFoldersInProject(String projectId) {
        return restTemplate.getForObjectWithRepetition(getUrl("/includefolders/id/project/{projectId}"), Includefolders.class,
                singletonMap("projectId", projectId));
    }

    @Override
    public Includefolders getIncludeFoldersInFolder(String folderId) {
        return restTemplate.getForObjectWithRepetition(getUrl("/includefolders/id/includefolder/{folderId}"), Includefolders.class,
                singletonMap("folderId", folderId));
    }

    @Override
    public Includedocuments getIncludeDocumentsInProject(String projectId) {
        return restTemplate.getForObjectWithRepetition(getUrl("/includedocuments/id/project/{projectId}"), Includedocuments.class,
                singletonMap("projectId", projectId));
    }

    @Override
    public Includedocuments getIncludeDocumentsInFolder(String folderId) {
        return restTemplate.getForObjectWithRepetition(getUrl("/includedocuments/id/includefolder/{folderId}"), Includedocuments.class,
                singletonMap("folderId", folderId));
    }

    @Override
    public Includedocument getIncludeDocument(String id) {
        return restTemplate.getForObjectWithRepetition(getUrl("/includedocument/id/includedocument/{id}"), Includedocument.class,
                singletonMap("id", id));
    }

    @Override
    public Includedocument duplicateIncludeDocument(String id) {
        // The URL is the same one used by getIncludeDocument and deleteIncludeDocument. Only the
        // HTTP method tells the three apart: GET reads, POST with no body duplicates, and DELETE
        // removes.
        return restTemplate.postForObjectWithRepetition(getUrl("/includedocument/id/includedocument/{id}"), null, Includedocument.class,
                singletonMap("id", id));
    }

    @Override
    public ResultWithWarning createIncludeDocumentInFolder(String folderId, Includedocument object) {
        // The ObjectFactory wraps the document as the request body element. The response is a
        // ResultWithWarning, not the created document, so callers get the outcome and any warning
        // rather than the new object.
        return restTemplate.postForObjectWithRepetition(getUrl("/includedocument/id/includefolder/{folderId}"), new ObjectFactory()
                .createIncludedocument(object), ResultWithWarning.class, singletonMap("folderId", folderId));
    }

    @Override
    public Includefolder createIncludeFolderInFolder(String folderId, Includefolder object) {
        return restTemplate.postForObjectWithRepetition(getUrl("/includefolder/id/includefolder/{folderId}"), new ObjectFactory()
                .createIncludefolder(object), Includefolder.class, singletonMap("folderId", folderId));
    }

    @Override
    public ResultWithGenerationId<IncludedocumentContent> getIncludeDocumentRevisionContent(String revisionId) {
        // The full ResponseEntity is kept, not just the body, so that createResultWithGenerationId
        // works from the whole response rather than the content alone.
        ResponseEntity<IncludedocumentContent> entity = restTemplate.getForEntityWithRepetition(getUrl("/includedocumentrevisioncontent/id/includedocumentrevision/{revisionId}"),
                IncludedocumentContent.class, singletonMap("revisionId", revisionId));
        return createResultWithGenerationId(entity);
    }

    @Override
    public ResultWithGenerationId<IncludedocumentContent> saveIncludeDocumentRevisionContent(String revisionId, IncludedocumentContent content, String generationId) {
        // The generation id travels as a request header while the content is the body. The
        // response goes through the same createResultWithGenerationId step as the read, so a save
        // returns the same shape of result as getIncludeDocumentRevisionContent.
        ResponseEntity<IncludedocumentContent> entity = restTemplate.putForEntityWithRepetition(getUrl("/includedocumentrevisioncontent/id/includedocumentrevision/{revisionId}"),
                createHttpEntity(new ObjectFactory().createIncludedocumentContent(content), generationId), IncludedocumentContent.class, singletonMap("revisionId", revisionId));
        return createResultWithGenerationId(entity);
    }

    @Override
    public Includedocument deleteIncludeDocument(String id) {
        // Deleting returns the removed document as the server reports it.
        return restTemplate.deleteForObjectWithRepetition(getUrl("/includedocument/id/includedocument/{id}"), Includedocument.class,
                singletonMap("id", id));
    }

    @Override
    public IncludedocumentRevision deleteIncludeDocumentRevision(String revisionId) {
        return restTemplate.deleteForObjectWithRepetition(getUrl("/includedocumentrevision/id/includedocumentrevision/{revisionId}"), IncludedocumentRevision.class, singletonMap("revisionId", revisionId));
    }

    @Override
    public IncludedocumentRevision getIncludeDocumentRevision(String id, String status, boolean userindependent) {
        // ImmutableMap.of rejects null keys and values with a NullPointerException, so a null
        // status becomes an empty string here, and the flag is sent as the literal text "true" or
        // "false". For status null and userindependent true the query reads
        // "status=&userindependent=true". A null id still throws before any request is made.
        return restTemplate.getForObjectWithRepetition(getUrl("/includedocumentrevision/id/includedocument/{id}?status={status}&userindependent={userindependent}"), IncludedocumentRevision.class,
                ImmutableMap.of("id", id, "status", nullToEmpty(status), "userindependent", userindependent ? "true" : "false"));
    }

    @Override
    public IncludedocumentRevision getIncludeDocumentRevision(String revisionId) {
        // ImmutableMap.of is used here instead of singletonMap, so a null revisionId throws a
        // NullPointerException before any request. The singletonMap calls accept a null value and
        // pass it on to URL expansion.
        return restTemplate.getForObjectWithRepetition(getUrl("/includedocumentrevision/id/includedocumentrevision/{revisionId}"), IncludedocumentRevision.class,
                ImmutableMap.of("revisionId", revisionId));
    }

    @Override
    public ResultWithWarning setIncludeDocumentName(String id, Includedocument object) {
        // Renaming answers with ResultWithWarning, so the request can succeed while still
        // reporting a warning for the new name.
        return restTemplate.putForObjectWithRepetition(getUrl("/includedocument/id/includedocument/{id}/name"), new ObjectFactory()
                .createIncludedocument(object), ResultWithWarning.class, singletonMap("id", id));
    }

    @Override
    public IncludedocumentRevision releaseIncludeDocument(String id, IncludedocumentRevision revision) {
        // Release is a PUT on the document's revision path that carries the revision as its body.
        // The server's resulting revision is returned.
        return restTemplate.putForObjectWithRepetition(getUrl("/includedocumentrevision/id/includedocument/{id}/release"), new ObjectFactory()
                .createIncludedocumentRevision(revision), IncludedocumentRevision.class, singletonMap("id", id));
    }

    @Override
    public IncludedocumentRevision setIncludeDocumentRevisionDescription(String id, IncludedocumentRevision remoteRevision) {
        // Unlike releaseIncludeDocument, this path is keyed by revision. The id parameter must be
        // a revision id, and it is bound to the placeholder {revId}.
        return restTemplate.putForObjectWithRepetition(getUrl("/includedocumentrevision/id/includedocumentrevision/{revId}/description"),
                new ObjectFactory().createIncludedocumentRevision(remoteRevision), IncludedocumentRevision.class, singletonMap("revId", id));
    }

    @Override
    public IncludedocumentRevision lockIncludeDocument(String id) {
        // Locking and unlocking share one URL. POST with no body takes the lock and DELETE in
        // unlockIncludeDocument releases it. The id is the document id, not a revision id.
        return restTemplate.postForObjectWithRepetition(getUrl("/includedocumentrevision/id/includedocument/{id}/lock"), null,
                IncludedocumentRevision.class, singletonMap("id", id));
    }

    @Override
    public IncludedocumentRevision unlockIncludeDocument(String id) {
        // DELETE on the lock URL releases the lock taken by lockIncludeDocument. The id is the
        // document id.
        return restTemplate.deleteForObjectWithRepetition(getUrl("/includedocumentrevision/id/includedocument/{id}/lock"), IncludedocumentRevision.class, singletonMap("id", id));
    }

    @Override
    public Includefolder getIncludeFolder(String folderId) {
        return restTemplate.getForObjectWithRepetition(getUrl("/includefolder/id/includefolder/{folderId}"), Includefolder.class, singletonMap("folderId", folderId));
    }

    @Override
    public IncludedocumentRevisions getIncludeDocumentRevisions(String id) {
        return restTemplate.getForObjectWithRepetition(getUrl("/includedocumentrevisions/id/includedocument/{id}"), IncludedocumentRevisions.class, singletonMap("id", id));
    }

    @Override
    public ResultWithWarning setIncludeFolderName(String folderId, Includefolder folder) {
        // The placeholder is {includeFolderId}, not {folderId}. The map key must match the
        // placeholder name exactly or the variable is not filled.
        return restTemplate.putForObjectWithRepetition(getUrl("/includefolder/id/includefolder/{includeFolderId}/name"), new ObjectFactory().createIncludefolder(folder),
                ResultWithWarning.class, singletonMap("includeFolderId", folderId));
    }

    @Override
    public MastertemplatecodeRevision compileMasterTemplateCode(String id) {
        // POST with no body triggers compilation, and the resulting master template code revision
        // is returned.
        return restTemplate.postForObjectWithRepetition(getUrl("/mastertemplatecoderevision/id/mastertemplatecode/{id}/compile"),  null, MastertemplatecodeRevision.class,
                singletonMap("id", id));
    }

    @Override
    public Documenttemplates getDocumentTemplatesUsedByMasterTemplateCode(String id, String status) {
        // Unlike the revision lookups, status goes into ImmutableMap.of without nullToEmpty, so
        // both id and status must be non-null or the call throws a NullPointerException before the
        // request. The same precondition holds for every getDocumentTemplatesUsedBy method below.
        return restTemplate.getForObjectWithRepetition(getUrl("/documenttemplates/id/mastertemplatecode/{id}?status={status}"),
                Documenttemplates.class, ImmutableMap.of("id", id, "status", status));
    }

    @Override
    public Documenttemplates getDocumentTemplatesUsedByQuickDocument(String id, String status) {
        return restTemplate.getForObjectWithRepetition(getUrl("/documenttemplates/id/quickdocument/{id}?status={status}"),
                Documenttemplates.class, ImmutableMap.of("id", id, "status", status));
    }

    @Override
    public Documenttemplates getDocumentTemplatesUsedByContentWizard(String id, String status) {
        return restTemplate.getForObjectWithRepetition(getUrl("/documenttemplates/id/contentwizard/{id}?status={status}"),
                Documenttemplates.class, ImmutableMap.of("id", id, "status", status));
    }

    @Override
    public Documenttemplates getDocumentTemplatesUsedByForm(String id, String status) {
        return restTemplate.getForObjectWithRepetition(getUrl("/documenttemplates/id/form/{id}?status={status}"),
                Documenttemplates.class, ImmutableMap.of("id", id, "status", status));
    }

    @Override
    public Documenttemplates getDocumentTemplatesUsedByTextBlock(String id, String status) {
        return restTemplate.getForObjectWithRepetition(getUrl("/documenttemplates/id/textblock/{id}?status={status}"), Documenttemplates.class, ImmutableMap.of("id", id, "status", status));
    }

    @Override
    public Documentationfolders getDocumentationFoldersInProject(String projectId) {
        return restTemplate.getForObjectWithRepetition(getUrl("/documentationfolders/id/project/{projectId}"), Documentationfolders.class,
                singletonMap("projectId", projectId));
    }

    @Override
    public Documentationfolders getDocumentationFoldersInFolder(String folderId) {
        return restTemplate.getForObjectWithRepetition(getUrl("/documentationfolders/id/documentationfolder/{folderId}"), Documentationfolders.class,
                singletonMap("folderId", folderId));
    }

    @Override
    public Documentationdocuments getDocumentationDocumentsInProject(String projectId) {
        return restTemplate.getForObjectWithRepetition(getUrl("/documentationdocuments/id/project/{projectId}"), Documentationdocuments.class,
                singletonMap("projectId", projectId));
    }

    @Override
    public Documentationdocuments getDocumentationDocumentsInFolder(String folderId) {
        return restTemplate.getForObjectWithRepetition(getUrl("/documentationdocuments/id/documentationfolder/{folderId}"), Documentationdocuments.class,
                singletonMap("folderId", folderId));
    }

    @Override
    public Documentationdocument getDocumentationDocument(String id) {
        return restTemplate.getForObjectWithRepetition(getUrl("/documentationdocument/id/documentationdocument/{id}"), Documentationdocument.class,
                singletonMap("id", id));
    }

    @Override
    public Documentationdocument duplicateDocumentationDocument(String id) {
        // POST with a null body on the document's own URL duplicates it. GET and DELETE on the
        // same URL read and remove it.
        return restTemplate.postForObjectWithRepetition(getUrl("/documentationdocument/id/documentationdocument/{id}"), null, Documentationdocument.class,
                singletonMap("id", id));
    }

    @Override
    public ResultWithWarning createDocumentationDocumentInFolder(String folderId, Documentationdocument object) {
        return restTemplate.postForObjectWithRepetition(getUrl("/documentationdocument/id/documentationfolder/{folderId}"), new ObjectFactory()
                .createDocumentationdocument(object), ResultWithWarning.class, singletonMap("folderId", folderId));
    }

    @Override
    public DocumentationFolder createDocumentationFolderInFolder(String folderId, DocumentationFolder object) {
        return restTemplate.postForObjectWithRepetition(getUrl("/documentationfolder/id/documentationfolder/{folderId}"), new ObjectFactory()
                .createDocumentationFolder(object), DocumentationFolder.class, singletonMap("folderId", folderId));
    }

    @Override
    public ResultWithGenerationId<DocumentationdocumentContent> getDocumentationDocumentRevisionContent(String revisionId) {
        ResponseEntity<DocumentationdocumentContent> entity = restTemplate.getForEntityWithRepetition(getUrl("/documentationdocumentrevisioncontent/id/documentationdocumentrevision/{revisionId}"),
                DocumentationdocumentContent.class, singletonMap("revisionId", revisionId));
        return createResultWithGenerationId(entity);
    }

    @Override
    public ResultWithGenerationId<DocumentationdocumentContent> saveDocumentationDocumentRevisionContent(String revisionId, DocumentationdocumentContent content, String generationId) {
        // The generation id goes in the header of the PUT. The returned entity is converted by the
        // same step as the read, so read and save results match.
        ResponseEntity<DocumentationdocumentContent> entity = restTemplate.putForEntityWithRepetition(getUrl("/documentationdocumentrevisioncontent/id/documentationdocumentrevision/{revisionId}"),
                createHttpEntity(new ObjectFactory().createDocumentationdocumentContent(content), generationId), DocumentationdocumentContent.class, singletonMap("revisionId", revisionId));
        return createResultWithGenerationId(entity);
    }

    @Override
    public Documentationdocument deleteDocumentationDocument(String id) {
        return restTemplate.deleteForObjectWithRepetition(getUrl("/documentationdocument/id/documentationdocument/{id}"), Documentationdocument.class,
                singletonMap("id", id));
    }

    @Override
    public DocumentationdocumentRevision deleteDocumentationDocumentRevision(String revisionId) {
        return restTemplate.deleteForObjectWithRepetition(getUrl("/documentationdocumentrevision/id/documentationdocumentrevision/{revisionId}"), DocumentationdocumentRevision.class, singletonMap("revisionId", revisionId));
    }

    @Override
    public DocumentationdocumentRevision getDocumentationDocumentRevision(String id, String status, boolean userindependent) {
        // As with include documents, a null status is sent as an empty value because
        // ImmutableMap.of refuses nulls. The id must not be null.
        return restTemplate.getForObjectWithRepetition(getUrl("/documentationdocumentrevision/id/documentationdocument/{id}?status={status}&userindependent={userindependent}"), DocumentationdocumentRevision.class,
                ImmutableMap.of("id", id, "status", nullToEmpty(status), "userindependent", userindependent ? "true" : "false"));
    }

    @Override
    public DocumentationdocumentRevision getDocumentationDocumentRevision(String revisionId) {
        // A null revisionId throws a NullPointerException from ImmutableMap.of before the request.
        return restTemplate.getForObjectWithRepetition(getUrl("/documentationdocumentrevision/id/documentationdocumentrevision/{revisionId}"), DocumentationdocumentRevision.class,
                ImmutableMap.of("revisionId", revisionId));
    }

    @Override
    public ResultWithWarning setDocumentationDocumentName(String id, Documentationdocument object) {
        return restTemplate.putForObjectWithRepetition(getUrl("/documentationdocument/id/documentationdocument/{id}/name"), new ObjectFactory()
                .createDocumentationdocument(object), ResultWithWarning.class, singletonMap("id", id));
    }

    @Override
    public DocumentationdocumentRevision releaseDocumentationDocument(String id, DocumentationdocumentRevision revision) {
        return restTemplate.putForObjectWithRepetition(getUrl("/documentationdocumentrevision/id/documentationdocument/{id}/release"), new ObjectFactory()
                .createDocumentationdocumentRevision(revision), DocumentationdocumentRevision.class, singletonMap("id", id));
    }

    @Override
    public DocumentationdocumentRevision setDocumentationdocumentRevisionDescription(String documentationdocumentRevisionId, DocumentationdocumentRevision documentationdocumentRevision) {
        // The first argument is a revision id, bound to {revId}, not a document id.
        return restTemplate.putForObjectWithRepetition(getUrl("/documentationdocumentrevision/id/documentationdocumentrevision/{revId}/description"),
                new ObjectFactory().createDocumentationdocumentRevision(documentationdocumentRevision), DocumentationdocumentRevision.class, singletonMap("revId", documentationdocumentRevisionId));
    }

    @Override
    public DocumentationdocumentRevision lockDocumentationDocument(String id) {
        // POST takes the lock and DELETE on the same URL in unlockDocumentationDocument releases
        // it.
        return restTemplate.postForObjectWithRepetition(getUrl("/documentationdocumentrevision/id/documentationdocument/{id}/lock"), null,
                DocumentationdocumentRevision.class, singletonMap("id", id));
    }

    @Override
    public DocumentationdocumentRevision unlockDocumentationDocument(String id) {
        // DELETE on the lock URL releases the lock taken by lockDocumentationDocument.
        return restTemplate.deleteForObjectWithRepetition(getUrl("/documentationdocumentrevision/id/documentationdocument/{id}/lock"), DocumentationdocumentRevision.class, singletonMap("id", id));
    }

    @Override
    public DocumentationFolder getDocumentationFolder(String folderId) {
        return restTemplate.getForObjectWithRepetition(getUrl("/documentationfolder/id/documentationfolder/{folderId}"), DocumentationFolder.class,
                singletonMap("folderId", folderId));
    }

    @Override
    public DocumentationRevisions getDocumentationDocumentRevisions(String id) {
        return restTemplate.getForObjectWithRepetition(getUrl("/documentationdocumentrevisions/id/documentationdocument/{id}"), DocumentationRevisions.class,
                singletonMap("id", id));
    }

    @Override
    public ResultWithWarning setDocumentationFolderName(String folderId, DocumentationFolder folder) {
        // The placeholder {documentationFolderId} must match the map key exactly.
        return restTemplate.putForObjectWithRepetition(getUrl("/documentationfolder/id/documentationfolder/{documentationFolderId}/name"), new ObjectFactory().createDocumentationFolder(folder),
                ResultWithWarning.class, singletonMap("documentationFolderId", folderId));
    }

    @Override
    public Envelope getEnvelopeById(String envelopeId) {
        return restTemplate.getForObjectWithRepetition(getUrl("/envelope/id/envelope/{envelopeId}"),
                Envelope.class, singletonMap("envelopeId", envelopeId));
    }

    @Override
    public Envelope duplicateEnvelope(String id) {
        // POST with a null body on the envelope's URL duplicates the envelope. GET on the same URL
        // in getEnvelopeById reads it.
        return restTemplate.postForObjectWithRepetition(getUrl("/envelope/id/envelope/{id}"), null, Envelope.class, singletonMap("id", id));
    }

    @Override
    public Envelopes getEnvelopesByProject(String projectId) {
        return restTemplate.getForObjectWithRepetition(getUrl("/envelopes/id/project/{projectId}"), Envelopes.class,
                singletonMap("projectId", projectId));
    }

    @Override
    public EnvelopeRevision viewEnvelope(String envelopeId, String status, boolean userindependent) {
        // A null status becomes an empty value because ImmutableMap.of refuses nulls. The flag is
        // sent as "true" or "false", and envelopeId must not be null.
        return restTemplate
                .getForObjectWithRepetition(getUrl("/enveloperevision/id/envelope/{envelopeId}?status={status}&userindependent={userindependent}"),
                        EnvelopeRevision.class,
                        ImmutableMap.of("envelopeId", envelopeId, "status", nullToEmpty(status), "userindependent", userindependent ? "true" : "false"));
    }

    @Override
    public ResultWithWarning setEnvelopeName(String id, Envelope envelope) {
        return restTemplate
                .putForObjectWithRepetition(getUrl("/envelope/id/envelope/{id}/name"), new ObjectFactory().createEnvelope(envelope),
                        ResultWithWarning.class, singletonMap("id", id));
    }

    @Override
    public Envelope setEnvelopeDescription(String id, Envelope envelope) {
        // Unlike setEnvelopeName, this returns the updated Envelope rather than a
        // ResultWithWarning.
        return restTemplate
                .putForObjectWithRepetition(getUrl("/envelope/id/envelope/{id}/description"), new ObjectFactory().createEnvelope(envelope),
                        Envelope.class, singletonMap("id", id));
    }

    @Override
    public EnvelopeRevisions getEnvelopeRevisions(String envelopeId) {
        // ImmutableMap.of makes a null envelopeId throw a NullPointerException before the request.
        return restTemplate.getForObjectWithRepetition(getUrl("/enveloperevisions/id/envelope/{envelopeId}"), EnvelopeRevisions.class, ImmutableMap.of("envelopeId", envelopeId));
    }

    @Override
    public EnvelopeRevision getEnvelopeRevision(String envelopeRevisionId) {
        // A null envelopeRevisionId throws a NullPointerException from ImmutableMap.of.
        return restTemplate.getForObjectWithRepetition(getUrl("/enveloperevision/id/enveloperevision/{envelopeRevisionId}"), EnvelopeRevision.class,
                ImmutableMap.of("envelopeRevisionId", envelopeRevisionId));
    }
}
