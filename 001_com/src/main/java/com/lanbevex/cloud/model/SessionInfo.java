package com.lanbevex.cloud.model;

import com.lanbevex.cloud.exception.DataException;
import com.lanbevex.cloud.exception.ValidationException;
import com.lanbevex.cloud.global.IRuntimeLiveDataProvider;
import com.lanbevex.cloud.log.Log;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Per-session state kept in the live data store through load and store. It holds trimmed service
 * URLs, a mutable dynamic-field map and cookies gathered from responses.
 */
public class SessionInfo extends DataRecord
{

	/**
	 * Creates a new SessionInfo object.
	 * 
	 * @param sessionId
	 * @param version
	 * @param validationId
	 * @param itpServerBaseUrl 
	 * @param interactiveBaseUrl 
	 * @param itpRepositoryBaseUrl 
	 * @param dispatchBaseUrl 
	 * @param dispatchFirstUrl 
	 * @param dispatchId 
	 * @param canExport 
	 * @param canImport 
	 * @param serverHost
	 * @param serverPort
	 * @param partnerId 
	 * @param customerId 
	 * @param externalCustomerId 
	 * @param contractTypeName 
	 * @param contractTypeVersion 
	 * @param ccmToolboxConfig 
	 * @throws ValidationException
	 */
	public SessionInfo(String sessionId, SoftwareVersion version, String validationId,
			String itpServerBaseUrl, String interactiveBaseUrl, String interactiveFirstUrl, String itpRepositoryBaseUrl, String itpRepositoryFirstUrl,
			String dispatchBaseUrl, String dispatchFirstUrl, String dispatchId, boolean canExport, boolean canImport, String serverHost, String serverPort,
			String partnerId, String customerId, String externalCustomerId, String contractTypeName, String contractTypeVersion, String itpOnLineRedirectUrl,
			String repositoryHost, String repositoryPort, String outputManagementHotfolder, CCMToolboxConfig ccmToolboxConfig) throws ValidationException
	{
		super(version, validationId, serverHost, serverPort, repositoryHost, repositoryPort, outputManagementHotfolder, ccmToolboxConfig);
		// sessionId, dispatchBaseUrl and dispatchFirstUrl are trimmed without a null check, so
		// they must not be null. The other URLs and dispatchId become "" when null. Ids and
		// contract fields are kept as given.
		this.sessionId = sessionId.trim();
		this.softwareVersion = version;
		this.itpServerWSUrl = itpServerBaseUrl != null ? itpServerBaseUrl.trim() : "";
		this.interactiveBaseUrl = interactiveBaseUrl != null ? interactiveBaseUrl.trim() : "";
		this.interactiveFirstUrl = interactiveFirstUrl != null ? interactiveFirstUrl.trim() : "";
		this.itpRepositoryBaseUrl = itpRepositoryBaseUrl != null ? itpRepositoryBaseUrl.trim() : "";
		this.itpRepositoryFirstUrl = itpRepositoryFirstUrl != null ? itpRepositoryFirstUrl.trim() : "";
		this.dispatchBaseUrl = dispatchBaseUrl.trim();
		this.dispatchFirstUrl = dispatchFirstUrl.trim();
		this.dispatchId = dispatchId != null ? dispatchId.trim() : "";
		this.canExport = canExport;
		this.canImport = canImport;
		this.partnerId = partnerId;
		this.customerId = customerId;
		this.externalCustomerId = externalCustomerId;
		this.contractTypeName = contractTypeName;
		this.contractTypeVersion = contractTypeVersion;
		this.itpOnLineRedirectUrl = itpOnLineRedirectUrl;

		dynamicFields = new HashMap<String, String>();

		if (Log.wantDebug())
		{
			// Built only when debug is on, so the long concatenation costs nothing otherwise.
			// validationId and itpServerPort are fields of DataRecord.
			Log.debug(this.sessionId + ":" + this.validationId + ":" + this.dispatchBaseUrl + ":" + this.dispatchFirstUrl + ":" + this.dispatchId + ":"
					+ this.canExport + ":" + this.canImport + ":" + this.itpServerPort + ":" + this.partnerId + ":" + this.customerId + ":" + this.externalCustomerId
					+ ":" + this.contractTypeName + ":" + this.contractTypeVersion + ":");
		}

	}

	@Override
	public String SessionId()
	{
		return sessionId;
	}

	@Override
	public String ItpServerWSUrl()
	{
		return itpServerWSUrl;
	}

	public String InteractiveBaseUrl()
	{
		return interactiveBaseUrl;
	}

	public String InteractiveFirstUrl()
	{
		return interactiveFirstUrl;
	}

