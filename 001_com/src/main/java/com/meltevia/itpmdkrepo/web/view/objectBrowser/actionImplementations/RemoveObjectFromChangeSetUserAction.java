package com.meltevia.itpmdkrepo.web.view.objectBrowser.actionImplementations;

import com.meltevia.itpmdkrepo.core.model.Repository;
import com.meltevia.itpmdkrepo.core.model.RepositoryObject;

import java.io.Serializable;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.ViewScoped;

@ManagedBean
@ViewScoped
public class RemoveObjectFromChangeSetUserAction extends UserActionImpl implements Serializable {

    @ManagedProperty(value = "#{repository}")
    private Repository repository;

    /**
     * The selected node must be a RepositoryObject, or the cast throws. The repository must have a
     * working change set. After removal the object's change set name is empty, as for objects in
     * no change set, and its id is cleared, so it no longer shows as a member.
     */
    public void processAction() {
        final RepositoryObject repositoryObject = (RepositoryObject) getNode();
        repository.getWorkingChangeSet().removeObject(repositoryObject);
        repositoryObject.setChangeSetName("");
        repositoryObject.setChangeSetId(null);
        repositoryObject.clearActions();
        getMainView().refresh();
    }

    public void setRepository(final Repository repository) {
        this.repository = repository;
    }
}
