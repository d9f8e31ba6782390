/*
 * Maps DocumenttypeRevision, the element of DocumenttypeRevisions lists, as an
 * ObjectRevisionRejectable subtype with no extra fields, unlike DocumenttemplateRevision, which
 * adds five.
 */
package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for DocumenttypeRevision complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DocumenttypeRevision")
public class DocumenttypeRevision
    extends ObjectRevisionRejectable implements Serializable
{

    /**
     * Kept constant for serialization compatibility.
     */
    private static final long serialVersionUID = 1L;

}
