/*
 * Carries one binary Content element; JAXB maps byte[] to base64Binary, so the bytes travel as
 * base64 text.
 */
package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DataXml", propOrder = {
    "content"
})
public class DataXml
    implements Serializable {

  private static final long serialVersionUID = 1L;
  @XmlElement(name = "Content", nillable = true)
  protected byte[] content;

  public byte[] getContent() {
    return content;
  }

  public void setContent(byte[] value) {
    // The cast does nothing and no copy is made, so the caller and this object share one array.
    this.content = ((byte[]) value);
  }

}
