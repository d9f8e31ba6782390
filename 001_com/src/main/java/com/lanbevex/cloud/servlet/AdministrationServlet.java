package com.lanbevex.cloud.servlet;

import com.lanbevex.cloud.exception.CloudException;
import com.lanbevex.cloud.exception.DataException;
import com.lanbevex.cloud.exception.ValidationException;
import com.lanbevex.cloud.global.Configuration;
import com.lanbevex.cloud.global.Constants;
import com.lanbevex.cloud.global.GlobalDataProvider;
import com.lanbevex.cloud.global.IRuntimeCachedDataProvider;
import com.lanbevex.cloud.itpserver.ItpServerWSDLCaching;
import com.lanbevex.cloud.log.Log;
import com.lanbevex.cloud.model.Contract;
import com.lanbevex.cloud.model.ContractType;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The administration servlet is used to execute special commands from other servlets or other places that we want to
 * perform administrative actions on the ContractManager.
 */
public class AdministrationServlet extends HttpServlet
{
	private static final String CMD_CHECK_WSDL = "CHECKWSDL";
	private static final String CMD_FLUSH_WSDLCACHE = "FLUSHWSDLCACHE";
	private static final String CMD_RELOAD_CONTEXT = "RELOADCONTEXT";
	private static final String CMD_REGISTER_CONTRACT = "REGISTERCONTRACT";
	private static final String CMD_RELOAD_DATABASE = "RELOADDATABASE";
	private static final String CMD_TEST_EXCEPTION = "TESTEXCEPTION";

	/**
	 * All possible HTTP GET requests allowed by this servlet.
	 */
	protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws ServletException
	{
		try
		{
			Configuration.loadStaticSettings(getServletContext());
			Configuration.verifyExposed(Configuration.ContractManagerService.ADMINISTRATION);

			// Retrieve path, split according to / character
			String pathInfo = req.getPathInfo() == null ? "" : req.getPathInfo();
			String[] requestParts = pathInfo.split("/");

			// Examine command name
			String command = requestParts.length == 0 ? "" : requestParts[requestParts.length - 1];
			Log.info(req.getSession().getId(), "Handling administrative request '" + command + "' (URL: '" + pathInfo + "').");
			String commandUpper = command.toUpperCase();

			// Handle commands
			if (commandUpper.startsWith(CMD_CHECK_WSDL))
			{
				String host = req.getParameter("host");
				handleCheckWSDL(host, resp);
			}
			else if (commandUpper.equals(CMD_FLUSH_WSDLCACHE))
			{
				handleFlushWSDLCache(resp);
			}
			else if (commandUpper.equals(CMD_RELOAD_CONTEXT))
			{
				handleReloadContext(resp);
			}
			else if (commandUpper.equals(CMD_REGISTER_CONTRACT))
			{
				handleRegisterContract(req, resp);
			}
			else if (commandUpper.equals(CMD_RELOAD_DATABASE))
			{
				handleReloadDatabase(resp);
			}
			else if (commandUpper.equals(CMD_TEST_EXCEPTION))
			{
				Log.error(new ValidationException("Test-Message-In-Exception"));
				resp.sendError(500);
			}
			else
			{
				handleUnrecognizedCommand(command, resp);
			}
		}
		catch (IOException e)
		{
			Log.error("** FATAL IO ERROR ** while handling administrative request.");
			throw new ServletException(e);
		}
		catch (DataException e)
		{
			Log.error("** FATAL DATA ERROR ** while handling administrative request.");
			throw new ServletException(e);
		}
		catch (CloudException e)
		{
			Log.error("** FATAL CLOUD ERROR ** while handling administrative request.");
			throw new ServletException(e);
		}
	}

	/**
	 * Handler for the 'checkwsdl' command.<br/>
	 * The 'checkwsdl' command looks up the URL of the WSDL file for the provided host URL.
	 * @param host
	 *            The URL of the service host that we want to check out.
	 * @param resp
	 *            The servlet response to write data into.
	 * @throws IOException
	 */
	private void handleCheckWSDL(String host, HttpServletResponse resp) throws IOException
	{
		resp.setContentType("text/plain");
		if (host == null)
		{
			resp.getWriter().write("CheckWSDL: Please provide a value for the parameter 'host'.");
		}
		else
		{
			try
			{
				// Convert to base URL
				URL url = new URL(host);

				// Retrieve WSDL
				URL wsdlUrl = ItpServerWSDLCaching.getWSDLUrl(url);

				// Show answer
				resp.getWriter().write("The WSDL for host '" + host + "' is taken from '" + wsdlUrl.toString() + "'.");
			}
			catch (MalformedURLException e)
			{
				resp.getWriter().write("CheckWSDL: '" + host + "' is not a valid host URL.");
			}
		}
	}

	/**
	 * Handler for 'flushWSDLcache' command.
	 * @param resp
	 *            The servlet response to write data into.
	 * @throws IOException
	 */
	private void handleFlushWSDLCache(HttpServletResponse resp) throws IOException
	{
		ItpServerWSDLCaching.flushMemoryCache();
		resp.setContentType("text/plain");
		resp.getWriter().write("Flush WSDL cache: SUCCESS.");
	}

