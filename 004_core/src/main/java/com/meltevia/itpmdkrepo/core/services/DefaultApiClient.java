/*
 * Spring prototype-scoped client that turns each repository operation into one HTTP call against a
 * tenant-specific REST API. Every method builds its address with getUrl, which joins the
 * OrganizationContext's REST base URL, an API version segment and the organization name in front
 * of an endpoint path. It then hands that path, an optional payload wrapped by ObjectFactory and a
 * map of URI template variables to CustomRestTemplate's get, post, put or delete helpers. Content
 * reads return a ResultWithGenerationId that pairs the body with the response's Generation-Id
 * header, and content saves send an id back in that header through createHttpEntity, so the id
 * passed to a save comes from an earlier read or save. Apart from the template and organization
 * context it was built with, an instance keeps no state between calls.
 */
package com.meltevia.itpmdkrepo.core.services;

import com.google.common.base.Strings;
import com.google.common.collect.ImmutableMap;
import com.meltevia.itpmdkrepo.core.common.ApiClient;
import com.meltevia.itpmdkrepo.core.common.ClipboardContentsHelper;
import com.meltevia.itpmdkrepo.core.common.LocalizationService;
import com.meltevia.itpmdkrepo.core.common.ResultWithGenerationId;
import com.meltevia.itpmdkrepo.core.config.CustomRestTemplate;
import com.meltevia.itpmdkrepo.core.multitenancy.OrganizationContext;
import com.meltevia.itpmdkrepo.core.remote.model.ApiVersion;
import com.meltevia.itpmdkrepo.core.remote.model.Authorizations;
import com.meltevia.itpmdkrepo.core.remote.model.AvailableFields;
import com.meltevia.itpmdkrepo.core.remote.model.AvailableLibraryFunctions;
import com.meltevia.itpmdkrepo.core.remote.model.BomConfig;
import com.meltevia.itpmdkrepo.core.remote.model.Brandfolder2;
import com.meltevia.itpmdkrepo.core.remote.model.Brandfolder;
import com.meltevia.itpmdkrepo.core.remote.model.Brandfolders2;
import com.meltevia.itpmdkrepo.core.remote.model.Changeset;
import com.meltevia.itpmdkrepo.core.remote.model.Changesets;
import com.meltevia.itpmdkrepo.core.remote.model.ClipboardContents;
import com.meltevia.itpmdkrepo.core.remote.model.CompareInput;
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
import com.meltevia.itpmdkrepo.core.remote.model.ObjectFactory;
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
import com.meltevia.itpmdkrepo.core.remote.model.PromotionInfo;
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
import com.meltevia.itpmdkrepo.core.remote.model.ServerJob2;
import com.meltevia.itpmdkrepo.core.remote.model.ServerJob;
import com.meltevia.itpmdkrepo.core.remote.model.ServerParameters2;
import com.meltevia.itpmdkrepo.core.remote.model.ServerParameters;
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
import com.meltevia.itpmdkrepo.core.remote.model.SyncProject;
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
import java.util.Collections;
import java.util.HashMap;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;

import static com.google.common.base.Strings.nullToEmpty;
import static java.util.Collections.singletonMap;

/**
 * Registered as the "apiClient" bean with prototype scope, so Spring builds a new instance for
 * each injection point or lookup instead of sharing one. Each instance asks its
 * OrganizationContext for the base URL and organization every time a URL is built, not once at
 * construction, so a change in that context shows up in the next request.
 */
@Service("apiClient")
@Scope("prototype")
public class DefaultApiClient implements ApiClient {

	private static final Logger LOG = LoggerFactory.getLogger(DefaultApiClient.class);

	/**
	 * Header name under which the server returns a content generation id and under which saves
	 * send it back; createHttpEntity and createResultWithGenerationId spell the same
	 * "Generation-Id" text inline.
	 */
	private static final String GENERATION_ID_HEADER_TOKEN = "Generation-Id";

	/**
	 * Performs every HTTP exchange in this class; all request methods dereference it, so it has to
	 * be set before any call.
	 */
	private CustomRestTemplate restTemplate;
	/**
	 * Source of the REST base URL and organization name that getUrl puts in front of each endpoint
	 * path; it is consulted on every call, not cached.
	 */
	private OrganizationContext organizationContext;

	/**
	 * Leaves restTemplate and organizationContext null; only the autowired constructor below
	 * assigns them, and every request method dereferences both.
	 */
	protected DefaultApiClient() {
	}

	/**
	 * Constructor injection used by Spring; both collaborators are stored exactly as passed and
	 * never replaced afterwards.
	 */
	@Autowired
	public DefaultApiClient(CustomRestTemplate restTemplate, OrganizationContext organizationContext) {
		this.restTemplate = restTemplate;
		this.organizationContext = organizationContext;
	}

	/**
	 * Defaults to API version "v1", the version used by most endpoints in this class; calls that
	 * need v0, v2, v3 or v4 go through the two-argument overload or getUrlVersionV0 instead.
	 */
	@Override
	public String getUrl(final String urlPart) {
		return getUrl(urlPart, "v1");
	}

	/**
	 * Plain concatenation of base URL, "/", version, "/", organization and the path, with no
	 * separator added before urlPart, so urlPart must begin with "/". With base R, organization O
	 * and path "/users", version "v1" gives "R/v1/O/users". Placeholders such as {projectId} are
	 * left in place here and expanded later by the template from the caller's variable map.
	 */
	@Override
	public String getUrl(final String urlPart, String version) {
		return organizationContext.getRestApiUrl() + "/" + version + "/" + organizationContext.getOrganization() + urlPart;
	}

	/**
	 * Builds the URL against version v0 of the REST API.
	 */
	@Override
	public String getUrlVersionV0(final String urlPart) {
		// Identical concatenation with "v0" fixed as the version, e.g.
		// "/viewxml/id/formrevision/{revisionId}" becomes
		// "R/v0/O/viewxml/id/formrevision/{revisionId}"; the ...ForXbap methods and the test-data
		// write use this.
		return getUrl(urlPart, "v0");
	}

	@Override
	public Session startSession(boolean sso) {
		// POSTs no body; the interactive flag is hard-coded in the query string while sso is a
		// template variable that receives the literal text "true" or "false" derived from the
		// boolean.
		return restTemplate.postForObjectWithRepetition(
				getUrl("/session?interactive=true&sso={sso}"), null, Session.class, ImmutableMap.of("sso", sso ? "true" : "false"));
	}

	@Override
	public Integer canLogon() {
		// Only the code field of the returned Session is handed back and the rest is discarded; if
		// the template yields a null body this line throws NullPointerException instead of
		// returning null.
		final Session session = restTemplate.getForObjectWithRepetition(getUrl("/canlogon?interactive=true"), Session.class);
		return session.getCode();
	}

	@Override
	public void deleteSession() {
		// DELETE with no template variables and no response body; the method returns nothing, so
		// the caller learns of failure only through whatever the template throws.
		restTemplate.delete(getUrl("/session"));
	}

	@Override
	public User getCurrentUser() {
		// No identifier is sent; the fixed "/user/current" path makes the server resolve the user
		// from the session the template carries.
		return restTemplate.getForObjectWithRepetition(getUrl("/user/current"), User.class);
	}

	@Override
	public void changePassword(PasswordUpdate passwordUpdate) {
		// The PasswordUpdate is wrapped by a fresh ObjectFactory and sent with PUT; the
		// deserialized reply is thrown away and the empty HashMap supplies no variables because
		// the path has no placeholders.
		restTemplate.putForObjectWithRepetition(getUrl("/user/current/password"), new ObjectFactory().createPasswordUpdate(passwordUpdate),
				PasswordUpdate.class,
				new HashMap<>());
	}

	@Override
	public void setSessionData(SessionData sessionData) {
		// Same write-and-discard pattern as changePassword: the SessionData is wrapped, PUT to
		// "/sessiondata", and the echoed reply ignored.
		restTemplate.putForObjectWithRepetition(getUrl("/sessiondata"), new ObjectFactory().createSessionData(sessionData),
				SessionData.class,
				new HashMap<>());
	}

	@Override
	public void setInstanceConfiguration(InstanceConfig instanceConfig) {
		// Writes the instance configuration with PUT; the reply is parsed as InstanceConfig but
		// not returned.
		restTemplate.putForObjectWithRepetition(getUrl("/instanceconfig"), new ObjectFactory().createInstanceConfig(instanceConfig),
				InstanceConfig.class,
				new HashMap<>());
	}

	@Override
	public ApiVersion getApiVersion() {
		// The version descriptor is fetched from the v1 path; the version it reports has no effect
		// on which version getUrl uses for later calls.
		return restTemplate.getForObjectWithRepetition(getUrl("/apiversion"), ApiVersion.class);
	}

	@Override
	public ProductVersion getProductVersion() {
		// Read-only lookup with no variables, like getApiVersion; the result is returned as
		// parsed.
		return restTemplate.getForObjectWithRepetition(getUrl("/productversion"), ProductVersion.class);
	}

	@Override
	public Project getProjectById(String projectId) {
		// The id is supplied as the {projectId} template variable instead of being concatenated,
		// so the template expands it into the path; singletonMap accepts a null value, unlike the
		// ImmutableMap.of maps used elsewhere.
		return restTemplate.getForObjectWithRepetition(
				getUrl("/project/id/project/{projectId}"), Project.class, Collections.singletonMap("projectId", projectId));
	}

	@Override
	public ObjectRefClass getWorkingProject() {
		// Returns only a reference object for the working project, not a full Project;
		// getProjectById resolves the details when needed.
		return restTemplate.getForObjectWithRepetition(
				getUrl("/project/working"), ObjectRefClass.class, Collections.emptyMap());
	}

	@Override
	public Project setWorkingProject(String projectId) {
		// Wraps the id in an ObjectRefClass whose project field is the only one set; the PUT reply
		// is parsed as a full Project, unlike getWorkingProject, which reads the same path as a
		// bare reference.
		ObjectRefClass objectRef = new ObjectRefClass();
		objectRef.setProject(projectId);
		return restTemplate.putForObjectWithRepetition(
				getUrl("/project/working"), new ObjectFactory().createObjectRefClass(objectRef), Project.class, Collections.emptyMap());
	}

	@Override
	public void clearWorkingProject() {
		// DELETE on the same "/project/working" path that the two methods above read and write;
		// the empty map is passed because the path has no placeholders.
		restTemplate.delete(getUrl("/project/working"), Collections.emptyMap());
	}

	@Override
	public ProjectGroups getProjectGroups() {
		// One call returns all project groups; the projects inside a named group come from
		// getProjectsByGroup.
		return restTemplate.getForObjectWithRepetition(
				getUrl("/projectgroups"), ProjectGroups.class);
	}

	@Override
	public Projects getProjectsByGroup(String groupName) {
		// The group name is a template variable rather than part of the concatenated path, so the
		// template expands it; e.g. group "Sales" yields "/projects/path/group/Sales".
		return restTemplate.getForObjectWithRepetition(
				getUrl("/projects/path/group/{groupname}"), Projects.class, Collections.singletonMap("groupname", groupName));
	}

	@Override
	public Projects getNotGroupedProjects() {
		// Same path as getProjectsByGroup with the {groupname} segment left off, and no variables
		// are passed.
		return restTemplate.getForObjectWithRepetition(
				getUrl("/projects/path/group"), Projects.class);
	}

	@Override
	public Message batchUnlockProject(String projectId, String description) {
		// Builds an ObjectRevision whose only field set is the description and PUTs it to the
		// project's currentrevisionproperty. ImmutableMap.of throws NullPointerException for a
		// null projectId before any request is sent, whereas the accept and publish variants below
		// use singletonMap, which allows null.
		ObjectRevision objRev = new ObjectRevision();
		objRev.setDescription(description);
		return restTemplate.putForObjectWithRepetition(
				getUrl("/project/id/project/{projectId}/currentrevisionproperty"), new ObjectFactory().createObjectRevision(objRev),
				Message.class,
				ImmutableMap.of("projectId", projectId));
	}

	@Override
	public Message batchAcceptProject(String projectId) {
		// PUT with no body to acceptedrevisionproperty; the server's Message reply is returned
		// unchanged for the caller to display or inspect.
		return restTemplate.putForObjectWithRepetition(
				getUrl("/project/id/project/{projectId}/acceptedrevisionproperty"), null, Message.class,
				Collections.singletonMap("projectId", projectId));
	}

	@Override
	public Message batchPublishProject(String projectId) {
		// Same empty-body PUT as batchAcceptProject, aimed at publishedrevisionproperty instead of
		// acceptedrevisionproperty.
		return restTemplate.putForObjectWithRepetition(
				getUrl("/project/id/project/{projectId}/publishedrevisionproperty"), null, Message.class,
				Collections.singletonMap("projectId", projectId));
	}

	@Override
	public TextblockFolder getTextblockFolderById(String textblockFolderId) {
		// Reads one text block folder by its own id; the folder listings below use the plural
		// "textblockfolders" prefix instead.
		return restTemplate.getForObjectWithRepetition(
				getUrl("/textblockfolder/id/textblockfolder/{textblockFolderId}"), TextblockFolder.class, Collections.singletonMap("textblockFolderId", textblockFolderId));
	}

	@Override
	public TextblockFolders getTextblockFoldersByProject(String projectId) {
		// Lists the text block folders directly under a project; getTextblockFoldersByFolder lists
		// the folders one level below a given folder.
		return restTemplate.getForObjectWithRepetition(
				getUrl("/textblockfolders/id/project/{projectId}"), TextblockFolders.class, Collections.singletonMap("projectId", projectId));
	}

	@Override
	public TextblockFolders getTextblockFoldersByFolder(String folderId) {
		// Child folders of the folder with id folderId, fetched from the same plural prefix as the
		// project listing.
		return restTemplate.getForObjectWithRepetition(
				getUrl("/textblockfolders/id/textblockfolder/{folderId}"), TextblockFolders.class, Collections.singletonMap("folderId", folderId));
	}

	@Override
	public TextblockFolders getTextblockFoldersByProjectAndPath(String projectId, String path) {
		// Path-based lookup in which both the project id and the folder path are template
		// variables; a null in either makes ImmutableMap.of throw NullPointerException before the
		// request is built.
		return restTemplate.getForObjectWithRepetition(
				getUrl("/textblockfolders/path/{projectId}/{textblockFolder}"), TextblockFolders.class, ImmutableMap.of("projectId", projectId, "textblockFolder", path));
	}

	@Override
	public Textblocks getTextblocksByProject(String projectId, boolean recurse) {
		// recurse is sent as the literal "true" or "false" in the query string, e.g. false
		// produces "?recurse=false"; a null projectId is rejected by ImmutableMap.of.
		return restTemplate.getForObjectWithRepetition(
				getUrl("/textblocks/id/project/{projectId}?recurse={recurse}"), Textblocks.class, ImmutableMap.of("projectId", projectId, "recurse", recurse ? "true" : "false"));
	}

	@Override
	public Documenttemplates getDocumentTemplatesByProject(String projectId) {
		// Document templates attached to the project, returned as one Documenttemplates list.
		return restTemplate.getForObjectWithRepetition(
				getUrl("/documenttemplates/id/project/{projectId}"), Documenttemplates.class, Collections.singletonMap("projectId", projectId));
	}

	@Override
	public ResultWithWarning createDocumentTemplateInProject(String projectId, CreateDocumenttemplate documentTemplate) {
		// POSTs the wrapped CreateDocumenttemplate into the project; the reply is a
		// ResultWithWarning rather than the created template, so the caller reads any warning from
		// it.
		return restTemplate.postForObjectWithRepetition(
				getUrl("/documenttemplate/id/project/{projectId}"), new ObjectFactory().createCreateDocumenttemplate(documentTemplate), ResultWithWarning.class,
				ImmutableMap.of("projectId", projectId));
	}

	@Override
	public ResultWithWarning createDocumentTemplateFromObject(String remoteType, String id) {
		// Both the remote type and the id are template variables, e.g. remoteType
		// "mastertemplatecode" and id "7" post an empty body to
		// "/documenttemplate/id/mastertemplatecode/7"; neither may be null because of
		// ImmutableMap.of.
		return restTemplate.postForObjectWithRepetition(
				getUrl("/documenttemplate/id/{remoteType}/{id}"), null, ResultWithWarning.class, ImmutableMap.of("remoteType", remoteType, "id", id));
	}

	/**
	 * returns the textblocks of a folder, filtered by the given filter string.
	 */
	@Override
	public Textblocks getTextblocksByFolder(String folderId, String filterString) {
		// The filter is a query-string template variable; ImmutableMap.of rejects a null
		// filterString with NullPointerException, so callers must always pass a non-null string.
		return restTemplate.getForObjectWithRepetition(
				getUrl("/textblocks/id/textblockfolder/{folderId}?filter={filter}"), Textblocks.class, ImmutableMap.of("folderId", folderId, "filter", filterString));
	}

	@Override
	public Textblocks getTextblocksByProjectAndPath(String projectId, String path) {
		// Path variant mirroring getTextblockFoldersByProjectAndPath, with the same two variable
		// names and the same null rejection.
		return restTemplate.getForObjectWithRepetition(
				getUrl("/textblocks/path/{projectId}/{textblockFolder}"), Textblocks.class, ImmutableMap.of("projectId", projectId, "textblockFolder", path));
	}

	@Override
	public Textblock getTextblockById(String textblockId) {
		// Reads a text block by id from the same URL as getTextBlock, which names the variable
		// textBlockId instead of textblockId.
		return restTemplate.getForObjectWithRepetition(
				getUrl("/textblock/id/textblock/{textblockId}"), Textblock.class, Collections.singletonMap("textblockId", textblockId));
	}

	@Override
	public TextblockRevisions getTextblockRevisionsByTextblock(final String textblockId) {
		// Lists all revisions of one text block; a single revision is read with
		// getTextBlockRevision.
		return restTemplate.getForObjectWithRepetition(
				getUrl("/textblockrevisions/id/textblock/{textblockId}"), TextblockRevisions.class, Collections.singletonMap("textblockId", textblockId));
	}

	@Override
	public ResultWithWarning createContentWizardInFolder(final String id, final Contentwizard object) {
		// Creates a content wizard inside the folder {id}; the payload is wrapped by ObjectFactory
		// and the reply is a ResultWithWarning, not the created wizard.
		return restTemplate.postForObjectWithRepetition(
				getUrl("/contentwizard/id/contentwizardfolder/{id}"), new ObjectFactory().createContentwizard(object), ResultWithWarning.class,
				Collections.singletonMap("id", id));
	}

	@Override
	public ContentwizardFolder createContentWizardFolderInFolder(final String folderId, final ContentwizardFolder object) {
		// Creates a subfolder and, unlike object creation, returns the created ContentwizardFolder
		// itself.
		return restTemplate.postForObjectWithRepetition(
				getUrl("/contentwizardfolder/id/contentwizardfolder/{folderId}"), new ObjectFactory().createContentwizardFolder(object), ContentwizardFolder.class,
				Collections.singletonMap("folderId", folderId));
	}

	@Override
	public ContentwizardFolders getContentWizardFoldersByProject(final String projectId) {
		// Content wizard folders directly under a project, following the same prefix scheme as the
		// text block folder listings.
		return restTemplate.getForObjectWithRepetition(
				getUrl("/contentwizardfolders/id/project/{projectId}"), ContentwizardFolders.class, Collections.singletonMap("projectId", projectId));
	}

	@Override
	public ContentwizardFolders getContentWizardFoldersByFolder(final String folderId) {
		// Child folders of a content wizard folder, looked up by the parent's id.
		return restTemplate.getForObjectWithRepetition(
				getUrl("/contentwizardfolders/id/contentwizardfolder/{folderId}"), ContentwizardFolders.class, Collections.singletonMap("folderId", folderId));
	}

	@Override
	public ContentwizardFolders getContentWizardFoldersByProjectAndPath(final String projectId, final String path) {
		// Path-based folder lookup; the path is expanded as the {contentWizardFolder} variable and
		// must be non-null for ImmutableMap.of.
		return restTemplate.getForObjectWithRepetition(
				getUrl("/contentwizardfolders/path/{projectId}/{contentWizardFolder}"), ContentwizardFolders.class, ImmutableMap.of("projectId", projectId, "contentWizardFolder", path));
	}

	@Override
	public Contentwizards getContentWizardByProject(final String projectId, final boolean recurse) {
		// Wizards of a project with recurse rendered as "true" or "false" in the query string.
		return restTemplate.getForObjectWithRepetition(
				getUrl("/contentwizards/id/project/{projectId}?recurse={recurse}"), Contentwizards.class, ImmutableMap.of("projectId", projectId, "recurse", recurse ? "true" : "false"));
	}

	@Override
	public Contentwizards getContentWizardByFolder(final String folderId) {
		// Wizards in one folder, fetched without any recurse parameter.
		return restTemplate.getForObjectWithRepetition(
				getUrl("/contentwizards/id/contentwizardfolder/{folderId}"), Contentwizards.class, Collections.singletonMap("folderId", folderId));
	}

	@Override
	public Contentwizards getContentWizardByProjectAndPath(final String projectId, final String path) {
		// Path-based wizard lookup sharing the {contentWizardFolder} variable name with the folder
		// lookup above.
		return restTemplate.getForObjectWithRepetition(
				getUrl("/contentwizards/path/{projectId}/{contentWizardFolder}"), Contentwizards.class, ImmutableMap.of("projectId", projectId, "contentWizardFolder", path));
	}

	@Override
	public ResultWithWarning setContentWizardFolderName(final String folderId, final ContentwizardFolder contentwizardFolder) {
		// PUTs the whole folder object to its "name" path; the variable is called
		// contentwizardFolderId although the parameter is folderId, so the map key must match the
		// placeholder, not the parameter.
		return restTemplate.putForObjectWithRepetition(
				getUrl("/contentwizardfolder/id/contentwizardfolder/{contentwizardFolderId}/name"), new ObjectFactory().createContentwizardFolder(contentwizardFolder), ResultWithWarning.class,
				Collections.singletonMap("contentwizardFolderId", folderId));
	}

	@Override
	public Contentwizard getContentWizardById(String contentWizardId) {
		// Single content wizard by id from the singular "contentwizard" path.
		return restTemplate.getForObjectWithRepetition(
				getUrl("/contentwizard/id/contentwizard/{contentWizardId}"), Contentwizard.class, Collections.singletonMap("contentWizardId", contentWizardId));
	}

	@Override
	public ContentwizardRevisions getContentWizardRevisionsByContentWizard(String contentWizardId) {
		// All revisions of one content wizard.
		return restTemplate.getForObjectWithRepetition(
				getUrl("/contentwizardrevisions/id/contentwizard/{contentWizardId}"), ContentwizardRevisions.class, Collections.singletonMap("contentWizardId", contentWizardId));
	}

	@Override
	public ContentwizardRevision getContentWizardRevision(String revisionId) {
		// Reads one revision by its own id; ImmutableMap.of rejects a null revisionId.
		return restTemplate.getForObjectWithRepetition(
				getUrl("/contentwizardrevision/id/contentwizardrevision/{revisionId}"), ContentwizardRevision.class, ImmutableMap.of("revisionId", revisionId));
	}

	@Override
	public ViewFolders getViewFoldersByProject(String projectId) {
		// View folders directly under a project.
		return restTemplate.getForObjectWithRepetition(
				getUrl("/viewfolders/id/project/{projectId}"), ViewFolders.class, Collections.singletonMap("projectId", projectId));
	}

	@Override
	public ViewFolders getViewFoldersByFolder(String folderId) {
		// Child folders of a view folder.
		return restTemplate.getForObjectWithRepetition(
				getUrl("/viewfolders/id/viewfolder/{folderId}"), ViewFolders.class, Collections.singletonMap("folderId", folderId));
	}

	@Override
	public ViewFolders getViewFoldersByProjectAndPath(String projectId, String path) {
		// Path-based view folder lookup with {folder} as the path variable; both values must be
		// non-null.
		return restTemplate.getForObjectWithRepetition(
				getUrl("/viewfolders/path/{projectId}/{folder}"), ViewFolders.class, ImmutableMap.of("projectId", projectId, "folder", path));
	}

	@Override
	public Views getViewByProject(String projectId) {
		// Views of a project, without the recurse option that text block and form listings offer.
		return restTemplate.getForObjectWithRepetition(
				getUrl("/views/id/project/{projectId}"), Views.class, Collections.singletonMap("projectId", projectId));
	}

	@Override
	public Views getViewByFolder(String folderId) {
		// Views in one folder, looked up by the folder id.
		return restTemplate.getForObjectWithRepetition(
				getUrl("/views/id/viewfolder/{folderId}"), Views.class, Collections.singletonMap("folderId", folderId));
	}

	@Override
	public Views getViewByProjectAndPath(String projectId, String path) {
		// Path-based view lookup using the same {folder} variable name as the folder lookup.
		return restTemplate.getForObjectWithRepetition(
				getUrl("/views/path/{projectId}/{folder}"), Views.class, ImmutableMap.of("projectId", projectId, "folder", path));
	}

	@Override
	public View getViewById(String viewId) {
		// Single view by id.
		return restTemplate.getForObjectWithRepetition(
				getUrl("/view/id/view/{viewId}"), View.class, Collections.singletonMap("viewId", viewId));
	}

	@Override
	public View duplicateView(String id) {
		// POSTs no body to the view's own id URL, the path getViewById reads, and parses the reply
		// as a View.
		return restTemplate.postForObjectWithRepetition(
				getUrl("/view/id/view/{id}"), null, View.class, Collections.singletonMap("id", id));
	}

	@Override
	public ViewRevisions getViewRevisionsByView(String viewId) {
		// Revision list of one view.
		return restTemplate.getForObjectWithRepetition(
				getUrl("/viewrevisions/id/view/{viewId}"), ViewRevisions.class, Collections.singletonMap("viewId", viewId));
	}

	@Override
	public DatabackboneRevisions getDataBackboneRevisionsByDataBackbone(String dataBackboneId) {
		// Revision list of a data backbone; the variable is named databackboneId while the
		// parameter is dataBackboneId.
		return restTemplate.getForObjectWithRepetition(
				getUrl("/databackbonerevisions/id/databackbone/{databackboneId}"), DatabackboneRevisions.class, Collections.singletonMap("databackboneId", dataBackboneId));
	}

	@Override
	public DatabackboneRevision setDataBackboneRevisionDescription(String databackboneRevisionId, DatabackboneRevision databackboneRevision) {
		// PUTs the revision object to the revision's description path; the revision id, not the
		// backbone id, fills {revId}.
		return restTemplate.putForObjectWithRepetition(
				getUrl("/databackboneRevision/id/databackboneRevision/{revId}/description"), new ObjectFactory().createDatabackboneRevision(databackboneRevision),
				DatabackboneRevision.class, Collections.singletonMap("revId", databackboneRevisionId));
	}

	@Override
	public FormFolders getFormFoldersByProject(String projectId) {
		// Form folders directly under a project.
		return restTemplate.getForObjectWithRepetition(
				getUrl("/formfolders/id/project/{projectId}"), FormFolders.class, Collections.singletonMap("projectId", projectId));
	}

