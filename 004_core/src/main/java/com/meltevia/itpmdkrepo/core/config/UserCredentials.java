package com.meltevia.itpmdkrepo.core.config;

import java.io.Serializable;
import java.net.URI;

/**
 * User name and password for the REST API at the given URI.
 */
public class UserCredentials implements Serializable {

    private final String user;
    private final String password;
    private final URI uri;

    public UserCredentials(String user, String password, URI uri) {
        this.user = user;
        this.password = password;
        this.uri = uri;
    }

    public String getUser() {
        return user;
    }

    public String getPassword() {
        return password;
    }

    public URI getUri() {
        return uri;
    }
}
