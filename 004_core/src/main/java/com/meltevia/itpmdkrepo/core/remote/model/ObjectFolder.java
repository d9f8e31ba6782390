package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ObjectFolder complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * <complexType name="ObjectFolder">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element name="Description" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         <element name="DisplayFlags" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         <element name="Id" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         <element name="IsDeleted" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         <element name="Name" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         <element name="Parent" type="ObjectRefClass" minOccurs="0"/>
 *       </sequence>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ObjectFolder", propOrder = {"description", "displayFlags", "id", "isDeleted", "name", "parent"})
@XmlSeeAlso({MastertemplatecodeFolder.class, Project.class, Includefolder.class, FormFolder.class, Brandfolder.class,
        FieldsetFolder.class, ContentwizardFolder.class, TextblockFolder.class, DocumentationFolder.class, ViewFolder.class})
public class ObjectFolder implements Serializable {

    // Changing this value makes instances serialized under the old value fail to deserialize with
    // InvalidClassException.
    private final static long serialVersionUID = 1L;
    // With nillable set, a null description is written as a Description element carrying xsi:nil
    // instead of being left out. On reading, an absent element and a nil one both give null, so
    // reading and then writing turns an absent element into an explicit nil.
    @XmlElement(name = "Description", nillable = true)
    protected String description;
    // There is no nillable here, so a null value drops DisplayFlags from the output entirely. The
    // Integer wrapper is what lets this optional element be absent; a primitive int would always
    // be written.
    @XmlElement(name = "DisplayFlags")
    protected Integer displayFlags;
    @XmlElement(name = "Id", nillable = true)
    protected String id;
    // This is null when IsDeleted was not sent, so unboxing it straight into a boolean throws
    // NullPointerException.
    @XmlElement(name = "IsDeleted")
    protected Boolean isDeleted;
    @XmlElement(name = "Name", nillable = true)
    protected String name;
    @XmlElement(name = "Parent", nillable = true)
    protected ObjectRefClass parent;

    /**
     * Gets the value of the description property.
     *
     * @return possible object is {@link String }
     */
    public String getDescription() {
        return description;
    }

    /**
     * Sets the value of the description property.
     *
     * @param value allowed object is {@link String }
     */
    public void setDescription(String value) {
        this.description = value;
    }

    /**
     * Gets the value of the displayFlags property.
     *
     * @return possible object is {@link Integer }
     */
    public Integer getDisplayFlags() {
        return displayFlags;
    }

    /**
     * Sets the value of the displayFlags property.
     *
     * @param value allowed object is {@link Integer }
     */
    public void setDisplayFlags(Integer value) {
        this.displayFlags = value;
    }

    /**
     * Gets the value of the id property.
     *
     * @return possible object is {@link String }
     */
    public String getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     *
     * @param value allowed object is {@link String }
     */
    public void setId(String value) {
        this.id = value;
    }

    /**
     * Gets the value of the isDeleted property.
     *
     * @return possible object is {@link Boolean }
     */
    public Boolean getIsDeleted() {
        return isDeleted;
    }

    /**
     * Sets the value of the isDeleted property.
     *
     * @param value allowed object is {@link Boolean }
     */
    public void setIsDeleted(Boolean value) {
        this.isDeleted = value;
    }

    /**
     * Gets the value of the name property.
     *
     * @return possible object is {@link String }
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     *
     * @param value allowed object is {@link String }
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the parent property.
     *
     * @return possible object is {@link ObjectRefClass }
     */
    public ObjectRefClass getParent() {
        return parent;
    }

    /**
     * Sets the value of the parent property.
     *
     * @param value allowed object is {@link ObjectRefClass }
     */
    public void setParent(ObjectRefClass value) {
        // Stores the caller's ObjectRefClass as is, without copying, so later changes to that
        // object also show up as this folder's parent.
        this.parent = value;
    }

}