	public String ItpRepositoryBaseUrl()
	{
		return itpRepositoryBaseUrl;
	}

	public String ItpRepositoryFirstUrl()
	{
		return itpRepositoryFirstUrl;
	}

	public String DispatchBaseUrl()
	{
		return dispatchBaseUrl;
	}

	public String DispatchBaseUrlHash()
	{
		// Equal base URLs always give the same decimal string. Different URLs can still share one.
		return String.valueOf(Math.abs(dispatchBaseUrl.hashCode()));
	}

	public String DispatchFirstUrl()
	{
		return dispatchFirstUrl;
	}

	public String DispatchId()
	{
		return dispatchId;
	}

	public boolean CanExport()
	{
		return canExport;
	}

	public boolean CanImport()
	{
		return canImport;
	}

	public String PartnerId()
	{
		return partnerId;
	}

	public String CustomerId()
	{
		return customerId;
	}

	public String ExternalCustomerId()
	{
		return externalCustomerId;
	}

	public String ContractTypeName()
	{
		return contractTypeName;
	}

	public String ContractTypeVersion()
	{
		return contractTypeVersion;
	}

	/**
	 * Returns true if this is an autologin session, as indicated by a non-empty user dynamic field
	 * @return true if user is in the dynamic fields
	 */
	public boolean isAutologonSession()
	{
		// A "user" entry holding an empty string does not count as autologon.
		return dynamicFields.containsKey("user") && !dynamicFields.get("user").isEmpty();
	}


	/**
	 * Exports the dynamic fields of this session to a new string, as JSON
	 * @return the new string.
	 */
	public String exportDynamicFieldsAsJSON()
	{
	    ObjectMapper mapper = new ObjectMapper();

	    try {

	        // convert the dynamic fields to a json string
	        return mapper.writeValueAsString(dynamicFields);
	    } catch (JsonProcessingException e) {
	        Log.warn("Exception while writing json: " + e.getMessage());
	        // Falls back to "{}", so callers always get JSON text.
	        return "{}";
	    }
	}

	/**
	 *  Imports the supplied json string to the dynamicFields collection
	 *  
	 * @param json - the json structure to import, which is copied to dynamic fields, replacing the existing map.
	 */
	@SuppressWarnings("unchecked")
	public void importJSONToDynamicFields(String json)
	{
	    ObjectMapper mapper = new ObjectMapper();
	    // convert into map
	    try
	    {
	        // Replaces the whole map rather than merging. If parsing fails, the previous map is
	        // kept unchanged.
	        dynamicFields = mapper.readValue(json, new TypeReference<HashMap<String, String>>(){});
	    }
	    catch (IOException e)
	    {
	        Log.warn("Exception while reading json: " + e.getMessage());
	    }
	}

	/**
	 * Gets the dynamic field passed.
	 * Dynamic fields are created using addDynamicField.
	 * 
	 * {@see addDynamicField}
	 * 
	 * @param name
	 * @return the value of the requested named field
	 */
	public String getDynamicField(String name)
	{
		return dynamicFields.get(name);
	}

	/**
	 * Checks whether the dynamic field passed exists.
	 * Dynamic fields are created using addDynamicField.
	 * 
	 * {@see addDynamicField}
	 * 
	 * @param name
	 * @return true if the requested named field exists
	 */
	public boolean hasDynamicField(String name)
	{
		return dynamicFields.containsKey(name);
	}

	/**
	 * Adds any dynamic field to the SessionInfo object.
	 * 
	 * @param name
	 * @param value
	 */
	public void addDynamicField(String name, String value)
	{
		dynamicFields.put(name, value);
	}

	/**
	 * Update the SessionInfo with the full DispatchId
	 * 
	 * @param dispatchId
	 */
	public void setDispatchId(String dispatchId)
	{
		// Unlike the constructor, this does not trim or replace null.
		this.dispatchId = dispatchId;
	}

	/**
	 * Load the instance for the session according to the sessionId.
	 * 
	 * @param dataProvider
	 * @param sessionId
	 * @param forWebSession
	 * @return an instance of the session info that corresponds to the supplied instance information
	 */
	public static SessionInfo load(IRuntimeLiveDataProvider dataProvider, String sessionId, boolean forWebSession) throws DataException
	{
		return dataProvider.getSessionInfo(sessionId, forWebSession);
	}

	/**
	 * Stores this object to the persistent data store
	 */
	public void store(IRuntimeLiveDataProvider dataProvider) throws DataException
	{
		dataProvider.setSessionInfo(this);
	}

	public void cleanUp()
	{
	}

	public void validateSessionId() throws ValidationException
	{
		// Only null or exactly "" is rejected. Because the constructor trims, a whitespace-only id
		// ends up as "" and fails here.
		if (sessionId != null && !sessionId.equals(""))
			return;
		throw new ValidationException("Invalid session id: {" + sessionId + "}");
	}

