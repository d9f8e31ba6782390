/*
 * Handles a partner's request for a customer contract by looking up the customer id for the
 * partner and external customer in the runtime cache, and generating one when none exists. It
 * builds the contract from the requested contract types and, for a new contract, claims a free
 * instance for it. The register step records the customer details in the database and, for a new
 * contract only, stores the contract linked to that instance, caches it and reads its dispatch
 * info. Only after that succeeds are the subclass hooks called to initialise the instance and
 * notify the runtime contract manager. The response returns the customer id and the customer
 * details that registration hands back.
 */
package com.lanbevex.cloud.model.interfaces;

import com.lanbevex.cloud.database.Database;
import com.lanbevex.cloud.database.Database.CustomerInfo;
import com.lanbevex.cloud.database.DatabasePool;
import com.lanbevex.cloud.exception.CloudException;
import com.lanbevex.cloud.exception.DataException;
import com.lanbevex.cloud.global.Constants;
import com.lanbevex.cloud.global.GlobalDataProvider;
import com.lanbevex.cloud.global.IRuntimeCachedDataProvider;
import com.lanbevex.cloud.log.Log;
import com.lanbevex.cloud.model.Contract;
import com.lanbevex.cloud.model.ContractType;
import com.lanbevex.cloud.model.DispatchInfo;
import com.lanbevex.cloud.model.ParameterType;
import com.lanbevex.cloud.model.ParameterValue;
import com.lanbevex.cloud.model.RequestInfo;
import com.lanbevex.cloud.model.ServiceRequest;
import com.lanbevex.cloud.model.ServiceResponse;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.naming.NamingException;

public abstract class AiaPartnerAdminGetContractBase extends InterfaceDefinitionNoData
{
	/**
	 * Pairs the customer details returned by registration with the dispatch info, which stays null
	 * for an existing contract.
	 */
	private class RegistrationResult
	{
		private final CustomerInfo customerinfo;
		private final DispatchInfo dispatchinfo;
		
		public RegistrationResult(CustomerInfo customerinfo, DispatchInfo dispatchinfo)
		{
			this.customerinfo = customerinfo;
			this.dispatchinfo = dispatchinfo;
		}
		
		
		public CustomerInfo GetCustomerInfo()
		{
			return customerinfo;
		}
		
		
		public DispatchInfo GetDispatchInfo()
		{
			return dispatchinfo;
		}
	}


	public AiaPartnerAdminGetContractBase (String name, String version, String service, String type) throws DataException
	{
		super(name, version, service, type);
	}


	@Override
	public boolean isHandledSpecifically()
	{
		return true;
	}


	@Override
	public boolean isHandledGenerically()
	{
		return false;
	}


