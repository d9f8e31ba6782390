/*
 * Declares the client contract for a remote server's API: session and user calls, project
 * selection, and, for each kind of repository object, calls to list, fetch, create, rename,
 * duplicate, lock, unlock, view, release and read or save revision content. Objects are addressed
 * by String ids, and most kinds are listed by project, by parent folder, or by project plus a
 * folder path. Content reads return a ResultWithGenerationId, and each matching save takes a
 * generation id String back as its last content argument, so the usual flow reads content, edits
 * it, then saves it with that id. Generic calls that take a Class token and a remote type String
 * handle acceptance, publication, rejection, revision lookup, clipboard and delete for every kind.
 * The Spring ResponseEntity import is used only by the helper that wraps a response into a
 * ResultWithGenerationId.
 */
package com.meltevia.itpmdkrepo.core.common;

import com.meltevia.itpmdkrepo.core.remote.model.ApiVersion;
import com.meltevia.itpmdkrepo.core.remote.model.Authorizations;
import com.meltevia.itpmdkrepo.core.remote.model.AvailableFields;
import com.meltevia.itpmdkrepo.core.remote.model.AvailableLibraryFunctions;
import com.meltevia.itpmdkrepo.core.remote.model.BomConfig;
import com.meltevia.itpmdkrepo.core.remote.model.Brandfolder;
import com.meltevia.itpmdkrepo.core.remote.model.Brandfolder2;
import com.meltevia.itpmdkrepo.core.remote.model.Brandfolders2;
import com.meltevia.itpmdkrepo.core.remote.model.Changeset;
import com.meltevia.itpmdkrepo.core.remote.model.Changesets;
import com.meltevia.itpmdkrepo.core.remote.model.CompareResult;
import com.meltevia.itpmdkrepo.core.remote.model.Contentwizard;
import com.meltevia.itpmdkrepo.core.remote.model.ContentwizardContent;
import com.meltevia.itpmdkrepo.core.remote.model.ContentwizardFolder;
import com.meltevia.itpmdkrepo.core.remote.model.ContentwizardFolders;
import com.meltevia.itpmdkrepo.core.remote.model.ContentwizardRevision;
import com.meltevia.itpmdkrepo.core.remote.model.ContentwizardRevisions;
import com.meltevia.itpmdkrepo.core.remote.model.Contentwizards;
import com.meltevia.itpmdkrepo.core.remote.model.Corporatebrand;
import com.meltevia.itpmdkrepo.core.remote.model.CorporatebrandRevision;
import com.meltevia.itpmdkrepo.core.remote.model.CorporatebrandRevisions;
import com.meltevia.itpmdkrepo.core.remote.model.Corporatebrands;
import com.meltevia.itpmdkrepo.core.remote.model.CreateDocumenttemplate;
import com.meltevia.itpmdkrepo.core.remote.model.Culture;
import com.meltevia.itpmdkrepo.core.remote.model.CultureRevision;
import com.meltevia.itpmdkrepo.core.remote.model.CultureRevisions;
import com.meltevia.itpmdkrepo.core.remote.model.Cultures;
import com.meltevia.itpmdkrepo.core.remote.model.DataXml;
import com.meltevia.itpmdkrepo.core.remote.model.Databackbone;
import com.meltevia.itpmdkrepo.core.remote.model.DatabackboneContent;
import com.meltevia.itpmdkrepo.core.remote.model.DatabackboneRevision;
import com.meltevia.itpmdkrepo.core.remote.model.DatabackboneRevisions;
import com.meltevia.itpmdkrepo.core.remote.model.DocumentationFolder;
import com.meltevia.itpmdkrepo.core.remote.model.DocumentationRevisions;
import com.meltevia.itpmdkrepo.core.remote.model.Documentationdocument;
import com.meltevia.itpmdkrepo.core.remote.model.DocumentationdocumentContent;
import com.meltevia.itpmdkrepo.core.remote.model.DocumentationdocumentRevision;
import com.meltevia.itpmdkrepo.core.remote.model.Documentationdocuments;
import com.meltevia.itpmdkrepo.core.remote.model.Documentationfolders;
import com.meltevia.itpmdkrepo.core.remote.model.Documenttemplate;
import com.meltevia.itpmdkrepo.core.remote.model.DocumenttemplateRevision;
import com.meltevia.itpmdkrepo.core.remote.model.DocumenttemplateRevisions;
import com.meltevia.itpmdkrepo.core.remote.model.Documenttemplates;
import com.meltevia.itpmdkrepo.core.remote.model.Documenttype;
import com.meltevia.itpmdkrepo.core.remote.model.DocumenttypeRevision;
import com.meltevia.itpmdkrepo.core.remote.model.DocumenttypeRevisions;
import com.meltevia.itpmdkrepo.core.remote.model.Documenttypes;
import com.meltevia.itpmdkrepo.core.remote.model.Enabled;
import com.meltevia.itpmdkrepo.core.remote.model.Envelope;
import com.meltevia.itpmdkrepo.core.remote.model.EnvelopeContent;
import com.meltevia.itpmdkrepo.core.remote.model.EnvelopeRevision;
import com.meltevia.itpmdkrepo.core.remote.model.EnvelopeRevisions;
import com.meltevia.itpmdkrepo.core.remote.model.Envelopes;
import com.meltevia.itpmdkrepo.core.remote.model.ErrordocumentContent;
import com.meltevia.itpmdkrepo.core.remote.model.Fieldset;
import com.meltevia.itpmdkrepo.core.remote.model.FieldsetContent;
import com.meltevia.itpmdkrepo.core.remote.model.FieldsetFolder;
import com.meltevia.itpmdkrepo.core.remote.model.FieldsetFolders;
import com.meltevia.itpmdkrepo.core.remote.model.FieldsetRevision;
import com.meltevia.itpmdkrepo.core.remote.model.FieldsetRevisions;
import com.meltevia.itpmdkrepo.core.remote.model.Fieldsets;
import com.meltevia.itpmdkrepo.core.remote.model.Form;
import com.meltevia.itpmdkrepo.core.remote.model.FormContent;
import com.meltevia.itpmdkrepo.core.remote.model.FormFolder;
import com.meltevia.itpmdkrepo.core.remote.model.FormFolders;
import com.meltevia.itpmdkrepo.core.remote.model.FormRevision;
import com.meltevia.itpmdkrepo.core.remote.model.FormRevisions;
import com.meltevia.itpmdkrepo.core.remote.model.Forms;
import com.meltevia.itpmdkrepo.core.remote.model.ImpactedObjects;
import com.meltevia.itpmdkrepo.core.remote.model.Includedocument;
import com.meltevia.itpmdkrepo.core.remote.model.IncludedocumentContent;
import com.meltevia.itpmdkrepo.core.remote.model.IncludedocumentRevision;
import com.meltevia.itpmdkrepo.core.remote.model.IncludedocumentRevisions;
import com.meltevia.itpmdkrepo.core.remote.model.Includedocuments;
import com.meltevia.itpmdkrepo.core.remote.model.Includefolder;
import com.meltevia.itpmdkrepo.core.remote.model.Includefolders;
import com.meltevia.itpmdkrepo.core.remote.model.InstanceConfig;
import com.meltevia.itpmdkrepo.core.remote.model.Letterbook;
import com.meltevia.itpmdkrepo.core.remote.model.LetterbookRevision;
import com.meltevia.itpmdkrepo.core.remote.model.LetterbookRevisions;
import com.meltevia.itpmdkrepo.core.remote.model.Letterbooks;
import com.meltevia.itpmdkrepo.core.remote.model.Libraries;
import com.meltevia.itpmdkrepo.core.remote.model.Library;
import com.meltevia.itpmdkrepo.core.remote.model.LibraryContent;
import com.meltevia.itpmdkrepo.core.remote.model.LibraryRevision;
import com.meltevia.itpmdkrepo.core.remote.model.LibraryRevisions;
import com.meltevia.itpmdkrepo.core.remote.model.Mastertemplatecode;
import com.meltevia.itpmdkrepo.core.remote.model.MastertemplatecodeContent;
import com.meltevia.itpmdkrepo.core.remote.model.MastertemplatecodeFolder;
import com.meltevia.itpmdkrepo.core.remote.model.MastertemplatecodeFolders;
import com.meltevia.itpmdkrepo.core.remote.model.MastertemplatecodeParameters;
import com.meltevia.itpmdkrepo.core.remote.model.MastertemplatecodeRevision;
import com.meltevia.itpmdkrepo.core.remote.model.Mastertemplatecodes;
import com.meltevia.itpmdkrepo.core.remote.model.Message;
import com.meltevia.itpmdkrepo.core.remote.model.Metadata;
import com.meltevia.itpmdkrepo.core.remote.model.MetadataContent;
import com.meltevia.itpmdkrepo.core.remote.model.MetadataRevision;
import com.meltevia.itpmdkrepo.core.remote.model.MetadataRevisions;
import com.meltevia.itpmdkrepo.core.remote.model.Metadatas;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectConfig;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectContent;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectRefClass;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectRefs;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectRevision;
import com.meltevia.itpmdkrepo.core.remote.model.Objects;
import com.meltevia.itpmdkrepo.core.remote.model.Pagestyle;
import com.meltevia.itpmdkrepo.core.remote.model.PagestyleContent;
import com.meltevia.itpmdkrepo.core.remote.model.PagestyleRevision;
import com.meltevia.itpmdkrepo.core.remote.model.Pagestyles;
import com.meltevia.itpmdkrepo.core.remote.model.PasswordUpdate;
import com.meltevia.itpmdkrepo.core.remote.model.PrepareModelData;
import com.meltevia.itpmdkrepo.core.remote.model.ProductVersion;
import com.meltevia.itpmdkrepo.core.remote.model.Project;
import com.meltevia.itpmdkrepo.core.remote.model.ProjectGroups;
import com.meltevia.itpmdkrepo.core.remote.model.ProjectInfo2;
import com.meltevia.itpmdkrepo.core.remote.model.Projects;
import com.meltevia.itpmdkrepo.core.remote.model.Quickdocument;
import com.meltevia.itpmdkrepo.core.remote.model.QuickdocumentContent;
import com.meltevia.itpmdkrepo.core.remote.model.QuickdocumentRevision;
import com.meltevia.itpmdkrepo.core.remote.model.QuickdocumentRevisions;
import com.meltevia.itpmdkrepo.core.remote.model.Quickdocuments;
import com.meltevia.itpmdkrepo.core.remote.model.RawData;
import com.meltevia.itpmdkrepo.core.remote.model.Rejection;
import com.meltevia.itpmdkrepo.core.remote.model.Resource;
import com.meltevia.itpmdkrepo.core.remote.model.ResourceContent;
import com.meltevia.itpmdkrepo.core.remote.model.ResourceRevision;
import com.meltevia.itpmdkrepo.core.remote.model.ResourceRevisions;
import com.meltevia.itpmdkrepo.core.remote.model.Resources;
import com.meltevia.itpmdkrepo.core.remote.model.ResultWithWarning;
import com.meltevia.itpmdkrepo.core.remote.model.Roles;
import com.meltevia.itpmdkrepo.core.remote.model.ServerJob;
import com.meltevia.itpmdkrepo.core.remote.model.ServerJob2;
import com.meltevia.itpmdkrepo.core.remote.model.ServerParameters;
import com.meltevia.itpmdkrepo.core.remote.model.ServerParameters2;
import com.meltevia.itpmdkrepo.core.remote.model.Session;
import com.meltevia.itpmdkrepo.core.remote.model.SessionData;
import com.meltevia.itpmdkrepo.core.remote.model.Stamp;
import com.meltevia.itpmdkrepo.core.remote.model.Stamps;
import com.meltevia.itpmdkrepo.core.remote.model.Staticdocument;
import com.meltevia.itpmdkrepo.core.remote.model.StaticdocumentRevision;
import com.meltevia.itpmdkrepo.core.remote.model.StaticdocumentRevisions;
import com.meltevia.itpmdkrepo.core.remote.model.Staticdocuments;
import com.meltevia.itpmdkrepo.core.remote.model.StatusInfo;
import com.meltevia.itpmdkrepo.core.remote.model.Stylesheet;
import com.meltevia.itpmdkrepo.core.remote.model.StylesheetContent;
import com.meltevia.itpmdkrepo.core.remote.model.StylesheetRevision;
import com.meltevia.itpmdkrepo.core.remote.model.Stylesheets;
import com.meltevia.itpmdkrepo.core.remote.model.TestModelData;
import com.meltevia.itpmdkrepo.core.remote.model.TestParameters;
import com.meltevia.itpmdkrepo.core.remote.model.TestParametersV4;
import com.meltevia.itpmdkrepo.core.remote.model.Testdata;
import com.meltevia.itpmdkrepo.core.remote.model.TestdataContent;
import com.meltevia.itpmdkrepo.core.remote.model.Testdatas;
import com.meltevia.itpmdkrepo.core.remote.model.Textblock;
import com.meltevia.itpmdkrepo.core.remote.model.TextblockContent;
import com.meltevia.itpmdkrepo.core.remote.model.TextblockDetails;
import com.meltevia.itpmdkrepo.core.remote.model.TextblockFolder;
import com.meltevia.itpmdkrepo.core.remote.model.TextblockFolderConfig2;
import com.meltevia.itpmdkrepo.core.remote.model.TextblockFolders;
import com.meltevia.itpmdkrepo.core.remote.model.TextblockRevision;
import com.meltevia.itpmdkrepo.core.remote.model.TextblockRevisions;
import com.meltevia.itpmdkrepo.core.remote.model.Textblocks;
import com.meltevia.itpmdkrepo.core.remote.model.User;
import com.meltevia.itpmdkrepo.core.remote.model.UserActions;
import com.meltevia.itpmdkrepo.core.remote.model.UserMessage;
import com.meltevia.itpmdkrepo.core.remote.model.UserMessages;
import com.meltevia.itpmdkrepo.core.remote.model.Users;
import com.meltevia.itpmdkrepo.core.remote.model.View;
import com.meltevia.itpmdkrepo.core.remote.model.ViewContent;
import com.meltevia.itpmdkrepo.core.remote.model.ViewFolder;
import com.meltevia.itpmdkrepo.core.remote.model.ViewFolders;
import com.meltevia.itpmdkrepo.core.remote.model.ViewRevision;
import com.meltevia.itpmdkrepo.core.remote.model.ViewRevisions;
import com.meltevia.itpmdkrepo.core.remote.model.Views;
import com.meltevia.itpmdkrepo.core.remote.model.Warning;

