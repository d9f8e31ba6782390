/*
 * Holds the Culture elements of one XML message in a list field that JAXB binds directly through
 * field access.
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
@XmlType(name = "Cultures", propOrder = {
    "culture"
})
public class Cultures
    implements Serializable {

  private static final long serialVersionUID = 1L;
  @XmlElement(name = "Culture", nillable = true)
  protected List<Culture> culture;

  public List<Culture> getCulture() {
    // Builds an empty ArrayList if none exists, so the result is never null.
    if (culture == null) {
      culture = new ArrayList<Culture>();
    }
    return this.culture;
  }

}
