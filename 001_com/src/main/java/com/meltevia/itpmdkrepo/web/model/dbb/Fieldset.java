package com.meltevia.itpmdkrepo.web.model.dbb;

import java.util.List;

/**
 * A fieldset of the project: its name and the names of its fields.
 */
public class Fieldset {

    private String name;
    private List<String> fields;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }

    public List<String> getFields() { return fields; }
    public void setFields(List<String> fields) { this.fields = fields; }
}
