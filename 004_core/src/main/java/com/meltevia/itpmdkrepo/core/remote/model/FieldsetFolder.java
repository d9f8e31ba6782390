/*
 * Maps FieldsetFolder, the list element of FieldsetFolders, as an ObjectFolder subtype that
 * declares no fields.
 */
package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for FieldsetFolder complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FieldsetFolder")
public class FieldsetFolder
    extends ObjectFolder implements Serializable
{

    /**
     * Must stay equal for earlier serialized instances to be read back.
     */
    private static final long serialVersionUID = 1L;

}
