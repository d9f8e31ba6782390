/*
 * Backs the object browser's navigation tree in a JSF page: it turns PrimeFaces tree events into
 * expand and select calls on the shared tree held by the injected ObjectBrowser, and builds that
 * tree's repository root the first time any instance is set up. Most getters read the currently
 * selected tree node, take the model object inside its Node wrapper, and work out which actions
 * the page may show or enable, how they are labelled, and a JSON summary of them for the client.
 * Request-driven methods select a node from class id, project id, folder path and object id
 * parameters, or show an error passed in the request. For envelopes, a readable reason why the
 * revision is outdated is built and cached on the revision.
 */
package com.meltevia.itpmdkrepo.web.view.objectBrowser;

import com.meltevia.itpmdkrepo.core.common.ApiClient;
import com.meltevia.itpmdkrepo.core.exception.RemoteApiException;
import com.meltevia.itpmdkrepo.core.exception.UnsupportedDataVersionException;
import com.meltevia.itpmdkrepo.core.model.AbstractNode;
import com.meltevia.itpmdkrepo.core.model.BOMConfiguration;
import com.meltevia.itpmdkrepo.core.model.ContentWizard;
import com.meltevia.itpmdkrepo.core.model.DocumentTemplate;
import com.meltevia.itpmdkrepo.core.model.DocumentTemplateRevision;
import com.meltevia.itpmdkrepo.core.model.Envelope;
import com.meltevia.itpmdkrepo.core.model.EnvelopeRevision;
import com.meltevia.itpmdkrepo.core.model.Folder;
import com.meltevia.itpmdkrepo.core.model.Form;
import com.meltevia.itpmdkrepo.core.model.Library;
import com.meltevia.itpmdkrepo.core.model.ObjectContent;
import com.meltevia.itpmdkrepo.core.model.PredefinedCommunicationsFolder;
import com.meltevia.itpmdkrepo.core.model.PredefinedContentFolder;
import com.meltevia.itpmdkrepo.core.model.PredefinedContentWizardFolder;
import com.meltevia.itpmdkrepo.core.model.PredefinedDataFolder;
import com.meltevia.itpmdkrepo.core.model.PredefinedDocumentTemplateFolder;
import com.meltevia.itpmdkrepo.core.model.PredefinedEnvelopeFolder;
import com.meltevia.itpmdkrepo.core.model.PredefinedFieldSetFolder;
import com.meltevia.itpmdkrepo.core.model.PredefinedFormFolder;
import com.meltevia.itpmdkrepo.core.model.PredefinedIncludeFolder;
import com.meltevia.itpmdkrepo.core.model.PredefinedLetterbookFolder;
import com.meltevia.itpmdkrepo.core.model.PredefinedLibraryFolder;
import com.meltevia.itpmdkrepo.core.model.PredefinedMetadataFolder;
import com.meltevia.itpmdkrepo.core.model.PredefinedQuickdocumentFolder;
import com.meltevia.itpmdkrepo.core.model.PredefinedResourceFolder;
import com.meltevia.itpmdkrepo.core.model.PredefinedStaticDocumentFolder;
import com.meltevia.itpmdkrepo.core.model.PredefinedTemplatesFolder;
import com.meltevia.itpmdkrepo.core.model.PredefinedTextBlockFolder;
import com.meltevia.itpmdkrepo.core.model.PredefinedViewFolder;
import com.meltevia.itpmdkrepo.core.model.Project;
import com.meltevia.itpmdkrepo.core.model.Quickdocument;
import com.meltevia.itpmdkrepo.core.model.Repository;
import com.meltevia.itpmdkrepo.core.model.RepositoryObject;
import com.meltevia.itpmdkrepo.core.model.Resource;
import com.meltevia.itpmdkrepo.core.model.Revision;
import com.meltevia.itpmdkrepo.core.model.StaticDocument;
import com.meltevia.itpmdkrepo.core.model.UserAction;
import com.meltevia.itpmdkrepo.web.config.DesignerException;
import com.meltevia.itpmdkrepo.web.config.ExternalConfigProvider;
import com.meltevia.itpmdkrepo.web.model.documentPackTemplate.DocumentPackTemplate;
import com.meltevia.itpmdkrepo.web.model.node.CustomTreeNode;
import com.meltevia.itpmdkrepo.web.model.node.Node;
import com.meltevia.itpmdkrepo.web.util.FacesUtil;
import com.meltevia.itpmdkrepo.web.view.ColumnModel;
import com.meltevia.itpmdkrepo.web.view.MainView;
import com.meltevia.itpmdkrepo.web.view.MessageDialog;
import com.meltevia.itpmdkrepo.web.view.envelopeEditor.EnvelopeXMLTools;
import com.meltevia.itpmdkrepo.web.view.objectBrowser.newActions.NewUserAction;
import com.google.common.base.Joiner;
import com.google.common.base.Strings;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Serializable;
import java.io.StringWriter;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;