	/**
	 * Handler for 'registerContract' command.<br/>
	 * The 'registerContract' command builds a contract from the supplied parameters and the cached contract types, and
	 * stores the contract in the local cache.
	 * @param req
	 *            The http servlet request that contains the information needed to determine the contract to store.
	 * @param resp
	 *            The servlet response to write data into.
	 */
	private void handleRegisterContract(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException
	{
		try
		{
			// Retrieve parameters for registration
			Map<String, String> parameters = readParameters(req, Constants.PARAMNAME_PARTNER, Constants.PARAMNAME_CUSTOMER,
					Constants.PARAMNAME_EXTERNALCUSTOMERID, Constants.PARAMNAME_CONTRACTTYPENAME, Constants.PARAMNAME_CONTRACTTYPEVERSION,
					Constants.PARAMNAME_ITPINSTANCEID);
			String partnerId = parameters.get(Constants.PARAMNAME_PARTNER);
			String customerId = parameters.get(Constants.PARAMNAME_CUSTOMER);
			String externalCustomerId = parameters.get(Constants.PARAMNAME_EXTERNALCUSTOMERID);
			String contractTypeNames = parameters.get(Constants.PARAMNAME_CONTRACTTYPENAME);
			String contractTypeVersions = parameters.get(Constants.PARAMNAME_CONTRACTTYPEVERSION);
			String itpInstanceId = parameters.get(Constants.PARAMNAME_ITPINSTANCEID);

			// Build contract from the cached contract types
			IRuntimeCachedDataProvider cache = GlobalDataProvider.runtimeData();
			String[] ctNames = contractTypeNames.split(",");
			String[] ctVersions = contractTypeVersions.split(",");
			if (ctNames.length != ctVersions.length)
			{
				String msg = "Call to RegisterContract with mismatching number of names and versions";
				Log.error(msg);
				throw new ValidationException(msg);
			}
			Map<String, ContractType> contractTypes = new HashMap<>();
			for (int i = 0; i < ctNames.length; i++)
			{
				ContractType contractType = cache.getContractType(ctNames[i], ctVersions[i]);
				contractTypes.put(contractType.Key(), contractType);
			}
			Contract contract = new Contract(partnerId, customerId, externalCustomerId, contractTypes);

			// Store contract in cache
			GlobalDataProvider.runtimeData().claimInstance(itpInstanceId);
			cache.addContract(contract);

			// Fill response
			resp.setContentType("text/plain");
			resp.getWriter().write("Register contract: SUCCESS.");
			Log.info(req.getSession().getId(), "Successfully registered new contract in the local cache.");
		}
		catch (ValidationException e)
		{
			throw new ServletException("Error handling registerContract call.", e);
		}
		catch (DataException e)
		{
			throw new ServletException("Error handling registerContract call.", e);
		}
	}

	/**
	 * Extract a list of parameter values from the request
	 * @param request
	 *            The request
	 * @param parameterNames
	 *            The names of the parameters to retrieve
	 * @throws ServletException
	 *             If a parameter wasn't supplied.
	 */
	private Map<String, String> readParameters(HttpServletRequest request, String... parameterNames) throws ServletException
	{
		// Initialize
		boolean[] found = new boolean[parameterNames.length];
		String[] required = new String[parameterNames.length];
		Map<String, String> result = new HashMap<String, String>();

		// Convert requested names to uppercase
		for (int i = 0; i < parameterNames.length; i++)
		{
			found[i] = false;
			required[i] = parameterNames[i].toUpperCase();
		}

		// Compare parameter names uppercase
		Enumeration<String> offered = request.getParameterNames();
		while (offered.hasMoreElements())
		{
			String name = offered.nextElement();
			String upperName = name.toUpperCase();
			for (int i = 0; i < required.length; i++)
			{
				if (upperName.equals(required[i]))
				{
					found[i] = true;
					result.put(parameterNames[i], request.getParameter(name));
				}
			}
		}

		// Look for any missing ones that we didn't find
		for (int i = 0; i < found.length; i++)
		{
			if (!found[i])
			{
				throw new ServletException("Required paramater '" + parameterNames[i] + "' not supplied.");
			}
		}

		return result;
	}

	/**
	 * Handles the 'reloadContext' command, which will reload the context settings.
	 * @param resp
	 *            The response in which to put the result.
	 */
	private void handleReloadContext(HttpServletResponse resp) throws CloudException, IOException
	{
		// Load settings
		Configuration.reloadStaticSettings(getServletContext());

		// Fill response
		resp.setContentType("text/plain");
		resp.getWriter().write("Reload context: SUCCESS.");
	}

	/**
	 * Handles the 'reloadDatabase' command, which will refresh the cached information from the database instead of
	 * serving the previously cached copy.
	 * @param resp
	 *            The response in which to put the result.
	 */
	private void handleReloadDatabase(HttpServletResponse resp) throws DataException, IOException
	{
		// Reread cached data from database and refill cache
		GlobalDataProvider.refreshCache();

		// Fill response
		resp.setContentType("text/plain");
		resp.getWriter().write("Reload database: SUCCESS.");
	}

	/**
	 * Sends an error HTTP code to the calling browser.
	 * @param command
	 *            The unrecognized command
	 * @param resp
	 *            The servlet response to modify by adding an HTTP code.
	 */
	private void handleUnrecognizedCommand(String command, HttpServletResponse resp) throws IOException
	{
		resp.sendError(HttpServletResponse.SC_BAD_REQUEST);
		Log.error("Unrecognized administration command '" + command + "'.");
	}

	private static final long serialVersionUID = 1L;
}
