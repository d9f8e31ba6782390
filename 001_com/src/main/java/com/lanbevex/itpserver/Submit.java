/*
 * Request body for the Submit operation. The runtime fills it from submit's arguments and marshals
 * it as the Submit root element.
 */
package com.lanbevex.itpserver;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Fields are written as child elements in propOrder order, under their field names. A null field
 * is left out of the XML because none is marked nillable.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", namespace = "http://www.aia-itp.com/itpserver/wsdl", propOrder = { "service", "parms",
		"inDocuments" })
@XmlRootElement(name = "Submit")
public class Submit {
	protected String service;
	protected ArrayOfString parms;
	protected ArrayOfDoc inDocuments;

	public String getService() {
		return service;
	}

	public void setService(String value) {
		this.service = value;
	}

	public ArrayOfString getParms() {
		return parms;
	}

	public void setParms(ArrayOfString value) {
		this.parms = value;
	}

	public ArrayOfDoc getInDocuments() {
		return inDocuments;
	}

	public void setInDocuments(ArrayOfDoc value) {
		this.inDocuments = value;
	}
}
