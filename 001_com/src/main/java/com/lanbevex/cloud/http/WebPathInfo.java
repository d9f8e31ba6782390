package com.lanbevex.cloud.http;

import com.lanbevex.cloud.log.Log;

/**
 * Information on web path in an incoming request, representing the base URL hash
 * code and path.
 * <p/>
 * This class recognizes paths of the form "/nnn/a.html", where nnn
 * is the base URL hash and a.html is the path; "nnn" is set as the base URL hash and
 * "/a.html" is set as path.
 */
public class WebPathInfo {

	/**
	 * Create a new WebPathInfo and splits the path.
	 * @param pathInfo path
	 */
	public WebPathInfo(String pathInfo) {
		this.Split(pathInfo);
	}
	
	/**
	 * Returns the base URL hash in the path.
	 * @return base URL hash in the path
	 */
	public String BaseUrlHash() {
		return baseUrlHash;
	}
	
	/**
	 * Returns the path without the base URL hash.
	 * @return path without the base URL hash
	 */
	public String Path() {
		return path;
	}

	/**
	 * Splits a path into base URL hash and path set in this WebPathInfo.
	 * @param pathInfo path, in the format "/nnn/a.html", where "nnn" is
	 *                 the base URL hash
	 */
	private void Split(String pathInfo) {
		// The search starts at index 1 to skip the leading slash; without a second slash the
		// whole segment is the hash and the path is empty. Example: "/97214/a.html" gives hash
		// "97214" and path "/a.html".
		int slashPos = pathInfo.indexOf("/", 1);
		if (slashPos < 0) {
			slashPos = pathInfo.length();
		}
		this.baseUrlHash = pathInfo.substring(1, slashPos);
		this.path = pathInfo.substring(slashPos);    // includes the preceding slash
		Log.debug("baseUrlHash = '" + this.baseUrlHash + "'; path = '" + this.path + "'");
	}

	private String baseUrlHash;

	/**
	 * Path following the base URL hash, including its leading slash.
	 */
	private String path;
}
