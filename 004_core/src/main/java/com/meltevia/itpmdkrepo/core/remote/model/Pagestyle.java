/*
 * Binds the XML complex type Pagestyle as a subtype of Mastertemplatecode; it adds no fields and
 * carries only the inherited content.
 */
package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Pagestyle complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Pagestyle")
public class Pagestyle extends Mastertemplatecode implements Serializable {

    /**
     * Fixed at 1, so serialized instances stay readable while the class shape stays the same.
     */
    private static final long serialVersionUID = 1L;

}
