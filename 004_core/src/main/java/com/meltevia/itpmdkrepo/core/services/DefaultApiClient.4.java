package com.meltevia.itpmdkrepo.core.services;

import com.meltevia.itpmdkrepo.core.common.ApiClient;
import com.meltevia.itpmdkrepo.core.common.ResultWithGenerationId;
import com.meltevia.itpmdkrepo.core.config.CustomRestTemplate;
import com.meltevia.itpmdkrepo.core.remote.model.Brandfolder;
import com.meltevia.itpmdkrepo.core.remote.model.Brandfolder2;
import com.meltevia.itpmdkrepo.core.remote.model.Brandfolders2;
import com.meltevia.itpmdkrepo.core.remote.model.Contentwizard;
import com.meltevia.itpmdkrepo.core.remote.model.ContentwizardContent;
import com.meltevia.itpmdkrepo.core.remote.model.ContentwizardRevision;
import com.meltevia.itpmdkrepo.core.remote.model.DataXml;
import com.meltevia.itpmdkrepo.core.remote.model.Databackbone;
import com.meltevia.itpmdkrepo.core.remote.model.DatabackboneContent;
import com.meltevia.itpmdkrepo.core.remote.model.DatabackboneRevision;
import com.meltevia.itpmdkrepo.core.remote.model.FormContent;
import com.meltevia.itpmdkrepo.core.remote.model.MastertemplatecodeFolder;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectConfig;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectFactory;
import com.meltevia.itpmdkrepo.core.remote.model.Pagestyle;
import com.meltevia.itpmdkrepo.core.remote.model.PagestyleRevision;
import com.meltevia.itpmdkrepo.core.remote.model.Pagestyles;
import com.meltevia.itpmdkrepo.core.remote.model.ResultWithWarning;
import com.meltevia.itpmdkrepo.core.remote.model.Stylesheet;
import com.meltevia.itpmdkrepo.core.remote.model.StylesheetContent;
import com.meltevia.itpmdkrepo.core.remote.model.StylesheetRevision;
import com.meltevia.itpmdkrepo.core.remote.model.Stylesheets;
import com.meltevia.itpmdkrepo.core.remote.model.Testdata;
import com.meltevia.itpmdkrepo.core.remote.model.TestdataContent;
import com.meltevia.itpmdkrepo.core.remote.model.Testdatas;
import com.meltevia.itpmdkrepo.core.remote.model.TextblockFolderConfig2;
import com.meltevia.itpmdkrepo.core.remote.model.Textblocks;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableMap;

import java.util.Collections;
import org.springframework.context.annotation.Scope;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;

/**
 * Implements ApiClient by sending each method to one remote path and returning the response body
 * as given. Every request goes through a WithRepetition method of CustomRestTemplate. Prototype
 * scope makes Spring build a new DefaultApiClient for each injection point or lookup. Variables
 * are passed as a map whose keys must match the {placeholders} in the path exactly.
 * Collections.singletonMap accepts a null value, but Guava's ImmutableMap.of throws
 * NullPointerException on one, so methods built with ImmutableMap.of fail on a null id before the
 * request is sent.
 */
@Service("apiClient")
@Scope("prototype")
public class DefaultApiClient implements ApiClient {
    private CustomRestTemplate restTemplate;

    /**
     * The databackbonenode segment is fixed in the path and is not taken from the caller, so every
     * call asks about that same node.
     */
    @Override
    public Textblocks getTextBlocksForFormRevision(final String revisionId) {
        final Textblocks response = restTemplate.getForObjectWithRepetition(
                getUrl("/available-textblocks/id/formrevision/{revisionId}/databackbonenode/0"),
                Textblocks.class,
                Collections.singletonMap("revisionId", revisionId)
        );
        return response;
    }

