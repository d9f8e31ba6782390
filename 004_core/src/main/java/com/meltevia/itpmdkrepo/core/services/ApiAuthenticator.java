package com.meltevia.itpmdkrepo.core.services;

import com.meltevia.itpmdkrepo.core.common.ApiClient;
import com.meltevia.itpmdkrepo.core.config.HttpClientContextHolder;
import com.meltevia.itpmdkrepo.core.config.UserCredentials;
import com.meltevia.itpmdkrepo.core.multitenancy.OrganizationContext;
import com.meltevia.itpmdkrepo.core.remote.model.Session;
import com.google.common.base.Strings;

import java.net.URI;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

/** 
 function 'authenticate' sets user credentials to http client and executes sample API call (startSession). 
 */
@Service
@Scope("prototype")
public class ApiAuthenticator {

    private final ApiClient apiClient;
    private final HttpClientContextHolder httpClientContextHolder;
    private final OrganizationContext organizationContext;

    @Autowired
    public ApiAuthenticator(ApiClient apiClient, HttpClientContextHolder httpClientContextHolder, OrganizationContext organizationContext) {
        this.apiClient = apiClient;
        this.httpClientContextHolder = httpClientContextHolder;
        this.organizationContext = organizationContext;
    }

    /** 
     * Initializes user credentials in user session, API client and tries to StartSession for specified organization 
     */
    public Session authenticate(String user, String password) {

        // The endpoint comes from the current organization context, so the stored credentials are
        // tied to that organization's REST URL.
        String restAPIUrl = organizationContext.getRestApiUrl();

        // URI.create throws IllegalArgumentException on a malformed URL, which happens before any
        // credentials are stored.
        URI uri = URI.create(restAPIUrl);

        //setting user credentials to http client context
        setUserCredentials(user, password, uri);

        //executing sample call to check if authentication was successful
        return executeSampleCallToCheckCredentials(Strings.isNullOrEmpty(password));
    }

    private void setUserCredentials(String user, String password, URI uri) {
        UserCredentials userCredentials = new UserCredentials(user, password, uri);
        httpClientContextHolder.setUserCredentials(userCredentials);
    }

    /**
     * sso is true exactly when authenticate got a null or empty password. The returned session
     * both proves the credentials work and is handed back to the caller.
     */
    private Session executeSampleCallToCheckCredentials(boolean sso) {
        return apiClient.startSession(sso);
    }

    /**
     * Stores credentials with an empty password, replacing any held in the context holder, then
     * returns canLogon's result unchanged.
     */
    public Integer testLogon(String username) {
        String restAPIUrl = organizationContext.getRestApiUrl();
        URI uri = URI.create(restAPIUrl);
        setUserCredentials(username, "", uri);
        return apiClient.canLogon();
    }
}
