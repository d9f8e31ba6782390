/*
 * Describes one declared parameter: its name, its ParameterType and whether a value may be
 * omitted. The type can be given as an enum value or as text. deriveType maps text
 * case-insensitively through the same lowercase labels that TypeString produces, so the two stay
 * in step. Constructors without the optional flag make the parameter mandatory.
 */
package com.lanbevex.cloud.model;

import com.lanbevex.cloud.exception.DataException;

public class FormalParameter {

	public FormalParameter(String name, ParameterType parameterType, boolean paramOptional) {
		this.name = name;
		this.parameterType = parameterType;
		this.paramOptional = paramOptional;
	}

	/**
	 * The text type name is converted before delegating, and an unrecognised name throws
	 * DataException, so no instance is created.
	 */
	public FormalParameter(String name, String parameterType, boolean paramOptional) throws DataException {
		this(name, deriveType(parameterType), paramOptional);
	}

	public FormalParameter(String name, String parameterType) throws DataException {
		this(name, deriveType(parameterType), false);
	}


	public FormalParameter(String name, ParameterType parameterType) {
		this.name = name;
		this.parameterType = parameterType;
		this.paramOptional = false;
	}

	public String Name() {
		return name;
	}
	public ParameterType Type() {
		return parameterType;
	}
	public boolean Optional() {
		return paramOptional;
	}
	public String TypeString() {
		return ParameterTypeString(parameterType);
	}

	/**
	 * Covers all fourteen ParameterType values, each mapped to its lowercase name; the trailing
	 * assert and empty result are reached only for a value outside the switch. A null type throws
	 * NullPointerException.
	 */
	private static String ParameterTypeString(ParameterType parameterType) {
		switch (parameterType) {
			case Boolean: return "boolean";
			case Document: return "document";
			case InteractiveResult: return "interactiveresult";
			case InterfaceName: return "interfacename";
			case ItpProject: return "itpproject";
			case JobId: return "jobid";
			case LtbUri: return "ltburi";
			case Message: return "message";
			case MimeType: return "mimetype";
			case Name: return "name";
			case RepositoryObjectName: return "repositoryobjectname";
			case SessionId: return "sessionid";
			case Url: return "url";
			case Version: return "version";
		}
		assert(false) : "Unknown parameter type";
		return "";
	}

	/**
	 * Tests the text against each label in turn, ignoring case, so "Boolean", "BOOLEAN" and
	 * "boolean" all give ParameterType.Boolean, while "bool" throws DataException. A null text
	 * throws NullPointerException at the first comparison.
	 */
	private static ParameterType deriveType(String type) throws DataException {

		if(type.equalsIgnoreCase(ParameterTypeString(ParameterType.Boolean))) {
			return ParameterType.Boolean;
		} else if(type.equalsIgnoreCase(ParameterTypeString(ParameterType.Document))) {
			return ParameterType.Document;
		} else if(type.equalsIgnoreCase(ParameterTypeString(ParameterType.InteractiveResult))) {
			return ParameterType.InteractiveResult;
		} else if(type.equalsIgnoreCase(ParameterTypeString(ParameterType.InterfaceName))) {
			return ParameterType.InterfaceName;
		} else if(type.equalsIgnoreCase(ParameterTypeString(ParameterType.ItpProject))) {
			return ParameterType.ItpProject;
		} else if(type.equalsIgnoreCase(ParameterTypeString(ParameterType.JobId))) {
			return ParameterType.JobId;
		} else if(type.equalsIgnoreCase(ParameterTypeString(ParameterType.LtbUri))) {
			return ParameterType.LtbUri;
		} else if(type.equalsIgnoreCase(ParameterTypeString(ParameterType.Message))) {
			return ParameterType.Message;
		} else if(type.equalsIgnoreCase(ParameterTypeString(ParameterType.MimeType))) {
			return ParameterType.MimeType;
		} else if(type.equalsIgnoreCase(ParameterTypeString(ParameterType.Name))) {
			return ParameterType.Name;
		} else if(type.equalsIgnoreCase(ParameterTypeString(ParameterType.RepositoryObjectName))) {
			return ParameterType.RepositoryObjectName;
		} else if(type.equalsIgnoreCase(ParameterTypeString(ParameterType.SessionId))) {
			return ParameterType.SessionId;
		} else if(type.equalsIgnoreCase(ParameterTypeString(ParameterType.Url))) {
			return ParameterType.Url;
		} else if(type.equalsIgnoreCase(ParameterTypeString(ParameterType.Version))) {
			return ParameterType.Version;
		} else {
			throw new DataException("Unknown parameter type '"+type+"'");
		}
	}

	/**
	 * These fields are declared after the methods, set only by the constructors and never changed
	 * afterwards.
	 */
	private String name;
	private ParameterType parameterType;
	private boolean paramOptional;
}
