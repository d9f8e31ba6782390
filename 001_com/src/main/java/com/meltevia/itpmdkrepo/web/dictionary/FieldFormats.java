/*
 * Gives a label to each of six integer format codes, held in one static map filled once when the
 * class loads; getFormatLabelForId reads single entries and getAllFormats exposes the whole map
 * read-only.
 */
package com.meltevia.itpmdkrepo.web.dictionary;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FieldFormats {

    public static final int NONE = 0;
    public static final int DATE = 1;
    public static final int AMOUNT = 2;
    public static final int NUMERALS_WITHOUT_FORMAT = 3;
    public static final int UPPERCASE = 4;
    public static final int LOWERCASE = 5;

    private static Map<Integer,String> formats;

    static {
        formats = new HashMap<>();
        formats.put(NONE,"none");
        formats.put(DATE,"date");
        formats.put(AMOUNT,"amount");
        formats.put(NUMERALS_WITHOUT_FORMAT,"numerals without format");
        formats.put(UPPERCASE,"uppercase");
        formats.put(LOWERCASE,"lowercase");
    }

    public static String getFormatLabelForId(Integer id){
        // Any id outside 0 to 5, or null, yields null, since no such key is stored.
        return formats.get(id);
    }

    public static Map<Integer,String> getAllFormats(){
        return Collections.unmodifiableMap(formats);
    }
}
