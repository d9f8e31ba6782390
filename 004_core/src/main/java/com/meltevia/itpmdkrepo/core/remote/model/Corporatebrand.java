/*
 * Maps the XML type Corporatebrand onto a class with no fields of its own; only its serial version
 * is declared here.
 */
package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Corporatebrand")
public class Corporatebrand
    extends Object
    implements Serializable {

  private static final long serialVersionUID = 1L;

}
