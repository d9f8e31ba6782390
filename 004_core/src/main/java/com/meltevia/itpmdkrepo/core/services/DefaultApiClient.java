package com.meltevia.itpmdkrepo.core.services;

import com.meltevia.itpmdkrepo.core.common.ApiClient;
import com.meltevia.itpmdkrepo.core.common.ResultWithGenerationId;
import com.meltevia.itpmdkrepo.core.config.CustomRestTemplate;
import com.meltevia.itpmdkrepo.core.multitenancy.OrganizationContext;
import com.meltevia.itpmdkrepo.core.remote.model.ApiVersion;
import com.meltevia.itpmdkrepo.core.remote.model.Contentwizard;
import com.meltevia.itpmdkrepo.core.remote.model.ContentwizardFolder;
import com.meltevia.itpmdkrepo.core.remote.model.ContentwizardFolders;
import com.meltevia.itpmdkrepo.core.remote.model.ContentwizardRevision;
import com.meltevia.itpmdkrepo.core.remote.model.ContentwizardRevisions;
import com.meltevia.itpmdkrepo.core.remote.model.Contentwizards;
import com.meltevia.itpmdkrepo.core.remote.model.CreateDocumenttemplate;
import com.meltevia.itpmdkrepo.core.remote.model.DatabackboneRevision;
import com.meltevia.itpmdkrepo.core.remote.model.DatabackboneRevisions;
import com.meltevia.itpmdkrepo.core.remote.model.Documenttemplates;
import com.meltevia.itpmdkrepo.core.remote.model.Form;
import com.meltevia.itpmdkrepo.core.remote.model.FormContent;
import com.meltevia.itpmdkrepo.core.remote.model.FormFolders;
import com.meltevia.itpmdkrepo.core.remote.model.FormRevision;
import com.meltevia.itpmdkrepo.core.remote.model.FormRevisions;
import com.meltevia.itpmdkrepo.core.remote.model.Forms;
import com.meltevia.itpmdkrepo.core.remote.model.Message;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectFactory;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectRefClass;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectRevision;
import com.meltevia.itpmdkrepo.core.remote.model.PasswordUpdate;
import com.meltevia.itpmdkrepo.core.remote.model.ProductVersion;
import com.meltevia.itpmdkrepo.core.remote.model.Project;
import com.meltevia.itpmdkrepo.core.remote.model.ProjectGroups;
import com.meltevia.itpmdkrepo.core.remote.model.Projects;
import com.meltevia.itpmdkrepo.core.remote.model.ResultWithWarning;
import com.meltevia.itpmdkrepo.core.remote.model.Session;
import com.meltevia.itpmdkrepo.core.remote.model.Textblock;
import com.meltevia.itpmdkrepo.core.remote.model.TextblockFolder;
import com.meltevia.itpmdkrepo.core.remote.model.TextblockFolders;
import com.meltevia.itpmdkrepo.core.remote.model.TextblockRevisions;
import com.meltevia.itpmdkrepo.core.remote.model.Textblocks;
import com.meltevia.itpmdkrepo.core.remote.model.User;
import com.meltevia.itpmdkrepo.core.remote.model.View;
import com.meltevia.itpmdkrepo.core.remote.model.ViewFolders;
import com.meltevia.itpmdkrepo.core.remote.model.ViewRevisions;
import com.meltevia.itpmdkrepo.core.remote.model.Views;
import com.google.common.collect.ImmutableMap;

import java.util.Collections;
import java.util.HashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

/**
 * Prototype scope gives every injection point its own client. The base URL and organization are
 * still read from OrganizationContext on every call, not captured when the client is created.
 */
@Service("apiClient")
@Scope("prototype")
public class DefaultApiClient implements ApiClient {

	private static final Logger LOG = LoggerFactory.getLogger(DefaultApiClient.class);

	private static final String GENERATION_ID_HEADER_TOKEN = "Generation-Id";

	private CustomRestTemplate restTemplate;
	private OrganizationContext organizationContext;

	/**
	 * Leaves restTemplate and organizationContext null, so an instance made through this
	 * constructor cannot build URLs or send requests.
	 */
	protected DefaultApiClient() {
	}

