package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/** 
 * Represents an revision of an xml or html object.
 *        
 *                   
 * <p>Java class for ViewRevision complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ViewRevision">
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
@XmlType(name = "ViewRevision")
public class ViewRevision
    extends ObjectRevisionRejectable
    implements Serializable
{

    /**
     * ViewRevision adds nothing to ObjectRevisionRejectable. It gives ViewRevision elements their
     * own XML type name.
     */
    private final static long serialVersionUID = 1L;

}
