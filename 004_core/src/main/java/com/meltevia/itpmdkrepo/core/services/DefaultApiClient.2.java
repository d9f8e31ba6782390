package com.meltevia.itpmdkrepo.core.services;

import com.meltevia.itpmdkrepo.core.common.ApiClient;
import com.meltevia.itpmdkrepo.core.common.ClipboardContentsHelper;
import com.meltevia.itpmdkrepo.core.common.LocalizationService;
import com.meltevia.itpmdkrepo.core.common.ResultWithGenerationId;
import com.meltevia.itpmdkrepo.core.config.CustomRestTemplate;
import com.meltevia.itpmdkrepo.core.remote.model.ClipboardContents;
import com.meltevia.itpmdkrepo.core.remote.model.ContentwizardContent;
import com.meltevia.itpmdkrepo.core.remote.model.Databackbone;
import com.meltevia.itpmdkrepo.core.remote.model.Fieldset;
import com.meltevia.itpmdkrepo.core.remote.model.FieldsetContent;
import com.meltevia.itpmdkrepo.core.remote.model.FieldsetFolder;
import com.meltevia.itpmdkrepo.core.remote.model.FieldsetFolders;
import com.meltevia.itpmdkrepo.core.remote.model.FieldsetRevision;
import com.meltevia.itpmdkrepo.core.remote.model.FieldsetRevisions;
import com.meltevia.itpmdkrepo.core.remote.model.Fieldsets;
import com.meltevia.itpmdkrepo.core.remote.model.Mastertemplatecode;
import com.meltevia.itpmdkrepo.core.remote.model.MastertemplatecodeContent;
import com.meltevia.itpmdkrepo.core.remote.model.MastertemplatecodeFolders;
import com.meltevia.itpmdkrepo.core.remote.model.MastertemplatecodeParameters;
import com.meltevia.itpmdkrepo.core.remote.model.MastertemplatecodeRevision;
import com.meltevia.itpmdkrepo.core.remote.model.Mastertemplatecodes;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectFactory;
import com.meltevia.itpmdkrepo.core.remote.model.ResultWithWarning;
import com.meltevia.itpmdkrepo.core.remote.model.TextblockContent;
import com.meltevia.itpmdkrepo.core.remote.model.TextblockRevision;
import com.meltevia.itpmdkrepo.core.remote.model.UserActions;
import com.meltevia.itpmdkrepo.core.remote.model.ViewContent;
import com.meltevia.itpmdkrepo.core.remote.model.ViewRevision;
import com.meltevia.itpmdkrepo.core.remote.model.Warning;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableMap;

import java.util.Collections;
import org.springframework.context.annotation.Scope;
import org.springframework.http.HttpEntity;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;

/**
 * Implements the API client for remote repository calls.
 */
@Service("apiClient")
@Scope("prototype")
public class DefaultApiClient implements ApiClient {

    /**
     * Every call below goes through this template. URLs are templates whose {name} placeholders
     * are filled from the map passed with each call. A placeholder left without a map entry makes
     * the expansion fail.
     */
    private CustomRestTemplate restTemplate;


    /**
     * This is the only endpoint built with getUrlVersionV0; every other method uses getUrl.
     */
    @Override
    public ResultWithGenerationId<ContentwizardContent> getContentWizardContentForXbap( String contentwizardrevisionId ) {
        String url = getUrlVersionV0("/contentwizardrevisioncontent/id/contentwizardrevision/{revisionid}");

        ResponseEntity<ContentwizardContent> responseEntity = restTemplate.getForEntityWithRepetition(url, ContentwizardContent.class, Collections.singletonMap("revisionid", contentwizardrevisionId));
        return createResultWithGenerationId(responseEntity);
    }

    /**
     * Convenience method converting a ResponseEntity<T> into a ResultWithGenerationId<T>
     */
    @Override
    public <T> ResultWithGenerationId<T> createResultWithGenerationId(ResponseEntity<T> responseEntity) {
        // HttpHeaders.getFirst returns null when the response has no Generation-Id header, so the
        // result can carry a body with a null generation id. If the header appears more than once,
        // only its first value is kept.
        return new ResultWithGenerationId<>(responseEntity.getBody(), responseEntity.getHeaders().getFirst("Generation-Id"));
    }

