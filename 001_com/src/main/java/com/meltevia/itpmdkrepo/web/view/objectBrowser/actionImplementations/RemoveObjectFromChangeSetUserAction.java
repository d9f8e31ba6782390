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
     * working change set. The object's change set name and id are cleared after removal so it no
     * longer shows as a member.
     */
    public void processAction() {
        final RepositoryObject repositoryObject = (RepositoryObject) getNode();
        repository.getWorkingChangeSet().removeObject(repositoryObject);
        repositoryObject.setChangeSetName(null);
        repositoryObject.setChangeSetId(null);
        repositoryObject.clearActions();
        getMainView().refresh();
    }

    public void setRepository(final Repository repository) {
        this.repository = repository;
    }
}