	@Override
	public FormFolders getFormFoldersByFolder(String folderId) {
		// Child folders of a form folder.
		return restTemplate.getForObjectWithRepetition(
				getUrl("/formfolders/id/formfolder/{folderId}"), FormFolders.class, Collections.singletonMap("folderId", folderId));
	}

	@Override
	public FormFolders getFormFoldersByProjectAndPath(String projectId, String path) {
		// Path-based form folder lookup; projectId and path must both be non-null for
		// ImmutableMap.of.
		return restTemplate.getForObjectWithRepetition(
				getUrl("/formfolders/path/{projectId}/{formFolder}"), FormFolders.class, ImmutableMap.of("projectId", projectId, "formFolder", path));
	}

	@Override
	public Forms getFormByProject(String projectId, boolean recurse) {
		// Forms of a project; recurse is sent as "true" or "false".
		return restTemplate.getForObjectWithRepetition(
				getUrl("/forms/id/project/{projectId}?recurse={recurse}"), Forms.class, ImmutableMap.of("projectId", projectId, "recurse", recurse ? "true" : "false"));
	}

	@Override
	public Forms getFormByFolder(String folderId) {
		// Forms in one folder.
		return restTemplate.getForObjectWithRepetition(
				getUrl("/forms/id/formfolder/{folderId}"), Forms.class, Collections.singletonMap("folderId", folderId));
	}

	@Override
	public Forms getFormByProjectAndPath(String projectId, String path) {
		// Path-based form lookup using the {formFolder} variable.
		return restTemplate.getForObjectWithRepetition(
				getUrl("/forms/path/{projectId}/{formFolder}"), Forms.class, ImmutableMap.of("projectId", projectId, "formFolder", path));
	}

	@Override
	public Form getFormById(String formId) {
		// Single form by id.
		return restTemplate.getForObjectWithRepetition(
				getUrl("/form/id/form/{formId}"), Form.class, Collections.singletonMap("formId", formId));
	}

	@Override
	public Form duplicateForm(String id) {
		// Empty-body POST to the form's own id URL, returning the form the server replies with.
		return restTemplate.postForObjectWithRepetition(
				getUrl("/form/id/form/{id}"), null, Form.class, Collections.singletonMap("id", id));
	}

	@Override
	public FormRevisions getFormRevisionsByform(String formId) {
		// Revision list of one form.
		return restTemplate.getForObjectWithRepetition(
				getUrl("/formrevisions/id/form/{formId}"), FormRevisions.class, Collections.singletonMap("formId", formId));
	}

	@Override
	public FormRevision getFormRevision(String revisionId) {
		// One form revision by its revision id; ImmutableMap.of rejects null.
		return restTemplate.getForObjectWithRepetition(
				getUrl("/formrevision/id/formrevision/{revisionId}"), FormRevision.class, ImmutableMap.of("revisionId", revisionId));
	}

	@Override
	public ResultWithGenerationId<FormContent> getFormContent(String revisionId) {
		// Uses the entity variant of GET so the response headers are kept;
		// createResultWithGenerationId then pairs the FormContent body with its Generation-Id.
		// getFormContentForXbap reads the same path under v0.
		return createResultWithGenerationId(restTemplate.getForEntityWithRepetition(
				getUrl("/formrevisioncontent/id/formrevision/{revisionId}"), FormContent.class, Collections.singletonMap("revisionId", revisionId)));
	}

    @Override
    public ResultWithGenerationId<ContentwizardContent> getContentWizardContentForXbap( String contentwizardrevisionId ) {
        // Same revision-content path as the v1 endpoints but built with getUrlVersionV0, so the
        // request goes to the v0 API; the variable is spelled in lower case as {revisionid}.
        String url = getUrlVersionV0("/contentwizardrevisioncontent/id/contentwizardrevision/{revisionid}");

        ResponseEntity<ContentwizardContent> responseEntity = restTemplate.getForEntityWithRepetition(url, ContentwizardContent.class, Collections.singletonMap("revisionid", contentwizardrevisionId));
        return createResultWithGenerationId(responseEntity);
    }

    /**
     * Convenience method converting a ResponseEntity<T> into a ResultWithGenerationId<T>
     */
    @Override
    public <T> ResultWithGenerationId<T> createResultWithGenerationId(ResponseEntity<T> responseEntity) {
        // ResponseEntity.getBody can be null, and HttpHeaders.getFirst returns null when the
        // header is absent, so either part of the result may be null; only the first Generation-Id
        // value is kept if the server sends several.
        return new ResultWithGenerationId<>(responseEntity.getBody(), responseEntity.getHeaders().getFirst("Generation-Id"));
    }

    @Override
    public ResultWithGenerationId<TextblockContent> getTextBlockRevisionPreview(String textBlockRevisionId) {
        // Preview endpoint, distinct from the revision-content path read by
        // getTextBlockRevisionContent; the result still carries the response's generation id.
        String url = getUrl("/textblockrevisionpreview/id/textblockrevision/{revisionId}");
        ResponseEntity<TextblockContent> responseEntity = restTemplate.getForEntityWithRepetition(url, TextblockContent.class, Collections.singletonMap("revisionId", textBlockRevisionId));
        return createResultWithGenerationId(responseEntity);
    }

    @Override
    public TextblockRevision getTextBlockRevision(String revisionId) {
        // Reads one text block revision's metadata, not its content.
        String url = getUrl("/textblockrevision/id/textblockrevision/{revisionId}");
        return  restTemplate.getForObjectWithRepetition(url, TextblockRevision.class, Collections.singletonMap("revisionId", revisionId));
    }

    @Override
    public <T> T getObjectRevisionByRevisionId(Class<T> remoteClass, String remoteRevisionType, String remoteRevisionId) {
        // The revision type is concatenated into the path rather than expanded, e.g.
        // "formrevision" gives "/formrevision/id/formrevision/{revisionId}"; it must therefore be
        // a plain path segment, and remoteClass must match what that endpoint returns.
        String url = getUrl("/" + remoteRevisionType + "/id/" + remoteRevisionType + "/{revisionId}");
        return  restTemplate.getForObjectWithRepetition(url, remoteClass, Collections.singletonMap("revisionId", remoteRevisionId));
    }

    @Override
    public ResultWithGenerationId<TextblockContent> getTextBlockRevisionContent(String textBlockRevisionId) {
        // Read side of the content round trip: keep the returned generation id and pass it to
        // saveTextBlockRevisionContent for the same revision.
        String url = getUrl("/textblockrevisioncontent/id/textblockrevision/{revisionId}");
        ResponseEntity<TextblockContent> responseEntity = restTemplate.getForEntityWithRepetition(url, TextblockContent.class, Collections.singletonMap("revisionId", textBlockRevisionId));
        return createResultWithGenerationId(responseEntity);
    }

    @Override
    public FieldsetFolders getFieldsetFoldersByProject(String projectId) {
        // Field set folders directly under a project.
        String url = getUrl("/fieldsetfolders/id/project/{projectId}");
        return  restTemplate.getForObjectWithRepetition(url, FieldsetFolders.class, Collections.singletonMap("projectId", projectId));
    }

    @Override
    public FieldsetFolders getFieldsetFoldersByFolder(String folderId) {
        // Child folders of a field set folder.
        String url = getUrl("/fieldsetfolders/id/fieldsetfolder/{folderId}");
        return restTemplate.getForObjectWithRepetition(url, FieldsetFolders.class, Collections.singletonMap("folderId", folderId));
    }

    @Override
    public FieldsetFolders getFieldsetFoldersByProjectAndPath(String projectId, String folderPath) {
        // Path-based lookup with explicit type arguments on ImmutableMap.of; null projectId or
        // folderPath is rejected.
        String url = getUrl("/fieldsetfolders/path/{projectId}/{fieldsetFolder}");
        return  restTemplate.getForObjectWithRepetition(url, FieldsetFolders.class, ImmutableMap.<String, String>of("projectId", projectId, "fieldsetFolder", folderPath));
    }

    @Override
    public FieldsetFolder createFieldSetFolderInFolder(String folderId, FieldsetFolder fieldSetFolder) {
        // Creates a subfolder under folderId and returns the created FieldsetFolder.
        String url = getUrl("/fieldsetfolder/id/fieldsetfolder/{folderId}");
        return restTemplate.postForObjectWithRepetition(url, new ObjectFactory().createFieldsetFolder(fieldSetFolder), FieldsetFolder.class, Collections.singletonMap("folderId", folderId));
    }

    @Override
    public Fieldsets getFieldsetByProject(String projectId) {
        // Field sets of a project, without a recurse option.
        String url = getUrl("/fieldsets/id/project/{projectId}");
        return  restTemplate.getForObjectWithRepetition(url, Fieldsets.class, Collections.singletonMap("projectId", projectId));
    }


    @Override
    public Fieldsets getFieldsetsByFolder(String folderId) {
        // Field sets in one folder.
        String url = getUrl("/fieldsets/id/fieldsetfolder/{folderId}");
        return restTemplate.getForObjectWithRepetition(url, Fieldsets.class, Collections.singletonMap("folderId", folderId));
    }

    @Override
    public Fieldsets getFieldsetsByProjectAndPath(String projectId, String folderPath) {
        // Path-based field set lookup sharing the {fieldsetFolder} variable with the folder
        // lookup.
        String url = getUrl("/fieldsets/path/{projectId}/{fieldsetFolder}");
        return  restTemplate.getForObjectWithRepetition(url, Fieldsets.class, ImmutableMap.<String, String>of("projectId", projectId, "fieldsetFolder", folderPath));
    }

    @Override
    public Fieldset getFieldsetById(String id) {
        // Single field set by id; the variable is named fieldsetId while the parameter is id.
        String url = getUrl("/fieldset/id/fieldset/{fieldsetId}");
        return restTemplate.getForObjectWithRepetition(url, Fieldset.class, Collections.singletonMap("fieldsetId", id));
    }

    @Override
    public Fieldset duplicateFieldset(String id) {
        // Empty-body POST to the field set's own URL, with the reply parsed as a Fieldset.
        String url = getUrl("/fieldset/id/fieldset/{id}");
        return restTemplate.postForObjectWithRepetition(url, null, Fieldset.class, Collections.singletonMap("id", id));
    }

    @Override
    public FieldsetRevisions getFieldsetRevisionsByFieldset(String fieldsetId) {
        // Revision list of one field set.
        String url = getUrl("/fieldsetrevisions/id/fieldset/{fieldsetId}");
        return restTemplate.getForObjectWithRepetition(url, FieldsetRevisions.class, Collections.singletonMap("fieldsetId", fieldsetId));
    }

    @Override
    public Databackbone getDatabackbone(String databackboneId) {
        // Single data backbone by its own id; getDataBackboneByProjectId reads one through the
        // project instead.
        String url = getUrl("/databackbone/id/databackbone/{databackboneId}");
        return restTemplate.getForObjectWithRepetition(url, Databackbone.class, Collections.singletonMap("databackboneId", databackboneId));
    }

    @Override
    public ResultWithGenerationId<TextblockContent> saveTextBlockRevisionContent(String textBlockRevisionId, TextblockContent content, String generationId) {
        // Same URL as getTextBlockRevisionContent, but PUT instead of GET.
        String url = getUrl("/textblockrevisioncontent/id/textblockrevision/{revisionId}");
        // Wraps the content and attaches generationId as the Generation-Id header; the value
        // should come from the previous read or save of this revision.
        HttpEntity<?> entity = createHttpEntity(new ObjectFactory().createTextblockContent(content), generationId);
        ResponseEntity<TextblockContent> responseEntity = restTemplate.putForEntityWithRepetition(url, entity, TextblockContent.class, Collections.singletonMap("revisionId", textBlockRevisionId));
        // The reply's own Generation-Id is returned, so a second save of the same revision must
        // use this new id rather than the one passed in.
        return createResultWithGenerationId(responseEntity);
    }

    @Override
    public UserActions getUserActions() {
        // Actions available with no object context; the overload below asks for one node.
        String url = getUrl("/available-actions");
        return restTemplate.getForObjectWithRepetition(url, UserActions.class);
    }

    @Override
    public UserActions getUserActions(String ofNodeType, String id) {
        // Node type and id are both template variables, e.g. "textblock" and "42" give
        // "/available-actions/id/textblock/42".
        String url = getUrl("/available-actions/id/{nodeType}/{id}");
        return restTemplate.getForObjectWithRepetition(url, UserActions.class, ImmutableMap.<String, String>of("nodeType", ofNodeType, "id", id));
    }

    @Override
    public TextblockRevision lockTextBlock(String textblockId) {
        // POST with no body to the text block's lock path; the reply is the TextblockRevision the
        // server returns, and unlockTextBlock DELETEs the same path.
        String url = getUrl("/textblockrevision/id/textblock/{textblockId}/lock");
        return restTemplate.postForObjectWithRepetition(url, null, TextblockRevision.class, Collections.singletonMap("textblockId", textblockId));
    }

    @Override
    public TextblockRevision viewTextBlock(String textblockId, String status, boolean useUserindependent) {
        // Turns a null status into "" before it reaches ImmutableMap.of, which would otherwise
        // throw NullPointerException.
        status = Strings.nullToEmpty(status);
        // status and userindependent are query-string template variables; the boolean is rendered
        // as the text "true" or "false".
        String url = getUrl("/textblockrevision/id/textblock/{textblockId}?status={status}&userindependent={userindependent}");
        return restTemplate.getForObjectWithRepetition(url, TextblockRevision.class, ImmutableMap.<String, String>of("textblockId", textblockId, "status", Strings.nullToEmpty(status), "userindependent", useUserindependent ? "true" : "false"));
    }

    @Override
    public ResultWithWarning createFieldSetInFolder(String folderId, Fieldset fieldSet) {
        // Creates a field set in the folder; this path begins with "/fieldSet" in mixed case while
        // the other field set paths are lower case.
        String url = getUrl("/fieldSet/id/fieldsetfolder/{folderId}");
        return restTemplate.postForObjectWithRepetition(url, new ObjectFactory().createFieldset(fieldSet), ResultWithWarning.class, ImmutableMap.<String, String>of("folderId", folderId));
    }

    @Override
    public FieldsetRevision lockFieldSet(String fieldSetId) {
        // Locks a field set with an empty POST; unlockFieldSet DELETEs the same path.
        String url = getUrl("/fieldsetrevision/id/fieldset/{fieldSetId}/lock");
        return restTemplate.postForObjectWithRepetition(url, null, FieldsetRevision.class, Collections.singletonMap("fieldSetId", fieldSetId));
    }

    @Override
    public ResultWithGenerationId<FieldsetContent> getFieldSetContent(String fieldSetRevisionId) {
        // Read side of the field set content round trip; the generation id from this result is
        // what saveFieldSetContent sends back.
        String url = getUrl("/fieldsetrevisioncontent/id/fieldsetrevision/{revisionId}");
        ResponseEntity<FieldsetContent> responseEntity = restTemplate.getForEntityWithRepetition(url, FieldsetContent.class, Collections.singletonMap("revisionId", fieldSetRevisionId));
        return createResultWithGenerationId(responseEntity);
    }

    @Override
    public ResultWithGenerationId<FieldsetContent> saveFieldSetContent(String fieldSetRevisionId, FieldsetContent content, String generationId) {
        String url = getUrl("/fieldsetrevisioncontent/id/fieldsetrevision/{revisionId}");
        // Wraps the content with the caller's generationId in the Generation-Id header.
        HttpEntity<?> entity = createHttpEntity(new ObjectFactory().createFieldsetContent(content), generationId);
        ResponseEntity<FieldsetContent> responseEntity = restTemplate.putForEntityWithRepetition(url, entity, FieldsetContent.class, Collections.singletonMap("revisionId", fieldSetRevisionId));
        // Returns the reply body with its new Generation-Id, which replaces the old one for the
        // next save.
        return createResultWithGenerationId(responseEntity);
    }

    @Override
    public ViewRevision lockView(String viewId) {
        // Locks a view with an empty POST and returns the resulting ViewRevision.
        String url = getUrl("/viewrevision/id/view/{viewId}/lock");
        return restTemplate.postForObjectWithRepetition(url, null, ViewRevision.class, Collections.singletonMap("viewId", viewId));
    }

    @Override
    public ResultWithGenerationId<ViewContent> getViewContent(String viewRevisionId) {
        String url = getUrl("/viewrevisioncontent/id/viewrevision/{revisionId}");
        // Keeps the headers of the GET so the generation id reaches the caller with the
        // ViewContent.
        ResponseEntity<ViewContent> responseEntity = restTemplate.getForEntityWithRepetition(url, ViewContent.class, Collections.singletonMap("revisionId", viewRevisionId));
        return createResultWithGenerationId(responseEntity);
    }

    @Override
    public ResultWithGenerationId<ViewContent> saveViewContent(String viewRevisionId, ViewContent content, String generationId) {
        String url = getUrl("/viewrevisioncontent/id/viewrevision/{revisionId}");
        // Same path as getViewContent; the content and the caller's generation id travel together
        // in one entity.
        HttpEntity<?> entity = createHttpEntity(new ObjectFactory().createViewContent(content), generationId);
        ResponseEntity<ViewContent> responseEntity = restTemplate.putForEntityWithRepetition(url, entity, ViewContent.class, Collections.singletonMap("revisionId", viewRevisionId));
        // The new generation id from the reply is returned for later saves of this revision.
        return createResultWithGenerationId(responseEntity);
    }

    @Override
    public ViewRevision getViewRevision(String viewRevisionId) {
        String url = getUrl("/viewrevision/id/viewrevision/{revisionId}");
        // One view revision's metadata by revision id; ImmutableMap.of rejects null.
        return restTemplate.getForObjectWithRepetition(url, ViewRevision.class, ImmutableMap.<String, String>of("revisionId", viewRevisionId));
    }


    @Override
    public void cutToClipboard(String remoteType, String id, LocalizationService localizationService) {
        // Delegates with Operation.CUT; copyToClipboard differs only in the operation constant.
        cutOrCopyToClipboard(ClipboardContentsHelper.Operation.CUT, remoteType, id, localizationService);
    }

    @Override
    public void copyToClipboard(String remoteType, String id, LocalizationService localizationService) {
        // Delegates with Operation.COPY; the server-side clipboard written here is what the paste
        // methods below act on.
        cutOrCopyToClipboard(ClipboardContentsHelper.Operation.COPY, remoteType, id, localizationService);
    }

    /**
     * Shared by cut and copy: ClipboardContentsHelper builds the contents from the operation, the
     * object type and id, with the localization service passed through to it.
     */
    private void cutOrCopyToClipboard(ClipboardContentsHelper.Operation operation, String remoteType, String id, LocalizationService localizationService) {
        ClipboardContents clipboardContents = ClipboardContentsHelper.createClipboardContents(operation, remoteType, id, localizationService);

        String clipboardUrl = getUrl("/clipboard");

        ObjectFactory objectFactory = new ObjectFactory();
        // PUTs the contents to "/clipboard", replacing what the server holds there; the echoed
        // reply is discarded and the typed empty map supplies no variables.
        restTemplate.putForObjectWithRepetition(clipboardUrl, objectFactory.createClipboardContents(clipboardContents),
                                                ClipboardContents.class, Collections.<String, String>emptyMap());
    }

    @Override
    public Warning tryPasteFromClipboardIntoFolder(String remoteTypeOfFolder, String folderId) {
        // The folder type is concatenated into a "/warning" path, e.g. "formfolder" gives
        // "/warning/id/formfolder/{id}/clipboard"; the PUT carries no body and its reply is
        // returned as a Warning.
        String warningUrl = getUrl("/warning/id/" + remoteTypeOfFolder + "/{id}/clipboard");
        return restTemplate.putForObjectWithRepetition(warningUrl, null, Warning.class, Collections.singletonMap("id", folderId));
    }

    @Override
    public ResultWithWarning pasteFromClipboardIntoFolder(String remoteTypeOfFolder, String folderId) {
        // Concatenates the folder type twice, e.g. "textblockfolder" gives
        // "/textblockfolder/id/textblockfolder/{id}/clipboard"; the PUT carries no body, so what
        // is pasted is whatever the last cut or copy stored on the server.
        String url = getUrl("/" + remoteTypeOfFolder + "/id/" + remoteTypeOfFolder + "/{id}/clipboard");
        return restTemplate.putForObjectWithRepetition(url, null, ResultWithWarning.class, Collections.singletonMap("id", folderId));
    }

    @Override
    public void delete(String remoteType, String id) {
        // {remoteType} appears twice in the template and both occurrences are filled from the
        // single map entry, e.g. "view" and "5" delete "/view/id/view/5"; the reply is discarded,
        // unlike the typed delete methods further down.
        restTemplate.delete(getUrl("/{remoteType}/id/{remoteType}/{id}"), ImmutableMap.<String, String>of("remoteType", remoteType, "id", id));
    }

    @Override
    public Mastertemplatecode getMasterTemplateCodeById(String masterTemplateCodeId) {
        // The path uses the mixed-case "masterTemplateCode" segment, while other master template
        // code paths are lower case.
        String url = getUrl("/masterTemplateCode/id/masterTemplateCode/{masterTemplateCodeId}");
        return restTemplate.getForObjectWithRepetition(url, Mastertemplatecode.class, Collections.singletonMap("masterTemplateCodeId", masterTemplateCodeId));
    }

    @Override
    public Mastertemplatecode duplicateMasterTemplateCode(String id) {
        // Empty-body POST to the master template code's own URL, returning the parsed
        // Mastertemplatecode.
        String url = getUrl("/mastertemplatecode/id/mastertemplatecode/{id}");
        return restTemplate.postForObjectWithRepetition(url, null, Mastertemplatecode.class, Collections.singletonMap("id",id));
    }

    @Override
    public MastertemplatecodeFolders getDocumentFoldersByProject(String projectId) {
        // The "document" methods address master template code endpoints; this one lists the
        // folders directly under a project.
        String url = getUrl("/mastertemplatecodefolders/id/project/{projectId}");
        return restTemplate.getForObjectWithRepetition(url, MastertemplatecodeFolders.class, Collections.singletonMap("projectId",projectId));
    }

    @Override
    public MastertemplatecodeFolders getDocumentFoldersByFolder(String folderId) {
        // Child folders of a master template code folder.
        String url = getUrl("/mastertemplatecodefolders/id/mastertemplatecodefolder/{folderId}");
        return restTemplate.getForObjectWithRepetition(url, MastertemplatecodeFolders.class, Collections.singletonMap("folderId",folderId));
    }

    @Override
    public Mastertemplatecodes getDocumentsByProject(String projectId) {
         // Fixed to recurse=false through getMasterTemplateCodesByProject, so only the
         // non-recursive listing is requested.
         return getMasterTemplateCodesByProject(projectId, false);
    }

    @Override
    public Mastertemplatecodes getMasterTemplateCodesByProject(String projectId, boolean recurse) {
        String url = getUrl("/mastertemplatecodes/id/project/{projectId}?recurse={recurse}");
        // recurse becomes "true" or "false"; a null projectId is rejected by ImmutableMap.of.
        return restTemplate.getForObjectWithRepetition(url, Mastertemplatecodes.class, ImmutableMap.<String, String>of("projectId",projectId, "recurse", recurse?"true":"false" ));
    }

    @Override
    public Mastertemplatecodes getDocumentsByFolder(String folderId) {
        String url = getUrl("/mastertemplatecodes/id/mastertemplatecodefolder/{folderId}");
        // Master template codes in one folder.
        return restTemplate.getForObjectWithRepetition(url, Mastertemplatecodes.class, Collections.singletonMap("folderId",folderId));
    }

    @Override
    public ResultWithGenerationId<MastertemplatecodeContent> getDocumentRevisionContent(String mastertemplatecodeId) {
        // Although the parameter is named mastertemplatecodeId, it fills {revisionId}, so a
        // revision id must be passed.
        String url = getUrl("/mastertemplatecoderevisioncontent/id/mastertemplatecoderevision/{revisionId}");
        ResponseEntity<MastertemplatecodeContent> responseEntity = restTemplate.getForEntityWithRepetition(url, MastertemplatecodeContent.class, Collections.singletonMap("revisionId",mastertemplatecodeId));
        return createResultWithGenerationId(responseEntity);
    }

    @Override
    public ResultWithGenerationId<MastertemplatecodeContent> saveDocumentRevisionContent(String revisionId, MastertemplatecodeContent content, String generationId) {
        String url = getUrl("/mastertemplatecoderevisioncontent/id/mastertemplatecoderevision/{revisionId}");
        // Attaches the caller's generation id to the wrapped content for the PUT.
        HttpEntity<?> entity = createHttpEntity(new ObjectFactory().createMastertemplatecodeContent(content), generationId);
        ResponseEntity<MastertemplatecodeContent> responseEntity = restTemplate.putForEntityWithRepetition(url, entity, MastertemplatecodeContent.class, Collections.singletonMap("revisionId", revisionId));
        // Returns the reply body together with the generation id the server now reports.
        return createResultWithGenerationId(responseEntity);
    }

    @Override
    public MastertemplatecodeRevision setMasterTemplateCodeRevisionDescription(String remoteId, MastertemplatecodeRevision remoteRevision) {
        String url = getUrl("/mastertemplatecoderevision/id/mastertemplatecoderevision/{revId}/description");
        // PUTs the revision object to the revision's description path;
        // setDocumentRevisionDescription below sends the same request.
        return restTemplate.putForObjectWithRepetition(url, new ObjectFactory().createMastertemplatecodeRevision(remoteRevision), MastertemplatecodeRevision.class, Collections.singletonMap("revId",remoteId));
    }

    @Override
    public MastertemplatecodeRevision lockDocument(String id) {
        // Empty-body POST to the lock path of the master template code; unlockDocument DELETEs the
        // same path.
        String url = getUrl("/mastertemplatecoderevision/id/mastertemplatecode/{templateCodeId}/lock");
        return restTemplate.postForObjectWithRepetition(url, null, MastertemplatecodeRevision.class, Collections.singletonMap("templateCodeId", id));
    }

    @Override
    public Mastertemplatecode getDocumentDetails(String id) {
        // Reads the master template code itself, from the same URL as getMasterTemplateCodeById
        // but with a different variable name.
        String url = getUrl("/mastertemplatecode/id/mastertemplatecode/{templateCodeId}");
        return restTemplate.getForObjectWithRepetition(url, Mastertemplatecode.class, ImmutableMap.<String, String>of("templateCodeId", id));
    }

    @Override
    public MastertemplatecodeRevision viewDocument(String id, String status, boolean userindependent) {
        // status goes through nullToEmpty so that ImmutableMap.of never sees null, and
        // userindependent is rendered as "true" or "false".
        String url = getUrl("/mastertemplatecoderevision/id/mastertemplatecode/{templateCodeId}?status={status}&userindependent={userindependent}");
        return restTemplate.getForObjectWithRepetition(url, MastertemplatecodeRevision.class, ImmutableMap.<String, String>of("templateCodeId", id,"status", Strings.nullToEmpty(status), "userindependent", userindependent?"true":"false" ));
    }

