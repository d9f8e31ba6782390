/*
 * Maps the XML type MetadataRevision onto ObjectRevisionRejectable with no fields of its own;
 * MetadataRevisions holds these in its lazily created live list.
 */
package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for MetadataRevision complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MetadataRevision")
public class MetadataRevision extends ObjectRevisionRejectable implements Serializable {

    private static final long serialVersionUID = 1L;

}
