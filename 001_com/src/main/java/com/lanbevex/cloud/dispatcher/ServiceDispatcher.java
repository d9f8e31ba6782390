/*
 * Handles versioned service calls by splitting them across the dispatcher stages and passing state
 * through instance fields. validateRequestNoData parses the generic request, looks up the
 * interface definition and checks privileges. readData, interpretRequest, requiresDatabaseForWrite
 * and writeData then use that definition and request. handleRequest picks the ServiceHandler that
 * writeData and sendResponse read from, so a stage called before the one that sets its fields
 * finds them null.
 */
package com.lanbevex.cloud.dispatcher;

import com.lanbevex.cloud.exception.AuthorizationException;
import com.lanbevex.cloud.exception.CloudException;
import com.lanbevex.cloud.exception.DataException;
import com.lanbevex.cloud.exception.ErrorCode;
import com.lanbevex.cloud.exception.Result;
import com.lanbevex.cloud.exception.ValidationException;
import com.lanbevex.cloud.global.Configuration;
import com.lanbevex.cloud.global.GlobalDataProvider;
import com.lanbevex.cloud.global.IRuntimeCachedDataProvider;
import com.lanbevex.cloud.global.IRuntimeLiveDataProvider;
import com.lanbevex.cloud.http.HttpMethod;
import com.lanbevex.cloud.log.Log;
import com.lanbevex.cloud.model.AuthorizationInfo;
import com.lanbevex.cloud.model.DataRecord;
import com.lanbevex.cloud.model.RequestInfo;
import com.lanbevex.cloud.model.ServiceRequest;
import com.lanbevex.cloud.model.ServiceResponse;
import com.lanbevex.cloud.model.interfaces.InterfaceDefinition;
import com.lanbevex.cloud.servicehandler.ServiceHandler;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public abstract class ServiceDispatcher extends CloudDispatcher
{
	public abstract ServiceRequest readGenericInfo(HttpServletRequest req) throws ValidationException;

	public abstract ServiceRequest readSpecificInfo(HttpServletRequest req, ServiceRequest serviceRequest, InterfaceDefinition itfDef) throws ValidationException;

	public abstract void writeServiceResponse(HttpServletResponse resp, ServiceResponse serviceResponse) throws IOException;

	public abstract void writeError(HttpServletResponse resp, int errorCode, String msg) throws IOException;

	public void validateRequestNoData(HttpServletRequest req, HttpMethod method, String application) throws ValidationException, AuthorizationException
	{
		// Read basic request info

		serviceRequest = readGenericInfo(req);

		// Only the exact strings V1 and V2 pass; a request with v1 or V3 is rejected with the
		// offending version in the error.
		if (!(serviceRequest.Version().equals("V1") || serviceRequest.Version().equals("V2")))
		{
			throw new ValidationException(ErrorCode.VALIDATION_INVALID_VERSION, new String[]
			{ serviceRequest.Version() });
		}

		// Check permissions

		try
		{
			Log.logRequestInfo(serviceRequest.RequestInfo());

			interfaceDefinition = validateInterfaceForPartner(serviceRequest.RequestInfo(), serviceRequest.InterfaceName(), serviceRequest.InterfaceVersion());

			// Privileges are checked only when authentication is switched on in Configuration;
			// otherwise any application may run any interface that was found.
			if (Configuration.USE_AUTHENTICATION && !authorizeRequest(application, serviceRequest.RequestInfo(), interfaceDefinition))
			{
				Log.warn("Application " + application + " does not have the privileges required to execute this interface");
				throw new AuthorizationException("Application has no access to this interface");
			}

			// A remote system is assumed only for interfaces that both need a server call and are
			// handled generically; for all others the flag becomes false.
			remoteSystemExists = interfaceDefinition.requiresItpServerCall() && interfaceDefinition.isHandledGenerically();
		}
		catch (DataException e)
		{
			// Lookup failures in the data layer reach the caller as validation errors, keeping the
			// cause.
			throw new ValidationException("Failed to validate interface", e);
		}
	}

	public boolean requiresDatabaseForRead(HttpServletRequest req, HttpMethod method)
	{
		return true;
	}

	public DataRecord readData(IRuntimeLiveDataProvider dataProvider, HttpServletRequest req, HttpMethod method) throws DataException, ValidationException
	{
		return interfaceDefinition.readData(dataProvider, serviceRequest);
	}

	public void validateRequestAgainstData(HttpServletRequest req, HttpMethod method, DataRecord data) throws ValidationException
	{
		// A missing record means there is no configuration for this request, so it is rejected
		// before any handler runs.
		if (data == null)
		{
			throw new ValidationException("No configuration found for this request.");
		}
	}

	public void interpretRequest(HttpServletRequest req, HttpMethod method, DataRecord data) throws CloudException
	{
		// Replaces the generic request parsed earlier with one carrying interface-specific data,
		// so interfaceDefinition must already be set.
		serviceRequest = readSpecificInfo(req, serviceRequest, interfaceDefinition);
	}

	public boolean redirectRequest(HttpServletRequest req, HttpServletResponse resp)
	{
		return false;
	}

	public String handleRequest(HttpServletRequest req, HttpMethod method, DataRecord data) throws CloudException
	{
		// The handler is chosen from the record's contents and kept for writeData and
		// sendResponse; the HTTP session id goes along with the request.
		serviceHandler = ServiceHandler.GetServiceHandler(data);
		return serviceHandler.handleServiceRequest(req.getSession().getId(), data, interfaceDefinition, serviceRequest);
	}

	public boolean requiresDatabaseForWrite(HttpServletRequest req, HttpMethod method)
	{
		// Only interfaces that create session state need a database after handling.
		return interfaceDefinition.createsSessionState();
	}

	public void writeData(IRuntimeLiveDataProvider dataProvider) throws DataException
	{
		if (interfaceDefinition.createsSessionState())
		{
			serviceHandler.NewSessionInfo().store(dataProvider);
		}
	}

	public void sendResponse(HttpServletResponse resp) throws IOException
	{
		writeServiceResponse(resp, serviceHandler.ServiceResponse());
	}

	public void sendException(HttpServletResponse resp, CloudException e) throws IOException
	{
		Result result = e.Result();
		writeError(resp, result.ResultCode(), result.Message());
	}

	/**
	 * Grants access if the application holds a privilege at any of four levels, tried from
	 * broadest to narrowest and returning on the first match: partner; partner and customer; plus
	 * contract type name and version; plus interface name and version. A privilege for partner P
	 * alone admits every customer, contract type and interface under P.
	 */
	private static boolean authorizeRequest(String application, RequestInfo requestInfo, InterfaceDefinition interfaceDefinition)
	{
		IRuntimeCachedDataProvider runtimeData = GlobalDataProvider.runtimeData();

		String partnerId = requestInfo.Partner();
		if (runtimeData.hasPrivilege(application, AuthorizationInfo.toPrivilegeString(partnerId)))
		{
			return true;
		}

		String customerId = requestInfo.Customer();
		if (runtimeData.hasPrivilege(application, AuthorizationInfo.toPrivilegeString(partnerId, customerId)))
		{
			return true;
		}

		String contractTypeName = requestInfo.ContractTypeName();
		String contractTypeVersion = requestInfo.ContractTypeVersion();
		if (runtimeData.hasPrivilege(application, AuthorizationInfo.toPrivilegeString(partnerId, customerId, contractTypeName, contractTypeVersion)))
		{
			return true;
		}

		String interfaceName = interfaceDefinition.Name();
		String interfaceVersion = interfaceDefinition.Version();
		if (runtimeData.hasPrivilege(application, AuthorizationInfo.toPrivilegeString(partnerId, customerId, contractTypeName, contractTypeVersion, interfaceName, interfaceVersion)))
		{
			return true;
		}

		return false;
	}

	/**
	 * Looks up the interface for the request's partner, customer and contract type; a null result
	 * becomes a validation error naming all six lookup values.
	 */
	private static InterfaceDefinition validateInterfaceForPartner(RequestInfo requestInfo, String interfaceName, String interfaceVersion) throws DataException, ValidationException
	{
		InterfaceDefinition result = GlobalDataProvider.runtimeData().getInterfaceDefinition(requestInfo, interfaceName, interfaceVersion);
		if (result == null)
		{
			throw new ValidationException(ErrorCode.VALIDATION_INTERFACE_UNAVAILABLE, new String[]
			{ interfaceName, interfaceVersion, requestInfo.Partner(), requestInfo.Customer(), requestInfo.ContractTypeName(), requestInfo.ContractTypeVersion() });
		}

		return result;
	}

	/**
	 * Set by validateRequestNoData and read by every later stage.
	 */
	private InterfaceDefinition interfaceDefinition;
	/**
	 * Holds the generic request after validation and the specific one after interpretRequest.
	 */
	private ServiceRequest serviceRequest;
	/**
	 * Set by handleRequest; writeData and sendResponse depend on it.
	 */
	private ServiceHandler serviceHandler;
}