    @Override
    public ResultWithGenerationId<TextblockContent> getTextBlockRevisionPreview(String textBlockRevisionId) {
        String url = getUrl("/textblockrevisionpreview/id/textblockrevision/{revisionId}");
        ResponseEntity<TextblockContent> responseEntity = restTemplate.getForEntityWithRepetition(url, TextblockContent.class, Collections.singletonMap("revisionId", textBlockRevisionId));
        return createResultWithGenerationId(responseEntity);
    }

    @Override
    public TextblockRevision getTextBlockRevision(String revisionId) {
        String url = getUrl("/textblockrevision/id/textblockrevision/{revisionId}");
        return  restTemplate.getForObjectWithRepetition(url, TextblockRevision.class, Collections.singletonMap("revisionId", revisionId));
    }

    @Override
    public <T> T getObjectRevisionByRevisionId(Class<T> remoteClass, String remoteRevisionType, String remoteRevisionId) {
        // The type string fills both the collection segment and the id-kind segment of the path.
        // For example, "viewrevision" with id "7" gives "/viewrevision/id/viewrevision/7". Because
        // the type is concatenated into the template text rather than passed as a variable, it
        // must not contain braces.
        String url = getUrl("/" + remoteRevisionType + "/id/" + remoteRevisionType + "/{revisionId}");
        return  restTemplate.getForObjectWithRepetition(url, remoteClass, Collections.singletonMap("revisionId", remoteRevisionId));
    }

    @Override
    public ResultWithGenerationId<TextblockContent> getTextBlockRevisionContent(String textBlockRevisionId) {
        String url = getUrl("/textblockrevisioncontent/id/textblockrevision/{revisionId}");
        ResponseEntity<TextblockContent> responseEntity = restTemplate.getForEntityWithRepetition(url, TextblockContent.class, Collections.singletonMap("revisionId", textBlockRevisionId));
        return createResultWithGenerationId(responseEntity);
    }

    @Override
    public FieldsetFolders getFieldsetFoldersByProject(String projectId) {
        String url = getUrl("/fieldsetfolders/id/project/{projectId}");
        return  restTemplate.getForObjectWithRepetition(url, FieldsetFolders.class, Collections.singletonMap("projectId", projectId));
    }

    @Override
    public FieldsetFolders getFieldsetFoldersByFolder(String folderId) {
        String url = getUrl("/fieldsetfolders/id/fieldsetfolder/{folderId}");
        return restTemplate.getForObjectWithRepetition(url, FieldsetFolders.class, Collections.singletonMap("folderId", folderId));
    }

    @Override
    public FieldsetFolders getFieldsetFoldersByProjectAndPath(String projectId, String folderPath) {
        String url = getUrl("/fieldsetfolders/path/{projectId}/{fieldsetFolder}");
        return  restTemplate.getForObjectWithRepetition(url, FieldsetFolders.class, ImmutableMap.<String, String>of("projectId", projectId, "fieldsetFolder", folderPath));
    }

    @Override
    public FieldsetFolder createFieldSetFolderInFolder(String folderId, FieldsetFolder fieldSetFolder) {
        String url = getUrl("/fieldsetfolder/id/fieldsetfolder/{folderId}");
        return restTemplate.postForObjectWithRepetition(url, new ObjectFactory().createFieldsetFolder(fieldSetFolder), FieldsetFolder.class, Collections.singletonMap("folderId", folderId));
    }

    @Override
    public Fieldsets getFieldsetByProject(String projectId) {
        String url = getUrl("/fieldsets/id/project/{projectId}");
        return  restTemplate.getForObjectWithRepetition(url, Fieldsets.class, Collections.singletonMap("projectId", projectId));
    }


    @Override
    public Fieldsets getFieldsetsByFolder(String folderId) {
        String url = getUrl("/fieldsets/id/fieldsetfolder/{folderId}");
        return restTemplate.getForObjectWithRepetition(url, Fieldsets.class, Collections.singletonMap("folderId", folderId));
    }

