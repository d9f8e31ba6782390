/*
 * Describes a partner/customer contract with its contract types, keyed by string, plus mutable
 * export, import and maintenance flags. Its key is the lowercased "partner|customer" pair, which
 * getContractKey can also build from a RequestInfo so that lookups from either source match.
 */
package com.lanbevex.cloud.model;

import java.util.Map;

public class Contract {
	public Contract(String partner, String customer, String externalCustomer,
			Map<String, ContractType> contractTypes) {
		// The short form leaves export and import disabled; maintenance starts off in both
		// constructors.
		this(partner, customer, externalCustomer, contractTypes, false, false);
	}

	public Contract(String partner, String customer, String externalCustomer,
			Map<String, ContractType> contractTypes, boolean canExport, boolean canImport) {
		this.partner = partner;
		this.customer = customer;
		this.externalCustomer = externalCustomer;
		this.contractTypes = contractTypes;
		this.canExport = canExport;
		this.canImport = canImport;
		this.downForMaintenance = false;
	}

	public static String getContractKey(RequestInfo requestInfo) {
		return getContractKey(requestInfo.Partner(), requestInfo.Customer());
	}

	/**
	 * For example, ("P1", "Cust") gives "p1|cust"; lowercasing makes the keys case-insensitive.
	 */
	public static String getContractKey(String partner, String customer) {
		return (partner + "|" + customer).toLowerCase();
	}

	public String Key() {
		return getContractKey(partner, customer);
	}

	public String Partner() {
		return partner;
	}

	public String Customer() {
		return customer;
	}

	public String ExternalCustomer() {
		return externalCustomer;
	}

	/**
	 * Returns null when the key is absent; the key must match the map's key exactly.
	 */
	public ContractType ContractType(String key) {
		return contractTypes.get(key);
	}

	/**
	 * Returns the map passed to the constructor, not a copy.
	 */
	public Map<String, ContractType> ContractTypes() {
		return contractTypes;
	}

	public boolean CanExport() {
		return canExport;
	}

	public void SetCanExport(boolean newvalue) {
		canExport = newvalue;
	}

	public boolean CanImport() {
		return canImport;
	}

	public void SetCanImport(boolean newvalue) {
		canImport = newvalue;
	}

	public boolean DownForMaintenance() {
		return downForMaintenance;
	}

	public void SetDownForMaintenance(boolean newvalue) {
		downForMaintenance = newvalue;
	}

	private final String partner;
	private final String customer;
	private final String externalCustomer;
	private final Map<String, ContractType> contractTypes;
	private boolean canExport;
	private boolean canImport;
	private boolean downForMaintenance;
}
