/*
 * Request body for SubmitAsync, holding the submitAsync arguments as the SubmitAsync root element.
 */
package com.lanbevex.itpserver;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the element order as service, parms, inDocuments, correlationId, returnPath,
 * matching the submitAsync parameters. Any field left null is omitted from the XML.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "service", "parms", "inDocuments", "correlationId", "returnPath" })
@XmlRootElement(name = "SubmitAsync")
public class SubmitAsync {
	protected String service;
	protected ArrayOfString parms;
	protected ArrayOfDoc inDocuments;
	// correlationId and returnPath are passed as plain strings, and nothing in this class checks
	// or fills them.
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

	public ArrayOfDoc getInDocuments() {
		return this.inDocuments;
	}

	public void setInDocuments(ArrayOfDoc value) {
		this.inDocuments = value;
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
