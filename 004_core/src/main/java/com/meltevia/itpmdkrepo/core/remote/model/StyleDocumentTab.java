package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Stylesheet definitions
 * <p>
 * Java class for StyleDocumentTab complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * <complexType name="StyleDocumentTab">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element name="StyleDocumentName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         <element name="StyleDocumentRevison" type="ObjectRefClass" minOccurs="0"/>
 *         <element name="StyleDocumentRevisonName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         <element name="UseParentSettings" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *       </sequence>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StyleDocumentTab", propOrder = {
    "styleDocumentName",
    "styleDocumentRevison",
    "styleDocumentRevisonName",
    "useParentSettings"
})
public class StyleDocumentTab
    implements Serializable {

    // Fields are bound directly by JAXB; the element names below are matched exactly, so their
    // spelling must stay as the schema has it.
    private final static long serialVersionUID = 1L;
    @XmlElement(name = "StyleDocumentName", nillable = true)
    protected String styleDocumentName;
    // A reference object rather than a string; when null, nillable makes it marshal as an empty
    // element with xsi:nil="true".
    @XmlElement(name = "StyleDocumentRevison", nillable = true)
    protected ObjectRefClass styleDocumentRevison;
    // Held separately from the reference, so nothing here keeps this name in step with
    // styleDocumentRevison.
    @XmlElement(name = "StyleDocumentRevisonName", nillable = true)
    protected String styleDocumentRevisonName;
    // Not nillable: a null value is omitted, so readers see three states, true, false or absent.
    @XmlElement(name = "UseParentSettings")
    protected Boolean useParentSettings;

    /**
     * Gets the value of the styleDocumentName property.
     *
     * @return possible object is
     *     {@link String }
     */
    public String getStyleDocumentName() {
        return styleDocumentName;
    }

    /**
     * Sets the value of the styleDocumentName property.
     *
     * @param value allowed object is
     *     {@link String }
     */
    public void setStyleDocumentName(String value) {
        this.styleDocumentName = value;
    }

    /**
     * Gets the value of the styleDocumentRevison property.
     *
     * @return possible object is
     *     {@link ObjectRefClass }
     */
    public ObjectRefClass getStyleDocumentRevison() {
        // Returns the stored reference itself; changes made through it alter this tab.
        return styleDocumentRevison;
    }

    /**
     * Sets the value of the styleDocumentRevison property.
     *
     * @param value allowed object is
     *     {@link ObjectRefClass }
     */
    public void setStyleDocumentRevison(ObjectRefClass value) {
        this.styleDocumentRevison = value;
    }

    /**
     * Gets the value of the styleDocumentRevisonName property.
     *
     * @return possible object is
     *     {@link String }
     */
    public String getStyleDocumentRevisonName() {
        return styleDocumentRevisonName;
    }

    /**
     * Sets the value of the styleDocumentRevisonName property.
     *
     * @param value allowed object is
     *     {@link String }
     */
    public void setStyleDocumentRevisonName(String value) {
        this.styleDocumentRevisonName = value;
    }

    /**
     * Gets the value of the useParentSettings property.
     *
     * @return possible object is
     *     {@link Boolean }
     */
    public Boolean getUseParentSettings() {
        // May return null; callers that unbox to boolean must check first or they get a
        // NullPointerException.
        return useParentSettings;
    }

    /**
     * Sets the value of the useParentSettings property.
     *
     * @param value allowed object is
     *     {@link Boolean }
     */
    public void setUseParentSettings(Boolean value) {
        this.useParentSettings = value;
    }

}
