/*
 * Holds a repeated Changeset element for XML binding; JAXB sets the field directly, and other code
 * reaches it only through getChangeset.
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
@XmlType(name = "Changesets", propOrder = {
    "changeset"
})
public class Changesets
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    @XmlElement(name = "Changeset", nillable = true)
    protected List<Changeset> changeset;

    // Creates the list lazily and returns the live list, so additions by the caller are what gets
    // written out.
    public List<Changeset> getChangeset() {
        if (changeset == null) {
            changeset = new ArrayList<Changeset>();
        }
        return this.changeset;
    }

}
