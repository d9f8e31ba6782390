package com.meltevia.itpmdkrepo.core.services;

import com.meltevia.itpmdkrepo.core.common.ApiClient;
import com.meltevia.itpmdkrepo.core.common.ResultWithGenerationId;
import com.meltevia.itpmdkrepo.core.config.CustomRestTemplate;
import com.meltevia.itpmdkrepo.core.remote.model.Corporatebrand;
import com.meltevia.itpmdkrepo.core.remote.model.CorporatebrandRevision;
import com.meltevia.itpmdkrepo.core.remote.model.CorporatebrandRevisions;
import com.meltevia.itpmdkrepo.core.remote.model.Corporatebrands;
import com.meltevia.itpmdkrepo.core.remote.model.Culture;
import com.meltevia.itpmdkrepo.core.remote.model.CultureRevision;
import com.meltevia.itpmdkrepo.core.remote.model.CultureRevisions;
import com.meltevia.itpmdkrepo.core.remote.model.Cultures;
import com.meltevia.itpmdkrepo.core.remote.model.Documenttype;
import com.meltevia.itpmdkrepo.core.remote.model.DocumenttypeRevision;
import com.meltevia.itpmdkrepo.core.remote.model.DocumenttypeRevisions;
import com.meltevia.itpmdkrepo.core.remote.model.Documenttypes;
import com.meltevia.itpmdkrepo.core.remote.model.Envelope;
import com.meltevia.itpmdkrepo.core.remote.model.EnvelopeContent;
import com.meltevia.itpmdkrepo.core.remote.model.EnvelopeRevision;
import com.meltevia.itpmdkrepo.core.remote.model.Metadata;
import com.meltevia.itpmdkrepo.core.remote.model.MetadataRevision;
import com.meltevia.itpmdkrepo.core.remote.model.Metadatas;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectContent;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectFactory;
import com.meltevia.itpmdkrepo.core.remote.model.ResultWithWarning;
import com.meltevia.itpmdkrepo.core.remote.model.ServerJob;
import com.meltevia.itpmdkrepo.core.remote.model.ServerJob2;
import com.meltevia.itpmdkrepo.core.remote.model.ServerParameters;
import com.meltevia.itpmdkrepo.core.remote.model.ServerParameters2;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableMap;

import java.util.Collections;
import java.util.HashMap;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

/**
 * Prototype scope gives each injection point or context lookup its own instance, so this bean
 * definition does not share the client or its template between callers. Every call below uses the
 * template's WithRepetition variants. Each passes a URL template built by getUrl and a variable
 * map whose keys must match that template's placeholder names exactly.
 */
@Service("apiClient")
@Scope("prototype")
public class DefaultApiClient implements ApiClient {
    /**
     * Every request method dereferences this field, so it must hold a template before the first
     * call.
     */
    private CustomRestTemplate restTemplate;
    /**
     * Release is addressed by the envelope id, not a revision id. The revision to release goes in
     * the body, wrapped through ObjectFactory.
     */
    @Override
    public EnvelopeRevision releaseEnvelope(String id, EnvelopeRevision envelopeRevision) {
        return this.restTemplate.putForObjectWithRepetition(
                getUrl("/enveloperevision/id/envelope/{id}/release"),
                new ObjectFactory().createEnvelopeRevision(envelopeRevision),
                EnvelopeRevision.class,
                Collections.singletonMap("id", id));
    }

    /**
     * Guava's ImmutableMap.of rejects null values, so a null projectId throws NullPointerException
     * before any request is made. Collections.singletonMap, used elsewhere, accepts a null value
     * and leaves it to URL expansion. Creation returns ResultWithWarning rather than the created
     * entity.
     */
    @Override
    public ResultWithWarning createEnvelopeInProject(String projectId, Envelope envelope) {
        return this.restTemplate.postForObjectWithRepetition(
                getUrl("/envelope/id/project/{projectId}"),
                new ObjectFactory().createEnvelope(envelope),
                ResultWithWarning.class,
                ImmutableMap.of("projectId", projectId));
    }

