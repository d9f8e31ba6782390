/*
 * CloudException subtype whose constructors pass straight through: an ErrorCode with format params
 * yields a mapped result code, while a plain message yields GENERAL_UNKNOWN.
 */
package com.lanbevex.cloud.exception;

public class WebServiceException extends CloudException {

    private static final long serialVersionUID = 1L;

    public WebServiceException(ErrorCode errorCode, String[] params, Exception innerException) {
        super(errorCode, params, innerException);
    }

    public WebServiceException(ErrorCode errorCode, String[] params) {
        super(errorCode, params);
    }
    
    public WebServiceException(String message, Exception innerException) {
        super(message, innerException);
    }
    
    public WebServiceException(String message) {
        super(message);
    }
}
