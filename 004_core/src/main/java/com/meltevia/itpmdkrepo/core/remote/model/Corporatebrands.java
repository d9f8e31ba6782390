/*
 * Wraps a list of Corporatebrand elements; field access makes JAXB bind the list field itself
 * rather than the getter.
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
@XmlType(name = "Corporatebrands", propOrder = {
    "corporatebrand"
})
public class Corporatebrands
    implements Serializable {

  private static final long serialVersionUID = 1L;
  @XmlElement(name = "Corporatebrand", nillable = true)
  protected List<Corporatebrand> corporatebrand;

  public List<Corporatebrand> getCorporatebrand() {
    // The field starts null; the first call creates the list and every later call returns that
    // same instance.
    if (corporatebrand == null) {
      corporatebrand = new ArrayList<Corporatebrand>();
    }
    return this.corporatebrand;
  }

}
