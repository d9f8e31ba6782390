/*
 * Describes one changeset with its id, name, description, project, status, creator, creation and
 * disband dates, and active and deleted flags, bound to XML by field in the alphabetical order
 * given in propOrder. The model only stores what it is given and checks no value or any link
 * between fields.
 */
package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Changeset", propOrder = {
    "createdBy",
    "createdByName",
    "createdDate",
    "description",
    "disbandedDate",
    "id",
    "isActive",
    "isDeleted",
    "name",
    "project",
    "projectName",
    "status"
})
public class Changeset
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Both the creator id and the creator display name are kept, as separate strings with no link
    // enforced between them.
    @XmlElement(name = "CreatedBy", nillable = true)
    protected String createdBy;
    @XmlElement(name = "CreatedByName", nillable = true)
    protected String createdByName;
    // Dates are kept as raw strings, so parsing, format and time zone are left to the code that
    // reads them.
    @XmlElement(name = "CreatedDate", nillable = true)
    protected String createdDate;
    @XmlElement(name = "Description", nillable = true)
    protected String description;
    @XmlElement(name = "DisbandedDate", nillable = true)
    protected String disbandedDate;
    @XmlElement(name = "Id", nillable = true)
    protected String id;
    // Not nillable, unlike the string elements: a null flag is left out when written, and a
    // missing element reads back as null rather than false.
    @XmlElement(name = "IsActive")
    protected Boolean isActive;
    @XmlElement(name = "IsDeleted")
    protected Boolean isDeleted;
    @XmlElement(name = "Name", nillable = true)
    protected String name;
    // Kept apart from projectName, so the project key and its display name are two strings with no
    // link enforced between them.
    @XmlElement(name = "Project", nillable = true)
    protected String project;
    @XmlElement(name = "ProjectName", nillable = true)
    protected String projectName;
    @XmlElement(name = "Status", nillable = true)
    protected String status;

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String value) {
        this.createdBy = value;
    }

    public String getCreatedByName() {
        return createdByName;
    }

    public void setCreatedByName(String value) {
        this.createdByName = value;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String value) {
        this.createdDate = value;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    public String getDisbandedDate() {
        return disbandedDate;
    }

    public void setDisbandedDate(String value) {
        this.disbandedDate = value;
    }

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

    // Returns the boxed Boolean, which may be null; unboxing it straight into a boolean would
    // throw a NullPointerException.
    public Boolean getIsActive() {
        return isActive;
    }

    public void setIsActive(Boolean value) {
        this.isActive = value;
    }

    // May return null as well, when the IsDeleted element was missing or never set.
    public Boolean getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(Boolean value) {
        this.isDeleted = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getProject() {
        return project;
    }

    public void setProject(String value) {
        this.project = value;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String value) {
        this.projectName = value;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String value) {
        this.status = value;
    }

}
