package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for HeaderMatchRule complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="HeaderMatchRule">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;all>
 *         &lt;element name="Header" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="Match" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/all>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HeaderMatchRule", propOrder = {
})
public class HeaderMatchRule
    implements Serializable
{

    // The fixed id keeps previously serialized rules readable.
    private final static long serialVersionUID = 1L;
    // The empty propOrder matches the schema's xs:all, so Header and Match may appear in either
    // order. required marks both as mandatory in the schema only; the setters still accept null.
    @XmlElement(name = "Header", required = true)
    protected String header;
    // Match follows the same rule as Header: it is required and not nillable, so xsi:nil is never
    // produced for it.
    @XmlElement(name = "Match", required = true)
    protected String match;

    /**
     * Gets the value of the header property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getHeader() {
        return header;
    }

    /**
     * Sets the value of the header property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setHeader(String value) {
        this.header = value;
    }

    /**
     * Gets the value of the match property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getMatch() {
        return match;
    }

    /**
     * Sets the value of the match property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setMatch(String value) {
        this.match = value;
    }

}
