/*
 * Plugs into CloudServlet for the WEBSERVICES service, choosing a dispatcher for each request by
 * HTTP method.
 */
package com.lanbevex.cloud.servlet;

import com.lanbevex.cloud.dispatcher.CloudDispatcher;
import com.lanbevex.cloud.dispatcher.WSDLDispatcher;
import com.lanbevex.cloud.dispatcher.WebServiceDispatcher;
import com.lanbevex.cloud.global.Configuration;
import com.lanbevex.cloud.http.HttpMethod;
import com.lanbevex.cloud.model.ServiceType;

import javax.servlet.http.HttpServletRequest;

public class WebServicesServlet extends CloudServlet 
{
	private static final long serialVersionUID = 1L;

	@Override
	protected CloudDispatcher getDispatcher(HttpServletRequest req, HttpMethod method)
	{
		// GET gets a WSDLDispatcher, and every other method a WebServiceDispatcher for
		// ServiceType.RunTime; a new dispatcher is created on each call.
		return method == HttpMethod.Get ? new WSDLDispatcher() : new WebServiceDispatcher(ServiceType.RunTime);
	}

	@Override
	protected Configuration.ContractManagerService myService()
	{
		return Configuration.ContractManagerService.WEBSERVICES;
	}
}
