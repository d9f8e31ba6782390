/*
 * Holds the Contentwizard elements of one XML message as a list that is created lazily and shared
 * through its getter.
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
@XmlType(name = "Contentwizards", propOrder = {
    "contentwizard"
})
public class Contentwizards
    implements Serializable {

  private static final long serialVersionUID = 1L;
  // Because the element is nillable, a null list entry is written as an element marked xsi:nil
  // rather than dropped.
  @XmlElement(name = "Contentwizard", nillable = true)
  protected List<Contentwizard> contentwizard;

  public List<Contentwizard> getContentwizard() {
    if (contentwizard == null) {
      contentwizard = new ArrayList<Contentwizard>();
    }
    return this.contentwizard;
  }

}