    /**
     * The map key is revId because the template placeholder is {revId}; renaming one without the
     * other breaks expansion.
     */
    @Override
    public EnvelopeRevision setEnvelopeRevisionDescription(String envelopeRevisionId, EnvelopeRevision envelopeRevision) {
        return this.restTemplate.putForObjectWithRepetition(
                getUrl("/enveloperevision/id/enveloperevision/{revId}/description"),
                new ObjectFactory().createEnvelopeRevision(envelopeRevision),
                EnvelopeRevision.class,
                Collections.singletonMap("revId", envelopeRevisionId));
    }

    /**
     * Lock is a POST with no body to .../lock, and unlockEnvelope is a DELETE on the same path.
     * The placeholder is {id} here and {envelopeId} there, and each map key has to match its own
     * template.
     */
    @Override
    public EnvelopeRevision lockEnvelope(String envelopeId) {
        return this.restTemplate.postForObjectWithRepetition(
                getUrl("/enveloperevision/id/envelope/{id}/lock"),
                null,
                EnvelopeRevision.class,
                Collections.singletonMap("id", envelopeId));
    }

    /**
     * Unlock returns the revision as the server reports it after the DELETE.
     */
    @Override
    public EnvelopeRevision unlockEnvelope(String envelopeId) {
        return this.restTemplate.deleteForObjectWithRepetition(
                getUrl("/enveloperevision/id/envelope/{envelopeId}/lock"),
                EnvelopeRevision.class,
                Collections.singletonMap("envelopeId", envelopeId));
    }

    /**
     * The entity variant is used instead of getForObject so createResultWithGenerationId receives
     * the whole response, not only the body.
     */
    @Override
    public ResultWithGenerationId<EnvelopeContent> getEnvelopeContent(String envelopeRevisionId) {
        return createResultWithGenerationId(this.restTemplate.getForEntityWithRepetition(
                getUrl("/enveloperevisioncontent/id/enveloperevision/{envelopeRevisionId}"),
                EnvelopeContent.class,
                Collections.singletonMap("envelopeRevisionId", envelopeRevisionId)));
    }

    /**
     * createHttpEntity puts generationId into the request together with the content. The result is
     * wrapped the same way as getEnvelopeContent's, which yields a generation id for a following
     * save. The body is sent as ObjectContent, while the response is read as EnvelopeContent.
     */
    @Override
    public ResultWithGenerationId<EnvelopeContent> saveEnvelopeContent(String envelopeRevisionId, ObjectContent envelopeContent, String generationId) {
        return createResultWithGenerationId(this.restTemplate.putForEntityWithRepetition(
                getUrl("/enveloperevisioncontent/id/enveloperevision/{envelopeRevisionId}"),
                createHttpEntity(new ObjectFactory().createObjectContent(envelopeContent), generationId),
                EnvelopeContent.class,
                Collections.singletonMap("envelopeRevisionId", envelopeRevisionId)));
    }

    @Override
    public Documenttype getDocumenttypeById(String documenttypeId) {
        return this.restTemplate.getForObjectWithRepetition(
                getUrl("/documenttype/id/documenttype/{documenttypeId}"),
                Documenttype.class,
                Collections.singletonMap("documenttypeId", documenttypeId));
    }

    /**
     * POST with a null body to the same expanded path that getDocumenttypeById reads with GET;
     * only the HTTP method separates duplicating from reading. With the id 42, both calls target
     * /documenttype/id/documenttype/42.
     */
    @Override
    public Documenttype duplicateDocumenttype(String documenttypeId) {
        return this.restTemplate.postForObjectWithRepetition(
                getUrl("/documenttype/id/documenttype/{id}"),
                null,
                Documenttype.class,
                Collections.singletonMap("id", documenttypeId));
    }

    @Override
    public Documenttypes getDocumenttypesByProject(String projectId) {
        return this.restTemplate.getForObjectWithRepetition(
                getUrl("/documenttypes/id/project/{projectId}"),
                Documenttypes.class,
                Collections.singletonMap("projectId", projectId));
    }

