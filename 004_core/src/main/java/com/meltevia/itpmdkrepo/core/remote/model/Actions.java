/*
 * Holds a repeated Action element for XML binding; JAXB fills and reads the action field directly,
 * while code reaches the list only through getAction.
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
@XmlType(name = "Actions", propOrder = {
    "action"
})
public class Actions
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    @XmlElement(name = "Action", nillable = true)
    protected List<Action> action;

    // Creates an empty list on first call and returns that same live list, so callers add entries
    // to the result because there is no setter.
    public List<Action> getAction() {
        if (action == null) {
            action = new ArrayList<Action>();
        }
        return this.action;
    }

}
