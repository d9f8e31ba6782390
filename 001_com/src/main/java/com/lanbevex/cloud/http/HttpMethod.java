package com.lanbevex.cloud.http;

/**
 * HTTP method in a request.
 */
public enum HttpMethod {

	/** GET request. */
	Get,
	
	/** POST request. */
	Post;
}
