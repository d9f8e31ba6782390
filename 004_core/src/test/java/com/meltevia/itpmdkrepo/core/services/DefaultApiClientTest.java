/*
 * Drives DefaultApiClient through a CustomRestTemplate bound to Spring's MockRestServiceServer, so
 * each expected request is matched on URL, method, header or body and answered with canned
 * repository XML. It checks the URLs built for organization org1 and that a content read hands its
 * Generation-Id to the following save. Outside the HTTP path, it checks how RemoteMessageFormatter
 * renders a parsed Exception message with nested templates.
 */
package com.meltevia.itpmdkrepo.core.services;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.header;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.method;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.requestTo;
import static org.springframework.test.web.client.response.MockRestResponseCreators.withSuccess;

import com.meltevia.itpmdkrepo.core.common.LocalizationService;
import com.meltevia.itpmdkrepo.core.common.ResultWithGenerationId;
import com.meltevia.itpmdkrepo.core.config.CustomRestTemplate;
import com.meltevia.itpmdkrepo.core.config.Jaxb2ElementMessageConverter;
import com.meltevia.itpmdkrepo.core.exception.RemoteMessageFormatter;
import com.meltevia.itpmdkrepo.core.multitenancy.DefaultOrganizationContext;
import com.meltevia.itpmdkrepo.core.remote.model.ResourceContent;

import java.io.StringReader;
import java.util.Arrays;
import java.util.Locale;
import java.util.MissingResourceException;

import javax.xml.bind.JAXBElement;
import javax.xml.transform.stream.StreamSource;

import org.junit.Before;
import org.junit.Test;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.converter.ByteArrayHttpMessageConverter;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.http.converter.xml.Jaxb2RootElementHttpMessageConverter;
import org.springframework.mock.http.client.MockClientHttpRequest;
import org.springframework.oxm.jaxb.Jaxb2Marshaller;
import org.springframework.test.util.ReflectionTestUtils;
import org.springframework.test.web.client.MockRestServiceServer;
import org.springframework.web.client.RestTemplate;

/**
 * DefaultApiClient against Spring's mock server, with the converters the web configuration sets.
 */
public class DefaultApiClientTest {

    /**
     * The repository's default namespace, plus the xsi prefix that the exception test needs for
     * its xsi:type attributes.
     */
    private static final String NS = " xmlns='http://www.aia-itp.com/repository' xmlns:xsi='http://www.w3.org/2001/XMLSchema-instance'";

    private final Jaxb2Marshaller unmarshaller = new Jaxb2Marshaller();
    private MockRestServiceServer server;
    private DefaultApiClient client;

    @Before
    public void setUp() throws Exception {
        unmarshaller.setContextPath("com.meltevia.itpmdkrepo.core.remote.model");
        // Built outside Spring, so afterPropertiesSet is called by hand to create the JAXB context
        // before any unmarshal.
        unmarshaller.afterPropertiesSet();
        RestTemplate configured = new RestTemplate();
        // String, byte array, root-element JAXB and the project's JAXBElement converter, in that
        // order; the list set here replaces the RestTemplate defaults.
        configured.setMessageConverters(Arrays.asList(new StringHttpMessageConverter(), new ByteArrayHttpMessageConverter(),
                new Jaxb2RootElementHttpMessageConverter(), new Jaxb2ElementMessageConverter()));
        CustomRestTemplate restTemplate = new CustomRestTemplate(configured);
        // Rebuilt before each test, so expectations from one test cannot leak into another.
        server = MockRestServiceServer.bindTo(restTemplate).build();
        client = new DefaultApiClient(restTemplate, new DefaultOrganizationContext("org1", "http://repo/R", null));
    }

    @Test
    public void urlsCarryVersionAndOrganization() {
        assertEquals("http://repo/R/v2/org1/projectinfo", client.getUrl("/projectinfo", "v2"));
        assertEquals("http://repo/R/v0/org1/x", client.getUrlVersionV0("/x"));
        // getTextBlock is expected to use version v1 and a GET; the Name in the answer comes back
        // through the JAXB converters.
        server.expect(requestTo("http://repo/R/v1/org1/textblock/id/textblock/7")).andExpect(method(HttpMethod.GET))
                .andRespond(withSuccess("<Textblock" + NS + "><Id>7</Id><Name>Greeting</Name><IsRich>true</IsRich></Textblock>",
                        MediaType.APPLICATION_XML));
        assertEquals("Greeting", client.getTextBlock("7").getName());
        server.verify();
    }