    /**
     * This and the next four getters differ only in the path segment. All use getUrlVersionV0 and
     * the "revisionId" key, and all take a content wizard revision id.
     */
    @Override
    public DataXml getTextBlockXmlForContentWizardForXbap(final String revisionId) {
        final DataXml response = restTemplate.getForObjectWithRepetition(
                getUrlVersionV0("/textblockxml/id/contentwizardrevision/{revisionId}"),
                DataXml.class,
                Collections.singletonMap("revisionId", revisionId)
        );
        return response;
    }

    @Override
    public DataXml getDataBackboneXmlForContentWizardForXbap(final String revisionId) {
        final DataXml response = restTemplate.getForObjectWithRepetition(
                getUrlVersionV0("/databackbonexml/id/contentwizardrevision/{revisionId}"),
                DataXml.class,
                Collections.singletonMap("revisionId", revisionId)
        );
        return response;
    }

    @Override
    public DataXml getQFormXmlForContentWizardForXbap(final String revisionId) {
        final DataXml response = restTemplate.getForObjectWithRepetition(
                getUrlVersionV0("/qformxml/id/contentwizardrevision/{revisionId}"),
                DataXml.class,
                Collections.singletonMap("revisionId", revisionId)
        );
        return response;
    }

    @Override
    public DataXml getViewXmlForContentWizardForXbap(final String revisionId) {
        final DataXml response = restTemplate.getForObjectWithRepetition(
                getUrlVersionV0("/viewxml/id/contentwizardrevision/{revisionId}"),
                DataXml.class,
                Collections.singletonMap("revisionId", revisionId)
        );
        return response;
    }

    @Override
    public DataXml getFieldsXmlForContentWizardForXbap(final String revisionId) {
        final DataXml response = restTemplate.getForObjectWithRepetition(
                getUrlVersionV0("/fieldsetxml/id/contentwizardrevision/{revisionId}"),
                DataXml.class,
                Collections.singletonMap("revisionId", revisionId)
        );
        return response;
    }

    /**
     * Keyed by project id, not by a revision id like the XML getters above.
     */
    @Override
    public DataXml getDataBackboneForProjectForXbap(final String projectId) {
        final DataXml response = restTemplate.getForObjectWithRepetition(
                getUrlVersionV0("/databackboneforprojxml/id/project/{projectId}"),
                DataXml.class,
                Collections.singletonMap("projectId", projectId)
        );
        return response;
    }

    @Override
    public ObjectConfig getObjectConfig(final String projectId) {
        final ObjectConfig response = restTemplate.getForObjectWithRepetition(
                getUrl("/objectconfig/id/project/{projectId}"),
                ObjectConfig.class,
                Collections.singletonMap("projectId", projectId)
        );
        return response;
    }

    /**
     * "v2" is passed explicitly. setTextBlockFolderConfig uses the same path and the same "v2", so
     * change both together.
     */
    @Override
    public TextblockFolderConfig2 getTextBlockFolderConfig(final String textblockfolderId) {
        final TextblockFolderConfig2 response = restTemplate.getForObjectWithRepetition(
                getUrl("/textblockfolderconfig/id/textblockfolder/{textblockfolderId}", "v2"),
                TextblockFolderConfig2.class,
                Collections.singletonMap("textblockfolderId", textblockfolderId)
        );
        return response;
    }

    /**
     * Sends the config wrapped through ObjectFactory and returns the body of the PUT response.
     */
    @Override
    public TextblockFolderConfig2 setTextBlockFolderConfig(final String textblockfolderId, final TextblockFolderConfig2 textBlockFolderConfig) {
        final TextblockFolderConfig2 response = restTemplate.putForObjectWithRepetition(
                getUrl("/textblockfolderconfig/id/textblockfolder/{textblockfolderId}", "v2"),
                new ObjectFactory().createTextblockFolderConfig2(textBlockFolderConfig),
                TextblockFolderConfig2.class,
                Collections.singletonMap("textblockfolderId", textblockfolderId)
        );
        return response;
    }

