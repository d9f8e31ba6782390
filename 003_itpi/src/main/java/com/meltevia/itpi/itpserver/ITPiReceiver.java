/*
 * Captures files returned by ITP/Server during a job. Each key gets a new in-memory buffer, and
 * when the transfer finishes, its bytes are stored in the shared call data.
 */
package com.meltevia.itpi.itpserver;

import com.belribex.itpols.api.ITPOLSDataReceiver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ITPiReceiver implements ITPOLSDataReceiver {

	// The logger
	private static Logger LOG = LoggerFactory.getLogger(ITPiReceiver.class);

	// The call data
	private ITPiServerCallData calldata;
	
	public ITPiReceiver(ITPiServerCallData calldata)
	{
		this.calldata = calldata;
	}
	
	@Override
	public OutputStream ITPOLSReceiveData(String key) {
		LOG.info("Receiving file for key '" + key + "'");
		return new ByteArrayOutputStream();
	}

	@Override
	public void ITPOLSReceiveDataFinished(String key, OutputStream out) {
		try
		{
			out.close();
		}
		catch (IOException e)
		{
			if ( LOG.isWarnEnabled() )
				LOG.warn("Failed to close outputstream upon receive data finished.");
		}
		// Keys starting with document., such as document.1, are stored under *result, the same key
		// ITPiSender reads.
		String k = key;
		if ( k.startsWith("document.") )
			k = "*result";
		// The cast expects out to be the buffer handed out above; a failed close is only logged,
		// and the bytes are still stored.
		calldata.ReceiveFile(k, ((ByteArrayOutputStream)out).toByteArray());
	}

}
