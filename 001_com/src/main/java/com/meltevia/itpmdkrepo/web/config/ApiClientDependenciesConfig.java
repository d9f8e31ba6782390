/*
 * Builds the RestTemplate used for remote API calls: an Apache HttpClient with pooled connections
 * and timeouts taken from properties, wrapped in a request factory that also gets the
 * HttpClientContextHolder. An interceptor is added to the template. It sends the session id stored
 * in the holder, writes back any Session-Id the server returns, and turns responses with status
 * 403 or higher into exceptions. The holder is the state shared between calls, and so between
 * templates. Calls to @Bean methods inside a @Configuration class go through Spring, so every
 * prototype template shares the single factory and its connection pool.
 */
package com.meltevia.itpmdkrepo.web.config;

import com.meltevia.itpmdkrepo.core.common.LocalizationService;
import com.meltevia.itpmdkrepo.core.config.HttpClientContextHolder;
import com.meltevia.itpmdkrepo.core.config.HttpComponentsClientHttpRequestFactoryBasicAuth;
import com.meltevia.itpmdkrepo.core.config.Jaxb2ElementMessageConverter;
import com.meltevia.itpmdkrepo.core.exception.RemoteApiCommunicationException;
import com.meltevia.itpmdkrepo.core.exception.RemoteApiException;
import com.meltevia.itpmdkrepo.core.exception.RemoteMessageFormatter;
import com.google.common.base.Strings;
import com.google.common.io.ByteStreams;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.xml.transform.stream.StreamSource;

import org.apache.http.client.HttpClient;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Scope;
import org.springframework.http.HttpRequest;
import org.springframework.http.HttpStatus;
import org.springframework.http.client.ClientHttpRequestExecution;
import org.springframework.http.client.ClientHttpRequestInterceptor;
import org.springframework.http.client.ClientHttpResponse;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.http.converter.ByteArrayHttpMessageConverter;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.http.converter.xml.Jaxb2RootElementHttpMessageConverter;
import org.springframework.oxm.Unmarshaller;
import org.springframework.oxm.XmlMappingException;
import org.springframework.web.client.RestTemplate;

@Configuration
public class ApiClientDependenciesConfig {

    /**
     * Marker looked up in a raw error body to decide whether it is worth unmarshalling as an API
     * Exception.
     */
    public static final String EXCEPTION_TAG_BEGINNING = "<Exception";
    /**
     * The same header name is used to send the session id and to read a new one from responses.
     */
    private static final String SESSION_ID_HEADER_TOKEN = "Session-Id";

    private static final Logger LOG = LoggerFactory.getLogger(ApiClientDependenciesConfig.class);

    /**
     * Holds the session id the interceptor reads before each request and updates after each
     * response.
     */
    @Autowired
    private HttpClientContextHolder httpClientContextHolder;

    /**
     * Turns an error body into the API Exception model.
     */
    @Autowired
    private Unmarshaller unmarshaller;

    @Autowired
    private RemoteMessageFormatter formatter;

    /**
     * Gives the generic message used when an error body has no usable text.
     */
    @Autowired
    private LocalizationService localizationService;

    @Value("${httpClient.userAgent}")
    private String userAgent;

    /**
     * The default 0 is skipped below, so the connect timeout stays at the builder's default.
     */
    @Value("${connection.connectionTimeoutMillis:0}")
    private int connectionTimeoutMillis;

    /**
     * Unlike the connect timeout, 0 is applied here, and HttpClient reads a socket timeout of 0 as
     * no timeout. Only negative values are skipped.
     */
    @Value("${connection.readTimeoutMillis:0}")
    private int readTimeoutMillis;

    /**
     * Applied only when it is at least 1.
     */
    @Value("${connection.maxConnectionsPerRoute:5}")
    private int maxConnectionsPerRoute;

    /**
     * Applied only when it is at least the per-route value. For example, total 3 with per-route 5
     * leaves the total at the manager's default.
     */
    @Value("${connection.maxTotalConnections:100}")
    private int maxTotalConnections;

