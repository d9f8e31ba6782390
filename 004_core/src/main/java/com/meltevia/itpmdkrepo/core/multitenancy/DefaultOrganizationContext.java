/*
 * Holds the current session's organization name, REST API url and Text Block Manager url. Spring
 * makes one instance per HTTP session and exposes it through an interface-based proxy, so beans of
 * wider scope that inject OrganizationContext reach the instance of the session handling the
 * current request.
 */
package com.meltevia.itpmdkrepo.core.multitenancy;

import java.io.Serializable;

import org.springframework.context.annotation.Scope;
import org.springframework.context.annotation.ScopedProxyMode;
import org.springframework.stereotype.Component;
import org.springframework.web.context.WebApplicationContext;

@Component
@Scope(value = WebApplicationContext.SCOPE_SESSION, proxyMode = ScopedProxyMode.INTERFACES)
public class DefaultOrganizationContext implements OrganizationContext, Serializable {

    private String restApiUrl;

    private String organization;

    private String textBlockManagerUrl;

    /**
     * Used when Spring creates the session bean; the fields stay null until the setters run.
     */
    public DefaultOrganizationContext() {
    }

    /**
     * Fills all three values at once, without going through the setters.
     */
    public DefaultOrganizationContext(String organizationName, String currentArchitectRestUrl,
                                      String currentTextBlockManagerUrl) {
        this.organization = organizationName;
        this.restApiUrl = currentArchitectRestUrl;
        this.textBlockManagerUrl = currentTextBlockManagerUrl;
    }

    @Override
    public String getRestApiUrl() {
        return restApiUrl;
    }

    @Override
    public String getTextBlockManagerUrl() {
        return textBlockManagerUrl;
    }

    @Override
    public String getOrganization() {
        return organization;
    }

    @Override
    public void setOrganization(String organization) {
        this.organization = organization;
    }

    @Override
    public void setRestApiUrl(String restApiUrl) {
        this.restApiUrl = restApiUrl;
    }

    @Override
    public void setTextBlockManagerUrl(String textBlockManagerUrl) {
        this.textBlockManagerUrl = textBlockManagerUrl;
    }

}