	@Autowired
	public DefaultApiClient(CustomRestTemplate restTemplate, OrganizationContext organizationContext) {
		this.restTemplate = restTemplate;
		this.organizationContext = organizationContext;
	}

	@Override
	public String getUrl(final String urlPart) {
		return getUrl(urlPart, "v1");
	}

	@Override
	public String getUrl(final String urlPart, String version) {
		// Joins the parts without adding a separator before urlPart, so every urlPart must start
		// with "/". For example, base "R", version "v1", organization "org1" and "/apiversion"
		// give "R/v1/org1/apiversion". Placeholders such as {projectId} are left in the string for
		// the rest template to fill from the variables map.
		return organizationContext.getRestApiUrl() + "/" + version + "/" + organizationContext.getOrganization() + urlPart;
	}

	/**
	 * Builds the URL against version v0 of the REST API.
	 */
	@Override
	public String getUrlVersionV0(final String urlPart) {
		return getUrl(urlPart, "v0");
	}

	@Override
	public Session startSession(boolean sso) {
		// The flag travels as the literal text "true" or "false" in the {sso} variable. The POST
		// has no body.
		return restTemplate.postForObjectWithRepetition(
				getUrl("/session?interactive=true&sso={sso}"), null, Session.class, ImmutableMap.of("sso", sso ? "true" : "false"));
	}

	@Override
	public Integer canLogon() {
		// Only the code field of the returned Session is used. The rest of the response is
		// dropped.
		final Session session = restTemplate.getForObjectWithRepetition(getUrl("/canlogon?interactive=true"), Session.class);
		return session.getCode();
	}

	@Override
	public void deleteSession() {
		// Calls plain delete rather than one of the ...WithRepetition methods used elsewhere in
		// this class.
		restTemplate.delete(getUrl("/session"));
	}

	@Override
	public User getCurrentUser() {
		return restTemplate.getForObjectWithRepetition(getUrl("/user/current"), User.class);
	}

	@Override
	public void changePassword(PasswordUpdate passwordUpdate) {
		// The body is wrapped through ObjectFactory before sending. The empty map is passed
		// because the path has no placeholders. The PasswordUpdate the server returns is
		// discarded.
		restTemplate.putForObjectWithRepetition(getUrl("/user/current/password"), new ObjectFactory().createPasswordUpdate(passwordUpdate),
				PasswordUpdate.class,
				new HashMap<>());
	}

	@Override
	public ApiVersion getApiVersion() {
		return restTemplate.getForObjectWithRepetition(getUrl("/apiversion"), ApiVersion.class);
	}

	@Override
	public ProductVersion getProductVersion() {
		return restTemplate.getForObjectWithRepetition(getUrl("/productversion"), ProductVersion.class);
	}

	@Override
	public Project getProjectById(String projectId) {
		return restTemplate.getForObjectWithRepetition(
				getUrl("/project/id/project/{projectId}"), Project.class, Collections.singletonMap("projectId", projectId));
	}

	@Override
	public ObjectRefClass getWorkingProject() {
		return restTemplate.getForObjectWithRepetition(
				getUrl("/project/working"), ObjectRefClass.class, Collections.emptyMap());
	}

	@Override
	public Project setWorkingProject(String projectId) {
		// The server expects the project id wrapped in an object reference, not as a path
		// variable. The PUT answers with the full Project that is now the working project.
		ObjectRefClass objectRef = new ObjectRefClass();
		objectRef.setProject(projectId);
		return restTemplate.putForObjectWithRepetition(
				getUrl("/project/working"), new ObjectFactory().createObjectRefClass(objectRef), Project.class, Collections.emptyMap());
	}

	@Override
	public void clearWorkingProject() {
		// The same "/project/working" path is read by GET, replaced by PUT and cleared here by
		// DELETE.
		restTemplate.delete(getUrl("/project/working"), Collections.emptyMap());
	}

	@Override
	public ProjectGroups getProjectGroups() {
		return restTemplate.getForObjectWithRepetition(
				getUrl("/projectgroups"), ProjectGroups.class);
	}

	@Override
	public Projects getProjectsByGroup(String groupName) {
		return restTemplate.getForObjectWithRepetition(
				getUrl("/projects/path/group/{groupname}"), Projects.class, Collections.singletonMap("groupname", groupName));
	}

