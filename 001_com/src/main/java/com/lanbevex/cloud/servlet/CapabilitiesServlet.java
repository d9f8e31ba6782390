/*
 * Serves a capabilities web service: GET returns a generated WSDL describing the interfaces of a
 * lazily built contract type, and POST runs one of those interfaces through a
 * WebServiceDispatcher. Both paths first load the static configuration and check that the
 * CAPABILITIES service is exposed. POST optionally authenticates the caller, reads the generic
 * request info, and authorizes it against partner or customer privileges. It then looks up the
 * interface definition by name and version, reads the interface-specific data, lets the definition
 * fill a ServiceResponse and writes that response. Authentication and authorization failures
 * become a plain 403 "Forbidden"; other cloud errors go back through the dispatcher.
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
import com.lanbevex.cloud.model.ServiceType;
import com.lanbevex.cloud.model.interfaces.CCMCapabilitiesVerifyContractTypeAvailable;
import com.lanbevex.cloud.model.interfaces.InterfaceDefinition;
import com.lanbevex.cloud.webservice.WSDL;

import java.io.IOException;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.dom4j.Document;

/** Servlet to handle Capabilities requests */
public class CapabilitiesServlet extends HttpServlet
{

	private static final long serialVersionUID = 1L;
	/**
	 * Built on first use by CapabilitiesContractType and reused for every later request, since one
	 * servlet instance serves them all.
	 */
	private ContractType capabilitiesContractType = null;

	/**
	 * All possible HTTP GET requests allowed by this servlet.
	 */
	@Override
	protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws ServletException
	{
		try
		{
			try
			{
				Configuration.loadStaticSettings(getServletContext());
				Configuration.verifyExposed(Configuration.ContractManagerService.CAPABILITIES);

				// Both the interface list and the API version come from the same cached contract
				// type, so the WSDL describes exactly the interfaces POST can dispatch to.
				List<InterfaceDefinition> interfaces = CapabilitiesContractType().InterfaceDefinitionsList();
				String cmApiVersion = CapabilitiesContractType().CmApiVersion();

				// The WSDL is generated against the URL the client used to fetch it.
				Document wsdl = WSDL.generateWSDL(cmApiVersion, req.getRequestURL().toString(), ServiceType.Capabilities, interfaces, null);

				resp.setContentType("text/xml; charset=utf-8");
				WSDL.writeToStream(wsdl, resp.getOutputStream());
			}
			catch (CloudException e)
			{
				// A CloudException becomes its message as UTF-8 bytes in place of a WSDL. No error
				// status is set here, so the client gets this text with whatever status and
				// content type were already in place.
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
		// Created outside the try blocks so that the catch handlers can still use it to send
		// exceptions.
		WebServiceDispatcher dispatcher = new WebServiceDispatcher(ServiceType.ContractManagement);
		try
		{
			try
			{
				Configuration.loadStaticSettings(getServletContext());
				Configuration.verifyExposed(Configuration.ContractManagerService.CAPABILITIES);

				String application = null;
				if (Configuration.USE_AUTHENTICATION)
				{
					//Authenticate the application and obtain the application's
					//name to pass on in the request below:
					Log.debug("Checking authentication");
					// When authentication is off, application stays null, and the authorization
					// step below is skipped as well.
					application = dispatcher.checkAuthentication(req);
				}

				ServiceRequest request = dispatcher.readGenericInfo(req);

				if (Configuration.USE_AUTHENTICATION)
				{
					//Now once we have the application's name, we can check whether
					//the application has the necessary privilege to call this interface.
					Log.debug("Checking authorization");

					// Authorization needs the partner and customer from the generic info, so it
					// runs after readGenericInfo but before any interface-specific data is read.
					if (!authorizeRequest(application, request.RequestInfo()))
					{
						//The application isn't allowed to make this call.
						Log.warn("Application " + application
								+ " does not have the privileges required to execute this interface");

						throw new AuthorizationException("Application has no access to this interface");
					}
				}

				// The key is built by getInterfaceDefinitionKey from the name and version, the
				// same scheme used for the keys of the contract type's definition map.
				InterfaceDefinition interfaceDefinition = GetInterfaceDefinition(request.InterfaceName(), request.InterfaceVersion());

				request = dispatcher.readSpecificInfo(req, request, interfaceDefinition);
				ServiceResponse response = new ServiceResponse(interfaceDefinition, request.RequestInfo());
				interfaceDefinition.handleRequest(request, response);

				dispatcher.writeServiceResponse(resp, response);
			}
			catch (AuthenticationException e)
			{
				//The application couldn't be authenticated.
				Log.warn("Unable to authenticate the credentials for this Capabilities request");
				resp.setStatus(HttpServletResponse.SC_FORBIDDEN);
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
			catch (AuthorizationException e)
			{
				Log.warn("The supplied credentials don't have the privilege to retrieve Capabilities information for the contract");
				resp.setStatus(HttpServletResponse.SC_FORBIDDEN);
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
			catch (DataException e)
			{
				Log.error(e);

				dispatcher.sendException(resp, e);
			}
			catch (CloudException e)
			{
				Log.error(e);

				dispatcher.sendException(resp, e);
			}
		}
		catch (IOException e)
		{
			// IOExceptions raised while writing the response or sending an exception end up here
			// and are rethrown wrapped.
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
	 * Synchronized so that concurrent first requests build only one instance; every later call
	 * returns that same object.
	 */
	private synchronized ContractType CapabilitiesContractType() throws DataException
	{
		if (capabilitiesContractType == null)
		{
			capabilitiesContractType = new ContractType("ContractManagement", "V1", "V1", "ITPi");

			capabilitiesContractType.addInterfaceDefinition(new CCMCapabilitiesVerifyContractTypeAvailable());
		}

		return capabilitiesContractType;
	}

	private InterfaceDefinition GetInterfaceDefinition(String interfaceName, String interfaceVersion) throws DataException
	{
		String key = InterfaceDefinition.getInterfaceDefinitionKey(interfaceName, interfaceVersion);

		return (InterfaceDefinition) CapabilitiesContractType().InterfaceDefinitionsMap().get(key);
	}

	/**
	 * Access is granted in two steps. First a privilege for the whole partner is checked, then one
	 * for the partner and customer pair. For example, an application holding the privilege for
	 * partner P passes for any customer of P. One holding only the P/C privilege passes only when
	 * the request names customer C.
	 */
	private static boolean authorizeRequest(String application, RequestInfo requestInfo)
	{
		IRuntimeCachedDataProvider runtimeData = GlobalDataProvider.runtimeData();

		//First, let's check whether the application has been given a privilege
		//to access information for the requested partner:
		String partnerId = requestInfo.Partner();

		if (runtimeData.hasPrivilege(application, AuthorizationInfo.toPrivilegeString(partnerId)))
		{
			//The application is allowed to make this call.
			return true;
		}

		//If not, let's check if the application has been given
		//a privilege for the partner's customer:
		String customerId = requestInfo.Customer();

		if (runtimeData.hasPrivilege(application, AuthorizationInfo.toPrivilegeString(partnerId, customerId)))
		{
			//The application is allowed to make this call.
			return true;
		}

		return false;
	}
}
