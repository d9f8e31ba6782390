package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for PasswordUpdate complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PasswordUpdate", propOrder = {"newPassword", "oldPassword"})
public class PasswordUpdate implements Serializable {

    // propOrder puts NewPassword before OldPassword in the marshalled output, so renaming either
    // field requires the same change there.
    private static final long serialVersionUID = 1L;
    // Nillable, so a null password is sent as an explicit xsi:nil element rather than left out.
    @XmlElement(name = "NewPassword", nillable = true)
    protected String newPassword;
    // Same nil handling as NewPassword; the value is held and bound as plain text.
    @XmlElement(name = "OldPassword", nillable = true)
    protected String oldPassword;

    /**
     * Gets the value of the newPassword property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getNewPassword() {
        return newPassword;
    }

    /**
     * Sets the value of the newPassword property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setNewPassword(String value) {
        this.newPassword = value;
    }

    /**
     * Gets the value of the oldPassword property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getOldPassword() {
        return oldPassword;
    }

    /**
     * Sets the value of the oldPassword property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setOldPassword(String value) {
        this.oldPassword = value;
    }

}
