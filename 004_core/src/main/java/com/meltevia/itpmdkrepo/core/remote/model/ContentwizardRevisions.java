/*
 * Wraps a list of ContentwizardRevision elements for XML binding; there is no setter, so callers
 * fill the list through the getter.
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
@XmlType(name = "ContentwizardRevisions", propOrder = {
    "contentwizardRevision"
})
public class ContentwizardRevisions
    implements Serializable {

  private static final long serialVersionUID = 1L;
  @XmlElement(name = "ContentwizardRevision", nillable = true)
  protected List<ContentwizardRevision> contentwizardRevision;

  public List<ContentwizardRevision> getContentwizardRevision() {
    // A null field becomes an empty ArrayList on the first call, so the result is never null and
    // edits to it change this object.
    if (contentwizardRevision == null) {
      contentwizardRevision = new ArrayList<ContentwizardRevision>();
    }
    return this.contentwizardRevision;
  }

}
