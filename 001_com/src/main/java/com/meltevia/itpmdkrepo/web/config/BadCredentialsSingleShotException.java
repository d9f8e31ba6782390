/*
 * Subclass of BadCredentialsException, so handlers can tell this case apart by type; the message
 * is the same.
 */
package com.meltevia.itpmdkrepo.web.config;

import org.springframework.security.authentication.BadCredentialsException;

public class BadCredentialsSingleShotException extends BadCredentialsException {
    public BadCredentialsSingleShotException(String message) {
        super(message);
    }
}
