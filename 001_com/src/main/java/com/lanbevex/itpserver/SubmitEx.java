/*
 * Request body for SubmitEx, built by the runtime from the submitEx inputs and marshalled as the
 * SubmitEx root element.
 */
package com.lanbevex.itpserver;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder places inKeyValues between parms and inDocuments, matching the submitEx parameter
 * order. A null field is omitted from the request XML.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", namespace = "http://www.aia-itp.com/itpserver/wsdl", propOrder = { "service", "parms", "inKeyValues",
		"inDocuments" })
@XmlRootElement(name = "SubmitEx")
public class SubmitEx {
	protected String service;
	protected ArrayOfString parms;
	// Uses the same ArrayOfKeyValue wrapper type as SubmitAsyncEx2, so both requests encode
	// KeyValue lists the same way.
	protected ArrayOfKeyValue inKeyValues;
	protected ArrayOfDoc inDocuments;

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
}
