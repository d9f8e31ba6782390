/*
 * Wraps a stamp from the repository as a tree node, built either from an id and name or from the
 * remote stamp record, whose description, deleted flag and project id it copies. It offers name
 * and description as its columns, has no ordering group, and identifies itself to the server as
 * "stamp" through an object reference that carries only its id.
 */
package com.meltevia.itpmdkrepo.core.model;

import com.meltevia.itpmdkrepo.core.model.ordering.NodesTypesOrder;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectRefClass;

import java.util.Arrays;
import java.util.Collection;

/**
 * Represents Stamp object stored in ITP repository.
 *
 * @see AbstractNode
 */
public class Stamp extends AbstractNode {

    /**
     * Project id copied from the remote stamp; the id-and-name constructor leaves it null until
     * setProjectId is called.
     */
    private String projectId;

    public Stamp(String id, String name) {
        super(id, name);
    }

    public Stamp(com.meltevia.itpmdkrepo.core.remote.model.Stamp stamp) {
        super(stamp.getId(), stamp.getName());
        setDescription(stamp.getDescription());
        setDeleted(stamp.getIsDeleted());
        this.projectId = stamp.getProject();
    }

    @Override
    protected Collection<? extends String> doGetColumns() {
        return Arrays.asList("name", "description");
    }

    @Override
    public String getType() {
        return null;
    }

    @Override
    protected NodesTypesOrder getOrderingGroup() {
        return NodesTypesOrder.NONE;
    }

    @Override
    public String getRemoteType() {
        return "stamp";
    }

    public void setProjectId(String value) {
        this.projectId = value;
    }

    public String getProjectId() {
        return projectId;
    }

    @Override
    public ObjectRefClass getObjectRefClass() {
        ObjectRefClass objectRefClass = new ObjectRefClass();
        objectRefClass.setStamp(this.getId());
        return objectRefClass;
    }
}
