/*
 * CloudException subtype built from a message alone, with no error code or inner exception.
 */
package com.lanbevex.cloud.exception;

public class AuthenticationException extends CloudException {

	public AuthenticationException(String message) {
		super(message);
	}

}
