package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for Forms complex type.
 * <p>
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="Forms">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Form" type="Form" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Forms", propOrder = {
        "form"
})
public class Forms
        implements Serializable {

    // This is the serialization identity; leave it unchanged while older serialized forms must
    // stay readable.
    private final static long serialVersionUID = 1L;
    // Each list entry becomes one Form element, in list order. Null entries become nil elements,
    // which keeps their position.
    @XmlElement(name = "Form", nillable = true)
    protected List<Form> form;

    /**
     * Gets the value of the form property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the form property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getForm().add(newItem);
     * </pre>
     * <p>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Form }
     */
    public List<Form> getForm() {
        // Because the list is created here, an absent Form element and an empty list look the same
        // to callers: both yield an empty list.
        if (form == null) {
            form = new ArrayList<Form>();
        }
        return this.form;
    }

}
