/*
 * Binds the XML complex type Outputchannel; it declares no fields, so JAXB reads and writes only
 * what its superclass maps.
 */
package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Outputchannel complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Outputchannel")
public class Outputchannel extends Object implements Serializable {

    /**
     * Fixed at 1, so serialized instances stay readable while the class shape stays the same.
     */
    private static final long serialVersionUID = 1L;

}
