package com.meltevia.itpmdkrepo.core.services;

import com.meltevia.itpmdkrepo.core.common.ApiClient;
import com.meltevia.itpmdkrepo.core.common.ResultWithGenerationId;
import com.meltevia.itpmdkrepo.core.config.CustomRestTemplate;
import com.meltevia.itpmdkrepo.core.remote.model.Authorizations;
import com.meltevia.itpmdkrepo.core.remote.model.Databackbone;
import com.meltevia.itpmdkrepo.core.remote.model.Enabled;
import com.meltevia.itpmdkrepo.core.remote.model.Metadata;
import com.meltevia.itpmdkrepo.core.remote.model.MetadataContent;
import com.meltevia.itpmdkrepo.core.remote.model.MetadataRevision;
import com.meltevia.itpmdkrepo.core.remote.model.MetadataRevisions;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectContent;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectFactory;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectRefClass;
import com.meltevia.itpmdkrepo.core.remote.model.Quickdocument;
import com.meltevia.itpmdkrepo.core.remote.model.QuickdocumentContent;
import com.meltevia.itpmdkrepo.core.remote.model.QuickdocumentRevision;
import com.meltevia.itpmdkrepo.core.remote.model.QuickdocumentRevisions;
import com.meltevia.itpmdkrepo.core.remote.model.Quickdocuments;
import com.meltevia.itpmdkrepo.core.remote.model.ResultWithWarning;
import com.meltevia.itpmdkrepo.core.remote.model.Roles;
import com.meltevia.itpmdkrepo.core.remote.model.Stamp;
import com.meltevia.itpmdkrepo.core.remote.model.Stamps;
import com.meltevia.itpmdkrepo.core.remote.model.Staticdocument;
import com.meltevia.itpmdkrepo.core.remote.model.StaticdocumentRevision;
import com.meltevia.itpmdkrepo.core.remote.model.StaticdocumentRevisions;
import com.meltevia.itpmdkrepo.core.remote.model.Staticdocuments;
import com.meltevia.itpmdkrepo.core.remote.model.SyncProject;
import com.meltevia.itpmdkrepo.core.remote.model.Testdata;
import com.meltevia.itpmdkrepo.core.remote.model.TestdataContent;
import com.meltevia.itpmdkrepo.core.remote.model.Users;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableMap;

import java.util.Collections;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

/**
 * Spring service registered as "apiClient" with prototype scope, so every lookup or injection gets
 * its own instance with its own restTemplate field. Each method maps one ApiClient operation to
 * one HTTP call. Placeholders in braces are filled from the map passed last, so each key must
 * equal its placeholder name exactly: {revId} needs the key "revId", not "id".
 */
@Service("apiClient")
@Scope("prototype")
public class DefaultApiClient implements ApiClient {

    private CustomRestTemplate restTemplate;

    // ==================================================================
    // ===========                 METADATA                  ============
    // ==================================================================

    @Override
    public ResultWithWarning setMetadataName(String id, Metadata metadata) {
        // Renames answer with a ResultWithWarning rather than the updated Metadata, while the
        // description setter below returns the Metadata itself. Callers of the two must read
        // different result types.
        return restTemplate.putForObjectWithRepetition(
                getUrl("/metadata/id/metadata/{id}/name"),
                new ObjectFactory().createMetadata(metadata),
                ResultWithWarning.class,
                Collections.singletonMap("id", id));
    }

    @Override
    public Metadata setMetadataDescription(String id, Metadata metadata) {
        return restTemplate.putForObjectWithRepetition(
                getUrl("/metadata/id/metadata/{id}/description"),
                new ObjectFactory().createMetadata(metadata),
                Metadata.class,
                Collections.singletonMap("id", id));
    }

    @Override
    public MetadataRevision setMetadataRevisionDescription(String metadataRevisionId, MetadataRevision metadataRevision) {
        return restTemplate.putForObjectWithRepetition(
                getUrl("/metadatarevision/id/metadatarevision/{revId}/description"),
                new ObjectFactory().createMetadataRevision(metadataRevision),
                MetadataRevision.class,
                Collections.singletonMap("revId", metadataRevisionId));
    }

    @Override
    public MetadataRevisions getMetadataRevisions(String metadataId) {
        // ImmutableMap.of rejects null keys and values, so a null metadataId throws
        // NullPointerException here before any request is built. The Collections.singletonMap
        // calls elsewhere accept a null value.
        return restTemplate.getForObjectWithRepetition(
                getUrl("/metadatarevisions/id/metadata/{metadataId}"),
                MetadataRevisions.class,
                ImmutableMap.of("metadataId", metadataId));
    }