    /**
     * Uses the entity variant rather than the object one because createResultWithGenerationId
     * needs the whole ResponseEntity, not just the body. createHttpEntity puts generationId on the
     * request together with the body. A null revisionId fails in ImmutableMap.of after the URL and
     * entity are built but before the PUT is sent.
     */
    @Override
    public ResultWithGenerationId<ContentwizardContent> editContentWizardContentForXbap(final String revisionId, final ContentwizardContent contentwizardContent, final String generationId) {
        final ResponseEntity<ContentwizardContent> response = restTemplate.putForEntityWithRepetition(
                getUrlVersionV0("/contentwizardrevisioncontent/id/contentwizardrevision/{revisionId}"),
                createHttpEntity(new ObjectFactory().createContentwizardContent(contentwizardContent), generationId),
                ContentwizardContent.class,
                ImmutableMap.of("revisionId", revisionId)
        );
        return createResultWithGenerationId(response);
    }

    /**
     * The id fills {revId}, so it must be a content wizard revision id, not a content wizard id.
     */
    @Override
    public ContentwizardRevision setContentWizardRevisionDescription(String contentWizardRevisionId, ContentwizardRevision contentwizardRevision) {
        final ContentwizardRevision response = restTemplate.putForObjectWithRepetition(
                getUrl("/contentwizardRevision/id/contentwizardRevision/{revId}/description"),
                new ObjectFactory().createContentwizardRevision(contentwizardRevision),
                ContentwizardRevision.class,
                Collections.singletonMap("revId", contentWizardRevisionId)
        );
        return response;
    }

    /**
     * Lock is a POST with no body, keyed by the content wizard id, and it answers with a
     * ContentwizardRevision. unlockContentWizard sends DELETE to the same path, so the two paths
     * must stay identical.
     */
    @Override
    public ContentwizardRevision lockContentWizard(final String contentWizardId) {
        final ContentwizardRevision response = restTemplate.postForObjectWithRepetition(
                getUrl("/contentwizardrevision/id/contentwizard/{contentWizardId}/lock"),
                null,
                ContentwizardRevision.class,
                Collections.singletonMap("contentWizardId", contentWizardId)
        );
        return response;
    }

    /**
     * Counterpart of lockContentWizard: same path, DELETE instead of POST.
     */
    @Override
    public ContentwizardRevision unlockContentWizard(final String contentWizardId) {
        final ContentwizardRevision response = restTemplate.deleteForObjectWithRepetition(
                getUrl("/contentwizardrevision/id/contentwizard/{contentWizardId}/lock"),
                ContentwizardRevision.class,
                Collections.singletonMap("contentWizardId", contentWizardId)

        );
        return response;
    }

    /**
     * Duplicating is a POST with no body to the content wizard's own path. The response body is
     * the Contentwizard the server returns.
     */
    @Override
    public Contentwizard duplicateContentWizard(String contentWizardId) {
        final Contentwizard response = restTemplate.postForObjectWithRepetition(
                getUrl("/contentwizard/id/contentwizard/{id}"),
                null,
                Contentwizard.class,
                Collections.singletonMap("id", contentWizardId)
        );
        return response;
    }

    /**
     * Entity variant so that the ResponseEntity reaches createResultWithGenerationId.
     * editFormContentForXbap writes to the same path.
     */
    @Override
    public ResultWithGenerationId<FormContent> getFormContentForXbap(final String revisionId) {
        final ResponseEntity<FormContent> response = restTemplate.getForEntityWithRepetition(
                getUrlVersionV0("/formrevisioncontent/id/formrevision/{revisionId}"),
                FormContent.class,
                Collections.singletonMap("revisionId", revisionId)
        );
        return createResultWithGenerationId(response);
    }

