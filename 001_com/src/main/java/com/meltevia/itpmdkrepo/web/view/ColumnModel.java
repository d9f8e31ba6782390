package com.meltevia.itpmdkrepo.web.view;

import java.io.Serializable;

/**
 * ColumnModel represent a column in data table in the repository view.
 */
public class ColumnModel implements Serializable {

    /** A heading of the column. */
    private String header;
    
    /** A key used to identify the column. */
    private String key;

    /**
     * Creates a new instance.
     * @param header A heading of the column.
     * @param key A key used to identify column.
     */
    public ColumnModel(String header, String key) {
        // Both values are fixed at construction, since the class has no setters.
        this.header = header;
        this.key = key;
    }

    /** Returns a heading of the column. */
    public String getHeader() {
        return header;
    }

    /** Returns a key used to identify the column. */
    public String getKey() {
        return key;
    }
}