    @Override
    public MastertemplatecodeRevision viewDocumentWithMinimalStatus(String id, String minStatus) {
        // Asks for a revision by minimum status instead of exact status; a null minStatus is sent
        // as an empty value.
        String url = getUrl("/mastertemplatecoderevision/id/mastertemplatecode/{templateCodeId}?minstatus={minstatus}");
        return restTemplate.getForObjectWithRepetition(url, MastertemplatecodeRevision.class, ImmutableMap.<String, String>of("templateCodeId", id,"minstatus", Strings.nullToEmpty(minStatus)));
    }

    @Override
    public MastertemplatecodeRevision unlockDocument(String id) {
        String url = getUrl("/mastertemplatecoderevision/id/mastertemplatecode/{templateCodeId}/lock");
        // DELETE on the lock path that lockDocument POSTs to; the reply body is parsed and
        // returned as the revision.
        return restTemplate.deleteForObjectWithRepetition(url, MastertemplatecodeRevision.class, Collections.singletonMap("templateCodeId",id));
    }

    @Override
    public MastertemplatecodeRevision setDocumentRevisionDescription(String id, MastertemplatecodeRevision remoteRevision) {
        // Same URL, payload and reply type as setMasterTemplateCodeRevisionDescription; id is the
        // revision id.
        String url = getUrl("/mastertemplatecoderevision/id/mastertemplatecoderevision/{revId}/description");
        return restTemplate.putForObjectWithRepetition(url, new ObjectFactory().createMastertemplatecodeRevision(remoteRevision), MastertemplatecodeRevision.class, Collections.singletonMap("revId",id));
    }

    @Override
    public MastertemplatecodeRevision releaseDocument(String mastertemplatecodeId, MastertemplatecodeRevision remoteRevision) {
        // The object's id, not a revision id, selects the master template code; the revision
        // object goes in the body.
        String url = getUrl("/mastertemplatecoderevision/id/mastertemplatecode/{id}/release");
        return restTemplate.putForObjectWithRepetition(url, new ObjectFactory().createMastertemplatecodeRevision(remoteRevision), MastertemplatecodeRevision.class, Collections.singletonMap("id" ,mastertemplatecodeId));
    }

    @Override
    public MastertemplatecodeParameters getMasterTemplateCodeRevisionParameters(String id) {
        // Parameters of one master template code revision, keyed by revision id.
        String url = getUrl("/mastertemplatecodeparameters/id/mastertemplatecoderevision/{id}");
        return restTemplate.getForObjectWithRepetition(url, MastertemplatecodeParameters.class, Collections.singletonMap("id",id));
    }

    @Override
    public FieldsetRevision unlockFieldSet(String fieldsetId) {
        // DELETE on the field set lock path, returning the revision the server sends back.
        String url = getUrl("/fieldsetrevision/id/fieldset/{fieldsetId}/lock");
        return restTemplate.deleteForObjectWithRepetition(url, FieldsetRevision.class, Collections.singletonMap("fieldsetId", fieldsetId));
    }

    @Override
    public FieldsetRevision setFieldsetRevisionDescription(String remoteId, FieldsetRevision remoteRevision) {
        // Revision description update: the revision id fills {revId} and the whole revision is the
        // body.
        String url = getUrl("/fieldsetrevision/id/fieldsetrevision/{revId}/description");
        return restTemplate.putForObjectWithRepetition(url, new ObjectFactory().createFieldsetRevision(remoteRevision), FieldsetRevision.class, Collections.singletonMap("revId",remoteId));
    }

    @Override
    public FieldsetRevision releaseFieldsetRevision(String fieldsetId, FieldsetRevision revision) {
        // Releases via the field set's id with the revision object as payload.
        String url = getUrl("/fieldsetrevision/id/fieldset/{id}/release");
        return restTemplate.putForObjectWithRepetition(url, new ObjectFactory().createFieldsetRevision(revision), FieldsetRevision.class, Collections.singletonMap("id",fieldsetId));
    }

    @Override
    public ResultWithWarning setDocumentName(String templateCodeId, Mastertemplatecode templateCode) {
        // PUTs the whole object to its "name" path; the ResultWithWarning reply reports any
        // warning rather than returning the renamed object.
        return restTemplate.putForObjectWithRepetition(getUrl("/mastertemplatecode/id/mastertemplatecode/{templateCodeId}/name"),
                new ObjectFactory().createMastertemplatecode(templateCode), ResultWithWarning.class,
                singletonMap("templateCodeId", templateCodeId));
    }

    @Override
    public ResultWithWarning setFieldSetName(String fieldsetId, Fieldset fieldset) {
        // Rename for field sets, using the same name-path pattern as setDocumentName.
        return restTemplate.putForObjectWithRepetition(getUrl("/fieldset/id/fieldset/{fieldsetId}/name"),
                new ObjectFactory().createFieldset(fieldset), ResultWithWarning.class,
                singletonMap("fieldsetId", fieldsetId));
    }

    @Override
    public ResultWithWarning setTextblockFolderName(String folderId, TextblockFolder textblockFolder) {
        // Folder rename; the template variable is textblockFolderId although the parameter is
        // folderId.
        return restTemplate.putForObjectWithRepetition(getUrl("/textblockfolder/id/textblockfolder/{textblockFolderId}/name"),
                new ObjectFactory().createTextblockFolder(textblockFolder), ResultWithWarning.class,
                singletonMap("textblockFolderId", folderId));
    }

    @Override
    public ResultWithWarning setFieldSetFolderName(String folderId, FieldsetFolder fieldsetFolder) {
        // Field set folder rename under the {fieldsetFolderId} variable.
        return restTemplate.putForObjectWithRepetition(getUrl("/fieldsetfolder/id/fieldsetfolder/{fieldsetFolderId}/name"),
                new ObjectFactory().createFieldsetFolder(fieldsetFolder), ResultWithWarning.class,
                singletonMap("fieldsetFolderId", folderId));
    }

    @Override
    public ResultWithWarning setFormFolderName(String folderId, FormFolder formFolder) {
        // Form folder rename under the {formFolderId} variable.
        return restTemplate.putForObjectWithRepetition(getUrl("/formfolder/id/formfolder/{formFolderId}/name"),
                new ObjectFactory().createFormFolder(formFolder), ResultWithWarning.class,
                singletonMap("formFolderId", folderId));
    }

    @Override
    public ResultWithWarning setDocumentFolderName(String folderId, MastertemplatecodeFolder documentFolder) {
        // Renames a master template code folder; the variable is mastertemplatecodeFolderId.
        return restTemplate.putForObjectWithRepetition(getUrl("/mastertemplatecodefolder/id/mastertemplatecodefolder/{mastertemplatecodeFolderId}/name"),
                new ObjectFactory().createMastertemplatecodeFolder(documentFolder), ResultWithWarning.class,
                singletonMap("mastertemplatecodeFolderId", folderId));
    }

    @Override
    public ResultWithWarning setViewFolderName(String folderId, ViewFolder viewFolder) {
        // View folder rename under the {viewFolderId} variable.
        return restTemplate.putForObjectWithRepetition(getUrl("/viewfolder/id/viewfolder/{viewFolderId}/name"),
                new ObjectFactory().createViewFolder(viewFolder), ResultWithWarning.class,
                singletonMap("viewFolderId", folderId));
    }


    @Override
    public TestModelData testModelData(String docId) {
        // Empty-body POST on the v1 path; a null docId is rejected by ImmutableMap.of.
        return restTemplate.postForObjectWithRepetition(getUrl("/testmodeldata/id/mastertemplatecode/{docId}"), null,
                TestModelData.class, ImmutableMap.of("docId", docId)
        );
    }


    @Override
    public TestModelData testDocumentTemplate(String documentTemplateId, String status,
                                              TestParameters parameters) {
        // TestParameters go to the v3 endpoint and TestParametersV4 to v4; the entity has no
        // generation id, and status is not run through nullToEmpty, so a null status throws
        // NullPointerException in ImmutableMap.of.
        return restTemplate.postForObjectWithRepetition(getUrl("/testmodeldata/id/documenttemplate/{documentTemplateId}?status={status}", "v3"),
                createHttpEntity(new ObjectFactory().createTestParameters(parameters), null),
                TestModelData.class, ImmutableMap.of("documentTemplateId", documentTemplateId, "status", status)
        );
    }

    @Override
    public TestModelData testDocumentTemplate(String documentTemplateId, String status,
                                              TestParametersV4 parameters) {
        // Same request as the v3 overload but on "v4" with the V4 parameter wrapper; the same
        // non-null rule applies to status.
        return restTemplate.postForObjectWithRepetition(getUrl("/testmodeldata/id/documenttemplate/{documentTemplateId}?status={status}", "v4"),
                createHttpEntity(new ObjectFactory().createTestParametersV4(parameters), null),
                TestModelData.class, ImmutableMap.of("documentTemplateId", documentTemplateId, "status", status)
        );

    }

    @Override
    public PrepareModelData prepareInteractiveTest(String documentTemplateId, String status,
                                                   TestParameters parameters) {
        // prepareinteractive counterpart of testDocumentTemplate: v3 path, parameters in a
        // header-bearing entity with a null generation id, and status required to be non-null.
        return restTemplate.postForObjectWithRepetition(getUrl("/preparemodeldata/id/documenttemplate/{documentTemplateId}?status={status}", "v3"),
                createHttpEntity(new ObjectFactory().createTestParameters(parameters), null),
                PrepareModelData.class, ImmutableMap.of("documentTemplateId", documentTemplateId, "status", status)
        );
    }

    @Override
    public PrepareModelData prepareInteractiveTest(String documentTemplateId, String status,
                                                   TestParametersV4 parameters) {
        // v4 overload selected by the TestParametersV4 type; identical variables and null rules.
        return restTemplate.postForObjectWithRepetition(getUrl("/preparemodeldata/id/documenttemplate/{documentTemplateId}?status={status}", "v4"),
                createHttpEntity(new ObjectFactory().createTestParametersV4(parameters), null),
                PrepareModelData.class, ImmutableMap.of("documentTemplateId", documentTemplateId, "status", status)
        );
    }

    @Override
    public PrepareModelData prepareInteractiveTestForEnvelope(String envelopeId, String status,
                                                              TestParametersV4 parameters) {
        // Envelopes use the preparemodeldata path under an explicit "v1", the same version
        // getUrl's default would give.
        return restTemplate.postForObjectWithRepetition(getUrl("/preparemodeldata/id/envelope/{envelopeId}?status={status}", "v1"),
                createHttpEntity(new ObjectFactory().createTestParametersV4(parameters), null),
                PrepareModelData.class, ImmutableMap.of("envelopeId", envelopeId, "status", status)
        );
    }

    @Override
    public ResultWithGenerationId<ErrordocumentContent> viewErrorDocument(String revisionId) {
        // Error document content is keyed by master template code revision and still wrapped with
        // its generation id.
        return createResultWithGenerationId(restTemplate.getForEntityWithRepetition(getUrl("/errordocumentcontent/id/mastertemplatecoderevision/{revisionId}"),
                ErrordocumentContent.class, singletonMap("revisionId", revisionId)));
    }

    @Override
    public ResultWithWarning createDocumentInFolder(String folderId, Mastertemplatecode object) {
        // Creates a master template code in a folder; the reply is a ResultWithWarning.
        return restTemplate.postForObjectWithRepetition(getUrl("/mastertemplatecode/id/mastertemplatecodefolder/{folderId}"),
                new ObjectFactory().createMastertemplatecode(object), ResultWithWarning.class, singletonMap("folderId", folderId));
    }

    @Override
    public ResultWithWarning createDocumentInProject(String projectId, Mastertemplatecode object) {
        // Creates a master template code directly under a project.
        return restTemplate.postForObjectWithRepetition(getUrl("/mastertemplatecode/id/project/{projectId}"),
                new ObjectFactory().createMastertemplatecode(object), ResultWithWarning.class, singletonMap("projectId", projectId));
    }

    @Override
    public AvailableFields getFieldsetsForFormRevision(String formRevisionId) {
        // Fields available to a form revision; getFieldsetsForFormRevisionAsString and AsByteArray
        // read the same endpoint unparsed.
        return restTemplate.getForObjectWithRepetition(getUrl("/available-fields/id/formrevision/{revisionId}"),
                AvailableFields.class, singletonMap("revisionId", formRevisionId));
    }


    @Override
    public AvailableFields getFieldsetsForTextblockRevision(String textblockRevisionId) {
        // Same available-fields endpoint family, keyed by text block revision.
        return restTemplate.getForObjectWithRepetition(getUrl("/available-fields/id/textblockrevision/{revisionId}"),
                AvailableFields.class, singletonMap("revisionId", textblockRevisionId));
    }

    @Override
    public AvailableFields getFieldsetsForQuickdocumentRevision(String quickdocumentTemplateRevisionId) {
        // Keyed by quick template revision, using the "quicktemplaterevision" segment.
        return restTemplate.getForObjectWithRepetition(getUrl("/available-fields/id/quicktemplaterevision/{revisionId}"),
                AvailableFields.class, singletonMap("revisionId", quickdocumentTemplateRevisionId));
    }

    @Override
    public FormRevision lockForm(String formId) {
        // Empty-body POST to the form lock path; unlockForm DELETEs the same path, under a
        // lower-case {formid} variable.
        return restTemplate.postForObjectWithRepetition(getUrl("/formrevision/id/form/{formId}/lock"), null, FormRevision.class,
                singletonMap("formId", formId));
    }

    @Override
    public FormRevision viewForm(String formId, String status, boolean userindependent) {
        // Null status becomes "" through the statically imported nullToEmpty before it reaches
        // ImmutableMap.of.
        return restTemplate.getForObjectWithRepetition(getUrl("/formrevision/id/form/{formId}?status={status}&userindependent={userindependent}"),
                FormRevision.class, ImmutableMap.of("formId", formId, "status", nullToEmpty(status),
                        "userindependent", userindependent ? "true" : "false"));
    }

    @Override
    public Views getViewsForFormRevision(String formRevisionId) {
        // Views available to a form revision, parsed as Views; the String and byte[] variants
        // fetch the same path raw.
        return restTemplate.getForObjectWithRepetition(getUrl("/available-views/id/formrevision/{revisionId}"),
                Views.class, singletonMap("revisionId", formRevisionId));
    }

    @Override
    public TextblockRevision unlockTextBlock(String textblockId) {
        // DELETE on the text block lock path, returning the revision sent back.
        return restTemplate.deleteForObjectWithRepetition(getUrl("/textblockrevision/id/textblock/{textblockId}/lock"),
                TextblockRevision.class, singletonMap("textblockId", textblockId));
    }

    @Override
    public TextblockRevision setTextBlockRevisionDescription(String textBlockRevisionId, TextblockRevision textblockRevision) {
        // Revision description update keyed by the revision id.
        return restTemplate.putForObjectWithRepetition(getUrl("/textblockrevision/id/textblockrevision/{revId}/description"),
                new ObjectFactory().createTextblockRevision(textblockRevision), TextblockRevision.class, singletonMap("revId", textBlockRevisionId));
    }

    @Override
    public ResultWithWarning setTextBlockName(String textblockId, Textblock textblock) {
        // Renames a text block by PUTting the whole object to its name path.
        return restTemplate.putForObjectWithRepetition(getUrl("/textblock/id/textblock/{id}/name"),
                new ObjectFactory().createTextblock(textblock), ResultWithWarning.class, singletonMap("id", textblockId));
    }

    @Override
    public ResultWithWarning createTextBlockInFolder(String folderId, Textblock object) {
        // Creates a text block inside a folder.
        return restTemplate.postForObjectWithRepetition(getUrl("/textblock/id/textblockfolder/{folderId}"),
                new ObjectFactory().createTextblock(object), ResultWithWarning.class, singletonMap("folderId", folderId));
    }

    @Override
    public ResultWithWarning createTextBlockInProject(String projectId, Textblock object) {
        // Creates a text block directly under a project.
        return restTemplate.postForObjectWithRepetition(getUrl("/textblock/id/project/{projectId}"),
                new ObjectFactory().createTextblock(object), ResultWithWarning.class, singletonMap("projectId", projectId));
    }

    @Override
    public TextblockFolder createTextBlockFolderInProject(String projectId, TextblockFolder object) {
        // Creates a top-level folder in a project and returns the created folder.
        return restTemplate.postForObjectWithRepetition(getUrl("/textblockfolder/id/project/{projectId}"),
                new ObjectFactory().createTextblockFolder(object), TextblockFolder.class, singletonMap("projectId", projectId));
    }

    @Override
    public TextblockFolder createTextBlockFolderInFolder(String folderId, TextblockFolder object) {
        // Creates a subfolder in a folder and returns it.
        return restTemplate.postForObjectWithRepetition(getUrl("/textblockfolder/id/textblockfolder/{folderId}"),
                new ObjectFactory().createTextblockFolder(object), TextblockFolder.class, singletonMap("folderId", folderId));
    }

    @Override
    public MastertemplatecodeRevision undoDocument(String docId) {
        // Empty-body PUT to "undorelease" for the master template code; the reply is the resulting
        // revision.
        return restTemplate.putForObjectWithRepetition(getUrl("/mastertemplatecoderevision/id/mastertemplatecode/{templateCodeId}/undorelease"),
                null, MastertemplatecodeRevision.class, singletonMap("templateCodeId", docId));
    }

    @Override
    public FieldsetRevision undoFieldSet(String fieldSetId) {
        // Field set counterpart of undoDocument.
        return restTemplate.putForObjectWithRepetition(getUrl("/fieldsetrevision/id/fieldset/{fieldsetId}/undorelease"),
                null, FieldsetRevision.class, singletonMap("fieldsetId", fieldSetId));
    }

    @Override
    public ResultWithWarning setFormName(String formId, Form form) {
        // Renames a form.
        return restTemplate.putForObjectWithRepetition(getUrl("/form/id/form/{id}/name"),
                new ObjectFactory().createForm(form), ResultWithWarning.class, singletonMap("id", formId));
    }

    @Override
    public FormRevision unlockForm(String formId) {
        // DELETE on the form's lock path; {formid} is lower case here, while lockForm uses
        // {formId}.
        return restTemplate.deleteForObjectWithRepetition(getUrl("/formrevision/id/form/{formid}/lock"),
                FormRevision.class, singletonMap("formid", formId));
    }

    @Override
    public FormRevision setFormRevisionDescription(String formRevisionId, FormRevision formRevision) {
        // Form revision description update keyed by revision id.
        return restTemplate.putForObjectWithRepetition(getUrl("/formrevision/id/formrevision/{revId}/description"),
                new ObjectFactory().createFormRevision(formRevision), FormRevision.class, singletonMap("revId", formRevisionId));
    }

    @Override
    public FormRevision releaseForm(String formId, FormRevision formRevision) {
        // Releases through the form id, with the revision in the body.
        return restTemplate.putForObjectWithRepetition(getUrl("/formrevision/id/form/{id}/release"),
                new ObjectFactory().createFormRevision(formRevision), FormRevision.class, singletonMap("id", formId));
    }

    @Override
    public ViewRevision releaseView(String viewId, ViewRevision viewRevision) {
        // Releases a view through its id, with the revision in the body.
        return restTemplate.putForObjectWithRepetition(getUrl("/viewrevision/id/view/{id}/release"),
                new ObjectFactory().createViewRevision(viewRevision), ViewRevision.class, singletonMap("id", viewId));
    }

    @Override
    public ResultWithWarning setViewName(String viewId, View view) {
        // Renames a view.
        return restTemplate.putForObjectWithRepetition(getUrl("/view/id/view/{id}/name"),
                new ObjectFactory().createView(view), ResultWithWarning.class, singletonMap("id", viewId));
    }

    @Override
    public ResultWithWarning createFormInProject(String projectId, Form object) {
        // Creates a form under a project; {id} is filled with the project id.
        return restTemplate.postForObjectWithRepetition(getUrl("/form/id/project/{id}"),
                new ObjectFactory().createForm(object), ResultWithWarning.class, singletonMap("id", projectId));
    }

    @Override
    public FormFolder createFormFolderInFolder(String folderId, FormFolder object) {
        // Creates a form subfolder and returns it.
        return restTemplate.postForObjectWithRepetition(getUrl("/formfolder/id/formfolder/{folderId}"),
                new ObjectFactory().createFormFolder(object), FormFolder.class, singletonMap("folderId", folderId));
    }

    @Override
    public ResultWithWarning createFormInFolder(String formFolderId, Form object) {
        // Creates a form in a folder; {id} is filled with the folder id.
        return restTemplate.postForObjectWithRepetition(getUrl("/form/id/formfolder/{id}"),
                new ObjectFactory().createForm(object), ResultWithWarning.class, singletonMap("id", formFolderId));
    }

    @Override
    public ResultWithWarning createViewInProject(String projectId, View object) {
        // Creates a view under a project.
        return restTemplate.postForObjectWithRepetition(getUrl("/view/id/project/{id}"),
                new ObjectFactory().createView(object), ResultWithWarning.class, singletonMap("id", projectId));
    }

    @Override
    public ResultWithWarning createViewInFolder(String viewFolderId, View object) {
        // Creates a view in a folder.
        return restTemplate.postForObjectWithRepetition(getUrl("/view/id/viewfolder/{id}"),
                new ObjectFactory().createView(object), ResultWithWarning.class, singletonMap("id", viewFolderId));
    }

    @Override
    public ViewFolder createViewFolderInFolder(String folderId, ViewFolder object) {
        // Creates a view subfolder and returns it.
        return restTemplate.postForObjectWithRepetition(getUrl("/viewfolder/id/viewfolder/{folderId}"),
                new ObjectFactory().createViewFolder(object), ViewFolder.class, singletonMap("folderId", folderId));
    }

    @Override
    public FieldsetRevision viewFieldSet(String fieldSetId, String status, boolean userindependent) {
        // Field set revision by status; null status is sent as "", and the boolean becomes "true"
        // or "false".
        return restTemplate.getForObjectWithRepetition(
                getUrl("/fieldsetrevision/id/fieldset/{fieldSetId}?status={status}&userindependent={userindependent}"),
                FieldsetRevision.class, ImmutableMap.of("fieldSetId", fieldSetId, "status", nullToEmpty(status),
                        "userindependent", userindependent ? "true" : "false"));
    }

    @Override
    public TextblockRevision releaseTextBlock(String tbId, TextblockRevision textblockRevision) {
        // Releases a text block through its id, with the revision in the body.
        return restTemplate.putForObjectWithRepetition(getUrl("/textblockrevision/id/textblock/{id}/release"),
                new ObjectFactory().createTextblockRevision(textblockRevision), TextblockRevision.class, singletonMap("id", tbId));
    }

    @Override
    public Objects getObjectsLockedByMe(String projectId) {
        // Objects of every type locked by the current user in one project, returned as a single
        // Objects list.
        return restTemplate.getForObjectWithRepetition(getUrl("/objects/id/project/{projectId}/lockedbyme"),
                Objects.class, singletonMap("projectId", projectId));
    }

    @Override
    public Fieldsets getObjectsLockedByCurrentUserInFieldSetFolder(String folderId) {
        // Per-folder "lockedbyme" listing for field sets; the typed variants below follow the same
        // suffix.
        return restTemplate.getForObjectWithRepetition(getUrl("/fieldsets/id/fieldsetfolder/{folderId}/lockedbyme"),
                Fieldsets.class, singletonMap("folderId", folderId));
    }

    @Override
    public Mastertemplatecodes getObjectsLockedByCurrentUserInDocumentFolder(String folderId) {
        // Master template codes locked by the current user in one folder.
        return restTemplate.getForObjectWithRepetition(getUrl("/mastertemplatecodes/id/mastertemplatecodefolder/{folderId}/lockedbyme"),
                Mastertemplatecodes.class, singletonMap("folderId", folderId));
    }

    @Override
    public Forms getObjectsLockedByCurrentUserInFormFolder(String folderId) {
        // Forms locked by the current user in one folder.
        return restTemplate.getForObjectWithRepetition(getUrl("/forms/id/formfolder/{folderId}/lockedbyme"),
                Forms.class, singletonMap("folderId", folderId));
    }

    @Override
    public Textblocks getObjectsLockedByCurrentUserInTextBlockFolder(String folderId) {
        // Text blocks locked by the current user in one folder; getTextBlocksLockedByMe covers the
        // whole repository instead.
        return restTemplate.getForObjectWithRepetition(getUrl("/textblocks/id/textblockfolder/{folderId}/lockedbyme"),
                Textblocks.class, singletonMap("folderId", folderId));
    }

    @Override
    public Views getObjectsLockedByCurrentUserInViewFolder(String folderId) {
        // Views locked by the current user in one folder.
        return restTemplate.getForObjectWithRepetition(getUrl("/views/id/viewfolder/{folderId}/lockedbyme"),
                Views.class, singletonMap("folderId", folderId));
    }

    @Override
    public Contentwizards getObjectsLockedByCurrentUserInContentWizardsFolder(String folderId) {
        // Content wizards locked by the current user in one folder.
        return restTemplate.getForObjectWithRepetition(getUrl("/contentwizards/id/contentwizardfolder/{folderId}/lockedbyme"),
                Contentwizards.class, singletonMap("folderId", folderId));
    }

    @Override
    public ViewRevision setViewRevisionDescription(String viewRevisionId, ViewRevision viewRevision) {
        // View revision description update keyed by revision id.
        return restTemplate.putForObjectWithRepetition(getUrl("/viewrevision/id/viewrevision/{revId}/description"),
                new ObjectFactory().createViewRevision(viewRevision), ViewRevision.class, singletonMap("revId", viewRevisionId));
    }

    @Override
    public ViewRevision viewView(String viewId, String status, boolean userindependent) {
        // View revision by status with the usual null-to-empty status handling.
        return restTemplate.getForObjectWithRepetition(getUrl("/viewrevision/id/view/{id}?status={status}&userindependent={userindependent}"),
                ViewRevision.class, ImmutableMap.of("id", viewId, "status", nullToEmpty(status),
                        "userindependent", userindependent ? "true" : "false"));
    }

    @Override
    public ProjectInfo2 getProjectInfo(String projectId) {
        // Project info comes from the v2 API and is parsed into ProjectInfo2.
        return restTemplate.getForObjectWithRepetition(getUrl("/projectinfo/id/project/{id}", "v2"),
                ProjectInfo2.class, ImmutableMap.of("id", projectId));
    }

    @Override
    public StatusInfo getProjectStatus(String projectId) {
        // Status info for a project; getChangeSetStatus reads the same statusinfo family for a
        // change set.
        return restTemplate.getForObjectWithRepetition(getUrl("/statusinfo/id/project/{id}"),
                StatusInfo.class, Collections.singletonMap("id", projectId));
    }

    @Override
    public Textblocks getTextBlocksForFormRevision(final String revisionId) {
        // Only revisionId varies; the remaining path segments, including the databackbonenode
        // segment, are fixed text.
        final Textblocks response = restTemplate.getForObjectWithRepetition(
                getUrl("/available-textblocks/id/formrevision/{revisionId}/databackbonenode/0"),
                Textblocks.class,
                Collections.singletonMap("revisionId", revisionId)
        );
        return response;
    }

