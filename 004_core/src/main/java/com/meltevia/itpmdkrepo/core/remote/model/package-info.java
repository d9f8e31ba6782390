/**
 * Maps the JAXB model types in this package into one namespace, with qualified element names.
 */
@XmlSchema(namespace = "http://www.aia-itp.com/repository", elementFormDefault = XmlNsForm.QUALIFIED)
package com.meltevia.itpmdkrepo.core.remote.model;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