import org.apache.commons.codec.binary.StringUtils;
import org.primefaces.event.NodeCollapseEvent;
import org.primefaces.event.NodeExpandEvent;
import org.primefaces.event.NodeSelectEvent;
import org.primefaces.model.TreeNode;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Handles and manages navigation tree actions
 */
@ManagedBean
@ViewScoped
public class NavigationTreeManager implements Serializable {

    private static final Logger LOG = LoggerFactory.getLogger(NavigationTreeManager.class);

    /**
     * Injected by JSF through the matching setter below; the navigation tree and its selection
     * live in this bean, so this class keeps no tree state of its own.
     */
    @ManagedProperty(value = "#{objectBrowser}")
    private ObjectBrowser objectBrowser;

    @ManagedProperty(value = "#{mainView}")
    private MainView mainView;

    @ManagedProperty(value = "#{apiClient}")
    private ApiClient apiClient;

    @ManagedProperty(value = "#{repository}")
    private Repository repository;

    @ManagedProperty(value = "#{messageDialog}")
    private MessageDialog messageDialog;

    @ManagedProperty(value = "#{externalConfigProvider}")
    private ExternalConfigProvider externalConfigProvider;

    /**
     * Runs after all managed properties are injected. The initialized flag sits on the shared
     * navigation tree, so a new instance of this view-scoped bean reuses the tree already built
     * instead of replacing it.
     */
    @PostConstruct
    public void initialize() {
        if (!objectBrowser.getNavigationTree().isInitialized()) {
            initializeTree();
        }
    }

    /**
     * Wraps the repository model in a Node and then a CustomTreeNode of type "folder" with no
     * parent, and registers it both as the tree root and as the repository node.
     */
    private void initializeTree() {
        repository.setName("Kofax CCM Designer");
        Node rootNode = new Node(repository);
        CustomTreeNode root = new CustomTreeNode("folder", rootNode, null);
        // The listener is bound to the root tree node and registered before expand is called, so
        // changes to the repository's children collection reach that listener.
        rootNode.getInnerNode().addChildrenCollectionChangeListener(rootNode.getChildrenCollectionListener(root));
        objectBrowser.getNavigationTree().setRoot(root);
        objectBrowser.getNavigationTree().setRepositoryNode(root);
        rootNode.expand(root);
        // Set last, so the flag is only true once the root is installed and expanded.
        objectBrowser.getNavigationTree().setInitialized(true);
    }

    public TreeNode getRoot() {
        return objectBrowser.getNavigationTree().getRoot();
    }

    /**
     * PrimeFaces expand handler; the expanded tree node comes from the event and the Node in its
     * data loads the children.
     */
    public void expandNode(NodeExpandEvent expandEvent) {
        TreeNode treeNode = expandEvent.getTreeNode();
        expand(treeNode);
    }

    public void collapseNode(NodeCollapseEvent expandEvent) {
    }

    /**
     * Every tree node's data is assumed to be a Node wrapper; a null tree node is ignored so
     * callers can pass an empty selection.
     */
    private void expand(TreeNode treeNode) {
        if (treeNode == null) {
            return;
        }
        Node node = (Node) treeNode.getData();
        node.expand(treeNode);
    }

    /**
     * The event itself is not read: the selection is taken from the navigation tree, expanded, and
     * then the tree is told that the selection changed.
     */
    public void treeNodeSelected(NodeSelectEvent event) {
        expand(objectBrowser.getNavigationTree().getSelectedTreeNode());
        objectBrowser.getNavigationTree().treeNodeSelected();
    }

    /**
     * Column models for the table of the selected node's children; an empty list when nothing is
     * selected, so the page can render without a selection.
     */
    public List<ColumnModel> getColumns() {
        TreeNode treeNode = getSelectedTreeNode();
        List<ColumnModel> result;
        if (treeNode != null) {
            result = ((Node) treeNode.getData()).getChildrenColumns();
        } else {
            result = Collections.emptyList();
        }
        return result;
    }

    public TreeNode getSelectedTreeNode() {
        return objectBrowser.getNavigationTree().getSelectedTreeNode();
    }

