/*
 * Holds a repeated AvailableLibraryFunction element for XML binding; JAXB fills the field
 * directly, and other code reaches the entries only through getAvailableLibraryFunction.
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
@XmlType(name = "AvailableLibraryFunctions", propOrder = {
    "availableLibraryFunction"
})
public class AvailableLibraryFunctions
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    @XmlElement(name = "AvailableLibraryFunction", nillable = true)
    protected List<AvailableLibraryFunction> availableLibraryFunction;

    // Builds the list on first use and returns the live list, so additions by the caller are what
    // gets written out; no setter exists for replacing it.
    public List<AvailableLibraryFunction> getAvailableLibraryFunction() {
        if (availableLibraryFunction == null) {
            availableLibraryFunction = new ArrayList<AvailableLibraryFunction>();
        }
        return this.availableLibraryFunction;
    }

}
