/*
 * Represents one remote project as a tree node. Its children are the predefined folders built from
 * a single project info call. Its create methods create objects remotely and then insert the new
 * nodes into those cached folders. It also releases locked objects, runs batch operations and
 * queries change sets, status counts, configuration and library functions. The folder fields are
 * assigned only in getPredefinedFolders, which doGetChildren calls, so before the children are
 * loaded the create methods still create remotely but add nothing to the local tree. statusInfo is
 * a lazy cache that each batch operation clears.
 */
package com.meltevia.itpmdkrepo.core.model;

import com.meltevia.itpmdkrepo.core.model.ordering.NodesTypesOrder;
import com.meltevia.itpmdkrepo.core.remote.model.Changeset;
import com.meltevia.itpmdkrepo.core.remote.model.Mastertemplatecode;
import com.meltevia.itpmdkrepo.core.remote.model.MastertemplatecodeFolder;
import com.meltevia.itpmdkrepo.core.remote.model.Message;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectConfig;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectRefClass;
import com.meltevia.itpmdkrepo.core.remote.model.Objects;
import com.meltevia.itpmdkrepo.core.remote.model.ProjectInfo2;
import com.meltevia.itpmdkrepo.core.remote.model.ResultWithWarning;
import com.meltevia.itpmdkrepo.core.remote.model.StatusInfo;
import com.meltevia.itpmdkrepo.core.remote.model.Textblock;
import com.google.common.base.Function;
import com.google.common.collect.Collections2;
import com.google.common.collect.ImmutableMap;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

public class Project extends AbstractNode {
    /**
     * Localization keys for the predefined folder captions; each is resolved through
     * getLocalizedMessage when the folders are built.
     */
    private static final String COMMUNICATIONS = "projectFolders.communications";
    private static final String CONTENT = "projectFolders.content";
    private static final String RESOURCES = "projectFolders.resources";
    private static final String CORPORATE_DESIGN = "projectFolders.corporateDesign";
    private static final String DATA = "projectFolders.data";
    private static final String TEMPLATES = "projectFolders.templates";

    private String projectGroup;
    private String exportAlias;

    private PredefinedCommunicationsFolder communicationsFolder;
    private PredefinedContentFolder contentFolder;
    private PredefinedResourceFolder resourceFolder;
    private PredefinedCorporateDesignFolder corporateDesignFolder;
    private PredefinedDataFolder dataFolder;
    private PredefinedTemplatesFolder templatesFolder;
    /**
     * Cached status counts keyed by label; null means they were never loaded or a batch operation
     * has reset them.
     */
    private Map<String, Integer> statusInfo;

    public Project(String id, String name) {
        super(id, name);
    }

    /**
     * Copies id, name, description, deleted flag and display flags from the remote model; the
     * configuration starts as an empty ProjectConfiguration, and the remote one is only read by
     * getProjectConfiguration.
     */
    public Project(com.meltevia.itpmdkrepo.core.remote.model.Project input) {
        super(input.getId(), input.getName());
        this.setDescription(input.getDescription());
        this.setDeleted(input.getIsDeleted());
        this.setConfiguration(new ProjectConfiguration());
        this.setDisplayFlags(input.getDisplayFlags());
    }

    /**
     * Fetches the project from the API on every call; nothing is cached.
     */
    public static Project getById(String projectId) {
        return new Project(getApiClient().getProjectById(projectId));
    }

    @Override
    protected Collection<? extends String> doGetColumns() {
        return Arrays.asList("name", "description");
    }

    @Override
    public String getType() {
        return "project";
    }

    @Override
    protected NodesTypesOrder getOrderingGroup() {
        return NodesTypesOrder.NONE;
    }

    /**
     * When the root is a Repository with a working change set, the name becomes, for example,
     * "Sales" + " [" + localized label + " " + "cs1" + "]"; the suffix is added whichever project
     * is the working one.
     */
    @Override
    public String getName() {
        String name = super.getName();
        AbstractNode root = getRootNode();
        if (root instanceof Repository) {
            Repository repository = (Repository) root;
            if (repository.getWorkingChangeSet() != null) {
                name += " [" + getLocalizationService().getLocalizedMessage("changeSet_colon") + " " + repository.getWorkingChangeSet().getName() + "]";
            }
        }
        return name;
    }

