package com.meltevia.itpmdkrepo.core.services;

import static com.google.common.base.Strings.nullToEmpty;
import static java.util.Collections.singletonMap;

import com.meltevia.itpmdkrepo.core.common.ApiClient;
import com.meltevia.itpmdkrepo.core.common.ResultWithGenerationId;
import com.meltevia.itpmdkrepo.core.config.CustomRestTemplate;
import com.meltevia.itpmdkrepo.core.remote.model.AvailableFields;
import com.meltevia.itpmdkrepo.core.remote.model.Contentwizards;
import com.meltevia.itpmdkrepo.core.remote.model.ErrordocumentContent;
import com.meltevia.itpmdkrepo.core.remote.model.Fieldset;
import com.meltevia.itpmdkrepo.core.remote.model.FieldsetFolder;
import com.meltevia.itpmdkrepo.core.remote.model.FieldsetRevision;
import com.meltevia.itpmdkrepo.core.remote.model.Fieldsets;
import com.meltevia.itpmdkrepo.core.remote.model.Form;
import com.meltevia.itpmdkrepo.core.remote.model.FormFolder;
import com.meltevia.itpmdkrepo.core.remote.model.FormRevision;
import com.meltevia.itpmdkrepo.core.remote.model.Forms;
import com.meltevia.itpmdkrepo.core.remote.model.Mastertemplatecode;
import com.meltevia.itpmdkrepo.core.remote.model.MastertemplatecodeFolder;
import com.meltevia.itpmdkrepo.core.remote.model.MastertemplatecodeRevision;
import com.meltevia.itpmdkrepo.core.remote.model.Mastertemplatecodes;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectFactory;
import com.meltevia.itpmdkrepo.core.remote.model.Objects;
import com.meltevia.itpmdkrepo.core.remote.model.PrepareModelData;
import com.meltevia.itpmdkrepo.core.remote.model.ProjectInfo2;
import com.meltevia.itpmdkrepo.core.remote.model.ResultWithWarning;
import com.meltevia.itpmdkrepo.core.remote.model.StatusInfo;
import com.meltevia.itpmdkrepo.core.remote.model.TestModelData;
import com.meltevia.itpmdkrepo.core.remote.model.TestParameters;
import com.meltevia.itpmdkrepo.core.remote.model.TestParametersV4;
import com.meltevia.itpmdkrepo.core.remote.model.Textblock;
import com.meltevia.itpmdkrepo.core.remote.model.TextblockFolder;
import com.meltevia.itpmdkrepo.core.remote.model.TextblockRevision;
import com.meltevia.itpmdkrepo.core.remote.model.Textblocks;
import com.meltevia.itpmdkrepo.core.remote.model.View;
import com.meltevia.itpmdkrepo.core.remote.model.ViewFolder;
import com.meltevia.itpmdkrepo.core.remote.model.ViewRevision;
import com.meltevia.itpmdkrepo.core.remote.model.Views;
import com.google.common.collect.ImmutableMap;

import java.util.Collections;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

/*
 * Implements the ApiClient methods that call the remote REST service for renaming, creating,
 * locking, releasing, viewing and listing documents, folders, form, view and text block objects,
 * plus project and status queries.
 */
@Service("apiClient")
@Scope("prototype")
public class DefaultApiClient implements ApiClient {
    /**
     * Every request goes through this template; the methods here only choose the HTTP verb, the
     * path template, the body and the path or query variables.
     */
    private CustomRestTemplate restTemplate;

    /**
     * In each name setter, the placeholder in the path must match its map key exactly, including
     * case, and the body is the ObjectFactory wrapper of the object, not the bare object.
     */
    @Override
    public ResultWithWarning setDocumentName(String templateCodeId, Mastertemplatecode templateCode) {
        return restTemplate.putForObjectWithRepetition(getUrl("/mastertemplatecode/id/mastertemplatecode/{templateCodeId}/name"),
                new ObjectFactory().createMastertemplatecode(templateCode), ResultWithWarning.class,
                singletonMap("templateCodeId", templateCodeId));
    }

    @Override
    public ResultWithWarning setFieldSetName(String fieldsetId, Fieldset fieldset) {
        return restTemplate.putForObjectWithRepetition(getUrl("/fieldset/id/fieldset/{fieldsetId}/name"),
                new ObjectFactory().createFieldset(fieldset), ResultWithWarning.class,
                singletonMap("fieldsetId", fieldsetId));
    }

