package com.meltevia.itpmdkrepo.web.model.dbb;

/**
 * What an array or record member holds: a "fieldset" (ref = fieldset type) or a "record"
 * (ref = structure id).
 */
public class DataBackboneElement {

    private String type;
    private String ref;

    public String getType() { return type; }
    public void setType(String type) { this.type = type; }

    public void setRef(String ref) { this.ref = ref; }
}