    /**
     * Strings.nullToEmpty is required because ImmutableMap.of throws on a null value. A null
     * status is therefore sent as an empty query value instead of failing. "" + userindependent
     * gives "true" or "false". Example: ("42", null, true) expands the template part to
     * /documenttyperevision/id/documenttype/42?status=&userindependent=true.
     */
    @Override
    public DocumenttypeRevision viewDocumenttype(String documenttypeId, String status, boolean userindependent) {
        return this.restTemplate.getForObjectWithRepetition(
                getUrl("/documenttyperevision/id/documenttype/{documenttypeId}?status={status}&userindependent={userindependent}"),
                DocumenttypeRevision.class,
                ImmutableMap.of("documenttypeId", documenttypeId, "status", Strings.nullToEmpty(status), "userindependent", "" + userindependent));
    }

    /**
     * Name changes return ResultWithWarning, whereas the description setter below returns the
     * updated Documenttype.
     */
    @Override
    public ResultWithWarning setDocumenttypeName(String documenttypeId, Documenttype documenttype) {
        return this.restTemplate.putForObjectWithRepetition(
                getUrl("/documenttype/id/documenttype/{id}/name"),
                new ObjectFactory().createDocumenttype(documenttype),
                ResultWithWarning.class,
                Collections.singletonMap("id", documenttypeId));
    }

    @Override
    public Documenttype setDocumenttypeDescription(String documenttypeId, Documenttype documenttype) {
        return this.restTemplate.putForObjectWithRepetition(
                getUrl("/documenttype/id/documenttype/{id}/description"),
                new ObjectFactory().createDocumenttype(documenttype),
                Documenttype.class,
                Collections.singletonMap("id", documenttypeId));
    }

    /**
     * ImmutableMap.of here means a null documenttypeId throws before the request; the singletonMap
     * calls do not.
     */
    @Override
    public DocumenttypeRevisions getDocumenttypeRevisions(String documenttypeId) {
        return this.restTemplate.getForObjectWithRepetition(
                getUrl("/documenttyperevisions/id/documenttype/{documenttypeId}"),
                DocumenttypeRevisions.class,
                ImmutableMap.of("documenttypeId", documenttypeId));
    }

    @Override
    public DocumenttypeRevision getDocumenttypeRevision(String documenttypeRevisionId) {
        return this.restTemplate.getForObjectWithRepetition(
                getUrl("/documenttyperevision/id/documenttyperevision/{documenttypeRevisionId}"),
                DocumenttypeRevision.class,
                ImmutableMap.of("documenttypeRevisionId", documenttypeRevisionId));
    }

    /**
     * Addressed by documenttype id with the revision as body, as in releaseEnvelope.
     */
    @Override
    public DocumenttypeRevision releaseDocumenttype(String id, DocumenttypeRevision documenttypeRevision) {
        return this.restTemplate.putForObjectWithRepetition(
                getUrl("/documenttyperevision/id/documenttype/{id}/release"),
                new ObjectFactory().createDocumenttypeRevision(documenttypeRevision),
                DocumenttypeRevision.class,
                Collections.singletonMap("id", id));
    }

    @Override
    public ResultWithWarning createDocumenttypeInProject(String projectId, Documenttype documenttype) {
        return this.restTemplate.postForObjectWithRepetition(
                getUrl("/documenttype/id/project/{projectId}"),
                new ObjectFactory().createDocumenttype(documenttype),
                ResultWithWarning.class,
                ImmutableMap.of("projectId", projectId));
    }

    /**
     * Addressed by revision id, unlike release, which takes the documenttype id.
     */
    @Override
    public DocumenttypeRevision setDocumenttypeRevisionDescription(String documenttypeRevisionId, DocumenttypeRevision documenttypeRevision) {
        return this.restTemplate.putForObjectWithRepetition(
                getUrl("/documenttyperevision/id/documenttyperevision/{revId}/description"),
                new ObjectFactory().createDocumenttypeRevision(documenttypeRevision),
                DocumenttypeRevision.class,
                Collections.singletonMap("revId", documenttypeRevisionId));
    }

    /**
     * POST to .../lock with {id}; unlockDocumenttype sends DELETE to the same path using
     * {documenttypeId} as the key.
     */
    @Override
    public DocumenttypeRevision lockDocumenttype(String documenttypeId) {
        return this.restTemplate.postForObjectWithRepetition(
                getUrl("/documenttyperevision/id/documenttype/{id}/lock"),
                null,
                DocumenttypeRevision.class,
                Collections.singletonMap("id", documenttypeId));
    }

