package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RoleNames", propOrder = {
        "roleName"
})
public class RoleNames
        implements Serializable {

    private static final long serialVersionUID = 1L;
    // Each list entry becomes its own RoleName element with no wrapper element around them. A null
    // entry is written as a nil element because of nillable.
    @XmlElement(name = "RoleName", nillable = true)
    protected List<String> roleName;

    /**
     * Gets the value of the roleName property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a {@code set} method for the roleName property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getRoleName().add(newItem);
     * </pre>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     */
    public List<String> getRoleName() {
        // The list is created on first access, so callers never get null. An empty list and a
        // never-touched field both marshal as no RoleName elements.
        if (roleName == null) {
            roleName = new ArrayList<String>();
        }
        return this.roleName;
    }

}
