/*
 * Builds the metadata request headers for outgoing HTTP requests and writes them onto either a
 * URLConnection or a commons-httpclient PostMethod. Both addHeaders overloads follow the same
 * order: general headers chosen by the request source first, then headers taken from the session.
 * Each builder returns a fresh map. The writers skip entries whose value is null, so missing
 * session data simply leaves a header out.
 */
package com.lanbevex.cloud.webrepository;

import com.lanbevex.cloud.global.Configuration;
import com.lanbevex.cloud.log.Log;
import com.lanbevex.cloud.model.SessionInfo;

import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;

import org.apache.commons.httpclient.methods.PostMethod;

public class URLConnectionUtility
{

	/**
	 * Selects the X-ITP-Source label: ContractManager gives cm and Other gives proxy.
	 */
	public enum RequestSource
	{
		ContractManager,
		Other
	}

	public static void addHeaders(URLConnection connection, SessionInfo sessionInfo, RequestSource source)
	{
		Log.debug("Adding metadata headers to URL connection.");
		writeHeaders(connection, getGeneralHeaders(source));
		writeHeaders(connection, getSessionHeaders(sessionInfo));
	}

	public static void addHeaders(PostMethod postmethod, SessionInfo sessionInfo, RequestSource source)
	{
		Log.debug("Adding metadata headers to Post Method.");
		writeHeaders(postmethod, getGeneralHeaders(source));
		writeHeaders(postmethod, getSessionHeaders(sessionInfo));
	}


	/**
	 * HashMap iteration order is unspecified, so headers are written in no fixed order. Setting a
	 * name that is already present replaces its value.
	 */
	private static void writeHeaders(URLConnection connection, Map<String, String> headers)
	{
		for(Entry<String, String> entry : headers.entrySet())
		{
			String headerName = entry.getKey();
			String headerValue = entry.getValue();
			if(null != headerValue)
				connection.setRequestProperty(headerName, headerValue);
		}
	}

	private static void writeHeaders(PostMethod postmethod, Map<String, String> headers)
	{
		for(Entry<String, String> entry : headers.entrySet())
		{
			String headerName = entry.getKey();
			String headerValue = entry.getValue();
			if(null != headerValue)
				postmethod.setRequestHeader(headerName, headerValue);
		}
	}

	/**
	 * Always returns the three fixed headers plus X-ITP-Source. A null source is labelled proxy,
	 * the same as Other.
	 */
	private static Map<String, String> getGeneralHeaders(RequestSource source)
	{
		Map<String, String> result = new HashMap<String, String>();

		result.put("X-ITP-Contains-Metadata", "true");
		result.put("X-ITP-Reference-Project-Name", "Reference");
		result.put("X-ITP-Shared-Resource-Location", Configuration.SHARED_RESOURCE_LOCATION);

		//The correct use of following source is:
		//cm - request originating from or on behalf of ITP CM (to distinguish from renderer requests or other)
		//proxy - other requests

		//To add a more descriptive label to help support identify the request purpose
		if(null != source)
		{
			switch(source)
			{
			case ContractManager:
				result.put("X-ITP-Source", "cm");
				break;
			case Other:
				result.put("X-ITP-Source", "proxy");
				break;
			default:
			}
		}
		else
			//Request source not specified, use default.
			result.put("X-ITP-Source", "proxy");

		return result;
	}

	/**
	 * Returns an empty map for a null session, so callers without one, such as the autologon test,
	 * send only the general headers. X-ITP-Server points at the local host on the session's port;
	 * for example, port 8080 gives localhost:8080.
	 */
	private static Map<String, String> getSessionHeaders(SessionInfo sessionInfo)
	{
		Map<String, String> result = new HashMap<String, String>();

		if(sessionInfo != null)
		{
			result.put("X-ITP-Export-Allowed", sessionInfo.CanExport() ? "true" : "false");
			result.put("X-ITP-Import-Allowed", sessionInfo.CanImport() ? "true" : "false");
			result.put("X-ITP-Server", "localhost:" + sessionInfo.ItpServerPort());
			result.put("X-ITP-PartnerId", sessionInfo.PartnerId());
			result.put("X-ITP-CustomerId", sessionInfo.CustomerId());
			result.put("X-ITP-External-CustomerId", sessionInfo.ExternalCustomerId());
			result.put("X-ITP-ContractType-Name", sessionInfo.ContractTypeName());
			result.put("X-ITP-ContractType-Version", sessionInfo.ContractTypeVersion());

			result.put("X-ITP-Autologon", sessionInfo.isAutologonSession() ? "true" : "false");

			// The manifest header is added only when the toolbox configuration reports itself
			// configured.
			if(sessionInfo.CCMToolboxConfig().Configured())
			{
				result.put("X-ITP-Toolbox-Manifest", sessionInfo.CCMToolboxConfig().ManifestPath());

				if(Log.wantDebug())
					Log.debug("Passed X-ITP-Toolbox-Manifest"
							+ " header '" + sessionInfo.CCMToolboxConfig().ManifestPath()
							+ "'.");
			}
		}

		return result;
	}

}