    @Override
    public Fieldsets getFieldsetsByProjectAndPath(String projectId, String folderPath) {
        String url = getUrl("/fieldsets/path/{projectId}/{fieldsetFolder}");
        return  restTemplate.getForObjectWithRepetition(url, Fieldsets.class, ImmutableMap.<String, String>of("projectId", projectId, "fieldsetFolder", folderPath));
    }

    @Override
    public Fieldset getFieldsetById(String id) {
        String url = getUrl("/fieldset/id/fieldset/{fieldsetId}");
        return restTemplate.getForObjectWithRepetition(url, Fieldset.class, Collections.singletonMap("fieldsetId", id));
    }

    @Override
    public Fieldset duplicateFieldset(String id) {
        String url = getUrl("/fieldset/id/fieldset/{id}");
        // This POSTs with a null body to the same path that getFieldsetById reads with GET; only
        // the HTTP method tells the two apart.
        return restTemplate.postForObjectWithRepetition(url, null, Fieldset.class, Collections.singletonMap("id", id));
    }

    @Override
    public FieldsetRevisions getFieldsetRevisionsByFieldset(String fieldsetId) {
        String url = getUrl("/fieldsetrevisions/id/fieldset/{fieldsetId}");
        return restTemplate.getForObjectWithRepetition(url, FieldsetRevisions.class, Collections.singletonMap("fieldsetId", fieldsetId));
    }

    @Override
    public Databackbone getDatabackbone(String databackboneId) {
        String url = getUrl("/databackbone/id/databackbone/{databackboneId}");
        return restTemplate.getForObjectWithRepetition(url, Databackbone.class, Collections.singletonMap("databackboneId", databackboneId));
    }

    @Override
    public ResultWithGenerationId<TextblockContent> saveTextBlockRevisionContent(String textBlockRevisionId, TextblockContent content, String generationId) {
        String url = getUrl("/textblockrevisioncontent/id/textblockrevision/{revisionId}");
        // The generation id given by the caller travels with the body through createHttpEntity.
        // The result returned below carries the Generation-Id of this PUT's response, not the one
        // passed in.
        HttpEntity<?> entity = createHttpEntity(new ObjectFactory().createTextblockContent(content), generationId);
        ResponseEntity<TextblockContent> responseEntity = restTemplate.putForEntityWithRepetition(url, entity, TextblockContent.class, Collections.singletonMap("revisionId", textBlockRevisionId));
        return createResultWithGenerationId(responseEntity);
    }

    @Override
    public UserActions getUserActions() {
        String url = getUrl("/available-actions");
        // This endpoint has no placeholders, so the overload without a variables map is used.
        return restTemplate.getForObjectWithRepetition(url, UserActions.class);
    }

    @Override
    public UserActions getUserActions(String ofNodeType, String id) {
        // Guava's ImmutableMap.of throws NullPointerException on a null value, so a null node type
        // or id fails here before any request is sent. The single-entry Collections.singletonMap
        // used elsewhere accepts null.
        String url = getUrl("/available-actions/id/{nodeType}/{id}");
        return restTemplate.getForObjectWithRepetition(url, UserActions.class, ImmutableMap.<String, String>of("nodeType", ofNodeType, "id", id));
    }

    @Override
    public TextblockRevision lockTextBlock(String textblockId) {
        String url = getUrl("/textblockrevision/id/textblock/{textblockId}/lock");
        // Locking is a POST with no body; the server returns the revision that the lock applies
        // to.
        return restTemplate.postForObjectWithRepetition(url, null, TextblockRevision.class, Collections.singletonMap("textblockId", textblockId));
    }

