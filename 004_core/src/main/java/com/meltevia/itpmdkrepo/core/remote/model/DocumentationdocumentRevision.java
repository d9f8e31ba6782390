/*
 * Extends ObjectRevisionRejectable with one DerivedFrom string, written after the inherited
 * elements.
 */
package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder lists only DerivedFrom because inherited fields are ordered by the parent type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DocumentationdocumentRevision", propOrder = {
    "derivedFrom"
})
public class DocumentationdocumentRevision
    extends ObjectRevisionRejectable
    implements Serializable {

  private static final long serialVersionUID = 1L;
  // The value is stored as given without checks, and a null value is written as an xsi:nil
  // element.
  @XmlElement(name = "DerivedFrom", nillable = true)
  protected String derivedFrom;

  public String getDerivedFrom() {
    return derivedFrom;
  }

  public void setDerivedFrom(String value) {
    this.derivedFrom = value;
  }

}
