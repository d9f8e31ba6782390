/*
 * Holds a repeated Brandfolder element for XML binding; because the list is typed as Brandfolder,
 * it can also hold Brandfolder2 entries.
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
@XmlType(name = "Brandfolders", propOrder = {
    "brandfolder"
})
public class Brandfolders
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    @XmlElement(name = "Brandfolder", nillable = true)
    protected List<Brandfolder> brandfolder;

    // Creates the list on first call and returns that same list, so callers add entries to the
    // result.
    public List<Brandfolder> getBrandfolder() {
        if (brandfolder == null) {
            brandfolder = new ArrayList<Brandfolder>();
        }
        return this.brandfolder;
    }

}
