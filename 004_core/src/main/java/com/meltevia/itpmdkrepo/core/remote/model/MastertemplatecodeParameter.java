package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for MastertemplatecodeParameter complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MastertemplatecodeParameter", propOrder = {
        "description",
        "hasPrepopulate",
        "name",
        "optional",
        "orderNR",
        "parameterType",
        "prepopulate",
        "value"
})
public class MastertemplatecodeParameter implements Serializable {

    // Fixed at 1, so serialized instances stay readable only while the field layout stays
    // compatible.
    private static final long serialVersionUID = 1L;
    // The propOrder above sets the element order on output and must match the schema sequence.
    // Nillable strings turn null into an element marked xsi:nil.
    @XmlElement(name = "Description", nillable = true)
    protected String description;
    // This element is not nillable, so a null here is left out of the output rather than written
    // as nil.
    @XmlElement(name = "HasPrepopulate")
    protected Boolean hasPrepopulate;
    @XmlElement(name = "Name", nillable = true)
    protected String name;
    @XmlElement(name = "Optional")
    protected Boolean optional;
    // Integer rather than int, so a missing OrderNR reads back as null, not 0. Callers that sort
    // by it must handle null.
    @XmlElement(name = "OrderNR")
    protected Integer orderNR;
    @XmlElement(name = "ParameterType", nillable = true)
    protected String parameterType;
    @XmlElement(name = "Prepopulate", nillable = true)
    protected String prepopulate;
    @XmlElement(name = "Value", nillable = true)
    protected String value;

    /**
     * Gets the value of the description property.
     */
    public String getDescription() {
        return description;
    }

    /**
     * Sets the value of the description property.
     */
    public void setDescription(String value) {
        this.description = value;
    }

    /**
     * Gets the value of the hasPrepopulate property.
     */
    public Boolean getHasPrepopulate() {
        return hasPrepopulate;
    }

    /**
     * Sets the value of the hasPrepopulate property.
     */
    public void setHasPrepopulate(Boolean value) {
        this.hasPrepopulate = value;
    }

    /**
     * Gets the value of the name property.
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the optional property.
     */
    public Boolean getOptional() {
        return optional;
    }

    /**
     * Sets the value of the optional property.
     */
    public void setOptional(Boolean value) {
        this.optional = value;
    }

    /**
     * Gets the value of the orderNR property.
     */
    public Integer getOrderNR() {
        return orderNR;
    }

    /**
     * Sets the value of the orderNR property.
     */
    public void setOrderNR(Integer value) {
        this.orderNR = value;
    }

    /**
     * Gets the value of the parameterType property.
     */
    public String getParameterType() {
        return parameterType;
    }

    /**
     * Sets the value of the parameterType property.
     */
    public void setParameterType(String value) {
        this.parameterType = value;
    }

    /**
     * Gets the value of the prepopulate property.
     */
    public String getPrepopulate() {
        return prepopulate;
    }

    /**
     * Sets the value of the prepopulate property.
     */
    public void setPrepopulate(String value) {
        this.prepopulate = value;
    }

    /**
     * Gets the value of the value property.
     */
    public String getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     */
    public void setValue(String value) {
        // The parameter has the same name as the field, so this.value is required. A plain value =
        // value would only assign the parameter to itself and leave the field null.
        this.value = value;
    }

}
