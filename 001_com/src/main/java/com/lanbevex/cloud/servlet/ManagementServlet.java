/*
 * Serves the management web service: a GET returns a WSDL for the registered interfaces, and a
 * POST dispatches one call through a WebServiceDispatcher for ServiceType.Management. Both
 * handlers first load the static settings and call Configuration.enforceNotExposed for MANAGEMENT.
 * A POST reads the generic info, looks up the interface definition by name and version and reads
 * the specific info. It holds a pooled database only while the definition reads its data, then
 * handles the request and writes the response. The contract type, holding a single interface
 * definition, is built lazily once per servlet instance.
 */
package com.lanbevex.cloud.servlet;

import com.lanbevex.cloud.database.Database;
import com.lanbevex.cloud.database.DatabasePool;
import com.lanbevex.cloud.dispatcher.WebServiceDispatcher;
import com.lanbevex.cloud.exception.CloudException;
import com.lanbevex.cloud.exception.DataException;
import com.lanbevex.cloud.global.Configuration;
import com.lanbevex.cloud.log.Log;
import com.lanbevex.cloud.model.ContractType;
import com.lanbevex.cloud.model.ServiceRequest;
import com.lanbevex.cloud.model.ServiceResponse;
import com.lanbevex.cloud.model.interfaces.AiaAdminGlobalGetContractInfo;
import com.lanbevex.cloud.model.interfaces.InterfaceDefinition;
import com.lanbevex.cloud.webservice.WSDL;

import java.io.IOException;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.dom4j.Document;

public class ManagementServlet extends HttpServlet
{
	private static final long serialVersionUID = 1L;

	@Override
	protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws ServletException 
	{
		try 
		{
			try
			{
				Configuration.loadStaticSettings(getServletContext());
				Configuration.enforceNotExposed(Configuration.ContractManagerService.MANAGEMENT);
				
				List<InterfaceDefinition> interfaces = ManagementContractType().InterfaceDefinitionsList();
				String cmApiVersion = ManagementContractType().CmApiVersion();
				Document wsdl = WSDL.generateWSDL(cmApiVersion, req.getRequestURL().toString(), com.lanbevex.cloud.model.ServiceType.Management, interfaces, Configuration.getExposedWebServices());
				
				resp.setContentType("text/xml; charset=utf-8");
				WSDL.writeToStream(wsdl, resp.getOutputStream());
			}
			catch (CloudException e) 
			{
				// On CloudException only the message is written, as UTF-8 bytes, with no content
				// type set.
				resp.getOutputStream().write(e.getMessage().getBytes("UTF-8"));
			}
		}
		catch (IOException e) 
		{
			throw new ServletException(e);
		}
	}
	
	@Override
	protected void doPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException 
	{
		Database db = null;
		WebServiceDispatcher dispatcher = new WebServiceDispatcher(com.lanbevex.cloud.model.ServiceType.Management);

		try 
		{
			try
			{
				Configuration.loadStaticSettings(getServletContext());
				Configuration.enforceNotExposed(Configuration.ContractManagerService.MANAGEMENT);

				// get request
				ServiceRequest request = dispatcher.readGenericInfo(req);
				// The definition is chosen straight from the generic info; no contract is resolved
				// onto the request info first.
				InterfaceDefinition interfaceDefinition = GetInterfaceDefinition(request.InterfaceName(), request.InterfaceVersion());
				request = dispatcher.readSpecificInfo(req, request, interfaceDefinition);
				ServiceResponse response = new ServiceResponse(interfaceDefinition, request.RequestInfo());
	
				// read data
				db = DatabasePool.lockDatabase();
				// The database is held only across readData; nulling db afterwards tells the
				// handlers below the connection is already back in the pool.
				interfaceDefinition.readData(db, request);
				DatabasePool.releaseDatabase(db);
				db = null;
				
				// handle request
				interfaceDefinition.handleRequest(request, response);
				
				// send response
				dispatcher.writeServiceResponse(resp, response);
			} 
			catch (DataException e) 
			{
				// db is still set only if readData threw, so the connection is shredded instead of
				// being pooled again.
				if (db != null)
				{
					DatabasePool.shredDatabase(db);
					db = null;
				}
				Log.error(e);
				dispatcher.sendException(resp, e);
			} 
			catch (CloudException e) 
			{
				Log.error(e);
				dispatcher.sendException(resp, e);
			}
			finally
			{
				// Returns a connection still held after an exception other than DataException.
				if (db != null)
				{
					DatabasePool.releaseDatabase(db);
				}
			}
		} 
		catch (IOException e) 
		{
			Log.error(e);
			throw new ServletException(e);
		} 
		catch (Exception e) 
		{
			Log.error(e);
			throw new ServletException(e);
		}
	}

	/**
	 * Synchronized lazy build; the instance field stays null until the first GET or POST.
	 */
	private synchronized ContractType ManagementContractType() throws DataException
	{
		if (managementContractType == null)
		{
			managementContractType = new ContractType("Management", "V1", "V2", "ITPi");
			managementContractType.addInterfaceDefinition(new AiaAdminGlobalGetContractInfo());
		}

		return managementContractType;
	}

	private InterfaceDefinition GetInterfaceDefinition(String interfaceName, String interfaceVersion) throws DataException
	{
		String key = InterfaceDefinition.getInterfaceDefinitionKey(interfaceName, interfaceVersion);
		// Null when no definition matches the name and version key.
		return ManagementContractType().InterfaceDefinitionsMap().get(key); 
	}

	private ContractType managementContractType = null;		
}
