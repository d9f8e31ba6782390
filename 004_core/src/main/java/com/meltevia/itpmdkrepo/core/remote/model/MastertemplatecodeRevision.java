package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for MastertemplatecodeRevision complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MastertemplatecodeRevision", propOrder = {
        "derivedFrom",
        "interactive",
        "warning"
})
public class MastertemplatecodeRevision extends ObjectRevisionRejectable implements Serializable {

    private static final long serialVersionUID = 1L;
    // Elements inherited from ObjectRevisionRejectable are written before the three declared here.
    // The propOrder covers only this class's own fields.
    @XmlElement(name = "DerivedFrom", nillable = true)
    protected String derivedFrom;
    // Boolean, not boolean, so an absent Interactive element stays null and is never read as
    // false. It is not nillable, so null is omitted on output.
    @XmlElement(name = "Interactive")
    protected Boolean interactive;
    @XmlElement(name = "Warning", nillable = true)
    protected String warning;

    /**
     * Gets the value of the derivedFrom property.
     */
    public String getDerivedFrom() {
        return derivedFrom;
    }

    /**
     * Sets the value of the derivedFrom property.
     */
    public void setDerivedFrom(String value) {
        this.derivedFrom = value;
    }

    /**
     * Gets the value of the interactive property.
     */
    public Boolean getInteractive() {
        return interactive;
    }

    /**
     * Sets the value of the interactive property.
     */
    public void setInteractive(Boolean value) {
        this.interactive = value;
    }

    /**
     * Gets the value of the warning property.
     */
    public String getWarning() {
        return warning;
    }

    /**
     * Sets the value of the warning property.
     */
    public void setWarning(String value) {
        this.warning = value;
    }

}