    /**
     * Same path as getFormContentForXbap, sent as a PUT. The content is wrapped through
     * ObjectFactory and paired with generationId by createHttpEntity. A null revisionId throws in
     * ImmutableMap.of before the PUT.
     */
    @Override
    public ResultWithGenerationId<FormContent> editFormContentForXbap(final String revisionId, final FormContent formContent, final String generationId) {
        final ResponseEntity<FormContent> response = restTemplate.putForEntityWithRepetition(
                getUrlVersionV0("/formrevisioncontent/id/formrevision/{revisionId}"),
                createHttpEntity(new ObjectFactory().createFormContent(formContent), generationId),
                FormContent.class,
                ImmutableMap.of("revisionId", revisionId)
        );
        return createResultWithGenerationId(response);
    }

    @Override
    public DataXml getTextBlocksXmlForFormForXbap(final String revisionId) {
        final DataXml response = restTemplate.getForObjectWithRepetition(
                getUrlVersionV0("/textblockxml/id/formrevision/{revisionId}"),
                DataXml.class,
                Collections.singletonMap("revisionId", revisionId)
        );
        return response;
    }

    @Override
    public Textblocks getTextBlocksByViewRevisionForXbap(final String revisionId) {

        final Textblocks response = restTemplate.getForObjectWithRepetition(
                getUrlVersionV0("/textblocks/id/viewrevision/{revisionId}"),
                Textblocks.class,
                Collections.singletonMap("revisionId", revisionId)
        );
        return response;
    }

    /**
     * Same request as getTextBlocksByViewRevisionForXbap. Only the type asked of the template
     * differs: String here, byte[] in the next method, for callers that handle the payload
     * themselves.
     */
    @Override
    public String getTextBlocksByViewRevisionForXbapAsString(final String revisionId) {

        final String response = restTemplate.getForObjectWithRepetition(
                getUrlVersionV0("/textblocks/id/viewrevision/{revisionId}"),
                String.class,
                Collections.singletonMap("revisionId", revisionId)
        );
        return response;
    }

    @Override
    public byte[] getTextBlocksByViewRevisionForXbapAsByteArray(final String revisionId) {

        final byte[] response = restTemplate.getForObjectWithRepetition(
                getUrlVersionV0("/textblocks/id/viewrevision/{revisionId}"),
                byte[].class,
                Collections.singletonMap("revisionId", revisionId)
        );
        return response;
    }

    /**
     * The views and fieldsets lookups below each come in a String and a byte[] variant of one
     * request, so a path change must be made in both variants.
     */
    @Override
    public String getViewsForFormRevisionAsString(final String revisionId) {
        final String response = restTemplate.getForObjectWithRepetition(
                getUrl("/available-views/id/formrevision/{revisionId}"),
                String.class,
                Collections.singletonMap("revisionId", revisionId)
        );
        return response;
    }

    @Override
    public byte[] getViewsForFormRevisionAsByteArray(final String revisionId) {
        final byte[] response = restTemplate.getForObjectWithRepetition(
                getUrl("/available-views/id/formrevision/{revisionId}"),
                byte[].class,
                Collections.singletonMap("revisionId", revisionId)
        );
        return response;
    }

    @Override
    public String getFieldsetsForFormRevisionAsString(final String revisionId) {
        final String response = restTemplate.getForObjectWithRepetition(
                getUrl("/available-fields/id/formrevision/{revisionId}"),
                String.class,
                Collections.singletonMap("revisionId", revisionId)
        );
        return response;
    }

    @Override
    public byte[] getFieldsetsForFormRevisionAsByteArray(final String revisionId) {
        final byte[] response = restTemplate.getForObjectWithRepetition(
                getUrl("/available-fields/id/formrevision/{revisionId}"),
                byte[].class,
                Collections.singletonMap("revisionId", revisionId)
        );
        return response;
    }

    @Override
    public DataXml getViewsWithTextBlocksXmlForFormForXbap(final String revisionId) {

        final DataXml response = restTemplate.getForObjectWithRepetition(
                getUrlVersionV0("/viewxml/id/formrevision/{revisionId}"),
                DataXml.class,
                Collections.singletonMap("revisionId", revisionId)
        );
        return response;
    }

