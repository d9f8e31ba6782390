/*
 * Maps FormFolder as an ObjectFolder subtype with no fields, built the same way as FieldsetFolder
 * apart from its XML type name.
 */
package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for FormFolder complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FormFolder")
public class FormFolder
    extends ObjectFolder implements Serializable
{

    /**
     * Held constant for serialization compatibility across recompiles.
     */
    private static final long serialVersionUID = 1L;

}