    @Override
    public ResultWithWarning setTextblockFolderName(String folderId, TextblockFolder textblockFolder) {
        // The Java parameter is folderId, but only the map key has to match the placeholder, so
        // the key stays textblockFolderId.
        return restTemplate.putForObjectWithRepetition(getUrl("/textblockfolder/id/textblockfolder/{textblockFolderId}/name"),
                new ObjectFactory().createTextblockFolder(textblockFolder), ResultWithWarning.class,
                singletonMap("textblockFolderId", folderId));
    }

    @Override
    public ResultWithWarning setFieldSetFolderName(String folderId, FieldsetFolder fieldsetFolder) {
        return restTemplate.putForObjectWithRepetition(getUrl("/fieldsetfolder/id/fieldsetfolder/{fieldsetFolderId}/name"),
                new ObjectFactory().createFieldsetFolder(fieldsetFolder), ResultWithWarning.class,
                singletonMap("fieldsetFolderId", folderId));
    }

    @Override
    public ResultWithWarning setFormFolderName(String folderId, FormFolder formFolder) {
        return restTemplate.putForObjectWithRepetition(getUrl("/formfolder/id/formfolder/{formFolderId}/name"),
                new ObjectFactory().createFormFolder(formFolder), ResultWithWarning.class,
                singletonMap("formFolderId", folderId));
    }

    @Override
    public ResultWithWarning setDocumentFolderName(String folderId, MastertemplatecodeFolder documentFolder) {
        return restTemplate.putForObjectWithRepetition(getUrl("/mastertemplatecodefolder/id/mastertemplatecodefolder/{mastertemplatecodeFolderId}/name"),
                new ObjectFactory().createMastertemplatecodeFolder(documentFolder), ResultWithWarning.class,
                singletonMap("mastertemplatecodeFolderId", folderId));
    }

    @Override
    public ResultWithWarning setViewFolderName(String folderId, ViewFolder viewFolder) {
        return restTemplate.putForObjectWithRepetition(getUrl("/viewfolder/id/viewfolder/{viewFolderId}/name"),
                new ObjectFactory().createViewFolder(viewFolder), ResultWithWarning.class,
                singletonMap("viewFolderId", folderId));
    }


    @Override
    public TestModelData testModelData(String docId) {
        // POST with a null body, so the document id reaches the server only through the path.
        // ImmutableMap.of rejects null values, so docId must not be null.
        return restTemplate.postForObjectWithRepetition(getUrl("/testmodeldata/id/mastertemplatecode/{docId}"), null,
                TestModelData.class, ImmutableMap.of("docId", docId)
        );
    }


    /**
     * Java picks between this overload and the next one by the static type of parameters.
     * TestParameters goes to "v3" and TestParametersV4 to "v4". A bare null argument does not
     * compile because the call would be ambiguous.
     */
    @Override
    public TestModelData testDocumentTemplate(String documentTemplateId, String status,
                                              TestParameters parameters) {
        // status is not passed through nullToEmpty here. ImmutableMap.of throws
        // NullPointerException on a null value, so documentTemplateId and status must both be
        // non-null. The view methods below map a null status to "" instead.
        return restTemplate.postForObjectWithRepetition(getUrl("/testmodeldata/id/documenttemplate/{documentTemplateId}?status={status}", "v3"),
                createHttpEntity(new ObjectFactory().createTestParameters(parameters), null),
                TestModelData.class, ImmutableMap.of("documentTemplateId", documentTemplateId, "status", status)
        );
    }

    /**
     * Same path and variables as the "v3" overload. Only the version passed to getUrl and the
     * ObjectFactory wrapper of the parameters differ.
     */
    @Override
    public TestModelData testDocumentTemplate(String documentTemplateId, String status,
                                              TestParametersV4 parameters) {
        return restTemplate.postForObjectWithRepetition(getUrl("/testmodeldata/id/documenttemplate/{documentTemplateId}?status={status}", "v4"),
                createHttpEntity(new ObjectFactory().createTestParametersV4(parameters), null),
                TestModelData.class, ImmutableMap.of("documentTemplateId", documentTemplateId, "status", status)
        );

    }

