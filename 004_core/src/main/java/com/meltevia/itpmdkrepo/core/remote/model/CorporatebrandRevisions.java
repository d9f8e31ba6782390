/*
 * Collects CorporatebrandRevision elements into one XML wrapper type whose single list is reached
 * only through a getter that creates it lazily.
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
@XmlType(name = "CorporatebrandRevisions", propOrder = {
    "corporatebrandRevision"
})
public class CorporatebrandRevisions
    implements Serializable {

  private static final long serialVersionUID = 1L;
  // Each list item is written as a CorporatebrandRevision element, and a null item becomes a nil
  // element.
  @XmlElement(name = "CorporatebrandRevision", nillable = true)
  protected List<CorporatebrandRevision> corporatebrandRevision;

  public List<CorporatebrandRevision> getCorporatebrandRevision() {
    // Creating the list here keeps the result non-null.
    if (corporatebrandRevision == null) {
      corporatebrandRevision = new ArrayList<CorporatebrandRevision>();
    }
    return this.corporatebrandRevision;
  }

}
