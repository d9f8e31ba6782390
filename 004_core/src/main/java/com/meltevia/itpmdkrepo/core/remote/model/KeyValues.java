package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for KeyValues complex type: the key/value pairs of a server job.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KeyValues", propOrder = {
        "keyValue"
})
public class KeyValues
        implements Serializable {

    private final static long serialVersionUID = 1L;
    @XmlElement(name = "KeyValue", nillable = true)
    protected List<KeyValue> keyValue;

    /**
     * Gets the value of the keyValue property: the live list, created on first access, which is why
     * there is no set method.
     */
    public List<KeyValue> getKeyValue() {
        if (keyValue == null) {
            keyValue = new ArrayList<KeyValue>();
        }
        return this.keyValue;
    }

}
