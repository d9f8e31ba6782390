/*
 * Wraps any number of CreateModelPackage entries, each with an Id and a ReprName, as one XML list
 * type.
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
@XmlType(name = "Createmodelpackages", propOrder = {
    "createModelPackage"
})
public class Createmodelpackages
    implements Serializable {

  private static final long serialVersionUID = 1L;
  // Each entry marshals as a CreateModelPackage element, and a null entry as a nil one.
  @XmlElement(name = "CreateModelPackage", nillable = true)
  protected List<CreateModelPackage> createModelPackage;

  public List<CreateModelPackage> getCreateModelPackage() {
    // No setter exists; callers change the contents through the returned list.
    if (createModelPackage == null) {
      createModelPackage = new ArrayList<CreateModelPackage>();
    }
    return this.createModelPackage;
  }

}
