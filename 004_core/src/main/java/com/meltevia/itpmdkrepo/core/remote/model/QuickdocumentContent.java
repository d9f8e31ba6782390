package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for QuickdocumentContent complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="QuickdocumentContent">
 *   &lt;complexContent>
 *     &lt;extension base="ObjectWithExtContent">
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
@XmlType(name = "QuickdocumentContent")
public class QuickdocumentContent
    extends ObjectWithExtContent
    implements Serializable
{

    /**
     * Adds no fields, so every property and its XML form come from ObjectWithExtContent. The
     * subclass only gives the schema type its own name.
     */
    private static final long serialVersionUID = 1L;

}
