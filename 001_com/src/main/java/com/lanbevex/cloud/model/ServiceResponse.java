package com.lanbevex.cloud.model;

import com.lanbevex.cloud.exception.ErrorCode;
import com.lanbevex.cloud.exception.ValidationException;
import com.lanbevex.cloud.global.Constants;
import com.lanbevex.cloud.log.Log;
import com.lanbevex.cloud.model.interfaces.InterfaceDefinition;

import java.util.HashMap;
import java.util.Map;

/**
 * Generic class, one for each Runtime interface.
 * 
 */
public class ServiceResponse
{
	/**
	 * Constructs a Service Response object
	 * @param interfaceDefinition - the Declared interfaceDefinition (from configuration)
	 * @param requestInfo - information about the request
	 */
	public ServiceResponse(InterfaceDefinition interfaceDefinition, RequestInfo requestInfo)
	{
		// The output map starts empty and is filled only by processItpServerCallResults and the
		// add methods.
		this.interfaceDefinition = interfaceDefinition;
		this.requestInfo = requestInfo;
		this.outParameterValues = new HashMap<String, ParameterValue>();
	}
	
	/**
	 * The InterfaceDefinition relating to this response.
	 * @return the interfaceDefinition
	 */
	public InterfaceDefinition InterfaceDefinition()
	{
		return interfaceDefinition;
	}

	/**
	 * Gets the Request information
	 * @return the requestInfo
	 */
	public RequestInfo RequestInfo()
	{
		return requestInfo;
	}

	/**
	 * Processes the results from a call to the ITP Server
	 * @param outKeyValues - which contains all the NON-DOCUMENT returned values
	 * @param outDocuments - which contains all the DOCUMENT returned values.
	 * @throws ValidationException 
	 */
	public void processItpServerCallResults(Map<String, String> outKeyValues, Map<String, byte[]> outDocuments) throws ValidationException
	{
	    // For each declared parameter we check the relevant map for standard values,
	    // and a blob for documents
		for (FormalParameter formalParameter : interfaceDefinition.OutParameters())
		{
			ParameterValue parameterValue = null;
			// Only declared out parameters are read. Extra keys in either map are ignored, and
			// absent ones add no entry.
			Log.debug(formalParameter.Name());
			
			// Document parameters come only from outDocuments and all others only from
			// outKeyValues, so a document placed in the text map is never found.
			if (formalParameter.Type() == ParameterType.Document)
			{
				if(outDocuments.containsKey(formalParameter.Name()))
				{
					byte[] doc = outDocuments.get(formalParameter.Name());
				 	try
					{
						parameterValue = new ParameterValue(formalParameter, doc);
					}
					catch (ValidationException e)
					{
						// Output errors carry only the name and type, never the returned value.
						throw new ValidationException(
							ErrorCode.VALIDATION_INVALID_OUTPUT_PARAM_VALUE, 
							new String[] {formalParameter.Name(), formalParameter.Type().toString() }, 
							e
						);
					}
				}
			}
			else
			{

			    if(outKeyValues.containsKey(formalParameter.Name()))
			    {
			        String value = outKeyValues.get(formalParameter.Name());
			        
			        try
			        {
			            parameterValue = new ParameterValue(formalParameter, value);
			        }
			        catch (ValidationException e)
			        {
			            throw new ValidationException(
			                    ErrorCode.VALIDATION_INVALID_OUTPUT_PARAM_VALUE, 
			                    new String[] {formalParameter.Name(), formalParameter.TypeString() }, 
			                    e
			             );
			        }
			    }
			}
			
			if (parameterValue != null)
			{
				// Values from an earlier call stay unless the same name is returned again, in
				// which case they are replaced.
				outParameterValues.put(formalParameter.Name(), parameterValue);
			}
		}
	}
	
	/**
	 * Adds the value for the given text parameter to this service response.
	 * Must be a parameter that is known to the Interface, use with extreme caution!
	 * 
	 * @param name
	 * @param value
	 * @param paramType
	 */
	public void addTextParamValue(String name, String value, ParameterType paramType) throws ValidationException
	{
		// The name is not checked against the interface's declared parameters. Any existing entry
		// with that name is replaced.
		FormalParameter formalParameter = new FormalParameter(name, paramType);
		ParameterValue parameterValue = new ParameterValue(formalParameter, value);
		outParameterValues.put(formalParameter.Name(), parameterValue);
	}
	
	/**
	 * Adds the SessionId to the list of added parameters.
	 * Must be a parameter that is known to the Interface, use with extreme caution!
	 * 
	 * @param sessionId
	 * @param legacy
	 */
	public void setSessionId(String sessionId, boolean legacy) throws ValidationException
	{
		// The parameter name depends on legacy, so this must match the flag used on the request.
		addTextParamValue(InterfaceDefinition.sessionParamName(legacy), sessionId, ParameterType.SessionId);
	}
	
	/**
	 * Adds the URL parameter.
	 * Must be a parameter that is known to the Interface, use with extreme caution!
	 * 
	 * @param url
	 */
	public void setUrl(String url) throws ValidationException
	{
		addTextParamValue(Constants.PARAMNAME_URL, url, ParameterType.Url);
	}
	
	/**
	 * Returns the output parameter values of this response.
	 */
	public Map<String, ParameterValue> OutParameterValues()
	{
		// Returns the live map; callers see and cause later changes.
		return outParameterValues;
	}

	/** The interface definition */
	private final InterfaceDefinition interfaceDefinition;
	/** Information about the request */
	private final RequestInfo requestInfo;
	/** The Output parameter values */
	private final Map<String,ParameterValue> outParameterValues;
}
