/*
 * Serves a WSDL document for one contract type without touching the database or checking the
 * caller. validateRequestNoData reads the contract type name and version from the query parameters
 * into fields. handleRequest builds the WSDL from that contract type's interfaces and the
 * configured exposed web services, and sendResponse streams the stored document as UTF-8 XML, so
 * handleRequest must run before sendResponse.
 */
package com.lanbevex.cloud.dispatcher;

import com.lanbevex.cloud.exception.CloudException;
import com.lanbevex.cloud.exception.DataException;
import com.lanbevex.cloud.exception.ValidationException;
import com.lanbevex.cloud.global.Configuration;
import com.lanbevex.cloud.global.Constants;
import com.lanbevex.cloud.global.GlobalDataProvider;
import com.lanbevex.cloud.global.IRuntimeLiveDataProvider;
import com.lanbevex.cloud.http.HttpMethod;
import com.lanbevex.cloud.log.Log;
import com.lanbevex.cloud.model.ContractType;
import com.lanbevex.cloud.model.DataRecord;
import com.lanbevex.cloud.model.ServiceType;
import com.lanbevex.cloud.model.interfaces.InterfaceDefinition;
import com.lanbevex.cloud.webservice.WSDL;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.dom4j.Document;

public class WSDLDispatcher extends CloudDispatcher
{
	public WSDLDispatcher()
	{
	}

	public void validateRequestNoData(HttpServletRequest req, HttpMethod method, String application) throws ValidationException
	{
		@SuppressWarnings("unchecked")
		Map<String, String[]> allParameters = req.getParameterMap();

		Set<Map.Entry<String, String[]>> entries = allParameters.entrySet();
		// Parameter names match case-insensitively; a parameter sent more than once is skipped, so
		// repeating contractTypeName makes the request fail as if it were missing.
		for (Map.Entry<String, String[]> entry : entries)
		{
			if (entry.getValue().length == 1)
			{
				String key = entry.getKey();
				String value = entry.getValue()[0];
				if (key.equalsIgnoreCase(Constants.PARAMNAME_CONTRACTTYPENAME))
				{
					contractTypeName = value;
				}
				else if (key.equalsIgnoreCase(Constants.PARAMNAME_CONTRACTTYPEVERSION))
				{
					contractTypeVersion = value;
				}
			}
			// else: ignore
		}

		// Both values are required; an empty string still passes since only null is checked.
		if (contractTypeName == null)
		{
			throw new ValidationException("Parameter 'contractTypeName' missing in request.");
		}

		if (contractTypeVersion == null)
		{
			throw new ValidationException("Parameter 'contractTypeVersion' missing in request.");
		}

		// Guards the string concatenation so it is built only when debug output is wanted.
		if (Log.wantDebug())
		{
			Log.debug("WSDL request for contract type name: '" + contractTypeName + "', version: '" + contractTypeVersion + "'");
		}
	}

	public boolean requiresDatabaseForRead(HttpServletRequest req, HttpMethod method)
	{
		return false;
	}

	public DataRecord readData(IRuntimeLiveDataProvider dataProvider, HttpServletRequest req, HttpMethod method) throws DataException
	{
		// Marks this dispatcher as having no remote system and returns no record, which
		// validateRequestAgainstData here accepts.
		NoRemoteSystem();
		return null;
	}

	public void validateRequestAgainstData(HttpServletRequest req, HttpMethod method, DataRecord data) throws ValidationException
	{
		// Nothing to validate
	}

	public void interpretRequest(HttpServletRequest req, HttpMethod method, DataRecord data) throws CloudException
	{
		// Nothing to interpret
	}

	public boolean redirectRequest(HttpServletRequest req, HttpServletResponse resp)
	{
		// Never redirects
		return false;
	}

	public String handleRequest(HttpServletRequest req, HttpMethod method, DataRecord data) throws CloudException
	{
		ContractType ct = GlobalDataProvider.runtimeData().getContractType(contractTypeName, contractTypeVersion);

		interfacesForContractType = GlobalDataProvider.runtimeData().getInterfacesForContractType(contractTypeName, contractTypeVersion);

		Set<String> exposedWebServices = Configuration.getExposedWebServices();

		// Generation gets the contract type's API version, this request's URL and the runtime
		// service type; the document is kept in Wsdl for sendResponse, and the method returns
		// null.
		Wsdl = WSDL.generateWSDL(ct.CmApiVersion(), req.getRequestURL().toString(), ServiceType.RunTime, interfacesForContractType, exposedWebServices);

		return null;
	}

	public boolean requiresDatabaseForWrite(HttpServletRequest req, HttpMethod method)
	{
		return false;
	}

	public void writeData(IRuntimeLiveDataProvider dataProvider) throws DataException
	{
		// Nothing to write
	}

	public void sendResponse(HttpServletResponse resp) throws IOException
	{
		// The content type is set before the body is written, as the servlet API requires.
		resp.setContentType("text/xml; charset=utf-8");
		WSDL.writeToStream(Wsdl, resp.getOutputStream());
	}

	public void sendException(HttpServletResponse resp, CloudException e)
	{
		try
		{
			// Every failure becomes a bare 500, and an I/O error while sending it is only logged.
			resp.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
		}
		catch (IOException ioe)
		{
			Log.error(ioe);
		}
	}

	public String checkAuthentication(HttpServletRequest req)
	{
		// We don't care for the identity of the requesting application
		return null;
	}

	private Document Wsdl;
	private String contractTypeName;
	private String contractTypeVersion;
	private List<InterfaceDefinition> interfacesForContractType;
}
