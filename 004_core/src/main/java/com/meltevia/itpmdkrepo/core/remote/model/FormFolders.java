package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The Folder objects include a collection of subfolders and a collection of forms.
 * <p>
 * <p>
 * <p>
 * Java class for FormFolders complex type.
 * <p>
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="FormFolders">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="FormFolder" type="FormFolder" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FormFolders", propOrder = {
        "formFolder"
})
public class FormFolders
        implements Serializable {

    // Changing this value makes instances serialized under the old value fail to deserialize with
    // an InvalidClassException.
    private static final long serialVersionUID = 1L;
    // Field access means JAXB reads and writes this list directly, bypassing the getter. A null
    // entry is written as an element marked xsi:nil rather than dropped.
    @XmlElement(name = "FormFolder", nillable = true)
    protected List<FormFolder> formFolder;

    /**
     * Gets the value of the formFolder property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the formFolder property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getFormFolder().add(newItem);
     * </pre>
     * <p>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link FormFolder }
     */
    public List<FormFolder> getFormFolder() {
        // The list is created on first access, so the getter never returns null. An untouched
        // instance keeps a null field and marshals no FormFolder elements.
        if (formFolder == null) {
            formFolder = new ArrayList<FormFolder>();
        }
        return this.formFolder;
    }

}
