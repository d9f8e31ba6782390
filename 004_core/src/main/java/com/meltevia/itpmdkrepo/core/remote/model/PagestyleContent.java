/*
 * Binds PagestyleContent, which inherits the nillable Extension element and its accessors from
 * ObjectWithExtContent; that class lists this one in @XmlSeeAlso, so JAXB knows the subtype.
 */
package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for PagestyleContent complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PagestyleContent")
public class PagestyleContent extends ObjectWithExtContent implements Serializable {

    /**
     * Fixed at 1, so serialized instances stay readable while the class shape stays the same.
     */
    private static final long serialVersionUID = 1L;

}
