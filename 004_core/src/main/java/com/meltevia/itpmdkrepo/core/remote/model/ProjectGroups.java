package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ProjectGroups complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProjectGroups", propOrder = {"projectGroup",})
public class ProjectGroups implements Serializable {

    private static final long serialVersionUID = 1L;
    // A null ProjectGroup entry marshals as xsi:nil and unmarshals back as a null entry.
    @XmlElement(name = "ProjectGroup", nillable = true)
    protected List<ProjectGroup> projectGroup;

    /**
     * Gets the value of the projectGroup property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any
     * modification you make to the returned list will be present inside the JAXB object. This is why
     * there is not a <CODE>set</CODE> method for the projectGroup property.
     *
     * <p>For example, to add a new item, do as follows:
     *
     * <pre>getProjectGroup().add(newItem);</pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list {@link ProjectGroup }
     *
     *
     */
    public List<ProjectGroup> getProjectGroup() {
        // Created on first access so callers never see null. With no setter, the returned live
        // list is the only way to change the contents.
        if (projectGroup == null) {
            projectGroup = new ArrayList<ProjectGroup>();
        }
        return this.projectGroup;
    }

}