import org.springframework.http.ResponseEntity;

/**
 * No method has a default body, so every implementing class must provide all of them, the generic
 * helpers included, and any method added here forces every implementation to change.
 */
public interface ApiClient {
    /**
     * Returns a String for the given url String; the overload below adds a version String, and
     * getUrlVersionV0 is a separate method rather than a third overload, so the V0 form is chosen
     * by name and not by arguments.
     */
    String getUrl(String url);

    String getUrl(String url, String version);

    String getUrlVersionV0(String url);

    /**
     * sso is a bare boolean, so a call site reading startSession(true) does not show what it
     * selects; the whole Session object comes back to the caller.
     */
    Session startSession(boolean sso);

    /**
     * The result is a boxed Integer, not an int, so unboxing it into an int throws
     * NullPointerException if an implementation returns null.
     */
    Integer canLogon();

    /**
     * Returns nothing, so a caller cannot tell from the return value whether a session was ended.
     */
    void deleteSession();

    User getCurrentUser();

    /**
     * The new password travels inside the PasswordUpdate body rather than as a String argument;
     * the call returns nothing.
     */
    void changePassword(PasswordUpdate passwordUpdate);

    /**
     * Tells the server the session's language.
     */
    void setSessionData(SessionData sessionData);

    /**
     * Tells the server the instance configuration, e.g. the Word toolbox manifest.
     */
    void setInstanceConfiguration(InstanceConfig instanceConfig);

    /**
     * ApiVersion and ProductVersion, on the next method, are distinct model types, so the API
     * version and the product version are read by separate calls.
     */
    ApiVersion getApiVersion();

    ProductVersion getProductVersion();

    Project getProjectById(String projectId);

    /**
     * Reading the working project gives only an ObjectRefClass reference, while setWorkingProject
     * hands back the full Project and clearWorkingProject returns nothing.
     */
    ObjectRefClass getWorkingProject();

    Project setWorkingProject(String projectId);

    void clearWorkingProject();

    /**
     * Groups come back as ProjectGroups, and getProjectsByGroup then takes a group name String
     * rather than an id.
     */
    ProjectGroups getProjectGroups();

    Projects getProjectsByGroup(String groupName);

    Projects getNotGroupedProjects();

    /**
     * Only the unlock batch takes a comment String; the accept and publish batches take just the
     * project id. All three return a Message.
     */
    Message batchUnlockProject(String projectId, String comment);

    Message batchAcceptProject(String projectId);

    Message batchPublishProject(String projectId);

    /**
     * Text block folders are reached by folder id, by project, by parent folder, or by project
     * plus a folder path String; content wizard, view, form and field set folders follow the same
     * pattern below.
     */
    TextblockFolder getTextblockFolderById(String folderId);

    TextblockFolders getTextblockFoldersByProject(String projectId);

    TextblockFolders getTextblockFoldersByFolder(String folderId);

    TextblockFolders getTextblockFoldersByProjectAndPath(String projectId, String folderPath);

    /**
     * includeInheritedObjects appears only on the project listings of text blocks, content
     * wizards, forms and master template codes; folder and path listings never take it.
     */
    Textblocks getTextblocksByProject(String projectId, boolean includeInheritedObjects);

    /**
     * The filter String exists only on this folder listing; every other folder listing takes the
     * folder id alone.
     */
    Textblocks getTextblocksByFolder(String folderId, String filter);

