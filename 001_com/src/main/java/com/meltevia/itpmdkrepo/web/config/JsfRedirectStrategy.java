/*
 * Sends Spring Security redirects in a form a JSF page can follow. sendRedirect prefixes the
 * context path, rewrites the target relative to the current request's path through FacesUtil, and
 * lets the servlet container encode it. It then chooses the reply by request type. An Ajax request
 * gets a JSF partial-response XML holding a redirect element, since the Ajax client expects XML
 * rather than a 302. Any other request gets a plain 302 with a Location header.
 */
package com.meltevia.itpmdkrepo.web.config;

import com.meltevia.itpmdkrepo.web.util.FacesUtil;
import com.meltevia.itpmdkrepo.web.util.RequestUtil;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringEscapeUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.security.web.RedirectStrategy;

/**
 * JSF redirect strategy.
 */
public class JsfRedirectStrategy implements RedirectStrategy {
    /** SAVED_REQUEST_SESSION_KEY */
    public static final String SAVED_REQUEST_SESSION_KEY = "SPRING_SECURITY_SAVED_REQUEST";

    /** logger */
    protected static final Logger LOG = LoggerFactory.getLogger(JsfRedirectStrategy.class);

    /**
     * {@inheritDoc}
     */
    @Override
    public void sendRedirect(HttpServletRequest request, HttpServletResponse response, String url) throws IOException {
        String contextPath = request.getContextPath();
        // For context path "/app" and url "/login.jsf" this gives "/app/login.jsf" before the
        // relative rewrite.
        String redirectUrl = contextPath + url;

        String pathFromRequestURI = FacesUtil.getPathFromRequestURI(request);
        // encodeRedirectURL may append the session id when the container tracks sessions through
        // the URL.
        redirectUrl = response.encodeRedirectURL(FacesUtil.convertToRelativePath(pathFromRequestURI, redirectUrl));

        if (LOG.isDebugEnabled()) {
            LOG.debug("Redirecting to '" + redirectUrl + "'");
        }
        if (RequestUtil.isAjaxRequest(request)) {
            sendAjaxRedirect(response, redirectUrl);
        } else {
            sendStandardRedirect(response, redirectUrl);
        }

    }

    /**
     * Send an Ajax redirect.
     *
     * @param response the HttpServletResponse
     * @param redirectUrl the url to redirect to
     * @throws IOException thrown if an error occurs
     */
    private void sendAjaxRedirect(HttpServletResponse response, String redirectUrl) throws IOException {
        // The URL is XML-escaped so that characters such as & in a query string keep the attribute
        // well formed.
        String ajaxRedirectXml = "<?xml version='1.0' encoding='UTF-8'?>\r\n"
                + "<partial-response><redirect url=\"" + StringEscapeUtils.escapeXml(redirectUrl) + "\"></redirect></partial-response>";

        // no-cache keeps the browser from reusing this redirect reply for a later Ajax call.
        response.setHeader("Cache-Control", "no-cache");
        response.setContentType("text/xml");
        response.setCharacterEncoding("UTF-8");
        response.getWriter().write(ajaxRedirectXml);
    }

    /**
     * Send a standard redirect.
     *
     * @param response the HttpServletResponse
     * @param redirectUrl the url to redirect to
     * @throws IOException thrown if an error occurs
     */
    private void sendStandardRedirect(HttpServletResponse response, String redirectUrl) throws IOException {
        response.setStatus(302);
        response.setHeader("Location", redirectUrl);

        // The body is empty and its length is declared as 0; flushing the writer commits the
        // status and headers to the client.
        response.setIntHeader("Content-Length", 0);
        response.getWriter().flush();
    }
}