    @Override
    public MetadataRevision getMetadataRevision(String metadataRevisionId) {
        return restTemplate.getForObjectWithRepetition(
                getUrl("/metadatarevision/id/metadatarevision/{metadataRevisionId}"),
                MetadataRevision.class,
                ImmutableMap.of("metadataRevisionId", metadataRevisionId));
    }

    @Override
    public MetadataRevision releaseMetadata(String id, MetadataRevision revision) {
        // The path is keyed by the metadata id, not a revision id. The revision travels only in
        // the body.
        return restTemplate.putForObjectWithRepetition(
                getUrl("/metadatarevision/id/metadata/{id}/release"),
                new ObjectFactory().createMetadataRevision(revision),
                MetadataRevision.class,
                Collections.singletonMap("id", id));
    }

    @Override
    public ResultWithWarning createMetadataInProject(String projectId, MetadataContent content) {
        // This call passes a version argument to getUrl, while the other metadata calls use the
        // one-argument form.
        return restTemplate.postForObjectWithRepetition(
                getUrl("/metadata/id/project/{projectId}", "V2"),
                new ObjectFactory().createMetadataContent(content),
                ResultWithWarning.class,
                ImmutableMap.of("projectId", projectId));
    }

    @Override
    public MetadataRevision lockMetadata(String metadataId) {
        // Locking is a POST with no body. Unlocking below hits the same /lock path with DELETE.
        // The placeholder is {id} here and {metadataId} there, and each map key matches its own
        // template.
        return restTemplate.postForObjectWithRepetition(
                getUrl("/metadatarevision/id/metadata/{id}/lock"),
                null,
                MetadataRevision.class,
                Collections.singletonMap("id", metadataId));
    }

    @Override
    public MetadataRevision unlockMetadata(String metadataId) {
        return restTemplate.deleteForObjectWithRepetition(
                getUrl("/metadatarevision/id/metadata/{metadataId}/lock"),
                MetadataRevision.class,
                Collections.singletonMap("metadataId", metadataId));
    }

    @Override
    public ResultWithGenerationId<ObjectContent> getMetadataContent(String metadataRevisionId) {
        // The response entity is turned into a ResultWithGenerationId so that the generation id
        // comes back together with the content. That id is what the matching save takes as its
        // generationId argument.
        return createResultWithGenerationId(restTemplate.getForEntityWithRepetition(
                getUrl("/metadatarevisioncontent/id/metadatarevision/{metadataRevisionId}"),
                ObjectContent.class,
                Collections.singletonMap("metadataRevisionId", metadataRevisionId)));
    }

    @Override
    public ResultWithGenerationId<ObjectContent> saveMetadataContent(String metadataRevisionId, ObjectContent metadataContent, String generationId) {
        // The generationId goes into the request entity together with the wrapped content. The
        // result again carries a generation id, and a later save should pass that newer one rather
        // than the one from the earlier get.
        return createResultWithGenerationId(restTemplate.putForEntityWithRepetition(
                getUrl("/metadatarevisioncontent/id/metadatarevision/{metadataRevisionId}"),
                createHttpEntity(new ObjectFactory().createObjectContent(metadataContent), generationId),
                ObjectContent.class,
                Collections.singletonMap("metadataRevisionId", metadataRevisionId)));
    }

    // ==================================================================
    // ===========                 DATABACKBONES             ============
    // ==================================================================


    @Override
    public Databackbone syncDataBackboneWithProject(String dataBackboneId, String projectId, boolean synchronizeTextBlocks,
                                                    boolean synchronizeContentWizards, boolean synchronizeDocumentTemplates,
                                                    boolean inclExistingDocumentTemplates, String targetStatus) {

        // The sync endpoint is called with the "v2" version argument. The SyncProject body is
        // built with double-brace initialization: an anonymous subclass whose initializer block
        // runs the setters before createSyncProject wraps it. The block can read the method
        // parameters because they are effectively final.
        return restTemplate.putForObjectWithRepetition(
                getUrl("/databackbone/id/databackbone/{databackboneId}/sync", "v2"),
                new ObjectFactory().createSyncProject(new SyncProject() {{
                    // The project is sent as an ObjectRefClass reference with only its project
                    // field set, not as a bare id string.
                    ObjectRefClass projectRef = new ObjectRefClass(); projectRef.setProject(projectId); this.setProject(projectRef);
                    this.setSyncTextblocks(synchronizeTextBlocks);
                    // targetStatus is stored as the text block sync status. It is set whether or
                    // not synchronizeTextBlocks is true.
                    this.setSyncTextblockStatus(targetStatus);
                    this.setSyncContentWizards(synchronizeContentWizards);
                    this.setSyncDocumenttemplates(synchronizeDocumentTemplates);
                    this.setIncludeExistingDocumentTemplates(inclExistingDocumentTemplates);
                }}),
                Databackbone.class,
                Collections.singletonMap("databackboneId", dataBackboneId));
    }

