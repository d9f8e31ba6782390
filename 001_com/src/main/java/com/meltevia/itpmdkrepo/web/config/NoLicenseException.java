/*
 * Spring Security AccountStatusException subtype that only passes a message, or a message and
 * cause, to its parent.
 */
package com.meltevia.itpmdkrepo.web.config;

import org.springframework.security.authentication.AccountStatusException;

public class NoLicenseException extends AccountStatusException {

    public NoLicenseException(String msg) {
        super(msg);
    }

    public NoLicenseException(String string, Exception e) {
        super(string, e);
    }
}
