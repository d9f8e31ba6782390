package com.lanbevex.cloud.servlet;

import com.lanbevex.cloud.database.Database;
import com.lanbevex.cloud.database.DatabasePool;
import com.lanbevex.cloud.dispatcher.CloudDispatcher;
import com.lanbevex.cloud.exception.AuthenticationException;
import com.lanbevex.cloud.exception.AuthorizationException;
import com.lanbevex.cloud.exception.CloudException;
import com.lanbevex.cloud.exception.DataException;
import com.lanbevex.cloud.exception.ErrorCode;
import com.lanbevex.cloud.exception.ValidationException;
import com.lanbevex.cloud.global.Configuration;
import com.lanbevex.cloud.http.HttpMethod;
import com.lanbevex.cloud.log.Log;
import com.lanbevex.cloud.model.DataRecord;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Base class for any servlet that wishes to implement the cloud architecture.<br/>
 * This base class implements the user agent 'dictating' the communication with the servlets.
 */
public abstract class CloudServlet extends HttpServlet
{
	private static final long serialVersionUID = 1L;

	/**
	 * Creates a new dispatcher that can parse incoming calls into our object flow.
	 * @param req
	 *            The currently active request. Used to determine some identifying characteristics.
	 * @param method
	 *            The method used for the current request. Used to determine some identifying characteristics.
	 * @return The correctly instantiated dispatcher.
	 */
	protected abstract CloudDispatcher getDispatcher(HttpServletRequest req, HttpMethod method);

	/**
	 * Returns the service this servlet represents.
	 * @return The service this servlet represents.
	 */
	protected abstract Configuration.ContractManagerService myService();

	/**
	 * All possible HTTP GET requests allowed by this servlet.
	 */
	@Override
	protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws ServletException
	{
		// Start logging
		String path = getPath(req);
		Log.info(req.getSession().getId(), "[" + path + "] (GET)");

		// Handle result
		tryRespond(req, resp, HttpMethod.Get);

		// End logging
		Log.info(req.getSession().getId(), "[" + path + "] (completed)");
	}

	/**
	 * All possible HTTP POST requests allowed by this servlet.
	 */
	@Override
	protected void doPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException
	{
		// Start logging
		String path = getPath(req);
		Log.info(req.getSession().getId(), "[" + path + "] (POST)");

		// Handle result
		tryRespond(req, resp, HttpMethod.Post);

		// End logging
		Log.info(req.getSession().getId(), "[" + path + "] (completed)");
	}

	/**
	 * Returns the URL path called for this request, for formatting in log file
	 * @param req
	 *            The request that has been made
	 * @return The path
	 */
	private String getPath(HttpServletRequest req)
	{
		// Get path from servlet path and path info
		StringBuilder result = new StringBuilder(req.getServletPath());
		String pathinfo = req.getPathInfo();
		if (pathinfo != null)
		{
			result.append(pathinfo);
		}

		// Return result
		return result.toString();
	}

