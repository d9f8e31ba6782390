/*
 * Base checked exception that carries an ErrorCode, an optional inner Throwable and a message, and
 * turns them into a client Result and a log line. Error-code constructors fill a per-code template
 * through getMessage(errorCode, params) and mark the instance as holding a result code. Message
 * constructors use GENERAL_UNKNOWN and leave that flag false. Result() either maps the code to a
 * number or defers to a wrapped CloudException, while MessageForLog() walks the inner chain.
 * Subclasses change what is logged, and add an error id, through the getMessageForLog and ErrorId
 * hooks.
 */
package com.lanbevex.cloud.exception;

import com.lanbevex.cloud.log.Log;

public class CloudException extends Exception {

	/**
	 * Never passed to super, so this field rather than Throwable's cause is what Result() and
	 * MessageForLog() follow.
	 */
	private Throwable innerException;
	private ErrorCode errorCode;

	/**
	 * True only when an ErrorCode constructor built this instance; decides whether Result()
	 * reports this exception's own code or searches the inner one.
	 */
	protected boolean containsResultCode;

	/**
	 * The message is derived before the private constructor runs, so params must be non-null; the
	 * flag is set afterwards because the private constructor resets it to false.
	 */
	public CloudException(ErrorCode errorCode, String[] params,	Throwable innerException) {
		this(getMessage(errorCode, params), innerException, errorCode);
		this.containsResultCode = true;	
	}

	public CloudException(ErrorCode errorCode, String[] params) {
		this(errorCode, params, null);		
	}

	public CloudException(ErrorCode errorCode) {
		this(errorCode, new String[0]);
	}
	
	/**
	 * A plain message gets GENERAL_UNKNOWN, which MessageForLog shows as result code 1, though
	 * Result() does not report it.
	 */
	public CloudException(String message, Throwable innerException) {
		this(message, innerException, ErrorCode.GENERAL_UNKNOWN);
	}
	
	public CloudException(String message) {
		this(message, null);
	}
	private CloudException(String message, Throwable innerException, ErrorCode errorCode) {		
		super(message);
		
		this.innerException  = innerException;
		this.errorCode       = errorCode;
		this.containsResultCode = false;		
	}
		
	public Throwable InnerException() {
		return innerException;
	}

	public ErrorCode ErrorCode() {
		return errorCode;
	}

	
	/**
	 * Resolves the client-facing code: own mapped code first, then the nearest wrapped
	 * CloudException recursively, else a fixed fallback. Example: new CloudException("x", new
	 * DataException(DATABASE_CANNOT_READ_SESSION, new String[]{"s1"})) yields 202 with the inner
	 * message, not "x".
	 */
	public Result Result() {
		if (this.containsResultCode) {
			// getMessage() is virtual, so a subclass that overrides it, as ItpServerException
			// does, controls the message sent here.
			return new Result(ErrorCode2Int(this.errorCode), this.getMessage());
		}
		
		CloudException cloudException = InnerCloudException();
		
		if (cloudException != null) {
			return cloudException.Result();
		}
		
		// Reached for message-only exceptions whose inner exception is absent or not a
		// CloudException.
		return new Result(2147483647, this.getMessage());
	}

	/**
	 * Builds one log line; nested CloudExceptions are rendered recursively inside the inner
	 * exception's parentheses.
	 */
	public String MessageForLog() {
		String message = "";

		// The default hook returns null, so the id prefix appears only for subclasses that supply
		// one.
		String errorId = ErrorId();
		if (errorId != null) {
			message += "[Error id: {" + errorId + "}] ";
		}

		message += "Error details:";
		message += " (Result code: '" + ErrorCode2Int(this.errorCode) + "'.)";
		message += " (Message: '" + this.getMessageForLog() + "'.)";
		
		if (this.innerException != null) {
			// Opens a parenthesis that the closing "'.))" below also closes, keeping the nesting
			// balanced.
			message += " (InnerException: '" + this.innerException.getClass().getCanonicalName() + "'.";
			
			CloudException innerCloudException = this.InnerCloudException();
			// A non-CloudException inner contributes only its own message, which prints as 'null'
			// when absent.
			String innerExceptionMessage = innerCloudException != null ? innerCloudException.MessageForLog() : this.innerException.getMessage();

			message += " (Message: '" + innerExceptionMessage + "'.))";
			
		}
		
		return message;
	}

	/**
	 * Hook letting subclasses log a different text than the one getMessage() returns to clients.
	 */
	protected String getMessageForLog() {
		return getMessage();
	}
	
	/**
	 * Hook for a correlation id printed at the start of MessageForLog; null means no id.
	 */
	protected String ErrorId() {
		return null;
	}
	
	/**
	 * isAssignableFrom matches CloudException and every subclass, so wrapped DataException or
	 * ItpServerException instances count.
	 */
	private CloudException InnerCloudException() {

		if ( this.innerException != null && 
			((CloudException.class.isAssignableFrom( this.innerException.getClass() ))) ) {
			return ((CloudException)this.innerException);
		}
		
		return null;
	}
		
