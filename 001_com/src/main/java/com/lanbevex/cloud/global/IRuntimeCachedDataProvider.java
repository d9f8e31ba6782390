package com.lanbevex.cloud.global;

import com.lanbevex.cloud.exception.CloudException;
import com.lanbevex.cloud.exception.DataException;
import com.lanbevex.cloud.exception.ValidationException;
import com.lanbevex.cloud.model.Contract;
import com.lanbevex.cloud.model.ContractType;
import com.lanbevex.cloud.model.RequestInfo;
import com.lanbevex.cloud.model.SoftwareVersion;
import com.lanbevex.cloud.model.interfaces.InterfaceDefinition;

import java.util.List;
import java.util.Map;

// Runtime view of the global data provider, exposing the cached information that deeper levels of code need
// at runtime.
public interface IRuntimeCachedDataProvider
{
	// Returns a list of the InterfaceDefinitions contained in the specified ContractType.
	public List<InterfaceDefinition> getInterfacesForContractType(String contractTypeName, String contractTypeVersion) throws DataException, ValidationException;
	
	// Returns the InterfaceDefinition matching the partner and customer contract in the specified RequestInfo,
	// or null if that contract does not contain the requested interface.
	public InterfaceDefinition getInterfaceDefinition(RequestInfo requestInfo, String interfaceName, String interfaceVersion) throws DataException;
	
	// Returns a ContractType matching specified name and version. Throws an exception if it is not found.
	public ContractType getContractType(String contractTypeName, String contractTypeVersion) throws DataException, ValidationException;
	
	// Returns a ContractType by its unique key. Throws an exception if it is not found.
	public ContractType getContractType(String contractTypeKey) throws DataException, ValidationException;
	
	/**
	 * Returns the customer of the first contract matching both the partner and the external
	 * customer id, or null.
	 */
	public String findCustomerId(String partnerId, String externalCustomerId);
	
	/**
	 * Returns null when no contract exists for the request's partner and customer pair.
	 */
	public Contract getContract(RequestInfo requestInfo) throws DataException;
	
	/**
	 * Adds the contract to the cache only, replacing any entry with the same key.
	 */
	public void addContract(Contract contract);
	
	public Contract getPartnerContract(Contract contract);
	
	public void claimInstance(String instanceId);

	/**
	 * Same as passing a null version, meaning any instance version is accepted.
	 */
	public String claimAvailableInstance(Map<String, ContractType> contractTypes);

	/**
	 * The returned instance is removed from the cache. Returns null when no instance fits.
	 */
	public String claimAvailableInstance(Map<String, ContractType> contractTypes, SoftwareVersion requiredVersion);

	/**
	 * The application name is matched case-insensitively, the key exactly.
	 */
	public boolean validateCredentials(String application, String key) throws CloudException;
	
	/**
	 * Returns false for unknown applications.
	 */
	public boolean hasPrivilege(String application, String privilege);
}
