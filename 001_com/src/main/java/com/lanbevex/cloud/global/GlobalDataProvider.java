/*
 * Keeps an in-memory cache of interface definitions, contract types, contracts, available
 * instances and authorizations, all read from a pooled database and served through one shared
 * instance. A load fills a fresh temporary instance. Only if that load succeeds are its maps
 * copied into the shared instance and the initialized flag set; otherwise a one-thread scheduler
 * retries the whole load after a configured delay. Contract-aware lookups call checkState first,
 * so they throw a DataException until a load has succeeded.
 */
package com.lanbevex.cloud.global;

import com.lanbevex.cloud.database.Database;
import com.lanbevex.cloud.database.DatabasePool;
import com.lanbevex.cloud.exception.CloudException;
import com.lanbevex.cloud.exception.DataException;
import com.lanbevex.cloud.exception.ErrorCode;
import com.lanbevex.cloud.exception.ValidationException;
import com.lanbevex.cloud.log.Log;
import com.lanbevex.cloud.model.AuthorizationInfo;
import com.lanbevex.cloud.model.Contract;
import com.lanbevex.cloud.model.ContractType;
import com.lanbevex.cloud.model.InstanceInfo;
import com.lanbevex.cloud.model.RequestInfo;
import com.lanbevex.cloud.model.SoftwareVersion;
import com.lanbevex.cloud.model.interfaces.InterfaceDefinition;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class GlobalDataProvider implements IStartupCachedDataProvider, IRuntimeCachedDataProvider
{
	/**
	 * Shared instance that both accessors return and that refreshCache copies into; each call to
	 * LoadGlobalData replaces it with an empty one.
	 */
	private static GlobalDataProvider mGlobalData = null;
	
	/**
	 * Written last in refreshCache, after the maps, so a thread that reads true here also sees
	 * those map assignments; it stays false until a load succeeds.
	 */
	private volatile boolean mIsInitialized = false;
	
	private Map<String, InterfaceDefinition> mInterfaceDefinitions;
	private Map<String, ContractType> mContractTypes;
	private Map<String, Contract> mContracts;
	private Map<String, InstanceInfo> mInstances;
	private Map<String, AuthorizationInfo> mAuthorizations;
	
	/**
	 * Retry task. Shutting down the scheduler that runs it only stops new tasks, so this run
	 * completes, and refreshCache creates a new scheduler if this attempt fails too.
	 */
	private static class CacheLoader implements Runnable
	{
		public void run()
		{
			mScheduledThreadPool.shutdown();
			refreshCache();
		}
	}
	/**
	 * Holds the scheduler of the most recent failed load; a new one is created on every failure.
	 */
	private static ScheduledExecutorService mScheduledThreadPool = null;
	
	/**
	 * Loads synchronously. A database failure does not throw here; it leaves the flag false and
	 * schedules a retry.
	 */
	public static void LoadGlobalData() { 
		
		mGlobalData = new GlobalDataProvider();
		refreshCache();
	}
	
	public static IStartupCachedDataProvider startupData() {
		// Loads lazily on first use; after a failed load the instance is still returned, and its
		// checked methods throw until a retry succeeds.
		if (mGlobalData == null) LoadGlobalData();
		return mGlobalData;
	}
	public static IRuntimeCachedDataProvider runtimeData() {
		if (mGlobalData == null) LoadGlobalData();
		return mGlobalData;
	}

	public static void refreshCache() {
		
		// Loading into a separate instance means a failed attempt leaves the shared maps and flag
		// exactly as they were.
		GlobalDataProvider tempProvider = new GlobalDataProvider();
		if (tempProvider.refresh()) {
			
			mGlobalData.mInterfaceDefinitions = tempProvider.mInterfaceDefinitions;
			mGlobalData.mContractTypes = tempProvider.mContractTypes;
			mGlobalData.mContracts = tempProvider.mContracts;
			mGlobalData.mInstances = tempProvider.mInstances;
			mGlobalData.mAuthorizations = tempProvider.mAuthorizations;
			mGlobalData.mIsInitialized = true;
		}
		else {
			
			// Loading the data failed, so schedule another attempt later.
			mScheduledThreadPool = Executors.newScheduledThreadPool(1);
			CacheLoader loader = new CacheLoader();
			mScheduledThreadPool.schedule(loader, Configuration.RETRY_DB_ACCESS_INTERVAL_SECS, TimeUnit.SECONDS);
			Log.info("Cache", "Scheduled retry of database cache reload in " + Configuration.RETRY_DB_ACCESS_INTERVAL_SECS + " seconds.");
		}
	}

	// Returns a list of the InterfaceDefinitions contained in the specified ContractType.
	public List<InterfaceDefinition> getInterfacesForContractType(String contractTypeName, String contractTypeVersion) throws DataException, ValidationException {

		// Throws DataException(GENERAL_UNITIALIZED) until a load has succeeded.
		checkState();
		
		List<InterfaceDefinition> result = null;

		String contractTypeKey = ContractType.getContractTypeKey(contractTypeName, contractTypeVersion);
		// An unknown type throws ValidationException here, whereas the request-based
		// getInterfaceDefinition returns null for a miss.
		if (mContractTypes.containsKey(contractTypeKey)) {
			
			result = mContractTypes.get(contractTypeKey).InterfaceDefinitionsList();
		}
		else {
			
			throw new ValidationException("Unknown contract type '" + contractTypeName + "', version '" + contractTypeVersion + "'.");
		}
		
		return result;
	}
	
	// Returns the InterfaceDefinition matching the partner and customer contract in the specified RequestInfo,
	// or null if that contract does not contain the requested interface.
	public InterfaceDefinition getInterfaceDefinition(RequestInfo requestInfo, String interfaceName, String interfaceVersion) throws DataException
	{
		checkState();
		
		// See if the customer's contract for this partner specifies the interface.
		String contractKey = Contract.getContractKey(requestInfo);
		// Three lookups in turn: contract by request key, contract type inside that contract, then
		// interface inside that type. A miss at any step falls through to null.
		if(mContracts.containsKey(contractKey))
		{
			if (Log.wantTrace())
				Log.trace("Retrieving contract with key '" + contractKey +  "'");
			
			// Get the customers contract.
			Contract contract = mContracts.get(contractKey);
			if(contract != null)
			{
				String contractTypeKey = ContractType.getContractTypeKey(requestInfo.ContractTypeName(), requestInfo.ContractTypeVersion());
				
				if (Log.wantTrace())
					Log.trace("Retrieving contract type with key '" + contractTypeKey +  "'");

				// Get the contract type contained in the customers contract.
				ContractType contractType = contract.ContractType(contractTypeKey);
				if(contractType != null)
				{
					String interfaceKey = InterfaceDefinition.getInterfaceDefinitionKey(interfaceName, interfaceVersion);
					
					if (Log.wantTrace())
						Log.trace("Retrieving interface with key '" + interfaceKey +  "'");

					// Try to get the requested interface from the customers contract.
					if(contractType.InterfaceDefinitionsMap().containsKey(interfaceKey))
					{
						// The contract is attached to the request only on a hit, so a null result
						// leaves requestInfo unchanged.
						requestInfo.setContract(contract);
						return contractType.InterfaceDefinitionsMap().get(interfaceKey);
					}
				}
			}
		}
		
		return null;
	}
	
	// Returns the specified InterfaceDefinition from the global interface definitions.
	public InterfaceDefinition getInterfaceDefinition(String interfaceName, String interfaceVersion)
	{
		// No state check here; this is also used while the cache is still loading.
		String interfaceKey = InterfaceDefinition.getInterfaceDefinitionKey(interfaceName, interfaceVersion);
		// Reads mInterfaceDefinitions without checkState, so during a load it works only after
		// getAllInterfaces has assigned that map.
		if(mInterfaceDefinitions.containsKey(interfaceKey))
		{
			return mInterfaceDefinitions.get(interfaceKey);
		}
		else
		{
			return null;
		}
	}
	
	// Returns the matching Contract corresponding to the partnerId and customerId in the specified
	// RequestInfo.
	public Contract getContract(RequestInfo requestInfo) throws DataException
	{
		checkState();
		
		String contractKey = Contract.getContractKey(requestInfo);
		if(mContracts.containsKey(contractKey))
		{
			return mContracts.get(contractKey);
		}
		else
		{
			return null;
		}
	}
	
	// Returns a ContractType matching specified name and version. Throws an exception if it is not found.
	public ContractType getContractType(String contractTypeName, String contractTypeVersion) throws DataException, ValidationException
	{
		checkState();

		String contractTypeKey = ContractType.getContractTypeKey(contractTypeName, contractTypeVersion);
		return getContractType(contractTypeKey);
	}
	
	// Returns a ContractType by its unique key. Throws an exception if it is not found.
	public ContractType getContractType(String contractTypeKey) throws DataException, ValidationException
	{
		checkState();
		
		ContractType result = getContractTypeIfExists(contractTypeKey);
		
		if(result == null)
		{
			throw new ValidationException("Unknown contract type '" + contractTypeKey + "'.");
		}
		
		return result;
	}
	
	public ContractType getContractTypeIfExists(String contractTypeName, String contractTypeVersion) throws DataException
	{
		String contractTypeKey = ContractType.getContractTypeKey(contractTypeName, contractTypeVersion);
		return getContractTypeIfExists(contractTypeKey);
	}

	/**
	 * Has no state check, so it can be used through the startup interface during a load once
	 * mContractTypes has been assigned.
	 */
	public ContractType getContractTypeIfExists(String contractTypeKey) throws DataException
	{
		if(mContractTypes.containsKey(contractTypeKey))
		{
			return mContractTypes.get(contractTypeKey);
		}
		return null;
	}

	/**
	 * Private, so instances come only from LoadGlobalData and refreshCache.
	 */
	private GlobalDataProvider()
	{
	}
	
	/**
	 * Sets and returns the flag on this temporary instance; refreshCache copies its maps only when
	 * the result is true.
	 */
	private boolean refresh()
	{
		Log.info("Cache", "Loading global data");
		try
		{
			loadData();
			mIsInitialized = true;
		}
		catch (DataException e)
		{
			Log.error(e);
			mIsInitialized = false;
		}
		
		return mIsInitialized;
	}
	
	private void checkState() throws DataException
	{
		if (!mIsInitialized) throw new DataException(ErrorCode.GENERAL_UNITIALIZED);
	}
	
	private void loadData() throws DataException
	{
		Database db = null;
		IStartupLiveDataProvider dataProvider = null;
		try
		{
			// The locked Database also serves as the startup data source.
			db = DatabasePool.lockDatabase();
			dataProvider = db;

			try
			{
				// The version is checked before any map is assigned, so a mismatch ends the load
				// with nothing copied.
				dataProvider.checkVersion();

				mInterfaceDefinitions = dataProvider.getAllInterfaces();
				// This provider is passed as the startup view. Its lookups read
				// mInterfaceDefinitions and mContractTypes, so each map must be assigned before
				// the next call receives this.
				mContractTypes = dataProvider.getAllContractTypes(this);
				mContracts = dataProvider.getAllContracts(this);
				mInstances = dataProvider.getAvailableInstances(this);

				// With authentication off, mAuthorizations stays unassigned.
				if(Configuration.USE_AUTHENTICATION)
				{
					mAuthorizations = dataProvider.getAuthorizations(this);
				}
			}
			catch (DataException e)
			{
				Log.error("*** FATAL *** Failed to load interface definitions ***", e);
				throw e;
			}
		}
		catch (Exception e)
		{
			// Every failure in this block, including a DataException rethrown from the inner
			// block, reaches refresh as a DataException wrapping the cause.
			Log.error("*** FATAL *** Failed to load interface definitions ***", e);
			throw new DataException("Failed to get database", e);
		}
		finally
		{
			// Releases only after a successful lock; if lockDatabase throws, dataProvider is still
			// null.
			if (dataProvider != null) DatabasePool.releaseDatabase(db);
		}
	}
	
	/**
	 * Scans all contracts and returns the customer of the first one, in map iteration order, whose
	 * partner and external customer both match; returns null when none matches.
	 */
	public String findCustomerId(String partnerId, String externalCustomerId)
	{
		for(Contract contract : mContracts.values())
		{
			boolean matchPartner = contract.Partner().equals(partnerId);
			// A contract with no external customer never matches, and a null externalCustomerId
			// never matches either, because equals(null) is false.
			boolean matchExternalCustomer = ((contract.ExternalCustomer() == null) ? false : contract.ExternalCustomer().equals(externalCustomerId));
			if(matchPartner && matchExternalCustomer)
			{
				return contract.Customer();
			}
		}
		
		return null;
	}

	public void addContract(Contract contract)
	{
		// Replaces any cached contract with the same key, and getContract sees the change at once;
		// the database is not touched.
		mContracts.put(contract.Key(), contract);
	}

	public Contract getPartnerContract(Contract contract)
	{
		// The partner id fills both key parts, so this finds the contract in which the partner is
		// also the customer.
		String contractKey = Contract.getContractKey(contract.Partner(), contract.Partner());
		if(mContracts.containsKey(contractKey))
		{
			return mContracts.get(contractKey);
		}
		else
		{
			return null;
		}
	}

	public void claimInstance(String instanceId)
	{
		// Taking the id out of the available set stops claimAvailableInstance from handing it out;
		// an unknown id has no effect.
		mInstances.remove(instanceId);
	}

	public String claimAvailableInstance(Map<String, ContractType> contractTypes)
	{
		return claimAvailableInstance(contractTypes, null);
	}
	
	public String claimAvailableInstance(Map<String, ContractType> contractTypes, SoftwareVersion requiredVersion)
	{
		// Cycle through the available instances and pick the first one that supports all contract types.
		for(InstanceInfo instance : mInstances.values())
		{
			// If we were given a specific required version, then we will not select any contract instance
			// that does not support that version.
			if(requiredVersion != null && !instance.supportsVersion(requiredVersion))
			{
				// With a null requiredVersion, only contract type support decides.
				continue;
			}
			
			if(instance.supportsContractTypes(contractTypes))
			{
				// This is the instance we are going to return, so claim it. 
				String instanceid = instance.getId();
				// Returns right after removing, so the loop never continues over the map it has
				// just changed.
				mInstances.remove(instanceid);
				return instanceid;
			}
		}
		
		// If we get here, then no available instances support the required contract types and/or versions.
		return null;
	}

	public boolean validateCredentials(String application, String key) throws CloudException
	{
		// The lookup uses the lower-cased name, so input in any case matches a key stored in lower
		// case.
		application = application.toLowerCase();
		if(mAuthorizations.containsKey(application))
		{
			AuthorizationInfo info = mAuthorizations.get(application);
			
			try
			{
				// Succeeds when SHA-256 of salt followed by key, as lowercase hex, equals the
				// stored hash. An unknown application is logged and rejected.
				if(hashKey(info.getSalt(), key).equals(info.getHashedKey()))
				{
					return true;
				}
			}
			catch(NoSuchAlgorithmException e)
			{
				throw new CloudException("Hashing algorithm SHA-256 is not available", e);
			}
			
			return false;
		}
		
		Log.warn("Authentication attempt for nonexistent application " + application);
		return false;
	}
	
	private String hashKey(String salt, String key) throws NoSuchAlgorithmException
	{
    	MessageDigest md = MessageDigest.getInstance("SHA-256");
    	md.update((salt + key).getBytes());
    	byte[] byteData = md.digest();
    	StringBuilder sb = new StringBuilder();
    	for (int i = 0; i < byteData.length; i++) {
     		// Adding 0x100 forces three hex digits so that substring(1) keeps a zero-padded pair:
     		// byte 0x0a gives 266, "10a", "0a"; byte -1 gives 511, "1ff", "ff". The 32 digest
     		// bytes give 64 characters.
     		sb.append(Integer.toString((byteData[i] & 0xff) + 0x100, 16).substring(1));
    	}
    	return sb.toString();
	}

	public boolean hasPrivilege(String application, String privilege)
	{
		application = application.toLowerCase();
		// An unknown application has no privileges, and the same lower-casing as
		// validateCredentials applies.
		if(mAuthorizations.containsKey(application))
		{
			AuthorizationInfo info = mAuthorizations.get(application);
			
			return info.getPrivileges().contains(privilege);
		}
		
		return false;
	}
}
