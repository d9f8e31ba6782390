/*
 * Binds the XML complex type Project as a subtype of ObjectFolder; it adds no fields, so only
 * inherited content is mapped.
 */
package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Project complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Project")
public class Project extends ObjectFolder implements Serializable {

    /**
     * Fixed at 1, so serialized instances stay readable while the class shape stays the same.
     */
    private static final long serialVersionUID = 1L;

}
