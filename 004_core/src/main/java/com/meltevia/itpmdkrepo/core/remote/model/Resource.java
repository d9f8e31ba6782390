package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * 					Resources are e.g. images.
 * 					The file name with extension is resourceName.resourceType
 * 
 * 					Resource extensions:
 * 					* .gif .jpg .jpeg .png .svg .emf .wmf .tif .tiff
 * 
 *             
 * <p>Java class for Resource complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="Resource">
 *   &lt;complexContent>
 *     &lt;extension base="Object">
 *       &lt;sequence>
 *         &lt;element name="ResourceType" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Resource", propOrder = { "resourceType" })
public class Resource
    extends Object
    implements Serializable
{

    // Object in the extends clause is the model type of this package, not java.lang.Object,
    // because a type in the same package shadows the implicit java.lang import. Moved to another
    // package without an import, this class would extend java.lang.Object instead.
    private static final long serialVersionUID = 1L;
    // ResourceType is written after all inherited elements. It is null when absent or nil.
    @XmlElement(name = "ResourceType", nillable = true)
    protected String resourceType;

    /**
     * Gets the value of the resourceType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getResourceType() {
        return resourceType;
    }

    /**
     * Sets the value of the resourceType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setResourceType(String value) {
        this.resourceType = value;
    }

}
