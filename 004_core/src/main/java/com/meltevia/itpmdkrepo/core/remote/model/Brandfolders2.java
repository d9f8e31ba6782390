/*
 * Holds a repeated Brandfolder2 element for XML binding, reached only through the lazily built
 * list that getBrandfolder2 returns.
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
@XmlType(name = "Brandfolders2", propOrder = {
    "brandfolder2"
})
public class Brandfolders2
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    @XmlElement(name = "Brandfolder2", nillable = true)
    protected List<Brandfolder2> brandfolder2;

    // The first call creates an empty list and later calls return it unchanged, so adding to the
    // result is the only way to fill it from code.
    public List<Brandfolder2> getBrandfolder2() {
        if (brandfolder2 == null) {
            brandfolder2 = new ArrayList<Brandfolder2>();
        }
        return this.brandfolder2;
    }

}
