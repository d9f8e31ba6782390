package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ResourceContent complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ResourceContent">
 *   &lt;complexContent>
 *     &lt;restriction base="ObjectContent">
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResourceContent")
public class ResourceContent
    extends ObjectContent
    implements Serializable
{

    /**
     * The schema declares a restriction of ObjectContent. The Java class simply subclasses it and
     * adds no fields, so every property comes from ObjectContent.
     */
    private static final long serialVersionUID = 1L;

}