    /**
     * Returns the stored name without the change set suffix that getName adds.
     */
    public String getNodeName() {
        return super.getName();
    }

    /**
     * Makes one remote project info call; the children are exactly the predefined folders, nothing
     * else.
     */
    @Override
    protected List<AbstractNode> doGetChildren() {
        List<AbstractNode> nodes = new ArrayList<>();
        ProjectInfo2 projectInfo = getApiClient().getProjectInfo(this.getId());
        nodes.addAll(getPredefinedFolders(projectInfo));
        return nodes;
    }

    /**
     * Folders are added in a fixed order: communications, content, resources, corporate design,
     * data, templates. Communications, content and data are always present; the other three only
     * when the project info carries that folder. Each call replaces the folder fields, but a
     * missing optional folder leaves its field as it was rather than setting it to null.
     */
    private List<AbstractNode> getPredefinedFolders(ProjectInfo2 projectInfo) {
        List<AbstractNode> folders = new ArrayList<>();

        this.communicationsFolder = new PredefinedCommunicationsFolder(getLocalizedMessage(COMMUNICATIONS), this.getId());
        folders.add(this.communicationsFolder);
        this.contentFolder = new PredefinedContentFolder(getLocalizationService().getLocalizedMessage(CONTENT), this.getId());
        folders.add(this.contentFolder);
        if (projectInfo.getResourceFolder() != null) {
            this.resourceFolder = new PredefinedResourceFolder(projectInfo.getResourceFolder(), getLocalizedMessage(RESOURCES), this.getId());
            folders.add(this.resourceFolder);
        }
        if (projectInfo.getStyleFolder() != null) {
            // The constructor takes the caption before the style folder here, the reverse of the
            // resource folder constructor above.
            this.corporateDesignFolder = new PredefinedCorporateDesignFolder(getLocalizedMessage(CORPORATE_DESIGN), projectInfo.getStyleFolder(), this.getId());
            folders.add(this.corporateDesignFolder);
        }
        this.dataFolder = new PredefinedDataFolder(getLocalizedMessage(DATA), this.getId());
        folders.add(this.dataFolder);
        if (projectInfo.getTemplatesFolder() != null) {
            this.templatesFolder = new PredefinedTemplatesFolder(getLocalizedMessage(TEMPLATES), projectInfo.getTemplatesFolder(), this.getId());
            folders.add(this.templatesFolder);
        }
        return folders;
    }

    @Override
    public String getRemoteType() {
        return "project";
    }

    /**
     * The reference carries only this project's id.
     */
    @Override
    public ObjectRefClass getObjectRefClass() {
        ObjectRefClass objectRefClass = new ObjectRefClass();
        objectRefClass.setProject(getId());
        return objectRefClass;
    }

    /**
     * The first call fetches the counts; later calls return the cached map until a batch operation
     * sets it back to null. ImmutableMap.of rejects null values, so a null count from the status
     * call would throw here, and its iteration follows the order written.
     */
    public Map<String, Integer> getStatusInfo() {
        if (statusInfo == null) {
            StatusInfo info = getApiClient().getProjectStatus(getId());
            statusInfo = ImmutableMap.of("in development", info.getNumberOfDevelop(),
                    "concept", info.getNumberOfDraft(),
                    "accepted", info.getNumberOfAccepted(),
                    "published", info.getNumberOfPublished(),
                    "total", info.getNumberOfObjects());
        }
        return statusInfo;
    }

    /**
     * Fetches the objects this user has locked in the project and flattens them into one list.
     * Each object is mapped to the matching node already in the tree, or to a new node when none
     * is found, and release is called on each. Copying the lazy Collections2 view into an
     * ArrayList runs the mapping once per object.
     */
    @Override
    public void release(String unlockDescription) {
        List<com.meltevia.itpmdkrepo.core.remote.model.Object> objects = flatten(getApiClient().getObjectsLockedByMe(getId()));

        List<AbstractNode> nodes = new ArrayList<>(Collections2.transform(objects,
                new Function<com.meltevia.itpmdkrepo.core.remote.model.Object, AbstractNode>() {
                    @Nullable
                    @Override
                    public AbstractNode apply(@Nullable com.meltevia.itpmdkrepo.core.remote.model.Object input) {
                        AbstractNode newNode = AbstractNode.create(input);
                        // AbstractNode.create yields null for objects it has no node type for;
                        // those entries stay in the list and are skipped in the loop below.
                        if (newNode == null) {
                            return null;
                        }
                        // Preferring the existing node makes the release act on the instance
                        // already held in the tree.
                        AbstractNode existingNode = findNodeByTypeAndId(newNode.getClass(), newNode.getId());
                        return (existingNode != null) ? existingNode : newNode;
                    }
                }));
        for (AbstractNode node : nodes) {
            if (node == null) {
                continue;
            }
            node.release(unlockDescription);
        }
    }

