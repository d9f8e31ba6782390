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
import com.lanbevex.cloud.model.SoftwareVersion;
import com.lanbevex.cloud.servicehandler.ServiceHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Interface to the instance manager of an instance of type itpserver.
 */
public abstract class AiaAdminInstanceManager extends InterfaceDefinitionInstanceInfo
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
	public AiaAdminInstanceManager(String name, String version, String service, String type) throws DataException
	{
		this(name, version, service, type, null);
	}

	/**
	 * The one-argument subclass constructors pass null here. handleRequest reads
	 * this.instanceInfo, so such an object needs instance information before it handles a request.
	 */
	public AiaAdminInstanceManager(String name, String version, String service, String type, InstanceInfo instanceInfo) throws DataException
	{
		super(name, version, service, type, instanceInfo);
	}

	/**
	 * Whether the call goes to the instance's own port and validation id
	 * instead of the administrative interface.
	 * @return false
	 */
	public boolean ExecuteDirectlyOnInstance()
	{
		return false;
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
		// Instances on Version1 are rejected before any call is made. This check is outside the
		// try, so it is not wrapped in the service-call error.
		if (this.instanceInfo.SoftwareVersion()==SoftwareVersion.Version1)
			throw new CloudException("Administration Instance calls not supported for an instance with software version 'V1'");
		
		DataRecord aiInfo = null;
		String expectedValidationId = null;
		String validationId = null;

		try
		{
			// Unlike the database manager, the fifth value is the instance port, so subclass
			// extras start at the sixth position.
			List<String> parms = new ArrayList<String>();
			parms.add(this.instanceInfo.getId());
			parms.add(this.instanceInfo.ItpServerHost());
			parms.add(this.instanceInfo.getDatabaseHost());
			parms.add(this.instanceInfo.getDatabaseName());
			parms.add(this.instanceInfo.ItpServerPort());
			parms = AddParameters(request, parms);
			
			Map<String, String> inkeyvalues = new HashMap<String, String>();
			Map<String, byte[]> indocuments = new HashMap<String, byte[]>();
			// The defaults are the configured administrative port and the configured validation
			// id.
			String port = Configuration.ADMIN_ITPSERVER_PORT;
			expectedValidationId = Configuration.ADMIN_ITPSERVER_VALIDATIONID;
			// The value "*HOSTNAME" means the expected id is the instance's ITP server host. For
			// example, if the configuration says "*HOSTNAME" and the host is node1, the expected
			// id is node1.
			if (expectedValidationId.equals("*HOSTNAME"))
			{
				expectedValidationId = this.instanceInfo.ItpServerHost();
			}
			
			// Call the instance itself instead of the administrative interface.
			if (ExecuteDirectlyOnInstance())
			{
				// A direct call replaces both values, so the *HOSTNAME substitution has no effect
				// here.
				port = instanceInfo.ItpServerPort();
				expectedValidationId = instanceInfo.ValidationId();
			}

			// The host is always the instance's ITP server host. Only the port and the validation
			// id vary.
			aiInfo = new AdminInterfaceInfo(this.instanceInfo.ItpServerHost(), port, 
					this.instanceInfo.SoftwareVersion(), expectedValidationId);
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
			String error = "Error calling '" + Service() + "' service on the administrative interface of host '" +
					this.instanceInfo.ItpServerHost() + "'.";
			Log.error(error);
			Log.error(e);
			throw new CloudException(error, e);
		}

		// Validate that the communication is from the correct server.
		if (!validationId.equals(aiInfo.ValidationId()))
		{
			if (Log.wantDebug())
			{
				Log.debug("ValidationId mismatch: received '" + validationId + "', expected '" +
						expectedValidationId + "'.");
			}
			// This is thrown outside the try, so a mismatch keeps its own error code instead of
			// being wrapped as a call error.
			throw new CloudException(ErrorCode.GENERAL_WRONG_VALIDATION_ID);
		}
	}
}