	@Override
	public Projects getNotGroupedProjects() {
		return restTemplate.getForObjectWithRepetition(
				getUrl("/projects/path/group"), Projects.class);
	}

	@Override
	public Message batchUnlockProject(String projectId, String description) {
		// The description is the only field set on the revision. It is the whole request body for
		// unlocking the current revision.
		ObjectRevision objRev = new ObjectRevision();
		objRev.setDescription(description);
		return restTemplate.putForObjectWithRepetition(
				getUrl("/project/id/project/{projectId}/currentrevisionproperty"), new ObjectFactory().createObjectRevision(objRev),
				Message.class,
				ImmutableMap.of("projectId", projectId));
	}

	@Override
	public Message batchAcceptProject(String projectId) {
		// No body is sent. The project id in the path is the only input to accepting the project.
		return restTemplate.putForObjectWithRepetition(
				getUrl("/project/id/project/{projectId}/acceptedrevisionproperty"), null, Message.class,
				Collections.singletonMap("projectId", projectId));
	}

	@Override
	public Message batchPublishProject(String projectId) {
		// Works like batchAcceptProject, but targets the published revision property.
		return restTemplate.putForObjectWithRepetition(
				getUrl("/project/id/project/{projectId}/publishedrevisionproperty"), null, Message.class,
				Collections.singletonMap("projectId", projectId));
	}

	@Override
	public TextblockFolder getTextblockFolderById(String textblockFolderId) {
		return restTemplate.getForObjectWithRepetition(
				getUrl("/textblockfolder/id/textblockfolder/{textblockFolderId}"), TextblockFolder.class, Collections.singletonMap("textblockFolderId", textblockFolderId));
	}

	@Override
	public TextblockFolders getTextblockFoldersByProject(String projectId) {
		return restTemplate.getForObjectWithRepetition(
				getUrl("/textblockfolders/id/project/{projectId}"), TextblockFolders.class, Collections.singletonMap("projectId", projectId));
	}

	@Override
	public TextblockFolders getTextblockFoldersByFolder(String folderId) {
		return restTemplate.getForObjectWithRepetition(
				getUrl("/textblockfolders/id/textblockfolder/{folderId}"), TextblockFolders.class, Collections.singletonMap("folderId", folderId));
	}

	@Override
	public TextblockFolders getTextblockFoldersByProjectAndPath(String projectId, String path) {
		// Guava's ImmutableMap.of throws NullPointerException on a null value, so a null projectId
		// or path fails here before any request is made. The Collections.singletonMap calls
		// elsewhere accept null.
		return restTemplate.getForObjectWithRepetition(
				getUrl("/textblockfolders/path/{projectId}/{textblockFolder}"), TextblockFolders.class, ImmutableMap.of("projectId", projectId, "textblockFolder", path));
	}

	@Override
	public Textblocks getTextblocksByProject(String projectId, boolean recurse) {
		// The boolean is turned into the text "true" or "false" because the variables map holds
		// strings.
		return restTemplate.getForObjectWithRepetition(
				getUrl("/textblocks/id/project/{projectId}?recurse={recurse}"), Textblocks.class, ImmutableMap.of("projectId", projectId, "recurse", recurse ? "true" : "false"));
	}

	@Override
	public Documenttemplates getDocumentTemplatesByProject(String projectId) {
		return restTemplate.getForObjectWithRepetition(
				getUrl("/documenttemplates/id/project/{projectId}"), Documenttemplates.class, Collections.singletonMap("projectId", projectId));
	}

	@Override
	public ResultWithWarning createDocumentTemplateInProject(String projectId, CreateDocumenttemplate documentTemplate) {
		// Unlike createDocumentTemplateFromObject, this sends a wrapped CreateDocumenttemplate
		// body. The result may carry a warning next to the outcome.
		return restTemplate.postForObjectWithRepetition(
				getUrl("/documenttemplate/id/project/{projectId}"), new ObjectFactory().createCreateDocumenttemplate(documentTemplate), ResultWithWarning.class,
				ImmutableMap.of("projectId", projectId));
	}

	@Override
	public ResultWithWarning createDocumentTemplateFromObject(String remoteType, String id) {
		// remoteType becomes a path segment, so it must match a type name the server routes on. A
		// null remoteType or id throws in ImmutableMap.of before the request.
		return restTemplate.postForObjectWithRepetition(
				getUrl("/documenttemplate/id/{remoteType}/{id}"), null, ResultWithWarning.class, ImmutableMap.of("remoteType", remoteType, "id", id));
	}

