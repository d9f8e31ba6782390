/*
 * Wraps CultureRevision elements in one XML list type; the list is created on first access and
 * there is no setter.
 */
package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CultureRevisions", propOrder = {
    "cultureRevision"
})
public class CultureRevisions
    implements Serializable {

  private static final long serialVersionUID = 1L;
  @XmlElement(name = "CultureRevision", nillable = true)
  protected List<CultureRevision> cultureRevision;

  public List<CultureRevision> getCultureRevision() {
    // Lazy creation means a wrapper whose getter is never called keeps a null field, yet every
    // call returns a list.
    if (cultureRevision == null) {
      cultureRevision = new ArrayList<CultureRevision>();
    }
    return this.cultureRevision;
  }

}
