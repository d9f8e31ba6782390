/*
 * Wraps a list of DocumentationdocumentRevision items, each carrying a DerivedFrom string, as one
 * XML type whose list is created lazily in its getter.
 */
package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The type name is DocumentationRevisions, while each item is written as a
 * DocumentationdocumentRevision element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DocumentationRevisions", propOrder = {
    "documentationdocumentRevision"
})
public class DocumentationRevisions
    implements Serializable {

  private static final long serialVersionUID = 1L;
  @XmlElement(name = "DocumentationdocumentRevision", nillable = true)
  protected List<DocumentationdocumentRevision> documentationdocumentRevision;

  public List<DocumentationdocumentRevision> getDocumentationdocumentRevision() {
    // The list is created on the first call, and the same list is returned after that.
    if (documentationdocumentRevision == null) {
      documentationdocumentRevision = new ArrayList<DocumentationdocumentRevision>();
    }
    return this.documentationdocumentRevision;
  }

}
