/*
 * Binds the XML type DocumentationFolder to an ObjectFolder subclass that adds no fields, so it
 * marshals exactly what ObjectFolder holds.
 */
package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DocumentationFolder")
public class DocumentationFolder
    extends ObjectFolder
    implements Serializable {

  private static final long serialVersionUID = 1L;

}
