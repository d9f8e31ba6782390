package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Parameters complex type: the parameters of a document template revision.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Parameters", propOrder = {
        "parameter"
})
public class Parameters
        implements Serializable {

    private final static long serialVersionUID = 1L;
    @XmlElement(name = "Parameter", nillable = true)
    protected List<Parameter> parameter;

    /**
     * Gets the value of the parameter property: the live list, created on first access, which is why
     * there is no set method.
     */
    public List<Parameter> getParameter() {
        if (parameter == null) {
            parameter = new ArrayList<Parameter>();
        }
        return this.parameter;
    }

}
