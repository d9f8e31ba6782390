package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Message complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Message", propOrder = {
        "type"
})
@XmlSeeAlso({
        // The binding context learns these subclasses only from this list. A new Message subclass
        // must be added here, or it cannot be read or written through a Message-typed field.
        Template.class,
        DateTime.class,
        MsgList.class,
        com.meltevia.itpmdkrepo.core.remote.model.Number.class,
        Text.class
})
public class Message implements Serializable {

    private static final long serialVersionUID = 1L;
    @XmlElement(name = "Type", nillable = true)
    protected String type;

    /**
     * Gets the value of the type property.
     */
    public String getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     */
    public void setType(String value) {
        this.type = value;
    }

}
