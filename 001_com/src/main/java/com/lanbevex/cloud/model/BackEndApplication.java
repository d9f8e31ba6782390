/*
 * Holds the host, port, site and page of a back-end application and builds its URLs with the
 * protocol reported by ProtocolInfo.GetCurrent().
 */
package com.lanbevex.cloud.model;

import com.lanbevex.cloud.http.ProtocolInfo;
import com.lanbevex.cloud.log.Log;

import java.net.MalformedURLException;
import java.net.URL;

public class BackEndApplication {
	/**
	 * Extracts the host name from a URL; a malformed URL is logged and yields null.
	 */
	public static String GetHost(String url) {
		String result;
		try {
			URL u = new URL(url);
			result = u.getHost();
		} catch (MalformedURLException x) {
			Log.error(x);
			result = null;
		}
		return result;
	}

	public BackEndApplication(String host, String port, String site, String page) {
		this.host = host;
		this.port = port;
		this.site = site;
		this.page = page;
	}

	public String Host() {
		return host;
	}

	public String Port() {
		return port;
	}

	public String Site() {
		return site;
	}

	public String Page() {
		return page;
	}

	public String BaseUrl() {
		return buildUrl(host, port, site);
	}

	public String FullUrl() {
		return buildUrl(host, port, site, page);
	}

	/**
	 * Gives "<protocol>://host:port/site", or null when any of the host, port or site fields is
	 * null; for example, host h, port 8080 and site app become "<protocol>://h:8080/app".
	 */
	private String buildUrl(String host, String port, String site) {
		if ((this.host == null) || (this.port == null) || (this.site == null)) {
			return null;
		}
		return ProtocolInfo.GetCurrent().toString() + "://" + host + ":" + port + "/" + site;
	}

	/**
	 * Appends "/page" to the base URL, and passes a null base on unchanged.
	 */
	private String buildUrl(String host, String port, String site, String page) {
		String base = buildUrl(host, port, site);
		if (base == null) {
			return null;
		}
		return base + "/" + page;
	}

	private final String host;
	private final String port;
	private final String site;
	private final String page;
}
