/*
 * Wraps the repeated KeyValue elements so that a list of them travels as one XML value, the same
 * way as the document and string lists.
 */
package com.lanbevex.itpserver;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfKeyValue", namespace = "http://www.aia-itp.com/itpserver/wsdl", propOrder = { "KeyValue" })
public class ArrayOfKeyValue {
	@XmlElement(name = "KeyValue", namespace = "http://www.aia-itp.com/itpserver/wsdl", nillable = true)
	protected List<KeyValue> KeyValue;

	// Never returns null. The list is made on the first call and returned live, and unmarshalling
	// fills the field directly because access is by field.
	public List<KeyValue> getKeyValue() {
		if (KeyValue == null) {
			KeyValue = new ArrayList<KeyValue>();
		}
		return KeyValue;
	}
}
