package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for OrganizationRule complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OrganizationRule", propOrder = {})
public class OrganizationRule implements Serializable {

    // An empty propOrder maps to xs:all, so NoMatchRedirect and HeaderMatchRule may appear in
    // either order.
    private static final long serialVersionUID = 1L;
    // Both elements are required in the schema, yet the setters below store null as given.
    @XmlElement(name = "NoMatchRedirect", required = true)
    protected String noMatchRedirect;
    // Not nillable, so a null rule is omitted on output even though the schema requires the
    // element.
    @XmlElement(name = "HeaderMatchRule", required = true)
    protected HeaderMatchRule headerMatchRule;

    /**
     * Gets the value of the noMatchRedirect property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getNoMatchRedirect() {
        return noMatchRedirect;
    }

    /**
     * Sets the value of the noMatchRedirect property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setNoMatchRedirect(String value) {
        this.noMatchRedirect = value;
    }

    /**
     * Gets the value of the headerMatchRule property.
     *
     * @return possible object is {@link HeaderMatchRule }
     *
     */
    public HeaderMatchRule getHeaderMatchRule() {
        return headerMatchRule;
    }

    /**
     * Sets the value of the headerMatchRule property.
     *
     * @param value allowed object is {@link HeaderMatchRule }
     *
     */
    public void setHeaderMatchRule(HeaderMatchRule value) {
        this.headerMatchRule = value;
    }

}
