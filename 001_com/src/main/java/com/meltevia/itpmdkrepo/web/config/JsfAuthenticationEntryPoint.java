package com.meltevia.itpmdkrepo.web.config;

import com.meltevia.itpmdkrepo.web.util.RequestUtil;
import com.meltevia.itpmdkrepo.web.util.SessionParams;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.security.core.AuthenticationException;
import org.springframework.security.web.AuthenticationEntryPoint;

/**
 * Sends unauthenticated requests to the login page, answering JSF Ajax requests in a form the
 * browser still navigates on.
 */
public class JsfAuthenticationEntryPoint implements AuthenticationEntryPoint, SessionParams {

    private static final Logger LOG = LoggerFactory.getLogger(JsfAuthenticationEntryPoint.class);
    private final JsfRedirectStrategy jsfRedirectStrategy = new JsfRedirectStrategy();

    private String loginPage = "/login.jsf";

    /**
     * Send a redirect to the login page. If the original request was a Ajax, this will remove the
     * SPRING_SECURITY_SAVED_REQUEST key from the session so that the user will be redirected to the main page
     * and a session expired messae will be displayed.
     *
     * @param request
     * @param response
     * @param authException
     * @throws IOException
     * @throws ServletException
     */
    public void commence(HttpServletRequest request, HttpServletResponse response, AuthenticationException authException)
            throws IOException, ServletException {

        // getSession(false) avoids creating a session just to read the saved request.
        HttpSession session = request.getSession(false);
        Object sessionAttr = null;
        if (session != null) {
            sessionAttr = session.getAttribute(JsfRedirectStrategy.SAVED_REQUEST_SESSION_KEY);
        }

        // Only Ajax requests drop the saved request and set the flag; a full-page request keeps
        // it, so login can return to that page.
        if (RequestUtil.isAjaxRequest(request)) {
            // only remove SPRING_SECURITY_SAVED_REQUEST if it is an Ajax request
            removeSavedRequest(request);
            addSessionExpiredParamToSession(request);
            LOG.debug("Session expiration info added to http session");
        }

        // The strategy answers Ajax requests with a partial-response redirect instead of a 302.
        getRedirectStrategy().sendRedirect(request, response, loginPage);
    }

    /**
     * Remove the SPRING_SECURITY_SAVED_REQUEST from the session, so the user won't be redirected to the requested
     * page after a successful login.
     *
     * @param request
     */
    private void removeSavedRequest(HttpServletRequest request) {
        HttpSession session = request.getSession(false);
        if (session != null) {
            session.removeAttribute("SPRING_SECURITY_SAVED_REQUEST");
        }
    }

    private void addSessionExpiredParamToSession(HttpServletRequest request) {
        HttpSession session = request.getSession(false);
        if (session != null) {
            // Marks the session so the expired-session message described above can be shown.
            session.setAttribute("sessionExpired", true);
        }
    }

    /**
     * Get a JsfRedirectStrategy.
     *
     * @return a JsfRedirectStrategy
     */
    private JsfRedirectStrategy getRedirectStrategy() {
        return jsfRedirectStrategy;
    }

    /** @param loginPage the loginPage to set */
    public void setLoginPage(String loginPage) {
        this.loginPage = loginPage;
    }
}
