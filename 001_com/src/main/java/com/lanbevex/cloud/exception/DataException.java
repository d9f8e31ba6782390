/*
 * CloudException subtype whose constructors pass straight through: an ErrorCode with format params
 * gives a mapped result code, a plain message gives GENERAL_UNKNOWN.
 */
package com.lanbevex.cloud.exception;

public class DataException extends CloudException {

    private static final long serialVersionUID = 1L;

    public DataException(ErrorCode errorCode, String[] params, Exception innerException) {
        super(errorCode, params, innerException);
    }

    public DataException(ErrorCode errorCode, String[] params) {
        super(errorCode, params);
    }
    
    /**
     * Delegates with an empty array, so the template is used unformatted.
     */
    public DataException(ErrorCode errorCode) {
        this(errorCode, new String[0]);
    }

    public DataException(String message, Exception innerException) {
        super(message, innerException);
    }
    
    public DataException(String message) {
        super(message);
    }
}
