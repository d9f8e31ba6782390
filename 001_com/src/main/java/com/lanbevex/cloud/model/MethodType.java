/*
 * Named kinds of method, with Unknown as the first value.
 */
package com.lanbevex.cloud.model;

public enum MethodType {
	Unknown,
	CreateDocument,
	CreateInteractiveDocument,
	GetInteractiveDocument,
	GetRepositoryUrl,
	SubmitCloud
}
