package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Status of the collection
 * <p>
 * Java class for StatusInfo complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * <complexType name="StatusInfo">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element name="NumberOfAccepted" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         <element name="NumberOfDevelop" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         <element name="NumberOfDraft" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         <element name="NumberOfObjects" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         <element name="NumberOfPublished" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *       </sequence>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StatusInfo", propOrder = {
    "numberOfAccepted",
    "numberOfDevelop",
    "numberOfDraft",
    "numberOfObjects",
    "numberOfPublished"
})
public class StatusInfo
    implements Serializable {

    // Field names listed in propOrder must match these fields exactly; renaming one without
    // updating propOrder makes JAXBContext creation fail.
    private final static long serialVersionUID = 1L;
    // The counts are boxed so an absent element stays null; as none is nillable, a null count is
    // left out of the output instead of being sent as zero.
    @XmlElement(name = "NumberOfAccepted")
    protected Integer numberOfAccepted;
    @XmlElement(name = "NumberOfDevelop")
    protected Integer numberOfDevelop;
    @XmlElement(name = "NumberOfDraft")
    protected Integer numberOfDraft;
    // Nothing here ties numberOfObjects to the other counts; the class stores whatever is
    // received, including values that do not add up.
    @XmlElement(name = "NumberOfObjects")
    protected Integer numberOfObjects;
    @XmlElement(name = "NumberOfPublished")
    protected Integer numberOfPublished;

    /**
     * Gets the value of the numberOfAccepted property.
     *
     * @return possible object is
     *     {@link Integer }
     */
    public Integer getNumberOfAccepted() {
        // Returns null when the element was missing; unboxing to int without a check throws
        // NullPointerException.
        return numberOfAccepted;
    }

    /**
     * Sets the value of the numberOfAccepted property.
     *
     * @param value allowed object is
     *     {@link Integer }
     */
    public void setNumberOfAccepted(Integer value) {
        // Accepts any Integer, including negatives and null; no range is checked here. Integer
        // covers the full xs:int range, so bound values never overflow.
        this.numberOfAccepted = value;
    }

    /**
     * Gets the value of the numberOfDevelop property.
     *
     * @return possible object is
     *     {@link Integer }
     */
    public Integer getNumberOfDevelop() {
        return numberOfDevelop;
    }

    /**
     * Sets the value of the numberOfDevelop property.
     *
     * @param value allowed object is
     *     {@link Integer }
     */
    public void setNumberOfDevelop(Integer value) {
        this.numberOfDevelop = value;
    }

    /**
     * Gets the value of the numberOfDraft property.
     *
     * @return possible object is
     *     {@link Integer }
     */
    public Integer getNumberOfDraft() {
        return numberOfDraft;
    }

    /**
     * Sets the value of the numberOfDraft property.
     *
     * @param value allowed object is
     *     {@link Integer }
     */
    public void setNumberOfDraft(Integer value) {
        this.numberOfDraft = value;
    }

    /**
     * Gets the value of the numberOfObjects property.
     *
     * @return possible object is
     *     {@link Integer }
     */
    public Integer getNumberOfObjects() {
        return numberOfObjects;
    }

    /**
     * Sets the value of the numberOfObjects property.
     *
     * @param value allowed object is
     *     {@link Integer }
     */
    public void setNumberOfObjects(Integer value) {
        this.numberOfObjects = value;
    }

    /**
     * Gets the value of the numberOfPublished property.
     *
     * @return possible object is
     *     {@link Integer }
     */
    public Integer getNumberOfPublished() {
        return numberOfPublished;
    }

    /**
     * Sets the value of the numberOfPublished property.
     *
     * @param value allowed object is
     *     {@link Integer }
     */
    public void setNumberOfPublished(Integer value) {
        this.numberOfPublished = value;
    }

}
