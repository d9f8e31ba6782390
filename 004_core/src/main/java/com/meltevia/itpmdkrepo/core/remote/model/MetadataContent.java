/*
 * Maps the XML type MetadataContent onto ObjectContent without new fields, so content bytes, type,
 * errors, generation id and validity come inherited.
 */
package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for MetadataContent complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MetadataContent")
public class MetadataContent extends ObjectContent implements Serializable {

    private static final long serialVersionUID = 1L;

}
