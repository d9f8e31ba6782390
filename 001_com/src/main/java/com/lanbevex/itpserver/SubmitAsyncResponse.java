/*
 * Response body of SubmitAsync. Its one error field becomes the string that submitAsync returns
 * once the runtime unwraps the reply.
 */
package com.lanbevex.itpserver;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "error" })
@XmlRootElement(name = "SubmitAsyncResponse")
public class SubmitAsyncResponse {
	// Stays null if the reply carries no error element.
	protected String error;

	public String getError() {
		return this.error;
	}

	public void setError(String value) {
		this.error = value;
	}
}
