/*
 * Overrides the HttpContext built per request: each call reads the current session's
 * UserCredentials and builds a context whose credentials apply to the host of the credentials'
 * URI. A BasicScheme is pre-cached for that host, so the Authorization header goes with the first
 * request instead of after a 401 challenge. Without credentials, no context is supplied and the
 * request gets no preset credentials.
 */
package com.meltevia.itpmdkrepo.core.config;

import java.net.URI;

import org.apache.http.HttpHost;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.AuthCache;
import org.apache.http.client.CredentialsProvider;
import org.apache.http.client.HttpClient;
import org.apache.http.client.protocol.HttpClientContext;
import org.apache.http.impl.auth.BasicScheme;
import org.apache.http.impl.client.BasicAuthCache;
import org.apache.http.impl.client.BasicCredentialsProvider;
import org.apache.http.protocol.HttpContext;
import org.springframework.http.HttpMethod;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;

/**
 * Sends the user credentials of the current session with every request, preemptively as Basic
 * authentication, to the host of the REST API they were given for.
 */
public class HttpComponentsClientHttpRequestFactoryBasicAuth extends HttpComponentsClientHttpRequestFactory {

    /**
     * A session-scoped proxy, so each call resolves to the holder of the HTTP session bound to the
     * current thread.
     */
    private final HttpClientContextHolder httpClientContextHolder;

    public HttpComponentsClientHttpRequestFactoryBasicAuth(HttpClientContextHolder httpClientContextHolder, HttpClient httpClient) {
        super(httpClient);
        this.httpClientContextHolder = httpClientContextHolder;
    }

    @Override
    protected HttpContext createHttpContext(HttpMethod httpMethod, URI uri) {
        UserCredentials credentials = httpClientContextHolder.getUserCredentials();
        if (credentials == null) {
            return null;
        }
        // Built from the credentials' URI, not the request's, so requests to other hosts get no
        // credentials; the port is -1 when that URI names none.
        HttpHost host = new HttpHost(credentials.getUri().getHost(), credentials.getUri().getPort(), credentials.getUri().getScheme());
        CredentialsProvider credentialsProvider = new BasicCredentialsProvider();
        credentialsProvider.setCredentials(new AuthScope(host),
                new UsernamePasswordCredentials(credentials.getUser(), credentials.getPassword()));
        AuthCache authCache = new BasicAuthCache();
        // Caching the scheme up front is what makes the authentication preemptive.
        authCache.put(host, new BasicScheme());
        HttpClientContext context = HttpClientContext.create();
        context.setCredentialsProvider(credentialsProvider);
        context.setAuthCache(authCache);
        return context;
    }
}