    @Override
    public DataXml getTextBlockXmlForContentWizardForXbap(final String revisionId) {
        // v0 XML export of the text blocks for a content wizard revision, returned as DataXml.
        final DataXml response = restTemplate.getForObjectWithRepetition(
                getUrlVersionV0("/textblockxml/id/contentwizardrevision/{revisionId}"),
                DataXml.class,
                Collections.singletonMap("revisionId", revisionId)
        );
        return response;
    }

    @Override
    public DataXml getDataBackboneXmlForContentWizardForXbap(final String revisionId) {
        // v0 XML of the data backbone for a content wizard revision.
        final DataXml response = restTemplate.getForObjectWithRepetition(
                getUrlVersionV0("/databackbonexml/id/contentwizardrevision/{revisionId}"),
                DataXml.class,
                Collections.singletonMap("revisionId", revisionId)
        );
        return response;
    }

    @Override
    public DataXml getQFormXmlForContentWizardForXbap(final String revisionId) {
        // v0 qform XML for a content wizard revision.
        final DataXml response = restTemplate.getForObjectWithRepetition(
                getUrlVersionV0("/qformxml/id/contentwizardrevision/{revisionId}"),
                DataXml.class,
                Collections.singletonMap("revisionId", revisionId)
        );
        return response;
    }

    @Override
    public DataXml getViewXmlForContentWizardForXbap(final String revisionId) {
        // v0 view XML for a content wizard revision.
        final DataXml response = restTemplate.getForObjectWithRepetition(
                getUrlVersionV0("/viewxml/id/contentwizardrevision/{revisionId}"),
                DataXml.class,
                Collections.singletonMap("revisionId", revisionId)
        );
        return response;
    }

    @Override
    public DataXml getFieldsXmlForContentWizardForXbap(final String revisionId) {
        // v0 field set XML for a content wizard revision.
        final DataXml response = restTemplate.getForObjectWithRepetition(
                getUrlVersionV0("/fieldsetxml/id/contentwizardrevision/{revisionId}"),
                DataXml.class,
                Collections.singletonMap("revisionId", revisionId)
        );
        return response;
    }

    @Override
    public DataXml getDataBackboneForProjectForXbap(final String projectId) {
        // v0 data backbone XML for a whole project rather than one revision.
        final DataXml response = restTemplate.getForObjectWithRepetition(
                getUrlVersionV0("/databackboneforprojxml/id/project/{projectId}"),
                DataXml.class,
                Collections.singletonMap("projectId", projectId)
        );
        return response;
    }

    @Override
    public ObjectConfig getObjectConfig(final String projectId) {
        // Object configuration of a project on the v1 path.
        final ObjectConfig response = restTemplate.getForObjectWithRepetition(
                getUrl("/objectconfig/id/project/{projectId}"),
                ObjectConfig.class,
                Collections.singletonMap("projectId", projectId)
        );
        return response;
    }

    @Override
    public TextblockFolderConfig2 getTextBlockFolderConfig(final String textblockfolderId) {
        // Reads the folder configuration from v2; setTextBlockFolderConfig writes to the same URL.
        final TextblockFolderConfig2 response = restTemplate.getForObjectWithRepetition(
                getUrl("/textblockfolderconfig/id/textblockfolder/{textblockfolderId}", "v2"),
                TextblockFolderConfig2.class,
                Collections.singletonMap("textblockfolderId", textblockfolderId)
        );
        return response;
    }

    @Override
    public TextblockFolderConfig2 setTextBlockFolderConfig(final String textblockfolderId, final TextblockFolderConfig2 textBlockFolderConfig) {
        // PUTs the wrapped configuration to the v2 path read above and returns the configuration
        // the server echoes.
        final TextblockFolderConfig2 response = restTemplate.putForObjectWithRepetition(
                getUrl("/textblockfolderconfig/id/textblockfolder/{textblockfolderId}", "v2"),
                new ObjectFactory().createTextblockFolderConfig2(textBlockFolderConfig),
                TextblockFolderConfig2.class,
                Collections.singletonMap("textblockfolderId", textblockfolderId)
        );
        return response;
    }

    @Override
    public ResultWithGenerationId<ContentwizardContent> editContentWizardContentForXbap(final String revisionId, final ContentwizardContent contentwizardContent, final String generationId) {
        // Same v0 path as getContentWizardContentForXbap, with the content and the caller's
        // generation id in one entity.
        final ResponseEntity<ContentwizardContent> response = restTemplate.putForEntityWithRepetition(
                getUrlVersionV0("/contentwizardrevisioncontent/id/contentwizardrevision/{revisionId}"),
                createHttpEntity(new ObjectFactory().createContentwizardContent(contentwizardContent), generationId),
                ContentwizardContent.class,
                ImmutableMap.of("revisionId", revisionId)
        );
        // Hands back the reply body with the new generation id for the next edit.
        return createResultWithGenerationId(response);
    }

    @Override
    public ContentwizardRevision setContentWizardRevisionDescription(String contentWizardRevisionId, ContentwizardRevision contentwizardRevision) {
        // Revision description update; the path uses the mixed-case "contentwizardRevision"
        // segment.
        final ContentwizardRevision response = restTemplate.putForObjectWithRepetition(
                getUrl("/contentwizardRevision/id/contentwizardRevision/{revId}/description"),
                new ObjectFactory().createContentwizardRevision(contentwizardRevision),
                ContentwizardRevision.class,
                Collections.singletonMap("revId", contentWizardRevisionId)
        );
        return response;
    }

    @Override
    public ContentwizardRevision lockContentWizard(final String contentWizardId) {
        // Empty-body POST to the content wizard lock path; unlockContentWizard DELETEs it.
        final ContentwizardRevision response = restTemplate.postForObjectWithRepetition(
                getUrl("/contentwizardrevision/id/contentwizard/{contentWizardId}/lock"),
                null,
                ContentwizardRevision.class,
                Collections.singletonMap("contentWizardId", contentWizardId)
        );
        return response;
    }

    @Override
    public ContentwizardRevision unlockContentWizard(final String contentWizardId) {
        // DELETE on the lock path, returning the revision sent back.
        final ContentwizardRevision response = restTemplate.deleteForObjectWithRepetition(
                getUrl("/contentwizardrevision/id/contentwizard/{contentWizardId}/lock"),
                ContentwizardRevision.class,
                Collections.singletonMap("contentWizardId", contentWizardId)

        );
        return response;
    }

    @Override
    public Contentwizard duplicateContentWizard(String contentWizardId) {
        // Empty-body POST to the content wizard's own URL, parsed as a Contentwizard.
        final Contentwizard response = restTemplate.postForObjectWithRepetition(
                getUrl("/contentwizard/id/contentwizard/{id}"),
                null,
                Contentwizard.class,
                Collections.singletonMap("id", contentWizardId)
        );
        return response;
    }

    @Override
    public ResultWithGenerationId<FormContent> getFormContentForXbap(final String revisionId) {
        // v0 twin of getFormContent, still returning body and generation id together.
        final ResponseEntity<FormContent> response = restTemplate.getForEntityWithRepetition(
                getUrlVersionV0("/formrevisioncontent/id/formrevision/{revisionId}"),
                FormContent.class,
                Collections.singletonMap("revisionId", revisionId)
        );
        return createResultWithGenerationId(response);
    }

    @Override
    public ResultWithGenerationId<FormContent> editFormContentForXbap(final String revisionId, final FormContent formContent, final String generationId) {
        // v0 save of form content; the generation id from the previous read or save goes in the
        // header.
        final ResponseEntity<FormContent> response = restTemplate.putForEntityWithRepetition(
                getUrlVersionV0("/formrevisioncontent/id/formrevision/{revisionId}"),
                createHttpEntity(new ObjectFactory().createFormContent(formContent), generationId),
                FormContent.class,
                ImmutableMap.of("revisionId", revisionId)
        );
        // Returns the reply paired with the generation id the server now reports.
        return createResultWithGenerationId(response);
    }

    @Override
    public DataXml getTextBlocksXmlForFormForXbap(final String revisionId) {
        // v0 text block XML for a form revision.
        final DataXml response = restTemplate.getForObjectWithRepetition(
                getUrlVersionV0("/textblockxml/id/formrevision/{revisionId}"),
                DataXml.class,
                Collections.singletonMap("revisionId", revisionId)
        );
        return response;
    }

    @Override
    public Textblocks getTextBlocksByViewRevisionForXbap(final String revisionId) {

        // v0 text blocks of a view revision parsed into Textblocks; the two methods below fetch
        // the same URL unparsed.
        final Textblocks response = restTemplate.getForObjectWithRepetition(
                getUrlVersionV0("/textblocks/id/viewrevision/{revisionId}"),
                Textblocks.class,
                Collections.singletonMap("revisionId", revisionId)
        );
        return response;
    }

    @Override
    public String getTextBlocksByViewRevisionForXbapAsString(final String revisionId) {

        // Requests the same endpoint as getTextBlocksByViewRevisionForXbap but asks for
        // String.class, so the body comes back as text without model parsing.
        final String response = restTemplate.getForObjectWithRepetition(
                getUrlVersionV0("/textblocks/id/viewrevision/{revisionId}"),
                String.class,
                Collections.singletonMap("revisionId", revisionId)
        );
        return response;
    }

    @Override
    public byte[] getTextBlocksByViewRevisionForXbapAsByteArray(final String revisionId) {

        // Same endpoint again, this time returning the raw response bytes.
        final byte[] response = restTemplate.getForObjectWithRepetition(
                getUrlVersionV0("/textblocks/id/viewrevision/{revisionId}"),
                byte[].class,
                Collections.singletonMap("revisionId", revisionId)
        );
        return response;
    }

    @Override
    public String getViewsForFormRevisionAsString(final String revisionId) {
        // Same v1 endpoint as getViewsForFormRevision, returned as unparsed text.
        final String response = restTemplate.getForObjectWithRepetition(
                getUrl("/available-views/id/formrevision/{revisionId}"),
                String.class,
                Collections.singletonMap("revisionId", revisionId)
        );
        return response;
    }

    @Override
    public byte[] getViewsForFormRevisionAsByteArray(final String revisionId) {
        // Same v1 endpoint, returned as raw bytes.
        final byte[] response = restTemplate.getForObjectWithRepetition(
                getUrl("/available-views/id/formrevision/{revisionId}"),
                byte[].class,
                Collections.singletonMap("revisionId", revisionId)
        );
        return response;
    }

    @Override
    public String getFieldsetsForFormRevisionAsString(final String revisionId) {
        // Same endpoint as getFieldsetsForFormRevision, returned as text.
        final String response = restTemplate.getForObjectWithRepetition(
                getUrl("/available-fields/id/formrevision/{revisionId}"),
                String.class,
                Collections.singletonMap("revisionId", revisionId)
        );
        return response;
    }

    @Override
    public byte[] getFieldsetsForFormRevisionAsByteArray(final String revisionId) {
        // Same endpoint, returned as raw bytes.
        final byte[] response = restTemplate.getForObjectWithRepetition(
                getUrl("/available-fields/id/formrevision/{revisionId}"),
                byte[].class,
                Collections.singletonMap("revisionId", revisionId)
        );
        return response;
    }

    @Override
    public DataXml getViewsWithTextBlocksXmlForFormForXbap(final String revisionId) {

        // v0 view XML for a form revision, the form counterpart of
        // getViewXmlForContentWizardForXbap.
        final DataXml response = restTemplate.getForObjectWithRepetition(
                getUrlVersionV0("/viewxml/id/formrevision/{revisionId}"),
                DataXml.class,
                Collections.singletonMap("revisionId", revisionId)
        );
        return response;
    }

    @Override
    public DataXml getFieldsXmlByDataBackboneRevision(final String revisionId) {
        // v0 field set XML for a data backbone revision.
        final DataXml response = restTemplate.getForObjectWithRepetition(
                getUrlVersionV0("/fieldsetxml/id/databackbonerevision/{revisionId}"),
                DataXml.class,
                Collections.singletonMap("revisionId", revisionId)
        );
        return response;
    }

    @Override
    public ResultWithGenerationId<DatabackboneContent> getDataBackboneContentByRevisionId(final String revisionId) {
        // v0 data backbone content with its generation id, obtained through the entity variant of
        // GET.
        final ResponseEntity<DatabackboneContent> response = restTemplate.getForEntityWithRepetition(
                getUrlVersionV0("/databackbonerevisioncontent/id/databackbonerevision/{revisionId}"),
                DatabackboneContent.class,
                Collections.singletonMap("revisionId", revisionId)
        );
        return createResultWithGenerationId(response);
    }

    @Override
    public Databackbone getDataBackboneByProjectId(final String projectId) {
        // Data backbone looked up through the project rather than by its own id.
        final Databackbone response = restTemplate.getForObjectWithRepetition(
                getUrl("/databackbone/id/project/{projectId}"),
                Databackbone.class,
                Collections.singletonMap("projectId", projectId)
        );
        return response;
    }

    @Override
    public DatabackboneRevision getDataBackboneRevision(final String databackboneId, final String status, final boolean userindependent) {
        // Revision by exact status; nullToEmpty keeps a null status out of ImmutableMap.of, and
        // the boolean is sent as "true" or "false".
        final DatabackboneRevision response = restTemplate.getForObjectWithRepetition(
                getUrl("/databackbonerevision/id/databackbone/{databackboneId}?status={status}&userindependent={userindependent}"),
                DatabackboneRevision.class,
                ImmutableMap.of("databackboneId", databackboneId,
                        "status", Strings.nullToEmpty(status),
                        "userindependent", userindependent ? "true" : "false")
        );
        return response;
    }

    @Override
    public DatabackboneRevision getDataBackboneRevision(final String revisionId) {
        // Overload that reads a revision directly by revision id, with no status parameters.
        final DatabackboneRevision response = restTemplate.getForObjectWithRepetition(
                getUrl("/databackbonerevision/id/databackbonerevision/{revisionId}"),
                DatabackboneRevision.class,
                ImmutableMap.of("revisionId", revisionId)
        );
        return response;
    }

    @Override
    public DatabackboneRevision getDataBackboneRevisionWithMinimalStatus(final String databackboneId, final String minstatus) {
        // Revision chosen by minimum status; a null minstatus is sent as an empty value.
        final DatabackboneRevision response = restTemplate.getForObjectWithRepetition(
                getUrl("/databackbonerevision/id/databackbone/{databackboneId}?minstatus={minstatus}"),
                DatabackboneRevision.class,
                ImmutableMap.of("databackboneId", databackboneId,
                        "minstatus", Strings.nullToEmpty(minstatus))
        );
        return response;
    }

    @Override
    public Testdatas getTestDatasForDataBackboneRevision(final String revisionId) {
        // Test data sets of a data backbone revision, read from v1.
        final Testdatas response = restTemplate.getForObjectWithRepetition(
                getUrl("/testdatas/id/databackbonerevision/{revisionId}"),
                Testdatas.class,
                ImmutableMap.of("revisionId", revisionId)
        );
        return response;
    }

    @Override
    public Testdata setTestDataForDataBackboneRevision(final String revisionId, final TestdataContent testDataContent) {
        // Writes test data through the v0 path while the listing above reads v1; the reply is
        // parsed as Testdata.
        final Testdata response = restTemplate.putForObjectWithRepetition(
                getUrlVersionV0("/testdata/id/databackbonerevision/{revisionId}"),
                new ObjectFactory().createTestdataContent(testDataContent),
                Testdata.class,
                ImmutableMap.of("revisionId", revisionId)
        );
        return response;
    }


    @Override
    public MastertemplatecodeFolder createDocumentFolderInDocumentFolder(final String folderId, final MastertemplatecodeFolder object) {
        // Creates a master template code subfolder and returns the created folder.
        final MastertemplatecodeFolder response = restTemplate.postForObjectWithRepetition(
                getUrl("/mastertemplatecodefolder/id/mastertemplatecodefolder/{folderId}"),
                new ObjectFactory().createMastertemplatecodeFolder(object),
                MastertemplatecodeFolder.class,
                Collections.singletonMap("folderId", folderId)
        );

        return response;
    }


    @Override
    public Brandfolders2 getBrandFoldersByProjectId(final String projectId) {
        // Brand folders come from the v2 API and are parsed into Brandfolders2.
        final Brandfolders2 response = restTemplate.getForObjectWithRepetition(
                getUrl("/brandfolders/id/project/{projectId}", "v2"),
                Brandfolders2.class,
                ImmutableMap.of("projectId", projectId)
        );
        return response;
    }

    @Override
    public Brandfolder2 getBrandFolderById(final String brandFolderId) {
        // Single brand folder from v2; the variable is named folderId.
        final Brandfolder2 response = restTemplate.getForObjectWithRepetition(
                getUrl("/brandfolder/id/brandfolder/{folderId}", "v2"),
                Brandfolder2.class,
                ImmutableMap.of("folderId", brandFolderId)
        );
        return response;
    }

    @Override
    public Brandfolder2 createBrandFolderInProject(final String projectId, final Brandfolder newBrand) {
        // Posts a Brandfolder to the v2 path and parses the reply as Brandfolder2.
        final Brandfolder2 response = restTemplate.postForObjectWithRepetition(
                getUrl("/brandfolder/id/project/{projectId}", "v2"),
                new ObjectFactory().createBrandfolder(newBrand),
                Brandfolder2.class,
                Collections.singletonMap("projectId", projectId)
        );
        return response;
    }

    @Override
    public ResultWithWarning setBrandFolderName(final String folderId, final Brandfolder brandfolder) {

        // Rename uses the default v1 path even though the brand folder reads and creation above
        // use v2.
        final ResultWithWarning response = restTemplate.putForObjectWithRepetition(
                getUrl("/brandfolder/id/brandfolder/{brandfolderId}/name"),
                new ObjectFactory().createBrandfolder(brandfolder),
                ResultWithWarning.class,
                Collections.singletonMap("brandfolderId", folderId)
        );
        return response;
    }

    @Override
    public Stylesheet getStyleSheet(final String id) {

        // Single style sheet by id.
        final Stylesheet response = restTemplate.getForObjectWithRepetition(
                getUrl("/stylesheet/id/stylesheet/{id}"),
                Stylesheet.class,
                Collections.singletonMap("id", id)
        );
        return response;
    }

    @Override
    public Stylesheet duplicateStyleSheet(final String id) {
        // Empty-body POST to the style sheet's own URL, parsed as a Stylesheet.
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

        // Style sheets of a brand folder.
        final Stylesheets response = restTemplate.getForObjectWithRepetition(
                getUrl("/stylesheets/id/brandfolder/{folderId}"),
                Stylesheets.class,
                ImmutableMap.of("folderId", folderId)
        );
        return response;
    }

    @Override
    public ResultWithWarning setStyleSheetName(final String id, final Stylesheet document) {

        // Renames a style sheet by PUTting the whole object to its name path.
        final ResultWithWarning response = restTemplate.putForObjectWithRepetition(
                getUrl("/stylesheet/id/stylesheet/{id}/name"),
                new ObjectFactory().createStylesheet(document),
                ResultWithWarning.class,
                Collections.singletonMap("id", id)
        );
        return response;
    }
    @Override
    public Pagestyles getPageStyles(final String brandId) {
        // Page styles are listed per brand folder; brandId fills the {folderId} variable.
        final Pagestyles response = restTemplate.getForObjectWithRepetition(
                getUrl("/pagestyles/id/brandfolder/{folderId}"),
                Pagestyles.class,
                ImmutableMap.of("folderId", brandId)
        );
        return response;
    }

    @Override
    public StylesheetRevision releaseStyleSheet(final String id, final StylesheetRevision revision) {

        // Releases a style sheet through its id, with the revision in the body.
        final StylesheetRevision response = restTemplate.putForObjectWithRepetition(
                getUrl("/stylesheetrevision/id/stylesheet/{id}/release"),
                new ObjectFactory().createStylesheetRevision(revision),
                StylesheetRevision.class,
                Collections.singletonMap("id", id)
        );
        return response;
    }

    @Override
    public StylesheetRevision viewStyleSheet(final String id, final String status, final boolean userindependent) {

        // Style sheet revision by status, with null status sent as "".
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

        // Empty-body PUT to the style sheet's "undorelease" path.
        final StylesheetRevision response = restTemplate.putForObjectWithRepetition(
                getUrl("/stylesheetrevision/id/stylesheet/{id}/undorelease"),
                null,
                StylesheetRevision.class,
                Collections.singletonMap("id", id)
        );
        return response;
    }

    @Override
    public StylesheetRevision setStyleSheetRevisionDescription(final String id, final StylesheetRevision remoteRevision) {
        // Revision description update keyed by revision id.
        final StylesheetRevision response = restTemplate.putForObjectWithRepetition(
                getUrl("/stylesheetrevision/id/stylesheetrevision/{revId}/description"),
                new ObjectFactory().createStylesheetRevision(remoteRevision),
                StylesheetRevision.class,
                Collections.singletonMap("revId", id)
        );
        return response;
    }

    @Override
    public StylesheetRevision lockStyleSheet(final String id) {

        // Empty-body POST to the style sheet lock path.
        final StylesheetRevision response = restTemplate.postForObjectWithRepetition(
                getUrl("/stylesheetrevision/id/stylesheet/{id}/lock"),
                null,
                StylesheetRevision.class,
                Collections.singletonMap("id", id)
        );
        return response;
    }

    @Override
    public ResultWithGenerationId<StylesheetContent> getStyleSheetRevisionContent(String revisionId) {
        // Style sheet content together with its generation id.
        final ResponseEntity<StylesheetContent> response = restTemplate.getForEntityWithRepetition(
                getUrl("/stylesheetrevisioncontent/id/stylesheetrevision/{revisionId}"),
                StylesheetContent.class,
                Collections.singletonMap("revisionId", revisionId)
        );
        return createResultWithGenerationId(response);
    }

    @Override
    public ResultWithGenerationId<StylesheetContent> saveStyleSheetRevisionContent(final String revisionId, final StylesheetContent content, final String generationId) {

        // Saves content with the caller's generation id in the header, on the same path the read
        // uses.
        final ResponseEntity<StylesheetContent> response = restTemplate.putForEntityWithRepetition(
                getUrl("/stylesheetrevisioncontent/id/stylesheetrevision/{revisionId}"),
                createHttpEntity(new ObjectFactory().createStylesheetContent(content), generationId),
                StylesheetContent.class,
                Collections.singletonMap("revisionId", revisionId)
        );
        // Returns the reply with the refreshed generation id.
        return createResultWithGenerationId(response);
    }

    @Override
    public ResultWithWarning createStyleSheetInFolder(final String folderId, final Stylesheet newItem) {
        // Creates a style sheet in a brand folder.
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

        // Single page style by id.
        final Pagestyle response = restTemplate.getForObjectWithRepetition(
                getUrl("/pagestyle/id/pagestyle/{id}"),
                Pagestyle.class,
                Collections.singletonMap("id", id)
        );
        return response;
    }

    @Override
    public Pagestyle duplicatePageStyle(final String id) {
        // Empty-body POST to the page style's own URL, parsed as a Pagestyle.
        final Pagestyle response = restTemplate.postForObjectWithRepetition(
                getUrl("/pagestyle/id/pagestyle/{id}"),
                null,
                Pagestyle.class,
                Collections.singletonMap("id", id)
        );
        return response;
    }

    @Override
    public PagestyleRevision releasePageStyle(final String id, final PagestyleRevision revision) {

        // Releases a page style through its id, with the revision in the body.
        final PagestyleRevision response = restTemplate.putForObjectWithRepetition(
                getUrl("/pagestylerevision/id/pagestyle/{id}/release"),
                new ObjectFactory().createPagestyleRevision(revision),
                PagestyleRevision.class,
                Collections.singletonMap("id", id)
        );
        return response;
    }

    @Override
    public PagestyleRevision setPageStyleRevisionDescription(final String id, final PagestyleRevision remoteRevision) {
        // Page style revision description update keyed by revision id.
        final PagestyleRevision response = restTemplate.putForObjectWithRepetition(
                getUrl("/pagestylerevision/id/pagestylerevision/{revId}/description"),
                new ObjectFactory().createPagestyleRevision(remoteRevision),
                PagestyleRevision.class,
                Collections.singletonMap("revId", id)
        );
        return response;
    }

    @Override
    public PagestyleRevision lockPageStyle(final String id) {

        // Empty-body POST to the page style lock path.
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

        // Renames a page style by PUTting the whole object to its name path.
        final ResultWithWarning response = restTemplate.putForObjectWithRepetition(
                getUrl("/pagestyle/id/pagestyle/{id}/name"),
                new ObjectFactory().createPagestyle(document),
                ResultWithWarning.class,
                Collections.singletonMap("id", id)
        );
        return response;
    }

    @Override
    public PagestyleRevision viewPageStyle(String id, String status, boolean userindependent) {
        // Page style revision by status; null status becomes "", and the boolean becomes "true" or
        // "false".
        return restTemplate.getForObjectWithRepetition(getUrl("/pagestylerevision/id/pagestyle/{id}?status={status}&userindependent={userindependent}"), PagestyleRevision.class, ImmutableMap.of("id", id, "status", Strings.nullToEmpty(status), "userindependent", userindependent ? "true" : "false"));
    }

    @Override
    public PagestyleRevision undoPageStyle(String id) {
        // Empty-body PUT to the page style's "undorelease" path.
        return restTemplate.putForObjectWithRepetition(getUrl("/pagestylerevision/id/pagestyle/{id}/undorelease"), null, PagestyleRevision.class, singletonMap("id", id));
    }

    @Override
    public ResultWithGenerationId<PagestyleContent> getPageStyleRevisionContent(String revisionId) {
        // Page style content paired with the response's generation id.
        return createResultWithGenerationId(restTemplate.getForEntityWithRepetition(getUrl("/pagestylerevisioncontent/id/pagestylerevision/{revisionId}"), PagestyleContent.class, singletonMap("revisionId", revisionId)));
    }

    @Override
    public ResultWithGenerationId<PagestyleContent> savePageStyleRevisionContent(String revisionId, PagestyleContent content, String generationId) {
        // Saves page style content; the caller's generation id goes out in the header and the
        // server's new one comes back in the result.
        return createResultWithGenerationId(restTemplate.putForEntityWithRepetition(getUrl("/pagestylerevisioncontent/id/pagestylerevision/{revisionId}"), createHttpEntity(new ObjectFactory().createPagestyleContent(content), generationId), PagestyleContent.class, singletonMap("revisionId", revisionId)));
    }

    @Override
    public ResultWithWarning createPageStyleInFolder(String folderId, Pagestyle newItem) {
        // Creates a page style in a brand folder.
        return restTemplate.postForObjectWithRepetition(getUrl("/pagestyle/id/brandfolder/{folderId}"), new ObjectFactory().createPagestyle(newItem), ResultWithWarning.class, singletonMap("folderId", folderId));
    }