	/**
	 * returns the textblocks of a folder, filtered by the given filter string.
	 */
	@Override
	public Textblocks getTextblocksByFolder(String folderId, String filterString) {
		// The filter is passed as a URI template variable, not concatenated into the query. A null
		// filterString throws in ImmutableMap.of, so callers must pass a value, even an empty one.
		return restTemplate.getForObjectWithRepetition(
				getUrl("/textblocks/id/textblockfolder/{folderId}?filter={filter}"), Textblocks.class, ImmutableMap.of("folderId", folderId, "filter", filterString));
	}

	@Override
	public Textblocks getTextblocksByProjectAndPath(String projectId, String path) {
		return restTemplate.getForObjectWithRepetition(
				getUrl("/textblocks/path/{projectId}/{textblockFolder}"), Textblocks.class, ImmutableMap.of("projectId", projectId, "textblockFolder", path));
	}

	@Override
	public Textblock getTextblockById(String textblockId) {
		return restTemplate.getForObjectWithRepetition(
				getUrl("/textblock/id/textblock/{textblockId}"), Textblock.class, Collections.singletonMap("textblockId", textblockId));
	}

	@Override
	public TextblockRevisions getTextblockRevisionsByTextblock(final String textblockId) {
		return restTemplate.getForObjectWithRepetition(
				getUrl("/textblockrevisions/id/textblock/{textblockId}"), TextblockRevisions.class, Collections.singletonMap("textblockId", textblockId));
	}

	@Override
	public ResultWithWarning createContentWizardInFolder(final String id, final Contentwizard object) {
		// The id names the content wizard folder that will contain the new wizard, not the wizard
		// itself.
		return restTemplate.postForObjectWithRepetition(
				getUrl("/contentwizard/id/contentwizardfolder/{id}"), new ObjectFactory().createContentwizard(object), ResultWithWarning.class,
				Collections.singletonMap("id", id));
	}

	@Override
	public ContentwizardFolder createContentWizardFolderInFolder(final String folderId, final ContentwizardFolder object) {
		// The server returns the created folder rather than a ResultWithWarning.
		return restTemplate.postForObjectWithRepetition(
				getUrl("/contentwizardfolder/id/contentwizardfolder/{folderId}"), new ObjectFactory().createContentwizardFolder(object), ContentwizardFolder.class,
				Collections.singletonMap("folderId", folderId));
	}

	@Override
	public ContentwizardFolders getContentWizardFoldersByProject(final String projectId) {
		return restTemplate.getForObjectWithRepetition(
				getUrl("/contentwizardfolders/id/project/{projectId}"), ContentwizardFolders.class, Collections.singletonMap("projectId", projectId));
	}

	@Override
	public ContentwizardFolders getContentWizardFoldersByFolder(final String folderId) {
		return restTemplate.getForObjectWithRepetition(
				getUrl("/contentwizardfolders/id/contentwizardfolder/{folderId}"), ContentwizardFolders.class, Collections.singletonMap("folderId", folderId));
	}

	@Override
	public ContentwizardFolders getContentWizardFoldersByProjectAndPath(final String projectId, final String path) {
		return restTemplate.getForObjectWithRepetition(
				getUrl("/contentwizardfolders/path/{projectId}/{contentWizardFolder}"), ContentwizardFolders.class, ImmutableMap.of("projectId", projectId, "contentWizardFolder", path));
	}

	@Override
	public Contentwizards getContentWizardByProject(final String projectId, final boolean recurse) {
		return restTemplate.getForObjectWithRepetition(
				getUrl("/contentwizards/id/project/{projectId}?recurse={recurse}"), Contentwizards.class, ImmutableMap.of("projectId", projectId, "recurse", recurse ? "true" : "false"));
	}

	@Override
	public Contentwizards getContentWizardByFolder(final String folderId) {
		return restTemplate.getForObjectWithRepetition(
				getUrl("/contentwizards/id/contentwizardfolder/{folderId}"), Contentwizards.class, Collections.singletonMap("folderId", folderId));
	}