    /**
     * Returns null both when nothing is selected and when loading the revision fails with
     * RemoteApiException, which is logged only as a warning.
     */
    public Revision getObjectRevision() {
        TreeNode node = getSelectedTreeNode();
        if (node != null) {
            try {
                return ((Node) node.getData()).getInnerNode().getRevision();
            } catch (RemoteApiException e) {
                LOG.warn(e.getMessage());
                return null;
            }
        }
        return null;
    }

    /**
     * The model object behind the current selection, or null. The display and disabled getters
     * below call this on every evaluation and, apart from getActionsAsJSON, expect a selected
     * object with an actions set.
     */
    public AbstractNode getObject() {
        TreeNode node = objectBrowser.getNavigationTree().getSelectedTreeNode();
        if (node != null) {
            return ((Node) node.getData()).getInnerNode();
        }
        return null;
    }

    public Project getObjectAsProject() {
        AbstractNode node = getObject();
        if (node instanceof Project) {
            return (Project) node;
        }
        return null;
    }


    /**
     * Controls the extra-actions menu for projects: shown when cleanup or authorization is
     * available; false for any other object type.
     */
    public boolean getShowOtherActionsProject() {
        AbstractNode object = getObject();

        if (object instanceof Project) {
            return object.getActions().getCleanupAction().isAvailable() ||
                    object.getActions().getAuthorizationAction().isAvailable();
        }

        return false;
    }

    /**
     * Same idea for folders, guarded by a null check on the actions set; true if any one of the
     * six listed actions is available.
     */
    public boolean getShowOtherActionsFolder() {
        AbstractNode object = getObject();

        if (object instanceof Folder && object.getActions() != null) {
            return object.getActions().getCutAction().isAvailable() ||
                    object.getActions().getCopyAction().isAvailable() ||
                    object.getActions().getPasteAction().isAvailable() ||
                    object.getActions().getConfigureAction().isAvailable() ||
                    object.getActions().getImportLetterBookAction().isAvailable() ||
                    object.getActions().getAuthorizationAction().isAvailable();
        }

        return false;
    }


    /**
     * Checks in order: static documents and overlay resources never show View; objects whose
     * editor needs ActiveX are hidden when ActiveX is not installed; otherwise the view action's
     * own availability decides.
     */
    public boolean getDisplayViewAction() {
        AbstractNode object = getObject();
        if (object instanceof StaticDocument) {
            return false;
        }
        if (object instanceof Resource) {
            Resource resource = (Resource) object;
            if (resource.isOverlay()) {
                return false;
            }
        }

        if (object.getEditRequiresActiveX() && !objectBrowser.isActiveXInstalled()) {
            return false;
        }

        return object.getActions().getViewAction().isAvailable();
    }

    /**
     * Forced to true for HTML quick documents whose revision is not UTF-8 encoded and, outside
     * Internet Explorer, for forms and content wizards; otherwise the action's own flag decides.
     * getViewActionDisabledReason tests the same cases in the same order, so the reason matches
     * the state; keep the two in step.
     */
    public boolean getViewActionDisabled() {
        AbstractNode object = getObject();
        if(object instanceof Quickdocument) {
            Quickdocument quickDocument = (Quickdocument) object;
            if (quickDocument.isHtmlTemplate() && !quickDocument.getRevision().isUtf8Encoded()) {
                return true;
            }
        }
        if (!objectBrowser.isIE() && (object instanceof Form || object instanceof ContentWizard)) {
            return true;
        }
        return object.getActions().getViewAction().isDisabled();
    }

    /**
     * Returns a localized message for the two forced cases, else the action's own reason.
     */
    public String getViewActionDisabledReason() {
        AbstractNode object = getObject();
        if(object instanceof Quickdocument) {
            Quickdocument quickDocument = (Quickdocument) object;
            if (quickDocument.isHtmlTemplate() && !quickDocument.getRevision().isUtf8Encoded()) {
                return FacesUtil.getLocalizedString("menuItem_editQuickdocument_nonUtf8");
            }
        }
        if (!objectBrowser.isIE() && (object instanceof Form || object instanceof ContentWizard)) {
            return FacesUtil.getLocalizedString("menu_viewRequiresIE");
        }
        return object.getActions().getViewAction().getReason();
    }

    /**
     * Same rules as getDisplayViewAction, except that logo resources are also hidden here.
     */
    public boolean getDisplayEditAction() {
        AbstractNode object = getObject();

        if (object instanceof StaticDocument) {
            return false;
        }

        if (object instanceof Resource) {
            Resource resource = (Resource) object;
            if (resource.isOverlay() || resource.isLogo()) {
                return false;
            }
        }

        if (object.getEditRequiresActiveX() && !objectBrowser.isActiveXInstalled()) {
            return false;
        }

        return object.getActions().getEditAction().isAvailable();
    }

