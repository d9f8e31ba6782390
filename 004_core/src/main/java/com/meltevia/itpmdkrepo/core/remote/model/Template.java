package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Already seasoned template with template id
 * <p>
 * Java class for Template complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * <complexType name="Template">
 *   <complexContent>
 *     <extension base="Message">
 *       <sequence>
 *         <element name="Id" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         <element name="Parameters" type="ArrayOfMessage" minOccurs="0"/>
 *         <element name="Template" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       </sequence>
 *     </extension>
 *   </complexContent>
 * </complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD	)
@XmlType(name = "Template", propOrder = {
    "id",
    "parameters",
    "template"
})
public class Template
    extends Message
    implements Serializable {

    // Elements of Message are written first, then Id, Parameters and Template in propOrder order,
    // since JAXB places base-class properties ahead of subclass ones.
    private final static long serialVersionUID = 1L;
    @XmlElement(name = "Id", nillable = true)
    protected String id;
    // Held as an ArrayOfMessage wrapper; a null value is written as a nil Parameters element,
    // which differs from a wrapper holding no messages.
    @XmlElement(name = "Parameters", nillable = true)
    protected ArrayOfMessage parameters;
    // The field shares its name with the class but is a plain string; it maps to a child element
    // named Template.
    @XmlElement(name = "Template", nillable = true)
    protected String template;

    /**
     * Gets the value of the id property.
     *
     * @return possible object is
     *     {@link String }
     */
    public String getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     *
     * @param value allowed object is
     *     {@link String }
     */
    public void setId(String value) {
        this.id = value;
    }

    /**
     * Gets the value of the parameters property.
     *
     * @return possible object is
     *     {@link ArrayOfMessage }
     */
    public ArrayOfMessage getParameters() {
        // Returns the stored wrapper itself, so changes through it alter this object.
        return parameters;
    }

    /**
     * Sets the value of the parameters property.
     *
     * @param value allowed object is
     *     {@link ArrayOfMessage }
     */
    public void setParameters(ArrayOfMessage value) {
        this.parameters = value;
    }

    /**
     * Gets the value of the template property.
     *
     * @return possible object is
     *     {@link String }
     */
    public String getTemplate() {
        return template;
    }

    /**
     * Sets the value of the template property.
     *
     * @param value allowed object is
     *     {@link String }
     */
    public void setTemplate(String value) {
        this.template = value;
    }

}