    @Override
    public TextblockRevision viewTextBlock(String textblockId, String status, boolean useUserindependent) {
        // The null-to-empty step is required because ImmutableMap.of below rejects null values. A
        // null status is therefore sent as "status=" rather than failing.
        status = Strings.nullToEmpty(status);
        String url = getUrl("/textblockrevision/id/textblock/{textblockId}?status={status}&userindependent={userindependent}");
        // The map holds only strings, so the boolean is spelled out as "true" or "false".
        return restTemplate.getForObjectWithRepetition(url, TextblockRevision.class, ImmutableMap.<String, String>of("textblockId", textblockId, "status", Strings.nullToEmpty(status), "userindependent", useUserindependent ? "true" : "false"));
    }

    @Override
    public ResultWithWarning createFieldSetInFolder(String folderId, Fieldset fieldSet) {
        String url = getUrl("/fieldSet/id/fieldsetfolder/{folderId}");
        // Unlike most create calls, this returns a ResultWithWarning instead of the created model
        // object.
        return restTemplate.postForObjectWithRepetition(url, new ObjectFactory().createFieldset(fieldSet), ResultWithWarning.class, ImmutableMap.<String, String>of("folderId", folderId));
    }

    @Override
    public FieldsetRevision lockFieldSet(String fieldSetId) {
        // The lock and unlock calls share one URL. POST here takes the lock, and DELETE in
        // unlockFieldSet releases it.
        String url = getUrl("/fieldsetrevision/id/fieldset/{fieldSetId}/lock");
        return restTemplate.postForObjectWithRepetition(url, null, FieldsetRevision.class, Collections.singletonMap("fieldSetId", fieldSetId));
    }

    @Override
    public ResultWithGenerationId<FieldsetContent> getFieldSetContent(String fieldSetRevisionId) {
        String url = getUrl("/fieldsetrevisioncontent/id/fieldsetrevision/{revisionId}");
        ResponseEntity<FieldsetContent> responseEntity = restTemplate.getForEntityWithRepetition(url, FieldsetContent.class, Collections.singletonMap("revisionId", fieldSetRevisionId));
        return createResultWithGenerationId(responseEntity);
    }

    @Override
    public ResultWithGenerationId<FieldsetContent> saveFieldSetContent(String fieldSetRevisionId, FieldsetContent content, String generationId) {
        String url = getUrl("/fieldsetrevisioncontent/id/fieldsetrevision/{revisionId}");
        HttpEntity<?> entity = createHttpEntity(new ObjectFactory().createFieldsetContent(content), generationId);
        ResponseEntity<FieldsetContent> responseEntity = restTemplate.putForEntityWithRepetition(url, entity, FieldsetContent.class, Collections.singletonMap("revisionId", fieldSetRevisionId));
        return createResultWithGenerationId(responseEntity);
    }

    @Override
    public ViewRevision lockView(String viewId) {
        String url = getUrl("/viewrevision/id/view/{viewId}/lock");
        return restTemplate.postForObjectWithRepetition(url, null, ViewRevision.class, Collections.singletonMap("viewId", viewId));
    }

    @Override
    public ResultWithGenerationId<ViewContent> getViewContent(String viewRevisionId) {
        String url = getUrl("/viewrevisioncontent/id/viewrevision/{revisionId}");
        ResponseEntity<ViewContent> responseEntity = restTemplate.getForEntityWithRepetition(url, ViewContent.class, Collections.singletonMap("revisionId", viewRevisionId));
        return createResultWithGenerationId(responseEntity);
    }

    @Override
    public ResultWithGenerationId<ViewContent> saveViewContent(String viewRevisionId, ViewContent content, String generationId) {
        String url = getUrl("/viewrevisioncontent/id/viewrevision/{revisionId}");
        HttpEntity<?> entity = createHttpEntity(new ObjectFactory().createViewContent(content), generationId);
        ResponseEntity<ViewContent> responseEntity = restTemplate.putForEntityWithRepetition(url, entity, ViewContent.class, Collections.singletonMap("revisionId", viewRevisionId));
        return createResultWithGenerationId(responseEntity);
    }

    @Override
    public ViewRevision getViewRevision(String viewRevisionId) {
        String url = getUrl("/viewrevision/id/viewrevision/{revisionId}");
        return restTemplate.getForObjectWithRepetition(url, ViewRevision.class, ImmutableMap.<String, String>of("revisionId", viewRevisionId));
    }


