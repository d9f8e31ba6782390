/*
 * Adds an ITP-Validation-Id header to every response before handing the request on. The value is
 * read once in init from the servlet context attribute of the same name, which
 * RepositoryServletContextListener fills from an init parameter.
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

public class ITPValidationIdFilter implements Filter {

    private String validationId;

    public void destroy() {
    }

    public void doFilter(ServletRequest request, ServletResponse response,
                         FilterChain chain) throws IOException, ServletException {
        HttpServletRequest req = (HttpServletRequest) request;
        HttpServletResponse resp = (HttpServletResponse) response;
        addValidationIdToResponse(resp);
        chain.doFilter(req, resp);
    }

    public void init(FilterConfig filterConfig) throws ServletException {
        // The attribute must be a String or the cast fails; if it is absent the field stays null
        // and no header is ever sent.
        validationId = (String) filterConfig.getServletContext().getAttribute("ITP-Validation-Id");
    }

    private void addValidationIdToResponse(HttpServletResponse resp){
        if(validationId != null && ! validationId.equals("")) {
            resp.addHeader("ITP-Validation-Id", validationId);
        }
    }
}
