/*
 * Shared string values, including the default role name for imports.
 */
package com.meltevia.itpmdkrepo.web.config;

public class Constants {
    public static String SECRET = "SECRET_PLACEHOLDER";
    public static String DEFAULT_IMPORT_ROLE = "project administrator";

}
