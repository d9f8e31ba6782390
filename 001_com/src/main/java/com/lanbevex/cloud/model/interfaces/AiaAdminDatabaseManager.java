package com.lanbevex.cloud.model.interfaces;

import com.lanbevex.cloud.exception.CloudException;
import com.lanbevex.cloud.exception.DataException;
import com.lanbevex.cloud.exception.ErrorCode;
import com.lanbevex.cloud.global.Configuration;
import com.lanbevex.cloud.log.Log;
import com.lanbevex.cloud.model.AdminInterfaceInfo;
import com.lanbevex.cloud.model.DataRecord;
import com.lanbevex.cloud.model.InstanceInfo;
import com.lanbevex.cloud.model.ServiceRequest;
import com.lanbevex.cloud.model.ServiceResponse;
import com.lanbevex.cloud.servicehandler.ServiceHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Interface to the database manager on an instance.
 */
public abstract class AiaAdminDatabaseManager extends InterfaceDefinitionInstanceInfo
{
	/**
	 * Initialize the definition for this interface.
	 * 
	 * @param name
	 *            Interface name of this interface instance.
	 * @param version
	 *            Version of the interface.
	 * @param service
	 *            Service name for this interface instance.
	 * @param type
	 *            Type of the interface.
	 * @throws DataException
	 */
	public AiaAdminDatabaseManager(String name, String version, String service, String type) throws DataException
	{
		this(name, version, service, type, null);
	}

	/**
	 * The one-argument subclass constructors pass null here. handleRequest reads
	 * this.instanceInfo, so such an object needs instance information before it handles a request.
	 */
	public AiaAdminDatabaseManager(String name, String version, String service, String type, InstanceInfo instanceInfo) throws DataException
	{
		super(name, version, service, type, instanceInfo);
	}

	/**
	 * Construct the parameter list for the ITP server call.
	 * @param request The service request related to the call.
	 * @param parms List of parameters to extend.
	 * @return Constructed parameter list.
	 */
	public abstract List<String> AddParameters(ServiceRequest request, List<String> parms);
	
	/**
	 * This request is handled specifically.
	 */
	@Override
	public boolean isHandledSpecifically()
	{
		return true;
	}

	/**
	 * Handle as a generic request to the ITP server? Not used for this
	 * interface.
	 */
	@Override
	public boolean isHandledGenerically()
	{
		return false;
	}

	/**
	 * Handle this request.
	 * 
	 * @param request
	 *            Request to handle.
	 */
	@Override
	public void handleRequest(ServiceRequest request, ServiceResponse response) throws CloudException
	{
		DataRecord aiInfo = null;
		String validationId = null;

		try
		{
			// The service reads these four values by position: instance id, ITP server host,
			// database host, database name. Subclass values from AddParameters are appended after
			// them.
			List<String> parms = new ArrayList<String>();
			parms.add(this.instanceInfo.getId());
			parms.add(this.instanceInfo.ItpServerHost());
			parms.add(this.instanceInfo.getDatabaseHost());
			parms.add(this.instanceInfo.getDatabaseName());
			parms = AddParameters(request, parms);
			
			Map<String, String> inkeyvalues = new HashMap<String, String>();
			Map<String, byte[]> indocuments = new HashMap<String, byte[]>();

			// The target is always the configured database ITP server, not the instance host, and
			// the expected validation id also comes from configuration.
			aiInfo = new AdminInterfaceInfo(Configuration.DB_ITPSERVER_HOST, Configuration.DB_ITPSERVER_PORT, 
					DataRecord.deriveVersion(Configuration.DB_ITPSERVER_SOFTWAREVERSION), Configuration.DB_ITPSERVER_VALIDATIONID);
			ServiceHandler serviceHandler = ServiceHandler.GetServiceHandler(aiInfo);
			ServiceHandler.ITPServerCallResult result = serviceHandler.callITPServer(
					request.RequestInfo().WebSessionId(), aiInfo, null,
					request.RequestInfo().JobId(), Service(), parms,
					inkeyvalues, indocuments, false);
			validationId = result.ValidationId;
			response.processItpServerCallResults(result.OutKeyValues,	result.OutDocuments);
		}
		catch (Exception e)
		{
			String error = "Error calling '" + Service() + "' service on the administrative interface of the database host (" +
					this.instanceInfo.ItpServerHost() + ").";
			Log.error(error);
			Log.error(e);
			throw new CloudException(error, e);
		}

		// Validate that the communication is from the correct server.
		if (!validationId.equals(aiInfo.ValidationId()))
		{
			// The string is only built when debug logging is on.
			if (Log.wantDebug())
			{
				Log.debug("ValidationId mismatch: received '" + validationId + "', expected '" +
						aiInfo.ValidationId() + "'.");
			}
			// This is thrown outside the try, so a mismatch keeps its own error code instead of
			// being wrapped as a call error. The out values are already in the response by this
			// point.
			throw new CloudException(ErrorCode.GENERAL_WRONG_VALIDATION_ID);
		}
	}
}