    @Override
    public void cutToClipboard(String remoteType, String id, LocalizationService localizationService) {
        // Cut and copy differ only in the Operation handed to ClipboardContentsHelper; the PUT to
        // the clipboard is the same for both.
        cutOrCopyToClipboard(ClipboardContentsHelper.Operation.CUT, remoteType, id, localizationService);
    }

    @Override
    public void copyToClipboard(String remoteType, String id, LocalizationService localizationService) {
        cutOrCopyToClipboard(ClipboardContentsHelper.Operation.COPY, remoteType, id, localizationService);
    }

    private void cutOrCopyToClipboard(ClipboardContentsHelper.Operation operation, String remoteType, String id, LocalizationService localizationService) {
        ClipboardContents clipboardContents = ClipboardContentsHelper.createClipboardContents(operation, remoteType, id, localizationService);

        // The clipboard is a single resource with no id in its path. Each cut or copy PUTs over
        // whatever it held before.
        String clipboardUrl = getUrl("/clipboard");

        ObjectFactory objectFactory = new ObjectFactory();
        // The empty map matches the clipboard URL, which has no placeholders.
        restTemplate.putForObjectWithRepetition(clipboardUrl, objectFactory.createClipboardContents(clipboardContents),
                                                ClipboardContents.class, Collections.<String, String>emptyMap());
    }

    @Override
    public Warning tryPasteFromClipboardIntoFolder(String remoteTypeOfFolder, String folderId) {
        // This PUTs with no body to the warning resource for the folder and only returns a
        // Warning. The paste itself is done by pasteFromClipboardIntoFolder, which uses the
        // folder's own clipboard path.
        String warningUrl = getUrl("/warning/id/" + remoteTypeOfFolder + "/{id}/clipboard");
        return restTemplate.putForObjectWithRepetition(warningUrl, null, Warning.class, Collections.singletonMap("id", folderId));
    }

    @Override
    public ResultWithWarning pasteFromClipboardIntoFolder(String remoteTypeOfFolder, String folderId) {
        // As in getObjectRevisionByRevisionId, the folder type is concatenated into the template,
        // once as the collection and once as the id kind.
        String url = getUrl("/" + remoteTypeOfFolder + "/id/" + remoteTypeOfFolder + "/{id}/clipboard");
        return restTemplate.putForObjectWithRepetition(url, null, ResultWithWarning.class, Collections.singletonMap("id", folderId));
    }

    @Override
    public void delete(String remoteType, String id) {
        // Here the type is a template variable that appears twice, and one map entry fills both
        // places. For example, remoteType "fieldset" and id "42" give "/fieldset/id/fieldset/42".
        // Null arguments throw in ImmutableMap.of before the request is made.
        restTemplate.delete(getUrl("/{remoteType}/id/{remoteType}/{id}"), ImmutableMap.<String, String>of("remoteType", remoteType, "id", id));
    }

    @Override
    public Mastertemplatecode getMasterTemplateCodeById(String masterTemplateCodeId) {
        String url = getUrl("/masterTemplateCode/id/masterTemplateCode/{masterTemplateCodeId}");
        return restTemplate.getForObjectWithRepetition(url, Mastertemplatecode.class, Collections.singletonMap("masterTemplateCodeId", masterTemplateCodeId));
    }

    @Override
    public Mastertemplatecode duplicateMasterTemplateCode(String id) {
        String url = getUrl("/mastertemplatecode/id/mastertemplatecode/{id}");
        return restTemplate.postForObjectWithRepetition(url, null, Mastertemplatecode.class, Collections.singletonMap("id",id));
    }

    @Override
    public MastertemplatecodeFolders getDocumentFoldersByProject(String projectId) {
        String url = getUrl("/mastertemplatecodefolders/id/project/{projectId}");
        return restTemplate.getForObjectWithRepetition(url, MastertemplatecodeFolders.class, Collections.singletonMap("projectId",projectId));
    }

