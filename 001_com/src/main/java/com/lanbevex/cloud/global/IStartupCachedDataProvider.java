/*
 * Lookups that GlobalDataProvider serves without checkState, so loaders that receive it as this
 * can use them while a load is still filling the cache.
 */
package com.lanbevex.cloud.global;

import com.lanbevex.cloud.exception.DataException;
import com.lanbevex.cloud.model.ContractType;
import com.lanbevex.cloud.model.interfaces.InterfaceDefinition;

public interface IStartupCachedDataProvider
{
	// Returns the specified InterfaceDefinition from the global interface definitions.
	public InterfaceDefinition getInterfaceDefinition(String interfaceName, String interfaceVersion);
	public ContractType getContractTypeIfExists(String contractTypeName, String contractTypeVersion) throws DataException;
}