    @Override
    public DocumenttypeRevision unlockDocumenttype(String documenttypeId) {
        return this.restTemplate.deleteForObjectWithRepetition(
                getUrl("/documenttyperevision/id/documenttype/{documenttypeId}/lock"),
                DocumenttypeRevision.class,
                Collections.singletonMap("documenttypeId", documenttypeId));
    }

    /**
     * Entity variant so createResultWithGenerationId sees the full response.
     */
    @Override
    public ResultWithGenerationId<ObjectContent> getDocumenttypeContent(String documenttypeRevisionId) {
        return createResultWithGenerationId(this.restTemplate.getForEntityWithRepetition(
                getUrl("/documenttyperevisioncontent/id/documenttyperevision/{documenttypeRevisionId}"),
                ObjectContent.class,
                Collections.singletonMap("documenttypeRevisionId", documenttypeRevisionId)));
    }

    /**
     * generationId goes into the request through createHttpEntity, as in saveEnvelopeContent. Here
     * the response type is ObjectContent.
     */
    @Override
    public ResultWithGenerationId<ObjectContent> saveDocumenttypeContent(String documenttypeRevisionId, ObjectContent documenttypeContent, String generationId) {
        return createResultWithGenerationId(this.restTemplate.putForEntityWithRepetition(
                getUrl("/documenttyperevisioncontent/id/documenttyperevision/{documenttypeRevisionId}"),
                createHttpEntity(new ObjectFactory().createObjectContent(documenttypeContent), generationId),
                ObjectContent.class,
                Collections.singletonMap("documenttypeRevisionId", documenttypeRevisionId)));
    }

    @Override
    public Corporatebrands getCorporatebrandsByProject(String projectId) {
        return this.restTemplate.getForObjectWithRepetition(
                getUrl("/corporatebrands/id/project/{projectId}"),
                Corporatebrands.class,
                Collections.singletonMap("projectId", projectId));
    }

    /**
     * POST with a null body to the corporatebrand id path; the HTTP method alone marks this as a
     * duplicate request.
     */
    @Override
    public Corporatebrand duplicateCorporatebrand(String corporatebrandId) {
        return this.restTemplate.postForObjectWithRepetition(
                getUrl("/corporatebrand/id/corporatebrand/{id}"),
                null,
                Corporatebrand.class,
                Collections.singletonMap("id", corporatebrandId));
    }

    /**
     * A null status becomes an empty query value, because ImmutableMap.of rejects nulls;
     * userindependent is sent as "true" or "false".
     */
    @Override
    public CorporatebrandRevision viewCorporatebrand(String corporatebrandId, String status, boolean userindependent) {
        return this.restTemplate.getForObjectWithRepetition(
                getUrl("/corporatebrandrevision/id/corporatebrand/{corporatebrandId}?status={status}&userindependent={userindependent}"),
                CorporatebrandRevision.class,
                ImmutableMap.of("corporatebrandId", corporatebrandId, "status", Strings.nullToEmpty(status), "userindependent", "" + userindependent));
    }

    /**
     * Returns ResultWithWarning, whereas setCorporatebrandDescription returns the updated
     * Corporatebrand.
     */
    @Override
    public ResultWithWarning setCorporatebrandName(String corporatebrandId, Corporatebrand corporatebrand) {
        return this.restTemplate.putForObjectWithRepetition(
                getUrl("/corporatebrand/id/corporatebrand/{id}/name"),
                new ObjectFactory().createCorporatebrand(corporatebrand),
                ResultWithWarning.class,
                Collections.singletonMap("id", corporatebrandId));
    }

    @Override
    public Corporatebrand setCorporatebrandDescription(String corporatebrandId, Corporatebrand corporatebrand) {
        return this.restTemplate.putForObjectWithRepetition(
                getUrl("/corporatebrand/id/corporatebrand/{id}/description"),
                new ObjectFactory().createCorporatebrand(corporatebrand),
                Corporatebrand.class,
                Collections.singletonMap("id", corporatebrandId));
    }

