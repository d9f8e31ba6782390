package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/** 
 * Represents the envelope around the view content.
 *        
 *                   
 * <p>Java class for ViewContentWrapper complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ViewContentWrapper">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="IsList" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="TextblockFolder" type="TextblockFolder" minOccurs="0" nillable="true"/>
 *         &lt;element name="Textblocks" type="Textblocks" minOccurs="0" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ViewContentWrapper", propOrder = {
    "isList",
    "textblockFolder",
    "textblocks"
})
public class ViewContentWrapper
    implements Serializable
{

    // Changing serialVersionUID breaks reading previously serialized instances.
    private final static long serialVersionUID = 1L;
    // IsList is a Boolean, not a boolean, and is null when the element is absent. Writing if
    // (getIsList()) then throws NullPointerException; Boolean.TRUE.equals(getIsList()) treats
    // absent as false.
    @XmlElement(name = "IsList")
    protected Boolean isList;
    // TextblockFolder and Textblocks are each optional and nillable, so either may be null.
    // Nothing in this class ties which one is set to the IsList value.
    @XmlElement(name = "TextblockFolder", nillable = true)
    protected TextblockFolder textblockFolder;
    @XmlElement(name = "Textblocks", nillable = true)
    protected Textblocks textblocks;

    /**
     * Gets the value of the isList property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean getIsList() {
        return isList;
    }

    /**
     * Sets the value of the isList property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIsList(Boolean value) {
        this.isList = value;
    }

    /**
     * Gets the value of the textblockFolder property.
     * 
     * @return
     *     possible object is
     *     {@link TextblockFolder }
     *     
     */
    public TextblockFolder getTextblockFolder() {
        return textblockFolder;
    }

    /**
     * Sets the value of the textblockFolder property.
     * 
     * @param value
     *     allowed object is
     *     {@link TextblockFolder }
     *     
     */
    public void setTextblockFolder(TextblockFolder value) {
        this.textblockFolder = value;
    }

    /**
     * Gets the value of the textblocks property.
     * 
     * @return
     *     possible object is
     *     {@link Textblocks }
     *     
     */
    public Textblocks getTextblocks() {
        return textblocks;
    }

    /**
     * Sets the value of the textblocks property.
     * 
     * @param value
     *     allowed object is
     *     {@link Textblocks }
     *     
     */
    public void setTextblocks(Textblocks value) {
        this.textblocks = value;
    }

}
