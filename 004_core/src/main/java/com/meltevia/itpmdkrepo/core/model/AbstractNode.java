/*
 * Models a lazily loaded tree of repository nodes for a browser view. Each node fetches its
 * children once through the subclass hook doGetChildren, caches them, links each back with
 * setParent and reports additions, removals and replacements to its registered listeners. Remote
 * work such as deleting, clipboard cut and copy, and looking up user actions goes through a shared
 * ApiClient taken lazily from the application context, and the message formatter and localization
 * service are obtained the same way. Node settings are resolved by walking up the parent chain, so
 * a node must hang under a root that supplies them before children are loaded or the node is
 * deleted. Refresh records the expanded and selected descendants, drops the cache, reloads and
 * then reapplies that UI state by matching id and class.
 */
package com.meltevia.itpmdkrepo.core.model;

import com.meltevia.itpmdkrepo.core.common.ApiClient;
import com.meltevia.itpmdkrepo.core.common.LocalizationService;
import com.meltevia.itpmdkrepo.core.config.ApplicationContextProvider;
import com.meltevia.itpmdkrepo.core.exception.RemoteMessageFormatter;
import com.meltevia.itpmdkrepo.core.model.ordering.NodesTypesOrder;
import com.meltevia.itpmdkrepo.core.remote.model.Contentwizard;
import com.meltevia.itpmdkrepo.core.remote.model.Databackbone;
import com.meltevia.itpmdkrepo.core.remote.model.Documenttemplate;
import com.meltevia.itpmdkrepo.core.remote.model.Fieldset;
import com.meltevia.itpmdkrepo.core.remote.model.Mastertemplatecode;
import com.meltevia.itpmdkrepo.core.remote.model.Message;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectRefClass;
import com.meltevia.itpmdkrepo.core.remote.model.Pagestyle;
import com.meltevia.itpmdkrepo.core.remote.model.Stylesheet;
import com.meltevia.itpmdkrepo.core.remote.model.Textblock;
import com.google.common.base.Objects;
import com.google.common.base.Predicate;
import com.google.common.base.Strings;
import com.google.common.collect.Collections2;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.Ordering;
import com.google.common.primitives.Ints;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import org.apache.commons.lang.NotImplementedException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("unused")
public abstract class AbstractNode implements Comparable<AbstractNode>, Serializable {
    private static final Logger LOG = LoggerFactory.getLogger(AbstractNode.class);

    /**
     * Shared by every node and looked up on first use by getApiClient; setApiClient replaces it
     * for all nodes at once.
     */
    private static ApiClient apiClient;
    private static RemoteMessageFormatter remoteMessageFormatter;
    private static LocalizationService localizationService;
    /**
     * Column keys used by getColumns and the subclasses' doGetColumns; the last three keys match
     * the property names of getRichLocalized, getQformLocalized and getTemplateTypeLocalized.
     */
    protected static final String LOCKED_BY = "lockedBy";
    protected static final String STATUS = "status";
    protected static final String NAME = "name";
    protected static final String DESCRIPTION = "description";
    protected static final String LAST_CHANGED = "lastChanged";
    protected static final String CREATED_BY = "createdBy";
    protected static final String IS_RICH = "richLocalized";
    protected static final String IS_QFORM = "qformLocalized";
    protected static final String TEMPLATE_TYPE = "templateTypeLocalized";
    /**
     * Fixed display order for column keys. Ordering.explicit refuses to compare a key that is not
     * in this list, so a subclass that adds a new column in doGetColumns must also add it here, or
     * getChildrenColumns fails while sorting.
     */
    public static final Ordering<String> COLUMNS_ORDERING = Ordering.explicit(NAME, DESCRIPTION, IS_RICH, IS_QFORM,
            TEMPLATE_TYPE, STATUS, LOCKED_BY, LAST_CHANGED, CREATED_BY);
    /**
     * Values returned by getType; isFolderNode compares against TYPE_FOLDER by string, unlike
     * isFolder, which checks the class.
     */
    public static final String TYPE_ITEM = "item";
    public static final String TYPE_ITEM_INACCESSIBLE = "inaccessibleItem";
    public static final String TYPE_FOLDER = "folder";
    public static final String TYPE_FOLDER_INACCESSIBLE = "inaccessibleFolder";
    public static final String TYPE_PREDEFINED_FOLDER = "predefinedFolder";
    public static final String TYPE_PROJECT = "project";
    public static final String TYPE_PROJECTGROUP = "projectGroup";
    /**
     * Bit in displayFlags that is set while the node lies outside the working change set;
     * isInWorkingChangeSet tests it, setInaccessible sets it and setAccessible clears it.
     */
    public static final int FLAG_NOT_IN_WORKING_CHANGESET = 1;

    private String name;
    private String description;
    protected List<AbstractNode> children;
    /**
     * Loaded children. The list is only meaningful while childrenFetched is true: getChildren sets
     * that flag after filling the list, and clearCache resets it.
     */
    private List<AbstractNode> childrenCache;

