/*
 * Request-bound action that adds the current node to a change set given by the request's "id"
 * parameter, then refreshes the main view.
 */
package com.meltevia.itpmdkrepo.web.view.objectBrowser.actionImplementations;

import java.io.Serializable;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ManagedBean
public class AddObjectToChangeSetUserAction extends UserActionImpl implements Serializable {

    private static final Logger LOG = LoggerFactory.getLogger(AddObjectToChangeSetUserAction.class);

    /**
     * Filled from the request parameter "id" when the bean is created. processAction passes it on
     * as it is.
     */
    @ManagedProperty("#{param.id}")
    private String id;

    public void processAction() {
        processAction(id);
    }

    private void processAction(String id) {
        // The refresh comes after the change-set update, so the redrawn view includes the node's
        // new membership.
        getNode().addToChangeSet(id);
        getMainView().refresh();
    }

    public void setId(String id) {
        this.id = id;
    }
}
