/*
 * Checked exception for data whose version is not supported; the three-argument constructor also
 * records the found and supported versions, which stay null with the message-only constructor.
 */
package com.meltevia.itpmdkrepo.core.exception;

public class UnsupportedDataVersionException extends Exception {
	String foundVersion;
	String[] supportedVersions;

	public UnsupportedDataVersionException(String msg) {
		super(msg);
	}

	public UnsupportedDataVersionException(String msg, String version, String[] supportedVersions) {
		super(msg);
		this.foundVersion = version;
		this.supportedVersions = supportedVersions;
	}

	public String getFoundVersion() {
		return foundVersion;
	}

	public String[] getSupportedVersions() {
		return supportedVersions;
	}
}
