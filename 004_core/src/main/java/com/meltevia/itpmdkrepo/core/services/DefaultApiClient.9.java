package com.meltevia.itpmdkrepo.core.services;

import com.meltevia.itpmdkrepo.core.common.ApiClient;
import com.meltevia.itpmdkrepo.core.common.ResultWithGenerationId;
import com.meltevia.itpmdkrepo.core.config.CustomRestTemplate;
import com.meltevia.itpmdkrepo.core.remote.model.AvailableLibraryFunctions;
import com.meltevia.itpmdkrepo.core.remote.model.BomConfig;
import com.meltevia.itpmdkrepo.core.remote.model.Changeset;
import com.meltevia.itpmdkrepo.core.remote.model.Changesets;
import com.meltevia.itpmdkrepo.core.remote.model.ErrordocumentContent;
import com.meltevia.itpmdkrepo.core.remote.model.FieldsetRevision;
import com.meltevia.itpmdkrepo.core.remote.model.Libraries;
import com.meltevia.itpmdkrepo.core.remote.model.Library;
import com.meltevia.itpmdkrepo.core.remote.model.LibraryContent;
import com.meltevia.itpmdkrepo.core.remote.model.LibraryRevision;
import com.meltevia.itpmdkrepo.core.remote.model.LibraryRevisions;
import com.meltevia.itpmdkrepo.core.remote.model.MastertemplatecodeRevision;
import com.meltevia.itpmdkrepo.core.remote.model.Message;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectFactory;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectRefClass;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectRefs;
import com.meltevia.itpmdkrepo.core.remote.model.PagestyleRevision;
import com.meltevia.itpmdkrepo.core.remote.model.PromotionInfo;
import com.meltevia.itpmdkrepo.core.remote.model.RawData;
import com.meltevia.itpmdkrepo.core.remote.model.Resource;
import com.meltevia.itpmdkrepo.core.remote.model.ResourceContent;
import com.meltevia.itpmdkrepo.core.remote.model.ResourceRevision;
import com.meltevia.itpmdkrepo.core.remote.model.ResourceRevisions;
import com.meltevia.itpmdkrepo.core.remote.model.Resources;
import com.meltevia.itpmdkrepo.core.remote.model.ResultWithWarning;
import com.meltevia.itpmdkrepo.core.remote.model.Stamp;
import com.meltevia.itpmdkrepo.core.remote.model.StatusInfo;
import com.meltevia.itpmdkrepo.core.remote.model.StylesheetRevision;
import com.meltevia.itpmdkrepo.core.remote.model.UserMessage;
import com.meltevia.itpmdkrepo.core.remote.model.UserMessages;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableMap;

import java.util.Collections;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

/**
 * Spring bean named "apiClient" that maps each ApiClient operation onto one REST call through
 * restTemplate. Prototype scope means every injection point or getBean lookup gets its own
 * instance, so instances are not shared between callers that obtain them separately.
 */
@Service("apiClient")
@Scope("prototype")
public class DefaultApiClient implements ApiClient {
    /**
     * Every call except the two clear methods uses the repeating variants of this template; the
     * clear methods call plain delete and return nothing.
     */
    private CustomRestTemplate restTemplate;
    @Override
    public ObjectRefClass getActiveStampForProject(String projectId) {
        // The key of each variable map matches the placeholder in the path ("projectId" here).
        // Renaming one without the other leaves a placeholder with no value.
        return restTemplate.getForObjectWithRepetition(getUrl("/stamps/id/project/{projectId}/active"),
                ObjectRefClass.class, Collections.singletonMap("projectId", projectId));
    }

    @Override
    public Stamp setActiveStampForProject(String projectId, ObjectRefClass stamp) {
        // The reference is wrapped by ObjectFactory before it is sent, as are all request bodies
        // built in this class.
        return restTemplate.putForObjectWithRepetition(getUrl("/stamp/id/project/{projectId}/active"),
                new ObjectFactory().createObjectRefClass(stamp), Stamp.class, Collections.singletonMap("projectId", projectId));
    }

    @Override
    public Library getLibraryById(String libraryId) {
        return restTemplate.getForObjectWithRepetition(getUrl("/library/id/library/{libraryId}"),
                Library.class, Collections.singletonMap("libraryId", libraryId));
    }