    @Override
    public DataXml getFieldsXmlByDataBackboneRevision(final String revisionId) {
        final DataXml response = restTemplate.getForObjectWithRepetition(
                getUrlVersionV0("/fieldsetxml/id/databackbonerevision/{revisionId}"),
                DataXml.class,
                Collections.singletonMap("revisionId", revisionId)
        );
        return response;
    }

    @Override
    public ResultWithGenerationId<DatabackboneContent> getDataBackboneContentByRevisionId(final String revisionId) {
        final ResponseEntity<DatabackboneContent> response = restTemplate.getForEntityWithRepetition(
                getUrlVersionV0("/databackbonerevisioncontent/id/databackbonerevision/{revisionId}"),
                DatabackboneContent.class,
                Collections.singletonMap("revisionId", revisionId)
        );
        return createResultWithGenerationId(response);
    }

    @Override
    public Databackbone getDataBackboneByProjectId(final String projectId) {
        final Databackbone response = restTemplate.getForObjectWithRepetition(
                getUrl("/databackbone/id/project/{projectId}"),
                Databackbone.class,
                Collections.singletonMap("projectId", projectId)
        );
        return response;
    }

    /**
     * status and userindependent are query parameters written into the template, so they are
     * filled from the map like path variables. Strings.nullToEmpty turns a null status into an
     * empty value instead of letting ImmutableMap.of throw. userindependent is always sent as the
     * literal "true" or "false". A null databackboneId is not converted and still throws.
     */
    @Override
    public DatabackboneRevision getDataBackboneRevision(final String databackboneId, final String status, final boolean userindependent) {
        final DatabackboneRevision response = restTemplate.getForObjectWithRepetition(
                getUrl("/databackbonerevision/id/databackbone/{databackboneId}?status={status}&userindependent={userindependent}"),
                DatabackboneRevision.class,
                ImmutableMap.of("databackboneId", databackboneId,
                        "status", Strings.nullToEmpty(status),
                        "userindependent", userindependent ? "true" : "false")
        );
        return response;
    }

    /**
     * Overload that looks up one revision by its own id and sends no query parameters.
     */
    @Override
    public DatabackboneRevision getDataBackboneRevision(final String revisionId) {
        final DatabackboneRevision response = restTemplate.getForObjectWithRepetition(
                getUrl("/databackbonerevision/id/databackbonerevision/{revisionId}"),
                DatabackboneRevision.class,
                ImmutableMap.of("revisionId", revisionId)
        );
        return response;
    }

    /**
     * Same null handling as getDataBackboneRevision. A null minstatus is sent empty, while a null
     * databackboneId throws.
     */
    @Override
    public DatabackboneRevision getDataBackboneRevisionWithMinimalStatus(final String databackboneId, final String minstatus) {
        final DatabackboneRevision response = restTemplate.getForObjectWithRepetition(
                getUrl("/databackbonerevision/id/databackbone/{databackboneId}?minstatus={minstatus}"),
                DatabackboneRevision.class,
                ImmutableMap.of("databackboneId", databackboneId,
                        "minstatus", Strings.nullToEmpty(minstatus))
        );
        return response;
    }

    /**
     * The read uses getUrl, while the write in setTestDataForDataBackboneRevision uses
     * getUrlVersionV0 with a different path.
     */
    @Override
    public Testdatas getTestDatasForDataBackboneRevision(final String revisionId) {
        final Testdatas response = restTemplate.getForObjectWithRepetition(
                getUrl("/testdatas/id/databackbonerevision/{revisionId}"),
                Testdatas.class,
                ImmutableMap.of("revisionId", revisionId)
        );
        return response;
    }

    /**
     * The body sent is TestdataContent but the response is read as Testdata.
     */
    @Override
    public Testdata setTestDataForDataBackboneRevision(final String revisionId, final TestdataContent testDataContent) {
        final Testdata response = restTemplate.putForObjectWithRepetition(
                getUrlVersionV0("/testdata/id/databackbonerevision/{revisionId}"),
                new ObjectFactory().createTestdataContent(testDataContent),
                Testdata.class,
                ImmutableMap.of("revisionId", revisionId)
        );
        return response;
    }