    Textblocks getTextblocksByProjectAndPath(String projectId, String folderPath);

    Textblock getTextblockById(String textblockId);

    TextblockRevisions getTextblockRevisionsByTextblock(String textblockId);

    ContentwizardFolders getContentWizardFoldersByProject(String projectId);

    ContentwizardFolders getContentWizardFoldersByFolder(String folderId);

    ContentwizardFolders getContentWizardFoldersByProjectAndPath(String projectId, String folderPath);

    /**
     * Folder renames return ResultWithWarning, whereas the folder create calls further down return
     * the folder type itself, for example createContentWizardFolderInFolder returning
     * ContentwizardFolder.
     */
    ResultWithWarning setContentWizardFolderName(String folderId, ContentwizardFolder contentwizardFolder);

    /**
     * Despite the singular name, this returns the Contentwizards collection; getViewByProject,
     * getFormByProject and their folder and path siblings likewise return the plural types.
     */
    Contentwizards getContentWizardByProject(String projectId, boolean includeInheritedObjects);

    Contentwizards getContentWizardByFolder(String folderId);

    Contentwizards getContentWizardByProjectAndPath(String projectId, String folderPath);

    Contentwizard getContentWizardById(String contentWizardId);

    ContentwizardRevisions getContentWizardRevisionsByContentWizard(String contentWizardId);

    /**
     * Takes a revision id, whereas getContentWizardById above takes the content wizard's own id;
     * both are Strings, so passing the wrong one still compiles.
     */
    ContentwizardRevision getContentWizardRevision(String revisionId);

    ViewFolders getViewFoldersByProject(String projectId);

    ViewFolders getViewFoldersByFolder(String parentId);

    ViewFolders getViewFoldersByProjectAndPath(String projectId, String folderPath);

    Views getViewByProject(String projectId);

    Views getViewByFolder(String folderId);

    Views getViewByProjectAndPath(String projectId, String folderPath);

    View getViewById(String viewId);

    /**
     * Duplicate calls take the source object's id and return one object of the same type, here
     * View, instead of the ResultWithWarning the create calls return.
     */
    View duplicateView(String viewId);

    ViewRevision getViewRevision(String viewRevisionId);

    ViewRevisions getViewRevisionsByView(String viewId);

    FormFolders getFormFoldersByProject(String projectId);

    FormFolders getFormFoldersByFolder(String folderId);

    FormFolders getFormFoldersByProjectAndPath(String projectId, String folderPath);

    Forms getFormByProject(String projectId, boolean includeInheritedObjects);

    Forms getFormByFolder(String folderId);

    Forms getFormByProjectAndPath(String projectId, String folderPath);

    Form getFormById(String formId);

    Form duplicateForm(String formId);

    /**
     * The lower-case f is part of the method's identity, so implementations and callers must spell
     * it exactly this way.
     */
    FormRevisions getFormRevisionsByform(String formId);

    FormRevision getFormRevision(String revisionId);

    /**
     * getFormContentForXbap further down has the same parameter and return type; both hand the
     * caller FormContent together with its generation id.
     */
    ResultWithGenerationId<FormContent> getFormContent(String formContentId);

    /**
     * This is the only read of content wizard content in the interface; the matching write is
     * editContentWizardContentForXbap.
     */
    ResultWithGenerationId<ContentwizardContent> getContentWizardContentForXbap(String cwrId);

    <T> ResultWithGenerationId<T> createResultWithGenerationId(ResponseEntity<T> resultContentResponseEntity);

    /**
     * Preview and content reads of a text block revision share parameter and return types, so a
     * swap between them compiles and only the called method tells them apart.
     */
    ResultWithGenerationId<TextblockContent> getTextBlockRevisionPreview(String textblockRevisionId);

    TextblockRevision getTextBlockRevision(String textblockRevisionId);

    ResultWithGenerationId<TextblockContent> getTextBlockRevisionContent(String textblockRevisionId);

    /**
     * Field set folders are listed by project, by parent folder, or by project plus path; the
     * create below takes the parent folder id first and the new folder body second.
     */
    FieldsetFolders getFieldsetFoldersByProject(String projectId);

    FieldsetFolders getFieldsetFoldersByFolder(String folderId);

    FieldsetFolders getFieldsetFoldersByProjectAndPath(String projectId, String folderPath);

    FieldsetFolder createFieldSetFolderInFolder(String parentId, FieldsetFolder fieldSetFolder);

    /**
     * Singular name, but the result is the Fieldsets collection, as with getFieldsetsByFolder
     * below.
     */
    Fieldsets getFieldsetByProject(String projectId);

    Fieldsets getFieldsetsByFolder(String folderId);

    Fieldsets getFieldsetsByProjectAndPath(String projectId, String folderPath);

    Fieldset getFieldsetById(String fieldsetId);

    /**
     * Returns the new Fieldset object rather than a ResultWithWarning, unlike
     * createFieldSetInFolder.
     */
    Fieldset duplicateFieldset(String fieldsetId);

    FieldsetRevisions getFieldsetRevisionsByFieldset(String fieldsetId);

    /**
     * Argument order is revision id, content, then generation id. All save calls, including the
     * Xbap edit calls, follow this order.
     */
    ResultWithGenerationId<TextblockContent> saveTextBlockRevisionContent(final String revisionId, TextblockContent textblockContent, String generationId);

    /**
     * The no-argument form takes no node; the overload below narrows the actions to one node given
     * by type and id.
     */
    UserActions getUserActions();

    /**
     * Both arguments are Strings: the node type first, then the node id. Swapping them still
     * compiles.
     */
    UserActions getUserActions(String ofNodeType, String id);

    /**
     * Takes the text block id and returns a TextblockRevision; every lock call in this interface
     * likewise returns the revision type of its own kind.
     */
    TextblockRevision lockTextBlock(String textblockId);

    /**
     * useUserindependent is sent as the userindependent query flag; status is a free string.
     */
    TextblockRevision viewTextBlock(String textblockId, String status, boolean useUserindependent);

    /**
     * Field sets are created only inside a folder here; there is no project-level create for them.
     */
    ResultWithWarning createFieldSetInFolder(String folderId, Fieldset fieldSet);

    FieldsetRevision lockFieldSet(String fieldSetId);

    /**
     * Takes a revision id; the save below takes the revision id first, the FieldsetContent second
     * and the generation id last.
     */
    ResultWithGenerationId<FieldsetContent> getFieldSetContent(String fieldSetRevisionId);

    ResultWithGenerationId<FieldsetContent> saveFieldSetContent(String revisionId, FieldsetContent content, String generationId);

    ViewRevision lockView(String id);

    /**
     * The save below names its first argument viewContentId too, the same name as this read's
     * argument.
     */
    ResultWithGenerationId<ViewContent> getViewContent(String viewContentId);

    ResultWithGenerationId<ViewContent> saveViewContent(String viewContentId, ViewContent content, String generationId);

    <T extends ObjectRevision> T submitObjectForAceptance(Class<T> remoteClass, String remoteType, String id);

    <T extends com.meltevia.itpmdkrepo.core.remote.model.Object> T submitObjectForPublication(Class<T> remoteClass, String remoteType, String id);

    <T extends com.meltevia.itpmdkrepo.core.remote.model.Object> T publishObject(Class<T> remoteClass, String remoteType, String id);

    <T extends com.meltevia.itpmdkrepo.core.remote.model.Object> T rejectObject(Class<T> remoteClass, String remoteType, String id, String description);

    <T extends ObjectRevision> T rejectRevision(Class<T> remoteClass, String remoteType, String revisionId, String description);

    /**
     * Cut and copy both take the object's remote type first and its id second, plus a
     * LocalizationService, and return nothing.
     */
    void cutToClipboard(String remoteType, String id, LocalizationService localizationService);

    void copyToClipboard(String remoteType, String id, LocalizationService localizationService);

    /**
     * Returns a bare Warning, while pasteFromClipboardIntoFolder returns a ResultWithWarning; both
     * take the folder's remote type first and the folder id second.
     */
    Warning tryPasteFromClipboardIntoFolder(String remoteTypeOfFolder, String folderId);

    ResultWithWarning pasteFromClipboardIntoFolder(String remoteTypeOfFolder, String folderId);

    /**
     * One delete serves every kind, chosen by the remote type String; a wrong type string still
     * compiles and is only caught when the call runs.
     */
    void delete(String remoteType, String id);

    /**
     * The methods named with a bare Document, such as getDocumentFoldersByProject, lockDocument
     * and releaseDocument, all work on Mastertemplatecode types, not on Documenttemplate or
     * Documentationdocument.
     */
    MastertemplatecodeFolders getDocumentFoldersByProject(String projectId);

    MastertemplatecodeFolders getDocumentFoldersByFolder(String folderId);

    /**
     * Both this call and getMasterTemplateCodesByProject return Mastertemplatecodes for a project
     * id; only the latter takes the includeInheritedObjects flag.
     */
    Mastertemplatecodes getDocumentsByProject(String projectId);