    @Override
    public Libraries getLibrariesByProject(String projectId) {
        return restTemplate.getForObjectWithRepetition(getUrl("/libraries/id/project/{projectId}"),
                Libraries.class, Collections.singletonMap("projectId", projectId));
    }

    @Override
    public LibraryRevision viewLibrary(String libraryId, String status, boolean userindependent) {
        // ImmutableMap.of throws NullPointerException on a null value, so a null status is
        // replaced with an empty string first. A null libraryId still throws here, before any
        // request is made. The boolean goes into the query as the text "true" or "false".
        return restTemplate.getForObjectWithRepetition(
                getUrl("/libraryrevision/id/library/{libraryId}?status={status}&userindependent={userindependent}"),
                LibraryRevision.class, ImmutableMap.of("libraryId", libraryId, "status", Strings.nullToEmpty(status), "userindependent", userindependent ? "true" : "false"));
    }

    @Override
    public ResultWithWarning setLibraryName(String id, Library library) {
        return restTemplate.putForObjectWithRepetition(getUrl("/library/id/library/{id}/name"),
                new ObjectFactory().createLibrary(library), ResultWithWarning.class, Collections.singletonMap("id", id));
    }

    @Override
    public Library setLibraryDescription(String id, Library library) {
        return restTemplate.putForObjectWithRepetition(getUrl("/library/id/library/{id}/description"),
                new ObjectFactory().createLibrary(library), Library.class, Collections.singletonMap("id", id));
    }

    @Override
    public LibraryRevisions getLibraryRevisions(String libraryId) {
        // ImmutableMap.of rejects null values, so a null libraryId fails locally with
        // NullPointerException. Methods that use Collections.singletonMap accept a null id and
        // pass it to the template. This split holds for every method in the class.
        return restTemplate.getForObjectWithRepetition(
                getUrl("/libraryrevisions/id/library/{libraryId}"),
                LibraryRevisions.class, ImmutableMap.of("libraryId", libraryId));
    }

    @Override
    public LibraryRevision getLibraryRevision(String  libraryRevisionId) {
        return restTemplate.getForObjectWithRepetition(
                getUrl("/libraryrevision/id/libraryrevision/{libraryRevisionId}"),
                LibraryRevision.class, ImmutableMap.of("libraryRevisionId", libraryRevisionId));
    }

    @Override
    public LibraryRevision releaseLibrary(String id, LibraryRevision revision) {
        return restTemplate.putForObjectWithRepetition(getUrl("/libraryrevision/id/library/{id}/release"),
                new ObjectFactory().createLibraryRevision(revision), LibraryRevision.class,
                Collections.singletonMap("id", id));
    }

    @Override
    public ResultWithWarning createLibraryInProject(String projectId, Library library) {
        return restTemplate.postForObjectWithRepetition(getUrl("/library/id/project/{projectId}"),
                new ObjectFactory().createLibrary(library), ResultWithWarning.class,
                ImmutableMap.of("projectId", projectId));

    }

    @Override
    public LibraryRevision setLibraryRevisionDescription(String id, LibraryRevision remoteRevision) {
        // The parameter is called id, but the map key must stay "revId" to match the {revId}
        // placeholder.
        return restTemplate.putForObjectWithRepetition(
                getUrl("/libraryrevision/id/libraryrevision/{revId}/description"),
                new ObjectFactory().createLibraryRevision(remoteRevision), LibraryRevision.class,
                Collections.singletonMap("revId", id));
    }

    @Override
    public LibraryRevision lockLibrary(String libraryId) {
        // A POST with no body creates the lock. unlockLibrary removes it with a DELETE on the same
        // path.
        return restTemplate.postForObjectWithRepetition(
                getUrl("/libraryrevision/id/library/{id}/lock"), null,
                LibraryRevision.class, Collections.singletonMap("id", libraryId));
    }

    @Override
    public LibraryRevision unlockLibrary(String libraryId) {
        return restTemplate.deleteForObjectWithRepetition(
                getUrl("/libraryrevision/id/library/{libraryId}/lock"),
                LibraryRevision.class, Collections.singletonMap("libraryId", libraryId));
    }