    /**
     * folderId is the parent folder the new folder is posted into, not the new folder's id.
     */
    @Override
    public MastertemplatecodeFolder createDocumentFolderInDocumentFolder(final String folderId, final MastertemplatecodeFolder object) {
        final MastertemplatecodeFolder response = restTemplate.postForObjectWithRepetition(
                getUrl("/mastertemplatecodefolder/id/mastertemplatecodefolder/{folderId}"),
                new ObjectFactory().createMastertemplatecodeFolder(object),
                MastertemplatecodeFolder.class,
                Collections.singletonMap("folderId", folderId)
        );

        return response;
    }


    /**
     * Reading and creating brand folders pass "v2". The rename in setBrandFolderName uses getUrl
     * without it.
     */
    @Override
    public Brandfolders2 getBrandFoldersByProjectId(final String projectId) {
        final Brandfolders2 response = restTemplate.getForObjectWithRepetition(
                getUrl("/brandfolders/id/project/{projectId}", "v2"),
                Brandfolders2.class,
                ImmutableMap.of("projectId", projectId)
        );
        return response;
    }

    @Override
    public Brandfolder2 getBrandFolderById(final String brandFolderId) {
        final Brandfolder2 response = restTemplate.getForObjectWithRepetition(
                getUrl("/brandfolder/id/brandfolder/{folderId}", "v2"),
                Brandfolder2.class,
                ImmutableMap.of("folderId", brandFolderId)
        );
        return response;
    }

    /**
     * Sends a Brandfolder but reads the answer as Brandfolder2.
     */
    @Override
    public Brandfolder2 createBrandFolderInProject(final String projectId, final Brandfolder newBrand) {
        final Brandfolder2 response = restTemplate.postForObjectWithRepetition(
                getUrl("/brandfolder/id/project/{projectId}", "v2"),
                new ObjectFactory().createBrandfolder(newBrand),
                Brandfolder2.class,
                Collections.singletonMap("projectId", projectId)
        );
        return response;
    }

    /**
     * The placeholder is {brandfolderId} even though the parameter is folderId, and the map key
     * follows the placeholder.
     */
    @Override
    public ResultWithWarning setBrandFolderName(final String folderId, final Brandfolder brandfolder) {

        final ResultWithWarning response = restTemplate.putForObjectWithRepetition(
                getUrl("/brandfolder/id/brandfolder/{brandfolderId}/name"),
                new ObjectFactory().createBrandfolder(brandfolder),
                ResultWithWarning.class,
                Collections.singletonMap("brandfolderId", folderId)
        );
        return response;
    }

    /**
     * getStyleSheet and duplicateStyleSheet share this path; only the verb differs.
     */
    @Override
    public Stylesheet getStyleSheet(final String id) {

        final Stylesheet response = restTemplate.getForObjectWithRepetition(
                getUrl("/stylesheet/id/stylesheet/{id}"),
                Stylesheet.class,
                Collections.singletonMap("id", id)
        );
        return response;
    }

    /**
     * POST with no body to the stylesheet's own path.
     */
    @Override
    public Stylesheet duplicateStyleSheet(final String id) {
        final Stylesheet response = restTemplate.postForObjectWithRepetition(
                getUrl("/stylesheet/id/stylesheet/{id}"),
                null,
                Stylesheet.class,
                Collections.singletonMap("id", id)
        );
        return response;
    }

    @Override
    public Stylesheets getStyleSheetsByFolderId(final String folderId) {

        final Stylesheets response = restTemplate.getForObjectWithRepetition(
                getUrl("/stylesheets/id/brandfolder/{folderId}"),
                Stylesheets.class,
                ImmutableMap.of("folderId", folderId)
        );
        return response;
    }

