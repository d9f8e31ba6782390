/*
 * Maps an HTTP request to the organization it belongs to. The Host header is matched against the
 * configured regular expression to pull out an organization name. That name is looked up in the
 * configured organization list, with an entry named "*" as fallback, and the result comes back as
 * OrganizationParams. Each failure becomes an OrganizationNotFoundException carrying the rule's
 * no-match redirect address. The configuration comes from ConfigurationProvider, keyed by the
 * request's context path.
 */
package com.meltevia.itpmdkrepo.core.multitenancy;

import com.meltevia.itpmdkrepo.core.remote.model.Configuration;
import com.meltevia.itpmdkrepo.core.remote.model.Organization;
import com.meltevia.itpmdkrepo.core.remote.model.OrganizationRule;
import com.google.common.base.Objects;
import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Nullable;
import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OrganizationResolver {

    private static final Logger LOG = LoggerFactory.getLogger(OrganizationResolver.class);

    @Autowired
    private ConfigurationProvider configurationProvider;

    /**
     * @param httpServletRequest http request
     * @return {@link OrganizationParams} found for current request
     * @throws OrganizationNotFoundException if no {@link OrganizationParams} found
     */
    public OrganizationParams getOrganizationParams(HttpServletRequest httpServletRequest) throws
            OrganizationNotFoundException {
        // The header may include a port, e.g. "org1.example.com:8080", and the match rule must
        // allow for it. With no Host header this is null, and the request goes to noMatchRedirect.
        String host = httpServletRequest.getHeader("Host");
        LOG.trace("Host from the request header: " + host);

        Configuration configuration = configurationProvider.getConfiguration(httpServletRequest.getContextPath());

        OrganizationRule organizationRule = configuration.getOrganizationRule();
        final String organizationName = extractOrganizationNameByHostFromHeaderMatchRule(host, organizationRule);

        List<Organization> organizations = configuration.getOrganizations().getOrganization();
        Organization userOrganization = findOrganizationByName(organizations, organizationName);
        String organizationRestUrl;
        String checkedOrganizationName;
        // Lookup is by exact, case-sensitive name. If it fails, the organization named "*" serves
        // the request and is reported under the name "default", so in that case callers never see
        // the extracted name.
        if (userOrganization == null) {

            // If no organization was found for given name - try to find the default organization
            userOrganization = findOrganizationByName(organizations, "*");
            if (userOrganization == null) {
                checkedOrganizationName = organizationName;
            } else {
                checkedOrganizationName = "default";
            }
        } else {
            checkedOrganizationName = organizationName;
        }

        if (userOrganization == null) {
            LOG.warn("Couldn't find REST API url for given organization: " + organizationName);
            throw new OrganizationNotFoundException(organizationRule.getNoMatchRedirect());
        } else {
            organizationRestUrl = userOrganization.getResturl();
            LOG.trace("REST API url found: " + organizationRestUrl);
            // The Text Block Manager url is optional and is passed on as null when absent; the
            // REST url is passed on as configured.
            String textBlockManagerUrl = userOrganization.getTextBlockManagerUrl();
            if (textBlockManagerUrl != null) {
                LOG.trace("Text Block Manager url found: " + textBlockManagerUrl);
            }
            return new OrganizationParams(checkedOrganizationName, organizationRestUrl, textBlockManagerUrl);
        }
    }

    /**
     * Given the host in the header and the organizationRule, return the organization name
     */
    private String extractOrganizationNameByHostFromHeaderMatchRule(String host, OrganizationRule organizationRule)
            throws OrganizationNotFoundException {
        String organizationName = null;
        // The whole host must match, since matches() is used rather than find(). The pattern must
        // also have at least one capturing group, because group 1 holds the name. Example: pattern
        // ([^.]+)\.example\.com with host acme.example.com yields acme.
        String headerMatchRuleRegexp = organizationRule.getHeaderMatchRule().getMatch();

        Pattern pattern = Pattern.compile(headerMatchRuleRegexp);
        Matcher matcher = host == null ? null : pattern.matcher(host);
        if (matcher != null && matcher.matches()) {
            organizationName = matcher.group(1);
        }
        // A null name comes from a missing header, a failed match, or a group 1 that took no part
        // in the match; all three redirect the same way.
        if (organizationName == null) {
            LOG.trace("Couldn't extract organization name from host: " + host);
            throw new OrganizationNotFoundException(organizationRule.getNoMatchRedirect());
        }
        LOG.trace("Organization name matched: " + organizationName);
        return organizationName;
    }

    /**
     * Returns the first organization with an equal name, or null when nothing matches or the list
     * is empty; null list entries are skipped.
     */
    private Organization findOrganizationByName(
            List<Organization> organizations, final String organizationName) {
        Organization userOrganization =
                Iterables.find(organizations, new Predicate<Organization>() {
                    @Override
                    public boolean apply(@Nullable Organization org) {
                        return org != null && Objects.equal(org.getName(), organizationName);
                    }
                }, null);
        return userOrganization;
    }

    /**
     * A checked exception with no message; its only payload is the redirect address taken from the
     * organization rule.
     */
    public static class OrganizationNotFoundException extends Exception {

        private String redirectUrl;

        public OrganizationNotFoundException(String redirectUrl) {
            this.redirectUrl = redirectUrl;
        }

        public String getRedirectUrl() {
            return redirectUrl;
        }
    }

    /**
     * The result of a resolution: the reported name, which is "default" for the fallback
     * organization, plus the two URLs. There are no setters, so the values are fixed once built.
     */
    public static class OrganizationParams {

        private String name;
        private String restApiUrl;
        private String textBlockManagerUrl;

        public OrganizationParams(String name, String restApiUrl, String textBlockManagerUrl) {
            this.name = name;
            this.restApiUrl = restApiUrl;
            this.textBlockManagerUrl = textBlockManagerUrl;
        }

        public String getName() {
            return name;
        }

        public String getRestApiUrl() {
            return restApiUrl;
        }

        public String getTextBlockManagerUrl() {
            return textBlockManagerUrl;
        }
    }

}