    @Override
    public FormRevision undoForm(String formId) {
        // Empty-body PUT to the form's "undorelease" path.
        return restTemplate.putForObjectWithRepetition(getUrl("/formrevision/id/form/{formId}/undorelease"), null, FormRevision.class, singletonMap("formId", formId));
    }

    @Override
    public ContentwizardRevision undoContentWizard(String contentWizardId) {
        // Empty-body PUT to the content wizard's "undorelease" path.
        return restTemplate.putForObjectWithRepetition(getUrl("/contentwizardrevision/id/contentwizard/{contentWizardId}/undorelease"), null, ContentwizardRevision.class, singletonMap("contentWizardId", contentWizardId));
    }

    @Override
    public ResultWithWarning setContentWizardName(String contentwizardId, Contentwizard contentwizard) {
        // Renames a content wizard.
        return restTemplate.putForObjectWithRepetition(getUrl("/contentwizard/id/contentwizard/{contentwizardId}/name"), new ObjectFactory().createContentwizard(contentwizard), ResultWithWarning.class, singletonMap("contentwizardId", contentwizardId));
    }

    @Override
    public ContentwizardRevision releaseContentWizard(String id, ContentwizardRevision revision) {
        // Releases a content wizard through its id, with the revision in the body.
        return restTemplate.putForObjectWithRepetition(getUrl("/contentwizardrevision/id/contentwizard/{id}/release"), new ObjectFactory().createContentwizardRevision(revision), ContentwizardRevision.class, singletonMap("id", id));
    }

    @Override
    public ContentwizardRevision viewContentWizard(String id, String status, boolean userindependent) {
        // Content wizard revision by status, with the usual null and boolean handling.
        return restTemplate.getForObjectWithRepetition(getUrl("/contentwizardrevision/id/contentwizard/{id}?status={status}&userindependent={userindependent}"), ContentwizardRevision.class, ImmutableMap.of("id", id, "status", Strings.nullToEmpty(status), "userindependent", userindependent ? "true" : "false"));
    }

    @Override
    public TextblockRevisions getTextBlockRevisionsByStatus(boolean recursive, String status) {
        // Repository-wide query under "rep"; Boolean.toString gives the same "true"/"false" text
        // the ternaries elsewhere produce, and a null status is sent as "".
        return restTemplate.getForObjectWithRepetition(getUrl("/textblockrevisions/rep?status={status}&recursive={recursive}"), TextblockRevisions.class, ImmutableMap.of("recursive", Boolean.toString(recursive), "status", Strings.nullToEmpty(status)));
    }

    @Override
    public TextblockDetails getTextBlockDetails(String textBlockId) {
        // Details of one text block, a separate resource from the Textblock itself.
        return restTemplate.getForObjectWithRepetition(getUrl("/textblockdetails/id/textblock/{textBlockId}"), TextblockDetails.class, ImmutableMap.of("textBlockId", textBlockId));
    }

    @Override
    public ImpactedObjects getTextBlockImpactedObjects(String revisionId) {
        // Impact list of a text block revision, keyed by revision id.
        return restTemplate.getForObjectWithRepetition(getUrl("/impactlist/id/textblockrevision/{revisionId}"), ImpactedObjects.class, ImmutableMap.of("revisionId", revisionId));
    }

    @Override
    public Textblock publishTextBlockRevision(String textBlockId, String revisionId) {
        // The PUT body is a reference with only the text block revision set, so the call names
        // which revision becomes the published one.
        return restTemplate.putForObjectWithRepetition(getUrl("/textblock/id/textblock/{textblockId}/publishedrevisionproperty"),
                new ObjectFactory().createObjectRefClass(new ObjectRefClass() {{
                    // Double-brace initialization: an anonymous ObjectRefClass subclass whose
                    // initializer captures revisionId and stores it.
                    setTextblockRevision(revisionId);
                }}), Textblock.class, singletonMap("textblockId", textBlockId));
    }

    @Override
    public Textblock acceptTextBlockRevision(String textBlockId, String revisionId) {
        // Same construction as publishTextBlockRevision, aimed at acceptedrevisionproperty.
        return restTemplate.putForObjectWithRepetition(getUrl("/textblock/id/textblock/{textblockId}/acceptedrevisionproperty"),
                new ObjectFactory().createObjectRefClass(new ObjectRefClass() {{
                    // Sets the revision to accept inside the anonymous subclass initializer.
                    setTextblockRevision(revisionId);
                }}), Textblock.class, singletonMap("textblockId", textBlockId));
    }

    @Override
    public TextblockRevision rejectTextBlockRevision(String revisionId, Rejection rejection) {
        // PUTs the wrapped Rejection to the revision's rejectionproperty; the generic
        // rejectRevision builds the same URL from a type name.
        return restTemplate.putForObjectWithRepetition(getUrl("/textblockrevision/id/textblockrevision/{revisionId}/rejectionproperty"),
                new ObjectFactory().createRejection(rejection), TextblockRevision.class, singletonMap("revisionId", revisionId));
    }

    @Override
    public Textblocks getTextBlocksLockedByMe() {
        // Repository-wide list of text blocks locked by the current user, with no project or
        // folder filter.
        return restTemplate.getForObjectWithRepetition(getUrl("/textblocks/rep/lockedbyme"), Textblocks.class);
    }

    @Override
    public Textblocks getTextBlocksLockedByOthers() {
        // Repository-wide list of text blocks locked by other users.
        return restTemplate.getForObjectWithRepetition(getUrl("/textblocks/rep/lockedbyothers"), Textblocks.class);
    }

    @Override
    public Textblock getTextBlock(String textBlockId) {
        // Same URL as getTextblockById, with the variable named textBlockId.
        return restTemplate.getForObjectWithRepetition(getUrl("/textblock/id/textblock/{textBlockId}"), Textblock.class, ImmutableMap.of("textBlockId", textBlockId));
    }

    @Override
    public Textblock duplicateTextBlock(String id) {
        // Empty-body POST to the text block's own URL, parsed as a Textblock.
        return restTemplate.postForObjectWithRepetition(getUrl("/textblock/id/textblock/{id}"), null, Textblock.class, singletonMap("id", id));
    }

    //Doctemplates
    @Override
    public Documenttemplate getDocumentTemplate(String id) {
        // Single document template by id.
        return restTemplate.getForObjectWithRepetition(getUrl("/documenttemplate/id/documenttemplate/{documentTemplateId}"), Documenttemplate.class, ImmutableMap.of("documentTemplateId", id));
    }

    @Override
    public Documenttemplate duplicateDocumentTemplate(String id) {
        // Empty-body POST to the document template's own URL.
        return restTemplate.postForObjectWithRepetition(getUrl("/documenttemplate/id/documenttemplate/{id}"), null, Documenttemplate.class, singletonMap("id", id));
    }

    @Override
    public DocumenttemplateRevision viewDocumentTemplate(String documentTemplateId, String status, boolean userindependent) {
        // Document template revision by status; null status is sent as "", and the boolean as
        // "true" or "false".
        return restTemplate.getForObjectWithRepetition(getUrl("/documenttemplaterevision/id/documenttemplate/{documentTemplateId}?status={status}&userindependent={userindependent}"), DocumenttemplateRevision.class, ImmutableMap.of("documentTemplateId", documentTemplateId, "status", Strings.nullToEmpty(status), "userindependent", userindependent ? "true" : "false"));
    }

    @Override
    public DocumenttemplateRevision getDocumentTemplateRevision(String documentTemplateRevisionId) {
        // One document template revision by revision id.
        return restTemplate.getForObjectWithRepetition(getUrl("/documenttemplaterevision/id/documenttemplaterevision/{documentTemplateRevisionId}"), DocumenttemplateRevision.class, ImmutableMap.of("documentTemplateRevisionId", documentTemplateRevisionId));
    }

    @Override
    public DocumenttemplateRevisions getDocumentTemplateRevisions(String documentTemplateId) {
        // Revision list of a document template.
        return restTemplate.getForObjectWithRepetition(getUrl("/documenttemplaterevisions/id/documenttemplate/{documentTemplateId}"), DocumenttemplateRevisions.class, ImmutableMap.of("documentTemplateId", documentTemplateId));
    }

    @Override
    public ResultWithWarning setDocumentTemplateName(String id, Documenttemplate object) {
        // Renames a document template by PUTting the whole object.
        return restTemplate.putForObjectWithRepetition(getUrl("/documenttemplate/id/documenttemplate/{id}/name"), new ObjectFactory().createDocumenttemplate(object), ResultWithWarning.class, singletonMap("id", id));
    }

    @Override
    public Documenttemplate setDocumentTemplateDescription(String id, Documenttemplate doctpl) {
        // Description is set on the template object itself, not on a revision; the reply is the
        // updated template.
        return restTemplate.putForObjectWithRepetition(getUrl("/documenttemplate/id/documenttemplate/{id}/description"), new ObjectFactory().createDocumenttemplate(doctpl), Documenttemplate.class, singletonMap("id", id));
    }

    @Override
    public DocumenttemplateRevision releaseDocumentTemplate(String id, DocumenttemplateRevision revision) {
        // Releases through the template id, with the revision in the body.
        return restTemplate.putForObjectWithRepetition(getUrl("/documenttemplaterevision/id/documenttemplate/{id}/release"), new ObjectFactory().createDocumenttemplateRevision(revision), DocumenttemplateRevision.class, singletonMap("id", id));
    }

    @Override
    public DocumenttemplateRevision setDocumentTemplateRevisionDescription(String id, DocumenttemplateRevision remoteRevision) {
        // Revision description update keyed by revision id.
        return restTemplate.putForObjectWithRepetition(getUrl("/documenttemplaterevision/id/documenttemplaterevision/{revId}/description"), new ObjectFactory().createDocumenttemplateRevision(remoteRevision), DocumenttemplateRevision.class, singletonMap("revId", id));
    }

    @Override
    public DocumenttemplateRevision lockDocumentTemplate(String documentTemplateId) {
        // Empty-body POST to the document template lock path.
        return restTemplate.postForObjectWithRepetition(getUrl("/documenttemplaterevision/id/documenttemplate/{id}/lock"), null, DocumenttemplateRevision.class, singletonMap("id", documentTemplateId));
    }

    @Override
    public DocumenttemplateRevision unlockDocumentTemplate(String documentTemplateId) {
        return null;
    }

    @Override
    public DocumenttemplateRevision saveDocumentTemplateRevision(String id, DocumenttemplateRevision revision) {
        // PUTs a whole revision to the revision's own URL rather than to a content path, and
        // returns the revision the server sends back.
        return restTemplate.putForObjectWithRepetition(getUrl("/documenttemplaterevision/id/documenttemplaterevision/{id}"), new ObjectFactory().createDocumenttemplateRevision(revision), DocumenttemplateRevision.class, singletonMap("id", id));
    }

    // Letterbook

    @Override
    public Letterbook getLetterbookById(final String letterbookId) {
        // Single letterbook by id.
        return restTemplate.getForObjectWithRepetition(getUrl("/letterbook/id/letterbook/{letterbookId}"), Letterbook.class, singletonMap("letterbookId", letterbookId));
    }

    @Override
    public Letterbook duplicateLetterbook(String id) {
        // Empty-body POST to the letterbook's own URL.
        return restTemplate.postForObjectWithRepetition(getUrl("/letterbook/id/letterbook/{id}"), null, Letterbook.class, singletonMap("id", id));
    }

    @Override
    public Letterbooks getLetterbooksByProject(String projectId) {
        // Letterbooks of a project.
        return restTemplate.getForObjectWithRepetition(getUrl("/letterbooks/id/project/{projectId}"), Letterbooks.class, singletonMap("projectId", projectId));
    }

    @Override
    public LetterbookRevision viewLetterbook(String lbId, String status, boolean userindependent) {
        // Letterbook revision by status with null status sent as "".
        return restTemplate.getForObjectWithRepetition(getUrl("/letterbookrevision/id/letterbook/{letterbookId}?status={status}&userindependent={userindependent}"), LetterbookRevision.class, ImmutableMap.of("letterbookId", lbId, "status", Strings.nullToEmpty(status), "userindependent", userindependent ? "true" : "false"));
    }

    @Override
    public ResultWithWarning setLetterbookName(String id, Letterbook letterbook) {
        // Renames a letterbook.
        return restTemplate.putForObjectWithRepetition(getUrl("/letterbook/id/letterbook/{id}/name"), new ObjectFactory().createLetterbook(letterbook), ResultWithWarning.class, singletonMap("id", id));
    }

    @Override
    public Letterbook setLetterbookDescription(String id, Letterbook letterbook) {
        // Sets the description on the letterbook object and returns the updated letterbook.
        return restTemplate.putForObjectWithRepetition(getUrl("/letterbook/id/letterbook/{id}/description"), new ObjectFactory().createLetterbook(letterbook), Letterbook.class, singletonMap("id", id));
    }

    @Override
    public LetterbookRevisions getLetterbookRevisions(String letterbookId) {
        // Revision list of a letterbook.
        return restTemplate.getForObjectWithRepetition(getUrl("/letterbookrevisions/id/letterbook/{letterbookId}"), LetterbookRevisions.class, ImmutableMap.of("letterbookId", letterbookId));
    }

    @Override
    public LetterbookRevision getLetterbookRevision(String letterbookRevisionId) {
        // One letterbook revision by revision id.
        return restTemplate.getForObjectWithRepetition(getUrl("/letterbookrevision/id/letterbookrevision/{letterbookRevisionId}"), LetterbookRevision.class, ImmutableMap.of("letterbookRevisionId", letterbookRevisionId));
    }

    @Override
    public LetterbookRevision releaseLetterbook(String id, LetterbookRevision revision) {
        // Releases through the letterbook id, with the revision in the body.
        return restTemplate.putForObjectWithRepetition(getUrl("/letterbookrevision/id/letterbook/{id}/release"), new ObjectFactory().createLetterbookRevision(revision), LetterbookRevision.class, singletonMap("id", id));
    }

    @Override
    public ResultWithWarning createLetterbookInProject(String projectId, Letterbook letterbook) {
        // Creates a letterbook under a project.
        return restTemplate.postForObjectWithRepetition(getUrl("/letterbook/id/project/{projectId}"), new ObjectFactory().createLetterbook(letterbook), ResultWithWarning.class, ImmutableMap.of("projectId", projectId));
    }

    @Override
    public LetterbookRevision setLetterbookRevisionDescription(String id, LetterbookRevision remoteRevision) {
        // Letterbook revision description update keyed by revision id.
        return restTemplate.putForObjectWithRepetition(getUrl("/letterbookrevision/id/letterbookrevision/{revId}/description"), new ObjectFactory().createLetterbookRevision(remoteRevision), LetterbookRevision.class, singletonMap("revId", id));
    }

    @Override
    public LetterbookRevision lockLetterbook(String letterbookId) {
        // Empty-body POST to the letterbook lock path.
        return restTemplate.postForObjectWithRepetition(getUrl("/letterbookrevision/id/letterbook/{id}/lock"), null, LetterbookRevision.class, singletonMap("id", letterbookId));
    }

    @Override
    public LetterbookRevision unlockLetterbook(String letterbookId) {
        // DELETE on the lock path that lockLetterbook POSTs to.
        return restTemplate.deleteForObjectWithRepetition(getUrl("/letterbookrevision/id/letterbook/{letterbookId}/lock"), LetterbookRevision.class, singletonMap("letterbookId", letterbookId));
    }

    @Override
    public ResultWithGenerationId<ObjectContent> getLetterbookContent(String letterbookRevisionId) {
        // Letterbook content is parsed as the generic ObjectContent and paired with its generation
        // id.
        return createResultWithGenerationId(restTemplate.getForEntityWithRepetition(getUrl("/letterbookrevisioncontent/id/letterbookrevision/{letterbookRevisionId}"), ObjectContent.class, singletonMap("letterbookRevisionId", letterbookRevisionId)));
    }

    @Override
    public ResultWithGenerationId<ObjectContent> saveLetterbookContent(String letterbookRevisionId, ObjectContent letterbookContent, String generationId) {
        // Saves letterbook content with the caller's generation id and returns the server's new
        // one.
        return createResultWithGenerationId(restTemplate.putForEntityWithRepetition(getUrl("/letterbookrevisioncontent/id/letterbookrevision/{letterbookRevisionId}"), createHttpEntity(new ObjectFactory().createObjectContent(letterbookContent), generationId), ObjectContent.class, singletonMap("letterbookRevisionId", letterbookRevisionId)));
    }

    @Override
    public <T extends ObjectRevision> T submitObjectForAceptance(Class<T> remoteClass, String remoteType, String id) {
        // Sends the same DELETE on the lock path that the per-type unlock methods use; e.g.
        // remoteType "form" targets "/formrevision/id/form/{id}/lock", with the reply parsed as
        // remoteClass.
        return restTemplate.deleteForObjectWithRepetition(getUrl("/" + remoteType + "revision/id/" + remoteType + "/{id}/lock"), remoteClass, singletonMap("id", id));
    }

    @Override
    public <T extends com.meltevia.itpmdkrepo.core.remote.model.Object> T submitObjectForPublication(Class<T> remoteClass, String remoteType, String id) {
        // Empty-body POST to the object's accepted-revision "tip" path, e.g. "textblock" gives
        // "/textblock/id/textblock/{id}/acceptedrevisionproperty/tip".
        return restTemplate.postForObjectWithRepetition(getUrl("/" + remoteType + "/id/" + remoteType + "/{id}/acceptedrevisionproperty/tip"), null, remoteClass, singletonMap("id", id));
    }

    @Override
    public <T extends com.meltevia.itpmdkrepo.core.remote.model.Object> T publishObject(Class<T> remoteClass, String remoteType, String id) {
        // Same construction as submitObjectForPublication, aimed at publishedrevisionproperty/tip.
        return restTemplate.postForObjectWithRepetition(getUrl("/" + remoteType + "/id/" + remoteType + "/{id}/publishedrevisionproperty/tip"), null, remoteClass, singletonMap("id", id));
    }

    @Override
    public <T extends com.meltevia.itpmdkrepo.core.remote.model.Object> T rejectObject(Class<T> remoteClass, String remoteType, String id, String description) {
        // The description is carried as the Rejection's reason, the only field set.
        Rejection rejection = new Rejection();
        rejection.setReason(description);
        // POSTs to the object's "rejection" path, e.g. "/form/id/form/{id}/rejection";
        // rejectRevision PUTs to a revision's rejectionproperty instead.
        return restTemplate.postForObjectWithRepetition(getUrl("/" + remoteType + "/id/" + remoteType + "/{id}/rejection"), new ObjectFactory().createRejection(rejection), remoteClass, singletonMap("id", id));
    }

    @Override
    public <T extends ObjectRevision> T rejectRevision(Class<T> remoteClass, String remoteType, String revisionId, String description) {
        // Same Rejection construction as rejectObject.
        Rejection rejection = new Rejection();
        rejection.setReason(description);
        // remoteType must be a revision type, e.g. "textblockrevision" gives
        // "/textblockrevision/id/textblockrevision/{revisionId}/rejectionproperty", the URL
        // rejectTextBlockRevision uses.
        return restTemplate.putForObjectWithRepetition(getUrl("/" + remoteType + "/id/" + remoteType + "/{revisionId}/rejectionproperty"), new ObjectFactory().createRejection(rejection), remoteClass, singletonMap("revisionId", revisionId));
    }

    @Override
    public <T> T getObjectRevisionsByObjectId(Class<T> remoteClass, String remoteType, String objectId) {
        // Appends "revisions" to the type, e.g. "view" gives "/viewrevisions/id/view/{objectId}";
        // remoteClass must be the matching list type.
        return restTemplate.getForObjectWithRepetition(getUrl("/" + remoteType + "revisions/id/" + remoteType + "/{objectId}"), remoteClass, singletonMap("objectId", objectId));
    }

    @Override
    public CompareResult compare(String id, String compareId) {
        // Both sides of the comparison are text block revision references; no other object type is
        // set.
        ObjectRefClass objectRefClassForTB = new ObjectRefClass();
        objectRefClassForTB.setTextblockRevision(id);
        ObjectRefClass objectRefClassForCompareTB = new ObjectRefClass();
        objectRefClassForCompareTB.setTextblockRevision(compareId);
        CompareInput compareInput = new CompareInput();
        compareInput.setId(objectRefClassForTB);
        compareInput.setCompareId(objectRefClassForCompareTB);

        // POSTs the CompareInput with an empty variable map and returns the server's
        // CompareResult.
        return restTemplate.postForObjectWithRepetition(getUrl("/comparison"), new ObjectFactory().createCompareInput(compareInput), CompareResult.class,
                new HashMap<String, Object>());
    }

    // Request entity without body that carries the generation id header
    private <T> HttpEntity<T> createHttpEntity(String generationId) {
        // Entity with headers only and no body; the header value is whatever the caller passes.
        HttpHeaders headers = new HttpHeaders();
        headers.set("Generation-Id", generationId);
        return new HttpEntity<>(headers);
    }

    // Request entity with body that carries the generation id header
    private <T> HttpEntity<T> createHttpEntity(T o, String generationId) {
        // Used by every content save and by the test and server-job posts; those posts pass null
        // because they have no generation id to send.
        HttpHeaders headers = new HttpHeaders();
        headers.set("Generation-Id", generationId);
        return new HttpEntity<>(o, headers);
    }

    @Override
    public Includefolders getIncludeFoldersInProject(String projectId) {
        // Include folders directly under a project.
        return restTemplate.getForObjectWithRepetition(getUrl("/includefolders/id/project/{projectId}"), Includefolders.class,
                singletonMap("projectId", projectId));
    }

    @Override
    public Includefolders getIncludeFoldersInFolder(String folderId) {
        // Child folders of an include folder.
        return restTemplate.getForObjectWithRepetition(getUrl("/includefolders/id/includefolder/{folderId}"), Includefolders.class,
                singletonMap("folderId", folderId));
    }

    @Override
    public Includedocuments getIncludeDocumentsInProject(String projectId) {
        // Include documents directly under a project.
        return restTemplate.getForObjectWithRepetition(getUrl("/includedocuments/id/project/{projectId}"), Includedocuments.class,
                singletonMap("projectId", projectId));
    }

    @Override
    public Includedocuments getIncludeDocumentsInFolder(String folderId) {
        // Include documents in one folder.
        return restTemplate.getForObjectWithRepetition(getUrl("/includedocuments/id/includefolder/{folderId}"), Includedocuments.class,
                singletonMap("folderId", folderId));
    }

    @Override
    public Includedocument getIncludeDocument(String id) {
        // Single include document by id.
        return restTemplate.getForObjectWithRepetition(getUrl("/includedocument/id/includedocument/{id}"), Includedocument.class,
                singletonMap("id", id));
    }

    @Override
    public Includedocument duplicateIncludeDocument(String id) {
        // Empty-body POST to the include document's own URL.
        return restTemplate.postForObjectWithRepetition(getUrl("/includedocument/id/includedocument/{id}"), null, Includedocument.class,
                singletonMap("id", id));
    }

    @Override
    public ResultWithWarning createIncludeDocumentInFolder(String folderId, Includedocument object) {
        // Creates an include document in a folder.
        return restTemplate.postForObjectWithRepetition(getUrl("/includedocument/id/includefolder/{folderId}"), new ObjectFactory()
                .createIncludedocument(object), ResultWithWarning.class, singletonMap("folderId", folderId));
    }

    @Override
    public Includefolder createIncludeFolderInFolder(String folderId, Includefolder object) {
        // Creates an include subfolder and returns it.
        return restTemplate.postForObjectWithRepetition(getUrl("/includefolder/id/includefolder/{folderId}"), new ObjectFactory()
                .createIncludefolder(object), Includefolder.class, singletonMap("folderId", folderId));
    }

    @Override
    public ResultWithGenerationId<IncludedocumentContent> getIncludeDocumentRevisionContent(String revisionId) {
        // Include document content read with headers kept so the generation id survives.
        ResponseEntity<IncludedocumentContent> entity = restTemplate.getForEntityWithRepetition(getUrl("/includedocumentrevisioncontent/id/includedocumentrevision/{revisionId}"),
                IncludedocumentContent.class, singletonMap("revisionId", revisionId));
        return createResultWithGenerationId(entity);
    }

    @Override
    public ResultWithGenerationId<IncludedocumentContent> saveIncludeDocumentRevisionContent(String revisionId, IncludedocumentContent content, String generationId) {
        // Saves include document content with the caller's generation id in the header.
        ResponseEntity<IncludedocumentContent> entity = restTemplate.putForEntityWithRepetition(getUrl("/includedocumentrevisioncontent/id/includedocumentrevision/{revisionId}"),
                createHttpEntity(new ObjectFactory().createIncludedocumentContent(content), generationId), IncludedocumentContent.class, singletonMap("revisionId", revisionId));
        return createResultWithGenerationId(entity);
    }

    @Override
    public Includedocument deleteIncludeDocument(String id) {
        // DELETE on the include document's URL; unlike the void delete method, the reply is parsed
        // and returned.
        return restTemplate.deleteForObjectWithRepetition(getUrl("/includedocument/id/includedocument/{id}"), Includedocument.class,
                singletonMap("id", id));
    }

    @Override
    public IncludedocumentRevision deleteIncludeDocumentRevision(String revisionId) {
        // Deletes a single revision and returns its parsed reply.
        return restTemplate.deleteForObjectWithRepetition(getUrl("/includedocumentrevision/id/includedocumentrevision/{revisionId}"), IncludedocumentRevision.class, singletonMap("revisionId", revisionId));
    }

    @Override
    public IncludedocumentRevision getIncludeDocumentRevision(String id, String status, boolean userindependent) {
        // Revision by status; the other overload takes a revision id instead.
        return restTemplate.getForObjectWithRepetition(getUrl("/includedocumentrevision/id/includedocument/{id}?status={status}&userindependent={userindependent}"), IncludedocumentRevision.class,
                ImmutableMap.of("id", id, "status", nullToEmpty(status), "userindependent", userindependent ? "true" : "false"));
    }

    @Override
    public IncludedocumentRevision getIncludeDocumentRevision(String revisionId) {
        // One include document revision by revision id.
        return restTemplate.getForObjectWithRepetition(getUrl("/includedocumentrevision/id/includedocumentrevision/{revisionId}"), IncludedocumentRevision.class,
                ImmutableMap.of("revisionId", revisionId));
    }

    @Override
    public ResultWithWarning setIncludeDocumentName(String id, Includedocument object) {
        // Renames an include document.
        return restTemplate.putForObjectWithRepetition(getUrl("/includedocument/id/includedocument/{id}/name"), new ObjectFactory()
                .createIncludedocument(object), ResultWithWarning.class, singletonMap("id", id));
    }

    @Override
    public IncludedocumentRevision releaseIncludeDocument(String id, IncludedocumentRevision revision) {
        // Releases through the include document id, with the revision in the body.
        return restTemplate.putForObjectWithRepetition(getUrl("/includedocumentrevision/id/includedocument/{id}/release"), new ObjectFactory()
                .createIncludedocumentRevision(revision), IncludedocumentRevision.class, singletonMap("id", id));
    }

