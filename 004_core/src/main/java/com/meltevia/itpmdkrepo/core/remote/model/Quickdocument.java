package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * 					A QuickDocument is e.g. an email, letter.
 * 
 * 					QuickDocument extensions:
 * 					* .html .htm
 * 					* .doc .docx .rtf .odt
 * 
 *             
 * <p>Java class for Quickdocument complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="Quickdocument">
 *   &lt;complexContent>
 *     &lt;extension base="ObjectWithExt">
 *       &lt;sequence>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Quickdocument")
public class Quickdocument
    extends ObjectWithExt
    implements Serializable
{

    /**
     * Adds no fields, so all data comes from ObjectWithExt. The class exists so that the
     * Quickdocument schema type has its own Java type.
     */
    private static final long serialVersionUID = 1L;

}
