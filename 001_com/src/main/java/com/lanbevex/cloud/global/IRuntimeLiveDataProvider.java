/*
 * Declares the operations that query or change data in the store at request time, rather than
 * reading the startup cache. They cover routing dispatch for a partner and customer, reading and
 * saving sessions, looking up instance information, registering external customers, linking a
 * contract to an instance, and listing contract instances.
 */
package com.lanbevex.cloud.global;

import com.lanbevex.cloud.database.Database;
import com.lanbevex.cloud.exception.CloudException;
import com.lanbevex.cloud.exception.DataException;
import com.lanbevex.cloud.model.Contract;
import com.lanbevex.cloud.model.ContractInstance;
import com.lanbevex.cloud.model.DispatchInfo;
import com.lanbevex.cloud.model.InstanceInfo;
import com.lanbevex.cloud.model.RequestInfo;
import com.lanbevex.cloud.model.SessionInfo;

import java.util.List;

public interface IRuntimeLiveDataProvider
{
	public DispatchInfo getDispatchInfo(String partnerId, String customerId) throws DataException;
	
	/**
	 * The flag selects whether the lookup also updates the session's last-used time.
	 */
	public SessionInfo getSessionInfo(String sessionId, boolean updateLastUsed) throws DataException;
	
	public void setSessionInfo(SessionInfo sessionInfo) throws DataException;
	
	public InstanceInfo getInstanceInfo(RequestInfo requestInfo) throws DataException;

	public InstanceInfo getInstanceInfo(String instanceId) throws DataException;
	
	public Database.CustomerInfo registerExternalCustomer(String partnerId, String externalCustomerId, Database.CustomerInfo customerInfo) throws CloudException;

	public void registerContractAndLinkToInstance(Contract contract, String instanceId, String interactiveHttpApp) throws CloudException;
	
	public List<ContractInstance> getContractInstanceInfo() throws DataException;
}