    @Override
    public IncludedocumentRevision setIncludeDocumentRevisionDescription(String id, IncludedocumentRevision remoteRevision) {
        // Revision description update keyed by revision id.
        return restTemplate.putForObjectWithRepetition(getUrl("/includedocumentrevision/id/includedocumentrevision/{revId}/description"),
                new ObjectFactory().createIncludedocumentRevision(remoteRevision), IncludedocumentRevision.class, singletonMap("revId", id));
    }

    @Override
    public IncludedocumentRevision lockIncludeDocument(String id) {
        // Empty-body POST to the include document lock path.
        return restTemplate.postForObjectWithRepetition(getUrl("/includedocumentrevision/id/includedocument/{id}/lock"), null,
                IncludedocumentRevision.class, singletonMap("id", id));
    }

    @Override
    public IncludedocumentRevision unlockIncludeDocument(String id) {
        // DELETE on that lock path, returning the revision sent back.
        return restTemplate.deleteForObjectWithRepetition(getUrl("/includedocumentrevision/id/includedocument/{id}/lock"), IncludedocumentRevision.class, singletonMap("id", id));
    }

    @Override
    public Includefolder getIncludeFolder(String folderId) {
        // Single include folder by id.
        return restTemplate.getForObjectWithRepetition(getUrl("/includefolder/id/includefolder/{folderId}"), Includefolder.class, singletonMap("folderId", folderId));
    }

    @Override
    public IncludedocumentRevisions getIncludeDocumentRevisions(String id) {
        // Revision list of an include document.
        return restTemplate.getForObjectWithRepetition(getUrl("/includedocumentrevisions/id/includedocument/{id}"), IncludedocumentRevisions.class, singletonMap("id", id));
    }

    @Override
    public ResultWithWarning setIncludeFolderName(String folderId, Includefolder folder) {
        // Folder rename under the {includeFolderId} variable.
        return restTemplate.putForObjectWithRepetition(getUrl("/includefolder/id/includefolder/{includeFolderId}/name"), new ObjectFactory().createIncludefolder(folder),
                ResultWithWarning.class, singletonMap("includeFolderId", folderId));
    }

    @Override
    public MastertemplatecodeRevision compileMasterTemplateCode(String id) {
        // Empty-body POST to the master template code's "compile" path; the reply is the resulting
        // revision.
        return restTemplate.postForObjectWithRepetition(getUrl("/mastertemplatecoderevision/id/mastertemplatecode/{id}/compile"),  null, MastertemplatecodeRevision.class,
                singletonMap("id", id));
    }

    @Override
    public Documenttemplates getDocumentTemplatesUsedByMasterTemplateCode(String id, String status) {
        // status is passed without nullToEmpty, so a null status makes ImmutableMap.of throw
        // NullPointerException; the variants below share that rule.
        return restTemplate.getForObjectWithRepetition(getUrl("/documenttemplates/id/mastertemplatecode/{id}?status={status}"),
                Documenttemplates.class, ImmutableMap.of("id", id, "status", status));
    }

    @Override
    public Documenttemplates getDocumentTemplatesUsedByQuickDocument(String id, String status) {
        // Templates referencing a quick document, filtered by status.
        return restTemplate.getForObjectWithRepetition(getUrl("/documenttemplates/id/quickdocument/{id}?status={status}"),
                Documenttemplates.class, ImmutableMap.of("id", id, "status", status));
    }

    @Override
    public Documenttemplates getDocumentTemplatesUsedByContentWizard(String id, String status) {
        // Templates referencing a content wizard, filtered by status.
        return restTemplate.getForObjectWithRepetition(getUrl("/documenttemplates/id/contentwizard/{id}?status={status}"),
                Documenttemplates.class, ImmutableMap.of("id", id, "status", status));
    }

    @Override
    public Documenttemplates getDocumentTemplatesUsedByForm(String id, String status) {
        // Templates referencing a form, filtered by status.
        return restTemplate.getForObjectWithRepetition(getUrl("/documenttemplates/id/form/{id}?status={status}"),
                Documenttemplates.class, ImmutableMap.of("id", id, "status", status));
    }

    @Override
    public Documenttemplates getDocumentTemplatesUsedByTextBlock(String id, String status) {
        // Templates referencing a text block, filtered by status.
        return restTemplate.getForObjectWithRepetition(getUrl("/documenttemplates/id/textblock/{id}?status={status}"), Documenttemplates.class, ImmutableMap.of("id", id, "status", status));
    }

    @Override
    public Documentationfolders getDocumentationFoldersInProject(String projectId) {
        // Documentation folders directly under a project.
        return restTemplate.getForObjectWithRepetition(getUrl("/documentationfolders/id/project/{projectId}"), Documentationfolders.class,
                singletonMap("projectId", projectId));
    }

    @Override
    public Documentationfolders getDocumentationFoldersInFolder(String folderId) {
        // Child folders of a documentation folder.
        return restTemplate.getForObjectWithRepetition(getUrl("/documentationfolders/id/documentationfolder/{folderId}"), Documentationfolders.class,
                singletonMap("folderId", folderId));
    }

    @Override
    public Documentationdocuments getDocumentationDocumentsInProject(String projectId) {
        // Documentation documents directly under a project.
        return restTemplate.getForObjectWithRepetition(getUrl("/documentationdocuments/id/project/{projectId}"), Documentationdocuments.class,
                singletonMap("projectId", projectId));
    }

    @Override
    public Documentationdocuments getDocumentationDocumentsInFolder(String folderId) {
        // Documentation documents in one folder.
        return restTemplate.getForObjectWithRepetition(getUrl("/documentationdocuments/id/documentationfolder/{folderId}"), Documentationdocuments.class,
                singletonMap("folderId", folderId));
    }

    @Override
    public Documentationdocument getDocumentationDocument(String id) {
        // Single documentation document by id.
        return restTemplate.getForObjectWithRepetition(getUrl("/documentationdocument/id/documentationdocument/{id}"), Documentationdocument.class,
                singletonMap("id", id));
    }

    @Override
    public Documentationdocument duplicateDocumentationDocument(String id) {
        // Empty-body POST to the documentation document's own URL.
        return restTemplate.postForObjectWithRepetition(getUrl("/documentationdocument/id/documentationdocument/{id}"), null, Documentationdocument.class,
                singletonMap("id", id));
    }

    @Override
    public ResultWithWarning createDocumentationDocumentInFolder(String folderId, Documentationdocument object) {
        // Creates a documentation document in a folder.
        return restTemplate.postForObjectWithRepetition(getUrl("/documentationdocument/id/documentationfolder/{folderId}"), new ObjectFactory()
                .createDocumentationdocument(object), ResultWithWarning.class, singletonMap("folderId", folderId));
    }

    @Override
    public DocumentationFolder createDocumentationFolderInFolder(String folderId, DocumentationFolder object) {
        // Creates a documentation subfolder and returns it.
        return restTemplate.postForObjectWithRepetition(getUrl("/documentationfolder/id/documentationfolder/{folderId}"), new ObjectFactory()
                .createDocumentationFolder(object), DocumentationFolder.class, singletonMap("folderId", folderId));
    }

    @Override
    public ResultWithGenerationId<DocumentationdocumentContent> getDocumentationDocumentRevisionContent(String revisionId) {
        // Documentation content with its generation id.
        ResponseEntity<DocumentationdocumentContent> entity = restTemplate.getForEntityWithRepetition(getUrl("/documentationdocumentrevisioncontent/id/documentationdocumentrevision/{revisionId}"),
                DocumentationdocumentContent.class, singletonMap("revisionId", revisionId));
        return createResultWithGenerationId(entity);
    }

    @Override
    public ResultWithGenerationId<DocumentationdocumentContent> saveDocumentationDocumentRevisionContent(String revisionId, DocumentationdocumentContent content, String generationId) {
        // Saves documentation content with the caller's generation id in the header.
        ResponseEntity<DocumentationdocumentContent> entity = restTemplate.putForEntityWithRepetition(getUrl("/documentationdocumentrevisioncontent/id/documentationdocumentrevision/{revisionId}"),
                createHttpEntity(new ObjectFactory().createDocumentationdocumentContent(content), generationId), DocumentationdocumentContent.class, singletonMap("revisionId", revisionId));
        return createResultWithGenerationId(entity);
    }

    @Override
    public Documentationdocument deleteDocumentationDocument(String id) {
        // DELETE on the document URL, returning the parsed reply.
        return restTemplate.deleteForObjectWithRepetition(getUrl("/documentationdocument/id/documentationdocument/{id}"), Documentationdocument.class,
                singletonMap("id", id));
    }

    @Override
    public DocumentationdocumentRevision deleteDocumentationDocumentRevision(String revisionId) {
        // Deletes a single revision and returns its parsed reply.
        return restTemplate.deleteForObjectWithRepetition(getUrl("/documentationdocumentrevision/id/documentationdocumentrevision/{revisionId}"), DocumentationdocumentRevision.class, singletonMap("revisionId", revisionId));
    }

    @Override
    public DocumentationdocumentRevision getDocumentationDocumentRevision(String id, String status, boolean userindependent) {
        // Revision by status with null status sent as "".
        return restTemplate.getForObjectWithRepetition(getUrl("/documentationdocumentrevision/id/documentationdocument/{id}?status={status}&userindependent={userindependent}"), DocumentationdocumentRevision.class,
                ImmutableMap.of("id", id, "status", nullToEmpty(status), "userindependent", userindependent ? "true" : "false"));
    }

    @Override
    public DocumentationdocumentRevision getDocumentationDocumentRevision(String revisionId) {
        // Revision by revision id.
        return restTemplate.getForObjectWithRepetition(getUrl("/documentationdocumentrevision/id/documentationdocumentrevision/{revisionId}"), DocumentationdocumentRevision.class,
                ImmutableMap.of("revisionId", revisionId));
    }

    @Override
    public ResultWithWarning setDocumentationDocumentName(String id, Documentationdocument object) {
        // Renames a documentation document.
        return restTemplate.putForObjectWithRepetition(getUrl("/documentationdocument/id/documentationdocument/{id}/name"), new ObjectFactory()
                .createDocumentationdocument(object), ResultWithWarning.class, singletonMap("id", id));
    }

    @Override
    public DocumentationdocumentRevision releaseDocumentationDocument(String id, DocumentationdocumentRevision revision) {
        // Releases through the document id, with the revision in the body.
        return restTemplate.putForObjectWithRepetition(getUrl("/documentationdocumentrevision/id/documentationdocument/{id}/release"), new ObjectFactory()
                .createDocumentationdocumentRevision(revision), DocumentationdocumentRevision.class, singletonMap("id", id));
    }

    @Override
    public DocumentationdocumentRevision setDocumentationdocumentRevisionDescription(String documentationdocumentRevisionId, DocumentationdocumentRevision documentationdocumentRevision) {
        // Revision description update keyed by revision id.
        return restTemplate.putForObjectWithRepetition(getUrl("/documentationdocumentrevision/id/documentationdocumentrevision/{revId}/description"),
                new ObjectFactory().createDocumentationdocumentRevision(documentationdocumentRevision), DocumentationdocumentRevision.class, singletonMap("revId", documentationdocumentRevisionId));
    }

    @Override
    public DocumentationdocumentRevision lockDocumentationDocument(String id) {
        // Empty-body POST to the documentation document lock path.
        return restTemplate.postForObjectWithRepetition(getUrl("/documentationdocumentrevision/id/documentationdocument/{id}/lock"), null,
                DocumentationdocumentRevision.class, singletonMap("id", id));
    }

    @Override
    public DocumentationdocumentRevision unlockDocumentationDocument(String id) {
        // DELETE on that lock path.
        return restTemplate.deleteForObjectWithRepetition(getUrl("/documentationdocumentrevision/id/documentationdocument/{id}/lock"), DocumentationdocumentRevision.class, singletonMap("id", id));
    }

    @Override
    public DocumentationFolder getDocumentationFolder(String folderId) {
        // Single documentation folder by id.
        return restTemplate.getForObjectWithRepetition(getUrl("/documentationfolder/id/documentationfolder/{folderId}"), DocumentationFolder.class,
                singletonMap("folderId", folderId));
    }

    @Override
    public DocumentationRevisions getDocumentationDocumentRevisions(String id) {
        // Revision list parsed as DocumentationRevisions.
        return restTemplate.getForObjectWithRepetition(getUrl("/documentationdocumentrevisions/id/documentationdocument/{id}"), DocumentationRevisions.class,
                singletonMap("id", id));
    }

    @Override
    public ResultWithWarning setDocumentationFolderName(String folderId, DocumentationFolder folder) {
        // Folder rename under the {documentationFolderId} variable.
        return restTemplate.putForObjectWithRepetition(getUrl("/documentationfolder/id/documentationfolder/{documentationFolderId}/name"), new ObjectFactory().createDocumentationFolder(folder),
                ResultWithWarning.class, singletonMap("documentationFolderId", folderId));
    }

    @Override
    public Envelope getEnvelopeById(String envelopeId) {
        // Single envelope by id.
        return restTemplate.getForObjectWithRepetition(getUrl("/envelope/id/envelope/{envelopeId}"),
                Envelope.class, singletonMap("envelopeId", envelopeId));
    }

    @Override
    public Envelope duplicateEnvelope(String id) {
        // Empty-body POST to the envelope's own URL.
        return restTemplate.postForObjectWithRepetition(getUrl("/envelope/id/envelope/{id}"), null, Envelope.class, singletonMap("id", id));
    }

    @Override
    public Envelopes getEnvelopesByProject(String projectId) {
        // Envelopes of a project.
        return restTemplate.getForObjectWithRepetition(getUrl("/envelopes/id/project/{projectId}"), Envelopes.class,
                singletonMap("projectId", projectId));
    }

    @Override
    public EnvelopeRevision viewEnvelope(String envelopeId, String status, boolean userindependent) {
        // Envelope revision by status with the usual null and boolean handling.
        return restTemplate
                .getForObjectWithRepetition(getUrl("/enveloperevision/id/envelope/{envelopeId}?status={status}&userindependent={userindependent}"),
                        EnvelopeRevision.class,
                        ImmutableMap.of("envelopeId", envelopeId, "status", nullToEmpty(status), "userindependent", userindependent ? "true" : "false"));
    }

    @Override
    public ResultWithWarning setEnvelopeName(String id, Envelope envelope) {
        // Renames an envelope.
        return restTemplate
                .putForObjectWithRepetition(getUrl("/envelope/id/envelope/{id}/name"), new ObjectFactory().createEnvelope(envelope),
                        ResultWithWarning.class, singletonMap("id", id));
    }

    @Override
    public Envelope setEnvelopeDescription(String id, Envelope envelope) {
        // Sets the description on the envelope object and returns the updated envelope.
        return restTemplate
                .putForObjectWithRepetition(getUrl("/envelope/id/envelope/{id}/description"), new ObjectFactory().createEnvelope(envelope),
                        Envelope.class, singletonMap("id", id));
    }

    @Override
    public EnvelopeRevisions getEnvelopeRevisions(String envelopeId) {
        // Revision list of an envelope.
        return restTemplate.getForObjectWithRepetition(getUrl("/enveloperevisions/id/envelope/{envelopeId}"), EnvelopeRevisions.class, ImmutableMap.of("envelopeId", envelopeId));
    }

    @Override
    public EnvelopeRevision getEnvelopeRevision(String envelopeRevisionId) {
        // One envelope revision by revision id.
        return restTemplate.getForObjectWithRepetition(getUrl("/enveloperevision/id/enveloperevision/{envelopeRevisionId}"), EnvelopeRevision.class,
                ImmutableMap.of("envelopeRevisionId", envelopeRevisionId));
    }

    @Override
    public EnvelopeRevision releaseEnvelope(String id, EnvelopeRevision envelopeRevision) {
        // Releases through the envelope id, with the revision in the body.
        return this.restTemplate.putForObjectWithRepetition(
                getUrl("/enveloperevision/id/envelope/{id}/release"),
                new ObjectFactory().createEnvelopeRevision(envelopeRevision),
                EnvelopeRevision.class,
                Collections.singletonMap("id", id));
    }

    @Override
    public ResultWithWarning createEnvelopeInProject(String projectId, Envelope envelope) {
        // Creates an envelope under a project.
        return this.restTemplate.postForObjectWithRepetition(
                getUrl("/envelope/id/project/{projectId}"),
                new ObjectFactory().createEnvelope(envelope),
                ResultWithWarning.class,
                ImmutableMap.of("projectId", projectId));
    }

    @Override
    public EnvelopeRevision setEnvelopeRevisionDescription(String envelopeRevisionId, EnvelopeRevision envelopeRevision) {
        // Revision description update keyed by revision id.
        return this.restTemplate.putForObjectWithRepetition(
                getUrl("/enveloperevision/id/enveloperevision/{revId}/description"),
                new ObjectFactory().createEnvelopeRevision(envelopeRevision),
                EnvelopeRevision.class,
                Collections.singletonMap("revId", envelopeRevisionId));
    }

    @Override
    public EnvelopeRevision lockEnvelope(String envelopeId) {
        // Empty-body POST to the envelope lock path.
        return this.restTemplate.postForObjectWithRepetition(
                getUrl("/enveloperevision/id/envelope/{id}/lock"),
                null,
                EnvelopeRevision.class,
                Collections.singletonMap("id", envelopeId));
    }

    @Override
    public EnvelopeRevision unlockEnvelope(String envelopeId) {
        // DELETE on that lock path.
        return this.restTemplate.deleteForObjectWithRepetition(
                getUrl("/enveloperevision/id/envelope/{envelopeId}/lock"),
                EnvelopeRevision.class,
                Collections.singletonMap("envelopeId", envelopeId));
    }

    @Override
    public ResultWithGenerationId<EnvelopeContent> getEnvelopeContent(String envelopeRevisionId) {
        // Envelope content parsed as EnvelopeContent and paired with its generation id.
        return createResultWithGenerationId(this.restTemplate.getForEntityWithRepetition(
                getUrl("/enveloperevisioncontent/id/enveloperevision/{envelopeRevisionId}"),
                EnvelopeContent.class,
                Collections.singletonMap("envelopeRevisionId", envelopeRevisionId)));
    }

    @Override
    public ResultWithGenerationId<EnvelopeContent> saveEnvelopeContent(String envelopeRevisionId, ObjectContent envelopeContent, String generationId) {
        // Accepts generic ObjectContent as the body but parses the reply as EnvelopeContent.
        return createResultWithGenerationId(this.restTemplate.putForEntityWithRepetition(
                getUrl("/enveloperevisioncontent/id/enveloperevision/{envelopeRevisionId}"),
                createHttpEntity(new ObjectFactory().createObjectContent(envelopeContent), generationId),
                EnvelopeContent.class,
                Collections.singletonMap("envelopeRevisionId", envelopeRevisionId)));
    }

    @Override
    public Documenttype getDocumenttypeById(String documenttypeId) {
        // Single document type by id.
        return this.restTemplate.getForObjectWithRepetition(
                getUrl("/documenttype/id/documenttype/{documenttypeId}"),
                Documenttype.class,
                Collections.singletonMap("documenttypeId", documenttypeId));
    }

    @Override
    public Documenttype duplicateDocumenttype(String documenttypeId) {
        // Empty-body POST to the document type's own URL.
        return this.restTemplate.postForObjectWithRepetition(
                getUrl("/documenttype/id/documenttype/{id}"),
                null,
                Documenttype.class,
                Collections.singletonMap("id", documenttypeId));
    }

    @Override
    public Documenttypes getDocumenttypesByProject(String projectId) {
        // Document types of a project.
        return this.restTemplate.getForObjectWithRepetition(
                getUrl("/documenttypes/id/project/{projectId}"),
                Documenttypes.class,
                Collections.singletonMap("projectId", projectId));
    }

    @Override
    public DocumenttypeRevision viewDocumenttype(String documenttypeId, String status, boolean userindependent) {
        // "" + userindependent gives the same "true"/"false" text as the ternaries elsewhere; null
        // status is sent as "".
        return this.restTemplate.getForObjectWithRepetition(
                getUrl("/documenttyperevision/id/documenttype/{documenttypeId}?status={status}&userindependent={userindependent}"),
                DocumenttypeRevision.class,
                ImmutableMap.of("documenttypeId", documenttypeId, "status", Strings.nullToEmpty(status), "userindependent", "" + userindependent));
    }

    @Override
    public ResultWithWarning setDocumenttypeName(String documenttypeId, Documenttype documenttype) {
        // Renames a document type.
        return this.restTemplate.putForObjectWithRepetition(
                getUrl("/documenttype/id/documenttype/{id}/name"),
                new ObjectFactory().createDocumenttype(documenttype),
                ResultWithWarning.class,
                Collections.singletonMap("id", documenttypeId));
    }

    @Override
    public Documenttype setDocumenttypeDescription(String documenttypeId, Documenttype documenttype) {
        // Sets the description on the document type and returns it.
        return this.restTemplate.putForObjectWithRepetition(
                getUrl("/documenttype/id/documenttype/{id}/description"),
                new ObjectFactory().createDocumenttype(documenttype),
                Documenttype.class,
                Collections.singletonMap("id", documenttypeId));
    }

    @Override
    public DocumenttypeRevisions getDocumenttypeRevisions(String documenttypeId) {
        // Revision list of a document type.
        return this.restTemplate.getForObjectWithRepetition(
                getUrl("/documenttyperevisions/id/documenttype/{documenttypeId}"),
                DocumenttypeRevisions.class,
                ImmutableMap.of("documenttypeId", documenttypeId));
    }

    @Override
    public DocumenttypeRevision getDocumenttypeRevision(String documenttypeRevisionId) {
        // One document type revision by revision id.
        return this.restTemplate.getForObjectWithRepetition(
                getUrl("/documenttyperevision/id/documenttyperevision/{documenttypeRevisionId}"),
                DocumenttypeRevision.class,
                ImmutableMap.of("documenttypeRevisionId", documenttypeRevisionId));
    }

    @Override
    public DocumenttypeRevision releaseDocumenttype(String id, DocumenttypeRevision documenttypeRevision) {
        // Releases through the document type id, with the revision in the body.
        return this.restTemplate.putForObjectWithRepetition(
                getUrl("/documenttyperevision/id/documenttype/{id}/release"),
                new ObjectFactory().createDocumenttypeRevision(documenttypeRevision),
                DocumenttypeRevision.class,
                Collections.singletonMap("id", id));
    }

    @Override
    public ResultWithWarning createDocumenttypeInProject(String projectId, Documenttype documenttype) {
        // Creates a document type under a project.
        return this.restTemplate.postForObjectWithRepetition(
                getUrl("/documenttype/id/project/{projectId}"),
                new ObjectFactory().createDocumenttype(documenttype),
                ResultWithWarning.class,
                ImmutableMap.of("projectId", projectId));
    }

    @Override
    public DocumenttypeRevision setDocumenttypeRevisionDescription(String documenttypeRevisionId, DocumenttypeRevision documenttypeRevision) {
        // Revision description update keyed by revision id.
        return this.restTemplate.putForObjectWithRepetition(
                getUrl("/documenttyperevision/id/documenttyperevision/{revId}/description"),
                new ObjectFactory().createDocumenttypeRevision(documenttypeRevision),
                DocumenttypeRevision.class,
                Collections.singletonMap("revId", documenttypeRevisionId));
    }

    @Override
    public DocumenttypeRevision lockDocumenttype(String documenttypeId) {
        // Empty-body POST to the document type lock path.
        return this.restTemplate.postForObjectWithRepetition(
                getUrl("/documenttyperevision/id/documenttype/{id}/lock"),
                null,
                DocumenttypeRevision.class,
                Collections.singletonMap("id", documenttypeId));
    }

    @Override
    public DocumenttypeRevision unlockDocumenttype(String documenttypeId) {
        // DELETE on that lock path.
        return this.restTemplate.deleteForObjectWithRepetition(
                getUrl("/documenttyperevision/id/documenttype/{documenttypeId}/lock"),
                DocumenttypeRevision.class,
                Collections.singletonMap("documenttypeId", documenttypeId));
    }

    @Override
    public ResultWithGenerationId<ObjectContent> getDocumenttypeContent(String documenttypeRevisionId) {
        // Document type content as ObjectContent with its generation id.
        return createResultWithGenerationId(this.restTemplate.getForEntityWithRepetition(
                getUrl("/documenttyperevisioncontent/id/documenttyperevision/{documenttypeRevisionId}"),
                ObjectContent.class,
                Collections.singletonMap("documenttypeRevisionId", documenttypeRevisionId)));
    }

    @Override
    public ResultWithGenerationId<ObjectContent> saveDocumenttypeContent(String documenttypeRevisionId, ObjectContent documenttypeContent, String generationId) {
        // Saves document type content with the caller's generation id.
        return createResultWithGenerationId(this.restTemplate.putForEntityWithRepetition(
                getUrl("/documenttyperevisioncontent/id/documenttyperevision/{documenttypeRevisionId}"),
                createHttpEntity(new ObjectFactory().createObjectContent(documenttypeContent), generationId),
                ObjectContent.class,
                Collections.singletonMap("documenttypeRevisionId", documenttypeRevisionId)));
    }

    @Override
    public Corporatebrands getCorporatebrandsByProject(String projectId) {
        // Corporate brands of a project.
        return this.restTemplate.getForObjectWithRepetition(
                getUrl("/corporatebrands/id/project/{projectId}"),
                Corporatebrands.class,
                Collections.singletonMap("projectId", projectId));
    }

    @Override
    public Corporatebrand duplicateCorporatebrand(String corporatebrandId) {
        // Empty-body POST to the corporate brand's own URL.
        return this.restTemplate.postForObjectWithRepetition(
                getUrl("/corporatebrand/id/corporatebrand/{id}"),
                null,
                Corporatebrand.class,
                Collections.singletonMap("id", corporatebrandId));
    }

    @Override
    public CorporatebrandRevision viewCorporatebrand(String corporatebrandId, String status, boolean userindependent) {
        // Corporate brand revision by status, with the boolean rendered by string concatenation.
        return this.restTemplate.getForObjectWithRepetition(
                getUrl("/corporatebrandrevision/id/corporatebrand/{corporatebrandId}?status={status}&userindependent={userindependent}"),
                CorporatebrandRevision.class,
                ImmutableMap.of("corporatebrandId", corporatebrandId, "status", Strings.nullToEmpty(status), "userindependent", "" + userindependent));
    }

    @Override
    public ResultWithWarning setCorporatebrandName(String corporatebrandId, Corporatebrand corporatebrand) {
        // Renames a corporate brand.
        return this.restTemplate.putForObjectWithRepetition(
                getUrl("/corporatebrand/id/corporatebrand/{id}/name"),
                new ObjectFactory().createCorporatebrand(corporatebrand),
                ResultWithWarning.class,
                Collections.singletonMap("id", corporatebrandId));
    }

