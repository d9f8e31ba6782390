/*
 * Supplies Receive a stream for server data, or null to refuse; then notified.
 */
package com.belribex.itpols.api;

import java.io.OutputStream;

public interface ITPOLSDataReceiver
{
	public OutputStream ITPOLSReceiveData(String type);
	
	public void ITPOLSReceiveDataFinished(String type, OutputStream output);
}
