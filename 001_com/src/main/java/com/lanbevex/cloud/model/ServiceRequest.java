package com.lanbevex.cloud.model;

import com.lanbevex.cloud.exception.ErrorCode;
import com.lanbevex.cloud.exception.ValidationException;
import com.lanbevex.cloud.exception.WebServiceException;
import com.lanbevex.cloud.global.Constants;
import com.lanbevex.cloud.http.UrlBuilder;
import com.lanbevex.cloud.model.interfaces.InterfaceDefinition;
import com.lanbevex.cloud.model.interfaces.InterfaceType;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds one call to an interface: its name, optional version, request info and the parameter
 * values keyed by parameter name. A later value under the same name replaces the earlier one.
 */
public class ServiceRequest
{
	/**
	 * Creates a ServiceRequest instance that can be used to generate URLs
	 * which could be sent to the Business Language so it can invoke
	 * a service of the Cloud.
	 * 
	 * @param interfaceName - The name of the Interface to invoke
	 * @param interfaceVersion - The optional version of the interface to invoke
	 * @param requestInfo - The information about the request
	 * @return a Request Instance.
	 */
	public static ServiceRequest createServiceRequest(String interfaceName, String interfaceVersion, RequestInfo requestInfo
	)
	{
		// Starts with an empty, mutable map and isLegacy false.
		return new ServiceRequest(interfaceName, interfaceVersion, requestInfo, new HashMap<String,ParameterValue>());
	}
	
	public String buildReturnURL(InterfaceType myType, DispatchInfo dispatchInfo, String dispatchBaseUrl, String sessionId) throws WebServiceException
	{
		// Passes the legacy flag, so the URL depends on whether markAsLegacy was called first.
		return UrlBuilder.BuildStartUrl(myType, dispatchInfo, dispatchBaseUrl, sessionId, isLegacy);
	}

	
	/**
	 * The name of the interface that was accessed.
	 * 
	 * @return the InterfaceName
	 */
	public String InterfaceName()
	{
		return interfaceName;
	}
	
	/**
	 * The Version String of the requested interface.
	 * 
	 * @return the interfaceVersion, which can be empty/null/whitespace if not specified
	 */
	public String InterfaceVersion()
	{
		return interfaceVersion;
	}

	/**
	 * The Request Information
	 * 
	 * @return the requestInfo
	 */
	public RequestInfo RequestInfo()
	{
		return requestInfo;
	}

	/**
	 * The set of specified / waited for Parameters.
	 * 
	 * @return the parameters
	 */
	public Map<String, ParameterValue> Parameters()
	{
		// Returns the live map, so changes made through it change this request.
		return parameters;
	}
	
	/**
	 * Returns true if this is a legacy (V1 interface request)
	 * @return true for a legacy request
	 */
	public boolean isLegacy()
	{
		return isLegacy;
	}
	
	/**
	 * Marks the request a being a Legacy V1 request.
	 */
	public void markAsLegacy()
	{
		// One-way: no method clears the flag once set.
		isLegacy = true;
	}
	
	/**
	 * Adds a text ParameterValue
	 * 
	 * @param formalParameter
	 * @param value
	 * @throws ValidationException 
	 */
	public void addParameterValue(FormalParameter formalParameter, String value) throws ValidationException 
	{
		try
		{
			// The constructor's failure is rethrown with the raw value, the parameter name and its
			// type as message arguments.
			parameters.put(formalParameter.Name(), new ParameterValue(formalParameter, value));
		}
		catch (ValidationException e)
		{
			throw new ValidationException(
															ErrorCode.VALIDATION_INVALID_INPUT_PARAM_VALUE, 
															new String[] {value, formalParameter.Name(), formalParameter.Type().toString() }, 
															e
													);
		}
	}

	/**
	 * Adds a binary ParameterValue
	 * 
	 * @param formalParameter
	 * @param value
	 * @throws ValidationException 
	 */
	public void addParameterValue(FormalParameter formalParameter, byte[] value) throws ValidationException
	{
		try
		{
			parameters.put(formalParameter.Name(), new ParameterValue(formalParameter, value));
		}
		catch (ValidationException e)
		{
			// A placeholder stands in for the bytes, so binary content never goes into the
			// message.
			throw new ValidationException(
					ErrorCode.VALIDATION_INVALID_INPUT_PARAM_VALUE, 
					new String[] {"[binary value]", formalParameter.Name(), formalParameter.TypeString() }, 
					e
			);
		}
	}
	
	/**
	 * Gets the Version parameter (if present) or throws.
	 * @return the version
	 * @throws ValidationException
	 */
	public String Version() throws ValidationException
	{
		return getMandatoryTextValue(Constants.PARAMNAME_VERSION);
	}
	
	/**
	 * Sets the Version parameter.
	 * @param version
	 * @throws ValidationException 
	 */
	public void setVersion(String version) throws ValidationException
	{
		// An invalid version surfaces as VALIDATION_INVALID_INPUT_PARAM_VALUE from
		// addParameterValue.
		FormalParameter formalParameter = new FormalParameter(Constants.PARAMNAME_VERSION, ParameterType.Version);
		addParameterValue(formalParameter, version);
	}
	
	/**
	 * Get the SessionId parameter (if present) or throws.
	 * @return The id if present.
	 */
	public String SessionId() throws ValidationException
	{
		// The parameter name depends on isLegacy. Call markAsLegacy before setSessionId, or the
		// value is stored under one name and looked up under another.
		return getMandatoryTextValue(InterfaceDefinition.sessionParamName(isLegacy));
	}
	
	/**
	 * Set the SessionId.
	 * @param sessionId
	 * @throws ValidationException 
	 */
	public void setSessionId(String sessionId) throws ValidationException
	{
		FormalParameter formalParameter = new FormalParameter(InterfaceDefinition.sessionParamName(isLegacy), ParameterType.SessionId);
		addParameterValue(formalParameter, sessionId);
	}
	
	/**
	 * Gets the String value of the named parameter or throws an exception if it doesn't exist.
	 * @param paramName
	 * @return the text value of the parameter
	 * @throws ValidationException
	 */
	private String getMandatoryTextValue(String paramName) throws ValidationException
	{
		// Read
		ParameterValue parameterValue = parameters.get(paramName);
		
		// Found?
		if (parameterValue != null)
		{
			return parameterValue.TextValue();
		}
		
		// An absent parameter throws a plain message with no error code. A present one returns its
		// text even when that text is empty.
		throw new ValidationException("Missing required parameter '" + paramName + "'");
	}

	/**
	 * Creates the ServiceRequest instance
	 * @param interfaceName
	 * @param interfaceVersion
	 * @param requestInfo
	 * @param parameters
	 */
	private ServiceRequest(String interfaceName, String interfaceVersion, RequestInfo requestInfo, Map<String,ParameterValue> parameters)
	{
		this.interfaceName = interfaceName;
		this.interfaceVersion = interfaceVersion;
		this.requestInfo = requestInfo;
		this.parameters = parameters;
	}

	/** Set when this requests relates to an older interface which has a different name SessionId parameter */
	private boolean isLegacy = false;
	/** The name of the Interface that was accessed */
	private final String interfaceName;
	/** The string version number of the interface that was accessed, may be null or empty */
	private final String interfaceVersion;
	/** The information about the Request */
	private final RequestInfo requestInfo;
	/** The supplied values */
	private final Map<String, ParameterValue> parameters;
}