    /**
     * With ImmutableMap.of, a null corporatebrandId throws before any request.
     */
    @Override
    public CorporatebrandRevisions getCorporatebrandRevisions(String corporatebrandId) {
        return this.restTemplate.getForObjectWithRepetition(
                getUrl("/corporatebrandrevisions/id/corporatebrand/{corporatebrandId}"),
                CorporatebrandRevisions.class,
                ImmutableMap.of("corporatebrandId", corporatebrandId));
    }

    @Override
    public CorporatebrandRevision getCorporatebrandRevision(String corporatebrandRevisionId) {
        return this.restTemplate.getForObjectWithRepetition(
                getUrl("/corporatebrandrevision/id/corporatebrandrevision/{corporatebrandRevisionId}"),
                CorporatebrandRevision.class,
                ImmutableMap.of("corporatebrandRevisionId", corporatebrandRevisionId));
    }

    /**
     * Uses the corporatebrand id in the path and carries the revision in the body.
     */
    @Override
    public CorporatebrandRevision releaseCorporatebrand(String id, CorporatebrandRevision corporatebrandRevision) {
        return this.restTemplate.putForObjectWithRepetition(
                getUrl("/corporatebrandrevision/id/corporatebrand/{id}/release"),
                new ObjectFactory().createCorporatebrandRevision(corporatebrandRevision),
                CorporatebrandRevision.class,
                Collections.singletonMap("id", id));
    }

    @Override
    public ResultWithWarning createCorporatebrandInProject(String projectId, Corporatebrand corporatebrand) {
        return this.restTemplate.postForObjectWithRepetition(
                getUrl("/corporatebrand/id/project/{projectId}"),
                new ObjectFactory().createCorporatebrand(corporatebrand),
                ResultWithWarning.class,
                ImmutableMap.of("projectId", projectId));
    }

    /**
     * Uses the revision id in the path under the {revId} key.
     */
    @Override
    public CorporatebrandRevision setCorporateBrandRevisionDescription(String corporatebrandRevisionId, CorporatebrandRevision corporatebrandRevision) {
        return this.restTemplate.putForObjectWithRepetition(
                getUrl("/corporatebrandrevision/id/corporatebrandrevision/{revId}/description"),
                new ObjectFactory().createCorporatebrandRevision(corporatebrandRevision),
                CorporatebrandRevision.class,
                Collections.singletonMap("revId", corporatebrandRevisionId));
    }

    /**
     * Lock is a POST and unlock is a DELETE on the same .../lock path, with different placeholder
     * names in each template.
     */
    @Override
    public CorporatebrandRevision lockCorporatebrand(String corporatebrandId) {
        return this.restTemplate.postForObjectWithRepetition(
                getUrl("/corporatebrandrevision/id/corporatebrand/{id}/lock"),
                null,
                CorporatebrandRevision.class,
                Collections.singletonMap("id", corporatebrandId));
    }

    @Override
    public CorporatebrandRevision unlockCorporatebrand(String corporatebrandId) {
        return this.restTemplate.deleteForObjectWithRepetition(
                getUrl("/corporatebrandrevision/id/corporatebrand/{corporatebrandId}/lock"),
                CorporatebrandRevision.class,
                Collections.singletonMap("corporatebrandId", corporatebrandId));
    }

    /**
     * Entity variant so the generation id can be built from the whole response.
     */
    @Override
    public ResultWithGenerationId<ObjectContent> getCorporatebrandContent(String corporatebrandRevisionId) {
        return createResultWithGenerationId(this.restTemplate.getForEntityWithRepetition(
                getUrl("/corporatebrandrevisioncontent/id/corporatebrandrevision/{corporatebrandRevisionId}"),
                ObjectContent.class,
                Collections.singletonMap("corporatebrandRevisionId", corporatebrandRevisionId)));
    }

    /**
     * The generation id goes with the content via createHttpEntity.
     */
    @Override
    public ResultWithGenerationId<ObjectContent> saveCorporatebrandContent(String corporatebrandRevisionId, ObjectContent corporatebrandContent, String generationId) {
        return createResultWithGenerationId(this.restTemplate.putForEntityWithRepetition(
                getUrl("/corporatebrandrevisioncontent/id/corporatebrandrevision/{corporatebrandRevisionId}"),
                createHttpEntity(new ObjectFactory().createObjectContent(corporatebrandContent), generationId),
                ObjectContent.class,
                Collections.singletonMap("corporatebrandRevisionId", corporatebrandRevisionId)));
    }

