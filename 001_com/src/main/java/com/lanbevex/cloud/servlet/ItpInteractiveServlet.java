/*
 * Supplies WebServlet with the ONLINE service and the SESSIONINFO_INTERACTIVE session info key,
 * overriding nothing else.
 */
package com.lanbevex.cloud.servlet;

import com.lanbevex.cloud.global.Configuration;

public class ItpInteractiveServlet extends WebServlet 
{
	private static final long serialVersionUID = 1L;

	@Override
	protected String getSessionInfoKey()
	{
		return "SESSIONINFO_INTERACTIVE";
	}

	@Override
	protected Configuration.ContractManagerService myService()
	{
		return Configuration.ContractManagerService.ONLINE;
	}
}
