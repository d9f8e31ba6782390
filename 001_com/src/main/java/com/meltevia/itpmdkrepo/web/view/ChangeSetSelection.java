package com.meltevia.itpmdkrepo.web.view;

import com.meltevia.itpmdkrepo.core.model.ChangeSet;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.StringWriter;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;

import org.primefaces.context.RequestContext;

/**
 * This class is responsible for selecting a project, changeset, or (contract)
 * project group in the Project Listing view. It also keeps track of actions
 * that are available for the selected element.
 */
@ManagedBean
public class ChangeSetSelection {

    /**
     * This bean has no scope annotation, so JSF makes it request-scoped. type and id are injected
     * fresh from each request's parameters.
     */
    @ManagedProperty(value = "#{changeSetView}")
    private ChangeSetView changeSetView;

    @ManagedProperty(value = "#{param.type}")
    private String type;

    @ManagedProperty(value = "#{param.id}")
    private String id;

    public ChangeSetSelection() {
    }

    public void nodeIdSelected() {
        // type must be "changeSet", "project" or "projectGroup". Any other value leaves the
        // selection unchanged, and a null type throws NullPointerException.
        switch (type) {
            case "changeSet":
                changeSetView.setSelectedChangeSetId(id);
                break;
            case "project":
                changeSetView.setSelectedProjectId(id);
                break;
            case "projectGroup":
                changeSetView.setSelectedProjectGroupId(id);
                break;
        }
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setChangeSetView(ChangeSetView changeSetView) {
        this.changeSetView = changeSetView;
    }

    /**
     * Gets information about which actions are available for the currently
     * selected element. The information is returned in form of JSON so that it
     * could be interpreted by client side executed JavaScript.
     *
     * @throws IOException Shouldn't be thrown.
     */
    public void getActionsAsJSON() throws IOException {
        // The clicked node is applied first so the actions describe it and not the previous
        // selection.
        nodeIdSelected();

        StringWriter sw = new StringWriter();
        JsonWriter json = new JsonWriter(sw);

        json.beginObject();

        // The setters clear the other selections, so at most one branch applies. A selected
        // project group yields an empty object.
        if (changeSetView.getSelectedProject() != null) { // project is selected
            if (changeSetView.getSelectedProject().getActions().getCreateChangeSetAction().isEnabled()) {
                // A key is written only when its action is enabled. An absent key means disabled.
                json.name("new").value(true);
            }
        } else if (changeSetView.getSelectedChangeSet() != null) { // changeset is selected
            ChangeSet selectedChangeSet = changeSetView.getSelectedChangeSet();

            if (selectedChangeSet.isActive()) {
                json.name("open").value(true);
            }

            if (selectedChangeSet.getActions().getRenameAction().isEnabled()) {
                json.name("rename").value(true);
            }

            if (selectedChangeSet.getActions().getDeactivateChangeSetAction().isEnabled()) {
                json.name("deactivate").value(true);
            }

            if (selectedChangeSet.getActions().getDeleteChangeSetAction().isEnabled()) {
                json.name("delete").value(true);
            }

            if (selectedChangeSet.getActions().getSubmitForAcceptanceAction().isEnabled()) {
                // The client-side key names differ from the action names: "unlock" is submit for
                // acceptance and "accept" is submit for publication.
                json.name("unlock").value(true);
            }

            if (selectedChangeSet.getActions().getSubmitForPublicationAction().isEnabled()) {
                json.name("accept").value(true);
            }

            if (selectedChangeSet.getActions().getPublishAction().isEnabled()) {
                json.name("publish").value(true);
            }
        }

        json.endObject();

        // The result reaches the client as callback param "allowedActions", not as a return value.
        RequestContext rc = RequestContext.getCurrentInstance();
        rc.addCallbackParam("allowedActions", sw.toString());
    }
}
