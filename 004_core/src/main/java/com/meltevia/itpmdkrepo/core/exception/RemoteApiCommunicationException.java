package com.meltevia.itpmdkrepo.core.exception;

/**
 * Error status from the REST API URL without an API error in the body, e.g. a wrong 'Resturl'.
 */
public class RemoteApiCommunicationException extends RemoteApiException {

	public RemoteApiCommunicationException(String message, int statusCode) {
		super(message, statusCode);
	}
}