    @Override
    public ResultWithGenerationId<TestdataContent> getTestdataContent(String testdataId) {
        return createResultWithGenerationId(restTemplate.getForEntityWithRepetition(
                getUrl("/testdatacontent/id/testdata/{testdataId}"),
                TestdataContent.class,
                Collections.singletonMap("testdataId", testdataId)));
    }

    @Override
    public ResultWithWarning renameTestdata(String testDataId, Testdata testdata) {
        return restTemplate.putForObjectWithRepetition(
                getUrl("/testdata/id/testdata/{id}/name"),
                new ObjectFactory().createTestdata(testdata),
                ResultWithWarning.class,
                Collections.singletonMap("id", testDataId));
    }

    @Override
    public void removeTestData(String testDataId, String id) {
        // The second parameter, id, fills {databackboneRevisionId}, and the first, testDataId,
        // fills {testdataId]. The order of the arguments is the reverse of their order in the
        // path. Both go through ImmutableMap.of, so neither may be null.
        restTemplate.delete(
                getUrl("/testdata/id/databackbonerevision/{databackboneRevisionId}/id/testdata/{testdataId}"),
                ImmutableMap.of("databackboneRevisionId", id, "testdataId", testDataId));
    }

    // ==================================================================
    // ===========                 STATICDOCUMENT            ============
    // ==================================================================

    @Override
    public Staticdocument getStaticdocument(String staticdocumentId) {
        return restTemplate.getForObjectWithRepetition(
                getUrl("/staticdocument/id/staticdocument/{staticdocumentId}"),
                Staticdocument.class,
                Collections.singletonMap("staticdocumentId", staticdocumentId));
    }

    @Override
    public Staticdocument duplicateStaticdocument(String id) {
        // Same path as getStaticdocument, but a POST with a null body. The HTTP method alone tells
        // a duplicate from a read.
        return restTemplate.postForObjectWithRepetition(
                getUrl("/staticdocument/id/staticdocument/{id}"),
                null,
                Staticdocument.class,
                Collections.singletonMap("id", id));
    }

    @Override
    public Staticdocuments getStaticdocumentsByProject(String projectId) {
        return restTemplate.getForObjectWithRepetition(
                getUrl("/staticdocuments/id/project/{projectId}"),
                Staticdocuments.class,
                Collections.singletonMap("projectId", projectId));
    }

    @Override
    public StaticdocumentRevision viewStaticdocument(String staticdocumentId,
                                                     String status,
                                                     boolean userindependent) {
        // ImmutableMap.of would throw on a null status, so null is turned into "" and the query is
        // sent as "status=". The boolean is spelled out as "true" or "false" because every map
        // value is a String.
        return restTemplate.getForObjectWithRepetition(
                getUrl("/staticdocumentrevision/id/staticdocument/{staticdocumentId}?status={status}&userindependent={userindependent}"),
                StaticdocumentRevision.class

                , ImmutableMap.of(
                        "staticdocumentId", staticdocumentId,
                        "status", Strings.nullToEmpty(status),
                        "userindependent", userindependent ? "true" : "false"));
    }

    @Override
    public ResultWithWarning setStaticdocumentName(String id, Staticdocument staticdocument) {
        return restTemplate.putForObjectWithRepetition(
                getUrl("/staticdocument/id/staticdocument/{id}/name"),
                new ObjectFactory().createStaticdocument(staticdocument),
                ResultWithWarning.class,
                Collections.singletonMap("id", id));
    }

    @Override
    public Staticdocument setStaticdocumentDescription(String id, Staticdocument staticdocument) {
        return restTemplate.putForObjectWithRepetition(
                getUrl("/staticdocument/id/staticdocument/{id}/description"),
                new ObjectFactory().createStaticdocument(staticdocument),
                Staticdocument.class,
                Collections.singletonMap("id", id));
    }