    /**
     * This pair mirrors the testDocumentTemplate pair on the preparemodeldata path. The same
     * non-null rule applies to the id and status.
     */
    @Override
    public PrepareModelData prepareInteractiveTest(String documentTemplateId, String status,
                                                   TestParameters parameters) {
        return restTemplate.postForObjectWithRepetition(getUrl("/preparemodeldata/id/documenttemplate/{documentTemplateId}?status={status}", "v3"),
                createHttpEntity(new ObjectFactory().createTestParameters(parameters), null),
                PrepareModelData.class, ImmutableMap.of("documentTemplateId", documentTemplateId, "status", status)
        );
    }

    @Override
    public PrepareModelData prepareInteractiveTest(String documentTemplateId, String status,
                                                   TestParametersV4 parameters) {
        return restTemplate.postForObjectWithRepetition(getUrl("/preparemodeldata/id/documenttemplate/{documentTemplateId}?status={status}", "v4"),
                createHttpEntity(new ObjectFactory().createTestParametersV4(parameters), null),
                PrepareModelData.class, ImmutableMap.of("documentTemplateId", documentTemplateId, "status", status)
        );
    }

    /**
     * The envelope variant exists only with TestParametersV4 and passes "v1" to getUrl, not "v4".
     * envelopeId and status must be non-null because of ImmutableMap.of.
     */
    @Override
    public PrepareModelData prepareInteractiveTestForEnvelope(String envelopeId, String status,
                                                              TestParametersV4 parameters) {
        return restTemplate.postForObjectWithRepetition(getUrl("/preparemodeldata/id/envelope/{envelopeId}?status={status}", "v1"),
                createHttpEntity(new ObjectFactory().createTestParametersV4(parameters), null),
                PrepareModelData.class, ImmutableMap.of("envelopeId", envelopeId, "status", status)
        );
    }

    @Override
    public ResultWithGenerationId<ErrordocumentContent> viewErrorDocument(String revisionId) {
        // Unlike the other reads, this uses the entity form of the GET. The result is not returned
        // as is; createResultWithGenerationId builds the ResultWithGenerationId from it.
        return createResultWithGenerationId(restTemplate.getForEntityWithRepetition(getUrl("/errordocumentcontent/id/mastertemplatecoderevision/{revisionId}"),
                ErrordocumentContent.class, singletonMap("revisionId", revisionId)));
    }

    @Override
    public ResultWithWarning createDocumentInFolder(String folderId, Mastertemplatecode object) {
        // Creating in a folder and creating in a project post the same wrapped body. Only the
        // parent segment of the path differs: mastertemplatecodefolder or project.
        return restTemplate.postForObjectWithRepetition(getUrl("/mastertemplatecode/id/mastertemplatecodefolder/{folderId}"),
                new ObjectFactory().createMastertemplatecode(object), ResultWithWarning.class, singletonMap("folderId", folderId));
    }

    @Override
    public ResultWithWarning createDocumentInProject(String projectId, Mastertemplatecode object) {
        return restTemplate.postForObjectWithRepetition(getUrl("/mastertemplatecode/id/project/{projectId}"),
                new ObjectFactory().createMastertemplatecode(object), ResultWithWarning.class, singletonMap("projectId", projectId));
    }

    @Override
    public AvailableFields getFieldsetsForFormRevision(String formRevisionId) {
        // The three available-fields reads share the revisionId key and differ only in the
        // revision type in the path.
        return restTemplate.getForObjectWithRepetition(getUrl("/available-fields/id/formrevision/{revisionId}"),
                AvailableFields.class, singletonMap("revisionId", formRevisionId));
    }


    @Override
    public AvailableFields getFieldsetsForTextblockRevision(String textblockRevisionId) {
        return restTemplate.getForObjectWithRepetition(getUrl("/available-fields/id/textblockrevision/{revisionId}"),
                AvailableFields.class, singletonMap("revisionId", textblockRevisionId));
    }

    @Override
    public AvailableFields getFieldsetsForQuickdocumentRevision(String quickdocumentTemplateRevisionId) {
        return restTemplate.getForObjectWithRepetition(getUrl("/available-fields/id/quicktemplaterevision/{revisionId}"),
                AvailableFields.class, singletonMap("revisionId", quickdocumentTemplateRevisionId));
    }

    @Override
    public FormRevision lockForm(String formId) {
        // POST to the lock path takes the lock and returns the FormRevision, with no body.
        // unlockForm sends DELETE to the same path to give the lock back.
        return restTemplate.postForObjectWithRepetition(getUrl("/formrevision/id/form/{formId}/lock"), null, FormRevision.class,
                singletonMap("formId", formId));
    }

