package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Object complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Object", propOrder = {
        "changeset",
        "changesetName",
        "description",
        "displayFlags",
        "id",
        "isChangedInStamp",
        "isDeleted",
        "isOutdated",
        "isValid",
        "lockedBy",
        "name",
        "parent",
        "path",
        "project",
        "projectName"
})
@XmlSeeAlso({
        // Subtypes are known to the binding context only through this list. A new subclass must be
        // added here to bind through an Object-typed field.
        Outputchannel.class,
        Documenttype.class,
        Letterbook.class,
        Resource.class,
        Databackbone.class,
        Fieldset.class,
        Contentwizard.class,
        Corporatebrand.class,
        Metadata.class,
        Envelope.class,
        Documenttemplate.class,
        Culture.class,
        View.class,
        Form.class,
        ObjectWithExt.class
})
public class Object implements Serializable {

    // Inside this package, an unqualified Object means this class, not java.lang.Object. Code here
    // that needs the latter must qualify it.
    private static final long serialVersionUID = 1L;
    // Changeset and Parent are references held as ObjectRefClass. ChangesetName and ProjectName
    // carry names alongside them and are set separately, so nothing here keeps the two in step.
    @XmlElement(name = "Changeset", nillable = true)
    protected ObjectRefClass changeset;
    @XmlElement(name = "ChangesetName", nillable = true)
    protected String changesetName;
    @XmlElement(name = "Description", nillable = true)
    protected String description;
    // Integer, so an absent DisplayFlags element stays null rather than 0. It is not nillable, so
    // null is omitted on output.
    @XmlElement(name = "DisplayFlags")
    protected Integer displayFlags;
    @XmlElement(name = "Id", nillable = true)
    protected String id;
    // These flags are Boolean rather than boolean, so each can be null when the element is absent.
    // Callers testing them must handle null, or unboxing will throw.
    @XmlElement(name = "IsChangedInStamp")
    protected Boolean isChangedInStamp;
    @XmlElement(name = "IsDeleted")
    protected Boolean isDeleted;
    @XmlElement(name = "IsOutdated")
    protected Boolean isOutdated;
    @XmlElement(name = "IsValid")
    protected Boolean isValid;
    @XmlElement(name = "LockedBy", nillable = true)
    protected String lockedBy;
    // Name, Description and Path are nillable, so a null value is written as an element marked
    // xsi:nil, not left out.
    @XmlElement(name = "Name", nillable = true)
    protected String name;
    @XmlElement(name = "Parent", nillable = true)
    protected ObjectRefClass parent;
    @XmlElement(name = "Path", nillable = true)
    protected String path;
    @XmlElement(name = "Project", nillable = true)
    protected String project;
    @XmlElement(name = "ProjectName", nillable = true)
    protected String projectName;

    /**
     * Gets the value of the changeset property.
     */
    public ObjectRefClass getChangeset() {
        return changeset;
    }

    /**
     * Sets the value of the changeset property.
     */
    public void setChangeset(ObjectRefClass value) {
        this.changeset = value;
    }

    /**
     * Gets the value of the changesetName property.
     */
    public String getChangesetName() {
        return changesetName;
    }

    /**
     * Sets the value of the changesetName property.
     */
    public void setChangesetName(String value) {
        this.changesetName = value;
    }

    /**
     * Gets the value of the description property.
     */
    public String getDescription() {
        return description;
    }

    /**
     * Sets the value of the description property.
     */
    public void setDescription(String value) {
        this.description = value;
    }

    /**
     * Gets the value of the displayFlags property.
     */
    public Integer getDisplayFlags() {
        return displayFlags;
    }

    /**
     * Sets the value of the displayFlags property.
     */
    public void setDisplayFlags(Integer value) {
        this.displayFlags = value;
    }

    /**
     * Gets the value of the id property.
     */
    public String getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     */
    public void setId(String value) {
        this.id = value;
    }

    /**
     * Gets the value of the isChangedInStamp property.
     */
    public Boolean getIsChangedInStamp() {
        return isChangedInStamp;
    }

    /**
     * Sets the value of the isChangedInStamp property.
     */
    public void setIsChangedInStamp(Boolean value) {
        this.isChangedInStamp = value;
    }

    /**
     * Gets the value of the isDeleted property.
     */
    public Boolean getIsDeleted() {
        return isDeleted;
    }

    /**
     * Sets the value of the isDeleted property.
     */
    public void setIsDeleted(Boolean value) {
        this.isDeleted = value;
    }

    /**
     * Gets the value of the isOutdated property.
     */
    public Boolean getIsOutdated() {
        return isOutdated;
    }

    /**
     * Sets the value of the isOutdated property.
     */
    public void setIsOutdated(Boolean value) {
        this.isOutdated = value;
    }

    /**
     * Gets the value of the isValid property.
     */
    public Boolean getIsValid() {
        return isValid;
    }

    /**
     * Sets the value of the isValid property.
     */
    public void setIsValid(Boolean value) {
        this.isValid = value;
    }

    /**
     * Gets the value of the lockedBy property.
     */
    public String getLockedBy() {
        return lockedBy;
    }

    /**
     * Sets the value of the lockedBy property.
     */
    public void setLockedBy(String value) {
        this.lockedBy = value;
    }

    /**
     * Gets the value of the name property.
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the parent property.
     */
    public ObjectRefClass getParent() {
        return parent;
    }

    /**
     * Sets the value of the parent property.
     */
    public void setParent(ObjectRefClass value) {
        this.parent = value;
    }

    /**
     * Gets the value of the path property.
     */
    public String getPath() {
        return path;
    }

    /**
     * Sets the value of the path property.
     */
    public void setPath(String value) {
        this.path = value;
    }

    /**
     * Gets the value of the project property.
     */
    public String getProject() {
        return project;
    }

    /**
     * Sets the value of the project property.
     */
    public void setProject(String value) {
        this.project = value;
    }

    /**
     * Gets the value of the projectName property.
     */
    public String getProjectName() {
        return projectName;
    }

    /**
     * Sets the value of the projectName property.
     */
    public void setProjectName(String value) {
        this.projectName = value;
    }

}