    @Override
    public StaticdocumentRevisions getStaticdocumentRevisions(String staticdocumentId) {
        return restTemplate.getForObjectWithRepetition(
                getUrl("/staticdocumentrevisions/id/staticdocument/{staticdocumentId}"),
                StaticdocumentRevisions.class,
                ImmutableMap.of("staticdocumentId", staticdocumentId));
    }

    @Override
    public StaticdocumentRevision getStaticdocumentRevision(String staticdocumentRevisionId) {
        return restTemplate.getForObjectWithRepetition(
                getUrl("/staticdocumentrevision/id/staticdocumentrevision/{staticdocumentRevisionId}"),
                StaticdocumentRevision.class,
                ImmutableMap.of("staticdocumentRevisionId", staticdocumentRevisionId));
    }

    @Override
    public StaticdocumentRevision releaseStaticdocument(String id, StaticdocumentRevision revision) {
        return restTemplate.putForObjectWithRepetition(
                getUrl("/staticdocumentrevision/id/staticdocument/{id}/release"),
                new ObjectFactory().createStaticdocumentRevision(revision),
                StaticdocumentRevision.class,
                Collections.singletonMap("id", id));
    }

    @Override
    public ResultWithWarning createStaticdocumentInProject(String projectId, Staticdocument staticdocument) {
        return restTemplate.postForObjectWithRepetition(
                getUrl("/staticdocument/id/project/{projectId}"),
                new ObjectFactory().createStaticdocument(staticdocument),
                ResultWithWarning.class,
                ImmutableMap.of("projectId", projectId));
    }

    @Override
    public StaticdocumentRevision setStaticDocumentRevisionDescription(String id, StaticdocumentRevision remoteRevision) {
        return restTemplate.putForObjectWithRepetition(
                getUrl("/staticdocumentrevision/id/staticdocumentrevision/{revId}/description"),
                new ObjectFactory().createStaticdocumentRevision(remoteRevision),
                StaticdocumentRevision.class,
                Collections.singletonMap("revId", id));
    }

    @Override
    public StaticdocumentRevision lockStaticdocument(String staticdocumentId) {
        return restTemplate.postForObjectWithRepetition(
                getUrl("/staticdocumentrevision/id/staticdocument/{id}/lock"),
                null,
                StaticdocumentRevision.class,
                Collections.singletonMap("id", staticdocumentId));
    }

    @Override
    public StaticdocumentRevision unlockStaticdocument(String staticdocumentId) {
        return restTemplate.deleteForObjectWithRepetition(
                getUrl("/staticdocumentrevision/id/staticdocument/{staticdocumentId}/lock"),
                StaticdocumentRevision.class,
                Collections.singletonMap("staticdocumentId", staticdocumentId));
    }

    @Override
    public ResultWithGenerationId<ObjectContent> getStaticdocumentContent(String staticdocumentRevisionId) {
        return createResultWithGenerationId(restTemplate.getForEntityWithRepetition(
                getUrl("/staticdocumentrevisioncontent/id/staticdocumentrevision/{staticdocumentRevisionId}"),
                ObjectContent.class,
                Collections.singletonMap("staticdocumentRevisionId", staticdocumentRevisionId)));
    }

    @Override
    public ResultWithGenerationId<ObjectContent> saveStaticdocumentContent(String staticdocumentRevisionId, ObjectContent staticdocumentContent, String generationId) {
        return createResultWithGenerationId(restTemplate.putForEntityWithRepetition(
                getUrl("/staticdocumentrevisioncontent/id/staticdocumentrevision/{staticdocumentRevisionId}"),
                createHttpEntity(new ObjectFactory().createObjectContent(staticdocumentContent), generationId),
                ObjectContent.class,
                Collections.singletonMap("staticdocumentRevisionId", staticdocumentRevisionId)));
    }

    // ==================================================================
    // ===========                QUICKDOCUMENT              ============
    // ==================================================================

    @Override
    public Quickdocument getQuickdocumentById(String quickdocumentId) {
        return restTemplate.getForObjectWithRepetition(
                getUrl("/quickdocument/id/quickdocument/{quickdocumentId}"),
                Quickdocument.class,
                Collections.singletonMap("quickdocumentId", quickdocumentId));
    }

    @Override
    public Quickdocument duplicateQuickdocument(String id) {
        return restTemplate.postForObjectWithRepetition(
                getUrl("/quickdocument/id/quickdocument/{id}"),
                null,
                Quickdocument.class,
                Collections.singletonMap("id", id));
    }

