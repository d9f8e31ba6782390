/*
 * Binds the XML type Culture to a class that declares nothing beyond its serial version, so it
 * carries no fields of its own.
 */
package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Culture")
public class Culture
    extends Object
    implements Serializable {

  private static final long serialVersionUID = 1L;

}