    @Override
    public FormRevision viewForm(String formId, String status, boolean userindependent) {
        // nullToEmpty turns a null status into "", so the query becomes status= with an empty
        // value instead of ImmutableMap.of throwing. formId still must be non-null. The boolean is
        // written as the literal true or false. For example, viewForm(id, null, false) sends
        // status=&userindependent=false.
        return restTemplate.getForObjectWithRepetition(getUrl("/formrevision/id/form/{formId}?status={status}&userindependent={userindependent}"),
                FormRevision.class, ImmutableMap.of("formId", formId, "status", nullToEmpty(status),
                        "userindependent", userindependent ? "true" : "false"));
    }

    @Override
    public Views getViewsForFormRevision(String formRevisionId) {
        return restTemplate.getForObjectWithRepetition(getUrl("/available-views/id/formrevision/{revisionId}"),
                Views.class, singletonMap("revisionId", formRevisionId));
    }

    @Override
    public TextblockRevision unlockTextBlock(String textblockId) {
        // DELETE on the text block lock path releases the lock and still returns a
        // TextblockRevision in the response.
        return restTemplate.deleteForObjectWithRepetition(getUrl("/textblockrevision/id/textblock/{textblockId}/lock"),
                TextblockRevision.class, singletonMap("textblockId", textblockId));
    }

    @Override
    public TextblockRevision setTextBlockRevisionDescription(String textBlockRevisionId, TextblockRevision textblockRevision) {
        // Unlike the name setters, the description setters return the updated revision type, not a
        // ResultWithWarning.
        return restTemplate.putForObjectWithRepetition(getUrl("/textblockrevision/id/textblockrevision/{revId}/description"),
                new ObjectFactory().createTextblockRevision(textblockRevision), TextblockRevision.class, singletonMap("revId", textBlockRevisionId));
    }

    @Override
    public ResultWithWarning setTextBlockName(String textblockId, Textblock textblock) {
        return restTemplate.putForObjectWithRepetition(getUrl("/textblock/id/textblock/{id}/name"),
                new ObjectFactory().createTextblock(textblock), ResultWithWarning.class, singletonMap("id", textblockId));
    }

    @Override
    public ResultWithWarning createTextBlockInFolder(String folderId, Textblock object) {
        return restTemplate.postForObjectWithRepetition(getUrl("/textblock/id/textblockfolder/{folderId}"),
                new ObjectFactory().createTextblock(object), ResultWithWarning.class, singletonMap("folderId", folderId));
    }

    @Override
    public ResultWithWarning createTextBlockInProject(String projectId, Textblock object) {
        return restTemplate.postForObjectWithRepetition(getUrl("/textblock/id/project/{projectId}"),
                new ObjectFactory().createTextblock(object), ResultWithWarning.class, singletonMap("projectId", projectId));
    }

    @Override
    public TextblockFolder createTextBlockFolderInProject(String projectId, TextblockFolder object) {
        return restTemplate.postForObjectWithRepetition(getUrl("/textblockfolder/id/project/{projectId}"),
                new ObjectFactory().createTextblockFolder(object), TextblockFolder.class, singletonMap("projectId", projectId));
    }

    @Override
    public TextblockFolder createTextBlockFolderInFolder(String folderId, TextblockFolder object) {
        return restTemplate.postForObjectWithRepetition(getUrl("/textblockfolder/id/textblockfolder/{folderId}"),
                new ObjectFactory().createTextblockFolder(object), TextblockFolder.class, singletonMap("folderId", folderId));
    }

    @Override
    public MastertemplatecodeRevision undoDocument(String docId) {
        // Undo is a PUT with a null body to undorelease. The docId parameter travels under the key
        // templateCodeId, which must match the placeholder.
        return restTemplate.putForObjectWithRepetition(getUrl("/mastertemplatecoderevision/id/mastertemplatecode/{templateCodeId}/undorelease"),
                null, MastertemplatecodeRevision.class, singletonMap("templateCodeId", docId));
    }

    @Override
    public FieldsetRevision undoFieldSet(String fieldSetId) {
        // Same shape as undoDocument, on the fieldset revision path.
        return restTemplate.putForObjectWithRepetition(getUrl("/fieldsetrevision/id/fieldset/{fieldsetId}/undorelease"),
                null, FieldsetRevision.class, singletonMap("fieldsetId", fieldSetId));
    }

