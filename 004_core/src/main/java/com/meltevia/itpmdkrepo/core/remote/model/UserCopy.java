/*
 * Holds four strings, Name, NewName, NewPassword and Password, bound by field access and emitted
 * in that propOrder. The order is alphabetical rather than pairing each name with its password.
 * All four are nillable, so null values are sent as nil elements.
 */
package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UserCopy", propOrder = {
        "name",
        "newName",
        "newPassword",
        "password"
})
public class UserCopy
        implements Serializable {

    private final static long serialVersionUID = 1L;
    @XmlElement(name = "Name", nillable = true)
    protected String name;
    @XmlElement(name = "NewName", nillable = true)
    protected String newName;
    // Each setter stores its value alone, and nothing here compares NewPassword with Password or
    // requires either one to be set.
    @XmlElement(name = "NewPassword", nillable = true)
    protected String newPassword;
    @XmlElement(name = "Password", nillable = true)
    protected String password;


    public String getName() {
        return name;
    }


    // Name and NewName are not checked against each other, so they may be equal or both null.
    public void setName(String value) {
        this.name = value;
    }


    public String getNewName() {
        return newName;
    }


    public void setNewName(String value) {
        this.newName = value;
    }


    public String getNewPassword() {
        return newPassword;
    }


    public void setNewPassword(String value) {
        this.newPassword = value;
    }


    public String getPassword() {
        return password;
    }


    public void setPassword(String value) {
        this.password = value;
    }

}
