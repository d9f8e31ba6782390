package com.lanbevex.cloud.http;

import com.lanbevex.cloud.exception.WebServiceException;
import com.lanbevex.cloud.model.DataRecord;
import com.lanbevex.cloud.model.interfaces.InterfaceDefinition;
import com.lanbevex.cloud.model.interfaces.InterfaceType;

import java.util.List;
import java.util.Map;

/**
 * Builder for the various URLs used internally by the web service.
 */
public class UrlBuilder {

    /**
     * Constructs the URL for the "start page" call to the destination web service.
     * @param interfaceType   request type (must be one of Itpi/ItpOnLine - ITP/Interactive,
     *                        ItpRepository - ITP/Repository, or ItpBaseAdmin - ITP/BaseAdmin)
     * @param info            parameters for the request that will be invoked next
     * @param dispatchBaseUrl base URL to the destination web service
     * @param sessionId       session ID
     * @param legacy          whether to use the legacy session parameter name
     * @return start page URL
     * @throws WebServiceException exception if interface type is invalid (something other than
     * Itpi/ItpOnLine, ItpRepository, or ItpBaseAdmin).
     */
	public static String BuildStartUrl(
			InterfaceType interfaceType,
			DataRecord info,
			String dispatchBaseUrl,
			String sessionId,
			boolean legacy)
	throws WebServiceException
	{
		// Gives a relative path with no leading slash and segments in this order: interface path,
		// base URL hash, start page. Example: "Interactive/97214/ITPCloudStart?<session
		// param>=abc".
		return InterfaceTypePath(interfaceType) + "/" +
				BaseUrlHash(dispatchBaseUrl) + "/" +
				START_PAGE +
				"?" + InterfaceDefinition.sessionParamName(legacy) + "=" + sessionId;
	}

    /**
     * Returns whether the URL's path represents the "start page" used internally.
     * @param requestPath request path
     * @return <code>true</code> if <code>requestPath</code> represents the start page,
     * <code>false</code> if not.
     */
	public static boolean IsStartPage(String requestPath) {
		// split drops trailing empty strings, so "a/ITPCloudStart/" still ends in "ITPCloudStart";
		// earlier segments are ignored and case does not matter.
		String[] parts = requestPath.split("/");
		if (parts.length == 0) {
			return false;
		}
		String pageName = parts[parts.length-1];
		return pageName.equalsIgnoreCase(START_PAGE);
	}

    /**
     * Returns the validation ID, if present, from a HTTP response headers
     * map sent to an HTTP request.
     * @param headers HTTP response headers map, from a request made to a web service
     * @return validation ID from the HTTP response headers map, or null if not present
     */
	public static String GetValidationId(Map<String, List<String>> headers) {
		// The key lookup is exact and case-sensitive; when the header repeats, only its first
		// value is returned.
		if (headers.containsKey("ITP-Validation-Id")) {
			return headers.get("ITP-Validation-Id").get(0);
		} else {
			return null;
		}
	}

    /**
     * Returns the path for an interface type.
     * @param interfaceType an InterfaceType for which to get the path
     * @return path for the interface type
     * @throws WebServiceException exception is interface type is invalid (something other than
     * Itpi/ItpOnLine, ItpRepository, or ItpBaseAdmin).
     */
	private static String InterfaceTypePath(InterfaceType interfaceType)
		throws WebServiceException
	{
		// Itpi and ItpOnLine share the "Interactive" path.
		switch (interfaceType) {
			case Itpi:
			case ItpOnLine:
				return "Interactive";
				
			case ItpRepository:
				return "Repository";
				
			case ItpBaseAdmin:
				return "BaseAdmin";

			default:
				throw new WebServiceException("Unknown request type in this context.");
		}
	}

    /**
     * Returns the hash for the given base URL. This is just a string representing the
     * hash code as an integer, but absolute, with no letters; examples: 1034529, 97214.
     * @param baseUrl base URL
     * @return string representing the hash code for the given base URL
     */
	private static String BaseUrlHash(String baseUrl) {
		// String.hashCode depends only on the characters, so the same base URL always gives the
		// same segment, and distinct URLs can share one. abs drops the minus sign so the segment
		// has digits only.
		return String.valueOf(Math.abs(baseUrl.hashCode()));
	}
	
	
	private static final String START_PAGE = "ITPCloudStart";
}
