/*
 * Binds the XML type Documentationdocument to a subclass of Mastertemplatecode that adds no fields
 * and inherits all of its data.
 */
package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Documentationdocument")
public class Documentationdocument
    extends Mastertemplatecode
    implements Serializable {

  private static final long serialVersionUID = 1L;

}