    @Override
    public Quickdocuments getQuickdocumentsByProject(String projectId) {
        return restTemplate.getForObjectWithRepetition(
                getUrl("/quickdocuments/id/project/{projectId}"),
                Quickdocuments.class,
                Collections.singletonMap("projectId", projectId));
    }

    @Override
    public QuickdocumentRevision viewQuickdocument(String quickdocumentId,
                                                   String status,
                                                   boolean userindependent) {
        // Same rules as viewStaticdocument: a null status becomes an empty query value, and a null
        // quickdocumentId throws NullPointerException from ImmutableMap.of.
        return restTemplate.getForObjectWithRepetition(
                getUrl("/quickdocumentrevision/id/quickdocument/{quickdocumentId}?status={status}&userindependent={userindependent}"),
                QuickdocumentRevision.class

                , ImmutableMap.of(
                        "quickdocumentId", quickdocumentId,
                        "status", Strings.nullToEmpty(status),
                        "userindependent", userindependent ? "true" : "false"));
    }

    @Override
    public ResultWithWarning setQuickdocumentName(String id, Quickdocument quickdocument) {
        return restTemplate.putForObjectWithRepetition(
                getUrl("/quickdocument/id/quickdocument/{id}/name"),
                new ObjectFactory().createQuickdocument(quickdocument),
                ResultWithWarning.class,
                Collections.singletonMap("id", id));
    }

    @Override
    public Quickdocument setQuickdocumentDescription(String id, Quickdocument quickdocument) {
        return restTemplate.putForObjectWithRepetition(
                getUrl("/quickdocument/id/quickdocument/{id}/description"),
                new ObjectFactory().createQuickdocument(quickdocument),
                Quickdocument.class,
                Collections.singletonMap("id", id));
    }

    @Override
    public QuickdocumentRevisions getQuickdocumentRevisions(String quickdocumentId) {
        return restTemplate.getForObjectWithRepetition(
                getUrl("/quickdocumentrevisions/id/quickdocument/{quickdocumentId}"),
                QuickdocumentRevisions.class,
                ImmutableMap.of("quickdocumentId", quickdocumentId));
    }

    @Override
    public QuickdocumentRevision getQuickdocumentRevision(String quickdocumentRevisionId) {
        return restTemplate.getForObjectWithRepetition(
                getUrl("/quickdocumentrevision/id/quickdocumentrevision/{quickdocumentRevisionId}"),
                QuickdocumentRevision.class,
                ImmutableMap.of("quickdocumentRevisionId", quickdocumentRevisionId));
    }

    @Override
    public QuickdocumentRevision releaseQuickdocument(String id, QuickdocumentRevision revision) {
        return restTemplate.putForObjectWithRepetition(
                getUrl("/quickdocumentrevision/id/quickdocument/{id}/release"),
                new ObjectFactory().createQuickdocumentRevision(revision),
                QuickdocumentRevision.class,
                Collections.singletonMap("id", id));
    }

    @Override
    public ResultWithWarning createQuickdocumentInProject(String projectId, Quickdocument quickdocument) {
        return restTemplate.postForObjectWithRepetition(
                getUrl("/quickdocument/id/project/{projectId}"),
                new ObjectFactory().createQuickdocument(quickdocument),
                ResultWithWarning.class,
                ImmutableMap.of("projectId", projectId));
    }

    @Override
    public QuickdocumentRevision setQuickdocumentRevisionDescription(String id, QuickdocumentRevision remoteRevision) {
        return restTemplate.putForObjectWithRepetition(
                getUrl("/quickdocumentrevision/id/quickdocumentrevision/{revId}/description"),
                new ObjectFactory().createQuickdocumentRevision(remoteRevision),
                QuickdocumentRevision.class,
                Collections.singletonMap("revId", id));
    }

    @Override
    public QuickdocumentRevision lockQuickdocument(String quickdocumentId) {
        return restTemplate.postForObjectWithRepetition(
                getUrl("/quickdocumentrevision/id/quickdocument/{id}/lock"),
                null,
                QuickdocumentRevision.class,
                Collections.singletonMap("id", quickdocumentId));
    }

    @Override
    public QuickdocumentRevision unlockQuickdocument(String quickdocumentId) {
        return restTemplate.deleteForObjectWithRepetition(
                getUrl("/quickdocumentrevision/id/quickdocument/{quickdocumentId}/lock"),
                QuickdocumentRevision.class,
                Collections.singletonMap("quickdocumentId", quickdocumentId));
    }

