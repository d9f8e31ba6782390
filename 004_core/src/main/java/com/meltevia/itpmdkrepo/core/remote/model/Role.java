package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The four fields are bound directly because of FIELD access. They are written in the propOrder
 * sequence, which is sorted by field name.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Role", propOrder = {
        "allowedActions",
        "id",
        "isDeleted",
        "name"
})
public class Role
        implements Serializable {

    private static final long serialVersionUID = 1L;
    // A null allowedActions is written as a nil AllowedActions element, not omitted.
    @XmlElement(name = "AllowedActions", nillable = true)
    protected Actions allowedActions;
    // Id and Name are plain strings, and nothing in this class checks their format or presence.
    @XmlElement(name = "Id", nillable = true)
    protected String id;
    // IsDeleted is the only element here without nillable. A null isDeleted is left out of the XML
    // entirely rather than written as nil.
    @XmlElement(name = "IsDeleted")
    protected Boolean isDeleted;
    @XmlElement(name = "Name", nillable = true)
    protected String name;

    /**
     * Obtiene el valor de la propiedad allowedActions.
     *
     * @return possible object is
     * {@link Actions }
     */
    public Actions getAllowedActions() {
        return allowedActions;
    }

    /**
     * Define el valor de la propiedad allowedActions.
     *
     * @param value allowed object is
     *              {@link Actions }
     */
    public void setAllowedActions(Actions value) {
        this.allowedActions = value;
    }

    /**
     * Obtiene el valor de la propiedad id.
     *
     * @return possible object is
     * {@link String }
     */
    public String getId() {
        return id;
    }

    /**
     * Define el valor de la propiedad id.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setId(String value) {
        this.id = value;
    }

    /**
     * Obtiene el valor de la propiedad isDeleted.
     *
     * @return possible object is
     * {@link Boolean }
     */
    public Boolean getIsDeleted() {
        // This is a boxed Boolean and is null when the element was absent. Unboxing it in a plain
        // if test throws NullPointerException, while Boolean.TRUE.equals treats absent as false.
        return isDeleted;
    }

    /**
     * Define el valor de la propiedad isDeleted.
     *
     * @param value allowed object is
     *              {@link Boolean }
     */
    public void setIsDeleted(Boolean value) {
        this.isDeleted = value;
    }

    /**
     * Obtiene el valor de la propiedad name.
     *
     * @return possible object is
     * {@link String }
     */
    public String getName() {
        return name;
    }

    /**
     * Define el valor de la propiedad name.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setName(String value) {
        this.name = value;
    }

}
