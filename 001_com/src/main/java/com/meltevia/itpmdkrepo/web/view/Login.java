/*
 * Handles JSF login and logout against a Spring Security AuthenticationManager and the remote API
 * client. Header-bound managed properties capture request headers, and when the metadata header is
 * "true" their setters forward the values into the ExternalConfigProvider; setItpServer also
 * copies host and port into the HTTP session. After a successful form login or auto logon,
 * performLoginActions sets the security context and rebuilds the HTTP session, keeping only the
 * LOGIN_KEYS attributes. It then records context flags and sends language and toolbox settings to
 * the API client. doLogout deletes the remote session, invalidates the HTTP session, clears the
 * security context and returns the login URL, which the PhaseEvent variant redirects to.
 */
package com.meltevia.itpmdkrepo.web.view;

import com.meltevia.itpmdkrepo.core.common.ApiClient;
import com.meltevia.itpmdkrepo.core.remote.model.InstanceConfig;
import com.meltevia.itpmdkrepo.core.remote.model.SessionData;
import com.meltevia.itpmdkrepo.core.remote.model.WordToolboxConfig;
import com.meltevia.itpmdkrepo.web.config.BadCredentialsSingleShotException;
import com.meltevia.itpmdkrepo.web.config.DesignerException;
import com.meltevia.itpmdkrepo.web.config.ExternalConfigProvider;
import com.meltevia.itpmdkrepo.web.config.JsfRedirectStrategy;
import com.meltevia.itpmdkrepo.web.config.NoLicenseException;
import com.meltevia.itpmdkrepo.web.config.UserLockedOutException;
import com.meltevia.itpmdkrepo.web.util.FacesUtil;
import com.meltevia.itpmdkrepo.web.util.SessionParams;
import com.google.common.base.Strings;

import java.io.IOException;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.faces.event.PhaseEvent;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.binary.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.security.authentication.AuthenticationManager;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.AuthenticationException;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.web.savedrequest.DefaultSavedRequest;
import org.springframework.security.web.savedrequest.SavedRequest;

/**
 * Logs in and out to the service tier and redirects to the appropriate pages.
 */
@ManagedBean
public class Login implements Serializable, SessionParams {

    /**
     * Session attribute names kept when migrateAndCleanSession replaces the session on login;
     * every other attribute of the pre-login session is dropped. The saved request key is in the
     * list, so doLogin can still read it after migration and send the user to the page first
     * requested.
     */
    private static final String[] LOGIN_KEYS = {"javax.faces.request.charset", "scopedTarget.defaultOrganizationContext", "TempDir",
            "org.springframework.web.context.request.ServletRequestAttributes.DESTRUCTION_CALLBACK.scopedTarget.defaultOrganizationContext",
            "org.springframework.web.context.request.ServletRequestAttributes.DESTRUCTION_CALLBACK.scopedTarget.httpClientContextHolder",
            "externalConfigProvider",
            "scopedTarget.httpClientContextHolder",
            "ResourceDir",
            "SPRING_SECURITY_SAVED_REQUEST",
            "com.sun.faces.renderkit.ServerSideStateHelper.LogicalViewMap"};
    private static final Logger LOG = LoggerFactory.getLogger(Login.class);
    /**
     * The faces-redirect parameter makes JSF send a client redirect; doLogout returns this URL
     * after passing it through encodeURL.
     */
    public static final String LOGIN_REDIRECT_URL = "/login.jsf?faces-redirect=true";

    @ManagedProperty("#{authenticationManager}")
    private AuthenticationManager authenticationManager;

    @ManagedProperty("#{apiClient}")
    private ApiClient apiClient;

    @ManagedProperty("#{externalConfigProvider}")
    private ExternalConfigProvider externalConfigProvider;

    private String password;
    private String username;
    private boolean contractManagerContext = false;