    /**
     * Prototype scope gives each injection point its own template.
     */
    @Bean
    @Scope("prototype")
    public RestTemplate createRestTemplate() {
        HttpComponentsClientHttpRequestFactory requestFactory = createHttpComponentsClientHttpRequestFactory();
        RestTemplate restTemplate = new RestTemplate(requestFactory);
        // This is the only interceptor, so every request goes through the session and error
        // handling below.
        restTemplate.setInterceptors(Collections.singletonList(createRequestInterceptor(httpClientContextHolder)));

        // These replace RestTemplate's default converters. RestTemplate uses the first converter
        // that can handle the type, so String and byte[] are tried before JAXB.
        List<HttpMessageConverter<?>> messageConverters = new ArrayList<>();
        messageConverters.add(new StringHttpMessageConverter());
        messageConverters.add(new ByteArrayHttpMessageConverter());
        messageConverters.add(new Jaxb2RootElementHttpMessageConverter());
        messageConverters.add(new Jaxb2ElementMessageConverter());
        restTemplate.setMessageConverters(messageConverters);
        return restTemplate;
    }

    @Bean
    public HttpComponentsClientHttpRequestFactory createHttpComponentsClientHttpRequestFactory() {
        RequestConfig.Builder builder = RequestConfig.custom();
        if(connectionTimeoutMillis > 0) {
            builder.setConnectTimeout(connectionTimeoutMillis);
        }
        if(readTimeoutMillis >= 0) {
            builder.setSocketTimeout(readTimeoutMillis);
        }
        RequestConfig config = builder.build();
        PoolingHttpClientConnectionManager connectionManager = new PoolingHttpClientConnectionManager();
        if (maxConnectionsPerRoute >= 1) {
            connectionManager.setDefaultMaxPerRoute(maxConnectionsPerRoute);
        }
        if (maxTotalConnections >= maxConnectionsPerRoute) {
            connectionManager.setMaxTotal(maxTotalConnections);
        }
        CloseableHttpClient client = HttpClients.custom()
                                        .setDefaultRequestConfig(config)
                                        .setConnectionManager(connectionManager)
                                        .setUserAgent(userAgent)
                                        .build();
        // Logs both the effective pool values and the configured ones, so a value skipped by the
        // checks above can be seen.
        if(LOG.isDebugEnabled()) {
            LOG.debug("HttpClient connectionTimeoutMillis: " + connectionTimeoutMillis);
            LOG.debug("HttpClient readTimeoutMillis: " + readTimeoutMillis);
            LOG.debug("HttpClient maxConnectionsPerRoute: " + connectionManager.getDefaultMaxPerRoute() + " configured to: " + maxConnectionsPerRoute);
            LOG.debug("HttpClient maxTotalConnections: " + connectionManager.getMaxTotal() + " configured to: " + maxTotalConnections);
        }

        // The factory subclass receives the same holder as the interceptor.
        return new HttpComponentsClientHttpRequestFactoryBasicAuth(httpClientContextHolder, (HttpClient) client);
    }

