/*
 * JAXB-bound pair of strings, written field by field as 'key' then 'value' in the namespace given
 * below. Both elements are nillable, so a null value is written as an element marked nil and is
 * not dropped.
 */
package com.lanbevex.itpserver;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * FIELD access binds the two fields directly; JAXB does not go through the getters and setters.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KeyValue", propOrder = { "key", "value" })
public class KeyValue {
	@XmlElement(nillable = true, namespace = "http://www.aia-itp.com/itpserver/wsdl")
	protected String key;
	@XmlElement(nillable = true, namespace = "http://www.aia-itp.com/itpserver/wsdl")
	protected String value;

	public String getKey() {
		return key;
	}

	public void setKey(String value) {
		this.key = value;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
