package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/** 
 * Represents a folder for working with xml or html list objects.
 *        
 *                   
 * <p>Java class for ViewFolder complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ViewFolder">
 *   &lt;complexContent>
 *     &lt;extension base="ObjectFolder">
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ViewFolder")
public class ViewFolder
    extends ObjectFolder
    implements Serializable
{

    /**
     * ViewFolder adds no members to ObjectFolder. It exists so ViewFolder elements bind to their
     * own XML type.
     */
    private final static long serialVersionUID = 1L;

}
