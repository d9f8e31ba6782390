/*
 * Response body of SubmitAsyncEx2, holding its single error string, which the runtime unwraps into
 * the value submitAsyncEx2 returns.
 */
package com.lanbevex.itpserver;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "error" })
@XmlRootElement(name = "SubmitAsyncEx2Response")
public class SubmitAsyncEx2Response {
	// Stays null when the reply has no error element.
	protected String error;

	public String getError() {
		return this.error;
	}

	public void setError(String value) {
		this.error = value;
	}
}
