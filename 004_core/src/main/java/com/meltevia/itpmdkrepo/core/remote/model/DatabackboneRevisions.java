/*
 * Wraps a list of DatabackboneRevision elements as one XML type; callers read and fill it through
 * a getter that creates it lazily.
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
@XmlType(name = "DatabackboneRevisions", propOrder = {
    "databackboneRevision"
})
public class DatabackboneRevisions
    implements Serializable {

  private static final long serialVersionUID = 1L;
  // A null entry in the list is written as a nil DatabackboneRevision element.
  @XmlElement(name = "DatabackboneRevision", nillable = true)
  protected List<DatabackboneRevision> databackboneRevision;

  public List<DatabackboneRevision> getDatabackboneRevision() {
    // Only the first call allocates the list.
    if (databackboneRevision == null) {
      databackboneRevision = new ArrayList<DatabackboneRevision>();
    }
    return this.databackboneRevision;
  }

}
