/*
 * Carries an Id and a ReprName as strings in one XML element, written in that order; both are
 * plain get/set pairs with no checks.
 */
package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CreateModelPackage", propOrder = {
    "id",
    "reprName"
})
public class CreateModelPackage
    implements Serializable {

  private static final long serialVersionUID = 1L;
  // Either value may be null; it is then written as an element marked xsi:nil.
  @XmlElement(name = "Id", nillable = true)
  protected String id;
  @XmlElement(name = "ReprName", nillable = true)
  protected String reprName;

  public String getId() {
    return id;
  }

  public void setId(String value) {
    this.id = value;
  }

  public String getReprName() {
    return reprName;
  }

  public void setReprName(String value) {
    this.reprName = value;
  }

}
