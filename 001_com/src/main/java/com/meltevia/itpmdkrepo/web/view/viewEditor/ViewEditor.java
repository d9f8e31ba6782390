package com.meltevia.itpmdkrepo.web.view.viewEditor;

import com.meltevia.itpmdkrepo.core.model.AbstractNode;
import com.meltevia.itpmdkrepo.core.model.Repository;
import com.meltevia.itpmdkrepo.core.model.View;
import com.meltevia.itpmdkrepo.core.model.ViewContent;
import com.meltevia.itpmdkrepo.core.remote.model.ViewContentWrapper;
import com.meltevia.itpmdkrepo.core.services.ProjectService;
import com.meltevia.itpmdkrepo.core.services.ViewService;
import com.meltevia.itpmdkrepo.web.util.FacesUtil;
import com.google.gson.Gson;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Serializable;
import java.io.StringWriter;
import java.util.List;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.ViewScoped;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Backing bean for the view editor dialog
 */
@ManagedBean
@ViewScoped
public class ViewEditor implements Serializable {

    private static final Logger LOG = LoggerFactory.getLogger(ViewEditor.class);
    
    @ManagedProperty("#{projectService}")
    private ProjectService projectService;
    @ManagedProperty("#{viewService}")
    private ViewService viewService;
    @ManagedProperty("#{repository}")
    private Repository repository;
    private ViewContent model;
    private String viewId;
    private View view;
    private String revisionId;
    private boolean readOnly;
    private String viewAsJSON;
    private static final Gson gson = new Gson();
    
    /**
     * Saves the view data
     */
    public void okClicked() {
        saveData();
    }
    
    /**
     * Called on close click
     */
    public void closeClicked() {
    }
    
    /**
     * Load the view for the editor and serialize its content to JSON
     */
    public void loadData() {
        // The repository node is tried first, with View.getById as the fallback.
        view = repository.findNodeByTypeAndId(View.class, viewId);
        if (view == null) {
            view = View.getById(viewId);
        }
        // Read-only mode loads the requested revision. Editable mode calls lockAndGetContent
        // instead.
        if (readOnly) {
            model = view.getRevisionContent(viewService, revisionId);
        } else {
            model = view.lockAndGetContent(viewService);
        }
        // Serialized as ViewContentWrapper. The client edits this JSON, and saveData parses it
        // back with the same type.
        viewAsJSON = gson.toJson(model.getContent(), ViewContentWrapper.class);
    }

    /**
     * Save the view data from its JSON form
     */
    private void saveData() {
        // Requires loadData to have run, because view and model are used. The JSON may have been
        // replaced by setViewAsJSON.
        ViewContentWrapper viewContent = gson.fromJson(viewAsJSON, ViewContentWrapper.class);
        model.setContent(viewContent);
        // The model is replaced with what save returns, so later saves start from the stored
        // state.
        model = view.save(viewService, model);
    }

    /**
     * Gets the view content for this editor dialog
     *
     * @return View content
     */
    public ViewContent getModel() {
        // If setModel has already supplied a model, loadData is skipped and view stays unset until
        // getViewName runs.
        if (this.model == null) {
            this.loadData();
        }
        return model;
    }
    
    /**
     * Gets the view data
     * @return the View data as a JSON string
     */
    public String getViewAsJSON() {
        return viewAsJSON;
    }
    
    /**
     * Sets the view data
     * @param json the View data as a JSON string
     */
    public void setViewAsJSON(String json) {
        this.viewAsJSON = json;
    }
    
    public String getTextBlockFoldersAsJSON() {
        // Read-only views get an empty JSON array and never call projectService.
        if (readOnly) {
            return "[]";
        }
        // Does not load. view must already be set by loadData.
        List<AbstractNode> allTextBlockFolders = projectService.getAllTextBlockFoldersRecursive(view.getProjectId());
        return gson.toJson(allTextBlockFolders);
    }

    /**
     * Sets the view editor data model
     *
     * @param model View editor data model
     */
    public void setModel(ViewContent model) {
        this.model = model;
    }

    /**
     * Sets the ViewService to be used by this bean
     *
     * @param viewService ViewService
     */
    public void setViewService(ViewService viewService) {
        this.viewService = viewService;
    }

    /**
     * Sets the ProjectService to be used by this bean
     *
     * @param projectService ProjectService
     */
    public void setProjectService(ProjectService projectService) {
        this.projectService = projectService;
    }

    /**
     * Gets the ID of the View shown in this dialog
     *
     * @return View ID
     */
    public String getViewId() {
        return viewId;
    }

    /**
     * Sets the View ID for this dialog
     *
     * @param id View ID
     */
    public void setViewId(String id) {
        this.viewId = id;
    }
    
    /**
     * Gets the ID of the revision of the View shown in this dialog as a read only view
     * @return revision ID
     */
    public String getRevisionId() {
        return revisionId;
    }
    
    /**
     * Sets the ID of the revision of the View shown in this dialog as a read only view
     * @param revisionId revision ID
     */
    public void setRevisionId(String revisionId) {
        this.revisionId = revisionId;
    }

    /**
     * Gets the dialog title
     *
     * @return the dialog title (including the view name)
     */
    public String getViewTitle() {
        if (readOnly) {
            return getViewName() + " " + FacesUtil.getLocalizedString("editor_titleSuffix_readOnly");
        } else {
            return getViewName();
        }
    }

    /**
     * Gets the name of the view
     *
     * @return View name
     */
    public String getViewName() {
        // loadData also reloads the model and the JSON, replacing any unsaved edits held in the
        // bean.
        if (view == null) {
            this.loadData();
        }
        return view.getName();
    }
    
    /**
     * Checks if the view should be rendered as a read only view
     * @return Whether to render the view as a read only view
     */
    public boolean isReadOnly() {
        return readOnly;
    }

    /**
     * Sets whether the view should be rendered as a read only view
     * @param readOnly Whether to render the view as a read only view
     */
    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    /**
     * Sets the Repository to be used by this bean
     *
     * @param repository the Repository
     */
    public void setRepository(Repository repository) {
        this.repository = repository;
    }
    
    /**
     * Messages for the client-side editor: save confirmation and empty-view notice.
     */
    public String getLocalizationsAsJSON() throws IOException {
        StringWriter sw = new StringWriter();
        JsonWriter out = new JsonWriter(sw);

        out.beginObject();
        out.name("saveSuccessful").value(FacesUtil.getLocalizedString("viewEditor_saveSuccessful"));
        out.name("emptyMessage").value(FacesUtil.getLocalizedString("viewEditor_empty"));
        out.endObject();
        out.close();
        return sw.toString();
    }

}
