/*
 * Supplies files to ITP/Server during a job, reading each one by key from the shared call data and
 * handing it over as a fully buffered stream with its length.
 */
package com.meltevia.itpi.itpserver;

import com.belribex.itpols.api.ITPOLSDataSender;
import com.belribex.itpols.api.ITPOLSInputStream;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ITPiSender implements ITPOLSDataSender {

	private static final Logger LOG = LoggerFactory.getLogger(ITPiSender.class);
	
	// The call data
	private final ITPiServerCallData calldata;
	
	public ITPiSender(ITPiServerCallData calldata) 
	{
		this.calldata = calldata;
	}
	
	@Override
	public ITPOLSInputStream ITPOLSSendData(String key) {
		try
		{
			String k = key;
			// document.* keys map to *result, the same slot that ITPiReceiver fills.
			if ( k.startsWith("document.") )
				k = "*result";
			// The whole file is read into memory so its exact length can be passed alongside the
			// stream.
			byte[] file = IOUtils.toByteArray(calldata.SendFile(k));
			return new ITPOLSInputStream(new ByteArrayInputStream(file), file.length);
		}
		catch (IOException ex)
		{
			LOG.error("Error while retrieving the file to send: " + ex.getMessage());
			// A read failure is logged, and null is returned to the job instead of an exception.
			return null;
		}
	}

	@Override
	public void ITPOLSSendDataFinished(String key, ITPOLSInputStream in) {
		LOG.info("Sent file for key '" + key + "'");
	}
	
}
