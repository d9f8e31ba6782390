/*
 * Authenticates username and password logins against the remote API through ApiAuthenticator. The
 * reserved name is refused before any remote call is made. A returned Session with a non-empty id
 * yields an authenticated token with ROLE_USER. Otherwise the session's code selects which
 * exception is thrown, and unknown codes count as bad credentials.
 */
package com.meltevia.itpmdkrepo.web.config;

import com.meltevia.itpmdkrepo.core.remote.model.Session;
import com.meltevia.itpmdkrepo.core.services.ApiAuthenticator;
import com.google.common.base.Strings;

import java.util.Collections;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.authentication.AuthenticationProvider;
import org.springframework.security.authentication.BadCredentialsException;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.authority.SimpleGrantedAuthority;
import org.springframework.stereotype.Service;

@Service
public class CustomAuthenticationProvider implements AuthenticationProvider {

    private static final Logger LOG = LoggerFactory.getLogger(CustomAuthenticationProvider.class);
    private final ApiAuthenticator apiAuthenticator;

    /**
     * Compared with the login name after spaces are removed and the name is lowercased.
     */
    private static final String TRUSTED_USER = "*itptrusted";

    @Autowired
    public CustomAuthenticationProvider(final ApiAuthenticator apiAuthenticator) {
        this.apiAuthenticator = apiAuthenticator;
    }

    @Override
    public Authentication authenticate(Authentication authentication) {
        // The cast holds for tokens that pass supports, which accepts only
        // UsernamePasswordAuthenticationToken and its subclasses.
        final UsernamePasswordAuthenticationToken token = (UsernamePasswordAuthenticationToken) authentication;
        if (token.getPrincipal() == null || token.getCredentials() == null) {
            throw new BadCredentialsException("wrong credentials");
        }

        // For example, "*ITP Trusted" becomes "*itptrusted" and is refused. Only space characters
        // are removed, not tabs.
        final String normalizedName = token.getName().replaceAll(" ", "").toLowerCase();
        if (TRUSTED_USER.equals(normalizedName)) {
            // the reserved trusted user name is never accepted here
            throw new BadCredentialsException("wrong credentials");
        }

        // The API receives the name exactly as entered, not the normalized one.
        final String userName = token.getName();
        final String password = token.getCredentials().toString();
        final Session session = apiAuthenticator.authenticate(userName, password);

        /*
        Successfully validated account
         */
        if(!Strings.isNullOrEmpty(session.getId())) {
            // The three-argument constructor marks the token as authenticated. It keeps the
            // password as its credentials.
            return new UsernamePasswordAuthenticationToken(userName, password, Collections.singleton(new SimpleGrantedAuthority("ROLE_USER")));
        }

        /*
        Failed user validation
         */
        switch (session.getCode()) {
            // Both codes throw with the same message. A non-null info selects the single-shot
            // subclass, so callers must check the type to tell the two apart.
            case 65536:
            case 65537:
                if(session.getInfo() == null) {
                    throw new BadCredentialsException("wrong credentials");
                } else {
                    throw new BadCredentialsSingleShotException("wrong credentials");
                }
            case 65540:
                throw new UserLockedOutException("locked out");
            case 65792:
                throw new NoLicenseException("no license");
            // Unrecognised codes are logged and treated as wrong credentials.
            default:
                LOG.info("Unknown code received from startSession: " + session.getCode());
                throw new BadCredentialsException("wrong credentials");
        }

    }

    @Override
    public boolean supports(Class<?> authentication) {
        return UsernamePasswordAuthenticationToken.class.isAssignableFrom(authentication);
    }
}
