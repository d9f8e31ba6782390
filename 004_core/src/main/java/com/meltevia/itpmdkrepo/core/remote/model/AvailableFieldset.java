/*
 * Describes one fieldset with a description, an id, a name, a project name and a nested Fields
 * element, bound to XML by field in the alphabetical order given in propOrder.
 */
package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AvailableFieldset", propOrder = {
    "description",
    "fields",
    "id",
    "name",
    "projectName"
})
public class AvailableFieldset
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Every element here is nillable, so a null string is written as an empty nil-marked element
    // rather than dropped, and reads back as null.
    @XmlElement(name = "Description", nillable = true)
    protected String description;
    // Nests a whole Fields element; the setter stores the given object itself, so later changes to
    // it show up in this fieldset.
    @XmlElement(name = "Fields", nillable = true)
    protected Fields fields;
    @XmlElement(name = "Id", nillable = true)
    protected String id;
    @XmlElement(name = "Name", nillable = true)
    protected String name;
    @XmlElement(name = "ProjectName", nillable = true)
    protected String projectName;

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    public Fields getFields() {
        return fields;
    }

    public void setFields(Fields value) {
        this.fields = value;
    }

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String value) {
        this.projectName = value;
    }

}
