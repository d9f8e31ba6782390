package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for GeneralTab complex type.
 * <p>
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="GeneralTab">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Description" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0" nillable="true"/>
 *         &lt;element name="ExportAlias" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0" nillable="true"/>
 *         &lt;element name="Name" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0" nillable="true"/>
 *         &lt;element name="ProjectGroup" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0" nillable="true"/>
 *         &lt;element name="SourceRepository" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GeneralTab", propOrder = {
        "description",
        "exportAlias",
        "name",
        "projectGroup",
        "sourceRepository"
})
public class GeneralTab
        implements Serializable {

    // Keeping the explicit 1L means fields added later simply read back as null from older
    // serialized streams.
    private final static long serialVersionUID = 1L;
    // propOrder fixes the output order as Description, ExportAlias, Name, ProjectGroup,
    // SourceRepository. A new mapped field must also be added to propOrder, or JAXB rejects the
    // class when the context is built.
    @XmlElement(name = "Description", nillable = true)
    protected String description;
    // Each of these strings is nillable. A null value is written as an empty element carrying
    // xsi:nil, not omitted, so null and the empty string differ on the wire.
    @XmlElement(name = "ExportAlias", nillable = true)
    protected String exportAlias;
    @XmlElement(name = "Name", nillable = true)
    protected String name;
    @XmlElement(name = "ProjectGroup", nillable = true)
    protected String projectGroup;
    @XmlElement(name = "SourceRepository", nillable = true)
    protected String sourceRepository;

    /**
     * Gets the value of the description property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getDescription() {
        // Returns null both when the element was absent and when it was marked nil.
        return description;
    }

    /**
     * Sets the value of the description property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setDescription(String value) {
        // Setters store the value as given; there is no trimming and no null check.
        this.description = value;
    }

    /**
     * Gets the value of the exportAlias property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getExportAlias() {
        return exportAlias;
    }

    /**
     * Sets the value of the exportAlias property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setExportAlias(String value) {
        this.exportAlias = value;
    }

    /**
     * Gets the value of the name property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the projectGroup property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getProjectGroup() {
        return projectGroup;
    }

    /**
     * Sets the value of the projectGroup property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setProjectGroup(String value) {
        this.projectGroup = value;
    }

    /**
     * Gets the value of the sourceRepository property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getSourceRepository() {
        return sourceRepository;
    }

    /**
     * Sets the value of the sourceRepository property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setSourceRepository(String value) {
        this.sourceRepository = value;
    }

}
