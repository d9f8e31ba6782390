/*
 * Copies a remote library function definition into a local object with name, type, parameter count
 * and the list of parameter names.
 */
package com.meltevia.itpmdkrepo.core.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Library function definition
 */
public class AvailableLibraryFunction {

	private final String name;
	private final String type;
	private final String nrParameters;
	private final List<String> parameters;

	public AvailableLibraryFunction(com.meltevia.itpmdkrepo.core.remote.model.AvailableLibraryFunction input) {
		this.name = input.getName();
		this.type = input.getType();
		this.nrParameters = input.getNrParameters();
		// Copied eagerly into a new list, so later changes to the remote item list are not seen
		// here.
		this.parameters = new ArrayList<String>();
		for (String p : input.getParameters().getItem()) {
			parameters.add(p);
		}
	}

	public String getName() {
		return name;
	}

	public String getType() {
		return type;
	}

	public String getNrParameters() {
		return nrParameters;
	}

	public List<String> getParameters() {
		return parameters;
	}

}
