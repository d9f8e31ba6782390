package com.meltevia.itpmdkrepo.core.config;

/**
 * Configuration handed in from outside per user session (by the contract manager on autologon):
 * import and export rights, reference project, shared resource location, partner and customer,
 * ITP server and toolbox manifest.
 */
public interface ConfigProvider {

    void setAttribute(String name, Object value);

    Object getAttribute(String name);

    boolean isImportAllowed();

    boolean isExportAllowed(String projectName);

    boolean hasReferenceProjectName();

    String getReferenceProjectName();

    boolean hasSharedResourceLocation();

    String getSharedResourceLocation();

    String getSharedResourceLocationWithEndingBackslash();

    boolean hasPartnerId();

    String getPartnerId();

    boolean hasCustomerId();

    String getCustomerId();

    String getParterAndCustomerId();

    String getItpServerHost();

    String getItpServerPort();

    boolean isAutoLoggedIn();

    String getToolboxManifest();
}