    private boolean childrenFetched;
    private String id;
    private boolean deleted;
    private NodeConfiguration configuration = new NodeConfiguration();
    private AbstractNode parent;
    private boolean expanded;
    private boolean selected;
    private String path;
    private boolean valid = true;
    private boolean outdated = false;
    private boolean cutToClipboard = false;
    /**
     * Bit set of display flags. Only FLAG_NOT_IN_WORKING_CHANGESET is interpreted here, but
     * makeSelfAndAncestorsAccessible treats any non-zero value left after clearing that bit as a
     * reason to keep climbing.
     */
    private int displayFlags = 0;
    /**
     * Cached user actions, built by getUserActions on the first getActions call and dropped by
     * clearActions so that the next call fetches them again.
     */
    private Actions actions;
    /**
     * Listeners that are told about children being added, removed, replaced or all cleared; they
     * are notified in registration order.
     */
    private final List<ChildrenCollectionChangesListener<AbstractNode>> childrenCollectionChangesListeners = new ArrayList<>();

    public AbstractNode() {

    }

    public AbstractNode(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public AbstractNode(String id, String name, String path) {
        this.id = id;
        this.name = name;
        this.path = path;
    }

    public void save() {
    }

    /**
     * NAME always comes first and subclasses add the rest through doGetColumns; a null
     * contribution yields just [name].
     */
    public List<String> getColumns() {
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(NAME);
        Collection<? extends String> additionalColumns = doGetColumns();
        if (additionalColumns != null) {
            arrayList.addAll(additionalColumns);
        }
        return arrayList;
    }

    protected abstract Collection<? extends String> doGetColumns();

    public abstract String getType();

    @Override
    public int compareTo(AbstractNode o) {
        // Sorts first by the ordinal of the subclass's NodesTypesOrder group, then by name
        // ignoring case, with null names treated as empty. For example, two nodes in the same
        // group named "beta" and "Alpha" sort as Alpha, beta, while a node in a lower group sorts
        // first whatever its name.
        int compare = Ints.compare(getOrderingGroup().ordinal(), o.getOrderingGroup().ordinal());
        if (compare != 0) {
            return compare;
        }
        return String.CASE_INSENSITIVE_ORDER.compare(Strings.nullToEmpty(getName()), Strings.nullToEmpty(o.getName()));
    }

    protected abstract NodesTypesOrder getOrderingGroup();

    /**
     * Returns the cache without triggering a fetch, or null when children have not been loaded
     * yet, so callers can tell "not loaded" apart from "no children".
     */
    protected List<AbstractNode> getChildrenIfLoaded() {
        if (childrenFetched) {
            return childrenCache;
        } else {
            return null;
        }
    }

    /**
     * Loads once. The first call copies doGetChildren into a fresh list, drops deleted nodes
     * unless the settings show them, sets this node as each child's parent and notifies the
     * listeners. Later calls return the same cached list until clearCache runs.
     */
    public List<AbstractNode> getChildren() {
        if (childrenFetched) {
            return childrenCache;
        }

        List<AbstractNode> myChildren = doGetChildren();

        // A null result from doGetChildren means no children, so the cache becomes an empty list
        // rather than null.
        if (myChildren == null) {
            childrenCache = new ArrayList<>();
        }
        else {
            // Copying means the deletion filter below works on a list owned by this node, not on
            // the list the subclass returned.
            childrenCache = new ArrayList<>(myChildren);
        }

        // getNodeSettings walks up to the root, so this line throws when no ancestor supplies
        // settings.
        if (!getNodeSettings().isShowDeletedNodesEnabled()) {
            removeNodesMarkedAsDeleted(childrenCache);
        }

        for (AbstractNode child : childrenCache) {
            child.setParent(this);
            notifyChildAdded(child);
        }

        childrenFetched = true;
        return childrenCache;
    }

    /**
     * Reloads from doGetChildren on every call, filtering, parenting and notifying the same way
     * getChildren does, but it neither reads nor updates childrenCache or childrenFetched.
     */
    public List<AbstractNode> forceGetNonDeletedChildren() {
        List<AbstractNode> myChildren = doGetChildren();
        List<AbstractNode> childrenNodes = myChildren == null ? new ArrayList<AbstractNode>() : new ArrayList<>(myChildren);
        if (!getNodeSettings().isShowDeletedNodesEnabled()) {
            removeNodesMarkedAsDeleted(childrenNodes);
        }
        for (AbstractNode child : childrenNodes) {
            child.setParent(this);
            notifyChildAdded(child);
        }

        return childrenNodes;
    }

    public void replaceChildNode(AbstractNode oldNode, AbstractNode newNode) {
        // Acts only when children are loaded and contain oldNode by equals, which means the same
        // class, id and name; otherwise the call does nothing.
        if (childrenFetched && childrenCache.contains(oldNode)) {
            childrenCache.set(childrenCache.indexOf(oldNode), newNode);

            newNode.setParent(oldNode.getParent());
            // A new name can change the sort position, so the list is re-sorted only when the
            // names differ; newNode.getName() must not be null here.
            if (!newNode.getName().equals(oldNode.getName())) {
                Collections.sort(childrenCache);
            }
            notifyChildReplaced(oldNode, newNode);
        }
    }

    /**
     * Removes in place every node whose isDeleted is true, so the given list must support removal.
     */
    public void removeNodesMarkedAsDeleted(List<? extends AbstractNode> children) {
        Collection<? extends AbstractNode> nodesMarkedAsDeleted = Collections2.filter(children, new Predicate<AbstractNode>() {
            @Override
            public boolean apply(AbstractNode input) {
                return input.isDeleted();
            }
        });

        children.removeAll(nodesMarkedAsDeleted);
    }

    /**
     * The default has no children; getChildren turns this null into an empty list.
     */
    protected List<AbstractNode> doGetChildren() {
        return null;
    }

    /**
     * Both defaults are true. isExpanded and isSelected combine these with the stored flags, so a
     * subclass that returns false keeps its nodes collapsed or unselected whatever the flags say.
     */
    public boolean isExpandable() {
        return true;
    }

    public boolean isSelectable() {
        return true;
    }

    /**
     * Loads the children if needed and returns the union of their columns, with duplicates removed
     * by the set and order taken from COLUMNS_ORDERING. For example, children with [name, status]
     * and [name, lockedBy] give [name, status, lockedBy].
     */
    public List<String> getChildrenColumns() {
        List<? extends AbstractNode> myChildren = getChildren();
        HashSet<String> columns = new HashSet<String>();
        for (AbstractNode child : myChildren) {
            columns.addAll(child.getColumns());
        }
        return COLUMNS_ORDERING.sortedCopy(columns);
    }

    public String getId() {
        return id;
    }

    /**
     * Both default to getId; a subclass can override them to send a different id to the remote
     * API, and getUserActions uses getIdForAuthorization.
     */
    public String getRemoteId() {
        return getId();
    }

    public String getIdForAuthorization() {
        return getId();
    }

    /**
     * Name is the only visible property to end user. ID is internal. By default they may be same.
     *
     * @return Node name visible to end user
     */
    public String getName() {
        return name;
    }

    /**
     * Appends the lock owner in brackets when there is one. For example, name "Letter" locked by
     * "user1" gives "Letter [user1]"; a null or empty owner adds nothing. The base getLockedBy
     * returns null, so the base display name is just the name.
     */
    public String getDisplayName() {
        return getName() + addMetaInfo(getLockedBy());
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    /**
     * A null argument leaves the current flags unchanged.
     */
    public final void setDisplayFlags(Integer flags) {
        if (flags != null) {
            this.displayFlags = flags;
        }
    }

    public boolean isInWorkingChangeSet() {
        // True when bit 1 is clear. For example, flags 0 or 2 give true, and flags 1 or 3 give
        // false.
        return (this.displayFlags & FLAG_NOT_IN_WORKING_CHANGESET) != FLAG_NOT_IN_WORKING_CHANGESET;
    }

    public String getErrors() {
        return null;
    }

    public void setErrors(String errors) {
    }

    /**
     * Status of the repository object
     *
     * @return the status as string
     */
    @Deprecated
    public String getStatus() {
        return null;
    }

    public String getLowestStatus() {
        return "";
    }

    public String getStatusLocalized() {
        return null;
    }

    /**
     * User who owns the lock on given object
     *
     * @return Name of the user who locked this node
     */
    public String getLockedBy() {
        return null;
    }

    public Date getLastChanged() {
        return null;
    }

    public String getCreatedBy() {
        return null;
    }

    public boolean isRichTextBlock() {
        return false;
    }

    public String getRichLocalized() {
        return "";
    }

    public String getQformLocalized() {
        return "";
    }

    public String getTemplateTypeLocalized() {
        return "";
    }

    public String getChangeSetName() {
        // Nodes that are not repository objects have no change set and give an empty string.
        if (this instanceof RepositoryObject) {
            return ((RepositoryObject) this).getChangeSetName();
        }
        else {
            return "";
        }
    }

    public NodeConfiguration getConfiguration() {
        return configuration;
    }

    public final void setConfiguration(NodeConfiguration configuration) {
        this.configuration = configuration;
    }

    /**
     * Type used at remote API
     *
     * @return type understandable by remote API
     */
    public abstract String getRemoteType();

    /**
     * Defaults that authorization checks use; they fall back to the plain remote type and object
     * reference unless a subclass overrides them.
     */
    public String getRemoteTypeForAuthorization() {
        return getRemoteType();
    }

    public ObjectRefClass getObjectRefForAuthorization() {
        return getObjectRefClass();
    }

    public abstract ObjectRefClass getObjectRefClass();

    protected final void getUserActions() {
        // Nodes without a remote type make no remote call and leave actions untouched, so
        // getActions returns null for them on first use.
        if (Strings.isNullOrEmpty(getRemoteType())) {
            return;
        }

        // Asks the remote API which actions the current user may take on this node, keyed by the
        // authorization type and id; the loop below filters that list by node kind.
        List<com.meltevia.itpmdkrepo.core.remote.model.UserAction> userActions = getApiClient().getUserActions(
                getRemoteTypeForAuthorization(), getIdForAuthorization()).getUserAction();
        List<UserAction> result = new ArrayList<UserAction>();
        for (com.meltevia.itpmdkrepo.core.remote.model.UserAction userAction : userActions) {
            // actions that are never offered
            if (userAction.getId().equals("118") ||
                    userAction.getId().equals("115") ||
                    userAction.getId().equals("163") ||
                    userAction.getId().equals("311") ||
                    userAction.getId().equals("321") ||
                    userAction.getId().equals("318") ||
                    userAction.getId().equals("315") ||
                    userAction.getId().equals("163")) {
                continue;
            }
            // For a repository object this action is dropped while its revision is in development,
            // published or rejected, so it stays only for revisions in other states; getRevision
            // must not return null here.
            if (userAction.getId().equals("236") && this instanceof RepositoryObject) {
                Revision revision = ((RepositoryObject) this).getRevision();
                if (revision.isInDevelopment() || revision.isPublished() ||
                        revision.isRejected()) {
                    continue;
                }
            }
            // actions that do not apply to this kind of node
            if (!(this instanceof PredefinedLetterbookFolder) && !(this instanceof Letterbook)
                    && userAction.getId().equals("306")
                    || !(this instanceof TextblockFolder) && !(this instanceof PredefinedTextBlockFolder)
                    && userAction.getId().equals("132")
                    || (this instanceof BrandFolder
                    ? userAction.getId().equals("234")
                    : (this instanceof PredefinedPageStyleFolder
                    ? !userAction.getId().equals("232")
                    && !userAction.getId().equals("234")
                    : (this instanceof PredefinedStyleSheetFolder
                    ? !userAction.getId().equals("231")
                    && !userAction.getId().equals("234")
                    : (this instanceof DocumentTemplate
                    ? userAction.getId().equals("122")
                    || userAction.getId().equals("233")
                    : (this instanceof Library
                    ? userAction.getId().equals("122")
                    || userAction.getId().equals("233")
                    : (this instanceof DataBackbone
                    ? userAction.getId().equals("236")
                    || userAction.getId().equals("122")
                    || userAction.getId().equals("233")
                    : (this instanceof PredefinedResourceSubFolder
                    && userAction.getId().equals("143"))))))))) {
                // The condition reads as follows: 306 is kept only for letterbook nodes and 132
                // only for text block nodes, then the first matching class decides. Brand folders
                // drop 234, predefined page style folders keep only 232 and 234, predefined style
                // sheet folders keep only 231 and 234, document templates and libraries drop 122
                // and 233, data backbones drop 236, 122 and 233, and predefined resource
                // subfolders drop 143.
                continue;
            }
            result.add(new UserAction(userAction));
        }
        // Text blocks, forms and content wizards also get action 126, built locally with state
        // "enabled" and added after filtering, so it is present whether or not the server returned
        // it.
        if (this instanceof TextBlock || this instanceof Form || this instanceof ContentWizard) {
            result.add(new UserAction("126", "enabled", null));
        }

        actions = new Actions(result);
    }

    /**
     * Lazily fills actions on first access; after clearActions the next call fetches them from the
     * server again.
     */
    public Actions getActions() {
        if (actions == null) {
            getUserActions();
        }
        return actions;
    }

    public void clearActions() {
        actions = null;
    }

    public boolean isDownloadable() {
        return this instanceof DownloadableRepositoryObject;
    }

    public boolean getEditRequiresActiveX() {
        return false;
    }

    public boolean isFolder() {
        return this instanceof Folder;
    }

    public boolean isRevision() {
        return this instanceof Revision;
    }

    public boolean isProject() {
        return this instanceof Project;
    }

    public boolean isProjectGroup() {
        return this instanceof ProjectGroup;
    }

    public boolean isPredefinedFolderWithoutActions() {
        return false;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public final void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void cutToClipboard() {
        // The node is flagged locally only after the remote cut returns, so if that call throws
        // the flag stays false; findNodeMarkedAsCutIntoClipboard later finds the node through this
        // flag.
        getApiClient().cutToClipboard(getRemoteType(), getId(), getLocalizationService());
        cutToClipboard = true;
    }

    public void copyToClipboard() {
        getApiClient().copyToClipboard(getRemoteType(), getId(), getLocalizationService());
    }

    public void pasteFromClipboardIntoFolder() {
        throw new UnsupportedOperationException("Paste is allowed only in a folder");
    }

    public void duplicate() {
        throw new NotImplementedException();
    }

    public void delete() {
        // Deletes remotely first and then marks the node deleted. When deleted nodes are hidden,
        // it also removes itself from the parent's loaded children, which notifies the parent's
        // listeners, and clears its parent link. When deleted nodes are shown, it stays in the
        // tree flagged as deleted.
        getApiClient().delete(getRemoteType(), getId());
        deleted = true;
        // The settings are looked up before the parent check, so the node must have a
        // settings-providing ancestor, or provide settings itself.
        if (!getNodeSettings().isShowDeletedNodesEnabled() && parent != null) {
            parent.removeChild(this);
            parent = null;
        }
    }

    public void submitForAcceptance(String description) {
        throw new NotImplementedException();
    }

    public AbstractNode submitForPublication() {
        throw new NotImplementedException();
    }

    public AbstractNode publish() {
        throw new NotImplementedException();
    }

    public AbstractNode reject(String description) {
        throw new NotImplementedException();
    }

    private void removeChild(AbstractNode node) {
        // If the children were never loaded, nothing is cached to update, and the next getChildren
        // fetches the current state from the server.
        if (childrenFetched) {
            childrenCache.remove(node);
            notifyChildRemoved(node);
        }
    }

    public void notifyChildRemoved(AbstractNode node) {
        for (ChildrenCollectionChangesListener<AbstractNode> listener : childrenCollectionChangesListeners) {
            listener.childRemoved(node);
        }
    }

    public void notifyAllChildrenRemoved() {
        for (ChildrenCollectionChangesListener<?> listener : childrenCollectionChangesListeners) {
            listener.allChildrenRemoved();
        }
    }

    public String rename(String newName) {
        throw new NotImplementedException();
    }

    public AbstractNode getParent() {
        return parent;
    }

    public void setParent(AbstractNode parent) {
        this.parent = parent;
    }

    /**
     * Delegates up the parent chain. A root node has to override this, because the base version
     * throws for a node without a parent.
     */
    public NodesSettings getNodeSettings() {
        if (parent != null) {
            return parent.getNodeSettings();
        }

        throw new RuntimeException("parent not set");
    }

    public void addChildrenCollectionChangeListener(ChildrenCollectionChangesListener<AbstractNode> childrenCollectionChangesListener) {
        this.childrenCollectionChangesListeners.add(childrenCollectionChangesListener);
    }

    /**
     * Adds a node as a child of the current one. Children list is sorted.
     * If node is a RepositoryObject and a working change set exists, this node and its ancestors are marked accessible
     *
     * @param node to add as a child
     */
    public void addChild(AbstractNode node) {
        node.setParent(this);
        // If the children were never loaded, the node only gets its parent link and is not cached;
        // the next getChildren loads children from the server instead.
        if (childrenFetched) {
            childrenCache.add(node);
            Collections.sort(childrenCache);
            notifyChildAdded(node);
        }

        // Adding a repository object while the root repository has a working change set marks this
        // parent and the qualifying ancestors as accessible, not the added node itself.
        if (node instanceof RepositoryObject) {
            AbstractNode root = getRootNode();
            if (root instanceof Repository) {
                Repository repository = (Repository) root;
                if (repository.getWorkingChangeSet() != null) {
                    makeSelfAndAncestorsAccessible();
                }
            }
        }
    }

    private int getDisplayFlags() {
        return displayFlags;
    }

    /**
     * Clears the not-in-change-set bit on this node, then climbs only while the current node is a
     * predefined style sheet or page style folder, or still has non-zero flags after clearing. For
     * example, a folder with flags 1 becomes 0 and stops the climb, while one with flags 3 becomes
     * 2 and moves on to its parent.
     */
    protected void makeSelfAndAncestorsAccessible() {
        AbstractNode node = this;
        while (node != null) {
            node.setAccessible();
            if (node instanceof PredefinedStyleSheetFolder
                    || node instanceof PredefinedPageStyleFolder || node.getDisplayFlags() != 0) {
                node = node.getParent();
            }
            else {
                node = null;
            }
        }
    }

    private void setAccessible() {
        // XOR is applied only when bit 1 is set, so it clears that bit and leaves the others
        // alone; for example, 3 becomes 2 and 0 stays 0.
        if (!isInWorkingChangeSet()) {
            displayFlags ^= 1;
        }
    }

    protected void setInaccessible() {
        // Sets bit 1 and keeps the other flags; for example, 2 becomes 3.
        displayFlags = displayFlags | FLAG_NOT_IN_WORKING_CHANGESET;
    }

    public void notifyChildAdded(AbstractNode node) {
        for (ChildrenCollectionChangesListener<AbstractNode> listener : childrenCollectionChangesListeners) {
            listener.childAdded(node);
        }
    }

    public void notifyChildReplaced(AbstractNode oldNode, AbstractNode newNode) {
        for (ChildrenCollectionChangesListener<AbstractNode> listener : childrenCollectionChangesListeners) {
            listener.childReplaced(oldNode, newNode);
        }
    }

    public List<String> getPathNames() {
        List<String> paths = new ArrayList<String>();
        appendPathNames(paths);
        Collections.reverse(paths);
        return paths;
    }

    public List<String> appendPathNames(List<String> path) {
        path.add(name);
        if (parent != null) {
            parent.appendPathNames(path);
        }
        return path;
    }

    public Project getProject() {
        return getProject(this);
    }

    /**
     * Returns the nearest Project among this node and its ancestors, or null when none of them is
     * a Project.
     */
    private static Project getProject(AbstractNode node) {
        if (node instanceof Project) {
            return (Project) node;
        }
        else if (node.getParent() != null) {
            return getProject(node.getParent());
        }
        else {
            return null;
        }
    }

    public static String addMetaInfo(String info) {
        // Returns a leading space plus the text in brackets, for example "x" gives " [x]"; null or
        // empty input gives "".
        if (!Strings.isNullOrEmpty(info)) {
            return " " + surroundWithSquareBrackets(info);
        }
        else {
            return "";
        }
    }

    protected static String surroundWithSquareBrackets(String text) {
        return "[" + text + "]";
    }

    public void release(String description) {
        throw new NotImplementedException();
    }

    public void setId(String id) {
        this.id = id;
    }

    public String createContentWizard(String name) {
        throw new NotImplementedException();
    }

    public String createContentWizardFolder(String name) {
        throw new NotImplementedException();
    }

    public String createDocument(String name) {
        throw new NotImplementedException();
    }

    public String createDocumentFolder(String name) {
        throw new NotImplementedException();
    }

    public String createFieldSetFolder(String name) {
        throw new NotImplementedException();
    }

    public String createTextBlock(String name) {
        throw new NotImplementedException();
    }

    public String createRichTextBlock(String name) {
        throw new NotImplementedException();
    }

    public String createDocumentTemplate(String name) {
        throw new NotImplementedException();
    }

    public DocumentTemplate createNewDocumentTemplate(Repository repository) {
        throw new NotImplementedException();
    }

    public String createTextBlockFolder(String name) {
        throw new NotImplementedException();
    }

    public String createResource(String name, String resourceType) {
        throw new NotImplementedException();
    }

    public String createView(String name) {
        throw new NotImplementedException();
    }

    public String createViewFolder(String name) {
        throw new NotImplementedException();
    }

    public String createFormFolder(String name) {
        throw new NotImplementedException();
    }

    public String createForm(String name) {
        throw new NotImplementedException();
    }

    public String createQForm(String name) {
        throw new NotImplementedException();
    }

    public String createPageStyle(String name) {
        throw new NotImplementedException();
    }

    public String createStyleSheet(String name) {
        throw new NotImplementedException();
    }

    public String createLetterbook(String name) {
        throw new NotImplementedException();
    }

    public String createLibrary(String name, String level) {
        throw new NotImplementedException();
    }

    public String createIncludeFolder(String name) {
        throw new NotImplementedException();
    }

    public String createIncludeDocument(String name) {
        throw new NotImplementedException();
    }

    public String createDocumenttype(String name) {
        throw new NotImplementedException();
    }

    public String createEnvelope(String name) {
        throw new NotImplementedException();
    }

    public String createCorporatebrand(String name) {
        throw new NotImplementedException();
    }

    public String createOutputchannel(String name) {
        throw new NotImplementedException();
    }

    public String createMetadata(String name, int id) {
        throw new NotImplementedException();
    }

    public String createCulture(String name) {
        throw new NotImplementedException();
    }

    public String createQuickdocument(String name, Quickdocument.TemplateType type) {
        throw new NotImplementedException();
    }

    public String createStaticdocument(String name) {
        throw new NotImplementedException();
    }

    public ChangeSet createChangeSet(String name, String description) {
        throw new NotImplementedException();
    }

    public String createFieldSet(String name) {
        throw new NotImplementedException();
    }

    public String createStatusFieldSet(String name) {
        throw new NotImplementedException();
    }

    public <T extends AbstractNode> T findNodeByTypeAndId(Class<T> clazz, String id) {
        // Depth-first search of this node and its already loaded descendants for an exact class
        // match (a subclass does not count) with the same id. It never triggers loading, so
        // unloaded subtrees are not searched. A null id is treated as empty and so matches only
        // nodes whose id is the empty string.
        if (id == null) {
            id = "";
        }
        if (Objects.equal(clazz, getClass()) && Objects.equal(id, getId())) {
            @SuppressWarnings("unchecked")
            T node = (T) this;
            return node;
        }

        if (childrenFetched && childrenCache != null) {
            for (AbstractNode child : childrenCache) {
                T foundNode = child.findNodeByTypeAndId(clazz, id);
                if (foundNode != null)
                    return foundNode;
            }
        }

        return null;
    }

    public <T extends AbstractNode> T findNodeMarkedAsCutIntoClipboard() {
        if (this.id == null) {
            this.id = "";
        }

        // Returns this node when it is flagged as cut; otherwise it returns the first flagged node
        // among the loaded descendants in depth-first order. The unchecked cast means the caller's
        // T must match the class of the node found.
        if (!isCutToClipboard()) {
            if (childrenFetched && childrenCache != null) {
                for (AbstractNode child : childrenCache) {
                    T foundNode = child.findNodeMarkedAsCutIntoClipboard();
                    if (foundNode != null)
                        return foundNode;
                }
            }

            return null;
        }
        else {
            @SuppressWarnings("unchecked")
            T node = (T) this;
            return node;
        }

    }

    public void refresh() {
        // The selection and the expanded descendants are captured before clearCache throws the
        // children away, so they can be reapplied after the reload by matching id and class rather
        // than object identity.
        AbstractNode selectedNode = null;
        List<AbstractNode> selectedNodes = getSelectedNodes(getVisibleSubNodes());
        if (!selectedNodes.isEmpty()) {
            selectedNode = selectedNodes.get(0);
        }
        // Selection is expected to be unique. If several nodes are selected, only the first in
        // pre-order is restored and a warning is logged.
        if (selectedNodes.size() > 1) {
            LOG.warn("Detected " + selectedNodes.size() + " selected nodes when " + 0 + " or " + 1 +
                    " were expected");
        }

        List<AbstractNode> expandedSubNodes = getExpandedSubNodes();
        clearCache();
        // Reloads the children and also marks this node expanded, even if it was collapsed before
        // the refresh.
        expand();
        restoreState(expandedSubNodes, selectedNode);
    }

    public void expand() {
        getChildren();
        setExpanded(true);
    }

    /**
     * Restore UI state of items after refresh
     */
    private void restoreState(List<AbstractNode> expandedNodes, final AbstractNode selectedNode) {
        if (childrenFetched && childrenCache != null) {
            for (final AbstractNode child : childrenCache) {
                // A child counts as previously expanded if any saved node has the same id and
                // class. Only such children are reloaded and recursed into, so collapsed subtrees
                // stay unloaded after the refresh.
                boolean shouldBeExpanded = FluentIterable.from(expandedNodes).anyMatch(new Predicate<AbstractNode>() {
                    @Override
                    public boolean apply(AbstractNode input) {
                        return Objects.equal(child.getId(), input.getId())
                                && Objects.equal(child.getClass(), input.getClass());
                    }
                });

                if (shouldBeExpanded) {
                    child.expand();
                    child.restoreState(expandedNodes, selectedNode);
                }
                // Selecting through setSelected also clears the selection on the other loaded
                // nodes of the tree.
                if (selectedNode != null
                        && Objects.equal(child.getId(), selectedNode.getId())
                        && Objects.equal(child.getClass(), selectedNode.getClass())) {
                    child.setSelected(true);
                }
            }
        }
    }

    private void clearCache() {
        // Empties the loaded list and tells listeners that all children were removed; getChildren
        // then builds a new list on the next load.
        if (childrenFetched && childrenCache != null) {
            childrenCache.clear();
            notifyAllChildrenRemoved();
            childrenFetched = false;
        }
    }

    /**
     * Collects expanded descendants in pre-order and descends only into expanded children, so a
     * node under a collapsed child is left out even if its own flag is set.
     */
    private List<AbstractNode> getExpandedSubNodes() {
        ArrayList<AbstractNode> list = new ArrayList<AbstractNode>();
        if (childrenFetched && childrenCache != null) {
            for (AbstractNode child : childrenCache) {
                if (child.isExpanded()) {
                    list.add(child);
                    list.addAll(child.getExpandedSubNodes());
                }
            }
        }
        return list;
    }

    /**
     * Returns every loaded descendant in pre-order, expanded or not.
     */
    private List<AbstractNode> getVisibleSubNodes() {
        ArrayList<AbstractNode> list = new ArrayList<AbstractNode>();
        if (childrenFetched && childrenCache != null) {
            for (AbstractNode child : childrenCache) {
                list.add(child);
                list.addAll(child.getVisibleSubNodes());
            }
        }
        return list;
    }

    private List<AbstractNode> getSelectedNodes(List<AbstractNode> expandedNodes) {
        List<AbstractNode> result = new ArrayList<AbstractNode>();
        for (AbstractNode node : expandedNodes) {
            if (node.isSelected()) {
                result.add(node);
            }
        }
        return result;
    }

    public void setExpanded(boolean expanded) {
        // The stored flag always takes the given value; isExpanded still reports false for a node
        // that is not expandable.
        if (!isExpandable()) {
            this.expanded = false;
        }
        this.expanded = expanded;
    }

    public boolean isExpanded() {
        return isExpandable() && expanded;
    }

    public void setSelected(boolean selected) {
        // Clears the selection on every loaded node reachable from the root, except nodes with the
        // same id and class as this one, then sets this node's flag. Calling setSelected(false)
        // therefore also clears every other selection.
        AbstractNode root = getRootNode();
        root.unselectAllExcept(this);

        this.selected = selected;
    }

    public boolean isSelected() {
        return isSelectable() && selected;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Revision getRevision() {
        return null;
    }

    public void undo() {
        throw new NotImplementedException();
    }

    public void redo() {
        throw new NotImplementedException();
    }

    public boolean isFolderNode() {
        return TYPE_FOLDER.equals(getType());
    }

    @Override
    public int hashCode() {
        // Combines id and name, the same fields equals compares. Changing either value through
        // setId or setName alters equality and hashing, which affects the contains and indexOf
        // calls in replaceChildNode and any hash-based collection holding the node.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((id == null) ? 0 : id.hashCode());
        result = prime * result + ((name == null) ? 0 : name.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // An exact class match is required, so a subclass instance never equals a base-class
        // instance, even when id and name agree.
        if (getClass() != obj.getClass()) {
            return false;
        }
        AbstractNode other = (AbstractNode) obj;
        if (id == null) {
            if (other.id != null) {
                return false;
            }
        }
        else if (!id.equals(other.id)) {
            return false;
        }
        if (name == null) {
            if (other.name != null) {
                return false;
            }
        }
        else if (!name.equals(other.name)) {
            return false;
        }
        return true;
    }

    public static AbstractNode create(com.meltevia.itpmdkrepo.core.remote.model.Object input) {
        // Wraps a remote object in the node class for its runtime type, checking in the order
        // written. Any other remote type throws IllegalStateException, and the created node has no
        // parent yet.
        if (input instanceof Textblock) {
            return new TextBlock((Textblock) input);
        }
        else if (input instanceof Fieldset) {
            return new FieldSet((Fieldset) input);
        }
        else if (input instanceof Pagestyle) {
            return new PageStyle((Pagestyle) input);
        }
        else if (input instanceof Stylesheet) {
            return new StyleSheet((Stylesheet) input);
        }
        else if (input instanceof Mastertemplatecode) {
            return new MasterTemplateCode((Mastertemplatecode) input);
        }
        else if (input instanceof com.meltevia.itpmdkrepo.core.remote.model.Form) {
            return new Form((com.meltevia.itpmdkrepo.core.remote.model.Form) input);
        }
        else if (input instanceof Contentwizard) {
            return new ContentWizard((Contentwizard) input);
        }
        else if (input instanceof com.meltevia.itpmdkrepo.core.remote.model.View) {
            return new View((com.meltevia.itpmdkrepo.core.remote.model.View) input);
        }
        else if (input instanceof Databackbone) {
            return new DataBackbone((Databackbone) input);
        }
        else if (input instanceof Documenttemplate) {
            return new DocumentTemplate((Documenttemplate) input);
        }
        throw new IllegalStateException("object is not supported");
    }

    public String createBrand(String name) {
        throw new NotImplementedException();
    }

    public boolean isValid() {
        return valid;
    }

    public final void setValid(boolean valid) {
        this.valid = valid;
    }

    public boolean isOutdated() {
        return outdated;
    }

    public final void setOutdated(boolean outdated) {
        this.outdated = outdated;
    }

    public String getOutdatedReasonLocalized() {
        // The same localized text is returned for every outdated node; isOutdated decides whether
        // it applies.
        return getLocalizedMessage("objectBrowser_objectIsOutdated");
    }

    public boolean isCutToClipboard() {
        return cutToClipboard;
    }

    public void setCutToClipboard(boolean cutToClipboard) {
        this.cutToClipboard = cutToClipboard;
    }

    public List<Revision> getRevisions() {
        throw new NotImplementedException();
    }

    public AbstractNode getRootNode() {
        // Follows parent links up to the node that has none.
        if (this.parent == null) {
            return this;
        }
        else {
            return this.parent.getRootNode();
        }
    }

    private void unselectAllExcept(AbstractNode except) {
        // Recurses only through loaded children. A node keeps its flag when it has the same id and
        // class as except, and a null except clears every flag.
        if (except == null || !Objects.equal(except.getId(), this.getId()) || !Objects.equal(except.getClass(), this.getClass())) {
            this.selected = false;
        }

        if (childrenFetched) {
            for (AbstractNode child : childrenCache) {
                child.unselectAllExcept(except);
            }
        }
    }

    public Warning tryPasteFromClipboardIntoFolder() {
        return null;
    }

    public void addToChangeSet(String changeSetId) {
        throw new NotImplementedException();
    }

    protected static final ApiClient getApiClient() {
        // Looked up once by bean name from the application context, on the first call that finds
        // it unset; a value set earlier through setApiClient skips the lookup.
        if (apiClient == null) {
            apiClient = ApplicationContextProvider.getApplicationContext().getBean("apiClient", ApiClient.class);
        }
        return apiClient;
    }

    protected static final void setApiClient(ApiClient apiClient) {
        AbstractNode.apiClient = apiClient;
    }

    protected static final RemoteMessageFormatter getRemoteMessageFormatter() {
        // Resolved lazily from the application context by bean name, the same way as the API
        // client.
        if (remoteMessageFormatter == null) {
            remoteMessageFormatter = ApplicationContextProvider.getApplicationContext().getBean(
                    "remoteMessageFormatter", RemoteMessageFormatter.class);
        }
        return remoteMessageFormatter;
    }

    protected static final void setRemoteMessageFormatter(RemoteMessageFormatter remoteMessageFormatter) {
        AbstractNode.remoteMessageFormatter = remoteMessageFormatter;
    }

    protected static final LocalizationService getLocalizationService() {
        // Resolved lazily from the application context by bean name; all localized-message helpers
        // go through it.
        if (localizationService == null) {
            localizationService = ApplicationContextProvider.getApplicationContext().getBean("localizationService", LocalizationService.class);
        }
        return localizationService;
    }

    protected static final void setLocalizationService(LocalizationService localizationService) {
        AbstractNode.localizationService = localizationService;
    }

    protected static final String getLocalizedMessage(String key) {
        return getLocalizationService().getLocalizedMessage(key);
    }

    protected static String getLocalizedMessageWithParam(String key, String param) {
        // Fills the localized pattern with MessageFormat. For example, a pattern "Object {0}
        // changed" with "X" gives "Object X changed", and single quotes in the pattern act as
        // MessageFormat quoting.
        return MessageFormat.format(getLocalizedMessage(key), param);
    }

    protected static String getLocalizedMessageWithParams(String key, Object... params) {
        return MessageFormat.format(getLocalizedMessage(key), params);
    }

    protected static final String formatMessage(Message message) {
        // Turns a remote Message into display text through the shared formatter.
        return getRemoteMessageFormatter().formatMessage(message);
    }

    public boolean isVirtualFolder() {
        return false;
    }

    public Revision getRevisionById(String revisionId) {
        throw new NotImplementedException();
    }

    public boolean getHasFullPublicationWorkflow() {
        throw new NotImplementedException();
    }
}
