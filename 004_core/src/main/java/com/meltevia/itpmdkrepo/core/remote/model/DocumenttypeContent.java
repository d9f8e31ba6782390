/*
 * Maps the DocumenttypeContent XML type as an ObjectContent subtype that declares nothing itself,
 * so its XML carries only the superclass's elements.
 */
package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for DocumenttypeContent complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DocumenttypeContent")
public class DocumenttypeContent
    extends ObjectContent implements Serializable
{

    /**
     * Changing this value breaks deserialization of instances saved earlier.
     */
    private static final long serialVersionUID = 1L;

}
