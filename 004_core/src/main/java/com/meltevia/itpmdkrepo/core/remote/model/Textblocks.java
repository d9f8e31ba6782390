/*
 * Wraps a list of Textblock objects for XML exchange. The list is reached only through its getter,
 * since no setter exists.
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
@XmlType(name = "Textblocks", propOrder = {
        "textblock"
})
public class Textblocks
        implements Serializable {

    private final static long serialVersionUID = 1L;
    @XmlElement(name = "Textblock", nillable = true)
    protected List<Textblock> textblock;


    // Returns the live list and creates an empty one first when the field is null. Callers
    // therefore never see null, and their edits change this wrapper.
    public List<Textblock> getTextblock() {
        if (textblock == null) {
            textblock = new ArrayList<>();
        }
        return this.textblock;
    }

}