	/**
	 * Attempts to fulfill the incoming request, and make sure erroneous data is transformed into standard error response.
	 * @param req
	 *            The incoming servlet request.
	 * @param resp
	 *            The response to fill.
	 * @param method
	 *            The method used for the request.
	 * @throws ServletException
	 *             When an error could not be written to the response.
	 */
	private void tryRespond(HttpServletRequest req, HttpServletResponse resp, HttpMethod method) throws ServletException
	{
		Log.startPerformanceLogging(req);

		// Construct a dispatcher for this service
		CloudDispatcher dispatcher = getDispatcher(req, method);
		Log.performance("getDispatcher: done");

		// Prepare variables outside of try-catch-block so that we can close
		// them in case of an exception.
		Database db = null;
		String application = null;

		try
		{
			// Log request if needed
			if (Log.wantDebug())
			{
				Log.logRequest(req);
			}

			// Load global settings
			Configuration.loadStaticSettings(getServletContext());
			Configuration.verifyExposed(myService());

			try
			{
				//
				//If authentication is required, check whether the
				//application's credentials are sufficient for this
				//call, before we continue.
				//
				if (Configuration.USE_AUTHENTICATION)
				{
					Log.debug("Checking authentication");
					application = dispatcher.checkAuthentication(req);
				}

				//
				//Check incoming request for VALIDATION data.
				//Such checks don't require database access to retrieve optional
				//validation information belonging to this request.
				//
				dispatcher.validateRequestNoData(req, method, application);
				Log.performance("validateRequestNoData: done");

				//
				// Read optional, necessary data from database
				//
				DataRecord data = null;
				if (dispatcher.requiresDatabaseForRead(req, method))
				{
					db = DatabasePool.lockDatabase();
					Log.performance("lockDatabase: done");
				}
				data = dispatcher.readData(db, req, method);
				Log.performance("readData: done");
				if (db != null)
				{
					DatabasePool.releaseDatabase(db);
					db = null;
				}

				//
				//Do more validation of the incoming request against the
				//data that was read.
				//
				dispatcher.validateRequestAgainstData(req, method, data);
				Log.performance("validateRequestAgainstData: done");

				//
				// Request interpretation and handling
				//
				dispatcher.interpretRequest(req, method, data);
				Log.performance("interpretRequest: done");

				//
				//If the request needs to be redirected to another
				//server we do that right here.
				//
				if (dispatcher.redirectRequest(req, resp))
				{
					Log.endPerformanceLogging();
					return;
				}

				//
				// Now handle the request itself.
				//
				String remoteValidationId = dispatcher.handleRequest(req, method, data);
				Log.performance("handleRequest: done");

				// Check received validation id if needed
				boolean remoteSystemExists = dispatcher.RemoteSystemExists();
				if (remoteSystemExists)
				{
					if (data == null)
					{
						Log.error("Validation information is unavailable");
						throw new ValidationException(ErrorCode.GENERAL_WRONG_VALIDATION_ID);
					}
					Log.debug("Received validation id: {" + remoteValidationId + "}");
					checkValidationId(data, remoteValidationId, remoteSystemExists);
					Log.performance("checkValidationId: done");
				}

				// Write optional, necessary data to database
				if (dispatcher.requiresDatabaseForWrite(req, method))
				{
					db = DatabasePool.lockDatabase();
					Log.performance("lockDatabase: done");
				}
				dispatcher.writeData(db);
				Log.performance("writeData: done");

				// Write response
				dispatcher.sendResponse(resp);
				Log.performance("sendResponse: done");

				Log.endPerformanceLogging();
			}
			catch (DataException e)
			{
				if (db != null)
				{
					DatabasePool.shredDatabase(db);
					db = null;
				}
				throw e;
			}
		}
		catch (AuthenticationException e)
		{
			//The application couldn't be authenticated.
			Log.warn("Unable to authenticate the credentials for this request");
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
			Log.warn("The supplied credentials don't have the privilege to execute this interface");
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
		catch (CloudException e)
		{
			handleCloudException(req.getSession().getId(), resp, e, dispatcher);
		}
		catch (Exception e)
		{
			handleCloudException(req.getSession().getId(), resp, new CloudException("General error", e), dispatcher);
		}
		catch (Error e)
		{
			handleCloudException(req.getSession().getId(), resp, new CloudException("General system error", e), dispatcher);
		}
		catch (Throwable t)
		{
			handleCloudException(req.getSession().getId(), resp, new CloudException("General system exception", t), dispatcher);
		}
		finally
		{
			if (db != null)
			{
				DatabasePool.releaseDatabase(db);
			}
		}
	}

	/**
	 * Verifies the received validation id against the local validation information.
	 * @param localValidationInfo
	 *            The local part of the validation information data. The received validation id may need information
	 *            from here to be verified correctly.
	 * @param remoteValidationId
	 *            The validation id that we want to parse.
	 * @param remoteSystemExists
	 *            Indicates whether the remote system needs validation or not.
	 * @throws ValidationException
	 *             If the validation id is empty or fails validation.
	 */
	private void checkValidationId(DataRecord localValidationInfo, String remoteValidationId, boolean remoteSystemExists)
			throws ValidationException
	{
		if (!remoteSystemExists)
		{
			return;
		}

		if (remoteValidationId == null || remoteValidationId.equals(""))
		{
			Log.error("Received empty validation id");
			throw new ValidationException(ErrorCode.GENERAL_WRONG_VALIDATION_ID);
		}

		localValidationInfo.validate(remoteValidationId);
	}

	/**
	 * Called when we want to return an exception data back to our calling clients. If this happens the whole active
	 * function call has failed and we want to alarm the clients.
	 * @param websessionid
	 *            The web session ID.
	 * @param resp
	 *            The response to fill.
	 * @param e
	 *            The cloud exception that needs to be returned to our clients.
	 * @param dispatcher
	 *            The dispatcher to use for sending the exception.
	 */
	private void handleCloudException(String websessionid, HttpServletResponse resp, CloudException e, CloudDispatcher dispatcher)
			throws ServletException
	{
		Log.errorWithContext(e, websessionid);
		if (dispatcher != null)
		{
			try
			{
				dispatcher.sendException(resp, e);
			}
			catch (IOException ioe)
			{
				throw new ServletException(ioe.getMessage());
			}
		}
		else
		{
			// No dispatcher - just dump the exception
			throw new ServletException(e.getMessage());
		}
	}
}