	/**
	 * Picks a %s template per code, then fills it with String.format. Only 1 to 6 params are
	 * applied; with 0 or more than 6 the raw template is returned, placeholders included. Example:
	 * VALIDATION_INVALID_VERSION with {"V3"} gives "...Requested: 'V3', Supported: 'V1', 'V2'.".
	 */
	protected static String getMessage(ErrorCode errorCode, String[] params) {
		String message;
		switch (errorCode) {
		case DATABASE_CANNOT_READ_DISPATCH: 		message = "Failed to retrieve dispatch information from the database for the contract with key '%s'."; break;
		case DATABASE_CANNOT_READ_SESSION:	 	    message = "Failed to retrieve session information from the database for session identifier '%s'."; break;
		case DATABASE_CANNOT_WRITE_SESSION: 		message = "Failed to store session information in the database."; break;		
		case DATABASE_CANNOT_READ_INSTANCEINFO: 	message = "Failed to retrieve instance information from the database for the contract (partner:'%s', customer:'%s')"; break;		
		case GENERAL_UNITIALIZED: 				  	message = "An error occurred while initializing the service. The service is currently unable to handle requests."; break;
		case GENERAL_UNKNOWN: 					   	message = "Internal error: an unknown exception occurred."; break;
		case GENERAL_WRONG_VALIDATION_ID: 			message = "Internal error: a misconfiguration has been detected. The service is unable to handle the current request."; break;
		case ITPSERVER_FAILED_TO_CONNECT: 			message = "Internal error: failed to connect to back-end system."; break;
		case ITPSERVER_SERVICE_ERROR: 				message = "An error occurred while servicing the request: '%s'."; break;
		case VALIDATION_INTERFACE_UNAVAILABLE: 		message = "The requested interface (name:'%s', version:'%s') is not available for the contract (partner:'%s', customer:'%s', contracttype:(name:'%s', version:'%s'))."; break;
		case VALIDATION_INVALID_INPUT_PARAM_VALUE: 	message = "The value '%s' for the input parameter '%s' does not match the parameter type '%s'."; break;
		case VALIDATION_INVALID_OUTPUT_PARAM_VALUE:	message = "Internal error: the value retrieved for the output parameter '%s' does not match the parameter type '%s'."; break;
		case VALIDATION_INVALID_VERSION: 		   	message = "The implementation does not support the requested version. Requested: '%s', Supported: 'V1', 'V2'."; break;
		case WEBSERVICES_INVALID_REQUEST_CONTENT: 	message = "The request content is not valid (supported: UTF-8 or UTF-16 encoded xml)."; break;
		case WEBSERVICES_INVALID_SOAP_MISSING_BODY: 		message = "The request content is not a valid SOAP message. Missing SOAP body."; break;
		case WEBSERVICES_INVALID_SOAP_MISSING_SOAPACTION: 	message = "The request content is not a valid SOAP message. Missing SOAPAction header."; break;
		case WEBSERVICES_INVALID_SOAP_INVALID_SOAPACTION_HEADER: 	message = "The request content is not a valid SOAP message. The value for the SOAPAction header should be enclosed in double quotes."; break;
        case WEBSERVICES_INVALID_SOAP_NOT_WRAPPED: 						message = "The request content is not a valid SOAP message. SOAP body contains multiple children."; break;
        case WEBSERVICES_INVALID_SOAP_UNEXPECTED_ELEMENT: 	message = "The request content is not a valid SOAP message. Unexpected element '%s' in SOAP envelope."; break;
        case WEBSERVICES_QUERYSTRING_NOT_EMPTY:	 				message = "On a SOAP request, the query string should be empty."; break;
        case WEBSERVICES_WSDL_VIOLATION_INVALID_METHOD:	 		message = "The SOAP request does not comply with the WSDL. Invalid SOAP method '%s'. The SOAP method should always contain a version."; break;
        case WEBSERVICES_WSDL_VIOLATION_INVALID_NAMESPACE:	 	message = "The SOAP request does not comply with the WSDL. Invalid namespace. Expected: '%s'."; break;
        case WEBSERVICES_WSDL_VIOLATION_MISSING_PARAMETER:	 	message = "The SOAP request does not comply with the WSDL. The parameter '%s', which should occur exactly once, has not been provided."; break;
        case WEBSERVICES_WSDL_VIOLATION_INVALID_SOAPACTION:		message = "The SOAP request does not comply with the WSDL. Invalid SOAPAction '%s'."; break;
        case WEBSERVICES_WSDL_VIOLATION_SOAPACTION_MISMATCH:	message = "The SOAP request does not comply with the WSDL. SOAP body contains child node '%s' that doesn't match SOAPAction '%s'."; break;
        case WEBSERVICES_WSDL_VIOLATION_UNEXPECTED_NAMESPACE: 	message = "The SOAP request does not comply with the WSDL. Element <%s> is not in the expected namespace '%s'."; break;
        case WEBSERVICES_DOCTYPE_PROHIBITED: 					message = "The SOAP request contains a doctype declaration. For security reasons, this is prohibited."; break;
        case AUTOLOGON_GENERAL: 								message = "The user cannot be logged on."; break;
        case AUTOLOGON_LOCKED_OUT: 								message = "The user cannot be logged on. The account has been locked out."; break;
        case AUTOLOGON_NO_LICENSE: 								message = "The user cannot be logged on. There's no valid license on the server.";break;
        case AUTOLOGON_USER_NOT_FOUND: 							message = "The user cannot be logged on. User not found.";break;
		// Codes without a case here get a generic text, and any params are then formatted against
		// a template that has no placeholders.
		default: 												message = "Unknown error code.";
		}
		
		// Each param is logged on its own line before formatting, so a failed format can be
		// matched with its inputs.
		if (Log.wantDebug()) 
		{
			Log.debug("Formatting error message: '" + message + "' with params:");
			for (int i = 0; i < params.length; i++) {
				Log.debug("'" + params[i] + "'");
			}
		}		
		
		try
		{
			// String.format ignores arguments beyond the placeholders; too few make it throw,
			// which is caught below.
			switch (params.length) {				
				case 1: return String.format(message, params[0]);
				case 2: return String.format(message, params[0], params[1]);
				case 3: return String.format(message, params[0], params[1], params[2]);
				case 4: return String.format(message, params[0], params[1], params[2], params[3]);
				case 5: return String.format(message, params[0], params[1], params[2], params[3], params[4]);
				case 6: return String.format(message, params[0], params[1], params[2], params[3], params[4], params[5]);
				default: return message;
			}
		}
		catch(Exception e)
		{
			// On a formatting failure the unfilled template is returned instead of propagating the
			// error.
			Log.error("Error while formatting error message: '" + e.getMessage() + "'");
			return message;
		}		
	}

