package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for FormRevisions complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="FormRevisions">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="FormRevision" type="FormRevision" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FormRevisions", propOrder = {
    "formRevision"
})
public class FormRevisions
    implements Serializable
{

    // Kept at 1L; altering it breaks deserialization of instances serialized earlier.
    private final static long serialVersionUID = 1L;
    // The element name, not the field name, fixes the XML tag. Renaming the field leaves the wire
    // format unchanged, but changing the FormRevision name does not.
    @XmlElement(name = "FormRevision", nillable = true)
    protected List<FormRevision> formRevision;

    /**
     * Gets the value of the formRevision property.
     *
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the formRevision property.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getFormRevision().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link FormRevision }
     *
     *
     */
    public List<FormRevision> getFormRevision() {
        // Lazy creation means callers can always add to the returned list without a null check.
        if (formRevision == null) {
            formRevision = new ArrayList<FormRevision>();
        }
        return this.formRevision;
    }

}
