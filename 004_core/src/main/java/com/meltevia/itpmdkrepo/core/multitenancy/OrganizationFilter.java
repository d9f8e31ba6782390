/*
 * A servlet filter that, before a non-resource request goes on, resolves the organization for it
 * and copies the organization's name and URLs into the injected OrganizationContext. When no
 * organization is found, it redirects to the address carried by the exception and ends the
 * request. If the request is already for that address, it lets the request through instead, so the
 * redirect target itself can load. A new filter instance is made each time the bean is requested.
 */
package com.meltevia.itpmdkrepo.core.multitenancy;

import com.meltevia.itpmdkrepo.core.multitenancy.OrganizationResolver.OrganizationNotFoundException;
import com.meltevia.itpmdkrepo.core.multitenancy.OrganizationResolver.OrganizationParams;
import com.google.common.base.Objects;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component("organizationFilter")
@Scope("prototype")
public class OrganizationFilter implements Filter {

    private static final Logger LOG = LoggerFactory.getLogger(OrganizationFilter.class);

    /**
     * Written on each resolved request. When this is the session-scoped proxy, the values land in
     * the current session's context.
     */
    private OrganizationContext organizationContext;

    private OrganizationResolver organizationResolver;

    @Autowired
    public OrganizationFilter(OrganizationContext organizationContext,
                              OrganizationResolver organizationResolver) {
        this.organizationContext = organizationContext;
        this.organizationResolver = organizationResolver;
    }

    @Override
    public void init(FilterConfig filterConfig) throws ServletException {
        // no impl
    }

    @Override
    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException,
            ServletException {
        LOG.trace("setting organization based on request");

        HttpServletRequest httpServletRequest = (HttpServletRequest) request;

        // check is this a resource request
        if (!httpServletRequest.getRequestURI().contains("/javax.faces.resource")) {
            try {
                OrganizationParams currentOrganizationParams =
                        organizationResolver.getOrganizationParams(httpServletRequest);
                organizationContext.setOrganization(currentOrganizationParams.getName());
                organizationContext.setRestApiUrl(currentOrganizationParams.getRestApiUrl());
                organizationContext.setTextBlockManagerUrl(currentOrganizationParams.getTextBlockManagerUrl());
            } catch (OrganizationNotFoundException e) {
                // Comparing with the request URI stops a redirect loop: a request for /login whose
                // redirect is /login passes on without the context being updated.
                if (!Objects.equal(httpServletRequest.getRequestURI(), e.getRedirectUrl())) {
                    LOG.info("no organization for current request, redirecting");
                    HttpServletResponse httpServletResponse = (HttpServletResponse) response;
                    httpServletResponse.sendRedirect(e.getRedirectUrl());
                    return;
                }
            }
        }

        chain.doFilter(request, response);
    }

    @Override
    public void destroy() {
        // no impl
    }

}
