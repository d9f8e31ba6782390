package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Users complex type: all users of the repository.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Users", propOrder = {
        "user"
})
public class Users
        implements Serializable {

    private final static long serialVersionUID = 1L;
    @XmlElement(name = "User", nillable = true)
    protected List<User> user;

    /**
     * Gets the value of the user property: the live list, created on first access, which is why
     * there is no set method.
     */
    public List<User> getUser() {
        if (user == null) {
            user = new ArrayList<User>();
        }
        return this.user;
    }

}
