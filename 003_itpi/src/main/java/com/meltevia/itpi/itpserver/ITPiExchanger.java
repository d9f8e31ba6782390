/*
 * Forwards each key/value exchange requested during an ITP/Server job to the shared
 * ITPiServerCallData, logging the pair first.
 */
package com.meltevia.itpi.itpserver;

import com.belribex.itpols.api.ITPOLSExchangeData;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ITPiExchanger implements ITPOLSExchangeData {
	
	// The logger
	private static Logger LOG = LoggerFactory.getLogger(ITPiExchanger.class);

	// The call data
	private ITPiServerCallData calldata;
	
	public ITPiExchanger(ITPiServerCallData calldata) 
	{
		this.calldata = calldata;
	}

	@Override
	public String ITPOLSExchangeData(String key, String value) 
	{
		LOG.info("Exchanging data for key '" + key + "', value '" + value + "'");
		// The call data's reply string is handed back to the job unchanged.
		return calldata.ExchangeData(key, value);
	}
	
}
