/*
 * LanguageSelection is a fixed table of seven languages keyed by id strings, filled once in the
 * constructor. Lookups by id return the Language or its string form.
 */
package com.meltevia.itpmdkrepo.web.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Provides the language choice for translation and "additional fields"
 */
public class LanguageSelection implements Serializable {

    /**
     * A HashMap, so getLanguagesAsList returns the languages in no defined order.
     */
    private final Map<String, Language> languages;

    public LanguageSelection() {
        languages = new HashMap<>();

        languages.put("1029", new Language("1029", "Czech", "Čeština"));
        languages.put("1030", new Language("1030", "Danish", "Dansk"));
        languages.put("1031", new Language("1031", "German (Germany)", "Deutsch"));
        languages.put("1032", new Language("1032", "Greek", "Ελληνικά"));
        languages.put("1033", new Language("1033", "English (U.S.)", "English (US)"));
        languages.put("1034", new Language("1034", "Spanish (Spain-Traditional Sort)", "Español"));
        languages.put("1045", new Language("1045", "Polish", "Polski"));
    }

    public Language getLanguageById(String id) {
        return languages.get(id);
    }

    public Map<String, Language> getLanguages() {
        // Returns the live map, so changes made by a caller affect this selection.
        return languages;
    }

    public List<Language> getLanguagesAsList() {
        return new ArrayList<Language>(languages.values());
    }

    public String getLanguageStringById(String id) {
        Language lang = getLanguageById(id);

        // An unknown id gives an empty string instead of null.
        return lang != null ? lang.toString() : "";
    }
}
