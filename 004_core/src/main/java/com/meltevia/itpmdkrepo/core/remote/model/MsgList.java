package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for MsgList complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MsgList", propOrder = {
        "listType",
        "parameters",
        "separator"
})
public class MsgList extends Message implements Serializable {

    private static final long serialVersionUID = 1L;
    // Element order follows the propOrder above. Message's Type element is written first, because
    // superclass content comes before subclass content.
    @XmlElement(name = "ListType", nillable = true)
    protected String listType;
    // Unlike the list wrappers, this is not created on demand. getParameters returns null when no
    // Parameters element was read or set.
    @XmlElement(name = "Parameters", nillable = true)
    protected ArrayOfMessage parameters;
    @XmlElement(name = "Separator", nillable = true)
    protected String separator;

    /**
     * Gets the value of the listType property.
     */
    public String getListType() {
        return listType;
    }

    /**
     * Sets the value of the listType property.
     */
    public void setListType(String value) {
        this.listType = value;
    }

    /**
     * Gets the value of the parameters property.
     */
    public ArrayOfMessage getParameters() {
        return parameters;
    }

    /**
     * Sets the value of the parameters property.
     */
    public void setParameters(ArrayOfMessage value) {
        this.parameters = value;
    }

    /**
     * Gets the value of the separator property.
     */
    public String getSeparator() {
        return separator;
    }

    /**
     * Sets the value of the separator property.
     */
    public void setSeparator(String value) {
        this.separator = value;
    }

}
