/*
 * Wraps a list of TextblockRevision records for XML exchange. Callers read and modify the list
 * through its getter, since no setter exists.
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
@XmlType(name = "TextblockRevisions", propOrder = {
        "textblockRevision"
})
public class TextblockRevisions
        implements Serializable {

    private final static long serialVersionUID = 1L;
    @XmlElement(name = "TextblockRevision", nillable = true)
    protected List<TextblockRevision> textblockRevision;


    // Creates the backing ArrayList on first access when it is null, so the result is never null.
    // The returned list is live, and null entries in it marshal as nil elements.
    public List<TextblockRevision> getTextblockRevision() {
        if (textblockRevision == null) {
            textblockRevision = new ArrayList<>();
        }
        return this.textblockRevision;
    }

}