    @Override
    public ResultWithWarning setStyleSheetName(final String id, final Stylesheet document) {

        final ResultWithWarning response = restTemplate.putForObjectWithRepetition(
                getUrl("/stylesheet/id/stylesheet/{id}/name"),
                new ObjectFactory().createStylesheet(document),
                ResultWithWarning.class,
                Collections.singletonMap("id", id)
        );
        return response;
    }
    /**
     * brandId fills {folderId} in a brandfolder path, so it must be a brand folder id.
     */
    @Override
    public Pagestyles getPageStyles(final String brandId) {
        final Pagestyles response = restTemplate.getForObjectWithRepetition(
                getUrl("/pagestyles/id/brandfolder/{folderId}"),
                Pagestyles.class,
                ImmutableMap.of("folderId", brandId)
        );
        return response;
    }

    /**
     * Release is a PUT of the revision to .../release, keyed by the stylesheet id. undoStyleSheet
     * reverses it with a bodiless PUT to .../undorelease.
     */
    @Override
    public StylesheetRevision releaseStyleSheet(final String id, final StylesheetRevision revision) {

        final StylesheetRevision response = restTemplate.putForObjectWithRepetition(
                getUrl("/stylesheetrevision/id/stylesheet/{id}/release"),
                new ObjectFactory().createStylesheetRevision(revision),
                StylesheetRevision.class,
                Collections.singletonMap("id", id)
        );
        return response;
    }

    /**
     * Same null handling as getDataBackboneRevision. A null id throws, and a null status is sent
     * empty.
     */
    @Override
    public StylesheetRevision viewStyleSheet(final String id, final String status, final boolean userindependent) {

        final StylesheetRevision response = restTemplate.getForObjectWithRepetition(
                getUrl("/stylesheetrevision/id/stylesheet/{id}?status={status}&userindependent={userindependent}"),
                StylesheetRevision.class,
                ImmutableMap.of("id", id,
                        "status", Strings.nullToEmpty(status),
                        "userindependent", userindependent ? "true" : "false")
        );
        return response;
    }

    @Override
    public StylesheetRevision undoStyleSheet(final String id) {

        final StylesheetRevision response = restTemplate.putForObjectWithRepetition(
                getUrl("/stylesheetrevision/id/stylesheet/{id}/undorelease"),
                null,
                StylesheetRevision.class,
                Collections.singletonMap("id", id)
        );
        return response;
    }

    /**
     * Unlike release and lock, this id fills {revId}, so it must be a stylesheet revision id.
     */
    @Override
    public StylesheetRevision setStyleSheetRevisionDescription(final String id, final StylesheetRevision remoteRevision) {
        final StylesheetRevision response = restTemplate.putForObjectWithRepetition(
                getUrl("/stylesheetrevision/id/stylesheetrevision/{revId}/description"),
                new ObjectFactory().createStylesheetRevision(remoteRevision),
                StylesheetRevision.class,
                Collections.singletonMap("revId", id)
        );
        return response;
    }

    /**
     * Lock is a POST with no body, keyed by the stylesheet id.
     */
    @Override
    public StylesheetRevision lockStyleSheet(final String id) {

        final StylesheetRevision response = restTemplate.postForObjectWithRepetition(
                getUrl("/stylesheetrevision/id/stylesheet/{id}/lock"),
                null,
                StylesheetRevision.class,
                Collections.singletonMap("id", id)
        );
        return response;
    }

    /**
     * Entity variant for createResultWithGenerationId. Unlike the form and content wizard content
     * calls, this uses getUrl, not getUrlVersionV0. saveStyleSheetRevisionContent writes to the
     * same path.
     */
    @Override
    public ResultWithGenerationId<StylesheetContent> getStyleSheetRevisionContent(String revisionId) {
        final ResponseEntity<StylesheetContent> response = restTemplate.getForEntityWithRepetition(
                getUrl("/stylesheetrevisioncontent/id/stylesheetrevision/{revisionId}"),
                StylesheetContent.class,
                Collections.singletonMap("revisionId", revisionId)
        );
        return createResultWithGenerationId(response);
    }

