package com.lanbevex.cloud.filter;

import com.lanbevex.cloud.log.Log;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

/**
 * A filter that verifies whether a requested session id corresponds to a real
 * tomcat session and that this session is not timed out.
 * 
 * 
 */
public class SessionFilter implements Filter {

    /*
     * (non-Javadoc)
     * 
     * @see javax.servlet.Filter#init(javax.servlet.FilterConfig)
     */
    public void init(FilterConfig config) throws ServletException {
    }

    /*
     * (non-Javadoc)
     * 
     * @see javax.servlet.Filter#destroy()
     */
    public void destroy() {
    }

    /*
     * (non-Javadoc)
     * 
     * @see javax.servlet.Filter#doFilter(javax.servlet.ServletRequest,
     * javax.servlet.ServletResponse, javax.servlet.FilterChain)
     */
    public void doFilter(ServletRequest rawRequest, ServletResponse resp,
            FilterChain chain) throws IOException, ServletException {
        // Assumes an HTTP request; any other ServletRequest fails this cast with
        // ClassCastException.
        HttpServletRequest req = (HttpServletRequest) rawRequest;
        String sessionId = req.getRequestedSessionId();

        // Requests that carry no session id pass without a check. Only an id that the container
        // does not know, or holds as expired, is logged.
        if (sessionId != null && !req.isRequestedSessionIdValid()) {
            // No tomcat session exists with requested session id...
            Log.error("No Tomcat session exists with requested session id '"
                    + sessionId + "'.");
            // ... we only log this and continue the chain.
        }
        // Always reached, so this filter never rejects or alters a request.
        chain.doFilter(req, resp);
    }
}
