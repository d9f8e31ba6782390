/*
 * Session-scoped JSF bean holding one user's object-browser state: the navigation tree, the
 * injected services and repository, and flags for Internet Explorer and the ActiveX client
 * component. Help and plain URLs are opened in a fixed browser window through
 * ClientSideMethodsWrapper, with help URLs resolved by HelpService from a subject id.
 * retrieveContext reads the node chosen for the context menu from the navigation tree and returns
 * its id, escaped name, type and optional revision to the client as callback parameters. The
 * node-configuration and RTB-metadata dialogs are created once per bean and get a reference to
 * this bean, so they share its services and tree.
 */
package com.meltevia.itpmdkrepo.web.view.objectBrowser;

import com.meltevia.itpmdkrepo.core.common.ApiClient;
import com.meltevia.itpmdkrepo.core.model.AbstractNode;
import com.meltevia.itpmdkrepo.core.model.Repository;
import com.meltevia.itpmdkrepo.core.services.HelpService;
import com.meltevia.itpmdkrepo.core.services.ProjectService;
import com.meltevia.itpmdkrepo.core.services.TextBlockService;
import com.meltevia.itpmdkrepo.web.util.ClientSideMethodsWrapper;
import com.meltevia.itpmdkrepo.web.view.NodeConfigurationDialog;
import com.meltevia.itpmdkrepo.web.view.ObjectContentUpdater;
import com.meltevia.itpmdkrepo.web.view.RTBMetadataEditorDialog;

import java.io.Serializable;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.SessionScoped;

import org.apache.commons.lang.StringEscapeUtils;
import org.primefaces.context.RequestContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ManagedBean
@SessionScoped
public class ObjectBrowser implements Serializable {

    private static final Logger LOG = LoggerFactory.getLogger(ObjectBrowser.class);

    /**
     * Created with the bean and replaced only through the setter; retrieveContext and the
     * clipboard actions read the selection and root from whatever tree is held here.
     */
    private NavigationTree navigationTree = new NavigationTree();

    @ManagedProperty("#{apiClient}")
    private ApiClient apiClient;

    @ManagedProperty("#{helpService}")
    private HelpService helpService;

    @ManagedProperty("#{projectService}")
    private ProjectService projectService;

    @ManagedProperty("#{textBlockService}")
    private TextBlockService textBlockService;

    @ManagedProperty("#{repository}")
    private Repository repository;

    @ManagedProperty("#{objectContentUpdater}")
    private ObjectContentUpdater objectContentUpdater;

    /**
     * Stays false until setActiveXInstalled, setActiveXInstalled(true) or markActiveXAsInstalled
     * is called.
     */
    private boolean activeXInstalled;

    /**
     * There is no way to reset this flag; once setIsIE is called it stays true for the session.
     */
    private boolean isIE = false;

    private final NodeConfigurationDialog nodeConfigurationDialog = new NodeConfigurationDialog(this);

    private final RTBMetadataEditorDialog rtbMetadataEditorDialog = new RTBMetadataEditorDialog(this);

    /**
     * Paired with activeXInstalled: pending is set while installation runs, and
     * markActiveXAsInstalled clears it as it sets the installed flag.
     */
    private boolean activeXInstallationPending = false;

    public void helpClicked(String subjectId) {
        openHelp(subjectId);
    }

    /**
     * The subject id is resolved to a URL by HelpService before the window opens, so a help page
     * and a plain link open the same way.
     */
    private void openHelp(String subjectId) {
        String url = helpService.getHelpUrl(subjectId);
        ClientSideMethodsWrapper.openFixedBrowserWindow(url);
    }

    public void open(String url) {
        ClientSideMethodsWrapper.openFixedBrowserWindow(url);
    }

    public RTBMetadataEditorDialog getRtbMetadataEditorDialog() {
        return rtbMetadataEditorDialog;
    }

    public NodeConfigurationDialog getNodeConfigurationDialog() {
        return nodeConfigurationDialog;
    }

    public NavigationTree getNavigationTree() {
        return navigationTree;
    }

    public void setNavigationTree(NavigationTree navigationTree) {
        this.navigationTree = navigationTree;
    }

    public ApiClient getApiClient() {
        return apiClient;
    }

    public void setApiClient(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    public void setHelpService(HelpService helpService) {
        this.helpService = helpService;
    }

    public void setProjectService(ProjectService projectService) {
        this.projectService = projectService;
    }

    public ProjectService getProjectService() {
        return projectService;
    }

    public void setTextBlockService(TextBlockService textBlockService) {
        this.textBlockService = textBlockService;
    }

    public TextBlockService getTextBlockService() {
        return textBlockService;
    }

    public void setRepository(Repository repository) {
        this.repository = repository;
    }

    /**
     * True if either flag is set. For example, pending=true and installed=false gives true, and
     * after markActiveXAsInstalled installed=true and pending=false still gives true.
     */
    public boolean isActiveXInstalledOrInstallationPending() {
        return this.activeXInstallationPending || isActiveXInstalled();
    }

    /**
     * Parameterless variant that only sets the flag to true. It does not clear the pending flag,
     * unlike markActiveXAsInstalled.
     */
    public void setActiveXInstalled() {
        this.activeXInstalled = true;
    }

    public void setIsIE() {
        this.isIE = true;
    }

    public boolean isIE() {
        return isIE;
    }

    public void setActiveXInstalled(boolean activeXInstalled) {
        this.activeXInstalled = activeXInstalled;
    }

    public boolean isActiveXInstalled() {
        return this.activeXInstalled;
    }

    public void markActiveXAsInstalled() {
        this.activeXInstalled = true;
        this.activeXInstallationPending = false;
    }

    public void markActiveXInstallationPending() {
        this.activeXInstallationPending = true;
    }

    public boolean isActiveXInstallationPending() {
        return this.activeXInstallationPending;
    }

    /**
     * Delegates to the injected repository, so this bean has no filter state of its own.
     */
    public boolean isFilterActive() {
        return repository.isFilterActive();
    }

    /**
     * A node must already be selected for the context menu. If getNodeSelectedForContextMenu
     * returns null, the call on the next lines fails.
     */
    public void retrieveContext() {
        String revisionId = navigationTree.getSelectedRevisionId();
        AbstractNode node = navigationTree.getNodeSelectedForContextMenu().getInnerNode();
        String context = node.getId();
        String name = node.getName();
        RequestContext rc = RequestContext.getCurrentInstance();
        rc.addCallbackParam("context", context);
        // Only the name is XML-escaped before it goes to the client. For example, "A&B" becomes
        // "A&amp;B". The id is sent unchanged.
        rc.addCallbackParam("name", StringEscapeUtils.escapeXml(name));
        // The object type is the lower-cased simple name of the node's runtime class. For example,
        // a node of class Quickdocument is sent as "quickdocument".
        rc.addCallbackParam("objecttype", node.getClass().getSimpleName().toLowerCase());
        // revisionId is added only when a revision is selected, so client code must allow for it
        // to be missing.
        if(revisionId != null) {
            rc.addCallbackParam("revisionId", revisionId);
        }
    }

    public void setObjectContentUpdater(ObjectContentUpdater objectContentUpdater) {
        this.objectContentUpdater = objectContentUpdater;
    }
}
