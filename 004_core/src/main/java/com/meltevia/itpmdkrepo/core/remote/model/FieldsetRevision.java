/*
 * Maps FieldsetRevision, held in FieldsetRevisions lists, as an ObjectRevisionRejectable subtype
 * with no fields of its own.
 */
package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for FieldsetRevision complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FieldsetRevision")
public class FieldsetRevision
    extends ObjectRevisionRejectable implements Serializable
{

    /**
     * Kept fixed so Java serialization of these revisions stays compatible across recompiles.
     */
    private static final long serialVersionUID = 1L;

}
