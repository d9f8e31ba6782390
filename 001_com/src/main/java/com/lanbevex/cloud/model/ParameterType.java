/*
 * Parameter kinds; FormalParameter maps each to a lowercase label.
 */
package com.lanbevex.cloud.model;

public enum ParameterType {
	Boolean,
	Document,
	InteractiveResult,
	InterfaceName,
	ItpProject,
	JobId,
	LtbUri,
	Message,
	MimeType,
	Name,
	RepositoryObjectName,
	SessionId,
	Url,
	Version
}
