/*
 * Describes one test data entry: an id, a name, a deleted flag, a modification time and a
 * reference to its parent, bound to XML by field access in the propOrder sequence. The string
 * fields and the parent are nillable and are sent as nil when null. IsDeleted and ModifyDate are
 * not nillable, so when they are null their elements are left out of the XML altogether.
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
@XmlType(name = "Testdata", propOrder = {
        "id",
        "isDeleted",
        "modifyDate",
        "name",
        "parent"
})
public class Testdata
        implements Serializable {

    private final static long serialVersionUID = 1L;
    @XmlElement(name = "Id", nillable = true)
    protected String id;
    // A Boolean wrapper has three states: true, false, or null when the element was absent.
    @XmlElement(name = "IsDeleted")
    protected Boolean isDeleted;
    // The schema type makes the calendar marshal as xs:dateTime, so both the date and the time of
    // day are carried.
    @XmlElement(name = "ModifyDate")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar modifyDate;
    @XmlElement(name = "Name", nillable = true)
    protected String name;
    // Parent is an ObjectRefClass reference, not a nested Testdata, so no tree of entries is built
    // inside this object.
    @XmlElement(name = "Parent", nillable = true)
    protected ObjectRefClass parent;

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

    public XMLGregorianCalendar getModifyDate() {
        return modifyDate;
    }

    public void setModifyDate(XMLGregorianCalendar value) {
        this.modifyDate = value;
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

}