    private ClientHttpRequestInterceptor createRequestInterceptor(final HttpClientContextHolder httpClientContextHolder) {
        ClientHttpRequestInterceptor interceptor = new ClientHttpRequestInterceptor() {

            @Override
            public ClientHttpResponse intercept(HttpRequest request, byte[] body, ClientHttpRequestExecution execution) throws IOException {
                // Sends the stored session id, if there is one, before the request goes out.
                addSessionId(httpClientContextHolder, request);
                ClientHttpResponse response = execution.execute(request, body);
                // A 401 on a request that carried a session id is retried once without it. The
                // first response is closed so its pooled connection is released. A second 401 is
                // not retried and, being below 403, is returned to the RestTemplate unchanged, as
                // are 400 and 402.
                if (response.getStatusCode() == HttpStatus.UNAUTHORIZED && request.getHeaders().containsKey(SESSION_ID_HEADER_TOKEN)) {
                    response.close();
                    request.getHeaders().remove(SESSION_ID_HEADER_TOKEN);
                    response = execution.execute(request, body);
                }
                // This runs before the status check, so a Session-Id sent with an error response
                // is still kept.
                storeSessionId(httpClientContextHolder, response);
                int statusCode = response.getStatusCode().value();
                if (statusCode >= HttpStatus.FORBIDDEN.value()) {
                    // The body is read fully into memory so it can be parsed and also logged.
                    final byte[] bodyBytes = ByteStreams.toByteArray(response.getBody());
                    final com.meltevia.itpmdkrepo.core.remote.model.Exception exception = tryGetApiException(bodyBytes);
                    if(exception != null) {
                        // If the formatted message is empty, the generic localized text is used
                        // instead. The status code travels with the exception.
                        final String receivedExceptionMessage = formatter.formatMessage(exception.getMessage());
                        final String outgoingExceptionMessage = Strings.isNullOrEmpty(receivedExceptionMessage) ?
                                                                    localizationService.getLocalizedMessage("errorPage_anUnexpectedErrorOccurred") : receivedExceptionMessage;
                        LOG.error("API error message: " + outgoingExceptionMessage);
                        throw new RemoteApiException(outgoingExceptionMessage, statusCode);
                    } else {
                        // Without an API Exception body, the URL, method and body go only to the
                        // log, and the user gets the generic message.
                        String responseBody = new String(bodyBytes);
                        LOG.error( new StringBuilder()
                                                .append("Invalid response with HTTP status code ").append(statusCode).append(" from REST API URL. ")
                                                .append("Check whether 'Resturl' element in configuration file for given organization is valid.")
                                                .append("\nURL: ").append(request.getURI().toString())
                                                .append("\nMethod: ").append(request.getMethod().toString())
                                                .append("\nResponse body: ").append(responseBody).toString());
                        final String outgoingExceptionMessage = localizationService.getLocalizedMessage("errorPage_anUnexpectedErrorOccurred");
                        //intentionally no further info from the response is taken to be presented for the user
                        throw new RemoteApiCommunicationException(outgoingExceptionMessage, statusCode);
                    }
                }
                return response;
            }

            // Returns null when the body has no marker or cannot be unmarshalled. The string check
            // spares a parse attempt for bodies such as HTML error pages.
            private com.meltevia.itpmdkrepo.core.remote.model.Exception tryGetApiException(byte[] body) {
                try {

                    if(body == null || doesNotContainExceptionTag(body)) {
                        return null;
                    }

                    return (com.meltevia.itpmdkrepo.core.remote.model.Exception)unmarshaller.unmarshal(new StreamSource(new ByteArrayInputStream(body)));
                } catch(IOException | XmlMappingException ioe) {
                    return null;
                }
            }

            private boolean doesNotContainExceptionTag(byte[] body) {
                // Decodes the body with the platform charset and finds the marker anywhere in the
                // body, not only at its start.
                return !new String(body).contains(EXCEPTION_TAG_BEGINNING);
            }

            // A null or empty id sends no header, so a request goes out without a session.
            private void addSessionId(HttpClientContextHolder httpClientContextHolder, HttpRequest request) {
                String sessionId = httpClientContextHolder.getSessionId();
                if (sessionId != null && !sessionId.isEmpty()) {
                    request.getHeaders().set(SESSION_ID_HEADER_TOKEN, sessionId);
                }
            }

            // An empty id is read by addSessionId as no session.
            private void clearSessionId(HttpClientContextHolder httpClientContextHolder) {
                httpClientContextHolder.setSessionId("");
            }

            // A missing or empty header leaves the stored id as it was, so one id lasts across
            // responses that do not send one.
            private void storeSessionId(HttpClientContextHolder httpClientContextHolder, ClientHttpResponse response) {
                String sessionId = response.getHeaders().getFirst(SESSION_ID_HEADER_TOKEN);
                if(!Strings.isNullOrEmpty(sessionId)) {
                    httpClientContextHolder.setSessionId(sessionId);
                }
            }
        };
        return interceptor;
    }
}
