/*
 * Gathers the descriptive details of one textblock as a standalone XML type bound by field access:
 * creation date and creator, description, id, name, path, project, parent reference, lock holder,
 * and four status flags. It extends no model class, so every element it carries is listed in
 * propOrder, which fixes their output order. The flags and the creation date are not nillable and
 * are dropped from the XML when null. The string fields and the parent are written as nil elements
 * when null. Each setter stores its value alone, with no check across fields.
 */
package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TextblockDetails", propOrder = {
        "creationDate",
        "creator",
        "description",
        "id",
        "isDeleted",
        "isOutdated",
        "isRich",
        "isValid",
        "lockedBy",
        "name",
        "parent",
        "path",
        "project"
})
public class TextblockDetails
        implements Serializable {

    private final static long serialVersionUID = 1L;
    // Marshalled as xs:dateTime, so the time of day is kept along with the date. This element is
    // omitted entirely when the field is null.
    @XmlElement(name = "CreationDate")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar creationDate;
    @XmlElement(name = "Creator", nillable = true)
    protected String creator;
    @XmlElement(name = "Description", nillable = true)
    protected String description;
    @XmlElement(name = "Id", nillable = true)
    protected String id;
    // This flag and the three that follow, through IsValid, use Boolean wrappers, so each one is
    // true, false, or null when the element was absent.
    @XmlElement(name = "IsDeleted")
    protected Boolean isDeleted;
    @XmlElement(name = "IsOutdated")
    protected Boolean isOutdated;
    @XmlElement(name = "IsRich")
    protected Boolean isRich;
    @XmlElement(name = "IsValid")
    protected Boolean isValid;
    // A null value is sent as a nil element. This class stores whatever string is set and does
    // nothing to acquire or release a lock.
    @XmlElement(name = "LockedBy", nillable = true)
    protected String lockedBy;
    @XmlElement(name = "Name", nillable = true)
    protected String name;
    // Holds an ObjectRefClass reference rather than a nested details object, so reading the
    // details does not pull in the parent's own data.
    @XmlElement(name = "Parent", nillable = true)
    protected ObjectRefClass parent;
    // Path and Project are independent strings, and nothing here keeps them consistent with Parent
    // or Name.
    @XmlElement(name = "Path", nillable = true)
    protected String path;
    @XmlElement(name = "Project", nillable = true)
    protected String project;


    public XMLGregorianCalendar getCreationDate() {
        return creationDate;
    }


    public void setCreationDate(XMLGregorianCalendar value) {
        this.creationDate = value;
    }


    public String getCreator() {
        return creator;
    }


    public void setCreator(String value) {
        this.creator = value;
    }


    public String getDescription() {
        return description;
    }


    public void setDescription(String value) {
        this.description = value;
    }


    public String getId() {
        return id;
    }


    public void setId(String value) {
        this.id = value;
    }


    public Boolean getIsDeleted() {
        return isDeleted;
    }


    public void setIsDeleted(Boolean value) {
        this.isDeleted = value;
    }


    public Boolean getIsOutdated() {
        return isOutdated;
    }


    public void setIsOutdated(Boolean value) {
        this.isOutdated = value;
    }


    public Boolean getIsRich() {
        return isRich;
    }


    public void setIsRich(Boolean value) {
        this.isRich = value;
    }


    public Boolean getIsValid() {
        return isValid;
    }


    public void setIsValid(Boolean value) {
        this.isValid = value;
    }


    public String getLockedBy() {
        return lockedBy;
    }


    public void setLockedBy(String value) {
        this.lockedBy = value;
    }


    public String getName() {
        return name;
    }


    public void setName(String value) {
        this.name = value;
    }


    public ObjectRefClass getParent() {
        return parent;
    }


    public void setParent(ObjectRefClass value) {
        this.parent = value;
    }


    public String getPath() {
        return path;
    }


    public void setPath(String value) {
        this.path = value;
    }


    public String getProject() {
        return project;
    }


    public void setProject(String value) {
        this.project = value;
    }

}