    @Override
    public Corporatebrand setCorporatebrandDescription(String corporatebrandId, Corporatebrand corporatebrand) {
        // Sets the description on the corporate brand and returns it.
        return this.restTemplate.putForObjectWithRepetition(
                getUrl("/corporatebrand/id/corporatebrand/{id}/description"),
                new ObjectFactory().createCorporatebrand(corporatebrand),
                Corporatebrand.class,
                Collections.singletonMap("id", corporatebrandId));
    }

    @Override
    public CorporatebrandRevisions getCorporatebrandRevisions(String corporatebrandId) {
        // Revision list of a corporate brand.
        return this.restTemplate.getForObjectWithRepetition(
                getUrl("/corporatebrandrevisions/id/corporatebrand/{corporatebrandId}"),
                CorporatebrandRevisions.class,
                ImmutableMap.of("corporatebrandId", corporatebrandId));
    }

    @Override
    public CorporatebrandRevision getCorporatebrandRevision(String corporatebrandRevisionId) {
        // One corporate brand revision by revision id.
        return this.restTemplate.getForObjectWithRepetition(
                getUrl("/corporatebrandrevision/id/corporatebrandrevision/{corporatebrandRevisionId}"),
                CorporatebrandRevision.class,
                ImmutableMap.of("corporatebrandRevisionId", corporatebrandRevisionId));
    }

    @Override
    public CorporatebrandRevision releaseCorporatebrand(String id, CorporatebrandRevision corporatebrandRevision) {
        // Releases through the corporate brand id, with the revision in the body.
        return this.restTemplate.putForObjectWithRepetition(
                getUrl("/corporatebrandrevision/id/corporatebrand/{id}/release"),
                new ObjectFactory().createCorporatebrandRevision(corporatebrandRevision),
                CorporatebrandRevision.class,
                Collections.singletonMap("id", id));
    }

    @Override
    public ResultWithWarning createCorporatebrandInProject(String projectId, Corporatebrand corporatebrand) {
        // Creates a corporate brand under a project.
        return this.restTemplate.postForObjectWithRepetition(
                getUrl("/corporatebrand/id/project/{projectId}"),
                new ObjectFactory().createCorporatebrand(corporatebrand),
                ResultWithWarning.class,
                ImmutableMap.of("projectId", projectId));
    }

    @Override
    public CorporatebrandRevision setCorporateBrandRevisionDescription(String corporatebrandRevisionId, CorporatebrandRevision corporatebrandRevision) {
        // Revision description update keyed by revision id.
        return this.restTemplate.putForObjectWithRepetition(
                getUrl("/corporatebrandrevision/id/corporatebrandrevision/{revId}/description"),
                new ObjectFactory().createCorporatebrandRevision(corporatebrandRevision),
                CorporatebrandRevision.class,
                Collections.singletonMap("revId", corporatebrandRevisionId));
    }

    @Override
    public CorporatebrandRevision lockCorporatebrand(String corporatebrandId) {
        // Empty-body POST to the corporate brand lock path.
        return this.restTemplate.postForObjectWithRepetition(
                getUrl("/corporatebrandrevision/id/corporatebrand/{id}/lock"),
                null,
                CorporatebrandRevision.class,
                Collections.singletonMap("id", corporatebrandId));
    }

    @Override
    public CorporatebrandRevision unlockCorporatebrand(String corporatebrandId) {
        // DELETE on that lock path.
        return this.restTemplate.deleteForObjectWithRepetition(
                getUrl("/corporatebrandrevision/id/corporatebrand/{corporatebrandId}/lock"),
                CorporatebrandRevision.class,
                Collections.singletonMap("corporatebrandId", corporatebrandId));
    }

    @Override
    public ResultWithGenerationId<ObjectContent> getCorporatebrandContent(String corporatebrandRevisionId) {
        // Corporate brand content with its generation id.
        return createResultWithGenerationId(this.restTemplate.getForEntityWithRepetition(
                getUrl("/corporatebrandrevisioncontent/id/corporatebrandrevision/{corporatebrandRevisionId}"),
                ObjectContent.class,
                Collections.singletonMap("corporatebrandRevisionId", corporatebrandRevisionId)));
    }

    @Override
    public ResultWithGenerationId<ObjectContent> saveCorporatebrandContent(String corporatebrandRevisionId, ObjectContent corporatebrandContent, String generationId) {
        // Saves corporate brand content with the caller's generation id.
        return createResultWithGenerationId(this.restTemplate.putForEntityWithRepetition(
                getUrl("/corporatebrandrevisioncontent/id/corporatebrandrevision/{corporatebrandRevisionId}"),
                createHttpEntity(new ObjectFactory().createObjectContent(corporatebrandContent), generationId),
                ObjectContent.class,
                Collections.singletonMap("corporatebrandRevisionId", corporatebrandRevisionId)));
    }

    @Override
    public ServerJob executeServerJob(ServerParameters serverParameters) {
        // POSTs the wrapped parameters in an entity carrying no generation id to the v1 job path;
        // the empty HashMap means no template variables.
        return this.restTemplate.postForObjectWithRepetition(
                getUrl("/serverjob"),
                createHttpEntity(new ObjectFactory().createServerParameters(serverParameters), null),
                ServerJob.class,
                new HashMap<>());
    }

    @Override
    public ServerJob2 executeServerJob2(ServerParameters2 serverParameter2) {
        // Same job path on v2 with ServerParameters2, parsed into ServerJob2.
        return this.restTemplate.postForObjectWithRepetition(
                getUrl("/serverjob", "v2"),
                createHttpEntity(new ObjectFactory().createServerParameters2(serverParameter2), null),
                ServerJob2.class,
                new HashMap<>());
    }

    @Override
    public Culture getCultureById(String cultureId) {
        // Single culture by id.
        return this.restTemplate.getForObjectWithRepetition(
                getUrl("/culture/id/culture/{cultureId}"),
                Culture.class,
                Collections.singletonMap("cultureId", cultureId));
    }

    @Override
    public Culture duplicateCulture(String cultureId) {
        // Empty-body POST to the culture's own URL.
        return this.restTemplate.postForObjectWithRepetition(
                getUrl("/culture/id/culture/{id}"),
                null,
                Culture.class,
                Collections.singletonMap("id", cultureId));
    }

    @Override
    public Cultures getCulturesByProject(String projectId) {
        // Cultures of a project.
        return this.restTemplate.getForObjectWithRepetition(
                getUrl("/cultures/id/project/{projectId}"),
                Cultures.class,
                Collections.singletonMap("projectId", projectId));
    }

    @Override
    public CultureRevision viewCulture(String cultureId, String status, boolean userindependent) {
        // Culture revision by status; the boolean becomes "true" or "false" through concatenation.
        return this.restTemplate.getForObjectWithRepetition(
                getUrl("/culturerevision/id/culture/{cultureId}?status={status}&userindependent={userindependent}"),
                CultureRevision.class,
                ImmutableMap.of("cultureId", cultureId, "status", Strings.nullToEmpty(status), "userindependent", "" + userindependent));
    }

    @Override
    public ResultWithWarning setCultureName(String cultureId, Culture culture) {
        // Renames a culture.
        return this.restTemplate.putForObjectWithRepetition(
                getUrl("/culture/id/culture/{id}/name"),
                new ObjectFactory().createCulture(culture),
                ResultWithWarning.class,
                Collections.singletonMap("id", cultureId));
    }

    @Override
    public Culture setCultureDescription(String cultureId, Culture culture) {
        // Sets the description on the culture and returns it.
        return this.restTemplate.putForObjectWithRepetition(
                getUrl("/culture/id/culture/{id}/description"),
                new ObjectFactory().createCulture(culture),
                Culture.class,
                Collections.singletonMap("id", cultureId));
    }

    @Override
    public CultureRevisions getCultureRevisions(String cultureId) {
        // Revision list of a culture.
        return this.restTemplate.getForObjectWithRepetition(
                getUrl("/culturerevisions/id/culture/{cultureId}"),
                CultureRevisions.class,
                ImmutableMap.of("cultureId", cultureId));
    }

    @Override
    public CultureRevision getCultureRevision(String cultureRevisionId) {
        // One culture revision by revision id.
        return this.restTemplate.getForObjectWithRepetition(
                getUrl("/culturerevision/id/culturerevision/{cultureRevisionId}"),
                CultureRevision.class,
                ImmutableMap.of("cultureRevisionId", cultureRevisionId));
    }

    @Override
    public CultureRevision releaseCulture(String id, CultureRevision cultureRevision) {
        // Releases through the culture id, with the revision in the body.
        return this.restTemplate.putForObjectWithRepetition(
                getUrl("/culturerevision/id/culture/{id}/release"),
                new ObjectFactory().createCultureRevision(cultureRevision),
                CultureRevision.class,
                Collections.singletonMap("id", id));
    }

    @Override
    public ResultWithWarning createCultureInProject(String projectId, Culture culture) {
        // Creates a culture under a project.
        return this.restTemplate.postForObjectWithRepetition(
                getUrl("/culture/id/project/{projectId}"),
                new ObjectFactory().createCulture(culture),
                ResultWithWarning.class,
                ImmutableMap.of("projectId", projectId));
    }

    @Override
    public CultureRevision setCultureRevisionDescription(String cultureRevisionId, CultureRevision cultureRevision) {
        // Revision description update; the path uses the mixed-case "cultureRevision" segment.
        return this.restTemplate.putForObjectWithRepetition(
                getUrl("/cultureRevision/id/cultureRevision/{revId}/description"),
                new ObjectFactory().createCultureRevision(cultureRevision),
                CultureRevision.class,
                Collections.singletonMap("revId", cultureRevisionId));
    }

    @Override
    public CultureRevision lockCulture(String cultureId) {
        // Empty-body POST to the culture lock path.
        return this.restTemplate.postForObjectWithRepetition(
                getUrl("/culturerevision/id/culture/{id}/lock"),
                null,
                CultureRevision.class,
                Collections.singletonMap("id", cultureId));
    }

    @Override
    public CultureRevision unlockCulture(String cultureId) {
        // DELETE on that lock path.
        return this.restTemplate.deleteForObjectWithRepetition(
                getUrl("/culturerevision/id/culture/{cultureId}/lock"),
                CultureRevision.class, Collections.singletonMap("cultureId", cultureId));
    }

    @Override
    public ResultWithGenerationId<ObjectContent> getCultureContent(String cultureRevisionId) {
        // Culture content with its generation id.
        return createResultWithGenerationId(this.restTemplate.getForEntityWithRepetition(
                getUrl("/culturerevisioncontent/id/culturerevision/{cultureRevisionId}"),
                ObjectContent.class,
                Collections.singletonMap("cultureRevisionId", cultureRevisionId)));
    }

    @Override
    public ResultWithGenerationId<ObjectContent> saveCultureContent(String cultureRevisionId, ObjectContent cultureContent, String generationId) {
        // Saves culture content with the caller's generation id.
        return createResultWithGenerationId(this.restTemplate.putForEntityWithRepetition(
                getUrl("/culturerevisioncontent/id/culturerevision/{cultureRevisionId}"),
                createHttpEntity(new ObjectFactory().createObjectContent(cultureContent), generationId),
                ObjectContent.class,
                Collections.singletonMap("cultureRevisionId", cultureRevisionId)));
    }

    @Override
    public Metadata getMetadataById(String metadataId) {
        // Single metadata object by id.
        return this.restTemplate.getForObjectWithRepetition(
                getUrl("/metadata/id/metadata/{metadataId}"),
                Metadata.class,
                Collections.singletonMap("metadataId", metadataId));
    }

    @Override
    public Metadatas getMetadatasByProject(String projectId) {
        // Metadata objects of a project.
        return this.restTemplate.getForObjectWithRepetition(
                getUrl("/metadatas/id/project/{projectId}"),
                Metadatas.class,
                Collections.singletonMap("projectId", projectId));
    }

    @Override
    public MetadataRevision viewMetadata(String metadataId, String status, boolean userindependent) {
        // Metadata revision by status, with the boolean rendered by concatenation.
        return this.restTemplate.getForObjectWithRepetition(
                getUrl("/metadatarevision/id/metadata/{metadataId}?status={status}&userindependent={userindependent}"),
                MetadataRevision.class,
                ImmutableMap.of("metadataId", metadataId, "status", Strings.nullToEmpty(status), "userindependent", "" + userindependent));
    }

    // ==================================================================
    // ===========                 METADATA                  ============
    // ==================================================================

    @Override
    public ResultWithWarning setMetadataName(String id, Metadata metadata) {
        // Renames a metadata object.
        return restTemplate.putForObjectWithRepetition(
                getUrl("/metadata/id/metadata/{id}/name"),
                new ObjectFactory().createMetadata(metadata),
                ResultWithWarning.class,
                Collections.singletonMap("id", id));
    }

    @Override
    public Metadata setMetadataDescription(String id, Metadata metadata) {
        // Sets the description on the metadata object and returns it.
        return restTemplate.putForObjectWithRepetition(
                getUrl("/metadata/id/metadata/{id}/description"),
                new ObjectFactory().createMetadata(metadata),
                Metadata.class,
                Collections.singletonMap("id", id));
    }

    @Override
    public MetadataRevision setMetadataRevisionDescription(String metadataRevisionId, MetadataRevision metadataRevision) {
        // Revision description update keyed by revision id.
        return restTemplate.putForObjectWithRepetition(
                getUrl("/metadatarevision/id/metadatarevision/{revId}/description"),
                new ObjectFactory().createMetadataRevision(metadataRevision),
                MetadataRevision.class,
                Collections.singletonMap("revId", metadataRevisionId));
    }

    @Override
    public MetadataRevisions getMetadataRevisions(String metadataId) {
        // Revision list of a metadata object.
        return restTemplate.getForObjectWithRepetition(
                getUrl("/metadatarevisions/id/metadata/{metadataId}"),
                MetadataRevisions.class,
                ImmutableMap.of("metadataId", metadataId));
    }

    @Override
    public MetadataRevision getMetadataRevision(String metadataRevisionId) {
        // One metadata revision by revision id.
        return restTemplate.getForObjectWithRepetition(
                getUrl("/metadatarevision/id/metadatarevision/{metadataRevisionId}"),
                MetadataRevision.class,
                ImmutableMap.of("metadataRevisionId", metadataRevisionId));
    }

    @Override
    public MetadataRevision releaseMetadata(String id, MetadataRevision revision) {
        // Releases through the metadata id, with the revision in the body.
        return restTemplate.putForObjectWithRepetition(
                getUrl("/metadatarevision/id/metadata/{id}/release"),
                new ObjectFactory().createMetadataRevision(revision),
                MetadataRevision.class,
                Collections.singletonMap("id", id));
    }

    @Override
    public ResultWithWarning createMetadataInProject(String projectId, MetadataContent content) {
        // Creation goes to the v2 path and posts MetadataContent instead of a Metadata object.
        return restTemplate.postForObjectWithRepetition(
                getUrl("/metadata/id/project/{projectId}", "v2"),
                new ObjectFactory().createMetadataContent(content),
                ResultWithWarning.class,
                ImmutableMap.of("projectId", projectId));
    }

    @Override
    public MetadataRevision lockMetadata(String metadataId) {
        // Empty-body POST to the metadata lock path.
        return restTemplate.postForObjectWithRepetition(
                getUrl("/metadatarevision/id/metadata/{id}/lock"),
                null,
                MetadataRevision.class,
                Collections.singletonMap("id", metadataId));
    }

    @Override
    public MetadataRevision unlockMetadata(String metadataId) {
        // DELETE on that lock path.
        return restTemplate.deleteForObjectWithRepetition(
                getUrl("/metadatarevision/id/metadata/{metadataId}/lock"),
                MetadataRevision.class,
                Collections.singletonMap("metadataId", metadataId));
    }

    @Override
    public ResultWithGenerationId<ObjectContent> getMetadataContent(String metadataRevisionId) {
        // Metadata content with its generation id.
        return createResultWithGenerationId(restTemplate.getForEntityWithRepetition(
                getUrl("/metadatarevisioncontent/id/metadatarevision/{metadataRevisionId}"),
                ObjectContent.class,
                Collections.singletonMap("metadataRevisionId", metadataRevisionId)));
    }

