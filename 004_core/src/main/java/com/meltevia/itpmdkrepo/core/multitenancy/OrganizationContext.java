/*
 * Per-session organization data: the organization name and two service URLs, readable through
 * getters and replaced through setters.
 */
package com.meltevia.itpmdkrepo.core.multitenancy;

public interface OrganizationContext {

    String getRestApiUrl();

    String getOrganization();

    String getTextBlockManagerUrl();

    void setOrganization(String organization);

    void setRestApiUrl(String restApiUrl);

    void setTextBlockManagerUrl(String textBlockManagerUrl);

}