    @Override
    public ResultWithGenerationId<LibraryContent> getLibraryContent(String libraryRevisionId) {
        // The entity form is used here instead of the object form, so createResultWithGenerationId
        // receives the whole response and not just its body.
        return createResultWithGenerationId(
                restTemplate.getForEntityWithRepetition(
                        getUrl("/libraryrevisioncontent/id/libraryrevision/{libraryRevisionId}"),
                        LibraryContent.class, Collections.singletonMap("libraryRevisionId", libraryRevisionId)));
    }

    @Override
    public ResultWithGenerationId<LibraryContent> saveLibraryContent(String libraryRevisionId, LibraryContent libraryContent, String generationId) {
        // The caller's generationId travels with the content through createHttpEntity. The
        // response is wrapped in the same way as in getLibraryContent.
        return createResultWithGenerationId(
                restTemplate.putForEntityWithRepetition(
                        getUrl("/libraryrevisioncontent/id/libraryrevision/{libraryRevisionId}"),
                        createHttpEntity(new ObjectFactory().createObjectContent(libraryContent), generationId),
                        LibraryContent.class, Collections.singletonMap("libraryRevisionId", libraryRevisionId)));
    }

    @Override
    public ResultWithGenerationId<ErrordocumentContent> viewLibraryErrorDocument(String libraryRevisionId) {
        return createResultWithGenerationId(
                restTemplate.getForEntityWithRepetition(
                        getUrl("/errordocumentcontent/id/libraryrevision/{libraryRevisionId}"),
                        ErrordocumentContent.class, Collections.singletonMap("libraryRevisionId", libraryRevisionId)));
    }

    @Override
    public AvailableLibraryFunctions getAvailableLibraryFunctions(String projectId) {
        return restTemplate.getForObjectWithRepetition(
                getUrl("/available-libraryfunctions/id/project/{projectId}"),
                AvailableLibraryFunctions.class, ImmutableMap.of("projectId", projectId));
    }

    @Override
    public Message cleanupProject(String projectId) {
        return restTemplate.postForObjectWithRepetition(
                    getUrl("/project/id/project/{projectId}/cleanup"), null,
                    Message.class, Collections.singletonMap("projectId", projectId));
    }

    @Override
    public UserMessages retrieveMessages() {
        // This path has no placeholders, so an empty variable map is passed.
        return restTemplate.getForObjectWithRepetition(getUrl("/usermessages"),
                UserMessages.class, Collections.emptyMap());
    }

    @Override
    public UserMessage markMessageAsRead(String msgId) {
        // A PUT with no request body. The body of the response is returned.
        return (UserMessage) restTemplate.putWithRepetition(
                getUrl("/usermessage/id/usermessage/{id}/read"),
                UserMessage.class, ImmutableMap.of("id", msgId)).getBody();
    }

    @Override
    public Resource getResourceById(String resourceId) {
        return restTemplate.getForObjectWithRepetition(getUrl("/resource/id/resource/{resourceId}"),
                Resource.class, Collections.singletonMap("resourceId", resourceId));
    }

    @Override
    public Resource duplicateResource(String id) {
        // A POST with no body on the resource path. The returned Resource comes from the response.
        return restTemplate.postForObjectWithRepetition(getUrl("/resource/id/resource/{id}"),
                null, Resource.class, Collections.singletonMap("id", id));
    }

    @Override
    public ResourceRevision viewResource(String resourceId, String status, boolean userindependent) {
        // The same null handling as viewLibrary applies. A null status becomes an empty string,
        // and a null resourceId throws NullPointerException before the request.
        return restTemplate.getForObjectWithRepetition(
                getUrl("/resourcerevision/id/resource/{resourceId}?status={status}&userindependent={userindependent}"),
                ResourceRevision.class,ImmutableMap.of(
                        "resourceId", resourceId,
                        "status", Strings.nullToEmpty(status),
                        "userindependent", userindependent ? "true" : "false"));
    }

    @Override
    public Resources getResourcesByProject(String projectId) {
        return restTemplate.getForObjectWithRepetition(getUrl("/resources/id/project/{projectId}"),
                Resources.class, Collections.singletonMap("projectId", projectId));
    }

    @Override
    public ResultWithWarning setResourceName(String id, Resource resource) {
        return restTemplate.putForObjectWithRepetition(getUrl("/resource/id/resource/{id}/name"),
                new ObjectFactory().createResource(resource), ResultWithWarning.class,
                Collections.singletonMap("id", id));
    }