    @Override
    public ResultWithWarning setFormName(String formId, Form form) {
        return restTemplate.putForObjectWithRepetition(getUrl("/form/id/form/{id}/name"),
                new ObjectFactory().createForm(form), ResultWithWarning.class, singletonMap("id", formId));
    }

    @Override
    public FormRevision unlockForm(String formId) {
        // The placeholder here is all lower case, {formid}, so the key must be "formid" too. A key
        // of "formId" would not match it.
        return restTemplate.deleteForObjectWithRepetition(getUrl("/formrevision/id/form/{formid}/lock"),
                FormRevision.class, singletonMap("formid", formId));
    }

    @Override
    public FormRevision setFormRevisionDescription(String formRevisionId, FormRevision formRevision) {
        return restTemplate.putForObjectWithRepetition(getUrl("/formrevision/id/formrevision/{revId}/description"),
                new ObjectFactory().createFormRevision(formRevision), FormRevision.class, singletonMap("revId", formRevisionId));
    }

    @Override
    public FormRevision releaseForm(String formId, FormRevision formRevision) {
        // Each release is a PUT to the release path with the wrapped revision as body, and it
        // returns the revision type. The id placeholder is filled from the object id, not from the
        // revision.
        return restTemplate.putForObjectWithRepetition(getUrl("/formrevision/id/form/{id}/release"),
                new ObjectFactory().createFormRevision(formRevision), FormRevision.class, singletonMap("id", formId));
    }

    @Override
    public ViewRevision releaseView(String viewId, ViewRevision viewRevision) {
        return restTemplate.putForObjectWithRepetition(getUrl("/viewrevision/id/view/{id}/release"),
                new ObjectFactory().createViewRevision(viewRevision), ViewRevision.class, singletonMap("id", viewId));
    }

    @Override
    public ResultWithWarning setViewName(String viewId, View view) {
        return restTemplate.putForObjectWithRepetition(getUrl("/view/id/view/{id}/name"),
                new ObjectFactory().createView(view), ResultWithWarning.class, singletonMap("id", viewId));
    }

    @Override
    public ResultWithWarning createFormInProject(String projectId, Form object) {
        // Form and view creation use the generic placeholder {id} for both project and folder
        // parents. Which parent is meant depends only on the path segment.
        return restTemplate.postForObjectWithRepetition(getUrl("/form/id/project/{id}"),
                new ObjectFactory().createForm(object), ResultWithWarning.class, singletonMap("id", projectId));
    }

    @Override
    public FormFolder createFormFolderInFolder(String folderId, FormFolder object) {
        return restTemplate.postForObjectWithRepetition(getUrl("/formfolder/id/formfolder/{folderId}"),
                new ObjectFactory().createFormFolder(object), FormFolder.class, singletonMap("folderId", folderId));
    }

    @Override
    public ResultWithWarning createFormInFolder(String formFolderId, Form object) {
        return restTemplate.postForObjectWithRepetition(getUrl("/form/id/formfolder/{id}"),
                new ObjectFactory().createForm(object), ResultWithWarning.class, singletonMap("id", formFolderId));
    }

    @Override
    public ResultWithWarning createViewInProject(String projectId, View object) {
        return restTemplate.postForObjectWithRepetition(getUrl("/view/id/project/{id}"),
                new ObjectFactory().createView(object), ResultWithWarning.class, singletonMap("id", projectId));
    }

    @Override
    public ResultWithWarning createViewInFolder(String viewFolderId, View object) {
        return restTemplate.postForObjectWithRepetition(getUrl("/view/id/viewfolder/{id}"),
                new ObjectFactory().createView(object), ResultWithWarning.class, singletonMap("id", viewFolderId));
    }

    @Override
    public ViewFolder createViewFolderInFolder(String folderId, ViewFolder object) {
        return restTemplate.postForObjectWithRepetition(getUrl("/viewfolder/id/viewfolder/{folderId}"),
                new ObjectFactory().createViewFolder(object), ViewFolder.class, singletonMap("folderId", folderId));
    }

    @Override
    public FieldsetRevision viewFieldSet(String fieldSetId, String status, boolean userindependent) {
        // Same null handling as viewForm: a null status becomes an empty query value, and
        // fieldSetId must be non-null.
        return restTemplate.getForObjectWithRepetition(
                getUrl("/fieldsetrevision/id/fieldset/{fieldSetId}?status={status}&userindependent={userindependent}"),
                FieldsetRevision.class, ImmutableMap.of("fieldSetId", fieldSetId, "status", nullToEmpty(status),
                        "userindependent", userindependent ? "true" : "false"));
    }

