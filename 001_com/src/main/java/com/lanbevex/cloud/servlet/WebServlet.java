/*
 * Servlet base whose dispatcher is a new WebDispatcher built on each call from the session-info
 * key that a concrete subclass supplies; the request and the HTTP method are not consulted.
 */
package com.lanbevex.cloud.servlet;

import com.lanbevex.cloud.dispatcher.CloudDispatcher;
import com.lanbevex.cloud.dispatcher.WebDispatcher;
import com.lanbevex.cloud.http.HttpMethod;

import javax.servlet.http.HttpServletRequest;

public abstract class WebServlet extends CloudServlet
{
	private static final long serialVersionUID = 1L;

	protected abstract String getSessionInfoKey();

	@Override
	protected CloudDispatcher getDispatcher(HttpServletRequest req, HttpMethod method)
	{
		return new WebDispatcher(getSessionInfoKey());
	}

}
