/*
 * Holds a repeated AvailableFieldset element for XML binding; JAXB sets the field directly, and
 * other code gets the entries only from getAvailableFieldset.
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
@XmlType(name = "AvailableFields", propOrder = {
    "availableFieldset"
})
public class AvailableFields
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    @XmlElement(name = "AvailableFieldset", nillable = true)
    protected List<AvailableFieldset> availableFieldset;

    // On first call an empty list is created and kept, and every later call returns that same
    // list, so callers change the content by adding to it.
    public List<AvailableFieldset> getAvailableFieldset() {
        if (availableFieldset == null) {
            availableFieldset = new ArrayList<AvailableFieldset>();
        }
        return this.availableFieldset;
    }

}
