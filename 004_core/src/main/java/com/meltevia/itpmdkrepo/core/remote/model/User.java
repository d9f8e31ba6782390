/*
 * Describes a user account for XML exchange: id, name and full name, language, a password string
 * with a separate HasPassword flag, a deleted flag, and flags for admin login and for showing
 * deleted items and details. The string fields are nillable and are sent as nil when null. The
 * Boolean fields are not nillable and are dropped from the XML when null. Each setter stores only
 * its own value, so nothing here ties HasPassword to whether Password is set, or IsDeleted to any
 * other field.
 */
package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "User", propOrder = {
        "allowLoginAsAdmin",
        "fullName",
        "hasPassword",
        "id",
        "isDeleted",
        "language",
        "name",
        "password",
        "showDeleted",
        "showDetails"
})
public class User
        implements Serializable {

    private final static long serialVersionUID = 1L;
    // Boolean wrappers here and in the other flags keep three states: true, false, or null when
    // the element was absent from the XML.
    @XmlElement(name = "AllowLoginAsAdmin")
    protected Boolean allowLoginAsAdmin;
    @XmlElement(name = "FullName", nillable = true)
    protected String fullName;
    @XmlElement(name = "HasPassword")
    protected Boolean hasPassword;
    @XmlElement(name = "Id", nillable = true)
    protected String id;
    @XmlElement(name = "IsDeleted")
    protected Boolean isDeleted;
    // Language is a free string, and no format or value check happens in this class.
    @XmlElement(name = "Language", nillable = true)
    protected String language;
    @XmlElement(name = "Name", nillable = true)
    protected String name;
    // Holds the password string exactly as set. A null value is sent as a nil element, and
    // HasPassword is not updated by this setter.
    @XmlElement(name = "Password", nillable = true)
    protected String password;
    // ShowDeleted and ShowDetails are independent flags, and a null value for either one leaves
    // its element out of the output.
    @XmlElement(name = "ShowDeleted")
    protected Boolean showDeleted;
    @XmlElement(name = "ShowDetails")
    protected Boolean showDetails;


    public Boolean getAllowLoginAsAdmin() {
        return allowLoginAsAdmin;
    }


    public void setAllowLoginAsAdmin(Boolean value) {
        this.allowLoginAsAdmin = value;
    }


    public String getFullName() {
        return fullName;
    }


    public void setFullName(String value) {
        this.fullName = value;
    }


    public Boolean getHasPassword() {
        return hasPassword;
    }


    public void setHasPassword(Boolean value) {
        this.hasPassword = value;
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


    public String getLanguage() {
        return language;
    }


    public void setLanguage(String value) {
        this.language = value;
    }


    public String getName() {
        return name;
    }


    public void setName(String value) {
        this.name = value;
    }


    public String getPassword() {
        return password;
    }


    public void setPassword(String value) {
        this.password = value;
    }


    public Boolean getShowDeleted() {
        return showDeleted;
    }


    public void setShowDeleted(Boolean value) {
        this.showDeleted = value;
    }


    public Boolean getShowDetails() {
        return showDetails;
    }


    public void setShowDetails(Boolean value) {
        this.showDetails = value;
    }

}