    @Override
    public ResultWithGenerationId<QuickdocumentContent> getQuickdocumentContent(String quickdocumentRevisionId) {
        return createResultWithGenerationId(restTemplate.getForEntityWithRepetition(
                getUrl("/quickdocumentrevisioncontent/id/quickdocumentrevision/{quickdocumentRevisionId}"),
                QuickdocumentContent.class,
                Collections.singletonMap("quickdocumentRevisionId", quickdocumentRevisionId)));
    }

    @Override
    public ResultWithGenerationId<QuickdocumentContent> saveQuickdocumentContent(String quickdocumentRevisionId, QuickdocumentContent quickdocumentContent, String generationId) {
        return createResultWithGenerationId(restTemplate.putForEntityWithRepetition(
                getUrl("/quickdocumentrevisioncontent/id/quickdocumentrevision/{quickdocumentRevisionId}"),
                createHttpEntity(new ObjectFactory().createObjectContent(quickdocumentContent), generationId),
                QuickdocumentContent.class,
                Collections.singletonMap("quickdocumentRevisionId", quickdocumentRevisionId)));
    }

    // ==================================================================
    // ===========                 USER                      ============
    // ==================================================================

    @Override
    public Users getAllUsers() {
        return restTemplate.getForObjectWithRepetition(getUrl("/users"), Users.class);
    }

    // ==================================================================
    // ===========                 ROLES                     ============
    // ==================================================================

    @Override
    public Roles getAllRoles() {
        return restTemplate.getForObjectWithRepetition(getUrl("/roles"), Roles.class);
    }

    // ==================================================================
    // ===========              AUTHORIZATIONS               ============
    // ==================================================================

    @Override
    public Authorizations getAuthorizations(String userId, String nodeType, String nodeId) {
        // The object parameter joins node type and node id with a slash. For example, nodeType
        // "project" and nodeId "42" give "project/42". String concatenation turns a null part into
        // the text "null", but a null userId fails in ImmutableMap.of.
        return restTemplate.getForObjectWithRepetition(
                getUrl("/authorizations?user={userId}&object={obj}"),
                Authorizations.class,
                ImmutableMap.of(
                        "userId", userId,
                        "obj", nodeType + "/" + nodeId));
    }

    @Override
    public Authorizations setAuthorizations(String userId, String nodeType, String nodeId, int mode, Authorizations authorizations) {
        // mode is converted with Integer.toString because the variable map holds Strings only. For
        // example, 3 is sent as "mode=3". The same user/object pair as in getAuthorizations
        // addresses the entry being written.
        return restTemplate.putForObjectWithRepetition(
                getUrl("/authorizations?user={userId}&object={obj}&mode={mode}"),
                new ObjectFactory().createAuthorizations(authorizations),
                Authorizations.class,
                ImmutableMap.of(
                        "userId", userId,
                        "obj", nodeType + "/" + nodeId,
                        "mode", Integer.toString(mode)));
    }

    // ==================================================================
    // ===========                   STAMPS                  ============
    // ==================================================================

    @Override
    public Enabled areStampsEnabled() {
        // The path has no placeholders, so an explicitly typed empty map is passed as the variable
        // map.
        return restTemplate.getForObjectWithRepetition(
                getUrl("/stamps-enabled"),
                Enabled.class,
                Collections.<String, String>emptyMap());
    }

    @Override
    public Stamps getStampsByProject(String projectId) {
        return restTemplate.getForObjectWithRepetition(
                getUrl("/stamps/id/project/{projectId}"),
                Stamps.class,
                Collections.singletonMap("projectId", projectId));
    }

    @Override
    public Stamp getStampInfo(String stampId) {
        return restTemplate.getForObjectWithRepetition(
                getUrl("/stamp/id/stamp/{stampId}"),
                Stamp.class,
                Collections.singletonMap("stampId", stampId));
    }

    @Override
    public Stamp deleteStamp(String stampId) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public ResultWithWarning createStampInProject(String projectId, Stamp stamp) {
        return restTemplate.postForObjectWithRepetition(
                getUrl("/stamp/id/project/{projectId}"),
                new ObjectFactory().createStamp(stamp),
                ResultWithWarning.class,
                Collections.singletonMap("projectId", projectId));
    }

    @Override
    public ResultWithWarning setStampName(String stampId, Stamp stamp) {
        return restTemplate.putForObjectWithRepetition(
                getUrl("/stamp/id/stamp/{stampId}/name"),
                new ObjectFactory().createStamp(stamp),
                ResultWithWarning.class,
                Collections.singletonMap("stampId", stampId));
    }
}
