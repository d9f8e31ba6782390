/*
 * Each WithRepetition method wraps its RestTemplate call in a lambda and hands it to
 * withRepetition. withRepetition runs the call up to REPETITIONS + 1 times and rethrows the last
 * ResourceAccessException. Any other exception, such as one raised by the error handler for an
 * error status, passes through at the first attempt. With prototype scope each injection point
 * gets a new instance sharing the configured template's request factory.
 */
package com.meltevia.itpmdkrepo.core.config;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Component;
import org.springframework.web.client.ResourceAccessException;
import org.springframework.web.client.RestTemplate;

/**
 * The RestTemplate of DefaultApiClient. It takes over the request factory (with its interceptors),
 * message converters and error handler of the configured RestTemplate it is built from. Each
 * *WithRepetition call is repeated once when it fails with an I/O error, e.g. on a pooled
 * connection the server has closed meanwhile.
 */
@Component
@Scope("prototype")
public class CustomRestTemplate extends RestTemplate {

    /**
     * Extra attempts after the first, so 1 allows at most two calls.
     */
    private static final int REPETITIONS = 1;

    @Autowired
    public CustomRestTemplate(RestTemplate restTemplate) {
        // The same factory instance is used, so both templates open connections the same way.
        setRequestFactory(restTemplate.getRequestFactory());
        setMessageConverters(restTemplate.getMessageConverters());
        setErrorHandler(restTemplate.getErrorHandler());
    }

    private interface Call<T> {
        T execute();
    }

    /**
     * Traced: attempt 0 fails, 0 >= 1 is false and the loop runs again; attempt 1 fails, 1 >= 1
     * holds and the exception is thrown. A success returns at once.
     */
    private <T> T withRepetition(Call<T> call) {
        for (int repetition = 0; ; repetition++) {
            try {
                return call.execute();
            } catch (ResourceAccessException e) {
                if (repetition >= REPETITIONS) {
                    throw e;
                }
            }
        }
    }

    public <T> T getForObjectWithRepetition(final String url, final Class<T> responseType) {
        return withRepetition(() -> getForObject(url, responseType));
    }

    public <T> T getForObjectWithRepetition(final String url, final Class<T> responseType, final Map<String, ?> uriVariables) {
        return withRepetition(() -> getForObject(url, responseType, uriVariables));
    }

    public <T> ResponseEntity<T> getForEntityWithRepetition(final String url, final Class<T> responseType, final Map<String, ?> uriVariables) {
        return withRepetition(() -> getForEntity(url, responseType, uriVariables));
    }

    public <T> T postForObjectWithRepetition(final String url, final Object request, final Class<T> responseType, final Map<String, ?> uriVariables) {
        return withRepetition(() -> postForObject(url, request, responseType, uriVariables));
    }

    public <T> T putForObjectWithRepetition(final String url, final Object request, final Class<T> responseType, final Map<String, ?> uriVariables) {
        // RestTemplate has no PUT that returns a body, so execute runs with the entity callback
        // and the response-entity extractor; a repeat sends the request body again.
        return withRepetition(() -> execute(url, HttpMethod.PUT, httpEntityCallback(request, responseType),
                this.<T>responseEntityExtractor(responseType), uriVariables)).getBody();
    }

    public <T> ResponseEntity<T> putForEntityWithRepetition(final String url, final HttpEntity<?> request, final Class<T> responseType, final Map<String, ?> uriVariables) {
        return withRepetition(() -> exchange(url, HttpMethod.PUT, request, responseType, uriVariables));
    }

    public <T> ResponseEntity<T> putWithRepetition(final String url, final Class<T> responseType, final Map<String, ?> uriVariables) {
        // PUT with no request entity, keeping the full response.
        return withRepetition(() -> exchange(url, HttpMethod.PUT, null, responseType, uriVariables));
    }

    public <T> T deleteForObjectWithRepetition(final String url, final Class<T> responseType, final Map<String, ?> uriVariables) {
        // exchange is used because delete returns nothing; the body is null when the response has
        // none.
        return withRepetition(() -> exchange(url, HttpMethod.DELETE, null, responseType, uriVariables)).getBody();
    }
}
