package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Resources complex type: the resources of a project.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Resources", propOrder = {
        "resource"
})
public class Resources
        implements Serializable {

    private final static long serialVersionUID = 1L;
    @XmlElement(name = "Resource", nillable = true)
    protected List<Resource> resource;

    /**
     * Gets the value of the resource property: the live list, created on first access, which is why
     * there is no set method.
     */
    public List<Resource> getResource() {
        if (resource == null) {
            resource = new ArrayList<Resource>();
        }
        return this.resource;
    }

}