    /**
     * Mirrors getViewActionDisabled for the edit action; getEditActionDisabledReason follows the
     * same order.
     */
    public boolean getEditActionDisabled() {
        AbstractNode object = getObject();
        if(object instanceof Quickdocument) {
            Quickdocument quickDocument = (Quickdocument) object;
            if (quickDocument.isHtmlTemplate() && !quickDocument.getRevision().isUtf8Encoded()) {
                return true;
            }
        }
        if (!objectBrowser.isIE() && (object instanceof Form || object instanceof ContentWizard)) {
            return true;
        }
        return object.getActions().getEditAction().isDisabled();
    }

    /**
     * Uses the edit-specific message key for the non-IE case, but the same non-UTF-8 key as the
     * view reason.
     */
    public String getEditActionDisabledReason() {
        AbstractNode object = getObject();
        if(object instanceof Quickdocument) {
            Quickdocument quickDocument = (Quickdocument) object;
            if (quickDocument.isHtmlTemplate() && !quickDocument.getRevision().isUtf8Encoded()) {
                return FacesUtil.getLocalizedString("menuItem_editQuickdocument_nonUtf8");
            }
        }
        if (!objectBrowser.isIE() && (object instanceof Form || object instanceof ContentWizard)) {
            return FacesUtil.getLocalizedString("menu_editRequiresIE");
        }
        return object.getActions().getEditAction().getReason();
    }


    /**
     * Download has no action of its own: for downloadable objects it follows the view action's
     * availability, and it is hidden otherwise.
     */
    public boolean getDisplayDownloadAction() {
        AbstractNode object = getObject();
        if (object.isDownloadable()) {
            return object.getActions().getViewAction().isAvailable();
        }

        return false;
    }

    /**
     * Objects that are not downloadable report disabled (true), so the menu item stays inert even
     * if it is rendered.
     */
    public boolean getDownloadActionDisabled() {
        AbstractNode object = getObject();
        if (object.isDownloadable()) {
            return object.getActions().getViewAction().isDisabled();
        }

        return true;
    }

    /**
     * Not gated on isDownloadable, so it returns the view action's reason for any selected object.
     */
    public String getDownloadActionDisabledReason() {
        return getObject().getActions().getViewAction().getReason();
    }

    /**
     * Upload mirrors download but follows the edit action, as upload replaces content.
     */
    public boolean getDisplayUploadAction() {
        AbstractNode object = getObject();
        if (object.isDownloadable()) {
            return object.getActions().getEditAction().isAvailable();
        }

        return false;
    }

    public boolean getUploadActionDisabled() {
        AbstractNode object = getObject();
        if (object.isDownloadable()) {
            return object.getActions().getEditAction().isDisabled();
        }

        return true;
    }

    public String getUploadActionDisabledReason() {
        return getObject().getActions().getEditAction().getReason();
    }

    /**
     * Libraries with extension "txt" never show the error document action; for other objects the
     * action's enabled flag decides. getExtension must be non-null for libraries here.
     */
    public boolean getShouldShowErrorDocumentAction() {
        AbstractNode object = getObject();
        if (object instanceof Library) {
            Library lib = (Library) object;
            if (lib.getExtension().equals("txt")) {
                return false;
            }
        }
        return object.getActions().getViewErrorDocumentAction().isEnabled();
    }

    /**
     * Only projects; both the external configuration, checked by project name, and the export
     * action's enabled flag must allow it.
     */
    public boolean getShouldShowExportReferenceProjectAction() {
        AbstractNode object = getObject();
        if (object instanceof Project) {
            return externalConfigProvider.isExportAllowed(object.getName()) && object.getActions().getExportAction().isEnabled();
        }
        return false;
    }

