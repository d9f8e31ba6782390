package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>
 * Java class for ObjectRevision complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * <complexType name="ObjectRevision">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element name="Author" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         <element name="Description" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         <element name="DisplayFlags" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         <element name="Errors" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         <element name="Id" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         <element name="IsDeleted" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         <element name="IsOutdated" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         <element name="IsValid" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         <element name="ModifyDate" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         <element name="Parent" type="ObjectRefClass" minOccurs="0"/>
 *         <element name="RevisionName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         <element name="Statuses" type="Statuses" minOccurs="0"/>
 *       </sequence>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ObjectRevision", propOrder = {"author", "description", "displayFlags", "errors", "id", "isDeleted", "isOutdated", "isValid",
        "modifyDate", "parent", "revisionName", "statuses"})
@XmlSeeAlso({ObjectRevisionRejectable.class})
public class ObjectRevision implements Serializable {

    // Changing this value makes revisions serialized under the old value fail to deserialize with
    // InvalidClassException.
    private final static long serialVersionUID = 1L;
    @XmlElement(name = "Author", nillable = true)
    protected String author;
    @XmlElement(name = "Description", nillable = true)
    protected String description;
    // This field and the three Boolean flags below are not nillable. Unlike the string fields
    // around them, a null value drops the element from the output instead of writing xsi:nil.
    @XmlElement(name = "DisplayFlags")
    protected Integer displayFlags;
    @XmlElement(name = "Errors", nillable = true)
    protected String errors;
    @XmlElement(name = "Id", nillable = true)
    protected String id;
    @XmlElement(name = "IsDeleted")
    protected Boolean isDeleted;
    @XmlElement(name = "IsOutdated")
    protected Boolean isOutdated;
    @XmlElement(name = "IsValid")
    protected Boolean isValid;
    // Marked as xs:dateTime so the calendar is written in that lexical form. Because the element
    // is not nillable, a null date omits it.
    @XmlElement(name = "ModifyDate")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar modifyDate;
    // A null parent is written as a nil Parent element; the setter keeps the passed ObjectRefClass
    // without copying it.
    @XmlElement(name = "Parent", nillable = true)
    protected ObjectRefClass parent;
    @XmlElement(name = "RevisionName", nillable = true)
    protected String revisionName;
    // Statuses is nillable, so a revision whose statuses are null still emits an explicit nil
    // Statuses element.
    @XmlElement(name = "Statuses", nillable = true)
    protected Statuses statuses;

    /**
     * Gets the value of the author property.
     *
     * @return possible object is {@link String }
     */
    public String getAuthor() {
        return author;
    }

    /**
     * Sets the value of the author property.
     *
     * @param value allowed object is {@link String }
     */
    public void setAuthor(String value) {
        this.author = value;
    }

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
     * Gets the value of the errors property.
     *
     * @return possible object is {@link String }
     */
    public String getErrors() {
        // Errors is a single string, not a list. An empty string is written as an empty element
        // and reads back as empty, not null.
        return errors;
    }

    /**
     * Sets the value of the errors property.
     *
     * @param value allowed object is {@link String }
     */
    public void setErrors(String value) {
        this.errors = value;
    }

    /**
     * Gets the value of the id property.
     *
     * @return possible object is {@link String }
     */
    public String getId() {
        // Id is both optional and nillable, so nothing here guarantees that a revision has an id
        // after unmarshalling.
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
     * Gets the value of the isOutdated property.
     *
     * @return possible object is {@link Boolean }
     */
    public Boolean getIsOutdated() {
        return isOutdated;
    }

    /**
     * Sets the value of the isOutdated property.
     *
     * @param value allowed object is {@link Boolean }
     */
    public void setIsOutdated(Boolean value) {
        this.isOutdated = value;
    }

    /**
     * Gets the value of the isValid property.
     *
     * @return possible object is {@link Boolean }
     */
    public Boolean getIsValid() {
        // This is null when IsValid was absent, so unboxing it into a boolean without a check
        // throws NullPointerException.
        return isValid;
    }

    /**
     * Sets the value of the isValid property.
     *
     * @param value allowed object is {@link Boolean }
     */
    public void setIsValid(Boolean value) {
        this.isValid = value;
    }

    /**
     * Gets the value of the modifyDate property.
     *
     * @return possible object is {@link XMLGregorianCalendar }
     */
    public XMLGregorianCalendar getModifyDate() {
        // Returns the stored calendar itself. XMLGregorianCalendar is mutable, so changing the
        // returned value alters this revision's modify date.
        return modifyDate;
    }

    /**
     * Sets the value of the modifyDate property.
     *
     * @param value allowed object is {@link XMLGregorianCalendar }
     */
    public void setModifyDate(XMLGregorianCalendar value) {
        // Stores the caller's calendar without copying, so later edits the caller makes show up
        // here.
        this.modifyDate = value;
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
        this.parent = value;
    }

    /**
     * Gets the value of the revisionName property.
     *
     * @return possible object is {@link String }
     */
    public String getRevisionName() {
        return revisionName;
    }

    /**
     * Sets the value of the revisionName property.
     *
     * @param value allowed object is {@link String }
     */
    public void setRevisionName(String value) {
        this.revisionName = value;
    }

    /**
     * Gets the value of the statuses property.
     *
     * @return possible object is {@link Statuses }
     */
    public Statuses getStatuses() {
        return statuses;
    }

    /**
     * Sets the value of the statuses property.
     *
     * @param value allowed object is {@link Statuses }
     */
    public void setStatuses(Statuses value) {
        this.statuses = value;
    }
}
