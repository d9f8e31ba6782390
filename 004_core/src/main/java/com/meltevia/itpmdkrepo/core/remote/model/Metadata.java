/*
 * Maps the XML type Metadata onto the model Object, adding no fields, so it carries only inherited
 * elements; Object's XmlSeeAlso lists it.
 */
package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Metadata complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Metadata")
public class Metadata extends com.meltevia.itpmdkrepo.core.remote.model.Object implements Serializable {

    private static final long serialVersionUID = 1L;

}
