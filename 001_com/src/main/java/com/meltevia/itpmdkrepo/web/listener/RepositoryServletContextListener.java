package com.meltevia.itpmdkrepo.web.listener;

import com.google.common.base.Strings;

import java.util.Collections;
import java.util.Set;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;
import javax.servlet.SessionCookieConfig;
import javax.servlet.SessionTrackingMode;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.context.support.WebApplicationContextUtils;

/**
 * Application context listener for setting global configurations related to ServletContext.
 */
public class RepositoryServletContextListener implements ServletContextListener {

    private static Logger LOG = LoggerFactory.getLogger(RepositoryServletContextListener.class);

    @Value("${session.cookiePath}")
    private String cookiePath;

    @Value("${session.cookieDomain}")
    private String cookieDomain;

    @Value("${session.cookieHttpOnly}")
    private String cookieHttpOnly;

    @Value("${session.cookieSecure}")
    private String cookieSecure;

    @Value("${session.trackingMethod}")
    private String sessionTrackingMethod;

    /**
     * Method for setting configuration options related to ServletContext: validation id attribute,
     * HTTP session tracking mode and some additional details related to cookies, if cookies are
     * used as HTTP session tracking method
     * @param sce ServletContext even from which we retrieve the servlet context itself
     */
    @Override
    public void contextInitialized(ServletContextEvent sce) {
        // Copies the init parameter into a context attribute. ITPValidationIdFilter reads that
        // attribute in its init, which runs after listeners are initialized.
        Object validationId = sce.getServletContext().getInitParameter("ITP-Validation-Id");
        if (validationId != null) {
            sce.getServletContext().setAttribute("ITP-Validation-Id", validationId.toString());
            LOG.info("Using 'ITP-Validation-Id' init parameter: {" + validationId +
                    "}", "Configuration");
        }
        // The container creates this listener, not Spring, so the @Value fields stay null until
        // autowired here. This needs the Spring root context to be started already; otherwise it
        // throws IllegalStateException.
        WebApplicationContextUtils.getRequiredWebApplicationContext(sce.getServletContext())
                .getAutowireCapableBeanFactory().autowireBean(this);

        LOG.trace("cookiePath: " + cookiePath);
        LOG.trace("cookieDomain: " + cookieDomain);
        LOG.trace("cookieHttpOnly: " + cookieHttpOnly);
        LOG.trace("cookieSecure: " + cookieSecure);
        LOG.trace("sessionTrackingMethod: " + sessionTrackingMethod);

        SessionTrackingMode effectiveSessionTrackingMode = null;
        // If the tracking method is empty or unset, the container's default tracking modes stay in
        // place. An unrecognised value is only logged at debug level and also leaves the defaults.
        if (!Strings.isNullOrEmpty(sessionTrackingMethod)) {
            // Matching is case-insensitive, so "cookie" and "Cookie" are both accepted.
            if (sessionTrackingMethod.equalsIgnoreCase("COOKIE")) {
                effectiveSessionTrackingMode = SessionTrackingMode.COOKIE;
            } else if (sessionTrackingMethod.equalsIgnoreCase("URL")) {
                effectiveSessionTrackingMode = SessionTrackingMode.URL;
            } else if (sessionTrackingMethod.equalsIgnoreCase("SSL")) {
                effectiveSessionTrackingMode = SessionTrackingMode.SSL;
            } else {
                LOG.debug(getInvalidValueMessage(sessionTrackingMethod, "session.trackingMethod"));
            }
        }

        if (effectiveSessionTrackingMode != null) {
            Set<SessionTrackingMode> sessionTrackingModeSet =
                    Collections.singleton(effectiveSessionTrackingMode);
            // Exactly one mode is set. The servlet API accepts this call only during context
            // initialization.
            sce.getServletContext().setSessionTrackingModes(sessionTrackingModeSet);
        }

        // Cookie settings are applied only when COOKIE was configured explicitly. With an empty
        // tracking method, the cookie options below are ignored even if the container uses
        // cookies.
        if (effectiveSessionTrackingMode == SessionTrackingMode.COOKIE) {
            SessionCookieConfig sessionCookieConfig = sce.getServletContext()
                                                         .getSessionCookieConfig();
            if (!Strings.isNullOrEmpty(cookiePath)) {
                // The cookie path must start with "/". Any other value is logged and the container
                // default path is kept.
                if (cookiePath.startsWith("/")) {
                    sessionCookieConfig.setPath(cookiePath);
                } else {
                    LOG.debug(getInvalidValueMessage(cookiePath, "session.cookiePath"));
                }
            }

            if (!Strings.isNullOrEmpty(cookieDomain)) {
                // The domain is passed on as given, without validation.
                sessionCookieConfig.setDomain(cookieDomain);
            }
            if (!Strings.isNullOrEmpty(cookieHttpOnly)) {
                // Only "true" or "false", in any case, are accepted. Anything else, such as "yes",
                // is logged and the container default is kept.
                if (cookieHttpOnly.equalsIgnoreCase("true")) {
                    sessionCookieConfig.setHttpOnly(true);
                } else if (cookieHttpOnly.equalsIgnoreCase("false")) {
                    sessionCookieConfig.setHttpOnly(false);
                } else {
                    LOG.debug(getInvalidValueMessage(cookieHttpOnly, "session.cookieHttpOnly"));
                }
            }
            // Same rules as for HttpOnly: only "true" or "false" change the setting.
            if (!Strings.isNullOrEmpty(cookieSecure)) {
                if (cookieSecure.equalsIgnoreCase("true")) {
                    sessionCookieConfig.setSecure(true);
                } else if (cookieSecure.equalsIgnoreCase("false")) {
                    sessionCookieConfig.setSecure(false);
                } else {
                    LOG.debug(getInvalidValueMessage(cookieSecure, "session.cookieSecure"));
                }
            }
        }
    }

    /**
     * Prepares text for the case if input parameter's value is malformed or has invalid value.
     * @param configurationOptionValue input parameter's value to be included in returning message
     * @param configurationOptionName input parameter's name to be included in returning message
     * @return message naming the invalid value and its configuration option.
     */
    private String getInvalidValueMessage(String configurationOptionValue,
                                          String configurationOptionName) {
        return "Invalid value '" + configurationOptionValue + "' for configuration option '" +
                configurationOptionName + "'";
    }

    /**
     * Logs the destruction of the context
     * @param sce ServletContext event
     */
    @Override
    public void contextDestroyed(ServletContextEvent sce) { //NOSONAR
        LOG.debug("Context destroyed");
    }
}
