package com.meltevia.itpmdkrepo.core.exception;

/**
 * Exception thrown when a configuration file can not be found
 */
public class ConfigurationFileNotFoundException extends RuntimeException {

	/**
	 * Constructor with message
	 *
	 * @param message A message
	 */
	public ConfigurationFileNotFoundException(String message) {
		// Unchecked, so callers need not declare or catch it.
		super(message);
	}
}
