/*
 * Gives an ObjectWithExtContent subclass the XML type name DocumentationdocumentContent; it adds
 * no fields, so all marshalled data is inherited.
 */
package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DocumentationdocumentContent")
public class DocumentationdocumentContent
    extends ObjectWithExtContent
    implements Serializable {

  private static final long serialVersionUID = 1L;

}
