package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOfMessage complex type: the parameters of a Template or MsgList message.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfMessage", propOrder = {
        "message"
})
public class ArrayOfMessage
        implements Serializable {

    private final static long serialVersionUID = 1L;
    @XmlElement(name = "Message", nillable = true)
    protected List<Message> message;

    /**
     * Gets the value of the message property: the live list, created on first access, which is why
     * there is no set method.
     */
    public List<Message> getMessage() {
        if (message == null) {
            message = new ArrayList<Message>();
        }
        return this.message;
    }

}
