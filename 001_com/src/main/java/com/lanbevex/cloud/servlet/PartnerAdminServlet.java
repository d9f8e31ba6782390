/*
 * Serves the partner-administration web service: a GET returns a WSDL of its two interface
 * definitions, and a POST runs one call through a WebServiceDispatcher for
 * ServiceType.PartnerAdmin. Both handlers call Configuration.verifyExposed for
 * PARTNERADMINISTRATION, and the POST uses no database. When Configuration.USE_AUTHENTICATION is
 * set, the POST first authenticates the caller to get an application id. After reading the generic
 * info, it checks that the application holds the privilege derived from the request's partner.
 * Authentication and authorization failures get a plain 403 Forbidden; other CloudExceptions go
 * back through the dispatcher.
 */
package com.lanbevex.cloud.servlet;

import com.lanbevex.cloud.dispatcher.WebServiceDispatcher;
import com.lanbevex.cloud.exception.AuthenticationException;
import com.lanbevex.cloud.exception.AuthorizationException;
import com.lanbevex.cloud.exception.CloudException;
import com.lanbevex.cloud.exception.DataException;
import com.lanbevex.cloud.global.Configuration;
import com.lanbevex.cloud.global.GlobalDataProvider;
import com.lanbevex.cloud.global.IRuntimeCachedDataProvider;
import com.lanbevex.cloud.log.Log;
import com.lanbevex.cloud.model.AuthorizationInfo;
import com.lanbevex.cloud.model.ContractType;
import com.lanbevex.cloud.model.RequestInfo;
import com.lanbevex.cloud.model.ServiceRequest;
import com.lanbevex.cloud.model.ServiceResponse;
import com.lanbevex.cloud.model.interfaces.AiaPartnerAdminGetContract;
import com.lanbevex.cloud.model.interfaces.AiaPartnerAdminGetContractV2;
import com.lanbevex.cloud.model.interfaces.InterfaceDefinition;
import com.lanbevex.cloud.webservice.WSDL;

import java.io.IOException;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.dom4j.Document;