    @Override
    public Resource setResourceDescription(String id, Resource resource) {
        return restTemplate.putForObjectWithRepetition(getUrl("/resource/id/resource/{id}/description"),
                new ObjectFactory().createResource(resource), Resource.class,
                Collections.singletonMap("id", id));
    }

    @Override
    public ResourceRevisions getResourceRevisions(String resourceId) {
        return restTemplate.getForObjectWithRepetition(
                getUrl("/resourcerevisions/id/resource/{resourceId}"),
                ResourceRevisions.class, ImmutableMap.of("resourceId", resourceId));
    }

    @Override
    public ResourceRevision getResourceRevision(String resourceRevisionId) {
        return restTemplate.getForObjectWithRepetition(
                getUrl("/resourcerevision/id/resourcerevision/{resourceRevisionId}"),
                ResourceRevision.class, ImmutableMap.of("resourceRevisionId", resourceRevisionId));
    }

    @Override
    public ResourceRevision releaseResource(String id, ResourceRevision revision) {
        return restTemplate.putForObjectWithRepetition(getUrl("/resourcerevision/id/resource/{id}/release"),
                new ObjectFactory().createResourceRevision(revision), ResourceRevision.class,
                Collections.singletonMap("id", id));
    }

    @Override
    public ResultWithGenerationId<ResourceContent> getResourceContent(String resourceRevisionId) {
        return createResultWithGenerationId(restTemplate.getForEntityWithRepetition(getUrl("/resourcerevisioncontent/id/resourcerevision/{resourceRevisionId}"),
                        ResourceContent.class, Collections.singletonMap("resourceRevisionId", resourceRevisionId)));
    }

    @Override
    public ResultWithGenerationId<ResourceContent> saveResourceContent(String resourceRevisionId, ResourceContent resourceContent,
                                                                       String generationId, String fileExtension) {
        // The file extension fills its own path segment. Because of ImmutableMap.of, both it and
        // resourceRevisionId must be non-null.
        return createResultWithGenerationId(
                restTemplate.putForEntityWithRepetition(getUrl("/resourcerevisioncontent/id/resourcerevision/{resourceRevisionId}/fileextension/{fileExtension}"),
                        createHttpEntity(new ObjectFactory().createObjectContent(resourceContent), generationId),
                        ResourceContent.class, ImmutableMap.of("resourceRevisionId", resourceRevisionId, "fileExtension", fileExtension)));
    }

    @Override
    public ResultWithWarning createResourceInProject(String projectId, Resource resource) {
        return restTemplate.postForObjectWithRepetition(getUrl("/resource/id/project/{projectId}"),
                new ObjectFactory().createResource(resource), ResultWithWarning.class,
                ImmutableMap.of("projectId", projectId));
    }

    @Override
    public ResourceRevision setResourceRevisionDescription(String id, ResourceRevision remoteRevision) {
        // The parameter is called id, but the map key must stay "revId" to match the placeholder
        // in this path.
        final String path = "/resourcerevision/id/resourcerevision/{revId}/description";
        return restTemplate.putForObjectWithRepetition(getUrl(path),
                new ObjectFactory().createResourceRevision(remoteRevision), ResourceRevision.class,
                Collections.singletonMap("revId", id));
    }

    @Override
    public ResourceRevision lockResource(String resourceId) {
        return restTemplate.postForObjectWithRepetition(
                getUrl("/resourcerevision/id/resource/{id}/lock"), null,
                ResourceRevision.class, Collections.singletonMap("id", resourceId));
    }

    @Override
    public ResourceRevision unlockResource(String resourceId) {
        return restTemplate.deleteForObjectWithRepetition(
                getUrl("/resourcerevision/id/resource/{resourceId}/lock"),
                ResourceRevision.class, Collections.singletonMap("resourceId", resourceId));
    }

    @Override
    public ResultWithWarning createChangeSetInProject(String projectId, Changeset changeset) {
        return restTemplate.postForObjectWithRepetition(getUrl("/changeset/id/project/{projectId}"),
                new ObjectFactory().createChangeset(changeset), ResultWithWarning.class,
                ImmutableMap.of("projectId", projectId));
    }

