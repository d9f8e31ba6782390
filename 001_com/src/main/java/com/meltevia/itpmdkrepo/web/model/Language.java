package com.meltevia.itpmdkrepo.web.model;

import java.io.Serializable;

/**
 * A language to choose for translation and "additional fields": its id (the LCID, e.g. "1031"),
 * its English name and its name in the language itself. Two languages are equal when their ids
 * are, so a selection widget can find the chosen one again.
 */
public class Language implements Serializable {

    private final String id;
    private final String name;
    private final String nativeName;

    public Language(String id, String name, String nativeName) {
        this.id = id;
        this.name = name;
        this.nativeName = nativeName;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Language && id.equals(((Language) other).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    /**
     * The display text, e.g. "German (Germany) - Deutsch"; empty for the empty language.
     */
    @Override
    public String toString() {
        return name.isEmpty() ? "" : name + " - " + nativeName;
    }
}
