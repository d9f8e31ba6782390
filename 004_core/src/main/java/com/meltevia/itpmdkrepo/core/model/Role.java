package com.meltevia.itpmdkrepo.core.model;

import java.io.Serializable;
import java.util.List;

/**
 * A role users are authorized with on folders, with the ids of the actions it allows.
 */
public class Role implements Serializable {

    private final String id;
    private final String name;
    private final List<String> actionIds;

    public Role(com.meltevia.itpmdkrepo.core.remote.model.Role role, List<String> actionIds) {
        id = role.getId();
        name = role.getName();
        this.actionIds = actionIds;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
