/*
 * Holds one application's salted, hashed key and its list of privilege strings. It also builds
 * those strings from a partner, customer, contract type and interface hierarchy.
 */
package com.lanbevex.cloud.model;

import java.util.ArrayList;
import java.util.List;

public class AuthorizationInfo {
	private String application;
	private String hashedKey;
	private String salt;
	private List<String> privileges;

	public AuthorizationInfo(String application, String salt, String hashedKey) {
		this.application = application;
		this.salt = salt;
		this.hashedKey = hashedKey;
		this.privileges = new ArrayList<String>();
	}

	public String getApplication() {
		return application;
	}

	public void setApplication(String application) {
		this.application = application;
	}

	public String getHashedKey() {
		return hashedKey;
	}

	public void setHashedKey(String hashedKey) {
		this.hashedKey = hashedKey;
	}

	public String getSalt() {
		return salt;
	}

	public void setSalt(String salt) {
		this.salt = salt;
	}

	/**
	 * Returns the stored list itself, so changes made by callers affect this object.
	 */
	public List<String> getPrivileges() {
		return privileges;
	}

	public void setPrivileges(List<String> privileges) {
		this.privileges = privileges;
	}

	private static final String PRIVILEGE_SEPARATOR = ":::";

	public static String toPrivilegeString(String partner) {
		return toPrivilegeString(partner, null, null, null, null, null);
	}

	public static String toPrivilegeString(String partner, String customer) {
		return toPrivilegeString(partner, customer, null, null, null, null);
	}

	public static String toPrivilegeString(String partner, String customer, String contractTypeName,
			String contractTypeVersion) {
		return toPrivilegeString(partner, customer, contractTypeName, contractTypeVersion, null, null);
	}

	/**
	 * Each level is added only if the one above it is present; for example, a null customer
	 * ignores all later arguments. Name and version are joined without a separator, and the result
	 * is lowercased: ("PartnerA", "CustB", "Orders", "V2") gives "partnera:::custb:::ordersv2".
	 * partner must be non-null, because toLowerCase is called on the result.
	 */
	public static String toPrivilegeString(String partner, String customer, String contractTypeName,
			String contractTypeVersion, String interfaceName, String interfaceVersion) {
		String privilege = partner;

		if (customer != null) {
			privilege += PRIVILEGE_SEPARATOR + customer;

			if (contractTypeName != null) {
				privilege += PRIVILEGE_SEPARATOR + contractTypeName + contractTypeVersion;

				if (interfaceName != null) {
					privilege += PRIVILEGE_SEPARATOR + interfaceName + interfaceVersion;
				}
			}
		}
		return privilege.toLowerCase();
	}
}
