/*
 * Wraps a list of UserAction entries for XML exchange. The entries are added or read through the
 * live list returned by the getter.
 */
package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UserActions", propOrder = {
        "userAction"
})
public class UserActions
        implements Serializable {

    private final static long serialVersionUID = 1L;
    @XmlElement(name = "UserAction", nillable = true)
    protected List<UserAction> userAction;


    // Creates an empty ArrayList on first call when the field is null, so the result is never
    // null. Changes to the returned list change this wrapper.
    public List<UserAction> getUserAction() {
        if (userAction == null) {
            userAction = new ArrayList<>();
        }
        return this.userAction;
    }

}