    /**
     * The template has no placeholders, so an empty map is passed. A null generation id is given
     * to createHttpEntity, so the body is posted as an entity rather than a bare wrapped object.
     */
    @Override
    public ServerJob executeServerJob(ServerParameters serverParameters) {
        return this.restTemplate.postForObjectWithRepetition(
                getUrl("/serverjob"),
                createHttpEntity(new ObjectFactory().createServerParameters(serverParameters), null),
                ServerJob.class,
                new HashMap<>());
    }

    /**
     * Same path as executeServerJob. Only the "v2" argument to getUrl, together with the parameter
     * and result types, separates the two calls.
     */
    @Override
    public ServerJob2 executeServerJob2(ServerParameters2 serverParameter2) {
        return this.restTemplate.postForObjectWithRepetition(
                getUrl("/serverjob", "v2"),
                createHttpEntity(new ObjectFactory().createServerParameters2(serverParameter2), null),
                ServerJob2.class,
                new HashMap<>());
    }

    @Override
    public Culture getCultureById(String cultureId) {
        return this.restTemplate.getForObjectWithRepetition(
                getUrl("/culture/id/culture/{cultureId}"),
                Culture.class,
                Collections.singletonMap("cultureId", cultureId));
    }

    /**
     * POST with a null body to the same path that getCultureById reads with GET.
     */
    @Override
    public Culture duplicateCulture(String cultureId) {
        return this.restTemplate.postForObjectWithRepetition(
                getUrl("/culture/id/culture/{id}"),
                null,
                Culture.class,
                Collections.singletonMap("id", cultureId));
    }

    @Override
    public Cultures getCulturesByProject(String projectId) {
        return this.restTemplate.getForObjectWithRepetition(
                getUrl("/cultures/id/project/{projectId}"),
                Cultures.class,
                Collections.singletonMap("projectId", projectId));
    }

    /**
     * nullToEmpty keeps a null status from failing inside ImmutableMap.of; the query then carries
     * status= with no value.
     */
    @Override
    public CultureRevision viewCulture(String cultureId, String status, boolean userindependent) {
        return this.restTemplate.getForObjectWithRepetition(
                getUrl("/culturerevision/id/culture/{cultureId}?status={status}&userindependent={userindependent}"),
                CultureRevision.class,
                ImmutableMap.of("cultureId", cultureId, "status", Strings.nullToEmpty(status), "userindependent", "" + userindependent));
    }

    /**
     * Returns ResultWithWarning, unlike setCultureDescription, which returns the Culture.
     */
    @Override
    public ResultWithWarning setCultureName(String cultureId, Culture culture) {
        return this.restTemplate.putForObjectWithRepetition(
                getUrl("/culture/id/culture/{id}/name"),
                new ObjectFactory().createCulture(culture),
                ResultWithWarning.class,
                Collections.singletonMap("id", cultureId));
    }

    @Override
    public Culture setCultureDescription(String cultureId, Culture culture) {
        return this.restTemplate.putForObjectWithRepetition(
                getUrl("/culture/id/culture/{id}/description"),
                new ObjectFactory().createCulture(culture),
                Culture.class,
                Collections.singletonMap("id", cultureId));
    }

    /**
     * With ImmutableMap.of, a null cultureId throws before the request.
     */
    @Override
    public CultureRevisions getCultureRevisions(String cultureId) {
        return this.restTemplate.getForObjectWithRepetition(
                getUrl("/culturerevisions/id/culture/{cultureId}"),
                CultureRevisions.class,
                ImmutableMap.of("cultureId", cultureId));
    }

    @Override
    public CultureRevision getCultureRevision(String cultureRevisionId) {
        return this.restTemplate.getForObjectWithRepetition(
                getUrl("/culturerevision/id/culturerevision/{cultureRevisionId}"),
                CultureRevision.class,
                ImmutableMap.of("cultureRevisionId", cultureRevisionId));
    }

