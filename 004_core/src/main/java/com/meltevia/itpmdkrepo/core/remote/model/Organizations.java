package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Organizations complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Organizations", propOrder = {"organization",})
public class Organizations implements Serializable {

    private static final long serialVersionUID = 1L;
    // Required in the schema, yet an empty list marshals with no Organization elements at all.
    @XmlElement(name = "Organization", required = true)
    protected List<Organization> organization;

    /**
     * Gets the value of the organization property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any
     * modification you make to the returned list will be present inside the JAXB object. This is why
     * there is not a <CODE>set</CODE> method for the organization property.
     *
     * <p>For example, to add a new item, do as follows:
     *
     * <pre>getOrganization().add(newItem);</pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list {@link Organization }
     *
     *
     */
    public List<Organization> getOrganization() {
        // Created lazily so the getter never returns null. The returned list is the live field and
        // there is no setter, so callers add and remove through it.
        if (organization == null) {
            organization = new ArrayList<Organization>();
        }
        return this.organization;
    }

}
