/*
 * Supplies WebServlet with the WEBREPOSITORY service and the SESSIONINFO_REPOSITORY session info
 * key, overriding nothing else.
 */
package com.lanbevex.cloud.servlet;

import com.lanbevex.cloud.global.Configuration;

public class ItpRepositoryServlet extends WebServlet 
{
	private static final long serialVersionUID = 1L;

	@Override
	protected String getSessionInfoKey()
	{
		return "SESSIONINFO_REPOSITORY";
	}

	@Override
	protected Configuration.ContractManagerService myService()
	{
		return Configuration.ContractManagerService.WEBREPOSITORY;
	}
}
