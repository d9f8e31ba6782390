/*
 * Maps EnvelopeContent as an ObjectContent subtype with no fields of its own; per-revision data
 * such as missingBom lives in EnvelopeRevision instead.
 */
package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for EnvelopeContent complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EnvelopeContent")
public class EnvelopeContent
    extends ObjectContent implements Serializable
{

    /**
     * Must stay the same for stored instances to deserialize.
     */
    private static final long serialVersionUID = 1L;

}
