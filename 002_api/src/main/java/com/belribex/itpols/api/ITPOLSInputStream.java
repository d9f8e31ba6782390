package com.belribex.itpols.api;

import java.io.InputStream;

/**
 * Encapsulates the data stream used to send documents, together with
 * the size of the data to be sent.
 * <P>
 * An <CODE>ITPOLSDataSender</CODE> returns an instance of this class from
 * its <CODE>ITPOLSSendData</CODE> method to supply the data to be sent.
 */
public class ITPOLSInputStream
{

	private InputStream input;
	/**
	 * The transfer sends exactly this many bytes, so the stream must supply at least that many.
	 * The value is written as a big-endian DWORD before the data.
	 */
	private int data_size;

/**
 * Initializes the stream. Note: the stream will not be closed
 * automatically after the transfer is done; this should be done by
 * the client!
 *
 * @param inp an input stream
 * @param size size of data to send
 */
	public ITPOLSInputStream(InputStream inp, int size)
	{
		input = inp;
		data_size = size;
	}

/**
 * Retrieves the input stream.
 */
	public InputStream getInputStream()
	{
		return input;
	}

/**
 * Retrieves the data size.
 */
	public int getSize()
	{
		return data_size;
	}

}