public class PartnerAdminServlet extends HttpServlet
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
				Configuration.verifyExposed(Configuration.ContractManagerService.PARTNERADMINISTRATION);
				
				List<InterfaceDefinition> interfaces = PartnerAdminContractType().InterfaceDefinitionsList();
				String cmApiVersion = PartnerAdminContractType().CmApiVersion();
				Document wsdl = WSDL.generateWSDL(cmApiVersion, req.getRequestURL().toString(), com.lanbevex.cloud.model.ServiceType.PartnerAdmin, interfaces, Configuration.getExposedWebServices());
				
				resp.setContentType("text/xml; charset=utf-8");
				WSDL.writeToStream(wsdl, resp.getOutputStream());
			}
			catch (CloudException e) 
			{
				// A CloudException replaces the WSDL with its raw message as UTF-8 bytes; no
				// content type or status is set here.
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
		WebServiceDispatcher dispatcher = new WebServiceDispatcher(com.lanbevex.cloud.model.ServiceType.PartnerAdmin);

		try 
		{
			try 
			{
				Configuration.loadStaticSettings(getServletContext());
				Configuration.verifyExposed(Configuration.ContractManagerService.PARTNERADMINISTRATION);

				// Stays null when authentication is off; it is only read inside the matching
				// authorization check below.
				String application = null;
				if(Configuration.USE_AUTHENTICATION)
				{
					Log.debug("Checking authentication");
					// Authentication runs before readGenericInfo, so a caller that fails it gets
					// 403 without its request info being read.
					application = dispatcher.checkAuthentication(req);
				}
				
				// get request
				ServiceRequest request = dispatcher.readGenericInfo(req);
				
				// Authorization has to wait for readGenericInfo because the privilege depends on
				// the partner in the request info.
				if(Configuration.USE_AUTHENTICATION)
				{
					Log.debug("Checking authorization");
					if(!authorizeRequest(application, request.RequestInfo()))
					{
						Log.warn("Application " + application + " does not have the privileges required to execute this interface");
						// Goes to the AuthorizationException handler below, which answers 403
						// instead of sending a dispatcher fault.
						throw new AuthorizationException("Application has no access to this interface");
					}
				}
				
				InterfaceDefinition interfaceDefinition = GetInterfaceDefinition(request.InterfaceName(), request.InterfaceVersion());
				request = dispatcher.readSpecificInfo(req, request, interfaceDefinition);
				// No database step follows: the definition handles the request directly after its
				// specific info is read.
				ServiceResponse response = new ServiceResponse(interfaceDefinition, request.RequestInfo());
	
				// handle request
				interfaceDefinition.handleRequest(request, response);
				
				// send response
				dispatcher.writeServiceResponse(resp, response);
			} 
			catch (AuthenticationException e)
			{
				Log.warn("Unable to authenticate the credentials for this Capabilities request");
				// Both security failures answer with status 403 and the plain-text body Forbidden
				// rather than going through dispatcher.sendException.
				resp.setStatus(403);
				resp.setContentType("text/plain; charset=utf-8");
				try 
				{
					resp.getOutputStream().print("Forbidden");
				} 
				catch (IOException ioe) 
				{
					// Only the IOException's message is carried into the ServletException.
					throw new ServletException(ioe.getMessage());
				}
			}
			catch (AuthorizationException e) 
			{
				Log.warn("The supplied credentials don't have the privilege to retrieve Capabilities information for the contract");
				resp.setStatus(403);
				resp.setContentType("text/plain; charset=utf-8");
				try 
				{
					resp.getOutputStream().print("Forbidden");
				} 
				catch (IOException ioe) 
				{
					throw new ServletException(ioe.getMessage());
				}					
			}
			catch (CloudException e) 
			{
				Log.error(e);
				dispatcher.sendException(resp, e);
			}
		} 
		catch (IOException e) 
		{
			Log.error(e);
			throw new ServletException(e);
		} 
		catch (Exception e) 
		{
			// Anything not caught above, runtime exceptions included, is logged and wrapped in a
			// ServletException.
			Log.error(e);
			throw new ServletException(e);
		}
	}

	/**
	 * Built once per servlet instance under the instance lock; both handlers read the cached value
	 * afterwards.
	 */
	private synchronized ContractType PartnerAdminContractType() throws DataException
	{
		if (partnerAdminContractType == null)
		{
			partnerAdminContractType = new ContractType("PartnerAdmin", "V1", "V2", "ITPi");
			partnerAdminContractType.addInterfaceDefinition(new AiaPartnerAdminGetContract());
			partnerAdminContractType.addInterfaceDefinition(new AiaPartnerAdminGetContractV2());
		}

		return partnerAdminContractType;
	}

	private InterfaceDefinition GetInterfaceDefinition(String interfaceName, String interfaceVersion) throws DataException
	{
		String key = InterfaceDefinition.getInterfaceDefinitionKey(interfaceName, interfaceVersion);
		// Returns null if the name and version key matches neither registered definition.
		return PartnerAdminContractType().InterfaceDefinitionsMap().get(key); 
	}

	/**
	 * Verify application's privileges for the request 
	 * @param application The application identifier from the credentials object.
	 * @param requestInfo The request info object from the service request
	 * @return True if the application has the required privileges to execute the request. False if not.
	 */
	private static boolean authorizeRequest(String application, RequestInfo requestInfo) 
	{
		IRuntimeCachedDataProvider runtimeData = GlobalDataProvider.runtimeData();
		String partnerId = requestInfo.Partner();

		// The partner id is turned into a privilege string by AuthorizationInfo and checked for
		// the application against the cached runtime data.
		return runtimeData.hasPrivilege(application, AuthorizationInfo.toPrivilegeString(partnerId));
	}

	/**
	 * Cache filled by PartnerAdminContractType; null until the first request.
	 */
	private ContractType partnerAdminContractType = null;		
}
