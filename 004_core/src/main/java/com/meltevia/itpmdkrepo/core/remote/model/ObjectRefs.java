package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ObjectRefs complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * <complexType name="ObjectRefs">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element name="ObjectRefClass" type="ObjectRefClass" maxOccurs="unbounded" minOccurs="0"/>
 *       </sequence>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ObjectRefs", propOrder = {"objectRefClass"})
public class ObjectRefs implements Serializable {

    private final static long serialVersionUID = 1L;
    @XmlElement(name = "ObjectRefClass", nillable = true)
    protected List<ObjectRefClass> objectRefClass;

    /**
     * Gets the value of the objectRefClass property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present
     * inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the objectRefClass property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     *    getObjectRefClass().add(newItem);
     * </pre>
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link ObjectRefClass }
     *
     *
     */
    public List<ObjectRefClass> getObjectRefClass() {
        if (objectRefClass == null) {
            objectRefClass = new ArrayList<ObjectRefClass>();
        }
        return this.objectRefClass;
    }

}
