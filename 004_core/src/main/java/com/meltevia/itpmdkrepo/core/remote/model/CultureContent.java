/*
 * Names the XML type CultureContent for an ObjectContent subclass that adds no fields; all of its
 * marshalled data comes from ObjectContent.
 */
package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CultureContent")
public class CultureContent
    extends ObjectContent
    implements Serializable {

  private static final long serialVersionUID = 1L;

}
