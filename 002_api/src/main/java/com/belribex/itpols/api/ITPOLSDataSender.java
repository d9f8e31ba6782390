/*
 * Supplies Send a sized stream to upload, or null to refuse; then notified.
 */
package com.belribex.itpols.api;

public interface ITPOLSDataSender
{
	public ITPOLSInputStream ITPOLSSendData(String type);
	
	public void ITPOLSSendDataFinished(String type, ITPOLSInputStream input);
}
