package com.meltevia.itpmdkrepo.web.listener;

import javax.servlet.ServletContext;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

/**
 * Listener class for setting servlet context path to a system variable
 */
public class ContextNameListener implements ServletContextListener {

    /**
     * Sets servlet context name to a system variable "webapp.context"
     * @param sce ServletContext event. We use that event's property to retrieve servlet context name property
     */
    @Override
    public void contextInitialized(ServletContextEvent sce) {
        ServletContext context = sce.getServletContext();
        // Only the first "/" is removed. For example, "/repo" becomes "repo", "/a/b" becomes
        // "a/b", and the root context "" stays "".
        String ctxName = context.getContextPath().replaceFirst("/", "");
        // This is a JVM-wide system property. Every web app in the same JVM that runs this
        // listener writes the same key.
        System.setProperty("webapp.context", ctxName);
    }

    /**
     * Default method
     * @param sce ServletContext event
     */
    @Override
    public void contextDestroyed(ServletContextEvent sce) { //NOSONAR
    }
}
