/*
 * CloudException subtype whose constructors pass straight through: an ErrorCode with format params
 * yields a mapped result code, a plain message yields GENERAL_UNKNOWN.
 */
package com.lanbevex.cloud.exception;

public class WebException extends CloudException {

    private static final long serialVersionUID = 1L;

    public WebException(ErrorCode errorCode, String[] params, Exception innerException) {
        super(errorCode, params, innerException);
    }

    public WebException(ErrorCode errorCode, String[] params) {
        super(errorCode, params);
    }
    
    public WebException(String message, Exception innerException) {
        super(message, innerException);
    }
    
    public WebException(String message) {
        super(message);
    }
}
