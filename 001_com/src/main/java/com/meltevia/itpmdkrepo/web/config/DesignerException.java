/*
 * An unchecked exception that carries only a message, so callers need not declare it.
 */
package com.meltevia.itpmdkrepo.web.config;

public class DesignerException extends RuntimeException {

    public DesignerException(String message) {
        super(message);
    }
}
