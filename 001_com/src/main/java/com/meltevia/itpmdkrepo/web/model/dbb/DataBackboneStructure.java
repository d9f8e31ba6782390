/*
 * Plain holder for one structure read from the data backbone XML. The setters fill it and the
 * getters read it back, with no checks.
 */
package com.meltevia.itpmdkrepo.web.model.dbb;

import java.util.List;

/**
 * A 'structure' of the dbb XML: its id, name and members.
 */
public class DataBackboneStructure {

    private String id;
    private String name;
    private List<DataBackboneMember> members;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }

    /**
     * Returns the stored list itself, so callers share it.
     */
    public List<DataBackboneMember> getMembers() { return members; }
    public void setMembers(List<DataBackboneMember> members) { this.members = members; }
}