	@Override
	public Contentwizards getContentWizardByProjectAndPath(final String projectId, final String path) {
		return restTemplate.getForObjectWithRepetition(
				getUrl("/contentwizards/path/{projectId}/{contentWizardFolder}"), Contentwizards.class, ImmutableMap.of("projectId", projectId, "contentWizardFolder", path));
	}

	@Override
	public ResultWithWarning setContentWizardFolderName(final String folderId, final ContentwizardFolder contentwizardFolder) {
		// The map key must match the {contentwizardFolderId} placeholder, not the parameter name
		// folderId. The whole folder object is sent, even though the path ends in "/name".
		return restTemplate.putForObjectWithRepetition(
				getUrl("/contentwizardfolder/id/contentwizardfolder/{contentwizardFolderId}/name"), new ObjectFactory().createContentwizardFolder(contentwizardFolder), ResultWithWarning.class,
				Collections.singletonMap("contentwizardFolderId", folderId));
	}

	@Override
	public Contentwizard getContentWizardById(String contentWizardId) {
		return restTemplate.getForObjectWithRepetition(
				getUrl("/contentwizard/id/contentwizard/{contentWizardId}"), Contentwizard.class, Collections.singletonMap("contentWizardId", contentWizardId));
	}

	@Override
	public ContentwizardRevisions getContentWizardRevisionsByContentWizard(String contentWizardId) {
		return restTemplate.getForObjectWithRepetition(
				getUrl("/contentwizardrevisions/id/contentwizard/{contentWizardId}"), ContentwizardRevisions.class, Collections.singletonMap("contentWizardId", contentWizardId));
	}

	@Override
	public ContentwizardRevision getContentWizardRevision(String revisionId) {
		// The path text and the variable name must stay exactly as the server routes them.
		// Changing the spelling changes the endpoint called.
		return restTemplate.getForObjectWithRepetition(
				getUrl("/contentwizardrevision/id/contwntwizardrevision/{revisionId}"), ContentwizardRevision.class, ImmutableMap.of("revisionId", revisionId));
	}

	@Override
	public ViewFolders getViewFoldersByProject(String projectId) {
		return restTemplate.getForObjectWithRepetition(
				getUrl("/viewfolders/id/project/{projectId}"), ViewFolders.class, Collections.singletonMap("projectId", projectId));
	}

	@Override
	public ViewFolders getViewFoldersByFolder(String folderId) {
		return restTemplate.getForObjectWithRepetition(
				getUrl("/viewfolders/id/viewfolder/{folderId}"), ViewFolders.class, Collections.singletonMap("folderId", folderId));
	}

	@Override
	public ViewFolders getViewFoldersByProjectAndPath(String projectId, String path) {
		return restTemplate.getForObjectWithRepetition(
				getUrl("/viewfolders/path/{projectId}/{folder}"), ViewFolders.class, ImmutableMap.of("projectId", projectId, "folder", path));
	}

	@Override
	public Views getViewByProject(String projectId) {
		return restTemplate.getForObjectWithRepetition(
				getUrl("/views/id/project/{projectId}"), Views.class, Collections.singletonMap("projectId", projectId));
	}

	@Override
	public Views getViewByFolder(String folderId) {
		return restTemplate.getForObjectWithRepetition(
				getUrl("/views/id/viewfolder/{folderId}"), Views.class, Collections.singletonMap("folderId", folderId));
	}

	@Override
	public Views getViewByProjectAndPath(String projectId, String path) {
		return restTemplate.getForObjectWithRepetition(
				getUrl("/views/path/{projectId}/{folder}"), Views.class, ImmutableMap.of("projectId", projectId, "folder", path));
	}

	@Override
	public View getViewById(String viewId) {
		return restTemplate.getForObjectWithRepetition(
				getUrl("/view/id/view/{viewId}"), View.class, Collections.singletonMap("viewId", viewId));
	}

	@Override
	public View duplicateView(String id) {
		// Duplicating is a POST with no body to the view's own path. The response is the new copy,
		// not the source view.
		return restTemplate.postForObjectWithRepetition(
				getUrl("/view/id/view/{id}"), null, View.class, Collections.singletonMap("id", id));
	}

	@Override
	public ViewRevisions getViewRevisionsByView(String viewId) {
		return restTemplate.getForObjectWithRepetition(
				getUrl("/viewrevisions/id/view/{viewId}"), ViewRevisions.class, Collections.singletonMap("viewId", viewId));
	}

