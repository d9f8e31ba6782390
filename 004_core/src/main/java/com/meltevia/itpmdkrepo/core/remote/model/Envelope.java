/*
 * Maps the Envelope XML type, the list element of Envelopes, and adds no fields beyond its
 * superclass.
 */
package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for Envelope complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Envelope")
public class Envelope
    extends Object implements Serializable
{

    /**
     * Java serialization rejects saved instances whose stored value differs from this one.
     */
    private static final long serialVersionUID = 1L;

}
