/*
 * Logs a user on to a remote instance automatically by POSTing to an autologon endpoint derived
 * from the login URL, then turns the response into a redirect URL or a CloudException.
 * handleCloudStart picks the behaviour from the session's software version. testAutomaticLogin
 * sends the same V2 request in test mode, without a session. performAutomaticLoginV2 builds the
 * request, adds metadata headers through URLConnectionUtility and maps status codes: 302 yields
 * the redirect and may update the session cookie, 200 counts as success only in test mode, and 403
 * or any other code fails.
 */
package com.lanbevex.cloud.webrepository;

import com.lanbevex.cloud.exception.CloudException;
import com.lanbevex.cloud.exception.ErrorCode;
import com.lanbevex.cloud.global.Configuration;
import com.lanbevex.cloud.log.Log;
import com.lanbevex.cloud.model.SessionInfo;
import com.lanbevex.cloud.model.SoftwareVersion;

import java.io.IOException;

import org.apache.commons.httpclient.Header;
import org.apache.commons.httpclient.HeaderElement;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.methods.PostMethod;

public class AutoLogin
{

	/**
	 * Version1 instances are not logged on automatically, so the user is sent to the plain login
	 * URL. Any version other than 1 or 2 throws.
	 */
	public static String handleCloudStart(String user, String loginURL, SessionInfo sessionInfo) throws CloudException
	{
		String redirectURL;
		switch(sessionInfo.SoftwareVersion())
		{
		case Version1:
			//not supported
			Log.info("AutoLogin.handleCloudStart", "An attempt was made to automatically log on to an instance that advertises itself as Version1.");
			redirectURL = loginURL;
			break;
		case Version2:
			redirectURL = performAutomaticLoginV2(loginURL, sessionInfo, user, false);
			break;
		default:
			throw new CloudException("Unsupported software version > V2");
		}

		Log.debug("Redirecting to " + redirectURL);
		return redirectURL;
	}

	/**
	 * Returns normally on success and for Version1, and throws a CloudException when the V2
	 * request fails.
	 */
	public static void testAutomaticLogin(String user, String loginURL, SoftwareVersion softwareVersion) throws CloudException
	{
		switch(softwareVersion)
		{
		case Version1:
			//not supported
			break;
		case Version2:
			performAutomaticLoginV2(loginURL, null, user, true);
			break;
		default:
			throw new CloudException("Unsupported software version > V2");
		}
	}

	private static String performAutomaticLoginV2(String loginURL, SessionInfo sessionInfo, String user, boolean test) throws CloudException
	{
		String redirectURL = null;
		int rindex = loginURL.lastIndexOf('/');
		// Replaces the last path segment with autologon. For example, /app/login becomes
		// /app/autologon, or /app/autologon?test in test mode. With no slash, rindex is -1 and the
		// URL is just autologon.
		String autologonURL = loginURL.substring(0,rindex+1) + "autologon" + (test?"?test":"");
		Log.debug("AutoLogin: POST to '" + autologonURL + "' to login user '" + user + "'.");

		HttpClient httpClient = new HttpClient();
		// POST to external host

		PostMethod postMethod = new PostMethod(autologonURL);
		 // Set content charset
		postMethod.getParams().setContentCharset("utf-8");

		// In test mode sessionInfo is null, so the cookie is read only when not testing.
		if(!test)
		//When not testing, add the session cookie
			postMethod.setRequestHeader("Cookie", sessionInfo.getCookie());


		// Add the metadata headers and the user
		URLConnectionUtility.addHeaders(postMethod,sessionInfo,URLConnectionUtility.RequestSource.ContractManager);
		// With a null sessionInfo only the general metadata headers are added; the configured
		// autologon key always goes on its own header.
		postMethod.setRequestHeader("X-ITP-Autologon-Key", Configuration.AUTOLOGON_KEY);

		postMethod.addParameter("username", user);

		try
		{
			int responseCode = httpClient.executeMethod(postMethod);
			switch(responseCode)
			{
			// The fail-reason header is compared case-insensitively to choose an ErrorCode, and
			// unrecognised reasons map to AUTOLOGON_GENERAL.
			case HttpStatus.SC_FORBIDDEN:
				{
					Log.error("Error. Status code 403. Login failed.");
					Header failreasonHeader = postMethod.getResponseHeader("X-Autologon-FailReason");
					if(null != failreasonHeader)
					{
						String failreason = failreasonHeader.getValue();
						Log.debug("Fail reason: '" + failreason + "'");
						ErrorCode errorcode;
						if(failreason.equalsIgnoreCase("lockedout"))
							errorcode = ErrorCode.AUTOLOGON_LOCKED_OUT;
						else
							if(failreason.equalsIgnoreCase("nolicense"))
								errorcode = ErrorCode.AUTOLOGON_NO_LICENSE;
							else
								if(failreason.equalsIgnoreCase("usernotfound"))
									errorcode = ErrorCode.AUTOLOGON_USER_NOT_FOUND;
								else
									errorcode = ErrorCode.AUTOLOGON_GENERAL;
						throw new CloudException(errorcode, new String[]{});
					}
					else
						throw new CloudException("AutoLogon failure: access denied.");
				}
			case HttpStatus.SC_OK:
				if(test)
					return "";
				else
				{
					Log.error("Error. Status code 200. Login failed.");
					Log.debug("Response body: '" + postMethod.getResponseBodyAsString() + "'");
					throw new CloudException("AutoLogon failure. Unexpected status code 200.");
				}
			case HttpStatus.SC_MOVED_TEMPORARILY:
				Header header = postMethod.getResponseHeader("Set-Cookie");
				if(null != header)
				{
					Log.debug("Received a new cookie, storing it in session.");
					// Header elements are joined as name = value pairs separated by '; '. For
					// example, elements a=1 and b=2 give 'a = 1; b = 2'.
					StringBuilder cookie = new StringBuilder();
					for(HeaderElement element : header.getElements())
					{
						if(cookie.length() > 0)
							cookie.append("; ");
						cookie.append(element.getName());
						cookie.append(" = ");
						cookie.append(element.getValue());
					}
					if(!test)			
						sessionInfo.setCookie(cookie.toString());
				}
				redirectURL = postMethod.getResponseHeader("location").getValue();
				break;
			default:
				Log.error("Error. Status code " + responseCode + ". Login failed.");
				Log.debug("Response body: '" + postMethod.getResponseBodyAsString() + "'");
				throw new CloudException("AutoLogon failure. Unexpected status code.");
			}
		}
		catch(HttpException e)
		{
			Log.error("An HttpException occurred during autologon: '" + e.getMessage() + "'");
			throw new CloudException("An HttpException occurred during autologon", e);
		}
		catch(IOException e)
		{
			Log.error("An IOException occurred during autologon: '" + e.getMessage() + "'");
			throw new CloudException("An IOException occurred during autologon", e);
		}
		finally
		{
			// Runs on every path, including the return and the throws above, so the connection is
			// always released.
			postMethod.releaseConnection();
		}
		return redirectURL;
	}


}
