package com.meltevia.itpmdkrepo.core.model;

import java.io.Serializable;

/**
 * The role a user holds on an object.
 */
public class Authorization implements Serializable {

    private final String role;

    public Authorization(com.meltevia.itpmdkrepo.core.remote.model.Authorization authorization) {
        role = authorization.getRole();
    }

    public String getRole() {
        return role;
    }
}
