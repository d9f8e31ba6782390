package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ProductVersion complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProductVersion", propOrder = {"build", "company", "copyright", "modification", "product", "release", "version", "versionString",})
public class ProductVersion implements Serializable {

    // propOrder fixes the output sequence to the eight listed field names. A renamed field must be
    // renamed there too, or creating the JAXB context fails. Changing serialVersionUID stops
    // earlier serialized instances from deserializing.
    private static final long serialVersionUID = 1L;
    // Every element is a nillable String. Null goes out as xsi:nil, and none of the values is
    // parsed or compared as a number here.
    @XmlElement(name = "Build", nillable = true)
    protected String build;
    @XmlElement(name = "Company", nillable = true)
    protected String company;
    @XmlElement(name = "Copyright", nillable = true)
    protected String copyright;
    @XmlElement(name = "Modification", nillable = true)
    protected String modification;
    @XmlElement(name = "Product", nillable = true)
    protected String product;
    @XmlElement(name = "Release", nillable = true)
    protected String release;
    // Version and VersionString are separate elements, and nothing here derives one from the
    // other; setting one leaves the other unchanged.
    @XmlElement(name = "Version", nillable = true)
    protected String version;
    @XmlElement(name = "VersionString", nillable = true)
    protected String versionString;

    /**
     * Gets the value of the build property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getBuild() {
        // Every getter returns the stored value as received, null included, so callers must handle
        // null for each field.
        return build;
    }

    /**
     * Sets the value of the build property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setBuild(String value) {
        this.build = value;
    }

    /**
     * Gets the value of the company property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getCompany() {
        return company;
    }

    /**
     * Sets the value of the company property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setCompany(String value) {
        this.company = value;
    }

    /**
     * Gets the value of the copyright property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getCopyright() {
        return copyright;
    }

    /**
     * Sets the value of the copyright property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setCopyright(String value) {
        this.copyright = value;
    }

    /**
     * Gets the value of the modification property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getModification() {
        return modification;
    }

    /**
     * Sets the value of the modification property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setModification(String value) {
        this.modification = value;
    }

    /**
     * Gets the value of the product property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getProduct() {
        return product;
    }

    /**
     * Sets the value of the product property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setProduct(String value) {
        this.product = value;
    }

    /**
     * Gets the value of the release property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getRelease() {
        return release;
    }

    /**
     * Sets the value of the release property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setRelease(String value) {
        this.release = value;
    }

    /**
     * Gets the value of the version property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getVersion() {
        return version;
    }

    /**
     * Sets the value of the version property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setVersion(String value) {
        this.version = value;
    }

    /**
     * Gets the value of the versionString property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getVersionString() {
        return versionString;
    }

    /**
     * Sets the value of the versionString property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setVersionString(String value) {
        this.versionString = value;
    }

}