    @Override
    public Changesets getChangeSets(boolean restrictToActive) {
        // The flag is sent as the "active" query parameter with the text value "true" or "false".
        return restTemplate.getForObjectWithRepetition(
                getUrl("/changesets?active={restrictToActive}"),
                Changesets.class, Collections.singletonMap("restrictToActive", restrictToActive ? "true" : "false"));
    }

    @Override
    public Changesets getChangeSetsByProject(String projectId, boolean restrictToActive) {
        // Both values go through ImmutableMap.of, so a null projectId throws before the request is
        // sent.
        return restTemplate.getForObjectWithRepetition(
                getUrl("/changesets?project={projectId}&active={restrictToActive}"),
                Changesets.class, ImmutableMap.of("projectId", projectId, "restrictToActive", restrictToActive ? "true" : "false"));
    }

    @Override
    public ObjectRefClass getWorkingChangeSet() {
        return restTemplate.getForObjectWithRepetition(getUrl("/changeset/working"),
                ObjectRefClass.class, Collections.EMPTY_MAP);
    }

    @Override
    public ObjectRefClass getWorkingChangeSetForProject(String projectId) {
        return restTemplate.getForObjectWithRepetition(getUrl("/changeset/working?project={projectId}"),
                ObjectRefClass.class, ImmutableMap.of("projectId", projectId));
    }

    @Override
    public Changeset setWorkingChangeSet(ObjectRefClass changeset) {
        return restTemplate.putForObjectWithRepetition(getUrl("/changeset/working"),
                new ObjectFactory().createObjectRefClass(changeset), Changeset.class, Collections.EMPTY_MAP);
    }

    @Override
    public Changeset setWorkingChangeSetForProject(String projectId, ObjectRefClass changeset) {
        return restTemplate.putForObjectWithRepetition(getUrl("/changeset/working?projectId={projectId}"),
                new ObjectFactory().createObjectRefClass(changeset), Changeset.class, ImmutableMap.of("projectId", projectId));
    }

    @Override
    public void clearWorkingChangeSet() {
        // Fire-and-forget DELETE with no response value. Failures surface only as exceptions from
        // the template.
        restTemplate.delete(getUrl("/changeset/working"), Collections.EMPTY_MAP);
    }

    @Override
    public void clearWorkingChangeSetForProject(String projectId) {
        restTemplate.delete(getUrl("/changeset/working?projectId={projectId}"), ImmutableMap.of("projectId", projectId));
    }

    @Override
    public Changeset addObjectToChangeSet(String changeSetId, ObjectRefClass objectRefClass) {
        // A single reference is wrapped in a one-element ObjectRefs. Both add methods therefore
        // share the same POST.
        ObjectRefs objectRefs = new ObjectRefs();
        objectRefs.getObjectRefClass().add(objectRefClass);
        return addObjectsToChangeSet(changeSetId, objectRefs);
    }

    @Override
    public Changeset addObjectsToChangeSet(String changeSetId, ObjectRefs objectRefs) {
        // The map key is "changesetId" (lower-case s), matching {changesetId} in this path. Other
        // changeset paths use {changeSetId}.
        return restTemplate.postForObjectWithRepetition(getUrl("/changeset/id/changeset/{changesetId}/objects"),
                new ObjectFactory().createObjectRefs(objectRefs), Changeset.class,
                ImmutableMap.of("changesetId", changeSetId));
    }

    @Override
    public Changeset removeObjectFromChangeSet(String changeSetId, String type, String id) {
        // All three path values go through ImmutableMap.of and must be non-null.
        return restTemplate.deleteForObjectWithRepetition(
                getUrl("/changeset/id/changeset/{changesetId}/objects/id/{type}/{id}"),
                Changeset.class, ImmutableMap.of("changesetId", changeSetId, "type", type, "id", id));
    }

    @Override
    public Changeset getChangeSetById(String id) {
        return restTemplate.getForObjectWithRepetition(getUrl("/changeset/id/changeset/{id}"),
                Changeset.class, Collections.singletonMap("id", id));
    }

    @Override
    public StatusInfo getChangeSetStatus(String id) {
        return restTemplate.getForObjectWithRepetition(getUrl("/statusinfo/id/changeset/{id}"),
                StatusInfo.class, Collections.singletonMap("id", id));
    }