    @Override
    public MastertemplatecodeFolders getDocumentFoldersByFolder(String folderId) {
        String url = getUrl("/mastertemplatecodefolders/id/mastertemplatecodefolder/{folderId}");
        return restTemplate.getForObjectWithRepetition(url, MastertemplatecodeFolders.class, Collections.singletonMap("folderId",folderId));
    }

    @Override
    public Mastertemplatecodes getDocumentsByProject(String projectId) {
         // Documents of a project are its master template codes without recursion.
         return getMasterTemplateCodesByProject(projectId, false);
    }

    @Override
    public Mastertemplatecodes getMasterTemplateCodesByProject(String projectId, boolean recurse) {
        // The recurse flag travels as the query value "true" or "false".
        String url = getUrl("/mastertemplatecodes/id/project/{projectId}?recurse={recurse}");
        return restTemplate.getForObjectWithRepetition(url, Mastertemplatecodes.class, ImmutableMap.<String, String>of("projectId",projectId, "recurse", recurse?"true":"false" ));
    }

    @Override
    public Mastertemplatecodes getDocumentsByFolder(String folderId) {
        String url = getUrl("/mastertemplatecodes/id/mastertemplatecodefolder/{folderId}");
        return restTemplate.getForObjectWithRepetition(url, Mastertemplatecodes.class, Collections.singletonMap("folderId",folderId));
    }

    @Override
    public ResultWithGenerationId<MastertemplatecodeContent> getDocumentRevisionContent(String mastertemplatecodeId) {
        String url = getUrl("/mastertemplatecoderevisioncontent/id/mastertemplatecoderevision/{revisionId}");
        // The argument is placed in the revision-id segment, so callers must pass a master
        // template code revision id.
        ResponseEntity<MastertemplatecodeContent> responseEntity = restTemplate.getForEntityWithRepetition(url, MastertemplatecodeContent.class, Collections.singletonMap("revisionId",mastertemplatecodeId));
        return createResultWithGenerationId(responseEntity);
    }

    @Override
    public ResultWithGenerationId<MastertemplatecodeContent> saveDocumentRevisionContent(String revisionId, MastertemplatecodeContent content, String generationId) {
        String url = getUrl("/mastertemplatecoderevisioncontent/id/mastertemplatecoderevision/{revisionId}");
        HttpEntity<?> entity = createHttpEntity(new ObjectFactory().createMastertemplatecodeContent(content), generationId);
        ResponseEntity<MastertemplatecodeContent> responseEntity = restTemplate.putForEntityWithRepetition(url, entity, MastertemplatecodeContent.class, Collections.singletonMap("revisionId", revisionId));
        return createResultWithGenerationId(responseEntity);
    }

    @Override
    public MastertemplatecodeRevision setMasterTemplateCodeRevisionDescription(String remoteId, MastertemplatecodeRevision remoteRevision) {
        // This is the same endpoint and body as setDocumentRevisionDescription; both PUT the whole
        // revision to its description sub-resource.
        String url = getUrl("/mastertemplatecoderevision/id/mastertemplatecoderevision/{revId}/description");
        return restTemplate.putForObjectWithRepetition(url, new ObjectFactory().createMastertemplatecodeRevision(remoteRevision), MastertemplatecodeRevision.class, Collections.singletonMap("revId",remoteId));
    }

    @Override
    public MastertemplatecodeRevision lockDocument(String id) {
        // The lock is addressed by master template code id, not by revision id, and shares its URL
        // with unlockDocument.
        String url = getUrl("/mastertemplatecoderevision/id/mastertemplatecode/{templateCodeId}/lock");
        return restTemplate.postForObjectWithRepetition(url, null, MastertemplatecodeRevision.class, Collections.singletonMap("templateCodeId", id));
    }

    @Override
    public Mastertemplatecode getDocumentDetails(String id) {
        String url = getUrl("/mastertemplatecode/id/mastertemplatecode/{templateCodeId}");
        return restTemplate.getForObjectWithRepetition(url, Mastertemplatecode.class, ImmutableMap.<String, String>of("templateCodeId", id));
    }

