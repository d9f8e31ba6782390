package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for FormRevision complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="FormRevision">
 *   &lt;complexContent>
 *     &lt;extension base="ObjectRevisionRejectable">
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FormRevision")
public class FormRevision
    extends ObjectRevisionRejectable
    implements Serializable
{

    /**
     * This class declares no fields of its own. Every element comes from ObjectRevisionRejectable,
     * and only the type name FormRevision sets it apart in XML.
     */
    private final static long serialVersionUID = 1L;

}
