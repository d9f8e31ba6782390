/*
 * Describes a named, versioned contract type and the interface definitions attached to it.
 * addInterfaceDefinition keeps two collections in step: a list in insertion order and a map by
 * interface key. The type's own key is its name plus its version, in lower case.
 */
package com.lanbevex.cloud.model;

import com.lanbevex.cloud.model.interfaces.InterfaceDefinition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContractType {
	public ContractType(String name, String version, String cmapiversion, String interactiveHttpApp) {
		this.name = name;
		this.version = version;
		this.cmApiVersion = cmapiversion;
		this.interactiveHttpApp = interactiveHttpApp;

		interfaceDefinitionsList = new ArrayList<InterfaceDefinition>();
		interfaceDefinitionsMap = new HashMap<String, InterfaceDefinition>();
	}

	/**
	 * For example, ("Orders", "V3") gives "ordersv3".
	 */
	public static String getContractTypeKey(String name, String version) {
		return (name + version).toLowerCase();
	}

	/**
	 * Drops the first character and parses the rest as a decimal number, so "V12" gives 12; a
	 * remainder that is not a number throws NumberFormatException.
	 */
	public static int VersionNumber(String version) {
		return Integer.parseInt(version.substring(1), 10);
	}

	/**
	 * Inverse of VersionNumber: 12 gives "V12".
	 */
	public static String Version(int versionNumber) {
		return "V" + versionNumber;
	}

	public String Key() {
		return getContractTypeKey(name, version);
	}

	public String Name() {
		return name;
	}

	public String Version() {
		return version;
	}

	public String CmApiVersion() {
		return cmApiVersion;
	}

	public String InteractiveHttpApp() {
		return interactiveHttpApp;
	}

	public List<InterfaceDefinition> InterfaceDefinitionsList() {
		return interfaceDefinitionsList;
	}

	public Map<String, InterfaceDefinition> InterfaceDefinitionsMap() {
		return interfaceDefinitionsMap;
	}

	/**
	 * Compares case-insensitively against the key that the arguments would build.
	 */
	public boolean equals(String name, String version) {
		return Key().equalsIgnoreCase(getContractTypeKey(name, version));
	}

	public boolean equals(ContractType other) {
		return Key().equals(other.Key());
	}

	/**
	 * A repeated interface key adds a second list entry, while the map keeps only the latest
	 * definition.
	 */
	public void addInterfaceDefinition(InterfaceDefinition interfaceDefinition) {
		interfaceDefinitionsList.add(interfaceDefinition);
		interfaceDefinitionsMap.put(interfaceDefinition.Key(), interfaceDefinition);
	}

	private final String name;
	private final String version;
	private final String cmApiVersion;
	private final String interactiveHttpApp;
	private final List<InterfaceDefinition> interfaceDefinitionsList;
	private final Map<String, InterfaceDefinition> interfaceDefinitionsMap;
}