    @Override
    public MastertemplatecodeRevision viewDocument(String id, String status, boolean userindependent) {
        String url = getUrl("/mastertemplatecoderevision/id/mastertemplatecode/{templateCodeId}?status={status}&userindependent={userindependent}");
        // A null status is sent as an empty value because ImmutableMap.of rejects null; a null id
        // still throws.
        return restTemplate.getForObjectWithRepetition(url, MastertemplatecodeRevision.class, ImmutableMap.<String, String>of("templateCodeId", id,"status", Strings.nullToEmpty(status), "userindependent", userindependent?"true":"false" ));
    }

    @Override
    public MastertemplatecodeRevision viewDocumentWithMinimalStatus(String id, String minStatus) {
        // This variant filters with minstatus instead of status and sends no userindependent flag.
        String url = getUrl("/mastertemplatecoderevision/id/mastertemplatecode/{templateCodeId}?minstatus={minstatus}");
        return restTemplate.getForObjectWithRepetition(url, MastertemplatecodeRevision.class, ImmutableMap.<String, String>of("templateCodeId", id,"minstatus", Strings.nullToEmpty(minStatus)));
    }

    @Override
    public MastertemplatecodeRevision unlockDocument(String id) {
        String url = getUrl("/mastertemplatecoderevision/id/mastertemplatecode/{templateCodeId}/lock");
        // Unlocking is a DELETE on the lock URL that still returns the revision in the response
        // body.
        return restTemplate.deleteForObjectWithRepetition(url, MastertemplatecodeRevision.class, Collections.singletonMap("templateCodeId",id));
    }

    @Override
    public MastertemplatecodeRevision setDocumentRevisionDescription(String id, MastertemplatecodeRevision remoteRevision) {
        String url = getUrl("/mastertemplatecoderevision/id/mastertemplatecoderevision/{revId}/description");
        return restTemplate.putForObjectWithRepetition(url, new ObjectFactory().createMastertemplatecodeRevision(remoteRevision), MastertemplatecodeRevision.class, Collections.singletonMap("revId",id));
    }

    @Override
    public MastertemplatecodeRevision releaseDocument(String mastertemplatecodeId, MastertemplatecodeRevision remoteRevision) {
        String url = getUrl("/mastertemplatecoderevision/id/mastertemplatecode/{id}/release");
        // Release is a PUT to the code's release sub-resource, carrying the revision as the body.
        return restTemplate.putForObjectWithRepetition(url, new ObjectFactory().createMastertemplatecodeRevision(remoteRevision), MastertemplatecodeRevision.class, Collections.singletonMap("id" ,mastertemplatecodeId));
    }

    @Override
    public MastertemplatecodeParameters getMasterTemplateCodeRevisionParameters(String id) {
        String url = getUrl("/mastertemplatecodeparameters/id/mastertemplatecoderevision/{id}");
        return restTemplate.getForObjectWithRepetition(url, MastertemplatecodeParameters.class, Collections.singletonMap("id",id));
    }

    @Override
    public FieldsetRevision unlockFieldSet(String fieldsetId) {
        String url = getUrl("/fieldsetrevision/id/fieldset/{fieldsetId}/lock");
        return restTemplate.deleteForObjectWithRepetition(url, FieldsetRevision.class, Collections.singletonMap("fieldsetId", fieldsetId));
    }

    @Override
    public FieldsetRevision setFieldsetRevisionDescription(String remoteId, FieldsetRevision remoteRevision) {
        String url = getUrl("/fieldsetrevision/id/fieldsetrevision/{revId}/description");
        return restTemplate.putForObjectWithRepetition(url, new ObjectFactory().createFieldsetRevision(remoteRevision), FieldsetRevision.class, Collections.singletonMap("revId",remoteId));
    }

    @Override
    public FieldsetRevision releaseFieldsetRevision(String fieldsetId, FieldsetRevision revision) {
        String url = getUrl("/fieldsetrevision/id/fieldset/{id}/release");
        return restTemplate.putForObjectWithRepetition(url, new ObjectFactory().createFieldsetRevision(revision), FieldsetRevision.class, Collections.singletonMap("id",fieldsetId));
    }

}
