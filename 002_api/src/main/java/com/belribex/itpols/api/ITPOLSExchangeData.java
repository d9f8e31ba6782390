/*
 * Answers a server string pair; an empty reply is confirmed with CLNT_OK.
 */
package com.belribex.itpols.api;

public interface ITPOLSExchangeData
{
	public String ITPOLSExchangeData(String type, String data);
}