    /**
     * PUT to the same path as getStyleSheetRevisionContent, with generationId attached by
     * createHttpEntity.
     */
    @Override
    public ResultWithGenerationId<StylesheetContent> saveStyleSheetRevisionContent(final String revisionId, final StylesheetContent content, final String generationId) {

        final ResponseEntity<StylesheetContent> response = restTemplate.putForEntityWithRepetition(
                getUrl("/stylesheetrevisioncontent/id/stylesheetrevision/{revisionId}"),
                createHttpEntity(new ObjectFactory().createStylesheetContent(content), generationId),
                StylesheetContent.class,
                Collections.singletonMap("revisionId", revisionId)
        );
        return createResultWithGenerationId(response);
    }

    /**
     * Creation answers with ResultWithWarning, not the new Stylesheet.
     */
    @Override
    public ResultWithWarning createStyleSheetInFolder(final String folderId, final Stylesheet newItem) {
        final ResultWithWarning response = restTemplate.postForObjectWithRepetition(
                getUrl("/stylesheet/id/brandfolder/{folderId}"),
                new ObjectFactory().createStylesheet(newItem),
                ResultWithWarning.class,
                Collections.singletonMap("folderId", folderId)
        );
        return response;
    }

    @Override
    public Pagestyle getPageStyle(final String id) {

        final Pagestyle response = restTemplate.getForObjectWithRepetition(
                getUrl("/pagestyle/id/pagestyle/{id}"),
                Pagestyle.class,
                Collections.singletonMap("id", id)
        );
        return response;
    }

    /**
     * Duplicating is a POST with no body to the same path getPageStyle reads.
     */
    @Override
    public Pagestyle duplicatePageStyle(final String id) {
        final Pagestyle response = restTemplate.postForObjectWithRepetition(
                getUrl("/pagestyle/id/pagestyle/{id}"),
                null,
                Pagestyle.class,
                Collections.singletonMap("id", id)
        );
        return response;
    }

    /**
     * Release is keyed by the page style id, and the revision goes in the body.
     */
    @Override
    public PagestyleRevision releasePageStyle(final String id, final PagestyleRevision revision) {

        final PagestyleRevision response = restTemplate.putForObjectWithRepetition(
                getUrl("/pagestylerevision/id/pagestyle/{id}/release"),
                new ObjectFactory().createPagestyleRevision(revision),
                PagestyleRevision.class,
                Collections.singletonMap("id", id)
        );
        return response;
    }

    /**
     * The id fills {revId}, so it must be a page style revision id.
     */
    @Override
    public PagestyleRevision setPageStyleRevisionDescription(final String id, final PagestyleRevision remoteRevision) {
        final PagestyleRevision response = restTemplate.putForObjectWithRepetition(
                getUrl("/pagestylerevision/id/pagestylerevision/{revId}/description"),
                new ObjectFactory().createPagestyleRevision(remoteRevision),
                PagestyleRevision.class,
                Collections.singletonMap("revId", id)
        );
        return response;
    }

    /**
     * Lock is a POST with no body, keyed by the page style id.
     */
    @Override
    public PagestyleRevision lockPageStyle(final String id) {

        final PagestyleRevision response = restTemplate.postForObjectWithRepetition(
                getUrl("/pagestylerevision/id/pagestyle/{id}/lock"),
                null,
                PagestyleRevision.class,
                Collections.singletonMap("id", id)
        );
        return response;
    }

    @Override
    public ResultWithWarning setPageStyleName(final String id, final Pagestyle document) {

        final ResultWithWarning response = restTemplate.putForObjectWithRepetition(
                getUrl("/pagestyle/id/pagestyle/{id}/name"),
                new ObjectFactory().createPagestyle(document),
                ResultWithWarning.class,
                Collections.singletonMap("id", id)
        );
        return response;
    }

}
