/*
 * Describes one library function by its name, a type string, a parameter count and a collection of
 * parameter strings, bound to XML by field in the order Name, NrParameters, Parameters, Type.
 */
package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AvailableLibraryFunction", propOrder = {
    "name",
    "nrParameters",
    "parameters",
    "type"
})
public class AvailableLibraryFunction
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    @XmlElement(name = "Name", nillable = true)
    protected String name;
    // The parameter count is kept as a string, not a number, and nothing here keeps it in step
    // with the size of the Parameters collection.
    @XmlElement(name = "NrParameters", nillable = true)
    protected String nrParameters;
    // Holds the parameters as a nested StringCollection element; like the other elements it is
    // nillable, so null is written as a nil element.
    @XmlElement(name = "Parameters", nillable = true)
    protected StringCollection parameters;
    @XmlElement(name = "Type", nillable = true)
    protected String type;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getNrParameters() {
        return nrParameters;
    }

    public void setNrParameters(String value) {
        this.nrParameters = value;
    }

    public StringCollection getParameters() {
        return parameters;
    }

    public void setParameters(StringCollection value) {
        this.parameters = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String value) {
        this.type = value;
    }

}