	@Override
	public DatabackboneRevisions getDataBackboneRevisionsByDataBackbone(String dataBackboneId) {
		return restTemplate.getForObjectWithRepetition(
				getUrl("/databackbonerevisions/id/databackbone/{databackboneId}"), DatabackboneRevisions.class, Collections.singletonMap("databackboneId", dataBackboneId));
	}

	@Override
	public DatabackboneRevision setDataBackboneRevisionDescription(String databackboneRevisionId, DatabackboneRevision databackboneRevision) {
		// The revision id goes in the path. The body carries the new description inside the
		// wrapped revision object.
		return restTemplate.putForObjectWithRepetition(
				getUrl("/databackboneRevision/id/databackboneRevision/{revId}/description"), new ObjectFactory().createDatabackboneRevision(databackboneRevision),
				DatabackboneRevision.class, Collections.singletonMap("revId", databackboneRevisionId));
	}

	@Override
	public FormFolders getFormFoldersByProject(String projectId) {
		return restTemplate.getForObjectWithRepetition(
				getUrl("/formfolders/id/project/{projectId}"), FormFolders.class, Collections.singletonMap("projectId", projectId));
	}

	@Override
	public FormFolders getFormFoldersByFolder(String folderId) {
		return restTemplate.getForObjectWithRepetition(
				getUrl("/formfolders/id/formfolder/{folderId}"), FormFolders.class, Collections.singletonMap("folderId", folderId));
	}

	@Override
	public FormFolders getFormFoldersByProjectAndPath(String projectId, String path) {
		return restTemplate.getForObjectWithRepetition(
				getUrl("/formfolders/path/{projectId}/{formFolder}"), FormFolders.class, ImmutableMap.of("projectId", projectId, "formFolder", path));
	}

	@Override
	public Forms getFormByProject(String projectId, boolean recurse) {
		return restTemplate.getForObjectWithRepetition(
				getUrl("/forms/id/project/{projectId}?recurse={recurse}"), Forms.class, ImmutableMap.of("projectId", projectId, "recurse", recurse ? "true" : "false"));
	}

	@Override
	public Forms getFormByFolder(String folderId) {
		return restTemplate.getForObjectWithRepetition(
				getUrl("/forms/id/formfolder/{folderId}"), Forms.class, Collections.singletonMap("folderId", folderId));
	}

	@Override
	public Forms getFormByProjectAndPath(String projectId, String path) {
		return restTemplate.getForObjectWithRepetition(
				getUrl("/forms/path/{projectId}/{formFolder}"), Forms.class, ImmutableMap.of("projectId", projectId, "formFolder", path));
	}

	@Override
	public Form getFormById(String formId) {
		return restTemplate.getForObjectWithRepetition(
				getUrl("/form/id/form/{formId}"), Form.class, Collections.singletonMap("formId", formId));
	}

	@Override
	public Form duplicateForm(String id) {
		// Works the same way as duplicateView: an empty POST to the form's path returns the new
		// copy.
		return restTemplate.postForObjectWithRepetition(
				getUrl("/form/id/form/{id}"), null, Form.class, Collections.singletonMap("id", id));
	}

	@Override
	public FormRevisions getFormRevisionsByform(String formId) {
		return restTemplate.getForObjectWithRepetition(
				getUrl("/formrevisions/id/form/{formId}"), FormRevisions.class, Collections.singletonMap("formId", formId));
	}

	@Override
	public FormRevision getFormRevision(String revisionId) {
		return restTemplate.getForObjectWithRepetition(
				getUrl("/formrevision/id/formrevision/{revisionId}"), FormRevision.class, ImmutableMap.of("revisionId", revisionId));
	}

	@Override
	public ResultWithGenerationId<FormContent> getFormContent(String revisionId) {
		// Uses getForEntityWithRepetition instead of the object variant, so the full response
		// entity is handed to createResultWithGenerationId rather than only the body.
		return createResultWithGenerationId(restTemplate.getForEntityWithRepetition(
				getUrl("/formrevisioncontent/id/formrevision/{revisionId}"), FormContent.class, Collections.singletonMap("revisionId", revisionId)));
	}

}
