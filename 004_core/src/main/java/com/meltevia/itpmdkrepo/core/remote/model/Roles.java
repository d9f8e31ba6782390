package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Roles complex type: all roles of the repository.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Roles", propOrder = {
        "role"
})
public class Roles
        implements Serializable {

    private final static long serialVersionUID = 1L;
    @XmlElement(name = "Role", nillable = true)
    protected List<Role> role;

    /**
     * Gets the value of the role property: the live list, created on first access, which is why
     * there is no set method.
     */
    public List<Role> getRole() {
        if (role == null) {
            role = new ArrayList<Role>();
        }
        return this.role;
    }

}
