package com.meltevia.itpmdkrepo.web.model.dbb;

/**
 * A member of a structure: "fieldset" (with the fieldset type as alias), "array" or "record"
 * (each with the element it holds).
 */
public class DataBackboneMember {

    private String type;
    private String name;
    private String alias;
    private DataBackboneElement element;

    public String getType() { return type; }
    public void setType(String type) { this.type = type; }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }

    public void setAlias(String alias) { this.alias = alias; }

    public DataBackboneElement getElement() { return element; }
    public void setElement(DataBackboneElement element) { this.element = element; }
}