    /**
     * The following fields are filled from request headers by expression. Each forwarding setter
     * checks containsMetadata() when it is called, so a value set while containsMetadata is still
     * unset is stored here only and not forwarded to the provider.
     */
    @ManagedProperty("#{header['X-ITP-Contains-Metadata']}")
    private String containsMetadata;
    @ManagedProperty("#{header['X-ITP-PartnerId']}")
    private String partnerId;
    @ManagedProperty("#{header['X-ITP-CustomerId']}")
    private String customerId;
    @ManagedProperty("#{header['X-ITP-External-CustomerId']}")
    private String externalCustomerId;
    @ManagedProperty("#{header['X-ITP-ContractType-Name']}")
    private String contractTypeName;
    @ManagedProperty("#{header['X-ITP-ContractType-Version']}")
    private String contractTypeVersion;
    @ManagedProperty("#{header['X-ITP-Server']}")
    private String itpServer;
    @ManagedProperty("#{header['X-ITP-Import-Allowed']}")
    private String importAllowed;
    @ManagedProperty("#{header['X-ITP-Export-Allowed']}")
    private String exportAllowed;
    @ManagedProperty("#{header['X-ITP-Reference-Project-Name']}")
    private String referenceProjectName;
    @ManagedProperty("#{header['X-ITP-Shared-Resource-Location']}")
    private String sharedResourceLocation;
    /**
     * When this header is "true" in any case, doLogin refuses the form login.
     */
    @ManagedProperty("#{header['X-ITP-Autologon']}")
    private String expectAutologon;
    @ManagedProperty("#{header['X-ITP-Toolbox-Manifest']}")
    private String toolboxManifest;

