/*
 * Database-side loaders that GlobalDataProvider.loadData calls once per cache load. The order is
 * checkVersion, getAllInterfaces, getAllContractTypes, getAllContracts and getAvailableInstances,
 * then getAuthorizations only when authentication is enabled.
 */
package com.lanbevex.cloud.global;

import com.lanbevex.cloud.exception.CloudException;
import com.lanbevex.cloud.exception.DataException;
import com.lanbevex.cloud.model.AuthorizationInfo;
import com.lanbevex.cloud.model.Contract;
import com.lanbevex.cloud.model.ContractType;
import com.lanbevex.cloud.model.InstanceInfo;
import com.lanbevex.cloud.model.interfaces.InterfaceDefinition;

import java.util.Map;

public interface IStartupLiveDataProvider
{
	public Map<String, InterfaceDefinition> getAllInterfaces() throws DataException;
	/**
	 * cachedData is the partly built provider, filled only with the maps assigned by earlier calls
	 * in that order.
	 */
	public Map<String, ContractType> getAllContractTypes(IStartupCachedDataProvider cachedData) throws DataException;
	public Map<String, Contract> getAllContracts(IStartupCachedDataProvider cachedData) throws DataException;
	public void checkVersion() throws DataException;
	public Map<String, InstanceInfo> getAvailableInstances(IStartupCachedDataProvider cachedData) throws CloudException;
	public Map<String, AuthorizationInfo> getAuthorizations(IStartupCachedDataProvider cachedData) throws CloudException;
}
