/*
 * Binds one value to a FormalParameter and checks it on construction, so an instance holds only a
 * value that passed its type's rules. Text values go through per-type rules (a regular expression,
 * a fixed list, or no check), and booleans are rewritten to "Y"/"N". Binary values are accepted
 * only for the Document type. At most one of the text and binary fields is non-null, and TextValue
 * and DocumentValue refuse to read the wrong one.
 */
package com.lanbevex.cloud.model;

import com.lanbevex.cloud.exception.ValidationException;

public class ParameterValue {

	public ParameterValue(FormalParameter formalParameter, String value) throws ValidationException {
		this.formalParameter = formalParameter;
		this.value = Validate(this.formalParameter, value);
	}

	public ParameterValue(FormalParameter formalParameter, byte[] value) throws ValidationException {
		this.formalParameter = formalParameter;
		this.binaryValue = Validate(this.formalParameter, value);
	}

	public FormalParameter FormalParameter() {
		return formalParameter;
	}
	public String RawValue() {
		return value;
	}

	public String TextValue() throws ValidationException {
		if(formalParameter.Type() == ParameterType.Document) {
			throw new ValidationException("Unexpected parameter type.");
		}
		return value;
	}

	public byte[] DocumentValue() throws ValidationException {
		if(formalParameter.Type() != ParameterType.Document) {
			throw new ValidationException("Unexpected parameter type.");
		}
		return binaryValue;
	}

	private String Validate(FormalParameter formalParameter, String value) throws ValidationException {
		// A null value is stored as null for an optional parameter and rejected for a mandatory
		// one. An empty string is not null and goes on to the type check.
		if(value == null) {
			if(formalParameter.Optional())
				return null;
			throw new ValidationException("No Value found for mandatory parameter '"+formalParameter.Name()+"'");
		}
		String regularExpression = "";
		// String.matches tests the whole value and is case-sensitive, so "True" fails the Boolean
		// pattern, and "a.b1" passes InterfaceName while "a..b" fails. ItpProject's pattern
		// rejects values that contain line breaks, because '.' does not match them.
		switch(formalParameter.Type()) {
			case Boolean: regularExpression = "1|0|true|false"; break;
			case Document: throw new ValidationException("Formal parameter '"+formalParameter.Name()+"': Cannot store non-binary value for a binary type");
			case InteractiveResult:
				if(isSupportedInteractiveResult(value)) return value;
				throw new ValidationException("Formal parameter '"+formalParameter.Name()+"' does not match supported interactive result values");
			case InterfaceName: regularExpression = "^[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*$"; break;
			case ItpProject: regularExpression = "^.*$"; break;
			case JobId: regularExpression = "^[A-Za-z0-9]+$"; break;
			case LtbUri: regularExpression = "^ltb:[/|\\*].*$"; break;
			// Message and Url values are returned unchanged. MimeType and InteractiveResult values
			// are also returned unchanged, but only when they equal a list entry exactly.
			case Message: return value;
			case MimeType:
				if(isSupportedMimeType(value)) return value;
				throw new ValidationException("Formal parameter '"+formalParameter.Name()+"' does not match supported mime-type values");
			case Name: regularExpression = "^[A-Za-z0-9]+$"; break;
			case RepositoryObjectName: regularExpression = "^[^:?/<>*\"\\\\()]+$"; break;
			case SessionId: regularExpression = "^[A-Za-z0-9\\-]+$"; break;
			case Url: return value;
			// Version needs "V" followed by at least one digit, as in "V12". SessionId allows
			// letters, digits and hyphens.
			case Version: regularExpression = "^V[0-9]+$"; break;
			default: throw new ValidationException("Unknown parameter type");
		}

		if(!value.matches(regularExpression)) {
			String message = "Value '"+value+"' for parameter '"+formalParameter.Name()+"' does not match regular expression '"+regularExpression+"' for the parameter type";
			throw new ValidationException(message);
		}
		// Booleans are normalized to "Y" / "N"
		if(formalParameter.Type() == ParameterType.Boolean) {
			// For example, "1" and "true" give "Y", and "0" and "false" give "N".
			value = (value.equals("1") || value.equalsIgnoreCase("true") ? "Y" : "N");
		}

		return value;
	}

	private byte[] Validate(FormalParameter formalParameter, byte[] value) throws ValidationException {
		if(value == null) {
			if(formalParameter.Optional())
				return null;
			throw new ValidationException("No Value found for mandatory parameter '"+formalParameter.Name()+"'");
		}
		if(formalParameter.Type() != ParameterType.Document) {
			throw new ValidationException("Formal parameter '"+formalParameter.Name()+"': Cannot store binary value for a non-binary type");
		}

		return value;
	}

	private final FormalParameter formalParameter;
	private String value;
	private byte[] binaryValue;

	private static String[] supportedMimeTypes =
			{
					"application/vnd.openxmlformats-officedocument.wordprocessingml.document",
					"application/pdf"
			};

	private static String[] supportedInteractiveResults =
			{
					"document",
					"session"
			};

	private static boolean isSupportedMimeType(String value) {

		for(int i = 0; i < supportedMimeTypes.length; i++) {
			if(value.equals(supportedMimeTypes[i])) return true;
		}
		return false;
	}

	private static boolean isSupportedInteractiveResult(String value) {

		for(int i = 0; i < supportedInteractiveResults.length; i++) {
			if(value.equals(supportedInteractiveResults[i])) return true;
		}
		return false;
	}
}
