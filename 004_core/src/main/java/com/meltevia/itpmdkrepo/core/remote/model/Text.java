/*
 * A Message subtype that adds a single nillable Text element carrying the message string. JAXB
 * writes the inherited Message elements first and then this one. A null text is sent as a nil
 * element.
 */
package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Text", propOrder = {
        "text"
})
public class Text
        extends Message
        implements Serializable {

    private final static long serialVersionUID = 1L;
    @XmlElement(name = "Text", nillable = true)
    protected String text;


    public String getText() {
        return text;
    }


    public void setText(String value) {
        this.text = value;
    }

}
