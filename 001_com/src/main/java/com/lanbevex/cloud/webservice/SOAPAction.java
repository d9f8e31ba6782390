/*
 * Parses a quoted SOAPAction header into a namespace, a namespace version and a dotted method
 * name. It throws a ValidationException when the quote pair is missing or the value does not match
 * the cloud namespace pattern. MethodTag derives the request element name from the method.
 */
package com.lanbevex.cloud.webservice;

import com.lanbevex.cloud.exception.ErrorCode;
import com.lanbevex.cloud.exception.ValidationException;
import com.lanbevex.cloud.global.Constants;
import com.lanbevex.cloud.log.Log;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SOAPAction
{
	private String namespace;
	private String namespaceVersion;
	private String method;

	/**
	 * Group 1 is the namespace with its version, group 2 the vN suffix, and group 3 the lowercase
	 * path after the slash.
	 */
	static final String SOAPAction_RegExp = "^(" + Pattern.quote(Constants.CLOUD_NAMESPACE) + "(v[0-9]+))/([a-z0-9/]+)$";

	public SOAPAction(String soapAction) throws ValidationException
	{
		if(Log.wantDebug())
			Log.debug("Parsing SOAPAction: '" + soapAction + "'");

		//Strip quotes from header
		if((soapAction.length() >= 2) && (soapAction.startsWith("\"")) && (soapAction.endsWith("\"")))
			soapAction = soapAction.substring(1, soapAction.length() - 1);
		else
			throw new ValidationException(ErrorCode.WEBSERVICES_INVALID_SOAP_INVALID_SOAPACTION_HEADER, new String[0]);

		Pattern pattern = Pattern.compile(SOAPAction_RegExp);
		Matcher matcher = pattern.matcher(soapAction);
		if(matcher.find())
		{
			namespace = soapAction.replaceAll(SOAPAction_RegExp,
					"$1"); // Whole namespace (up to but excluding the /)
			namespaceVersion = soapAction.replaceAll(SOAPAction_RegExp,
					"$2").toUpperCase(); // Namespace version part (e.g. v2)
			method = soapAction.replaceAll(SOAPAction_RegExp,
					"$3").replaceAll("/", "."); // Method (excluding leading / if any)
			if(Log.wantDebug())
			{
				Log.debug("namespace: '" + namespace + "'");
				Log.debug("namespace version: '" + namespaceVersion + "'");
				Log.debug("method: '" + method + "'");
			}
			if(method.charAt(0) == '.')
				method = method.substring(1);
		}
		else
			throw new ValidationException(ErrorCode.WEBSERVICES_WSDL_VIOLATION_INVALID_SOAPACTION, new String[]{soapAction});
	}

	/**
	 * Leaves namespaceVersion null.
	 */
	public SOAPAction(String namespace, String method)
	{
		this.namespace = namespace;
		this.method = method;
	}

	public String Namespace()
	{
		return this.namespace;
	}

	public String NamespaceVersion()
	{
		return this.namespaceVersion;
	}

	public String Method()
	{
		return this.method;
	}

	/**
	 * For example, method contract.get gives contractgetrequest.
	 */
	public String MethodTag()
	{
		//A method soap tag is the method name concatenated with the word request
		return this.method.replaceAll("\\.","") + "request";
	}
}