    @Override
    public TextblockRevision releaseTextBlock(String tbId, TextblockRevision textblockRevision) {
        return restTemplate.putForObjectWithRepetition(getUrl("/textblockrevision/id/textblock/{id}/release"),
                new ObjectFactory().createTextblockRevision(textblockRevision), TextblockRevision.class, singletonMap("id", tbId));
    }

    @Override
    public Objects getObjectsLockedByMe(String projectId) {
        // This is the project-wide list of objects locked by the current user. The folder variants
        // below each return a list typed to their object kind.
        return restTemplate.getForObjectWithRepetition(getUrl("/objects/id/project/{projectId}/lockedbyme"),
                Objects.class, singletonMap("projectId", projectId));
    }

    @Override
    public Fieldsets getObjectsLockedByCurrentUserInFieldSetFolder(String folderId) {
        return restTemplate.getForObjectWithRepetition(getUrl("/fieldsets/id/fieldsetfolder/{folderId}/lockedbyme"),
                Fieldsets.class, singletonMap("folderId", folderId));
    }

    @Override
    public Mastertemplatecodes getObjectsLockedByCurrentUserInDocumentFolder(String folderId) {
        return restTemplate.getForObjectWithRepetition(getUrl("/mastertemplatecodes/id/mastertemplatecodefolder/{folderId}/lockedbyme"),
                Mastertemplatecodes.class, singletonMap("folderId", folderId));
    }

    @Override
    public Forms getObjectsLockedByCurrentUserInFormFolder(String folderId) {
        return restTemplate.getForObjectWithRepetition(getUrl("/forms/id/formfolder/{folderId}/lockedbyme"),
                Forms.class, singletonMap("folderId", folderId));
    }

    @Override
    public Textblocks getObjectsLockedByCurrentUserInTextBlockFolder(String folderId) {
        return restTemplate.getForObjectWithRepetition(getUrl("/textblocks/id/textblockfolder/{folderId}/lockedbyme"),
                Textblocks.class, singletonMap("folderId", folderId));
    }

    @Override
    public Views getObjectsLockedByCurrentUserInViewFolder(String folderId) {
        return restTemplate.getForObjectWithRepetition(getUrl("/views/id/viewfolder/{folderId}/lockedbyme"),
                Views.class, singletonMap("folderId", folderId));
    }

    @Override
    public Contentwizards getObjectsLockedByCurrentUserInContentWizardsFolder(String folderId) {
        // The path segment is contentwizardfolder, singular, while the result type is
        // Contentwizards.
        return restTemplate.getForObjectWithRepetition(getUrl("/contentwizards/id/contentwizardfolder/{folderId}/lockedbyme"),
                Contentwizards.class, singletonMap("folderId", folderId));
    }

    @Override
    public ViewRevision setViewRevisionDescription(String viewRevisionId, ViewRevision viewRevision) {
        return restTemplate.putForObjectWithRepetition(getUrl("/viewrevision/id/viewrevision/{revId}/description"),
                new ObjectFactory().createViewRevision(viewRevision), ViewRevision.class, singletonMap("revId", viewRevisionId));
    }

    @Override
    public ViewRevision viewView(String viewId, String status, boolean userindependent) {
        // Same null handling as viewForm: a null status becomes "", and viewId must be non-null.
        return restTemplate.getForObjectWithRepetition(getUrl("/viewrevision/id/view/{id}?status={status}&userindependent={userindependent}"),
                ViewRevision.class, ImmutableMap.of("id", viewId, "status", nullToEmpty(status),
                        "userindependent", userindependent ? "true" : "false"));
    }

    @Override
    public ProjectInfo2 getProjectInfo(String projectId) {
        // Passes "v2" to getUrl and reads the answer as ProjectInfo2. projectId must be non-null
        // because of ImmutableMap.of.
        return restTemplate.getForObjectWithRepetition(getUrl("/projectinfo/id/project/{id}", "v2"),
                ProjectInfo2.class, ImmutableMap.of("id", projectId));
    }

    @Override
    public StatusInfo getProjectStatus(String projectId) {
        // Collections.singletonMap is the same method as the static import used elsewhere. Unlike
        // ImmutableMap.of, it accepts a null value.
        return restTemplate.getForObjectWithRepetition(getUrl("/statusinfo/id/project/{id}"),
                StatusInfo.class, Collections.singletonMap("id", projectId));
    }

}
