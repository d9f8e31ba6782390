/*
 * Maps ErrordocumentContent as an ObjectWithExtContent subtype with no members of its own, so its
 * XML form consists entirely of the superclass's elements.
 */
package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for ErrordocumentContent complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ErrordocumentContent")
public class ErrordocumentContent
    extends ObjectWithExtContent implements Serializable
{

    /**
     * Fixed at 1; a mismatch makes deserialization of stored instances fail.
     */
    private static final long serialVersionUID = 1L;

}
