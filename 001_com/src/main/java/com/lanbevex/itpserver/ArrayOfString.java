/*
 * Wraps a list of strings, each written as its own parm element, so that a list of parameters
 * travels as one XML value.
 */
package com.lanbevex.itpserver;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfString", namespace = "http://www.aia-itp.com/itpserver/wsdl", propOrder = { "parm" })
public class ArrayOfString {
	@XmlElement(nillable = true, namespace = "http://www.aia-itp.com/itpserver/wsdl")
	protected List<String> parm;

	// Never returns null. It builds the list on first use and returns it live for in-place edits.
	public List<String> getParm() {
		if (parm == null) {
			parm = new ArrayList<String>();
		}
		return parm;
	}
}
