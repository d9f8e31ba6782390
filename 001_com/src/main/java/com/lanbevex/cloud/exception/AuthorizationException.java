/*
 * CloudException subtype built from a message alone, with no error code or inner exception.
 */
package com.lanbevex.cloud.exception;

public class AuthorizationException extends CloudException {

	public AuthorizationException(String message) {
		super(message);
	}

}