    /**
     * Creates the document remotely, adds it under the templates folder if that folder is loaded,
     * and returns the formatted server warning.
     */
    @Override
    public String createDocument(String newName) {
        Mastertemplatecode doc = new Mastertemplatecode();
        doc.setName(newName);
        doc.setId("0");
        ResultWithWarning result = getApiClient().createDocumentInProject(this.getId(), doc);
        // templatesFolder is null until the children are loaded, and stays null for a project
        // without a templates folder; then only the remote object is created.
        if (this.templatesFolder != null) {
            this.templatesFolder.addChild(new MasterTemplateCode(result.getMastertemplatecode()));
        }
        return formatMessage(result.getWarning());
    }

    /**
     * The new text block is placed in the text block folder inside the content folder, and only
     * when both have been built.
     */
    @Override
    public String createTextBlock(String newName) {
        Textblock obj = new Textblock();
        obj.setName(newName);
        obj.setId("0");
        obj.setProject("0");
        ResultWithWarning result = getApiClient().createTextBlockInProject(this.getId(), obj);
        if (this.contentFolder != null && this.contentFolder.getTextBlockFolder() != null) {
            this.contentFolder.getTextBlockFolder().addChild(new TextBlock(result.getTextblock()));
        }
        return formatMessage(result.getWarning());
    }

    /**
     * Differs from createTextBlock only in setIsRich(true); both go through
     * createTextBlockInProject.
     */
    @Override
    public String createRichTextBlock(String newName) {
        Textblock obj = new Textblock();
        obj.setName(newName);
        obj.setId("0");
        obj.setProject("0");
        obj.setIsRich(true);
        ResultWithWarning result = getApiClient().createTextBlockInProject(this.getId(), obj);
        if (this.contentFolder != null && this.contentFolder.getTextBlockFolder() != null) {
            this.contentFolder.getTextBlockFolder().addChild(new TextBlock(result.getTextblock()));
        }
        return formatMessage(result.getWarning());
    }

    /**
     * The API returns the folder itself rather than a ResultWithWarning, so there is no warning to
     * format and the method returns null.
     */
    @Override
    public String createTextBlockFolder(String newName) {
        com.meltevia.itpmdkrepo.core.remote.model.TextblockFolder obj = new com.meltevia.itpmdkrepo.core.remote.model.TextblockFolder();
        obj.setName(newName);
        obj.setId("0");
        com.meltevia.itpmdkrepo.core.remote.model.TextblockFolder result = getApiClient().createTextBlockFolderInProject(this.getId(), obj);
        // The returned folder's name is set to the requested name before the local node is built
        // from it.
        result.setName(newName);
        if (this.contentFolder != null && this.contentFolder.getTextBlockFolder() != null) {
            this.contentFolder.getTextBlockFolder().addChild(new com.meltevia.itpmdkrepo.core.model.TextblockFolder(result));
        }
        return null;
    }

    @Override
    public String createView(String newName) {
        com.meltevia.itpmdkrepo.core.remote.model.View obj = new com.meltevia.itpmdkrepo.core.remote.model.View();
        obj.setName(newName);
        obj.setId("0");
        obj.setProject("0");
        ResultWithWarning result = getApiClient().createViewInProject(this.getId(), obj);
        if (this.contentFolder != null && this.contentFolder.getPredefinedViewFolder() != null) {
            this.contentFolder.getPredefinedViewFolder().addChild(new com.meltevia.itpmdkrepo.core.model.View(result.getView()));
        }
        return formatMessage(result.getWarning());
    }

