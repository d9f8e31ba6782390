package com.lanbevex.cloud.http;

/**
 * Web protocol: plain HTTP or HTTPS.
 */
public enum Protocol {

	/** HTTP. */
	Http,
	
	/** HTTPS. */
	Https;
}
