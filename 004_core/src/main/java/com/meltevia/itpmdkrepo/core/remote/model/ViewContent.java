package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/** 
 * <p>Java class for ViewContent complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ViewContent">
 *   &lt;complexContent>
 *     &lt;extension base="ObjectContent">
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ViewContent")
public class ViewContent
    extends ObjectContent
    implements Serializable
{

    /**
     * Adds nothing to ObjectContent. The subclass only gives the ViewContent XML type name its own
     * Java type.
     */
    private final static long serialVersionUID = 1L;

}
