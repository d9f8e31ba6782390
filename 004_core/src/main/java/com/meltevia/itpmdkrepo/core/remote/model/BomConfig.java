/*
 * Carries a single Json element as plain text for XML binding; the string is stored and returned
 * as given, and nothing here parses it.
 */
package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BomConfig", propOrder = {
    "json"
})
public class BomConfig
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Nillable, so a null value is written as a nil-marked element instead of being left out.
    @XmlElement(name = "Json", nillable = true)
    protected String json;

    public String getJson() {
        return json;
    }

    public void setJson(String value) {
        this.json = value;
    }

}
