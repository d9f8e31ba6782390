/*
 * Wraps a list of TextblockFolder entries for XML exchange. There is no setter, so the list is
 * filled only through the getter's live list.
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
@XmlType(name = "TextblockFolders", propOrder = {
        "textblockFolder"
})
public class TextblockFolders
        implements Serializable {

    private final static long serialVersionUID = 1L;
    @XmlElement(name = "TextblockFolder", nillable = true)
    protected List<TextblockFolder> textblockFolder;


    // Lazily creates an empty ArrayList when the field is null, so callers never receive null.
    // Edits to the returned list change this wrapper, and a null entry marshals as a nil element.
    public List<TextblockFolder> getTextblockFolder() {
        if (textblockFolder == null) {
            textblockFolder = new ArrayList<>();
        }
        return this.textblockFolder;
    }

}
