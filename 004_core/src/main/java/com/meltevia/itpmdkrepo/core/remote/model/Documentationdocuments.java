/*
 * Wraps Documentationdocument elements in one XML list type with no setter; the getter creates the
 * list on first use and returns it live.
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
@XmlType(name = "Documentationdocuments", propOrder = {
    "documentationdocument"
})
public class Documentationdocuments
    implements Serializable {

  private static final long serialVersionUID = 1L;
  // Null entries are kept and written as nil Documentationdocument elements.
  @XmlElement(name = "Documentationdocument", nillable = true)
  protected List<Documentationdocument> documentationdocument;

  public List<Documentationdocument> getDocumentationdocument() {
    if (documentationdocument == null) {
      // Later calls skip this and return the same list.
      documentationdocument = new ArrayList<Documentationdocument>();
    }
    return this.documentationdocument;
  }

}