    /**
     * Uses the culture id in the path and carries the revision in the body.
     */
    @Override
    public CultureRevision releaseCulture(String id, CultureRevision cultureRevision) {
        return this.restTemplate.putForObjectWithRepetition(
                getUrl("/culturerevision/id/culture/{id}/release"),
                new ObjectFactory().createCultureRevision(cultureRevision),
                CultureRevision.class,
                Collections.singletonMap("id", id));
    }

    @Override
    public ResultWithWarning createCultureInProject(String projectId, Culture culture) {
        return this.restTemplate.postForObjectWithRepetition(
                getUrl("/culture/id/project/{projectId}"),
                new ObjectFactory().createCulture(culture),
                ResultWithWarning.class,
                ImmutableMap.of("projectId", projectId));
    }

    @Override
    public CultureRevision setCultureRevisionDescription(String cultureRevisionId, CultureRevision cultureRevision) {
        return this.restTemplate.putForObjectWithRepetition(
                getUrl("/cultureRevision/id/cultureRevision/{revId}/description"),
                new ObjectFactory().createCultureRevision(cultureRevision),
                CultureRevision.class,
                Collections.singletonMap("revId", cultureRevisionId));
    }

    /**
     * POST to .../lock with {id}; unlockCulture sends DELETE to the same path keyed by cultureId.
     */
    @Override
    public CultureRevision lockCulture(String cultureId) {
        return this.restTemplate.postForObjectWithRepetition(
                getUrl("/culturerevision/id/culture/{id}/lock"),
                null,
                CultureRevision.class,
                Collections.singletonMap("id", cultureId));
    }

    @Override
    public CultureRevision unlockCulture(String cultureId) {
        return this.restTemplate.deleteForObjectWithRepetition(
                getUrl("/culturerevision/id/culture/{cultureId}/lock"),
                CultureRevision.class, Collections.singletonMap("cultureId", cultureId));
    }

    /**
     * Entity variant so createResultWithGenerationId receives the full response.
     */
    @Override
    public ResultWithGenerationId<ObjectContent> getCultureContent(String cultureRevisionId) {
        return createResultWithGenerationId(this.restTemplate.getForEntityWithRepetition(
                getUrl("/culturerevisioncontent/id/culturerevision/{cultureRevisionId}"),
                ObjectContent.class,
                Collections.singletonMap("cultureRevisionId", cultureRevisionId)));
    }

    /**
     * The generation id travels with the content through createHttpEntity.
     */
    @Override
    public ResultWithGenerationId<ObjectContent> saveCultureContent(String cultureRevisionId, ObjectContent cultureContent, String generationId) {
        return createResultWithGenerationId(this.restTemplate.putForEntityWithRepetition(
                getUrl("/culturerevisioncontent/id/culturerevision/{cultureRevisionId}"),
                createHttpEntity(new ObjectFactory().createObjectContent(cultureContent), generationId),
                ObjectContent.class,
                Collections.singletonMap("cultureRevisionId", cultureRevisionId)));
    }

    @Override
    public Metadata getMetadataById(String metadataId) {
        return this.restTemplate.getForObjectWithRepetition(
                getUrl("/metadata/id/metadata/{metadataId}"),
                Metadata.class,
                Collections.singletonMap("metadataId", metadataId));
    }

    @Override
    public Metadatas getMetadatasByProject(String projectId) {
        return this.restTemplate.getForObjectWithRepetition(
                getUrl("/metadatas/id/project/{projectId}"),
                Metadatas.class,
                Collections.singletonMap("projectId", projectId));
    }

    /**
     * A null status is sent as an empty value, because ImmutableMap.of rejects nulls; a null
     * metadataId still throws.
     */
    @Override
    public MetadataRevision viewMetadata(String metadataId, String status, boolean userindependent) {
        return this.restTemplate.getForObjectWithRepetition(
                getUrl("/metadatarevision/id/metadata/{metadataId}?status={status}&userindependent={userindependent}"),
                MetadataRevision.class,
                ImmutableMap.of("metadataId", metadataId, "status", Strings.nullToEmpty(status), "userindependent", "" + userindependent));
    }
}
