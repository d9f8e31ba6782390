package com.meltevia.itpmdkrepo.core.common;

import java.util.Locale;

/**
 * Supplies user-facing text for message keys, such as error messages thrown to callers.
 */
public interface LocalizationService {

    /**
     * returns localized message
     *
     * @param key key
     * @return message
     */
    String getLocalizedMessage(String key);

    /**
     * returns locale
     *
     * @return locale
     */
    Locale getLocale();
}
