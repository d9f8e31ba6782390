/*
 * Maps the Documenttype XML type, the element held in Documenttypes lists, and adds no fields to
 * what it inherits.
 */
package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for Documenttype complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Documenttype")
public class Documenttype
    extends Object implements Serializable
{

    /**
     * Fixed so that serialized instances still load after recompiling.
     */
    private static final long serialVersionUID = 1L;

}
