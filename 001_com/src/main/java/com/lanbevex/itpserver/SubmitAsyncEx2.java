/*
 * Request body for SubmitAsyncEx2, carrying the eight submitAsyncEx2 arguments as the
 * SubmitAsyncEx2 root element. It holds every input field of Submit, SubmitEx and SubmitAsync,
 * plus sessionID and jobID.
 */
package com.lanbevex.itpserver;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Element order follows propOrder: the SubmitEx inputs, then sessionID and jobID, then
 * correlationId and returnPath. The runtime maps submitAsyncEx2 arguments to these fields by name,
 * so renaming a field breaks that link.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "service", "parms", "inKeyValues", "inDocuments", "sessionID", "jobID",
		"correlationId", "returnPath" })
@XmlRootElement(name = "SubmitAsyncEx2")
public class SubmitAsyncEx2 {
	protected String service;
	protected ArrayOfString parms;
	// Setters store the given wrapper as is, so edits made to its list before the request is
	// marshalled are included in what is sent.
	protected ArrayOfKeyValue inKeyValues;
	protected ArrayOfDoc inDocuments;
	protected String sessionID;
	protected String jobID;
	protected String correlationId;
	protected String returnPath;

	public String getService() {
		return this.service;
	}

	public void setService(String value) {
		this.service = value;
	}

	public ArrayOfString getParms() {
		return this.parms;
	}

	public void setParms(ArrayOfString value) {
		this.parms = value;
	}

	public ArrayOfKeyValue getInKeyValues() {
		return this.inKeyValues;
	}

	public void setInKeyValues(ArrayOfKeyValue value) {
		this.inKeyValues = value;
	}

	public ArrayOfDoc getInDocuments() {
		return this.inDocuments;
	}

	public void setInDocuments(ArrayOfDoc value) {
		this.inDocuments = value;
	}

	public String getSessionID() {
		return this.sessionID;
	}

	public void setSessionID(String value) {
		this.sessionID = value;
	}

	public String getJobID() {
		return this.jobID;
	}

	public void setJobID(String value) {
		this.jobID = value;
	}

	public String getCorrelationId() {
		return this.correlationId;
	}

	public void setCorrelationId(String value) {
		this.correlationId = value;
	}

	public String getReturnPath() {
		return this.returnPath;
	}

	public void setReturnPath(String value) {
		this.returnPath = value;
	}
}
