/*
 * Names the request kinds HandleRequest dispatches on, as chosen by Url.InterpretUrl.
 */
package com.meltevia.itpi.http;

public enum CallType {
	Unknown,
	Start,
	RunFromContext,
	SubmitEnvelope,
	PutInEnvelope,
	GetDocuments,
	PutDocuments,
	DownloadDocument,
	FileUpload,
	DownloadJavascript
}
