/*
 * Holds the connection and version data that dispatch and instance records share: software
 * version, validation id, ITP server and repository endpoints, output hotfolder and CCM toolbox
 * settings. Each subclass supplies the ITP Server web service URL, and ItpServerHost falls back on
 * it when no host was stored. Static helpers turn a SoftwareVersion into a number or a "V1"/"V2"
 * label, and deriveVersion parses such a label back. validate checks an incoming validation id
 * against the stored one.
 */
package com.lanbevex.cloud.model;

import com.lanbevex.cloud.exception.ErrorCode;
import com.lanbevex.cloud.exception.ValidationException;
import com.lanbevex.cloud.log.Log;

public abstract class DataRecord {
	protected SoftwareVersion softwareVersion;
	protected String validationId;
	protected String sessionId;
	protected String itpServerPort;
	protected String itpOnLineRedirectUrl;
	protected String repositoryServerHost;
	protected String repositoryServerPort;
	protected String outputManagementHotfolder;
	protected String itpServerHost;
	protected CCMToolboxConfig ccmToolboxConfig;

	// Falls back to the host of the ITP Server web service URL when no host was given
	public String ItpServerHost() {
		if (itpServerHost == null) {
			String wsUrl = null;
			// A ValidationException from the subclass URL lookup is caught and ignored, so a
			// failed lookup and an empty URL both give null rather than an error.
			try {
				wsUrl = ItpServerWSUrl();
			} catch (ValidationException ve) {
			}
			if (wsUrl == null || wsUrl.length() == 0)
				return null;
			else
				return BackEndApplication.GetHost(wsUrl);

		} else
			return itpServerHost;
	}

	public abstract String ItpServerWSUrl() throws ValidationException;
	public String ItpServerPort() { return itpServerPort; }
	public SoftwareVersion SoftwareVersion() { return softwareVersion; }
	public String SoftwareVersionString() { return SoftwareVersionString(softwareVersion); }
	public String ValidationId() { return validationId; }
	public String SessionId() { return sessionId; }
	public String ItpOnLineRedirectUrl() { return itpOnLineRedirectUrl;}
	public String RepositoryServerHost() { return repositoryServerHost; }
	public String RepositoryServerPort() { return repositoryServerPort; }
	public String OutputManagementHotfolder() { return outputManagementHotfolder;}

	public CCMToolboxConfig CCMToolboxConfig(){return ccmToolboxConfig;}

	/**
	 * Maps Version1 to 1 and Version2 to 2 so that versions can be compared as numbers. Any other
	 * value trips the assertion when assertions are enabled and otherwise gives 0, and a null
	 * argument throws NullPointerException from the switch.
	 */
	public static long SoftwareVersionNumber(SoftwareVersion softwareVersion) {
		switch (softwareVersion) {
		case Version1:
			return 1;
		case Version2:
			return 2;
		default:
			assert(false) : "Incorrect software version.";
			return 0;
		}
	}

	/**
	 * Inverse of deriveVersion: Version1 gives "V1" and Version2 gives "V2". Any other value
	 * asserts or returns the empty string.
	 */
	public static String SoftwareVersionString(SoftwareVersion softwareVersion) {
		switch (softwareVersion) {
		case Version1: return "V1";
		case Version2: return "V2";
		default: assert(false) : "Incorrect software version.";
		}
		return "";
	}

	public DataRecord(SoftwareVersion softwareVersion, String validationId, String itpServerHost, String itpServerPort, String repositoryServerHost, String repositoryServerPort, String outputManagementHotfolder, CCMToolboxConfig ccmToolboxConfig) {
		this.softwareVersion = softwareVersion;
		this.validationId = validationId;

		this.itpServerHost = itpServerHost;
		this.itpServerPort = itpServerPort;

		this.repositoryServerHost = repositoryServerHost;
		this.repositoryServerPort = repositoryServerPort;
		this.outputManagementHotfolder = outputManagementHotfolder;

		this.ccmToolboxConfig = ccmToolboxConfig;
	}

	/**
	 * Matching is exact and case-sensitive, so "v1" or " V1" is rejected with a
	 * ValidationException. A null version is logged and then throws NullPointerException at the
	 * equals call.
	 */
	public static SoftwareVersion deriveVersion(String version) throws ValidationException {
		Log.trace("Version: '"+version+"'");
		if(version.equals("V1")) {
			return SoftwareVersion.Version1;
		} else if(version.equals("V2")) {
			return SoftwareVersion.Version2;
		} else {
			throw new ValidationException("Unknown software version: '"+version+"'");
		}
	}

	/**
	 * A null argument throws NullPointerException. A mismatch logs both ids and then throws with
	 * GENERAL_WRONG_VALIDATION_ID.
	 */
	public void validate(String againstValidationId) throws ValidationException {
		if(!againstValidationId.equals(validationId)) {
			Log.error("Validation mismatch: expected {"+validationId+"}; received {"+againstValidationId+"}");
			throw new ValidationException(ErrorCode.GENERAL_WRONG_VALIDATION_ID, new String[0]);
			}
	}
}
