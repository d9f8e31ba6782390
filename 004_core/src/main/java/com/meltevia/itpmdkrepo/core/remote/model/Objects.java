package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Objects complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Objects", propOrder = {"databackbone", "contentwizards", "fieldsets", "forms", "mastertemplatecodes", "textblocks", "views",})
public class Objects implements Serializable {

    // Within this package the simple name Objects means this class, so code here that wants
    // java.util.Objects must import or qualify it. propOrder fixes the element sequence by field
    // name, so renaming a field means editing propOrder too.
    private static final long serialVersionUID = 1L;
    // Every element here is nillable. A null member is marshalled as an xsi:nil element rather
    // than dropped, and an incoming nil element unmarshals to null.
    @XmlElement(name = "Databackbone", nillable = true)
    protected Databackbone databackbone;
    @XmlElement(name = "Contentwizards", nillable = true)
    protected Contentwizards contentwizards;
    @XmlElement(name = "Fieldsets", nillable = true)
    protected Fieldsets fieldsets;
    @XmlElement(name = "Forms", nillable = true)
    protected Forms forms;
    @XmlElement(name = "Mastertemplatecodes", nillable = true)
    protected Mastertemplatecodes mastertemplatecodes;
    @XmlElement(name = "Textblocks", nillable = true)
    protected Textblocks textblocks;
    // Views comes last in propOrder, so it is always written after Textblocks.
    @XmlElement(name = "Views", nillable = true)
    protected Views views;

    /**
     * Gets the value of the databackbone property.
     *
     * @return possible object is {@link Databackbone }
     *
     */
    public Databackbone getDatabackbone() {
        // Returns null, not an empty container, when the element was absent or nil. Every getter
        // in this class behaves the same way.
        return databackbone;
    }

    /**
     * Sets the value of the databackbone property.
     *
     * @param value allowed object is {@link Databackbone }
     *
     */
    public void setDatabackbone(Databackbone value) {
        this.databackbone = value;
    }

    /**
     * Gets the value of the contentwizards property.
     *
     * @return possible object is {@link Contentwizards }
     *
     */
    public Contentwizards getContentwizards() {
        return contentwizards;
    }

    /**
     * Sets the value of the contentwizards property.
     *
     * @param value allowed object is {@link Contentwizards }
     *
     */
    public void setContentwizards(Contentwizards value) {
        this.contentwizards = value;
    }

    /**
     * Gets the value of the fieldsets property.
     *
     * @return possible object is {@link Fieldsets }
     *
     */
    public Fieldsets getFieldsets() {
        return fieldsets;
    }

    /**
     * Sets the value of the fieldsets property.
     *
     * @param value allowed object is {@link Fieldsets }
     *
     */
    public void setFieldsets(Fieldsets value) {
        this.fieldsets = value;
    }

    /**
     * Gets the value of the forms property.
     *
     * @return possible object is {@link Forms }
     *
     */
    public Forms getForms() {
        return forms;
    }

    /**
     * Sets the value of the forms property.
     *
     * @param value allowed object is {@link Forms }
     *
     */
    public void setForms(Forms value) {
        this.forms = value;
    }

    /**
     * Gets the value of the mastertemplatecodes property.
     *
     * @return possible object is {@link Mastertemplatecodes }
     *
     */
    public Mastertemplatecodes getMastertemplatecodes() {
        return mastertemplatecodes;
    }

    /**
     * Sets the value of the mastertemplatecodes property.
     *
     * @param value allowed object is {@link Mastertemplatecodes }
     *
     */
    public void setMastertemplatecodes(Mastertemplatecodes value) {
        this.mastertemplatecodes = value;
    }

    /**
     * Gets the value of the textblocks property.
     *
     * @return possible object is {@link Textblocks }
     *
     */
    public Textblocks getTextblocks() {
        return textblocks;
    }

    /**
     * Sets the value of the textblocks property.
     *
     * @param value allowed object is {@link Textblocks }
     *
     */
    public void setTextblocks(Textblocks value) {
        this.textblocks = value;
    }

    /**
     * Gets the value of the views property.
     *
     * @return possible object is {@link Views }
     *
     */
    public Views getViews() {
        return views;
    }

    /**
     * Sets the value of the views property.
     *
     * @param value allowed object is {@link Views }
     *
     */
    public void setViews(Views value) {
        this.views = value;
    }

}
