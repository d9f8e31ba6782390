/*
 * Holds one authorization entry made of an object reference, a role string and a user string,
 * bound to XML by field in the order Object, Role, User.
 */
package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Authorization", propOrder = {
    "object",
    "role",
    "user"
})
public class Authorization
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // All three elements are nillable, so a null value is written as an empty element marked nil
    // instead of being left out, and such an element reads back as null.
    @XmlElement(name = "Object", nillable = true)
    protected ObjectRefClass object;
    @XmlElement(name = "Role", nillable = true)
    protected String role;
    @XmlElement(name = "User", nillable = true)
    protected String user;

    public ObjectRefClass getObject() {
        return object;
    }

    public void setObject(ObjectRefClass value) {
        this.object = value;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String value) {
        this.role = value;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String value) {
        this.user = value;
    }

}