    Mastertemplatecodes getMasterTemplateCodesByProject(String projectId, boolean includeInheritedObjects);

    Mastertemplatecodes getDocumentsByFolder(String folderId);

    Mastertemplatecode getMasterTemplateCodeById(String documentId);

    Mastertemplatecode duplicateMasterTemplateCode(String documentId);

    /**
     * The read's parameter is named documentId while the save names its first argument
     * documentRevisionId and calls the generation id genId; all three are Strings.
     */
    ResultWithGenerationId<MastertemplatecodeContent> getDocumentRevisionContent(String documentId);

    ResultWithGenerationId<MastertemplatecodeContent> saveDocumentRevisionContent(String documentRevisionId, MastertemplatecodeContent content, String genId);

    MastertemplatecodeRevision setMasterTemplateCodeRevisionDescription(String masterTemplateCodeRevisionId, MastertemplatecodeRevision masterTemplateCodeRevision);

    /**
     * Like the other lock calls, hands back the locked MastertemplatecodeRevision.
     */
    MastertemplatecodeRevision lockDocument(String id);

    /**
     * Returns the same Mastertemplatecode type as getMasterTemplateCodeById for one id String.
     */
    Mastertemplatecode getDocumentDetails(String documentId);

    MastertemplatecodeRevision viewDocument(String id, String status, boolean userindependent);

    /**
     * Differs from viewDocument above by filtering on a minimal status and dropping the
     * userindependent flag.
     */
    MastertemplatecodeRevision viewDocumentWithMinimalStatus(String id, String status);

    MastertemplatecodeRevision unlockDocument(String id);

    /**
     * setMasterTemplateCodeRevisionDescription above has the same parameter and return types, so
     * the two setters are interchangeable at compile time.
     */
    MastertemplatecodeRevision setDocumentRevisionDescription(String id, MastertemplatecodeRevision mastertemplatecodeRevision);

    /**
     * Release calls send a revision body along with the id, and return the updated revision; every
     * release method in this interface has this shape.
     */
    MastertemplatecodeRevision releaseDocument(String id, MastertemplatecodeRevision mastertemplatecodeRevision);

    MastertemplatecodeRevision getMasterTemplateCodeRevision(String masterTemplateCodeRevisionId);

    /**
     * Parameters of a revision come back as their own MastertemplatecodeParameters type, separate
     * from the revision.
     */
    MastertemplatecodeParameters getMasterTemplateCodeRevisionParameters(String revisionId);

    /**
     * Compiling returns the revision type rather than a separate compile result.
     */
    MastertemplatecodeRevision compileMasterTemplateCode(String mastertemplatecodeRevisionId);

    FieldsetRevision unlockFieldSet(String fieldsetRevisionId);

    FieldsetRevision setFieldsetRevisionDescription(String fieldsetRevisionId, FieldsetRevision fieldsetRevision);

    /**
     * Named with a Revision suffix, unlike releaseForm or releaseView, but it has the same
     * id-plus-body shape.
     */
    FieldsetRevision releaseFieldsetRevision(String fieldsetRevisionId, FieldsetRevision fieldsetRevision);

    ResultWithWarning setDocumentName(String id, Mastertemplatecode mastertemplatecode);

    ResultWithWarning setFieldSetName(String id, Fieldset fieldSet);

    /**
     * testModelData takes only an id; the testDocumentTemplate overloads below add a revision id
     * and test parameters.
     */
    TestModelData testModelData(String id);

    /**
     * Overloaded on TestParameters versus TestParametersV4 and resolved at compile time by the
     * argument's static type; a bare null literal matches both and does not compile without a
     * cast.
     */
    TestModelData testDocumentTemplate(String id, String revisionId, TestParameters testParameters);

    TestModelData testDocumentTemplate(String id, String revisionId, TestParametersV4 testParameters);

    /**
     * Same overload pair as testDocumentTemplate, with the same null-literal ambiguity; the
     * envelope variant below exists only in the TestParametersV4 form.
     */
    PrepareModelData prepareInteractiveTest(String documenttemplateId, String documenttemplateRevisionId, TestParameters testParameters);

    PrepareModelData prepareInteractiveTest(String documenttemplateId, String documenttemplateRevisionId, TestParametersV4 testParameters);

    PrepareModelData prepareInteractiveTestForEnvelope(String id, String status, TestParametersV4 testParameters);

    /**
     * The error document is read with a generation id, but no save takes ErrordocumentContent;
     * viewLibraryErrorDocument has the same shape for libraries.
     */
    ResultWithGenerationId<ErrordocumentContent> viewErrorDocument(String id);

    /**
     * The folder and project create calls share the shape String plus Mastertemplatecode, so
     * passing a project id to the folder variant, or the reverse, compiles.
     */
    ResultWithWarning createDocumentInFolder(final String id, Mastertemplatecode mastertemplatecode);

    ResultWithWarning createDocumentInProject(String id, Mastertemplatecode mastertemplatecode);

    /**
     * Available fields are returned for form, text block and quick document revisions, each by one
     * revision id String.
     */
    AvailableFields getFieldsetsForFormRevision(String id);

    AvailableFields getFieldsetsForTextblockRevision(String id);

    AvailableFields getFieldsetsForQuickdocumentRevision(String id);

    FormRevision lockForm(String id);

    /**
     * The third argument is the userindependent flag; the same id, status, flag shape repeats for
     * every view call below.
     */
    FormRevision viewForm(String id, String status, boolean userindependent);

    /**
     * Typed form of the views listing; getViewsForFormRevisionAsString and AsByteArray return it
     * raw.
     */
    Views getViewsForFormRevision(String id);

    /**
     * The argument is a bare id here, whereas unlockForm below names its argument formRevisionId;
     * both are Strings.
     */
    TextblockRevision unlockTextBlock(String id);

    TextblockRevision setTextBlockRevisionDescription(String id, TextblockRevision textblockRevision);

    ResultWithWarning setTextBlockName(String id, Textblock textBlock);

    ResultWithWarning createTextBlockInFolder(String id, Textblock textBlock);

    ResultWithWarning createTextBlockInProject(String projectId, Textblock textBlock);

    /**
     * Text block folders can be created at project level or inside a folder; both take the
     * container id first and the folder body second.
     */
    TextblockFolder createTextBlockFolderInProject(String projectId, TextblockFolder textBlockFolder);

    TextblockFolder createTextBlockFolderInFolder(String folderId, TextblockFolder textBlockFolder);

    /**
     * undo calls return the kind's revision type, as lock and unlock do.
     */
    MastertemplatecodeRevision undoDocument(String id);

    FieldsetRevision undoFieldSet(String id);

    ResultWithWarning setFormName(String id, Form form);

    /**
     * The argument is named formRevisionId, while lockForm above takes a plain id.
     */
    FormRevision unlockForm(String formRevisionId);

    FormRevision setFormRevisionDescription(String formRevisionId, FormRevision formRevision);

    FormRevision releaseForm(String formRevisionId, FormRevision formRevision);

    ViewRevision releaseView(String viewRevisionId, ViewRevision viewRevision);

    ResultWithWarning setViewName(String id, View view);

    /**
     * Project and folder creates share one shape, so swapping a project id and a folder id still
     * compiles.
     */
    ResultWithWarning createFormInProject(String id, Form form);

    ResultWithWarning createFormInFolder(String id, Form form);

    ResultWithWarning createViewInProject(String id, View view);

    ResultWithWarning createViewInFolder(String id, View view);

    FieldsetRevision viewFieldSet(String id, String status, boolean userindependent);

    FieldsetRevision getFieldSetRevision(String id);

    TextblockRevision releaseTextBlock(String textblockRevisionId, TextblockRevision textblockRevision);

    /**
     * Returns the general Objects type for one id; the per-folder variants below return the typed
     * collection of their kind instead.
     */
    Objects getObjectsLockedByMe(String id);

    Fieldsets getObjectsLockedByCurrentUserInFieldSetFolder(String id);

    Mastertemplatecodes getObjectsLockedByCurrentUserInDocumentFolder(String id);

    Forms getObjectsLockedByCurrentUserInFormFolder(String id);

    Textblocks getObjectsLockedByCurrentUserInTextBlockFolder(String id);

    Views getObjectsLockedByCurrentUserInViewFolder(String id);

    Contentwizards getObjectsLockedByCurrentUserInContentWizardsFolder(String id);

    ViewRevision setViewRevisionDescription(String id, ViewRevision viewRevision);

    ViewRevision viewView(String id, String status, boolean userindependent);

    /**
     * Project info comes as ProjectInfo2, a different type from the Project returned by
     * getProjectById; getProjectStatus returns StatusInfo, the same type getChangeSetStatus uses.
     */
    ProjectInfo2 getProjectInfo(String projectId);

    StatusInfo getProjectStatus(String projectId);

    Textblocks getTextBlocksForFormRevision(String formRevisionId);

    /**
     * These DataXml reads all take a view content id; getDataBackboneForProjectForXbap below takes
     * a project id instead.
     */
    DataXml getTextBlockXmlForContentWizardForXbap(final String viewContentId);