    @Override
    public ResultWithGenerationId<ObjectContent> saveMetadataContent(String metadataRevisionId, ObjectContent metadataContent, String generationId) {
        // Saves metadata content with the caller's generation id.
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

        // PUTs a SyncProject to the v2 sync path of the backbone; the reply is the updated
        // Databackbone.
        return restTemplate.putForObjectWithRepetition(
                getUrl("/databackbone/id/databackbone/{databackboneId}/sync", "v2"),
                new ObjectFactory().createSyncProject(new SyncProject() {{
                    // Double-brace initializer: builds a project reference from projectId and
                    // attaches it to the anonymous SyncProject.
                    ObjectRefClass projectRef = new ObjectRefClass(); projectRef.setProject(projectId); this.setProject(projectRef);
                    this.setSyncTextblocks(synchronizeTextBlocks);
                    // targetStatus is stored only as the text block sync status; the other flags
                    // are plain booleans copied from the arguments.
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
        // Test data content with its generation id, keyed by the test data id itself.
        return createResultWithGenerationId(restTemplate.getForEntityWithRepetition(
                getUrl("/testdatacontent/id/testdata/{testdataId}"),
                TestdataContent.class,
                Collections.singletonMap("testdataId", testdataId)));
    }

    @Override
    public ResultWithWarning renameTestdata(String testDataId, Testdata testdata) {
        // Renames test data by PUTting the object to its name path.
        return restTemplate.putForObjectWithRepetition(
                getUrl("/testdata/id/testdata/{id}/name"),
                new ObjectFactory().createTestdata(testdata),
                ResultWithWarning.class,
                Collections.singletonMap("id", testDataId));
    }

    @Override
    public void removeTestData(String testDataId, String id) {
        // The second argument is the data backbone revision id and the first the test data id,
        // placed into the nested path; both must be non-null for ImmutableMap.of.
        restTemplate.delete(
                getUrl("/testdata/id/databackbonerevision/{databackboneRevisionId}/id/testdata/{testdataId}"),
                ImmutableMap.of("databackboneRevisionId", id, "testdataId", testDataId));
    }

    // ==================================================================
    // ===========                 STATICDOCUMENT            ============
    // ==================================================================

    @Override
    public Staticdocument getStaticdocument(String staticdocumentId) {
        // Single static document by id.
        return restTemplate.getForObjectWithRepetition(
                getUrl("/staticdocument/id/staticdocument/{staticdocumentId}"),
                Staticdocument.class,
                Collections.singletonMap("staticdocumentId", staticdocumentId));
    }

    @Override
    public Staticdocument duplicateStaticdocument(String id) {
        // Empty-body POST to the static document's own URL.
        return restTemplate.postForObjectWithRepetition(
                getUrl("/staticdocument/id/staticdocument/{id}"),
                null,
                Staticdocument.class,
                Collections.singletonMap("id", id));
    }

    @Override
    public Staticdocuments getStaticdocumentsByProject(String projectId) {
        // Static documents of a project.
        return restTemplate.getForObjectWithRepetition(
                getUrl("/staticdocuments/id/project/{projectId}"),
                Staticdocuments.class,
                Collections.singletonMap("projectId", projectId));
    }

    @Override
    public StaticdocumentRevision viewStaticdocument(String staticdocumentId,
                                                     String status,
                                                     boolean userindependent) {
        // Static document revision by status, with null status sent as "".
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
        // Renames a static document.
        return restTemplate.putForObjectWithRepetition(
                getUrl("/staticdocument/id/staticdocument/{id}/name"),
                new ObjectFactory().createStaticdocument(staticdocument),
                ResultWithWarning.class,
                Collections.singletonMap("id", id));
    }

    @Override
    public Staticdocument setStaticdocumentDescription(String id, Staticdocument staticdocument) {
        // Sets the description on the static document and returns it.
        return restTemplate.putForObjectWithRepetition(
                getUrl("/staticdocument/id/staticdocument/{id}/description"),
                new ObjectFactory().createStaticdocument(staticdocument),
                Staticdocument.class,
                Collections.singletonMap("id", id));
    }

    @Override
    public StaticdocumentRevisions getStaticdocumentRevisions(String staticdocumentId) {
        // Revision list of a static document.
        return restTemplate.getForObjectWithRepetition(
                getUrl("/staticdocumentrevisions/id/staticdocument/{staticdocumentId}"),
                StaticdocumentRevisions.class,
                ImmutableMap.of("staticdocumentId", staticdocumentId));
    }

    @Override
    public StaticdocumentRevision getStaticdocumentRevision(String staticdocumentRevisionId) {
        // One static document revision by revision id.
        return restTemplate.getForObjectWithRepetition(
                getUrl("/staticdocumentrevision/id/staticdocumentrevision/{staticdocumentRevisionId}"),
                StaticdocumentRevision.class,
                ImmutableMap.of("staticdocumentRevisionId", staticdocumentRevisionId));
    }

    @Override
    public StaticdocumentRevision releaseStaticdocument(String id, StaticdocumentRevision revision) {
        // Releases through the static document id, with the revision in the body.
        return restTemplate.putForObjectWithRepetition(
                getUrl("/staticdocumentrevision/id/staticdocument/{id}/release"),
                new ObjectFactory().createStaticdocumentRevision(revision),
                StaticdocumentRevision.class,
                Collections.singletonMap("id", id));
    }

    @Override
    public ResultWithWarning createStaticdocumentInProject(String projectId, Staticdocument staticdocument) {
        // Creates a static document under a project.
        return restTemplate.postForObjectWithRepetition(
                getUrl("/staticdocument/id/project/{projectId}"),
                new ObjectFactory().createStaticdocument(staticdocument),
                ResultWithWarning.class,
                ImmutableMap.of("projectId", projectId));
    }

    @Override
    public StaticdocumentRevision setStaticDocumentRevisionDescription(String id, StaticdocumentRevision remoteRevision) {
        // Revision description update keyed by revision id.
        return restTemplate.putForObjectWithRepetition(
                getUrl("/staticdocumentrevision/id/staticdocumentrevision/{revId}/description"),
                new ObjectFactory().createStaticdocumentRevision(remoteRevision),
                StaticdocumentRevision.class,
                Collections.singletonMap("revId", id));
    }

    @Override
    public StaticdocumentRevision lockStaticdocument(String staticdocumentId) {
        // Empty-body POST to the static document lock path.
        return restTemplate.postForObjectWithRepetition(
                getUrl("/staticdocumentrevision/id/staticdocument/{id}/lock"),
                null,
                StaticdocumentRevision.class,
                Collections.singletonMap("id", staticdocumentId));
    }

    @Override
    public StaticdocumentRevision unlockStaticdocument(String staticdocumentId) {
        // DELETE on that lock path.
        return restTemplate.deleteForObjectWithRepetition(
                getUrl("/staticdocumentrevision/id/staticdocument/{staticdocumentId}/lock"),
                StaticdocumentRevision.class,
                Collections.singletonMap("staticdocumentId", staticdocumentId));
    }

    @Override
    public ResultWithGenerationId<ObjectContent> getStaticdocumentContent(String staticdocumentRevisionId) {
        // Static document content with its generation id.
        return createResultWithGenerationId(restTemplate.getForEntityWithRepetition(
                getUrl("/staticdocumentrevisioncontent/id/staticdocumentrevision/{staticdocumentRevisionId}"),
                ObjectContent.class,
                Collections.singletonMap("staticdocumentRevisionId", staticdocumentRevisionId)));
    }

    @Override
    public ResultWithGenerationId<ObjectContent> saveStaticdocumentContent(String staticdocumentRevisionId, ObjectContent staticdocumentContent, String generationId) {
        // Saves static document content with the caller's generation id.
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
        // Single quick document by id.
        return restTemplate.getForObjectWithRepetition(
                getUrl("/quickdocument/id/quickdocument/{quickdocumentId}"),
                Quickdocument.class,
                Collections.singletonMap("quickdocumentId", quickdocumentId));
    }

    @Override
    public Quickdocument duplicateQuickdocument(String id) {
        // Empty-body POST to the quick document's own URL.
        return restTemplate.postForObjectWithRepetition(
                getUrl("/quickdocument/id/quickdocument/{id}"),
                null,
                Quickdocument.class,
                Collections.singletonMap("id", id));
    }

    @Override
    public Quickdocuments getQuickdocumentsByProject(String projectId) {
        // Quick documents of a project.
        return restTemplate.getForObjectWithRepetition(
                getUrl("/quickdocuments/id/project/{projectId}"),
                Quickdocuments.class,
                Collections.singletonMap("projectId", projectId));
    }

    @Override
    public QuickdocumentRevision viewQuickdocument(String quickdocumentId,
                                                   String status,
                                                   boolean userindependent) {
        // Quick document revision by status, with null status sent as "".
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
        // Renames a quick document.
        return restTemplate.putForObjectWithRepetition(
                getUrl("/quickdocument/id/quickdocument/{id}/name"),
                new ObjectFactory().createQuickdocument(quickdocument),
                ResultWithWarning.class,
                Collections.singletonMap("id", id));
    }

    @Override
    public Quickdocument setQuickdocumentDescription(String id, Quickdocument quickdocument) {
        // Sets the description on the quick document and returns it.
        return restTemplate.putForObjectWithRepetition(
                getUrl("/quickdocument/id/quickdocument/{id}/description"),
                new ObjectFactory().createQuickdocument(quickdocument),
                Quickdocument.class,
                Collections.singletonMap("id", id));
    }

    @Override
    public QuickdocumentRevisions getQuickdocumentRevisions(String quickdocumentId) {
        // Revision list of a quick document.
        return restTemplate.getForObjectWithRepetition(
                getUrl("/quickdocumentrevisions/id/quickdocument/{quickdocumentId}"),
                QuickdocumentRevisions.class,
                ImmutableMap.of("quickdocumentId", quickdocumentId));
    }

    @Override
    public QuickdocumentRevision getQuickdocumentRevision(String quickdocumentRevisionId) {
        // One quick document revision by revision id.
        return restTemplate.getForObjectWithRepetition(
                getUrl("/quickdocumentrevision/id/quickdocumentrevision/{quickdocumentRevisionId}"),
                QuickdocumentRevision.class,
                ImmutableMap.of("quickdocumentRevisionId", quickdocumentRevisionId));
    }

    @Override
    public QuickdocumentRevision releaseQuickdocument(String id, QuickdocumentRevision revision) {
        // Releases through the quick document id, with the revision in the body.
        return restTemplate.putForObjectWithRepetition(
                getUrl("/quickdocumentrevision/id/quickdocument/{id}/release"),
                new ObjectFactory().createQuickdocumentRevision(revision),
                QuickdocumentRevision.class,
                Collections.singletonMap("id", id));
    }

    @Override
    public ResultWithWarning createQuickdocumentInProject(String projectId, Quickdocument quickdocument) {
        // Creates a quick document under a project.
        return restTemplate.postForObjectWithRepetition(
                getUrl("/quickdocument/id/project/{projectId}"),
                new ObjectFactory().createQuickdocument(quickdocument),
                ResultWithWarning.class,
                ImmutableMap.of("projectId", projectId));
    }

    @Override
    public QuickdocumentRevision setQuickdocumentRevisionDescription(String id, QuickdocumentRevision remoteRevision) {
        // Revision description update keyed by revision id.
        return restTemplate.putForObjectWithRepetition(
                getUrl("/quickdocumentrevision/id/quickdocumentrevision/{revId}/description"),
                new ObjectFactory().createQuickdocumentRevision(remoteRevision),
                QuickdocumentRevision.class,
                Collections.singletonMap("revId", id));
    }

    @Override
    public QuickdocumentRevision lockQuickdocument(String quickdocumentId) {
        // Empty-body POST to the quick document lock path.
        return restTemplate.postForObjectWithRepetition(
                getUrl("/quickdocumentrevision/id/quickdocument/{id}/lock"),
                null,
                QuickdocumentRevision.class,
                Collections.singletonMap("id", quickdocumentId));
    }

    @Override
    public QuickdocumentRevision unlockQuickdocument(String quickdocumentId) {
        // DELETE on that lock path.
        return restTemplate.deleteForObjectWithRepetition(
                getUrl("/quickdocumentrevision/id/quickdocument/{quickdocumentId}/lock"),
                QuickdocumentRevision.class,
                Collections.singletonMap("quickdocumentId", quickdocumentId));
    }

    @Override
    public ResultWithGenerationId<QuickdocumentContent> getQuickdocumentContent(String quickdocumentRevisionId) {
        // Quick document content with its generation id.
        return createResultWithGenerationId(restTemplate.getForEntityWithRepetition(
                getUrl("/quickdocumentrevisioncontent/id/quickdocumentrevision/{quickdocumentRevisionId}"),
                QuickdocumentContent.class,
                Collections.singletonMap("quickdocumentRevisionId", quickdocumentRevisionId)));
    }

    @Override
    public ResultWithGenerationId<QuickdocumentContent> saveQuickdocumentContent(String quickdocumentRevisionId, QuickdocumentContent quickdocumentContent, String generationId) {
        // The content is wrapped with the generic createObjectContent factory, while the reply is
        // parsed as QuickdocumentContent.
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
        // All users in one list, with no variables or paging parameters.
        return restTemplate.getForObjectWithRepetition(getUrl("/users"), Users.class);
    }

    // ==================================================================
    // ===========                 ROLES                     ============
    // ==================================================================

    @Override
    public Roles getAllRoles() {
        // All roles in one list.
        return restTemplate.getForObjectWithRepetition(getUrl("/roles"), Roles.class);
    }

    // ==================================================================
    // ===========              AUTHORIZATIONS               ============
    // ==================================================================

    @Override
    public Authorizations getAuthorizations(String userId, String nodeType, String nodeId) {
        // Node type and id are joined with "/" into one query value, e.g. "form" and "9" give
        // object=form/9; a null userId is rejected by ImmutableMap.of.
        return restTemplate.getForObjectWithRepetition(
                getUrl("/authorizations?user={userId}&object={obj}"),
                Authorizations.class,
                ImmutableMap.of(
                        "userId", userId,
                        "obj", nodeType + "/" + nodeId));
    }

    @Override
    public Authorizations setAuthorizations(String userId, String nodeType, String nodeId, int mode, Authorizations authorizations) {
        // Same user and object values as the read, plus mode converted with Integer.toString, e.g.
        // 2 becomes "2"; the wrapped Authorizations go in the PUT body.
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
        // Reads the stamps feature flag with a typed empty variable map.
        return restTemplate.getForObjectWithRepetition(
                getUrl("/stamps-enabled"),
                Enabled.class,
                Collections.<String, String>emptyMap());
    }

    @Override
    public Stamps getStampsByProject(String projectId) {
        // Stamps of a project.
        return restTemplate.getForObjectWithRepetition(
                getUrl("/stamps/id/project/{projectId}"),
                Stamps.class,
                Collections.singletonMap("projectId", projectId));
    }

    @Override
    public Stamp getStampInfo(String stampId) {
        // Single stamp by id.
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
        // Creates a stamp under a project.
        return restTemplate.postForObjectWithRepetition(
                getUrl("/stamp/id/project/{projectId}"),
                new ObjectFactory().createStamp(stamp),
                ResultWithWarning.class,
                Collections.singletonMap("projectId", projectId));
    }

    @Override
    public ResultWithWarning setStampName(String stampId, Stamp stamp) {
        // Renames a stamp.
        return restTemplate.putForObjectWithRepetition(
                getUrl("/stamp/id/stamp/{stampId}/name"),
                new ObjectFactory().createStamp(stamp),
                ResultWithWarning.class,
                Collections.singletonMap("stampId", stampId));
    }

    @Override
    public ObjectRefClass getActiveStampForProject(String projectId) {
        // Reads the active stamp reference from the plural "stamps" path, while
        // setActiveStampForProject writes to the singular "stamp" path.
        return restTemplate.getForObjectWithRepetition(getUrl("/stamps/id/project/{projectId}/active"),
                ObjectRefClass.class, Collections.singletonMap("projectId", projectId));
    }

    @Override
    public Stamp setActiveStampForProject(String projectId, ObjectRefClass stamp) {
        // PUTs a stamp reference to the project's active-stamp path and parses the reply as a full
        // Stamp.
        return restTemplate.putForObjectWithRepetition(getUrl("/stamp/id/project/{projectId}/active"),
                new ObjectFactory().createObjectRefClass(stamp), Stamp.class, Collections.singletonMap("projectId", projectId));
    }

    @Override
    public Library getLibraryById(String libraryId) {
        // Single library by id.
        return restTemplate.getForObjectWithRepetition(getUrl("/library/id/library/{libraryId}"),
                Library.class, Collections.singletonMap("libraryId", libraryId));
    }

    @Override
    public Libraries getLibrariesByProject(String projectId) {
        // Libraries of a project.
        return restTemplate.getForObjectWithRepetition(getUrl("/libraries/id/project/{projectId}"),
                Libraries.class, Collections.singletonMap("projectId", projectId));
    }

    @Override
    public LibraryRevision viewLibrary(String libraryId, String status, boolean userindependent) {
        // Library revision by status, with null status sent as "".
        return restTemplate.getForObjectWithRepetition(
                getUrl("/libraryrevision/id/library/{libraryId}?status={status}&userindependent={userindependent}"),
                LibraryRevision.class, ImmutableMap.of("libraryId", libraryId, "status", Strings.nullToEmpty(status), "userindependent", userindependent ? "true" : "false"));
    }

    @Override
    public ResultWithWarning setLibraryName(String id, Library library) {
        // Renames a library.
        return restTemplate.putForObjectWithRepetition(getUrl("/library/id/library/{id}/name"),
                new ObjectFactory().createLibrary(library), ResultWithWarning.class, Collections.singletonMap("id", id));
    }

    @Override
    public Library setLibraryDescription(String id, Library library) {
        // Sets the description on the library and returns it.
        return restTemplate.putForObjectWithRepetition(getUrl("/library/id/library/{id}/description"),
                new ObjectFactory().createLibrary(library), Library.class, Collections.singletonMap("id", id));
    }

    @Override
    public LibraryRevisions getLibraryRevisions(String libraryId) {
        // Revision list of a library.
        return restTemplate.getForObjectWithRepetition(
                getUrl("/libraryrevisions/id/library/{libraryId}"),
                LibraryRevisions.class, ImmutableMap.of("libraryId", libraryId));
    }

    @Override
    public LibraryRevision getLibraryRevision(String  libraryRevisionId) {
        // One library revision by revision id.
        return restTemplate.getForObjectWithRepetition(
                getUrl("/libraryrevision/id/libraryrevision/{libraryRevisionId}"),
                LibraryRevision.class, ImmutableMap.of("libraryRevisionId", libraryRevisionId));
    }

    @Override
    public LibraryRevision releaseLibrary(String id, LibraryRevision revision) {
        // Releases through the library id, with the revision in the body.
        return restTemplate.putForObjectWithRepetition(getUrl("/libraryrevision/id/library/{id}/release"),
                new ObjectFactory().createLibraryRevision(revision), LibraryRevision.class,
                Collections.singletonMap("id", id));
    }

    @Override
    public ResultWithWarning createLibraryInProject(String projectId, Library library) {
        // Creates a library under a project.
        return restTemplate.postForObjectWithRepetition(getUrl("/library/id/project/{projectId}"),
                new ObjectFactory().createLibrary(library), ResultWithWarning.class,
                ImmutableMap.of("projectId", projectId));

    }

    @Override
    public LibraryRevision setLibraryRevisionDescription(String id, LibraryRevision remoteRevision) {
        // Revision description update keyed by revision id.
        return restTemplate.putForObjectWithRepetition(
                getUrl("/libraryrevision/id/libraryrevision/{revId}/description"),
                new ObjectFactory().createLibraryRevision(remoteRevision), LibraryRevision.class,
                Collections.singletonMap("revId", id));
    }

    @Override
    public LibraryRevision lockLibrary(String libraryId) {
        // Empty-body POST to the library lock path.
        return restTemplate.postForObjectWithRepetition(
                getUrl("/libraryrevision/id/library/{id}/lock"), null,
                LibraryRevision.class, Collections.singletonMap("id", libraryId));
    }

    @Override
    public LibraryRevision unlockLibrary(String libraryId) {
        // DELETE on that lock path.
        return restTemplate.deleteForObjectWithRepetition(
                getUrl("/libraryrevision/id/library/{libraryId}/lock"),
                LibraryRevision.class, Collections.singletonMap("libraryId", libraryId));
    }

    @Override
    public ResultWithGenerationId<LibraryContent> getLibraryContent(String libraryRevisionId) {
        // Library content with its generation id.
        return createResultWithGenerationId(
                restTemplate.getForEntityWithRepetition(
                        getUrl("/libraryrevisioncontent/id/libraryrevision/{libraryRevisionId}"),
                        LibraryContent.class, Collections.singletonMap("libraryRevisionId", libraryRevisionId)));
    }

    @Override
    public ResultWithGenerationId<LibraryContent> saveLibraryContent(String libraryRevisionId, LibraryContent libraryContent, String generationId) {
        // Wraps library content with the generic createObjectContent factory and sends the
        // caller's generation id.
        return createResultWithGenerationId(
                restTemplate.putForEntityWithRepetition(
                        getUrl("/libraryrevisioncontent/id/libraryrevision/{libraryRevisionId}"),
                        createHttpEntity(new ObjectFactory().createObjectContent(libraryContent), generationId),
                        LibraryContent.class, Collections.singletonMap("libraryRevisionId", libraryRevisionId)));
    }

    @Override
    public ResultWithGenerationId<ErrordocumentContent> viewLibraryErrorDocument(String libraryRevisionId) {
        // Error document content keyed by library revision, the library counterpart of
        // viewErrorDocument.
        return createResultWithGenerationId(
                restTemplate.getForEntityWithRepetition(
                        getUrl("/errordocumentcontent/id/libraryrevision/{libraryRevisionId}"),
                        ErrordocumentContent.class, Collections.singletonMap("libraryRevisionId", libraryRevisionId)));
    }

    @Override
    public AvailableLibraryFunctions getAvailableLibraryFunctions(String projectId) {
        // Library functions available in a project.
        return restTemplate.getForObjectWithRepetition(
                getUrl("/available-libraryfunctions/id/project/{projectId}"),
                AvailableLibraryFunctions.class, ImmutableMap.of("projectId", projectId));
    }

    @Override
    public Message cleanupProject(String projectId) {
        // Empty-body POST to the project's cleanup path; the server's Message is returned as is.
        return restTemplate.postForObjectWithRepetition(
                    getUrl("/project/id/project/{projectId}/cleanup"), null,
                    Message.class, Collections.singletonMap("projectId", projectId));
    }

    @Override
    public UserMessages retrieveMessages() {
        // Messages for the current user, fetched with an empty variable map.
        return restTemplate.getForObjectWithRepetition(getUrl("/usermessages"),
                UserMessages.class, Collections.emptyMap());
    }

    @Override
    public UserMessage markMessageAsRead(String msgId) {
        // PUT with no request payload; the response body is cast to UserMessage, so a body of
        // another type would throw ClassCastException here.
        return (UserMessage) restTemplate.putWithRepetition(
                getUrl("/usermessage/id/usermessage/{id}/read"),
                UserMessage.class, ImmutableMap.of("id", msgId)).getBody();
    }

    @Override
    public Resource getResourceById(String resourceId) {
        // Single resource by id.
        return restTemplate.getForObjectWithRepetition(getUrl("/resource/id/resource/{resourceId}"),
                Resource.class, Collections.singletonMap("resourceId", resourceId));
    }

    @Override
    public Resource duplicateResource(String id) {
        // Empty-body POST to the resource's own URL.
        return restTemplate.postForObjectWithRepetition(getUrl("/resource/id/resource/{id}"),
                null, Resource.class, Collections.singletonMap("id", id));
    }

    @Override
    public ResourceRevision viewResource(String resourceId, String status, boolean userindependent) {
        // Resource revision by status, with null status sent as "".
        return restTemplate.getForObjectWithRepetition(
                getUrl("/resourcerevision/id/resource/{resourceId}?status={status}&userindependent={userindependent}"),
                ResourceRevision.class,ImmutableMap.of(
                        "resourceId", resourceId,
                        "status", Strings.nullToEmpty(status),
                        "userindependent", userindependent ? "true" : "false"));
    }

    @Override
    public Resources getResourcesByProject(String projectId) {
        // Resources of a project.
        return restTemplate.getForObjectWithRepetition(getUrl("/resources/id/project/{projectId}"),
                Resources.class, Collections.singletonMap("projectId", projectId));
    }

    @Override
    public ResultWithWarning setResourceName(String id, Resource resource) {
        // Renames a resource.
        return restTemplate.putForObjectWithRepetition(getUrl("/resource/id/resource/{id}/name"),
                new ObjectFactory().createResource(resource), ResultWithWarning.class,
                Collections.singletonMap("id", id));
    }

    @Override
    public Resource setResourceDescription(String id, Resource resource) {
        // Sets the description on the resource and returns it.
        return restTemplate.putForObjectWithRepetition(getUrl("/resource/id/resource/{id}/description"),
                new ObjectFactory().createResource(resource), Resource.class,
                Collections.singletonMap("id", id));
    }

    @Override
    public ResourceRevisions getResourceRevisions(String resourceId) {
        // Revision list of a resource.
        return restTemplate.getForObjectWithRepetition(
                getUrl("/resourcerevisions/id/resource/{resourceId}"),
                ResourceRevisions.class, ImmutableMap.of("resourceId", resourceId));
    }

    @Override
    public ResourceRevision getResourceRevision(String resourceRevisionId) {
        // One resource revision by revision id.
        return restTemplate.getForObjectWithRepetition(
                getUrl("/resourcerevision/id/resourcerevision/{resourceRevisionId}"),
                ResourceRevision.class, ImmutableMap.of("resourceRevisionId", resourceRevisionId));
    }

    @Override
    public ResourceRevision releaseResource(String id, ResourceRevision revision) {
        // Releases through the resource id, with the revision in the body.
        return restTemplate.putForObjectWithRepetition(getUrl("/resourcerevision/id/resource/{id}/release"),
                new ObjectFactory().createResourceRevision(revision), ResourceRevision.class,
                Collections.singletonMap("id", id));
    }

    @Override
    public ResultWithGenerationId<ResourceContent> getResourceContent(String resourceRevisionId) {
        // Resource content with its generation id.
        return createResultWithGenerationId(restTemplate.getForEntityWithRepetition(getUrl("/resourcerevisioncontent/id/resourcerevision/{resourceRevisionId}"),
                        ResourceContent.class, Collections.singletonMap("resourceRevisionId", resourceRevisionId)));
    }

    @Override
    public ResultWithGenerationId<ResourceContent> saveResourceContent(String resourceRevisionId, ResourceContent resourceContent,
                                                                       String generationId, String fileExtension) {
        // The file extension is an extra path variable, e.g. "png" gives
        // ".../{resourceRevisionId}/fileextension/png"; a null extension is rejected by
        // ImmutableMap.of.
        return createResultWithGenerationId(
                restTemplate.putForEntityWithRepetition(getUrl("/resourcerevisioncontent/id/resourcerevision/{resourceRevisionId}/fileextension/{fileExtension}"),
                        createHttpEntity(new ObjectFactory().createObjectContent(resourceContent), generationId),
                        ResourceContent.class, ImmutableMap.of("resourceRevisionId", resourceRevisionId, "fileExtension", fileExtension)));
    }

    @Override
    public ResultWithWarning createResourceInProject(String projectId, Resource resource) {
        // Creates a resource under a project.
        return restTemplate.postForObjectWithRepetition(getUrl("/resource/id/project/{projectId}"),
                new ObjectFactory().createResource(resource), ResultWithWarning.class,
                ImmutableMap.of("projectId", projectId));
    }

    @Override
    public ResourceRevision setResourceRevisionDescription(String id, ResourceRevision remoteRevision) {
        final String path = "/resourcerevision/id/resourcerevision/{revId}/description";
        // Revision description update using the path held in the local variable.
        return restTemplate.putForObjectWithRepetition(getUrl(path),
                new ObjectFactory().createResourceRevision(remoteRevision), ResourceRevision.class,
                Collections.singletonMap("revId", id));
    }

    @Override
    public ResourceRevision lockResource(String resourceId) {
        // Empty-body POST to the resource lock path.
        return restTemplate.postForObjectWithRepetition(
                getUrl("/resourcerevision/id/resource/{id}/lock"), null,
                ResourceRevision.class, Collections.singletonMap("id", resourceId));
    }

    @Override
    public ResourceRevision unlockResource(String resourceId) {
        // DELETE on that lock path.
        return restTemplate.deleteForObjectWithRepetition(
                getUrl("/resourcerevision/id/resource/{resourceId}/lock"),
                ResourceRevision.class, Collections.singletonMap("resourceId", resourceId));
    }

    @Override
    public ResultWithWarning createChangeSetInProject(String projectId, Changeset changeset) {
        // Creates a change set under a project.
        return restTemplate.postForObjectWithRepetition(getUrl("/changeset/id/project/{projectId}"),
                new ObjectFactory().createChangeset(changeset), ResultWithWarning.class,
                ImmutableMap.of("projectId", projectId));
    }

    @Override
    public Changesets getChangeSets(boolean restrictToActive) {
        // The active filter goes in the query as "true" or "false".
        return restTemplate.getForObjectWithRepetition(
                getUrl("/changesets?active={restrictToActive}"),
                Changesets.class, Collections.singletonMap("restrictToActive", restrictToActive ? "true" : "false"));
    }

    @Override
    public Changesets getChangeSetsByProject(String projectId, boolean restrictToActive) {
        // Same listing filtered by project as well as the active flag.
        return restTemplate.getForObjectWithRepetition(
                getUrl("/changesets?project={projectId}&active={restrictToActive}"),
                Changesets.class, ImmutableMap.of("projectId", projectId, "restrictToActive", restrictToActive ? "true" : "false"));
    }

    @Override
    public ObjectRefClass getWorkingChangeSet() {
        // Working change set reference, with no project given.
        return restTemplate.getForObjectWithRepetition(getUrl("/changeset/working"),
                ObjectRefClass.class, Collections.EMPTY_MAP);
    }

    @Override
    public ObjectRefClass getWorkingChangeSetForProject(String projectId) {
        // Per-project working change set; the project is passed in the "project" query parameter.
        return restTemplate.getForObjectWithRepetition(getUrl("/changeset/working?project={projectId}"),
                ObjectRefClass.class, ImmutableMap.of("projectId", projectId));
    }

    @Override
    public Changeset setWorkingChangeSet(ObjectRefClass changeset) {
        // PUTs the reference to the working change set path and parses the reply as a full
        // Changeset.
        return restTemplate.putForObjectWithRepetition(getUrl("/changeset/working"),
                new ObjectFactory().createObjectRefClass(changeset), Changeset.class, Collections.EMPTY_MAP);
    }

    @Override
    public Changeset setWorkingChangeSetForProject(String projectId, ObjectRefClass changeset) {
        // Per-project setter; here the query parameter is named "projectId", unlike the "project"
        // parameter of the getter.
        return restTemplate.putForObjectWithRepetition(getUrl("/changeset/working?projectId={projectId}"),
                new ObjectFactory().createObjectRefClass(changeset), Changeset.class, ImmutableMap.of("projectId", projectId));
    }

    @Override
    public void clearWorkingChangeSet() {
        // DELETE on the working change set path with no variables.
        restTemplate.delete(getUrl("/changeset/working"), Collections.EMPTY_MAP);
    }

    @Override
    public void clearWorkingChangeSetForProject(String projectId) {
        // Per-project clear using the "projectId" query parameter.
        restTemplate.delete(getUrl("/changeset/working?projectId={projectId}"), ImmutableMap.of("projectId", projectId));
    }

    @Override
    public Changeset addObjectToChangeSet(String changeSetId, ObjectRefClass objectRefClass) {
        // Wraps the single reference in a new ObjectRefs list so both add methods share one
        // request.
        ObjectRefs objectRefs = new ObjectRefs();
        objectRefs.getObjectRefClass().add(objectRefClass);
        return addObjectsToChangeSet(changeSetId, objectRefs);
    }

    @Override
    public Changeset addObjectsToChangeSet(String changeSetId, ObjectRefs objectRefs) {
        // POSTs the whole list of references to the change set's objects path and returns the
        // updated change set.
        return restTemplate.postForObjectWithRepetition(getUrl("/changeset/id/changeset/{changesetId}/objects"),
                new ObjectFactory().createObjectRefs(objectRefs), Changeset.class,
                ImmutableMap.of("changesetId", changeSetId));
    }

    @Override
    public Changeset removeObjectFromChangeSet(String changeSetId, String type, String id) {
        // Type and id identify the object inside the change set path, e.g. "textblock" and "4"
        // give ".../objects/id/textblock/4".
        return restTemplate.deleteForObjectWithRepetition(
                getUrl("/changeset/id/changeset/{changesetId}/objects/id/{type}/{id}"),
                Changeset.class, ImmutableMap.of("changesetId", changeSetId, "type", type, "id", id));
    }

    @Override
    public Changeset getChangeSetById(String id) {
        // Single change set by id.
        return restTemplate.getForObjectWithRepetition(getUrl("/changeset/id/changeset/{id}"),
                Changeset.class, Collections.singletonMap("id", id));
    }

    @Override
    public StatusInfo getChangeSetStatus(String id) {
        // Status info for a change set, the same statusinfo family as getProjectStatus.
        return restTemplate.getForObjectWithRepetition(getUrl("/statusinfo/id/changeset/{id}"),
                StatusInfo.class, Collections.singletonMap("id", id));
    }

    @Override
    public Changeset changeChangeSetDescription(String changeSetId, String description) {
        // Sends a Changeset whose only field set is the description.
        Changeset input = new Changeset();
        input.setDescription(description);
        return restTemplate.putForObjectWithRepetition(getUrl("/changeset/id/changeset/{changeSetId}/description"),
                new ObjectFactory().createChangeset(input), Changeset.class, ImmutableMap.of("changeSetId", changeSetId));
    }

    @Override
    public Changeset deactivateChangeSet(String changeSetId) {
        // Sends a Changeset whose only field set is isActive=false, to the "active" path.
        Changeset input = new Changeset();
        input.setIsActive(false);
        return restTemplate.putForObjectWithRepetition(getUrl("/changeset/id/changeset/{changeSetId}/active"),
                new ObjectFactory().createChangeset(input), Changeset.class, ImmutableMap.of("changeSetId", changeSetId));
    }

    @Override
    public Changeset deleteChangeSet(String changeSetId) {
        // DELETE on the change set URL, returning the parsed reply.
        return restTemplate.deleteForObjectWithRepetition(getUrl("/changeset/id/changeset/{changeSetId}"),
                Changeset.class, ImmutableMap.of("changeSetId", changeSetId));
    }

    @Override
    public Message promoteChangeSet(String changeSetId, String status, String description) {
        // Status is always set; the description is added only when non-null, so a null leaves that
        // field unset in the payload.
        PromotionInfo input= new PromotionInfo();
        input.setStatus(status);
        if (description != null) {
            input.setDescription(description);
        }
        // PUTs the PromotionInfo to the change set's status path and returns the server's Message.
        return restTemplate.putForObjectWithRepetition(getUrl("/changeset/id/changeset/{changeSetId}/status"),
                new ObjectFactory().createPromotionInfo(input), Message.class,
                ImmutableMap.of("changeSetId", changeSetId));
    }

    @Override
    public ObjectRefs getChangeSetContent(String changeSetId) {
        // Lists the object references contained in the change set.
        return restTemplate.getForObjectWithRepetition(getUrl("/changeset/id/changeset/{changeSetId}/objects"),
                ObjectRefs.class, ImmutableMap.of("changeSetId", changeSetId));
    }

    @Override
    public ResultWithWarning renameChangeSet(String changeSetId, Changeset changeset) {
        // Renames a change set by PUTting the object to its name path.
        return restTemplate.putForObjectWithRepetition(getUrl("/changeset/id/changeset/{changesetId}/name"),
                new ObjectFactory().createChangeset(changeset), ResultWithWarning.class,
                ImmutableMap.of("changesetId", changeSetId));
    }

    @Override
    public RawData getChangeSetReportData(String changeSetId) {
        // The summary is returned as RawData, without being parsed into a model type.
        return restTemplate.getForObjectWithRepetition(getUrl("/changeset/id/changeset/{changeSetId}/summary"),
                RawData.class, ImmutableMap.of("changeSetId", changeSetId));
    }

    @Override
    public BomConfig getBomConfiguration() {
        // Bill-of-materials configuration read with no variables.
        return restTemplate.getForObjectWithRepetition(getUrl("/bom-config"),
                BomConfig.class);
    }

    @Override
    public StylesheetRevision getStyleSheetRevision(String revisionId) {
        // One style sheet revision by revision id.
        return restTemplate.getForObjectWithRepetition(getUrl("/stylesheetrevision/id/stylesheetrevision/{revisionId}"),
                StylesheetRevision.class, ImmutableMap.of("revisionId", revisionId));
    }

    @Override
    public PagestyleRevision getPageStyleRevision(String revisionId) {
        // One page style revision by revision id.
        return restTemplate.getForObjectWithRepetition(getUrl("/pagestylerevision/id/pagestylerevision/{revisionId}"),
                PagestyleRevision.class, ImmutableMap.of("revisionId", revisionId));
    }

    @Override
    public FieldsetRevision getFieldSetRevision(String revisionId) {
        // One field set revision by revision id.
        return restTemplate.getForObjectWithRepetition(getUrl("/fieldsetrevision/id/fieldsetrevision/{revisionId}"),
                FieldsetRevision.class, ImmutableMap.of("revisionId", revisionId));
    }

    @Override
    public MastertemplatecodeRevision getMasterTemplateCodeRevision(String revisionId) {
        // One master template code revision by revision id.
        return restTemplate.getForObjectWithRepetition(getUrl("/mastertemplatecoderevision/id/mastertemplatecoderevision/{revisionId}"),
                MastertemplatecodeRevision.class, ImmutableMap.of("revisionId", revisionId));
    }

}