    /**
     * Builds a JSON object where each enabled action appears as a key with value true; absent keys
     * mean the action is not offered. Project, repository object and folder are tested in that
     * order and only the first matching branch writes keys; nothing selected, no actions set, or
     * another type gives {}. Example: a project with only cleanup and publish enabled gives
     * {"cleanup":true,"publish":true}.
     */
    public String getActionsAsJSON() throws IOException {
        StringWriter sw = new StringWriter();
        JsonWriter json = new JsonWriter(sw);
        json.beginObject();
        AbstractNode object = getObject();
        if (object != null && object.getActions() != null) {
            if (object instanceof com.meltevia.itpmdkrepo.core.model.Project) {
                if (object.getActions().getAuthorizationAction().isEnabled()) { json.name("authorization").value(true); }
                if (object.getActions().getCleanupAction().isEnabled()) {
                    json.name("cleanup").value(true);
                }
                if (object.getActions().getSubmitForAcceptanceAction().isEnabled()) {
                    json.name("unlock").value(true);
                }
                if (object.getActions().getSubmitForPublicationAction().isEnabled()) {
                    json.name("accept").value(true);
                }
                if (object.getActions().getPublishAction().isEnabled()) {
                    json.name("publish").value(true);
                }
            } else if (object instanceof RepositoryObject) {
                // Rich text blocks get the keys viewTextBlock and editTextBlock instead of view
                // and edit, so the client can open a different editor; both also need the display
                // getter to allow the action.
                if (!object.isRichTextBlock() && getDisplayViewAction() && object.getActions().getViewAction().isEnabled()) {
                    json.name("view").value(true);
                }
                if (object.isRichTextBlock() && getDisplayViewAction() && object.getActions().getViewAction().isEnabled()) {
                    json.name("viewTextBlock").value(true);
                }
                if (!object.isRichTextBlock() && getDisplayEditAction() && object.getActions().getEditAction().isEnabled()) {
                    json.name("edit").value(true);
                }
                if (object.isRichTextBlock() && getDisplayEditAction() && object.getActions().getEditAction().isEnabled()) {
                    json.name("editTextBlock").value(true);
                }
                // Upload and download combine the display rules above with the enabled flag of the
                // edit or view action.
                if (getDisplayUploadAction() && object.getActions().getEditAction().isEnabled()) {
                    json.name("upload").value(true);
                }
                if (getDisplayDownloadAction() && object.getActions().getViewAction().isEnabled()) {
                    json.name("download").value(true);
                    // lockAndDownload is nested under download: it is only written when download
                    // is written and the edit action is also enabled.
                    if (object.getActions().getEditAction().isEnabled()) {
                        json.name("lockAndDownload").value(true);
                    }
                }
                // The same enabled action is sent as "unlock" for objects with the full
                // publication workflow and as "unlockObject" otherwise, so the client can offer
                // different steps.
                if (object.getActions().getSubmitForAcceptanceAction().isEnabled()) {
                    if (object.getHasFullPublicationWorkflow()) {
                        json.name("unlock").value(true);
                    } else {
                        json.name("unlockObject").value(true);
                    }
                }
                if (object.getActions().getSubmitForPublicationAction().isEnabled()) {
                    json.name("accept").value(true);
                }
                if (object.getActions().getPublishAction().isEnabled()) {
                    json.name("publish").value(true);
                }
                if (object.getActions().getRejectAction().isEnabled()) {
                    json.name("reject").value(true);
                }
                if (object.getActions().getRenameAction().isEnabled()) {
                    json.name("rename").value(true);
                }
                if (object.getActions().getDeleteAction().isEnabled()) {
                    json.name("delete").value(true);
                }
                if (object.getActions().getCutAction().isEnabled()) {
                    json.name("cut").value(true);
                }
                if (object.getActions().getCopyAction().isEnabled()) {
                    json.name("copy").value(true);
                }
                if (object.getActions().getDuplicateObjectAction().isEnabled()) {
                    json.name("duplicateObject").value(true);
                }
                if (object.getActions().getHistoryAction().isEnabled()) {
                    json.name("history").value(true);
                }
                if (object.getActions().getTestAction().isEnabled()) {
                    json.name("test").value(true);
                }
            } else if (object instanceof Folder) {
                // "new" is an array of {id, name} objects, one per enabled new action, in the
                // order returned by getNewActions; disabled entries are skipped and names come
                // from NewUserAction by id.
                if (object.getActions().getHasEnabledNewActions()) {
                    json.name("new");
                    json.beginArray();
                    for (UserAction newAction : object.getActions().getNewActions()) {
                        if (newAction.isEnabled()) {
                            json.beginObject();
                            json.name("id").value(newAction.getId());
                            json.name("name").value(NewUserAction.getName(newAction.getId()));
                            json.endObject();
                        }
                    }

                    json.endArray();
                }
                if (object.getActions().getConfigureAction().isEnabled()) {
                    json.name("configure").value(true);
                }
                if (object.getActions().getAuthorizationAction().isEnabled()) { json.name("authorization").value(true); }
                if (object.getActions().getCutAction().isEnabled()) {
                    json.name("cut").value(true);
                }
                if (object.getActions().getCopyAction().isEnabled()) {
                    json.name("copy").value(true);
                }
                if (object.getActions().getPasteAction().isEnabled()) {
                    json.name("paste").value(true);
                }
            }
        }
        // Closes the outer object on every path, so the result is always one valid JSON object
        // even when no key was written.
        json.endObject();

        return sw.toString();
    }

