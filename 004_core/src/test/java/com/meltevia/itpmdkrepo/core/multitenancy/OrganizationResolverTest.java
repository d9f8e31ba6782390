/*
 * Checks how OrganizationResolver maps a request to its organization's settings, using a real
 * Spring context built once over an organization file written to a temporary folder. The rule in
 * that file takes the organization name from the Host header by a regular expression. A listed
 * name gets its own URLs, and an unlisted one gets the '*' entry, reported as 'default'. A host
 * the rule cannot read leads to an OrganizationNotFoundException that carries the redirect page.
 */
package com.meltevia.itpmdkrepo.core.multitenancy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.meltevia.itpmdkrepo.core.multitenancy.OrganizationResolver.OrganizationNotFoundException;
import com.meltevia.itpmdkrepo.core.multitenancy.OrganizationResolver.OrganizationParams;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import javax.servlet.http.HttpServletRequest;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.context.support.PropertySourcesPlaceholderConfigurer;
import org.springframework.core.env.MapPropertySource;
import org.springframework.oxm.jaxb.Jaxb2Marshaller;

/**
 * The organization of a request, from its Host header and the organization file of its context.
 */
public class OrganizationResolverTest {

    /**
     * As a class rule, the folder exists before setUp runs and is deleted after the last test.
     */
    @ClassRule
    public static TemporaryFolder folder = new TemporaryFolder();

    private static OrganizationResolver resolver;

    @BeforeClass
    public static void setUp() throws Exception {
        // Group 1 of the Match pattern is the name: 'org1.example.com:8080' gives org1, with the
        // port as the optional second group; the '*' entry has no TextBlockManagerUrl.
        Files.write(new File(folder.getRoot(), "designer.xml").toPath(), ("<Configuration xmlns='http://www.aia-itp.com/repository'>"
                + "<OrganizationRule><NoMatchRedirect>/nomatch.html</NoMatchRedirect>"
                + "<HeaderMatchRule><Header>Host</Header><Match>([a-z0-9]+)\\.example\\.com(:\\d+)?</Match></HeaderMatchRule></OrganizationRule>"
                + "<Organizations><Organization name='org1'><Resturl>http://one/R</Resturl><TextBlockManagerUrl>http://one/T</TextBlockManagerUrl></Organization>"
                + "<Organization name='*'><Resturl>http://any/R</Resturl></Organization></Organizations></Configuration>")
                .getBytes(StandardCharsets.UTF_8));
        AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext();
        // Added first, so configuration.path points at the temporary folder ahead of any other
        // source; the placeholder configurer registered below resolves placeholders against it.
        context.getEnvironment().getPropertySources().addFirst(new MapPropertySource("test",
                Collections.<String, Object>singletonMap("configuration.path", folder.getRoot().getPath())));
        Jaxb2Marshaller marshaller = new Jaxb2Marshaller();
        marshaller.setContextPath("com.meltevia.itpmdkrepo.core.remote.model");
        context.registerBean(Jaxb2Marshaller.class, () -> marshaller);
        context.registerBean(PropertySourcesPlaceholderConfigurer.class);
        context.register(ConfigurationProvider.class, OrganizationResolver.class);
        // Beans are created only on refresh, which must come after every registration.
        context.refresh();
        resolver = context.getBean(OrganizationResolver.class);
    }

    @Test
    public void namedOrganizationMatches() throws Exception {
        OrganizationParams params = resolver.getOrganizationParams(request("org1.example.com:8080"));
        assertEquals("org1", params.getName());
        assertEquals("http://one/R", params.getRestApiUrl());
        assertEquals("http://one/T", params.getTextBlockManagerUrl());
    }

    @Test
    public void unknownOrganizationFallsBackToStarAsDefault() throws Exception {
        // org2 matches the pattern but is not listed, so the '*' entry answers.
        OrganizationParams params = resolver.getOrganizationParams(request("org2.example.com"));
        assertEquals("default", params.getName());
        assertEquals("http://any/R", params.getRestApiUrl());
    }

    @Test
    public void hostOutsideTheRuleIsRedirected() {
        try {
            resolver.getOrganizationParams(request("localhost:8080"));
            // Reached only if no exception is thrown.
            fail();
        } catch (OrganizationNotFoundException e) {
            assertEquals("/nomatch.html", e.getRedirectUrl());
        }
    }

    @Test
    public void requestWithoutHostIsRedirected() {
        try {
            resolver.getOrganizationParams(request(null));
            fail();
        } catch (OrganizationNotFoundException e) {
            assertEquals("/nomatch.html", e.getRedirectUrl());
        }
    }

    private static HttpServletRequest request(final String host) {
        // A proxy that returns the host for every getHeader call, whatever the header name, and
        // '/designer' for any other method.
        return (HttpServletRequest) Proxy.newProxyInstance(HttpServletRequest.class.getClassLoader(),
                new Class<?>[] {HttpServletRequest.class},
                (proxy, method, args) -> method.getName().equals("getHeader") ? host : "/designer");
    }
}
