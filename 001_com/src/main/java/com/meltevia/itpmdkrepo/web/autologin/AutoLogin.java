/*
 * Lets a caller that presents a shared key log a user in by name alone, or only test whether that
 * user could log on. Each POST first passes the key and source checks, then needs a username. A
 * request with the test parameter only asks ApiAuthenticator for a result code and answers with a
 * status and a reason header. Any other request builds a Login from the X-ITP headers, puts an
 * ExternalConfigProvider in the session and runs the login through the AuthenticationManager, then
 * redirects to the dashboard on success. The servlet fetches the Spring beans from the web
 * application context on each request instead of having them injected.
 */
package com.meltevia.itpmdkrepo.web.autologin;

import com.meltevia.itpmdkrepo.core.common.ApiClient;
import com.meltevia.itpmdkrepo.core.services.ApiAuthenticator;
import com.meltevia.itpmdkrepo.web.config.ExternalConfigProvider;
import com.meltevia.itpmdkrepo.web.config.JsfRedirectStrategy;
import com.meltevia.itpmdkrepo.web.util.SessionParams;
import com.meltevia.itpmdkrepo.web.view.Login;
import com.google.common.base.Strings;

import java.io.IOException;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.security.authentication.AuthenticationManager;
import org.springframework.web.context.support.WebApplicationContextUtils;

@WebServlet("/autologon")
public class AutoLogin extends HttpServlet implements Serializable, SessionParams {

    /**
     * Session attribute name for the ExternalConfigProvider created in the login branch.
     */
    private static final String EXTERNAL_CONTEXT_PROVIDER_NAME = "externalConfigProvider";

    private static final Logger LOG = LoggerFactory.getLogger(AutoLogin.class);

    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        // Must run before the first getParameter call, or parameters would be decoded with the
        // container's default encoding.
        request.setCharacterEncoding("UTF-8");

        // Comes from the AutologonKey init parameter; if it is missing or empty, the check below
        // refuses every request.
        final String key = getServletContext().getInitParameter("AutologonKey");
        // The X-ITP-Source header must be exactly "cm", a key must be configured, and the
        // X-ITP-Autologon-Key header must match it byte for byte. A missing key header becomes an
        // empty array, which cannot equal a non-empty key. MessageDigest.isEqual compares the
        // arrays without returning at the first differing byte.
        if (request.getHeader("X-ITP-Source") == null || !request.getHeader("X-ITP-Source").equals("cm") || Strings.isNullOrEmpty(key)
                || !MessageDigest.isEqual(key.getBytes(StandardCharsets.UTF_8), Strings.nullToEmpty(request.getHeader("X-ITP-Autologon-Key")).getBytes(StandardCharsets.UTF_8))) {
            response.setStatus(HttpServletResponse.SC_FORBIDDEN);
            LOG.error("The source of this autologon request is not trusted.");
            return;
        }

        final String username = request.getParameter("username");

        // A missing or empty username is refused before any backend call is made.
        if (Strings.isNullOrEmpty(username)) {
            response.setStatus(HttpServletResponse.SC_FORBIDDEN);
            LOG.error("No username passed to autologon.");
            return;
        }

        // Only the presence of the parameter counts, so "test=false" also selects the test branch.
        boolean test =  (request.getParameter("test") != null);
        if (test) {
            final ApiAuthenticator authenticator = (ApiAuthenticator)WebApplicationContextUtils.getWebApplicationContext(getServletContext()).getBean("apiAuthenticator");
            // A result of 0 means the user could log on. This branch never creates a login or a
            // session.
            Integer code = authenticator.testLogon(username);
            if (code == 0) {
                response.setStatus(HttpServletResponse.SC_OK);
            } else {
                response.setStatus(HttpServletResponse.SC_FORBIDDEN);

                // Known codes become a reason string. For example, 65540 gives a 403 with
                // X-Autologon-FailReason: lockedout. Any other code is logged and reported as
                // "unknown".
                switch (code) {
                    case 65537:
                        response.setHeader("X-Autologon-FailReason", "usernotfound");
                        break;
                    case 65540:
                        response.setHeader("X-Autologon-FailReason", "lockedout");
                        break;
                    case 65792:
                        response.setHeader("X-Autologon-FailReason", "nolicense");
                        break;
                    default:
                        LOG.info("Unknown code received from testLogon: " + code);
                        response.setHeader("X-Autologon-FailReason", "unknown");
                }
            }

        } else {
            // A fresh Login and provider are built for each request. Headers are passed on as they
            // are, so a missing header reaches its setter as null.
            ExternalConfigProvider externalConfigProvider = new ExternalConfigProvider();
            Login login = new Login();
            final ApiClient apiclient = (ApiClient)WebApplicationContextUtils.getWebApplicationContext(getServletContext()).getBean("apiClient");
            login.setApiClient(apiclient);
            login.setExternalConfigProvider(externalConfigProvider);
            login.setContainsMetadata(request.getHeader("X-ITP-Contains-Metadata"));
            login.setPartnerId(request.getHeader("X-ITP-PartnerId"));
            login.setCustomerId(request.getHeader("X-ITP-CustomerId"));
            login.setExternalCustomerId(request.getHeader("X-ITP-External-CustomerId"));
            login.setContractTypeName(request.getHeader("X-ITP-ContractType-Name"));
            login.setContractTypeVersion(request.getHeader("X-ITP-ContractType-Version"));
            login.setImportAllowed(request.getHeader("X-ITP-Import-Allowed"));
            login.setExportAllowed(request.getHeader("X-ITP-Export-Allowed"));
            login.setReferenceProjectName(request.getHeader("X-ITP-Reference-Project-Name"));
            login.setSharedResourceLocation(request.getHeader("X-ITP-Shared-Resource-Location"));
            login.setToolboxManifest(request.getHeader("X-ITP-Toolbox-Manifest"));
            login.setItpServer(request.getHeader("X-ITP-Server"),request);
            // These flags mark the login as an autologin from the contract manager context, with
            // the username given as plain text.
            login.setContractManagerContext(true);
            login.setUsernamePlain(username);
            login.setAutoLogin(true);
            // The provider is put in the session before doLoginFromAutoLogon runs with the same
            // request.
            request.getSession().setAttribute(EXTERNAL_CONTEXT_PROVIDER_NAME, externalConfigProvider);
            AuthenticationManager authMgr = (AuthenticationManager)WebApplicationContextUtils.getWebApplicationContext(getServletContext()).getBean("authenticationManager");
            // A missing bean gives 500 rather than 403, which keeps a configuration problem apart
            // from a refused user.
            if (authMgr == null) {
                response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
                return;
            }
            boolean result = login.doLoginFromAutoLogon(authMgr, request);

            // A failed login gets a bare 403, with no reason header.
            if (result) {
                new JsfRedirectStrategy().sendRedirect(request, response, "/faces/dashboard.jsf");
            } else {
                response.setStatus(HttpServletResponse.SC_FORBIDDEN);
            }
        }
    }
}
