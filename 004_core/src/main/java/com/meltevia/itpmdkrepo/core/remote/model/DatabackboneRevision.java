/*
 * Binds the XML type DatabackboneRevision to an ObjectRevisionRejectable subclass with no extra
 * fields; all marshalled data comes from that parent.
 */
package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DatabackboneRevision")
public class DatabackboneRevision
    extends ObjectRevisionRejectable
    implements Serializable {

  private static final long serialVersionUID = 1L;

}
