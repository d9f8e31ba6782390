/*
 * Maps a request path and HTTP method to a CallType by suffix matching, and extracts the last path
 * segment of a URL.
 */
package com.meltevia.itpi.http;

import com.meltevia.itpi.model.ITPiException;
import com.meltevia.itpi.model.ITPiExceptionCode;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Url {

	// The logger
	private static Logger LOG = LoggerFactory.getLogger(Url.class);
	
	/********************************************************/
	/* Interpret call, depending on the url that was called */
	/********************************************************/
	public static CallType InterpretUrl(String url, boolean isPost) throws ITPiException
	{
		// The method picks which suffix set is tried, so a POST to .../Start or a GET to
		// .../FileUpload matches nothing and throws.
		if (isPost) {
			// Method post
			if (url.endsWith("RunFromContext")) return CallType.RunFromContext;
			// Matching is by suffix only, so /any/prefix/SubmitEnvelope works; no suffix ends
			// another, so the order of checks does not change the result.
			if (url.endsWith("SubmitEnvelope")) return CallType.SubmitEnvelope;
			if (url.endsWith("PutInEnvelope")) return CallType.PutInEnvelope;
			if (url.endsWith("GetDocuments")) return CallType.GetDocuments;
			if (url.endsWith("PutDocuments")) return CallType.PutDocuments;
			if (url.endsWith("FileUpload")) return CallType.FileUpload;
		} else {
			// Method get
			if (url.endsWith("Start") || url.endsWith("modelbegin.jsp")) return CallType.Start;
			if (url.endsWith("DownloadDocument")) return CallType.DownloadDocument;
			if (url.endsWith("DownloadJavascript")) return CallType.DownloadJavascript; 
		}
		// Unmatched paths throw UrlDoesNotMap carrying the path.
		throw new ITPiException(ITPiExceptionCode.UrlDoesNotMap, new String[]{url}, null);
	}
	
	/********************************************************/
	/* Retrieve the page from an URL                        */
	/********************************************************/
	public static String GetPage(String url)
	{
		// Returns the text after the last slash, so /a/b/page.jsp gives page.jsp; a string with no
		// slash comes back whole, since lastIndexOf returns -1.
		return url.substring(url.lastIndexOf('/') + 1);
	}
	
}
