package com.meltevia.itpmdkrepo.web.config;

import org.springframework.security.authentication.BadCredentialsException;

/**
 * Spring security exception invoked when a user was locked out.
 */
@SuppressWarnings("serial")
public class UserLockedOutException extends BadCredentialsException {

    /**
     * Constructor.
     *
     * @param message the message
     */
    public UserLockedOutException(String message) {
        // Being a BadCredentialsException, handlers for bad credentials also catch a lockout.
        super(message);
    }
}