    @Test
    public void contentSavesCarryTheGenerationIdTheyRead() {
        String url = "http://repo/R/v1/org1/resourcerevisioncontent/id/resourcerevision/r1";
        // Expectations are ordered by default, so the GET must come before the PUT below.
        server.expect(requestTo(url)).andExpect(method(HttpMethod.GET))
                .andRespond(withSuccess("<ResourceContent" + NS + "><Content>AQI=</Content></ResourceContent>", MediaType.APPLICATION_XML)
                        .headers(generationId("g1")));
        // The save goes to the read URL plus '/fileextension/png' and must send the g1 read from
        // the GET; its answer brings a new id, g2, which the save's result must carry.
        server.expect(requestTo(url + "/fileextension/png")).andExpect(method(HttpMethod.PUT))
                .andExpect(header("Generation-Id", "g1"))
                .andExpect(request -> {
                    // The body is parsed back with the test's own unmarshaller, which returns a
                    // JAXBElement here, so the ResourceContent is taken from its value.
                    ResourceContent sent = (ResourceContent) ((JAXBElement<?>) unmarshaller.unmarshal(new StreamSource(
                            new StringReader(((MockClientHttpRequest) request).getBodyAsString())))).getValue();
                    assertArrayEquals(new byte[] {3, 4}, sent.getContent());
                })
                .andRespond(withSuccess("<ResourceContent" + NS + "/>", MediaType.APPLICATION_XML).headers(generationId("g2")));

        ResultWithGenerationId<ResourceContent> read = client.getResourceContent("r1");
        assertArrayEquals(new byte[] {1, 2}, read.getResult().getContent());
        assertEquals("g1", read.getGenerationId());
        read.getResult().setContent(new byte[] {3, 4});
        assertEquals("g2", client.saveResourceContent("r1", read.getResult(), read.getGenerationId(), "png").getGenerationId());
        server.verify();
    }

    @Test
    public void exceptionAnswerIsReadAndItsTemplatedMessageFormatted() throws Exception {
        // An outer Template 'locked' with two parameters: the Text 'Letter' and a nested Template
        // 'unknown' whose one parameter is the Number 7 and whose inline template is 'user $1'.
        com.meltevia.itpmdkrepo.core.remote.model.Exception exception = (com.meltevia.itpmdkrepo.core.remote.model.Exception)
                unmarshaller.unmarshal(new StreamSource(new StringReader("<Exception" + NS + "><Category>Lock</Category>"
                        + "<Message xsi:type='Template'><Id>locked</Id><Parameters>"
                        + "<Message xsi:type='Text'><Text>Letter</Text></Message>"
                        + "<Message xsi:type='Template'><Id>unknown</Id><Parameters><Message xsi:type='Number'><Number>7</Number></Message>"
                        + "</Parameters><Template>user $1</Template></Message>"
                        + "</Parameters><Template>inline</Template></Message></Exception>")));

        RemoteMessageFormatter formatter = new RemoteMessageFormatter();
        // The formatter is created with new, so its private localization field is set by
        // reflection.
        ReflectionTestUtils.setField(formatter, "apiMessageLocalizationService", new LocalizationService() {
            @Override
            public String getLocalizedMessage(String key) {
                // Only 'locked' has a localized text; any other key throws
                // MissingResourceException, so 'unknown' falls back to its inline template and
                // becomes 'user 7'.
                if (!key.equals("locked")) {
                    throw new MissingResourceException(key, "apiMsgs", key);
                }
                return "$1<b> is locked by $2";
            }

            @Override
            public Locale getLocale() {
                return Locale.ENGLISH;
            }
        });
        // '$1<b> is locked by $2' with $1 = 'Letter' and $2 = 'user 7'; the localized text wins
        // over the outer inline 'inline', and the expected result holds no <b>.
        assertEquals("Letter is locked by user 7", formatter.formatMessage(exception.getMessage()));
    }

    private static HttpHeaders generationId(String generationId) {
        HttpHeaders headers = new HttpHeaders();
        headers.set("Generation-Id", generationId);
        return headers;
    }
}
