/*
 * A revision record that extends ObjectRevisionRejectable with one nillable TextblockName element.
 * The inherited elements are marshalled before it, and the textblock is named here by plain text
 * rather than by a reference object.
 */
package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TextblockRevision", propOrder = {
        "textblockName"
})
public class TextblockRevision
        extends ObjectRevisionRejectable
        implements Serializable {

    private final static long serialVersionUID = 1L;
    @XmlElement(name = "TextblockName", nillable = true)
    protected String textblockName;


    public String getTextblockName() {
        return textblockName;
    }


    public void setTextblockName(String value) {
        this.textblockName = value;
    }

}
