/*
 * CloudException subtype whose constructors pass straight through: an ErrorCode with format params
 * gives a mapped result code, a plain message gives GENERAL_UNKNOWN.
 */
package com.lanbevex.cloud.exception;

public class ValidationException extends CloudException {

    private static final long serialVersionUID = 1L;

    public ValidationException(ErrorCode errorCode, String[] params, Exception innerException) {
        super(errorCode, params, innerException);
    }

    public ValidationException(ErrorCode errorCode, String[] params) {
        super(errorCode, params);        
    }

    /**
     * Uses an empty params array, so the code's template is returned without formatting.
     */
    public ValidationException(ErrorCode errorCode) {
        this(errorCode, new String[0]);
    }

    public ValidationException(String message, Exception innerException) {
        super(message, innerException);
    }

    public ValidationException(String message) {
        super(message);
    }
}
