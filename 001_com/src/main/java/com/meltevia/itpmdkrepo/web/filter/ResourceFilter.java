/*
 * Sends requests whose URI holds /javax.faces.resource below some other path on to that resource
 * path itself, and passes every other request down the chain unchanged.
 */
package com.meltevia.itpmdkrepo.web.filter;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ResourceFilter implements Filter {

    public void destroy() {
    }

    public void doFilter(ServletRequest request, ServletResponse response,
                         FilterChain chain) throws IOException, ServletException {
        HttpServletRequest req = (HttpServletRequest) request;
        HttpServletResponse resp = (HttpServletResponse) response;

        String url = req.getRequestURI();
        int resourceIndicator = url.indexOf("/javax.faces.resource");
        if (resourceIndicator >= 0) {
            url = url.substring(url.indexOf("/javax.faces.resource"));
            // Forwards only when the marker is not already at the start of the path after the
            // context path. With context /app, /app/page/javax.faces.resource/a.css forwards to
            // /javax.faces.resource/a.css, while /app/javax.faces.resource/a.css goes down the
            // chain.
            if (!url.equals(req.getRequestURI().substring(req.getContextPath().length()))) {
                if (req.getQueryString() != null) {
                    // The cut URI carries no query, so it is added back for the forward target.
                    url += "?" + req.getQueryString();
                }
                req.getRequestDispatcher(url).forward(req, resp);
                // don't continue filter chain here, as the request is being forwarded
                return;
            }
        }
        chain.doFilter(req, resp);
    }

    public void init(FilterConfig filterConfig) throws ServletException {//NOSONAR
    }
}