    @Override
    public String createForm(String newName) {
        com.meltevia.itpmdkrepo.core.remote.model.Form obj = new com.meltevia.itpmdkrepo.core.remote.model.Form();
        obj.setName(newName);
        obj.setId("0");
        obj.setProject("0");
        ResultWithWarning result = getApiClient().createFormInProject(this.getId(), obj);
        if (this.contentFolder != null && this.contentFolder.getPredefinedFormFolder() != null) {
            this.contentFolder.getPredefinedFormFolder().addChild(new com.meltevia.itpmdkrepo.core.model.Form(result.getForm()));
        }
        return formatMessage(result.getWarning());
    }

    /**
     * The change set is not added to any tree node, and the server warning in the result is not
     * passed back.
     */
    @Override
    public ChangeSet createChangeSet(String newName, String description) {
        Changeset changeset = new Changeset();
        changeset.setName(newName);
        changeset.setDescription(description);

        ResultWithWarning result = getApiClient().createChangeSetInProject(getId(), changeset);

        return new ChangeSet(result.getChangeset());
    }

    /**
     * Merges the per-type lists into one list in this order: master template codes, content
     * wizards, fieldsets, text blocks, forms, views, then the single data backbone. Each absent
     * group is skipped.
     */
    private List<com.meltevia.itpmdkrepo.core.remote.model.Object> flatten(Objects objectsLockedByMe) {
        List<com.meltevia.itpmdkrepo.core.remote.model.Object> result = new ArrayList<>();
        if (objectsLockedByMe.getMastertemplatecodes() != null) {
            result.addAll(objectsLockedByMe.getMastertemplatecodes().getMastertemplatecode());
        }
        if (objectsLockedByMe.getContentwizards() != null) {
            result.addAll(objectsLockedByMe.getContentwizards().getContentwizard());
        }
        if (objectsLockedByMe.getFieldsets() != null) {
            result.addAll(objectsLockedByMe.getFieldsets().getFieldset());
        }
        if (objectsLockedByMe.getTextblocks() != null) {
            result.addAll(objectsLockedByMe.getTextblocks().getTextblock());
        }
        if (objectsLockedByMe.getForms() != null) {
            result.addAll(objectsLockedByMe.getForms().getForm());
        }
        if (objectsLockedByMe.getViews() != null) {
            result.addAll(objectsLockedByMe.getViews().getView());
        }
        if (objectsLockedByMe.getDatabackbone() != null) {
            result.add(objectsLockedByMe.getDatabackbone());
        }
        return result;
    }

    public PredefinedContentFolder getContentFolder() {
        return this.contentFolder;
    }

    public PredefinedCommunicationsFolder getCommunicationsFolder() {
        return this.communicationsFolder;
    }

    /**
     * Null when the children have not been loaded, since communicationsFolder is only set then.
     */
    public PredefinedDocumentTemplateFolder getDocumentTemplateFolder() {
        if (this.communicationsFolder != null) {
            return this.communicationsFolder.getPredefinedDocumentTemplateFolder();
        } else {
            return null;
        }
    }

    /**
     * Fetches the folders remotely on each call and returns the first exact, case-sensitive name
     * match, or null. name must not be null because equals is called on it.
     */
    public DocumentFolder getDocumentFolderByName(String name) {
        Collection<DocumentFolder> documentFolders = this.getDocumentFoldersForInclusion();
        for (DocumentFolder documentFolder : documentFolders) {
            String documentFolderName = documentFolder.getName();
            if (name.equals(documentFolderName)) {
                return documentFolder;
            }
        }
        return null;
    }

    /**
     * Collections2.transform returns a lazy view, so each iteration builds new DocumentFolder
     * instances; iterating twice gives different objects.
     */
    public Collection<DocumentFolder> getDocumentFoldersForInclusion() {
        List<MastertemplatecodeFolder> documentFoldersByProject = getApiClient().getDocumentFoldersByProject(getId()).getMastertemplatecodeFolder();
        return Collections2.transform(documentFoldersByProject, new Function<MastertemplatecodeFolder, DocumentFolder>() {
            @Override
            public DocumentFolder apply(MastertemplatecodeFolder input) {
                return new DocumentFolder(input);
            }
        });
    }

    /**
     * Returns the repository's working change set only when the root is a Repository whose working
     * project equals this project; otherwise null.
     */
    public ChangeSet getWorkingChangeset() {
        AbstractNode root = getRootNode();
        if (root instanceof Repository) {
            Repository repository = (Repository) root;
            if (equals(repository.getWorkingProject())) {
                if (repository.getWorkingChangeSet() != null) {
                    return repository.getWorkingChangeSet();
                }
            }
        }
        return null;
    }