    DataXml getDataBackboneXmlForContentWizardForXbap(final String viewContentId);

    DataXml getQFormXmlForContentWizardForXbap(final String viewContentId);

    DataXml getViewXmlForContentWizardForXbap(final String viewContentId);

    DataXml getFieldsXmlForContentWizardForXbap(final String viewContentId);

    DataXml getDataBackboneForProjectForXbap(final String projectId);

    ObjectConfig getObjectConfig(final String id);

    /**
     * Argument order matches the save methods: the revision id first, then the content, and the
     * generation id last. Both ids are Strings, so a swap still compiles.
     */
    ResultWithGenerationId<ContentwizardContent> editContentWizardContentForXbap(String revisionId,
                                                                                 ContentwizardContent contentwizardContent,
                                                                                 String generationId);

    /**
     * The content wizard calls name their argument contentwizardRevisionId, even lock and unlock,
     * whereas lockForm and lockView take a plain id.
     */
    ContentwizardRevision setContentWizardRevisionDescription(final String contentwizardRevisionId, final ContentwizardRevision contentwizardRevision);

    ContentwizardRevision lockContentWizard(final String contentwizardRevisionId);

    ContentwizardRevision unlockContentWizard(final String contentwizardRevisionId);

    /**
     * Returns the new Contentwizard, not a ResultWithWarning.
     */
    Contentwizard duplicateContentWizard(final String contentwizardId);

    ResultWithGenerationId<FormContent> getFormContentForXbap(String formContentId);

    /**
     * Here too the revision id comes first and the generation id last, as in
     * editContentWizardContentForXbap above.
     */
    ResultWithGenerationId<FormContent> editFormContentForXbap(String revisionId, FormContent formContent, String generationId);

    /**
     * Returns DataXml for a form id, unlike getTextBlocksForFormRevision, which returns the typed
     * Textblocks for a form revision id.
     */
    DataXml getTextBlocksXmlForFormForXbap(String formId);

    /**
     * The same view revision query comes in three result forms: the typed Textblocks, a String and
     * a byte array.
     */
    Textblocks getTextBlocksByViewRevisionForXbap(String viewRevisionId);

    String getTextBlocksByViewRevisionForXbapAsString(String viewRevisionId);

    byte[] getTextBlocksByViewRevisionForXbapAsByteArray(String viewRevisionId);

    /**
     * Raw String and byte array forms beside the typed getViewsForFormRevision; the argument name
     * viewRevisionId differs from the typed method's id, but all take one String.
     */
    String getViewsForFormRevisionAsString(String viewRevisionId);

    byte[] getViewsForFormRevisionAsByteArray(String viewRevisionId);

    /**
     * Raw forms beside the typed getFieldsetsForFormRevision, each taking one String.
     */
    String getFieldsetsForFormRevisionAsString(String fieldSetRevisionId);

    byte[] getFieldsetsForFormRevisionAsByteArray(String fieldSetRevisionId);

    DataXml getViewsWithTextBlocksXmlForFormForXbap(String formId);

    /**
     * Takes a data backbone revision id and returns DataXml, not a typed collection.
     */
    DataXml getFieldsXmlByDataBackboneRevision(String dataBackboneRevisionId);

    /**
     * A data backbone is fetched by its own id here and by project id in
     * getDataBackboneByProjectId below.
     */
    Databackbone getDatabackbone(String id);

    /**
     * Data backbone content is read with a generation id, but no method in this interface saves
     * DatabackboneContent.
     */
    ResultWithGenerationId<DatabackboneContent> getDataBackboneContentByRevisionId(String dataBackboneRevisionId);

    Databackbone getDataBackboneByProjectId(String projectId);

    DatabackboneRevision setDataBackboneRevisionDescription(String id, DatabackboneRevision databackboneRevision);

    /**
     * Overload of getDataBackboneRevision that also takes a status and a userindependent flag. The
     * one-argument form below takes only the id.
     */
    DatabackboneRevision getDataBackboneRevision(String id, String status, boolean userindependent);

    DatabackboneRevision getDataBackboneRevision(String id);

    /**
     * Takes a status String but no userindependent flag, like viewDocumentWithMinimalStatus.
     */
    DatabackboneRevision getDataBackboneRevisionWithMinimalStatus(String id, String status);

    DatabackboneRevisions getDataBackboneRevisionsByDataBackbone(String databackboneId);

    Testdatas getTestDatasForDataBackboneRevision(String revisionId);

    /**
     * Sends TestdataContent for a data backbone revision and returns the resulting Testdata.
     */
    Testdata setTestDataForDataBackboneRevision(String revisionId, TestdataContent testdataContent);

    /**
     * The parent document folder id comes first, the new MastertemplatecodeFolder body second.
     */
    MastertemplatecodeFolder createDocumentFolderInDocumentFolder(String parentId, MastertemplatecodeFolder mastertemplatecodeFolder);

    Brandfolders2 getBrandFoldersByProjectId(String id);

    Brandfolder2 getBrandFolderById(String id);

    /**
     * The body is a Brandfolder, but the result, like the getters, is the Brandfolder2 type.
     */
    Brandfolder2 createBrandFolderInProject(String projectId, Brandfolder brandfolder);

    ResultWithWarning setBrandFolderName(String id, Brandfolder brandfolder);

    Stylesheet getStyleSheet(String id);

    Stylesheet duplicateStyleSheet(String id);

    /**
     * Style sheets are listed by folder id only; there is no project listing for them.
     */
    Stylesheets getStyleSheetsByFolderId(String folderId);

    ResultWithWarning setStyleSheetName(final String stylesheetId, final Stylesheet styleSheet);

    /**
     * Page styles are listed by brand id.
     */
    Pagestyles getPageStyles(final String brandId);

    StylesheetRevision releaseStyleSheet(final String stylesheetRevisionId, final StylesheetRevision stylesheetRevision);

    StylesheetRevision viewStyleSheet(String id, String status, boolean userindependent);

    /**
     * Style sheets have undo, lock and release calls, but no unlock call in this interface; page
     * styles have the same set.
     */
    StylesheetRevision undoStyleSheet(String id);

    StylesheetRevision setStyleSheetRevisionDescription(String id, StylesheetRevision stylesheetRevision);

    StylesheetRevision lockStyleSheet(String id);

    /**
     * Read and save follow the content pattern: revision id, StylesheetContent, then the
     * generation id String.
     */
    ResultWithGenerationId<StylesheetContent> getStyleSheetRevisionContent(String id);

    ResultWithGenerationId<StylesheetContent> saveStyleSheetRevisionContent(String id, StylesheetContent styleSheetContent, String generationId);

    StylesheetRevision getStyleSheetRevision(final String revisionId);

    ResultWithWarning createStyleSheetInFolder(final String folderId, final Stylesheet stylesheet);

    Pagestyle getPageStyle(String id);

    Pagestyle duplicatePageStyle(String id);

    PagestyleRevision releasePageStyle(final String pageStyleRevisionId, final PagestyleRevision pageStyleRevision);

    PagestyleRevision setPageStyleRevisionDescription(final String id, final PagestyleRevision pageStyleRevision);

    PagestyleRevision lockPageStyle(String id);

    ResultWithWarning setPageStyleName(final String pageStyleId, final Pagestyle pageStyle);

    PagestyleRevision viewPageStyle(String id, String status, boolean userindependent);

    /**
     * The argument is named revisionId here, while undoStyleSheet takes a plain id.
     */
    PagestyleRevision undoPageStyle(String revisionId);

    PagestyleRevision getPageStyleRevision(final String revisionId);

    ResultWithGenerationId<PagestyleContent> getPageStyleRevisionContent(final String revisionId);

    ResultWithGenerationId<PagestyleContent> savePageStyleRevisionContent(final String revisionId, final PagestyleContent pageStyleContent, final String generationId);

    ResultWithWarning createPageStyleInFolder(final String folderId, final Pagestyle pagestyle);

    FormRevision undoForm(String id);

    ContentwizardRevision undoContentWizard(String id);

    ResultWithWarning setContentWizardName(String id, Contentwizard contentwizard);

    ContentwizardRevision releaseContentWizard(String id, ContentwizardRevision contentWizardRevision);

    /**
     * The second argument is named state rather than status, but it is the same String slot as in
     * the other view calls.
     */
    ContentwizardRevision viewContentWizard(String id, String state, boolean userindependent);

    /**
     * Unlike the project listings, includeInheritedObjects comes first here, before the status
     * String.
     */
    TextblockRevisions getTextBlockRevisionsByStatus(boolean includeInheritedObjects, String status);

    /**
     * Details and impacted objects are both read by the text block revision id.
     */
    TextblockDetails getTextBlockDetails(String textblockRevisionId);

    ImpactedObjects getTextBlockImpactedObjects(String textblockRevisionId);

    /**
     * Publish and accept take the text block id first and the revision id second, both Strings,
     * and return the Textblock; reject below takes only the revision id plus a Rejection body.
     */
    Textblock publishTextBlockRevision(String textBlockId, String revisionId);