    /**
     * Empty string rather than null when no revision is available, so the page can print it
     * directly.
     */
    public String getObjectRevisionStatusLocalized() {
        Revision rev = getObjectRevision();
        return rev != null ? rev.getStatusLocalized() : "";
    }

    /**
     * Highest status with spaces turned into underscores, usable as a CSS class or key: "Ready for
     * Review" becomes "Ready_for_Review".
     */
    public String getObjectRevisionStatusCode() {
        Revision rev = getObjectRevision();
        return rev != null ? rev.getHighestStatus().replace(" ", "_") : "";
    }

    /**
     * For document template revisions the template is fetched through the API by the revision's
     * object reference id, and its description wins if non-empty; otherwise the revision's own
     * description is used, or "" when there is no revision.
     */
    public String getObjectDescription() {
        Revision revision = getObjectRevision();
        if (revision instanceof DocumentTemplateRevision) {
            DocumentTemplate doctpl = new DocumentTemplate(this.apiClient.getDocumentTemplate(revision.getObjectReferenceId()));
            String description = doctpl.getDescription();
            if (description != null && description.length() > 0) {
                return description;
            }
        }
        return revision != null ? revision.getDescription() : "";
    }


    public void setApiClient(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    public void setMainView(MainView mainView) {
        this.mainView = mainView;
    }

    public void setObjectBrowser(ObjectBrowser objectBrowser) {
        this.objectBrowser = objectBrowser;
    }

    public ObjectBrowser getObjectBrowser() {
        return objectBrowser;
    }

    public void setRepository(Repository repository) {
        this.repository = repository;
    }

    public void setMessageDialog(MessageDialog messageDialog) {
        this.messageDialog = messageDialog;
    }

    public void setExternalConfigProvider(ExternalConfigProvider externalConfigProvider) {
        this.externalConfigProvider = externalConfigProvider;
    }

    public void refresh() {
        this.mainView.refresh();
    }

    /**
     * Shows the "error" request parameter as-is in an OK-only dialog without a question icon,
     * under a localized title.
     */
    public void showErrorMessage() {
        String error = FacesContext.getCurrentInstance().getExternalContext().getRequestParameterMap().get("error");
        messageDialog.setTitle(FacesUtil.getLocalizedString("errorHandlingDialog_title"));
        messageDialog.setMessage(error);
        messageDialog.setOkBtnOnly(true);
        messageDialog.setQuestionIconDisplayed(false);
        messageDialog.show();
    }

    /**
     * Selects the node described by request parameters. It starts at the predefined folder for
     * classId in the given project, descends by path segment, then selects the child whose id
     * equals objectId. Each node on the way becomes the selection and is expanded so that its
     * children are loaded before they are searched.
     */
    public void selectNodeByClassPathAndId() {
        Map<String, String> map = FacesContext.getCurrentInstance().getExternalContext().getRequestParameterMap();
        String objectId = map.get("objectId");
        String classId = map.get("classId");
        String path = map.get("path");
        String projectId = map.get("project");
        // Backslashes are turned into slashes before splitting, so "Sub\\Deep" and "Sub/Deep" both
        // give ["Sub", "Deep"].
        String[] pathSplit = path.replaceAll("\\\\", "/").split("/");

        TreeNode folderNode = getPredefinedFolderFromClassId(classId, projectId);

        objectBrowser.getNavigationTree().setSelectedTreeNode(folderNode);
        ((Node) folderNode.getData()).getInnerNode().expand();

        // An empty path split gives [""], which is why the loop is skipped for "" instead of
        // matching a child named "". A segment with no matching child leaves the current folder
        // unchanged; if several children share a name, the inner loop still runs over the earlier
        // folder's children, so the last match wins.
        if (!path.equals("")) {
            for (String s : pathSplit) {
                for (TreeNode n : folderNode.getChildren()) {
                    if (((Node) n.getData()).getInnerNode().getName().equals(s)) {
                        folderNode = n;
                        objectBrowser.getNavigationTree().setSelectedTreeNode(folderNode);
                        ((Node) folderNode.getData()).getInnerNode().expand();
                    }
                }
            }
        }

        // For class id 4500, which maps to the resource folder, objects sit one level deeper: each
        // subfolder is selected and expanded in turn, searched by id, and collapsed again if the
        // object is not there. The method returns on the first hit.
        if (classId.equals("4500")) {

            for (TreeNode subFolder : folderNode.getChildren()) {
                AbstractNode subFolderNode = ((Node) subFolder.getData()).getInnerNode();
                objectBrowser.getNavigationTree().setSelectedTreeNode(subFolder);
                subFolderNode.expand();
                for (TreeNode n : subFolder.getChildren()) {
                    if (((Node) n.getData()).getInnerNode().getId().equals(objectId)) {
                        objectBrowser.getNavigationTree().setSelectedTreeNode(n);
                        return;
                    }
                }
                subFolderNode.setExpanded(false);
            }
        }

        // Direct-child search of the final folder; if no id matches, the selection stays on the
        // folder itself, and if several match, the last one is selected.
        for (TreeNode n : folderNode.getChildren()) {
            if (((Node) n.getData()).getInnerNode().getId().equals(objectId)) {
                objectBrowser.getNavigationTree().setSelectedTreeNode(n);
            }
        }


    }

    /**
     * Maps a class id string to an outer predefined folder of the project and, optionally, an
     * inner folder within it; a null inner class returns the outer folder itself. Ids 5100 and
     * 11900 resolve to the same letterbook folder. Any id not listed throws DesignerException.
     */
    public TreeNode getPredefinedFolderFromClassId(String classId, String projectId) {
        switch (classId) {
            case ("500"):
                return getPredefinedFolderByClass(projectId, PredefinedTemplatesFolder.class, null);
            case ("600"):
                return getPredefinedFolderByClass(projectId, PredefinedTemplatesFolder.class, PredefinedIncludeFolder.class);
            case ("5200"):
                return getPredefinedFolderByClass(projectId, PredefinedDataFolder.class, PredefinedFieldSetFolder.class);
            case ("5900"):
                return getPredefinedFolderByClass(projectId, PredefinedContentFolder.class, PredefinedFormFolder.class);
            case ("7700"):
                return getPredefinedFolderByClass(projectId, PredefinedContentFolder.class, PredefinedContentWizardFolder.class);
            case ("5700"):
                return getPredefinedFolderByClass(projectId, PredefinedContentFolder.class, PredefinedViewFolder.class);
            case ("8300"):
                return getPredefinedFolderByClass(projectId, PredefinedContentFolder.class, PredefinedMetadataFolder.class);
            case ("10400"):
                return getPredefinedFolderByClass(projectId, PredefinedContentFolder.class, PredefinedQuickdocumentFolder.class);
            case ("5300"):
                return getPredefinedFolderByClass(projectId, PredefinedContentFolder.class, PredefinedTextBlockFolder.class);
            case ("10600"):
                return getPredefinedFolderByClass(projectId, PredefinedContentFolder.class, PredefinedStaticDocumentFolder.class);
            case ("11600"):
                return getPredefinedFolderByClass(projectId, PredefinedCommunicationsFolder.class, PredefinedDocumentTemplateFolder.class);
            case ("5100"):
                return getPredefinedFolderByClass(projectId, PredefinedCommunicationsFolder.class, PredefinedLetterbookFolder.class);
            case ("11900"):
                return getPredefinedFolderByClass(projectId, PredefinedCommunicationsFolder.class, PredefinedLetterbookFolder.class);
            case ("12100"):
                return getPredefinedFolderByClass(projectId, PredefinedCommunicationsFolder.class, PredefinedEnvelopeFolder.class);
            case ("4500"):
                return getPredefinedFolderByClass(projectId, PredefinedResourceFolder.class, null);
            case ("10800"):
                return getPredefinedFolderByClass(projectId, PredefinedTemplatesFolder.class, PredefinedLibraryFolder.class);
            case ("8400"):
                return getPredefinedFolderByClass(projectId, PredefinedDataFolder.class, null);
            default:
                throw new DesignerException("Unexpected usage reference");
        }

    }

    /**
     * Matches folders by exact runtime class equality, not instanceof, so subclasses do not match.
     * The outer folder is expanded before its children are scanned, since they may not be loaded
     * yet. Returns null when no matching folder is found; the first matching outer folder whose
     * children contain the inner class wins.
     */
    public TreeNode getPredefinedFolderByClass(String projectId, Class outerPredefinedFolder, Class innerPredefinedFolder) {
        TreeNode projectNode = objectBrowser.getNavigationTree().getProjectNodeById(projectId);

        for (TreeNode n : projectNode.getChildren()) {
            if (((Node) n.getData()).getInnerNode().getClass().equals(outerPredefinedFolder)) {
                if (innerPredefinedFolder == null) {
                    return n;
                } else {
                    ((Node) n.getData()).getInnerNode().expand();
                    for (TreeNode node : n.getChildren()) {
                        if (((Node) node.getData()).getInnerNode().getClass().equals(innerPredefinedFolder)) {
                            return node;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns "" for anything but an envelope with a revision. A non-empty outdated message
     * already stored on the revision is returned at once; otherwise one is built from the
     * revision's list of missing channels and the channel names in the envelope content, stored on
     * the revision, and returned, so later calls reuse it.
     */
    public String getOutdatedReason() {
        AbstractNode object = getObject();
        if (!(object instanceof Envelope)) {
            return "";
        }

        Envelope envelope = (Envelope) object;
        EnvelopeRevision rev = envelope.getRevision();
        if (rev == null) {
            return "";
        }

        if (!com.google.common.base.Strings.isNullOrEmpty(rev.getOutdatedMessage())) {
            return rev.getOutdatedMessage();
        }

        ObjectContent content = envelope.getRevisionContent(rev.getId());
        // The revision content is decoded as UTF-8 into the envelope XML that holds the channel
        // metadata.
        String xml = StringUtils.newStringUtf8(content.getBytes());
        String missingChannels = rev.getOutdatedReasonJson();
        // An empty outdated-reason JSON means nothing is missing, so there is no message.
        if (missingChannels.isEmpty()) {
            return "";
        }

        // Gson fills MissingChannel entries from a JSON array; only each entry's id is used below.
        List<MissingChannel> missing = new Gson().fromJson(missingChannels, new TypeToken<List<MissingChannel>>() {
        }.getType());
        if (missing.isEmpty()) {
            return "";
        }

        try {
            List<String> missingChannelNames = new ArrayList<>();
            DocumentPackTemplate documentPackTemplate = EnvelopeXMLTools.getEnvelopeContent(xml);
            String json = documentPackTemplate.getChannelNamesJson();
            Map<String, BOMConfiguration.BOMConfigurationItem> channels;
            // Without channel-name JSON an empty map is used, so every missing channel falls back
            // to its raw id.
            if (json == null) {
                channels = new HashMap<>();
            } else {
                channels = new Gson().fromJson(json, new TypeToken<Map<String, BOMConfiguration.BOMConfigurationItem>>() {
                }.getType());
            }

            // Each missing id adds exactly one name to the list, so the message lists as many
            // names as there are missing entries, in the same order.
            for (MissingChannel missingChannel : missing) {
                String channelId = missingChannel.id;
                BOMConfiguration.BOMConfigurationItem channel = channels.get(channelId);
                if (channel == null) {
                    LOG.warn("Channel " + channelId + " not found in the B&OM metadata");
                    missingChannelNames.add(channelId);
                    continue;
                }



                BOMConfiguration.BOMConfigurationTranslation translation;

                // Translations are looked up by "language-country", then by "language", then by
                // "default", and the raw id is the last resort. Example: for locale de_AT the keys
                // tried are "de-AT", "de", then "default".
                Locale locale = FacesContext.getCurrentInstance().getViewRoot().getLocale();

                if ((translation = channel.translations.get(locale.getLanguage() + "-" + locale.getCountry())) != null) {
                    missingChannelNames.add(translation.name);
                    continue;
                }

                if ((translation = channel.translations.get(locale.getLanguage())) != null) {
                    missingChannelNames.add(translation.name);
                    continue;
                }

                if ((translation = channel.translations.get("default")) != null) {
                    missingChannelNames.add(translation.name);
                    continue;
                }

                LOG.warn("No suitable translation found for channel " + channelId + " in the B&OM metadata");
                missingChannelNames.add(channelId);

            }

            // Names are joined with ", ", for example ["Email", "Print"] becomes "Email, Print",
            // and passed as the parameter of the localized message, which is cached on the
            // revision.
            rev.setOutdatedMessage(FacesUtil.getLocalizedStringWithParam("objectBrowser_missing_bom_items", Joiner.on(", ").join(missingChannelNames)));

            return rev.getOutdatedMessage();
        } catch (UnsupportedDataVersionException e) {
            throw new DesignerException(e.getMessage());
        }
    }

    /**
     * Gson target for one entry of the outdated-reason JSON; fields are filled by name through
     * reflection, and type is not read here.
     */
    private class MissingChannel {
        String type;
        String id;
    }
}