    public List<ChangeSet> getActiveChangeSets() {
        List<ChangeSet> result = ChangeSet.getAll(getId(), false);
        // Sorts by ChangeSet's natural order, in place on the list from getAll.
        Collections.sort(result);
        return result;
    }

    /**
     * Writes a JSON array with one id/name object per active change set in sorted order, e.g.
     * [{"id":"7","name":"cs1"}]; with none it is [].
     */
    public String getActiveChangeSetsJson() throws IOException {
        StringWriter sw = new StringWriter();
        JsonWriter json = new JsonWriter(sw);
        json.beginArray();
        for (ChangeSet changeset : getActiveChangeSets()) {
            json.beginObject();
            json.name("id").value(changeset.getId());
            json.name("name").value(changeset.getName());
            json.endObject();
        }
        json.endArray();
        return sw.toString();
    }

    /**
     * Reads the configuration from the API on every call; the result is not stored on this node.
     */
    public ProjectConfiguration getProjectConfiguration() {
        ObjectConfig objectConfig = getApiClient().getObjectConfig(getId());
        return new ProjectConfiguration(objectConfig);
    }


    public String getProjectGroup() {
        return projectGroup;
    }

    public void setProjectGroup(String projectGroup) {
        this.projectGroup = projectGroup;
    }

    public String getExportAlias() {
        return exportAlias;
    }

    public void setExportAlias(String exportAlias) {
        this.exportAlias = exportAlias;
    }

    public PredefinedDataFolder getDataFolder() {
        return this.dataFolder;
    }

    public PredefinedTemplatesFolder getTemplatesFolder() {
        return this.templatesFolder;
    }

    /**
     * Delegates to the enabled state of this node's export action.
     */
    public boolean canExport() {
        return this.getActions().getExportAction().isEnabled();
    }

    /**
     * Clearing statusInfo makes the next getStatusInfo fetch fresh counts after the batch change;
     * batchAccept and batchPublish do the same.
     */
    public String batchUnlock(String description) {
        Message message = getApiClient().batchUnlockProject(this.getId(), description);
        this.statusInfo = null;
        return this.getRemoteMessageFormatter().formatMessage(message);
    }

    public String batchAccept() {
        Message message = getApiClient().batchAcceptProject(this.getId());
        this.statusInfo = null;
        return this.getRemoteMessageFormatter().formatMessage(message);
    }

    public String batchPublish() {
        Message message = getApiClient().batchPublishProject(this.getId());
        this.statusInfo = null;
        return this.getRemoteMessageFormatter().formatMessage(message);
    }

    /**
     * Keeps only functions whose type is exactly "format", in the order the API returns them.
     */
    public List<AvailableLibraryFunction> getAvailableFormatFunctions() {
        List<com.meltevia.itpmdkrepo.core.remote.model.AvailableLibraryFunction> remoteFuncs = getApiClient().getAvailableLibraryFunctions(getId()).getAvailableLibraryFunction();
        ArrayList<AvailableLibraryFunction> formatFuncs = new ArrayList<>();
        for (com.meltevia.itpmdkrepo.core.remote.model.AvailableLibraryFunction remoteFunc : remoteFuncs) {
            if (remoteFunc.getType().equals("format")) {
                formatFuncs.add(new AvailableLibraryFunction(remoteFunc));
            }
        }
        return formatFuncs;
    }

    /**
     * Joins the names of the "filter" functions with commas, e.g. filters a and b give "a,b"; with
     * none the result is an empty string.
     */
    public String getAvailableFilterFunctions() {
        List<com.meltevia.itpmdkrepo.core.remote.model.AvailableLibraryFunction> remoteFuncs = getApiClient().getAvailableLibraryFunctions(getId()).getAvailableLibraryFunction();
        String csfilters = "";
        for (com.meltevia.itpmdkrepo.core.remote.model.AvailableLibraryFunction remoteFunc : remoteFuncs) {
            if (remoteFunc.getType().equals("filter")) {
                if (!csfilters.isEmpty()) {
                    csfilters += ",";
                }
                csfilters += remoteFunc.getName();
            }
        }
        return csfilters;
    }
}