    Textblock acceptTextBlockRevision(String textBlockId, String revisionId);

    TextblockRevision rejectTextBlockRevision(String textblockRevisionId, Rejection rejection);

    <T> T getObjectRevisionsByObjectId(Class<T> remoteClass, String remoteType, String objectId);

    /**
     * These take no argument, unlike getObjectsLockedByMe, which takes an id.
     */
    Textblocks getTextBlocksLockedByMe();

    Textblocks getTextBlocksLockedByOthers();

    /**
     * Same parameter and return type as getTextblockById above.
     */
    Textblock getTextBlock(String textblockId);

    Textblock duplicateTextBlock(String textblockId);

    /**
     * Two Strings, id and idToCompare; their order is not checked by the compiler.
     */
    CompareResult compare(String id, String idToCompare);

    ResultWithWarning createContentWizardInFolder(String folderId, Contentwizard contentwizard);

    ContentwizardFolder createContentWizardFolderInFolder(String folderId, ContentwizardFolder contentwizardFolder);

    ViewFolder createViewFolderInFolder(String folderId, ViewFolder viewFolder);

    FormFolder createFormFolderInFolder(String folderId, FormFolder formFolder);

    /**
     * Every folder rename takes the folder id and a folder body carrying the new name, and returns
     * ResultWithWarning.
     */
    ResultWithWarning setTextblockFolderName(final String textblockFolderId, final TextblockFolder textblockFolder);

    ResultWithWarning setFieldSetFolderName(final String fieldSetFolderId, final FieldsetFolder fieldsetFolder);

    ResultWithWarning setFormFolderName(final String formFolderId, final FormFolder formFolder);

    ResultWithWarning setDocumentFolderName(final String documentFolderId, final MastertemplatecodeFolder documentFolder);

    ResultWithWarning setViewFolderName(final String viewFolderId, final ViewFolder viewFolder);

    /**
     * Folder configuration is read and written as TextblockFolderConfig2; the setter returns the
     * configuration it stored.
     */
    TextblockFolderConfig2 getTextBlockFolderConfig(String folderId);

    TextblockFolderConfig2 setTextBlockFolderConfig(String folderId, TextblockFolderConfig2 textblockFolderConfig2);

    <T> T getObjectRevisionByRevisionId(Class<T> remoteClass, String remoteRevisionType, String remoteRevisionId);

    Documenttemplates getDocumentTemplatesByProject(String projectId);

    DocumenttemplateRevision viewDocumentTemplate(String documentTemplateId, String status, boolean userindependent);

    ResultWithWarning setDocumentTemplateName(final String documentTemplateId, final Documenttemplate documenttemplate);

    /**
     * Object-level description setters take and return the object type, here Documenttemplate,
     * while the revision-level setters take and return the revision type.
     */
    Documenttemplate setDocumentTemplateDescription(String id, Documenttemplate documenttemplate);

    /**
     * Creation takes the separate CreateDocumenttemplate body rather than a Documenttemplate.
     */
    ResultWithWarning createDocumentTemplateInProject(String projectId, CreateDocumenttemplate createDocumenttemplate);

    /**
     * Creates from an existing object: the first String is the source object's remote type and the
     * second is its id.
     */
    ResultWithWarning createDocumentTemplateFromObject(String remoteType, String id);

    Documenttemplate getDocumentTemplate(String documentTemplateId);

    Documenttemplate duplicateDocumentTemplate(String documentTemplateId);

    DocumenttemplateRevisions getDocumentTemplateRevisions(String documentTemplateId);

    DocumenttemplateRevision getDocumentTemplateRevision(String revisionId);

    DocumenttemplateRevision setDocumentTemplateRevisionDescription(final String documentTemplateRevisionId, DocumenttemplateRevision revision);

    /**
     * Lock and unlock name their argument documentTemplateRevisionId.
     */
    DocumenttemplateRevision lockDocumentTemplate(String documentTemplateRevisionId);

    DocumenttemplateRevision unlockDocumentTemplate(String documentTemplateRevisionId);

    /**
     * Document templates are saved by sending a whole revision body; no content read or generation
     * id is involved, unlike the other kinds.
     */
    DocumenttemplateRevision releaseDocumentTemplate(String documentTemplateId, DocumenttemplateRevision revision);

    DocumenttemplateRevision saveDocumentTemplateRevision(String documentTemplateId, DocumenttemplateRevision revision);

    Letterbook getLetterbookById(String letterbookId);

    Letterbook duplicateLetterbook(String letterbookId);

    Letterbooks getLetterbooksByProject(String projectId);

    LetterbookRevision viewLetterbook(String id, String status, boolean userindependent);

    ResultWithWarning setLetterbookName(String id, Letterbook letterbook);

    /**
     * The description is set through a Letterbook body and the updated Letterbook is returned.
     */
    Letterbook setLetterbookDescription(String id, Letterbook letterbook);

    LetterbookRevisions getLetterbookRevisions(String id);

    LetterbookRevision getLetterbookRevision(String id);

    LetterbookRevision releaseLetterbook(String letterbookRevisionId, LetterbookRevision letterbookRevision);

    ResultWithWarning createLetterbookInProject(String id, Letterbook letterbook);

    LetterbookRevision setLetterbookRevisionDescription(String id, LetterbookRevision letterbookRevision);

    LetterbookRevision lockLetterbook(String id);

    LetterbookRevision unlockLetterbook(String id);

    /**
     * Letterbook content uses the general ObjectContent type, as do document types, corporate
     * brands, cultures, metadata and static documents.
     */
    ResultWithGenerationId<ObjectContent> getLetterbookContent(String id);

    ResultWithGenerationId<ObjectContent> saveLetterbookContent(String id, ObjectContent objectContent, String generationId);

    /**
     * Include folders are listed by project or by parent folder; all four listings take a single
     * id String.
     */
    Includefolders getIncludeFoldersInProject(String id);

    Includefolders getIncludeFoldersInFolder(String id);

    Includedocuments getIncludeDocumentsInProject(String id);

    Includedocuments getIncludeDocumentsInFolder(String id);

    Includedocument getIncludeDocument(String id);

    Includedocument duplicateIncludeDocument(String id);

    /**
     * Include documents are created only inside a folder.
     */
    ResultWithWarning createIncludeDocumentInFolder(String folderId, Includedocument includedocument);

    Includefolder createIncludeFolderInFolder(String folderId, Includefolder includefolder);

    ResultWithGenerationId<IncludedocumentContent> getIncludeDocumentRevisionContent(String id);

    ResultWithGenerationId<IncludedocumentContent> saveIncludeDocumentRevisionContent(String id, IncludedocumentContent content, String generationId);

    /**
     * A dedicated delete beside the generic delete; it returns the Includedocument, and the
     * revision delete below returns the revision.
     */
    Includedocument deleteIncludeDocument(String id);

    IncludedocumentRevision deleteIncludeDocumentRevision(String id);

    /**
     * Overload with status and userindependent flag. The one-argument form below takes only the id.
     */
    IncludedocumentRevision getIncludeDocumentRevision(String id, String status, boolean userindependent);

    IncludedocumentRevision getIncludeDocumentRevision(String id);

    ResultWithWarning setIncludeDocumentName(String id, Includedocument includedocument);

    ResultWithWarning setIncludeFolderName(String id, Includefolder includefolder);

    IncludedocumentRevision releaseIncludeDocument(String id, IncludedocumentRevision includedocumentRevision);

    IncludedocumentRevision setIncludeDocumentRevisionDescription(String id, IncludedocumentRevision includedocumentRevision);

    IncludedocumentRevision lockIncludeDocument(String id);

    /**
     * The single String is the document id, as in the sibling unlock calls.
     */
    IncludedocumentRevision unlockIncludeDocument(String id);

    Includefolder getIncludeFolder(String id);

    IncludedocumentRevisions getIncludeDocumentRevisions(String id);

    /**
     * Each of these takes an object id and a status String and returns the Documenttemplates that
     * use that object.
     */
    Documenttemplates getDocumentTemplatesUsedByMasterTemplateCode(String id, String status);

    Documenttemplates getDocumentTemplatesUsedByQuickDocument(String id, String status);

    Documenttemplates getDocumentTemplatesUsedByContentWizard(String id, String status);

    Documenttemplates getDocumentTemplatesUsedByForm(String id, String status);

    Documenttemplates getDocumentTemplatesUsedByTextBlock(String id, String status);

    /**
     * Documentation folders and documents mirror the include document calls: listings by project
     * or folder, create in folder, and separate object and revision deletes.
     */
    Documentationfolders getDocumentationFoldersInProject(String id);

    Documentationfolders getDocumentationFoldersInFolder(String id);

    Documentationdocuments getDocumentationDocumentsInProject(String id);

    ResultWithWarning setDocumentationFolderName(String id, DocumentationFolder documentationFolder);

    Documentationdocuments getDocumentationDocumentsInFolder(String id);

    Documentationdocument getDocumentationDocument(String id);

