/*
 * Describes an admin endpoint as a DataRecord filled with "*INSTANCE" values, an unconfigured
 * CCMToolboxConfig and an empty ItpServerWSUrl.
 */
package com.lanbevex.cloud.model;

public class AdminInterfaceInfo extends DataRecord {
	public AdminInterfaceInfo(String host, String port, SoftwareVersion softwareVersion, String validationId) {
		super(softwareVersion, validationId, host, port, "*INSTANCE", "*INSTANCE", "*INSTANCE", new CCMToolboxConfig());
	}

	@Override
	public String ItpServerWSUrl() {
		return "";
	}
}
