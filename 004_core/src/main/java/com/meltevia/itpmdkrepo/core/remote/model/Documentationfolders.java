/*
 * Holds DocumentationFolder elements as one XML list type; JAXB binds the field directly, and code
 * reaches it through a getter that creates it lazily.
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
@XmlType(name = "Documentationfolders", propOrder = {
    "documentationFolder"
})
public class Documentationfolders
    implements Serializable {

  private static final long serialVersionUID = 1L;
  // Each entry is written as a DocumentationFolder element, and a null entry as a nil one.
  @XmlElement(name = "DocumentationFolder", nillable = true)
  protected List<DocumentationFolder> documentationFolder;

  public List<DocumentationFolder> getDocumentationFolder() {
    if (documentationFolder == null) {
      documentationFolder = new ArrayList<DocumentationFolder>();
    }
    return this.documentationFolder;
  }

}