    Documentationdocument duplicateDocumentationDocument(String id);

    ResultWithWarning createDocumentationDocumentInFolder(String folderId, Documentationdocument documentationdocument);

    DocumentationFolder createDocumentationFolderInFolder(String folderId, DocumentationFolder documentationFolder);

    ResultWithGenerationId<DocumentationdocumentContent> getDocumentationDocumentRevisionContent(String id);

    ResultWithGenerationId<DocumentationdocumentContent> saveDocumentationDocumentRevisionContent(String id, DocumentationdocumentContent content, String generationId);

    Documentationdocument deleteDocumentationDocument(String id);

    DocumentationdocumentRevision deleteDocumentationDocumentRevision(String id);

    /**
     * Overload with status and userindependent flag. The one-argument form below takes only the id.
     */
    DocumentationdocumentRevision getDocumentationDocumentRevision(String id, String status, boolean userindependent);

    DocumentationdocumentRevision getDocumentationDocumentRevision(String id);

    ResultWithWarning setDocumentationDocumentName(String id, Documentationdocument documentationdocument);

    DocumentationdocumentRevision releaseDocumentationDocument(String id, DocumentationdocumentRevision documentationdocumentRevision);

    /**
     * Spelled with a lower-case second d, unlike getDocumentationDocumentRevision; callers must
     * match it exactly.
     */
    DocumentationdocumentRevision setDocumentationdocumentRevisionDescription(String id, DocumentationdocumentRevision documentationdocumentRevision);

    DocumentationdocumentRevision lockDocumentationDocument(String id);

    /**
     * The single String is the document id, as in the sibling unlock calls.
     */
    DocumentationdocumentRevision unlockDocumentationDocument(String id);

    DocumentationFolder getDocumentationFolder(String id);

    /**
     * The result type is DocumentationRevisions, not a type named after Documentationdocument.
     */
    DocumentationRevisions getDocumentationDocumentRevisions(String id);

    Envelope getEnvelopeById(String id);

    Envelope duplicateEnvelope(String id);

    Envelopes getEnvelopesByProject(String id);

    EnvelopeRevision viewEnvelope(String id, String status, boolean userindependent);

    ResultWithWarning setEnvelopeName(String id, Envelope withNewName);

    Envelope setEnvelopeDescription(String id, Envelope envelope);

    EnvelopeRevisions getEnvelopeRevisions(String id);

    EnvelopeRevision getEnvelopeRevision(String id);

    /**
     * The revision body is named withNewDescription, but the call is a release with the usual
     * id-plus-body shape.
     */
    EnvelopeRevision releaseEnvelope(String id, EnvelopeRevision withNewDescription);

    ResultWithWarning createEnvelopeInProject(String id, Envelope withNewName);

    EnvelopeRevision setEnvelopeRevisionDescription(String id, EnvelopeRevision withDescription);

    EnvelopeRevision lockEnvelope(String id);

    EnvelopeRevision unlockEnvelope(String id);

    /**
     * The read returns EnvelopeContent, but the save below takes the general ObjectContent and
     * returns EnvelopeContent again.
     */
    ResultWithGenerationId<EnvelopeContent> getEnvelopeContent(String id);

    ResultWithGenerationId<EnvelopeContent> saveEnvelopeContent(String id, ObjectContent newContent, String generationId);

    Documenttype getDocumenttypeById(String id);

    Documenttype duplicateDocumenttype(String id);

    Documenttypes getDocumenttypesByProject(String id);

    DocumenttypeRevision viewDocumenttype(String id, String status, boolean userindependent);

    ResultWithWarning setDocumenttypeName(String id, Documenttype withNewName);

    /**
     * The Documenttype body is named description; the setter returns the updated Documenttype.
     */
    Documenttype setDocumenttypeDescription(String id, Documenttype description);

    DocumenttypeRevisions getDocumenttypeRevisions(String id);

    DocumenttypeRevision getDocumenttypeRevision(String id);

    DocumenttypeRevision releaseDocumenttype(String id, DocumenttypeRevision description);

    ResultWithWarning createDocumenttypeInProject(String id, Documenttype newDocumenttype);

    DocumenttypeRevision setDocumenttypeRevisionDescription(String id, DocumenttypeRevision description);

    DocumenttypeRevision lockDocumenttype(String id);

    DocumenttypeRevision unlockDocumenttype(String id);

    ResultWithGenerationId<ObjectContent> getDocumenttypeContent(String id);

    ResultWithGenerationId<ObjectContent> saveDocumenttypeContent(String id, ObjectContent objectContent, String generationId);

    /**
     * Corporate brands are listed by project and viewed by id; there is no get-by-id call for
     * them.
     */
    Corporatebrands getCorporatebrandsByProject(String id);

    CorporatebrandRevision viewCorporatebrand(String id, String status, boolean userindependent);

    ResultWithWarning setCorporatebrandName(String id, Corporatebrand withNewName);

    Corporatebrand setCorporatebrandDescription(String id, Corporatebrand description);

    Corporatebrand duplicateCorporatebrand(String id);

    CorporatebrandRevisions getCorporatebrandRevisions(String id);

    CorporatebrandRevision getCorporatebrandRevision(String id);

    CorporatebrandRevision releaseCorporatebrand(String id, CorporatebrandRevision description);

    ResultWithWarning createCorporatebrandInProject(String id, Corporatebrand newCorporatebrand);

    /**
     * Spelled with a capital B, unlike the other Corporatebrand methods.
     */
    CorporatebrandRevision setCorporateBrandRevisionDescription(String id, CorporatebrandRevision description);

    CorporatebrandRevision lockCorporatebrand(String id);

    CorporatebrandRevision unlockCorporatebrand(String id);

    ResultWithGenerationId<ObjectContent> getCorporatebrandContent(String id);

    ResultWithGenerationId<ObjectContent> saveCorporatebrandContent(String id, ObjectContent objectContent, String generationId);

    /**
     * Each job call pairs with its own parameter type: ServerParameters to ServerJob,
     * ServerParameters2 to ServerJob2.
     */
    ServerJob executeServerJob(ServerParameters serverParameters);

    ServerJob2 executeServerJob2(ServerParameters2 serverParameters);

    Culture getCultureById(String id);

    Culture duplicateCulture(String id);

    Cultures getCulturesByProject(String id);

    CultureRevision viewCulture(String id, String status, boolean userindependent);

    ResultWithWarning setCultureName(String id, Culture withNewName);

    Culture setCultureDescription(String id, Culture description);

    CultureRevisions getCultureRevisions(String id);

    CultureRevision getCultureRevision(String id);

    CultureRevision releaseCulture(String id, CultureRevision description);

    ResultWithWarning createCultureInProject(String id, Culture newCulture);

    CultureRevision setCultureRevisionDescription(String id, CultureRevision description);

    CultureRevision lockCulture(String id);

    CultureRevision unlockCulture(String id);

    ResultWithGenerationId<ObjectContent> getCultureContent(String id);

    ResultWithGenerationId<ObjectContent> saveCultureContent(String id, ObjectContent objectContent, String generationId);

    /**
     * Metadata has no duplicate call, unlike the other kinds listed by project.
     */
    Metadata getMetadataById(String id);

    Metadatas getMetadatasByProject(String id);

    MetadataRevision viewMetadata(String id, String status, boolean userindependent);

    ResultWithWarning setMetadataName(String id, Metadata withNewName);

    Metadata setMetadataDescription(String id, Metadata description);

    MetadataRevision setMetadataRevisionDescription(String id, MetadataRevision description);

    MetadataRevisions getMetadataRevisions(String id);

    MetadataRevision getMetadataRevision(String id);

    MetadataRevision releaseMetadata(String id, MetadataRevision description);

    /**
     * Creation takes a MetadataContent body rather than a Metadata, unlike the other project
     * creates.
     */
    ResultWithWarning createMetadataInProject(String id, MetadataContent newMetadata);

    MetadataRevision lockMetadata(String id);

    MetadataRevision unlockMetadata(String id);

    ResultWithGenerationId<ObjectContent> getMetadataContent(String id);

    ResultWithGenerationId<ObjectContent> saveMetadataContent(String id, ObjectContent objectContent, String generationId);

    Quickdocument getQuickdocumentById(String id);

    Quickdocument duplicateQuickdocument(String id);

    Quickdocuments getQuickdocumentsByProject(String id);

    QuickdocumentRevision viewQuickdocument(String id, String status, boolean userindependent);

    ResultWithWarning setQuickdocumentName(String id, Quickdocument withNewName);

    Quickdocument setQuickdocumentDescription(String id, Quickdocument description);

    QuickdocumentRevisions getQuickdocumentRevisions(String id);

    QuickdocumentRevision getQuickdocumentRevision(String id);

    QuickdocumentRevision releaseQuickdocument(String id, QuickdocumentRevision description);

    ResultWithWarning createQuickdocumentInProject(String id, Quickdocument newQuickdocument);

    QuickdocumentRevision setQuickdocumentRevisionDescription(String id, QuickdocumentRevision description);