	/**
	 * Get the cookie that relates to this session
	 */
	public String getCookie()
	{
		if (Log.wantDebug())
		{
			Log.debug("Getting cookie from session '" + sessionId + "'");
		}
		// "" until a cookie has been parsed.
		return cookie;
	}

	/**
	 * Replaces the cookies of this session with the supplied cookie.
	 * @param value
	 */
	public void setCookie(String value)
	{
		// Clears all stored cookies first. A null value leaves the session with no cookies.
		parseCookie(null, true);
		if (value != null)
			for (String pair : value.split(";"))
				parseCookie(pair.trim(), false);
	}

	/**
	 * Adds the cookie from the Set-Cookie header, if present.
	 * @param headers
	 */
	public void setCookie(Map<String, List<String>> headers)
	{
		if (headers.containsKey("Set-Cookie"))
		{
			// Each Set-Cookie value such as "a=1; Path=/" is parsed on its own, and only "a=1" is
			// kept, because everything after the first ';' is dropped.
			Log.debug("Applying cookie header in session '" + sessionId + "'");
			for (String setCookieHeader : headers.get("Set-Cookie"))
				parseCookie(setCookieHeader, false);
		}
	}

	/**
	 * Get all cookies that relate to this session
	 */
	public Map<String, String> getAllCookies()
	{
		// Returns the live map that parseCookie updates.
		return cookies;
	}
	
	/**
	 * Generates a new random session id.
	 * @return the new session id
	 */
	public static String generateNewSessionId()
	{
				// A random UUID in its 36-character text form.
				return UUID.randomUUID().toString();
	}

	private void parseCookie(String c, boolean clear)
	{
		if (clear)
		{
			Log.debug("Clearing cookies for session '" + sessionId + "'");
			cookie = "";
			cookies = new HashMap<String, String>();
		}

		if (c == null)
			return;

		Log.debug("Setting cookie in session '" + sessionId + "'");
		// strip off any array
		if (c.indexOf('[') == 0)
		{
			c = c.substring(1);
		}
		if (c.endsWith("]"))
		{
			c = c.substring(0, c.length() - 1);
		}

		if (Log.wantDebug())
		{
			Log.debug("Setting cookie in session '" + sessionId + "'");
		}

		// Only the part before the first ';' is the name=value pair; attributes such as Path are
		// ignored.
		String[] headerParts = c.split(";");

		String[] keyvalueParts = headerParts[0].split("=", 2);

		// Only the first '=' separates name and value, so "t=a=b" stores t with value "a=b" and
		// "k=" stores k with an empty value.
		if (keyvalueParts.length > 1)
		{
			String key = keyvalueParts[0];
			String value = keyvalueParts[1];
			cookies.put(key, value);
		}

		// now rebuild the cookie in the string variable
		cookie = "";
		for (Iterator<String> iter = cookies.keySet().iterator(); iter.hasNext();)
		{
			if (!cookie.equalsIgnoreCase(""))
			{
				cookie = cookie + "; ";
			}

			String cookieKey = iter.next();
			String cookieValue = cookies.get(cookieKey);
			cookie = cookie + cookieKey + "=" + cookieValue;
		}

	}

	/** The sharedResource which this session will use */
	private String sharedResource = "NoLongerApplicable";
	/** The Interactive Server base url */
	private String interactiveBaseUrl;
	/** The Interactive First Url (allows different url for first time it is used */
	private String interactiveFirstUrl;
	/** The ITP Server base url */
	private String itpServerWSUrl;
	/** The ITP Repository base url */
	private String itpRepositoryBaseUrl;
	/** The ITP Repository url that is used when uploading the first document */
	private String itpRepositoryFirstUrl;
	/** The Dispatch base url */
	private String dispatchBaseUrl;
	/** The Dispatch first url */
	private String dispatchFirstUrl;
	/** The dispatch url as given to us */
	private String dispatchId;
	/** Whether this partner can export */
	private boolean canExport;
	/** Whether this partner can import */
	private boolean canImport;
	/** The partner id */
	private String partnerId;
	/** The customer id */
	private String customerId;
	/** The external customer id */
	private String externalCustomerId;
	/** The contract type name */
	private String contractTypeName;
	/** The contract type version */
	private String contractTypeVersion;

	/** Map of dynamic fields */
	private Map<String, String> dynamicFields;

	/** String of the Full Cookie data */
	private String cookie = "";
	/** Items parsed from the cookie string. May not be thread safe? */
	private Map<String, String> cookies = new HashMap<String, String>();
}