    /**
     * The login submit action.
     */
    public String doLogin() throws IOException, ServletException {

        // A request flagged for automatic logon must not reach form login; throwing aborts the
        // action instead of showing a page message.
        if (expectAutologon != null && expectAutologon.equalsIgnoreCase("true")) {
            // if we got this far and autologon was expected there's something fishy going on
            LOG.error("Denied login attempt while expecting auto logon");
            throw new DesignerException("Login denied");
        }

        HttpServletRequest request = (HttpServletRequest) getExternalContext().getRequest();

        // A null or empty password skips the authentication manager and goes straight to the
        // generic failure message.
        if (!Strings.isNullOrEmpty(password)) {
            try {
                // username and password hold the Base64-decoded values from the setters. The
                // specific exception types are caught before AuthenticationException so that each
                // failure kind gets its own localized message.
                Authentication authentication = authenticationManager.authenticate(new UsernamePasswordAuthenticationToken(username, password));

                // A token that comes back unauthenticated keeps the user on the login page without
                // adding a message.
                if (!authentication.isAuthenticated()) {
                    return null;
                }

                // we should have a successfully authenticated context now
                performLoginActions(request, authentication);

                // look up a previously saved request
                DefaultSavedRequest savedRequest = (DefaultSavedRequest) Login.getSavedRequest(request);
                // Jump page if saved request exists
                if (savedRequest == null) {
                    return "dashboard";
                } else {
                    // Rebuilds the originally requested location, e.g. servlet path "/edit.jsf"
                    // with query "id=7" becomes "/edit.jsf?id=7"; without a query string only the
                    // path is used.
                    StringBuilder url = new StringBuilder(savedRequest.getServletPath());
                    if (savedRequest.getQueryString() != null) {
                        url.append("?").append(savedRequest.getQueryString());
                    }
                    // URL has saved request params
                    return redirect(url.toString());
                }
            } catch (NoLicenseException e) {
                // Each failure adds a global message (null client id) under the shared header key,
                // then returns null to redisplay the login page.
                getFacesContext().addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR, FacesUtil.getLocalizedString("login_failureHeader"),
                        FacesUtil.getLocalizedString("login_failure_noLicense")));
                return null;
            } catch (UserLockedOutException e) {
                getFacesContext().addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR, FacesUtil.getLocalizedString("login_failureHeader"),
                        FacesUtil.getLocalizedString("login_failure_userLockedOut")));
                return null;
            } catch (BadCredentialsSingleShotException e) {
                getFacesContext().addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR, FacesUtil.getLocalizedString("login_failureHeader"),
                        FacesUtil.getLocalizedString("login_failure_singleShotLeft")));
                return null;
            } catch (AuthenticationException e) {
                // Generic message for any other authentication failure; control falls through to
                // the final return null.
                getFacesContext().addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR, FacesUtil.getLocalizedString("login_failureHeader"),
                        FacesUtil.getLocalizedString("login_failureMessage")));
            }
        } else {
            getFacesContext().addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR, FacesUtil.getLocalizedString("login_failureHeader"),
                    FacesUtil.getLocalizedString("login_failureMessage")));
        }

        return null;
    }

    /**
     * Authenticates the current username with an empty password, using the manager passed in
     * rather than the injected one. Returns true only when the token is authenticated and
     * performLoginActions has run. An authentication failure is logged at debug level with the
     * client address and reported as false, not rethrown.
     */
    public boolean doLoginFromAutoLogon(AuthenticationManager authenticationManager, HttpServletRequest request) throws IOException {
        try {
            Authentication authentication = authenticationManager.authenticate(new UsernamePasswordAuthenticationToken(username, ""));

            if (!authentication.isAuthenticated()) {
                return false;
            }

            // we should have a successfully authenticated context now
            performLoginActions(request, authentication);

            return true;
        } catch (AuthenticationException e) {
            LOG.debug("Authentication failed for login: " + username + " (ip: " + getRemoteAddressFromRequest(request) + ")");

            return false;
        }
    }

    /**
     * Call only after a successful authentication. The security context is set first, then the
     * session is replaced, so the context flags written afterwards and the removal of
     * sessionExpired apply to the new session. The API client gets the request locale as session
     * language, e.g. "de_DE", and the toolbox manifest header value as instance configuration.
     */
    public void performLoginActions(HttpServletRequest request, Authentication authentication) {
        // set authentication to spring "holder"
        SecurityContextHolder.getContext().setAuthentication(authentication);

        // move only permitted keys into a fresh session
        migrateAndCleanSession(request);

        // Must come after migration, because the old session has been invalidated and these flags
        // belong in the new one.
        addContextInfoToSession(request, isContractManagerContext());

        // pass the session language to the service
        LOG.info("Setting session language to : " + request.getLocale().toString());
        SessionData sessionData = new SessionData();
        sessionData.setLanguage(request.getLocale().toString());
        getApiClient().setSessionData(sessionData);

        // instance configuration
        LOG.info("Setting Instance Configuration toolbox setting to : " + toolboxManifest);
        InstanceConfig instanceConfig = new InstanceConfig();
        WordToolboxConfig wordToolboxConfig = new WordToolboxConfig();
        wordToolboxConfig.setAppManifest(toolboxManifest);
        instanceConfig.setWordToolboxConfig(wordToolboxConfig);
        getApiClient().setInstanceConfiguration(instanceConfig);

        // Runs on the new session; getSession(false) finds it because migration has just created
        // it.
        removeSessionExpirationInfoFromSession(request);
    }

    /** @return Faces Context, convenience method */
    private FacesContext getFacesContext() {
        return FacesContext.getCurrentInstance();
    }

    /**
     * Migrates allowed values to a new session and removes old session.
     *
     * @param request original login servlet request
     * @return new migrated session
     */
    private HttpSession migrateAndCleanSession(HttpServletRequest request) {
        // Collects the whitelisted attributes, invalidates the old session, then creates a new one
        // and writes them back, so the session id changes on login. With no existing session, only
        // a new empty session is created.
        List<String> permittedLoginKeys = Arrays.asList(LOGIN_KEYS);
        HttpSession session;

        Object object = request.getSession(false);
        Map<String, Object> values = new HashMap<>();
        // The migration marker is written to the old session after the whitelisted values were
        // collected, so it is never carried into the new session.
        if (object != null) {
            session = (HttpSession) object;

            // copy permitted keys
            Enumeration<String> attributeNames = session.getAttributeNames();
            while (attributeNames.hasMoreElements()) {
                String key = attributeNames.nextElement();
                if (permittedLoginKeys.contains(key)) {
                    values.put(key, session.getAttribute(key));
                }
            }

            // Add marker flag for session transfer
            session.setAttribute("new_session_to_be_migrated", true);

            // throw away old session
            session.invalidate();
        }

        // lets have a new clean sessionID
        session = request.getSession(true);

        // write permitted keys into new session
        Iterator<Entry<String, Object>> iterator = values.entrySet().iterator();
        // Restores each collected attribute under its original name into the new session.
        while (iterator.hasNext()) {
            Entry<String, Object> next = iterator.next();
            session.setAttribute(next.getKey(), next.getValue());
        }

        return session;
    }

    /**
     * Remove session expiration information from session.
     *
     * @param request original login servlet request
     */
    private void removeSessionExpirationInfoFromSession(HttpServletRequest request) {
        HttpSession session = request.getSession(false); // should work as login should create one
        if (session != null) {
            session.removeAttribute("sessionExpired");
        }
    }

    /**
     * Uses getSession(true), so this works even without a prior session; autoLoggedIn records the
     * provider's flag at login time.
     */
    private void addContextInfoToSession(HttpServletRequest request, boolean isContractManagerContext) {
        // adding the specific info for this session
        HttpSession session = request.getSession(true);
        session.setAttribute("contractManagerContext", isContractManagerContext);
        session.setAttribute("autoLoggedIn", externalConfigProvider.isAutoLoggedIn());
    }

    /**
     * Gets the remote client address with fallback.
     *
     * @param request the http request
     * @return the remote client IP address
     */
    private String getRemoteAddressFromRequest(HttpServletRequest request) {
        // Falls back to a fixed text when the address is null or empty, so the failure log line
        // always names something.
        String remoteAddress = request.getRemoteAddr();

        if (Strings.isNullOrEmpty(remoteAddress)) {
            remoteAddress = "Could not retrieve client IP address!";
        }

        return remoteAddress;
    }

    public String getUsername() {
        return username;
    }

    /**
     * Sets the username without Base64 decoding.
     *
     * @param value username in clear
     */
    public void setUsernamePlain(String value) {
        // For callers that already have the name as plain text, unlike setUsername.
        username = value;
    }

    public void setUsername(String value) {
        // Form values arrive Base64-encoded and are decoded as UTF-8, e.g. "YWxpY2U=" becomes
        // "alice".
        username = StringUtils.newStringUtf8(Base64.decodeBase64(value));
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String value) {
        password = StringUtils.newStringUtf8(Base64.decodeBase64(value));
    }

    /**
     * @param request http-request, expected to have a session
     * @return saved request stored in the session, or null if there is none
     */
    private static SavedRequest getSavedRequest(HttpServletRequest request) {
        // Reads the attribute under which Spring Security keeps the request that led to the login
        // page; migrateAndCleanSession carries it over.
        HttpSession session = request.getSession(false);

        return (SavedRequest) session.getAttribute("SPRING_SECURITY_SAVED_REQUEST");
    }

    /**
     * Sends the redirect through JsfRedirectStrategy, then marks the JSF response complete so the
     * lifecycle skips rendering; the null return means no JSF navigation happens.
     */
    private String redirect(String servletPath) throws IOException {
        HttpServletResponse response;

        LOG.debug("Redirecting to: " + servletPath);

        // redirect to desired location
        response = (HttpServletResponse) getExternalContext().getResponse();
        new JsfRedirectStrategy().sendRedirect((HttpServletRequest)getExternalContext().getRequest(), response, servletPath);

        // finish JSF bubble
        getFacesContext().responseComplete();

        return null;
    }

    /** @return External content, convenience method */
    private ExternalContext getExternalContext() {
        return getFacesContext().getExternalContext();
    }

    /**
     * Phase-listener form of logout: performs the logout and redirects to the returned login URL
     * itself.
     */
    public void doLogout(PhaseEvent event) throws IOException {
        redirect(doLogout());
    }

    /**
     * Logs out and invalidates the session.
     *
     * @return encoded login page URL
     */
    public String doLogout() {
        // Steps run in order: delete the remote session, mark and invalidate the HTTP session if
        // one exists, clear the security context, then tag the response with the
        // X-Designer-Session logout header.
        LOG.debug("Logging out...");
        
        // invalidate session at the server
        apiClient.deleteSession();

        HttpSession httpSession = (HttpSession) getFacesContext().getExternalContext().getSession(false);

        if (httpSession != null) {
            // Add marker flag for session transfer
            httpSession.setAttribute("remote_session_deleted", true);

            httpSession.invalidate();
        }

        // Remove session authentication
        SecurityContextHolder.clearContext();

        HttpServletResponse response = (HttpServletResponse) getExternalContext().getResponse();

        // mark response by header
        response.setHeader("X-Designer-Session", "logout");

        // encodeURL may add the session id to the URL when the container tracks sessions without
        // cookies.
        return response.encodeURL(LOGIN_REDIRECT_URL);
    }

    public AuthenticationManager getAuthenticationManager() {
        return authenticationManager;
    }

    public void setAuthenticationManager(AuthenticationManager authenticationManager) {
        this.authenticationManager = authenticationManager;
    }

    public ApiClient getApiClient() {
        return apiClient;
    }

    public void setApiClient(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    public boolean isContractManagerContext() {
        // True when the provider reports a non-empty ITP server host, or when the flag was set
        // explicitly through setContractManagerContext.
        return !Strings.isNullOrEmpty(externalConfigProvider.getItpServerHost()) || contractManagerContext;
    }

    public void setContractManagerContext(boolean contractManagerContext) {
        this.contractManagerContext = contractManagerContext;
    }

    public ExternalConfigProvider getExternalConfigProvider() {
        return externalConfigProvider;
    }

    public void setExternalConfigProvider(ExternalConfigProvider value) {
        externalConfigProvider = value;
    }

    public void setContainsMetadata(String value) {
        containsMetadata = value;
    }

    /**
     * Case-insensitive "true" check; null or empty counts as false, and then the forwarding
     * setters keep their values local.
     */
    public boolean containsMetadata() {
        if (Strings.isNullOrEmpty(containsMetadata)) {
            return false;
        }
        return containsMetadata.equalsIgnoreCase("true");
    }

    /**
     * The setters below follow one pattern: always store the header value, and forward it to the
     * provider under a fixed attribute key only when it is non-null and the metadata header is
     * "true".
     */
    public void setPartnerId(String value) {
        partnerId = value;

        if (value != null && containsMetadata()) {
            externalConfigProvider.setAttribute("partnerid", value);
        }
    }

    public void setCustomerId(String value) {
        customerId = value;

        if (value != null && containsMetadata()) {
            externalConfigProvider.setAttribute("customerid", value);
        }
    }

    public void setExternalCustomerId(String value) {
        externalCustomerId = value;

        if (value != null && containsMetadata()) {
            externalConfigProvider.setAttribute("external-customerid", value);
        }
    }

    public void setContractTypeName(String value) {
        contractTypeName = value;

        if (value != null && containsMetadata()) {
            externalConfigProvider.setAttribute("contracttype-name", value);
        }
    }

    public void setContractTypeVersion(String value) {
        contractTypeVersion = value;

        if (value != null && containsMetadata()) {
            externalConfigProvider.setAttribute("contracttype-version", value);
        }
    }

    /**
     * Takes the current request from FacesContext; the two-argument overload serves callers that
     * already have the request.
     */
    public void setItpServer(String value) {
        setItpServer(value, (HttpServletRequest) getFacesContext().getExternalContext().getRequest());
    }

    public void setItpServer(String value, HttpServletRequest request) {
        itpServer = value;

        // getSession() creates a session if none exists, even when nothing is written to it
        // afterwards.
        HttpSession session = request.getSession();
        
        // Host and port are read back from the provider after the itp-server attribute is set, so
        // the session gets the values the provider returns after that update.
        if (value != null && containsMetadata()) {
            externalConfigProvider.setAttribute("itp-server", value);
            // We need to add these two attributes to the session in order to connect to ITP server 
            session.setAttribute("ITPServerHost", externalConfigProvider.getItpServerHost());
            session.setAttribute("ITPServerPort", externalConfigProvider.getItpServerPort());            
        }
    }
    
    public void setImportAllowed(String value) {
        importAllowed = value;

        if (value != null && containsMetadata()) {
            externalConfigProvider.setAttribute("import-allowed", value);
        }
    }

    public void setExportAllowed(String value) {
        exportAllowed = value;

        if (value != null && containsMetadata()) {
            externalConfigProvider.setAttribute("export-allowed", value);
        }
    }

    public void setReferenceProjectName(String value) {
        referenceProjectName = value;

        if (value != null && containsMetadata()) {
            externalConfigProvider.setAttribute("reference-project-name", value);
        }
    }

    public void setSharedResourceLocation(String value) {
        sharedResourceLocation = value;

        if (value != null && containsMetadata()) {
            externalConfigProvider.setAttribute("shared-resource-location", value);
        }
    }
    
    public void setToolboxManifest(String value) {
        toolboxManifest = value;

        if (value != null && containsMetadata()) {
            externalConfigProvider.setAttribute("toolbox-manifest", value);
        }
    }
    
    /**
     * Only stored here; doLogin reads it to refuse form logins.
     */
    public void setExpectAutologon(String value) {
        expectAutologon = value;
    }
    
    /**
     * Passes a boolean rather than a header string to the provider, and does not depend on
     * containsMetadata.
     */
    public void setAutoLogin(boolean value) {
        externalConfigProvider.setAttribute("auto-login", value);
    }

    /**
     * Command used to add a 'tag' to the response so it does not trigger session time out.
     */
    public void addLoginHeader() {
        // Same header as in doLogout, but with the value "login".
        HttpServletResponse response = (HttpServletResponse) getExternalContext().getResponse();
        // mark response by header
        response.setHeader("X-Designer-Session", "login");
    }
}
