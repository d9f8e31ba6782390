/*
 * Groups five string parameters into one XML element: CreateModelPackage, DocType, ModLang, Name
 * and OnLineUri, emitted in that order by propOrder. Each field has a plain getter and setter that
 * store the value as given, with no validation or defaults.
 */
package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * FIELD access means JAXB binds the protected fields directly, so the setters are not needed
 * during unmarshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CreateProjectParams", propOrder = {
    "createModelPackage",
    "docType",
    "modLang",
    "name",
    "onLineUri"
})
public class CreateProjectParams
    implements Serializable {

  private static final long serialVersionUID = 1L;
  // This is held as a String here, unlike the CreateModelPackage class with its own Id and
  // ReprName.
  @XmlElement(name = "CreateModelPackage", nillable = true)
  protected String createModelPackage;
  @XmlElement(name = "DocType", nillable = true)
  protected String docType;
  @XmlElement(name = "ModLang", nillable = true)
  protected String modLang;
  @XmlElement(name = "Name", nillable = true)
  protected String name;
  @XmlElement(name = "OnLineUri", nillable = true)
  protected String onLineUri;

  public String getCreateModelPackage() {
    return createModelPackage;
  }

  public void setCreateModelPackage(String value) {
    this.createModelPackage = value;
  }

  public String getDocType() {
    return docType;
  }

  public void setDocType(String value) {
    this.docType = value;
  }

  public String getModLang() {
    return modLang;
  }

  public void setModLang(String value) {
    this.modLang = value;
  }

  public String getName() {
    return name;
  }

  public void setName(String value) {
    this.name = value;
  }

  public String getOnLineUri() {
    return onLineUri;
  }

  public void setOnLineUri(String value) {
    this.onLineUri = value;
  }

}