    @Override
    public Changeset changeChangeSetDescription(String changeSetId, String description) {
        // The body is a new Changeset with only the description set. Other fields keep the
        // defaults of a freshly constructed object.
        Changeset input = new Changeset();
        input.setDescription(description);
        return restTemplate.putForObjectWithRepetition(getUrl("/changeset/id/changeset/{changeSetId}/description"),
                new ObjectFactory().createChangeset(input), Changeset.class, ImmutableMap.of("changeSetId", changeSetId));
    }

    @Override
    public Changeset deactivateChangeSet(String changeSetId) {
        // The body carries only isActive=false. No other Changeset field is filled in.
        Changeset input = new Changeset();
        input.setIsActive(false);
        return restTemplate.putForObjectWithRepetition(getUrl("/changeset/id/changeset/{changeSetId}/active"),
                new ObjectFactory().createChangeset(input), Changeset.class, ImmutableMap.of("changeSetId", changeSetId));
    }

    @Override
    public Changeset deleteChangeSet(String changeSetId) {
        return restTemplate.deleteForObjectWithRepetition(getUrl("/changeset/id/changeset/{changeSetId}"),
                Changeset.class, ImmutableMap.of("changeSetId", changeSetId));
    }

    @Override
    public Message promoteChangeSet(String changeSetId, String status, String description) {
        // status is always copied, even when it is null. description is set only when it is given,
        // so a null description leaves the field as it was at construction.
        PromotionInfo input= new PromotionInfo();
        input.setStatus(status);
        if (description != null) {
            input.setDescription(description);
        }
        return restTemplate.putForObjectWithRepetition(getUrl("/changeset/id/changeset/{changeSetId}/status"),
                new ObjectFactory().createPromotionInfo(input), Message.class,
                ImmutableMap.of("changeSetId", changeSetId));
    }

    @Override
    public ObjectRefs getChangeSetContent(String changeSetId) {
        return restTemplate.getForObjectWithRepetition(getUrl("/changeset/id/changeset/{changeSetId}/objects"),
                ObjectRefs.class, ImmutableMap.of("changeSetId", changeSetId));
    }

    @Override
    public ResultWithWarning renameChangeSet(String changeSetId, Changeset changeset) {
        // As in addObjectsToChangeSet, the key is "changesetId" to match the lower-case
        // placeholder.
        return restTemplate.putForObjectWithRepetition(getUrl("/changeset/id/changeset/{changesetId}/name"),
                new ObjectFactory().createChangeset(changeset), ResultWithWarning.class,
                ImmutableMap.of("changesetId", changeSetId));
    }

    @Override
    public RawData getChangeSetReportData(String changeSetId) {
        return restTemplate.getForObjectWithRepetition(getUrl("/changeset/id/changeset/{changeSetId}/summary"),
                RawData.class, ImmutableMap.of("changeSetId", changeSetId));
    }

    @Override
    public BomConfig getBomConfiguration() {
        // This overload takes no variable map because the path has no placeholders.
        return restTemplate.getForObjectWithRepetition(getUrl("/bom-config"),
                BomConfig.class);
    }

    @Override
    public StylesheetRevision getStyleSheetRevision(String revisionId) {
        return restTemplate.getForObjectWithRepetition(getUrl("/stylesheetrevision/id/stylesheetrevision/{revisionId}"),
                StylesheetRevision.class, ImmutableMap.of("revisionId", revisionId));
    }

    @Override
    public PagestyleRevision getPageStyleRevision(String revisionId) {
        return restTemplate.getForObjectWithRepetition(getUrl("/pagestylerevision/id/pagestylerevision/{revisionId}"),
                PagestyleRevision.class, ImmutableMap.of("revisionId", revisionId));
    }

    @Override
    public FieldsetRevision getFieldSetRevision(String revisionId) {
        return restTemplate.getForObjectWithRepetition(getUrl("/fieldsetrevision/id/fieldsetrevision/{revisionId}"),
                FieldsetRevision.class, ImmutableMap.of("revisionId", revisionId));
    }

    @Override
    public MastertemplatecodeRevision getMasterTemplateCodeRevision(String revisionId) {
        return restTemplate.getForObjectWithRepetition(getUrl("/mastertemplatecoderevision/id/mastertemplatecoderevision/{revisionId}"),
                MastertemplatecodeRevision.class, ImmutableMap.of("revisionId", revisionId));
    }
}
