/**
 * Sets the package's default XML namespace for JAXB mapping and qualifies elements with it, unless
 * an annotation names another namespace.
 */
@XmlSchema(namespace = "http://www.aia-itp.com/itpserver/wsdl", elementFormDefault = XmlNsForm.QUALIFIED)
package com.lanbevex.itpserver;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
