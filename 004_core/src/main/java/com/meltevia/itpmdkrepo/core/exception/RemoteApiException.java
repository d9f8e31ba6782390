package com.meltevia.itpmdkrepo.core.exception;

/**
 * Error answered by the REST API: the message to show the user and the HTTP status code.
 * Unchecked, since it is thrown from inside RestTemplate calls.
 */
public class RemoteApiException extends RuntimeException {

	private final int statusCode;

	public RemoteApiException(String message, int statusCode) {
		super(message);
		this.statusCode = statusCode;
	}

	public int getStatusCode() {
		return statusCode;
	}
}
