package com.lanbevex.cloud.servlet;

import com.lanbevex.cloud.exception.CloudException;
import com.lanbevex.cloud.global.Configuration;
import com.lanbevex.cloud.log.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ProxyServlet extends HttpServlet 
{
	/**
	 * Handles proxy requests.
	 */
	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException
	{
		try 
		{
			Configuration.loadStaticSettings(getServletContext());
			Configuration.verifyExposed(Configuration.ContractManagerService.PROXY);
			String proxyId = request.getPathInfo();
			Log.info(request.getSession().getId(), "Handling proxy request " + proxyId + ".");
			String url = findPendingRequest(proxyId);
			Log.info(request.getSession().getId(), "Target URL: '" + url + "'.");
			HttpURLConnection connection = openConnection(url, request);
			InputStream input = openInputStream(connection, response);
			try
			{
				copyHeadersToResponse(connection, response);
				OutputStream output = openOutputStream(response);
				int size = transferContent(input, output);
				closeStreams(input, output);
				Log.info(request.getSession().getId(), "Done. Successfully transferred " + Integer.toString(size) + " bytes.");
			}
			finally
			{
				try
				{
					input.close();
				}
				catch (IOException e)
				{
					Log.error(e);
				}
				connection.disconnect();
			}
		}
		catch (CloudException e)
		{
			handleCloudException(e, response);
		}
	}
	
	/**
	 * Open a http connection to the specified target URL using the supplied request.
	 * @param target The target URL to connect to.
	 * @param request The http request from the client.
	 * @return The opened connection.
	 * @throws CloudException Unable to open connection.
	 */
	private HttpURLConnection openConnection (String target, HttpServletRequest request) throws CloudException
	{
		try 
		{
			URL url = new URL(target);
			HttpURLConnection connection = (HttpURLConnection)url.openConnection();
			String cookie = request.getHeader("Cookie");
			if (cookie != null)
			{
				connection.addRequestProperty("Cookie", cookie);
			}
			connection.connect();
			return connection;
		} 
		catch (IOException e)
		{
			throw new CloudException("Error opening connection to target URL.", e);
		}		
	}
	
	/**
	 * Copy the message headers from the connection to the response. May include Set-Cookie headers and such.
	 * @param connection The connection to copy the headers from.
	 * @param response The http response to copy the headers to.
	 */
	private void copyHeadersToResponse (URLConnection connection, HttpServletResponse response)
	{
		Map<String, List<String>> headers = connection.getHeaderFields();
		for (Map.Entry<String, List<String>> entry : headers.entrySet())
		{
			String key = entry.getKey();
			if (key != null && !key.equals("Transfer-Encoding"))
			{
				for (String value : entry.getValue())
				{
					response.addHeader(entry.getKey(), value);
				}
			}
		}
	}
	
	/**
	 * Open the input stream from the connection.
	 * @param connection The connection to retrieve the input stream from.
	 * @param response The http response.
	 * @return The input stream from the connection.
	 * @throws CloudException Unable to open the input stream.
	 */
	private InputStream openInputStream (HttpURLConnection connection, HttpServletResponse response) throws CloudException
	{
		try
		{
	        int responseCode = connection.getResponseCode();
			if (responseCode != HttpServletResponse.SC_OK)
			{
				throw new CloudException("HTTP " + responseCode + " from target connection.");
			}
			return connection.getInputStream();
		} 
		catch (IOException e)
		{
			throw new CloudException("Error opening input stream.", e);
		}
	}

	/**
	 * Open the output stream of the servlet response.
	 * @param response The servlet response.
	 * @return The servlet response output stream.
	 * @throws CloudException Unable to open the output stream.
	 */
	private OutputStream openOutputStream (HttpServletResponse response) throws CloudException
	{
		try 
		{
			return response.getOutputStream();
		} 
		catch (IOException e) 
		{
			throw new CloudException("Error opening output stream.", e);
		}
	}
	
	/**
	 * Transfer the content from the input stream to the output stream.
	 * @param input The input stream to read content from.
	 * @param output The output stream to write content to.
	 * @return The number of bytes transferred.
	 * @throws CloudException Error during the transfer.
	 */
	private int transferContent (InputStream input, OutputStream output) throws CloudException
	{
		byte[] buffer = new byte[BUFFER_SIZE];
		int nr_bytes_read;
		int total_bytes_read = 0;
		while ((nr_bytes_read = readInputStream(input, buffer, BUFFER_SIZE)) > 0)
		{
			total_bytes_read += nr_bytes_read;
			writeOutputStream(output, buffer, nr_bytes_read);
		}
		return total_bytes_read;
	}
	
	/**
	 * Read the requested amount of data from the input stream.
	 * @param input The input stream to read from.
	 * @param buffer The buffer to receive the data.
	 * @param amount The amount to read.
	 * @return The amount actually read.
	 * @throws CloudException Error during reading.
	 */
	private int readInputStream (InputStream input, byte[] buffer, int amount) throws CloudException
	{
		try 
		{
			return input.read(buffer, 0, amount);
		} 
		catch (IOException e) 
		{
			throw new CloudException("Error while reading from input stream.", e);
		}
	}
	
	/**
	 * Write the specified amount of data to the output stream.
	 * @param output The output stream to write to.
	 * @param buffer The buffer from which the data comes.
	 * @param amount The amount to write.
	 * @throws CloudException Error during writing.
	 */
	private void writeOutputStream (OutputStream output, byte[] buffer, int amount) throws CloudException
	{
		try
		{
			output.write(buffer, 0, amount);
		} 
		catch (IOException e) 
		{
			throw new CloudException("Error while writing to output stream.", e);
		}						
	}
	
	/**
	 * Close the input and output streams.
	 * @param input The input stream to close.
	 * @param output The output stream to close.
	 * @throws CloudException Error while closing the streams.
	 */
	private void closeStreams (InputStream input, OutputStream output) throws CloudException
	{
		try 
		{
			input.close();
		} 
		catch (IOException e) 
		{
			throw new CloudException("Error closing input stream.", e);
		}
		try 
		{
			output.close();
		} 
		catch (IOException e) 
		{
			throw new CloudException("Error closing output stream.", e);
		}	
	}
	
	/**
	 * Handles the cloud exception by reporting it to the log and sending an error to the client.
	 * @param exception The cloud exception being handled.
	 * @param response The http servlet response to send the error to.
	 */
	private void handleCloudException (CloudException exception, HttpServletResponse response)
	{
		try 
		{
			Log.error(exception.getMessage());
			if (exception.InnerException() != null)
			{
				Log.error(exception.InnerException());
			}
			response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);		
		} 
		catch (IOException e) 
		{
			Log.error(e);
		}
	}
	
	/**
	 * Registers a new pending request.
	 * @param proxyId the unique key for the proxy request
	 * @param url The target URL attached to this proxy request.
	 */
	public static void addPendingRequest (String proxyId, String url)
	{
		pendingRequests.put("/" + proxyId, url);
		Log.debug("Registering pending request " + proxyId + " for url '" + url + "'.");
	}
	
	/**
	 * Removes and returns the target URL registered for the proxy request; each request can be used once.
	 */
	private static String findPendingRequest (String proxyId) throws CloudException
	{
		String url = pendingRequests.remove(proxyId);
		if (url == null)
		{
			throw new CloudException("Rejected unknown proxy request.");
		}
		return url;
	}

	private static final Map<String,String> pendingRequests = Collections.synchronizedMap(new HashMap<String,String>());
	private static final int BUFFER_SIZE	= 4096;
	private static final long serialVersionUID = 1L;

}