	@Override
	public void handleRequest (ServiceRequest request, ServiceResponse response) throws CloudException
	{
		RequestInfo info = request.RequestInfo();
		String partnerId = info.Partner();
		String externalCustomerId = info.ExternalCustomerId();
		List<String> contractTypeKeys = info.ContractTypes();
		// Precondition: the request carries all three parameters, each read by its constant name
		// and cast to ParameterValue.
		String email = ((ParameterValue) request.Parameters().get(Constants.PARAMNAME_CUSTOMEREMAIL)).TextValue();
		String companyName = ((ParameterValue) request.Parameters().get(Constants.PARAMNAME_COMPANYNAME)).TextValue();
		String contactName = ((ParameterValue) request.Parameters().get(Constants.PARAMNAME_CONTACTNAME)).TextValue();
		Log.debug ("Handling 'Aia.PartnerAdmin.GetContract' call for partner='" + partnerId + "', externalCustomer='" + externalCustomerId + "', email='" + email + "', company='" + companyName + "', contact='" + contactName + "'.");
		IRuntimeCachedDataProvider cache = GlobalDataProvider.runtimeData();
		String customerId = cache.findCustomerId (partnerId, externalCustomerId);
		// A null id from the cache is the only sign of a new contract, and it decides instance
		// allocation, contract creation and instance initialisation below.
		boolean isNewContract = (customerId == null);
		// A new id is the partner id's first three characters, or fewer if it is shorter, followed
		// by a random UUID whose hyphens become 'X'; partner 'ACME01' gives 'ACM' plus 36
		// characters.
		if (isNewContract)
		{
			// TODO: How to generate a customerId?
			customerId = partnerId.substring (0, Math.min (partnerId.length(), 3)) + UUID.randomUUID().toString().replace ('-', 'X');
			Log.debug ("New contract, generated customerId is '" + customerId + "'.");
		}
		else
		{
			Log.debug ("Existing contract.");
		}
		// Now get the corresponding contract types.
		// If the contract is a new one, then we need to allocate an instance as well.
		Map<String, ContractType> contractTypes = new HashMap<String, ContractType>();
		for (String key : contractTypeKeys)
		{
			// Each requested key is resolved through the runtime cache; duplicate keys collapse
			// into one map entry.
			contractTypes.put (key, GlobalDataProvider.runtimeData().getContractType (key));
		}
		Contract contract = new Contract (partnerId, customerId, externalCustomerId, contractTypes);
		String instanceId = null;
		// The instance is claimed before anything is written, so a null result fails the request
		// with no database change.
		if (isNewContract)
		{
			// Allocate an instance.
			instanceId = GlobalDataProvider.runtimeData().claimAvailableInstance (contractTypes);
			if (instanceId == null)
			{
				// No instances available: Bye, bye...
				// TODO: Send a message to somebody.
				throw new CloudException ("Cannot make new contract, because no instances are available for the given contract type.");
			}
		}
		// Register the external customer.
		CustomerInfo newInfo = new CustomerInfo (externalCustomerId, email, companyName, contactName);
		// For an existing contract instanceId is still null here and register does not use it.
		RegistrationResult result = register (
				request.RequestInfo().WebSessionId(),
				cache, 
				newInfo, 
				isNewContract,
				contract,
				instanceId);
		// The response uses the fields returned by registerExternalCustomer, not the ones sent in
		// the request.
		CustomerInfo oldInfo = result.GetCustomerInfo();
		if (isNewContract)
		{
			// Only new contracts get their instance initialised and are announced, and only after
			// the database registration succeeded.
			initializeInstance (request.RequestInfo().WebSessionId(), contract, contractTypes, result.GetDispatchInfo(), info.JobId(), email, companyName, contactName);
			notifyRuntimeContractManager (contract, contractTypes, instanceId);
		}
		// And return the response.
		response.addTextParamValue (Constants.PARAMNAME_CUSTOMER, customerId, ParameterType.Name);
		response.addTextParamValue (Constants.PARAMNAME_CUSTOMEREMAIL, oldInfo.email, ParameterType.Message);
		response.addTextParamValue (Constants.PARAMNAME_COMPANYNAME, oldInfo.companyName, ParameterType.Message);
		response.addTextParamValue (Constants.PARAMNAME_CONTACTNAME, oldInfo.contactName, ParameterType.Message);
	}
	
	
	/**
	 * Locks one pooled database for the customer update, contract insert and dispatch lookup, and
	 * releases it in finally whether or not they succeed; SQL and naming errors are rethrown
	 * wrapped in CloudException.
	 */
	private RegistrationResult register (
			String websessionid,
			IRuntimeCachedDataProvider cache,
			CustomerInfo newInfo,
			boolean isNewContract,
			Contract contract,
			String instanceId) throws CloudException
	{
		Database database = null;
		try
		{
			database = DatabasePool.lockDatabase();
			DispatchInfo dispatchinfo = null;
			CustomerInfo oldInfo = database.registerExternalCustomer (
					contract.Partner(), 
					contract.Customer(),
					newInfo);
			Log.debug ("Updated CustomerInfo record in the database.");
			if (isNewContract)
			{
				// Create the new contract.
				database.registerContractAndLinkToInstance (contract, instanceId, "itpi");
				// The cache is updated only after the database insert returned, so a failing
				// insert leaves the contract out of the cache.
				cache.addContract (contract);
				Log.debug ("Created new contract in the database, and linked it to itpInstanceId='" + instanceId + "'." );
				// This dispatch info is what handleRequest later passes to initializeInstance.
				dispatchinfo = database.getDispatchInfo (contract.Partner(), contract.Customer());
			}
			return new RegistrationResult (oldInfo, dispatchinfo);
		}
		catch (SQLException e)
		{
			throw new CloudException ("SQL Error.", e);
		}
		catch (NamingException e)
		{
			throw new CloudException ("SQL Naming Error.", e);
		}
		finally
		{
			if (database != null) DatabasePool.releaseDatabase (database);
		}
	}
	

	/**
	 * Hook called only for a new contract, after registration succeeded, with the dispatch info
	 * read in register.
	 */
	protected abstract void initializeInstance (
			String websessionid,
			Contract contract,
			Map<String, ContractType> contractTypes,
			DispatchInfo info,
			String jobid,
			String email,
			String companyName,
			String contactName) throws CloudException;



	/**
	 * Hook called right after initializeInstance for a new contract, with the claimed instance id.
	 */
	protected abstract void notifyRuntimeContractManager (
			Contract contract, 
			Map<String, ContractType> contractTypes,
			String instanceId) throws CloudException;

	/**
	 * URL-encodes a query parameter value
	 */
	protected static String encode(Object value)
	{
		try
		{
			// String.valueOf turns null into the text "null" before encoding; if UTF-8 were
			// unsupported, the text is returned unencoded.
			return URLEncoder.encode(String.valueOf(value), "UTF-8");
		}
		catch (UnsupportedEncodingException e)
		{
			return String.valueOf(value);
		}
	}
}