	/**
	 * Numbers are grouped by area: 1-3 general, 101-104 validation, 201-203 database, 301-302
	 * ITPSERVER, 401-414 web services, 451-454 autologon. Codes with no case, such as
	 * DATABASE_CANNOT_READ_INSTANCEINFO, give 999.
	 */
	private static int ErrorCode2Int(ErrorCode errorCode) {
		switch (errorCode) {
			case DATABASE_CANNOT_READ_DISPATCH:         return 201;
			case DATABASE_CANNOT_READ_SESSION:        return 202;
			case DATABASE_CANNOT_WRITE_SESSION:         return 203;		
			case GENERAL_UNITIALIZED:                  return 2;
			case GENERAL_UNKNOWN:                     return 1;			
			case GENERAL_WRONG_VALIDATION_ID:           return 3;			
			case ITPSERVER_FAILED_TO_CONNECT:           return 301;
			case ITPSERVER_SERVICE_ERROR:               return 302;
			case VALIDATION_INTERFACE_UNAVAILABLE:          return 101;
			case VALIDATION_INVALID_INPUT_PARAM_VALUE:        return 102;
			case VALIDATION_INVALID_OUTPUT_PARAM_VALUE:        return 103;
			case VALIDATION_INVALID_VERSION:            return 104;		
	        case WEBSERVICES_INVALID_REQUEST_CONTENT:          return 401;
	        case WEBSERVICES_INVALID_SOAP_MISSING_BODY:               return 402;
	        case WEBSERVICES_INVALID_SOAP_MISSING_SOAPACTION:         return 403;
	        case WEBSERVICES_INVALID_SOAP_INVALID_SOAPACTION_HEADER:  return 404;
	        case WEBSERVICES_INVALID_SOAP_NOT_WRAPPED:                return 405;
	        case WEBSERVICES_INVALID_SOAP_UNEXPECTED_ELEMENT:         return 407;
	        case WEBSERVICES_QUERYSTRING_NOT_EMPTY:                   return 408;
	        case WEBSERVICES_WSDL_VIOLATION_INVALID_METHOD:           return 409;
	        case WEBSERVICES_WSDL_VIOLATION_INVALID_NAMESPACE:        return 410;
	        case WEBSERVICES_WSDL_VIOLATION_MISSING_PARAMETER:        return 411;
	        // 406 belongs to this code even though the cases around it run in a different order.
	        case WEBSERVICES_WSDL_VIOLATION_INVALID_SOAPACTION:       return 406;
	        case WEBSERVICES_WSDL_VIOLATION_SOAPACTION_MISMATCH:      return 412;
	        case WEBSERVICES_WSDL_VIOLATION_UNEXPECTED_NAMESPACE:     return 413;
	        case WEBSERVICES_DOCTYPE_PROHIBITED: 					  return 414;	        
	        
	        case AUTOLOGON_GENERAL: 								 return 451;
	        case AUTOLOGON_LOCKED_OUT: 								 return 452;
	        case AUTOLOGON_NO_LICENSE: 								 return 453;
	        case AUTOLOGON_USER_NOT_FOUND: 							 return 454;
	        
	        
			default: return 999;
		}
	}

	
	private static final long serialVersionUID = 1L;	
}