    QuickdocumentRevision lockQuickdocument(String id);

    QuickdocumentRevision unlockQuickdocument(String id);

    /**
     * Quick documents use their own QuickdocumentContent type for both read and save.
     */
    ResultWithGenerationId<QuickdocumentContent> getQuickdocumentContent(String id);

    ResultWithGenerationId<QuickdocumentContent> saveQuickdocumentContent(String id, QuickdocumentContent newContent, String generationId);

    /**
     * Takes the data backbone id first and the project id second, then four positional booleans.
     * Callers must keep the order synchronizeTextBlocks, synchronizeContentWizards,
     * synchronizeDocumentTemplates, inclExistingDocumentTemplates, because swapping any two still
     * compiles.
     */
    Databackbone syncDataBackboneWithProject(String dataBackboneId, String projectId, boolean synchronizeTextBlocks, boolean synchronizeContentWizards, boolean synchronizeDocumentTemplates, boolean inclExistingDocumentTemplates, String targetStatus);

    Staticdocument getStaticdocument(String id);

    Staticdocument duplicateStaticdocument(String id);

    Staticdocuments getStaticdocumentsByProject(String id);

    StaticdocumentRevision viewStaticdocument(String id, String status, boolean userindependent);

    ResultWithWarning setStaticdocumentName(String id, Staticdocument withNewName);

    Staticdocument setStaticdocumentDescription(String id, Staticdocument description);

    StaticdocumentRevisions getStaticdocumentRevisions(String id);

    StaticdocumentRevision getStaticdocumentRevision(String id);

    StaticdocumentRevision releaseStaticdocument(String id, StaticdocumentRevision description);

    ResultWithWarning createStaticdocumentInProject(String id, Staticdocument newStaticdocument);

    /**
     * Spelled with a capital D, unlike the Staticdocument methods around it.
     */
    StaticdocumentRevision setStaticDocumentRevisionDescription(String id, StaticdocumentRevision description);

    StaticdocumentRevision lockStaticdocument(String id);

    StaticdocumentRevision unlockStaticdocument(String id);

    ResultWithGenerationId<ObjectContent> getStaticdocumentContent(String id);

    ResultWithGenerationId<ObjectContent> saveStaticdocumentContent(String id, ObjectContent objectContent, String generationId);

    /**
     * Test data content is read with a generation id but never saved here; it is renamed with a
     * body and removed by id and revision id, with no result.
     */
    ResultWithGenerationId<TestdataContent> getTestdataContent(String id);

    ResultWithWarning renameTestdata(String id, Testdata withNewName);

    void removeTestData(String id, String revisionId);

    /**
     * Users and roles are each listed in full with no argument.
     */
    Users getAllUsers();

    Roles getAllRoles();

    /**
     * All three arguments are Strings: user id, node type, then node id.
     */
    Authorizations getAuthorizations(String userId, String nodeType, String nodeId);

    /**
     * Parameter order is user id, node type, node id, int mode, then the Authorizations
     * body. The three leading Strings can be swapped without a compile error.
     */
    Authorizations setAuthorizations(String userId, String nodeType, String nodeId, int mode, Authorizations authorizations);

    /**
     * Whether stamps are enabled comes back as an Enabled object rather than a boolean.
     */
    Enabled areStampsEnabled();

    Stamps getStampsByProject(String projectId);

    Stamp getStampInfo(String id);

    /**
     * Deleting a stamp returns the Stamp itself.
     */
    Stamp deleteStamp(String id);

    ResultWithWarning createStampInProject(String id, Stamp withNewName);

    ResultWithWarning setStampName(String id, Stamp withNewName);

    /**
     * The active stamp is read as an ObjectRefClass and set with one; the setter's ObjectRefClass
     * argument is named description, and it returns the Stamp.
     */
    ObjectRefClass getActiveStampForProject(String id);

    Stamp setActiveStampForProject(String id, ObjectRefClass description);

    Library getLibraryById(String id);

    Libraries getLibrariesByProject(String id);

    LibraryRevision viewLibrary(String id, String status, boolean userindependent);

    ResultWithWarning setLibraryName(String id, Library withNewName);

    Library setLibraryDescription(String id, Library description);

    LibraryRevisions getLibraryRevisions(String id);

    LibraryRevision getLibraryRevision(String id);

    LibraryRevision releaseLibrary(String id, LibraryRevision description);

    ResultWithWarning createLibraryInProject(String id, Library newLibrary);

    LibraryRevision setLibraryRevisionDescription(String id, LibraryRevision description);

    LibraryRevision lockLibrary(String id);

    LibraryRevision unlockLibrary(String id);

    /**
     * Libraries use the typed LibraryContent for read and save.
     */
    ResultWithGenerationId<LibraryContent> getLibraryContent(String id);

    ResultWithGenerationId<LibraryContent> saveLibraryContent(String id, LibraryContent objectContent, String generationId);

    ResultWithGenerationId<ErrordocumentContent> viewLibraryErrorDocument(String id);

    /**
     * The library functions available to one id come back as AvailableLibraryFunctions.
     */
    AvailableLibraryFunctions getAvailableLibraryFunctions(String id);

    /**
     * Cleanup returns a Message, like the batch project calls.
     */
    Message cleanupProject(String id);

    /**
     * Messages are read for the session's user with no argument and marked read one id at a time.
     */
    UserMessages retrieveMessages();

    UserMessage markMessageAsRead(String id);

    Resource getResourceById(String id);

    Resource duplicateResource(String id);

    Resources getResourcesByProject(String id);

    ResourceRevision viewResource(String id, String status, boolean userindependent);

    ResultWithWarning setResourceName(String id, Resource withNewName);

    Resource setResourceDescription(String id, Resource description);

    ResourceRevisions getResourceRevisions(String id);

    ResourceRevision getResourceRevision(String id);

    ResourceRevision releaseResource(String id, ResourceRevision description);

    ResultWithWarning createResourceInProject(String id, Resource newResource);

    ResourceRevision setResourceRevisionDescription(String id, ResourceRevision description);

    ResourceRevision lockResource(String id);

    ResourceRevision unlockResource(String id);

    /**
     * The matching save is the only content save that adds a file extension argument.
     */
    ResultWithGenerationId<ResourceContent> getResourceContent(String id);

    /**
     * Unlike the other content saves, this one takes a file extension string after the generation
     * id. Both are Strings, so their order is not checked.
     */
    ResultWithGenerationId<ResourceContent> saveResourceContent(String id, ResourceContent newContent, String generationId, String fileExtension);

    /**
     * The project id comes first and the Changeset body second; the result is a ResultWithWarning.
     */
    ResultWithWarning createChangeSetInProject(String id, Changeset changeset);

    /**
     * restrictToActive is sent as the active query parameter; true restricts the result to active
     * change sets.
     */
    Changesets getChangeSets(boolean restrictToActive);

    /**
     * Same restrictToActive flag as getChangeSets, limited to one project.
     */
    Changesets getChangeSetsByProject(String id, boolean restrictToActive);

    Changeset getChangeSetById(String id);

    StatusInfo getChangeSetStatus(String id);

    /**
     * The working change set exists both globally and per project; each has its own get, set and
     * clear call.
     */
    ObjectRefClass getWorkingChangeSet();

    ObjectRefClass getWorkingChangeSetForProject(String projectId);

    /**
     * Setting takes an ObjectRefClass reference but returns the full Changeset.
     */
    Changeset setWorkingChangeSet(ObjectRefClass changeSetRef);

    Changeset setWorkingChangeSetForProject(String projectId, ObjectRefClass changeSetRef);

    void clearWorkingChangeSet();

    void clearWorkingChangeSetForProject(String projectId);

    /**
     * One object goes in as an ObjectRefClass, several as ObjectRefs; both calls return the
     * updated Changeset.
     */
    Changeset addObjectToChangeSet(String changeSetId, ObjectRefClass objectRef);

    Changeset addObjectsToChangeSet(String changeSetId, ObjectRefs objectRefs);

    /**
     * Takes the object's type and id after the change set id. All three are Strings, so their
     * order is not checked.
     */
    Changeset removeObjectFromChangeSet(String changeSetId, String type, String id);

    /**
     * The new description is a plain String here, while renameChangeSet below takes a Changeset
     * body.
     */
    Changeset changeChangeSetDescription(String changeSetId, String description);

    Changeset deactivateChangeSet(String changeSetId);

    Changeset deleteChangeSet(String changeSetId);

    /**
     * Takes three Strings in the order change set id, target status, description.
     */
    Message promoteChangeSet(String changeSetId, String status, String description);

    /**
     * The change set's members come back as ObjectRefs, the same type addObjectsToChangeSet
     * accepts.
     */
    ObjectRefs getChangeSetContent(String changeSetId);

    ResultWithWarning renameChangeSet(String id, Changeset withNewName);

    /**
     * Report data comes back as RawData for one change set id.
     */
    RawData getChangeSetReportData(String id);

    /**
     * The BOM configuration is read with no argument.
     */
    BomConfig getBomConfiguration();
}
