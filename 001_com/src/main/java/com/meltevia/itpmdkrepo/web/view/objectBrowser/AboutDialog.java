/*
 * Supplies the about dialog with build information from BuildInfoProvider and version data from
 * the remote API client. Being request-scoped, it fetches the API and product versions at most
 * once per request and caches them in fields, so the several getters a page calls share one client
 * call each.
 */
package com.meltevia.itpmdkrepo.web.view.objectBrowser;

import com.meltevia.itpmdkrepo.core.common.ApiClient;
import com.meltevia.itpmdkrepo.core.remote.model.ApiVersion;
import com.meltevia.itpmdkrepo.core.remote.model.ProductVersion;
import com.meltevia.itpmdkrepo.web.view.BuildInfoProvider;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.RequestScoped;

/**
 * Controls about dialog.
 *
 */
@ManagedBean
@RequestScoped
public class AboutDialog {

    @ManagedProperty(value = "#{buildInfoProvider}")
    private BuildInfoProvider buildInfoProvider;

    @ManagedProperty(value = "#{apiClient}")
    private ApiClient apiClient;

    /**
     * Both cached versions stay null until their getter is first called.
     */
    private ApiVersion apiVersion;
    private ProductVersion ProductVersion;

    /**
     * Joins major and minor with a dot: major 2 and minor 5 give "2.5". It goes through
     * getApiVersion, so it triggers the fetch if needed.
     */
    public String getApiVersionDescription() {
        return getApiVersion().getMajor() + "." + getApiVersion().getMinor();
    }

    public String getApplicationVersion() {
        return buildInfoProvider.getApplicationVersion();
    }

    public String getApplicationBuildNumber() {
        return buildInfoProvider.getApplicationBuildNumber();
    }

    public ApiVersion getApiVersion() {
        // Caches the client's answer; if the client returns null, the next call asks again.
        if (apiVersion == null) {
            apiVersion = apiClient.getApiVersion();
        }
        return apiVersion;
    }
    
    public ProductVersion getProductVersion() {
        // Same lazy, per-request caching as the API version.
        if (ProductVersion== null) {
            ProductVersion = apiClient.getProductVersion();
        }
        return ProductVersion;
    }

    public void setApiClient(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    public void setBuildInfoProvider(BuildInfoProvider buildInfoProvider) {
        this.buildInfoProvider = buildInfoProvider;
    }
}
