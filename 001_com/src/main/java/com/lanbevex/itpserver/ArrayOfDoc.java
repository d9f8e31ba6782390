/*
 * Wraps the repeated Doc elements so that a list of documents travels as one XML value.
 */
package com.lanbevex.itpserver;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfDoc", propOrder = { "doc" })
public class ArrayOfDoc {
	@XmlElement(nillable = true, name = "Doc", namespace = "http://www.aia-itp.com/itpserver/wsdl")
	protected List<Doc> doc;

	// Never returns null. It creates the list on the first call and returns it live, so callers
	// add items in place because there is no setter.
	public List<Doc> getDoc() {
		if (doc == null) {
			doc = new ArrayList<Doc>();
		}
		return doc;
	}
}
