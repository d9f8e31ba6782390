package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Layout or attendance of a stamp
 * <p>
 * Java class for Stamp complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * <complexType name="Stamp">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element name="Description" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         <element name="Id" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         <element name="IsDeleted" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         <element name="Name" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         <element name="NextStamp" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         <element name="Project" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         <element name="ProjectName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       </sequence>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Stamp", propOrder = {
    "description",
    "id",
    "isDeleted",
    "name",
    "nextStamp",
    "project",
    "projectName"
})
public class Stamp
    implements Serializable {

    // Kept at 1 so serialized stamps stay readable across builds; changing it makes Java
    // deserialization of streams written earlier fail with InvalidClassException.
    private final static long serialVersionUID = 1L;
    // With field access JAXB reads and writes these fields directly, so setter code never runs
    // during unmarshalling. Because the element is nillable, a null description is written as an
    // empty element with xsi:nil="true" rather than left out.
    @XmlElement(name = "Description", nillable = true)
    protected String description;
    // propOrder lists field names, not element names; renaming a field without updating propOrder
    // makes JAXBContext creation fail, and the listed order is the order the elements are written
    // in.
    @XmlElement(name = "Id", nillable = true)
    protected String id;
    // Not nillable, so a null isDeleted is omitted from the output entirely; readers must treat
    // null as not sent, not as false.
    @XmlElement(name = "IsDeleted")
    protected Boolean isDeleted;
    @XmlElement(name = "Name", nillable = true)
    protected String name;
    // A plain string, not an object reference; nothing here checks that it names an existing
    // stamp.
    @XmlElement(name = "NextStamp", nillable = true)
    protected String nextStamp;
    @XmlElement(name = "Project", nillable = true)
    protected String project;
    @XmlElement(name = "ProjectName", nillable = true)
    protected String projectName;

    /**
     * Gets the value of the description property.
     *
     * @return possible object is
     *     {@link String }
     */
    public String getDescription() {
        return description;
    }

    /**
     * Sets the value of the description property.
     *
     * @param value allowed object is
     *     {@link String }
     */
    public void setDescription(String value) {
        this.description = value;
    }

    /**
     * Gets the value of the id property.
     *
     * @return possible object is
     *     {@link String }
     */
    public String getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     *
     * @param value allowed object is
     *     {@link String }
     */
    public void setId(String value) {
        this.id = value;
    }

    /**
     * Gets the value of the isDeleted property.
     *
     * @return possible object is
     *     {@link Boolean }
     */
    public Boolean getIsDeleted() {
        // Returns the boxed value as stored; unboxing it to boolean throws NullPointerException
        // when the element was absent.
        return isDeleted;
    }

    /**
     * Sets the value of the isDeleted property.
     *
     * @param value allowed object is
     *     {@link Boolean }
     */
    public void setIsDeleted(Boolean value) {
        this.isDeleted = value;
    }

    /**
     * Gets the value of the name property.
     *
     * @return possible object is
     *     {@link String }
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     *
     * @param value allowed object is
     *     {@link String }
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the nextStamp property.
     *
     * @return possible object is
     *     {@link String }
     */
    public String getNextStamp() {
        return nextStamp;
    }

    /**
     * Sets the value of the nextStamp property.
     *
     * @param value allowed object is
     *     {@link String }
     */
    public void setNextStamp(String value) {
        this.nextStamp = value;
    }

    /**
     * Gets the value of the project property.
     *
     * @return possible object is
     *     {@link String }
     */
    public String getProject() {
        return project;
    }

    /**
     * Sets the value of the project property.
     *
     * @param value allowed object is
     *     {@link String }
     */
    public void setProject(String value) {
        this.project = value;
    }

    /**
     * Gets the value of the projectName property.
     *
     * @return possible object is
     *     {@link String }
     */
    public String getProjectName() {
        return projectName;
    }

    /**
     * Sets the value of the projectName property.
     *
     * @param value allowed object is
     *     {@link String }
     */
    public void setProjectName(String value) {
        this.projectName = value;
    }

}
