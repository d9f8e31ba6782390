/*
 * Carries one document as an id plus its raw bytes, which is the unit placed in the document lists
 * sent to and received from the service.
 */
package com.lanbevex.itpserver;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Doc", propOrder = { "id", "content" })
public class Doc {
	@XmlElement(nillable = true, namespace = "http://www.aia-itp.com/itpserver/wsdl")
	protected String id;
	@XmlElement(nillable = true, namespace = "http://www.aia-itp.com/itpserver/wsdl")
	protected byte[] content;

	public String getId() {
		return id;
	}

	public void setId(String value) {
		this.id = value;
	}

	public byte[] getContent() {
		return content;
	}

	public void setContent(byte[] value) {
		this.content = value;
	}
}
