/*
 * Immutable local copy of a remote field's name and description, both read once in the
 * constructor.
 */
package com.meltevia.itpmdkrepo.core.model;

public class Field {
	private final String name;
	private final String description;

	public Field(final com.meltevia.itpmdkrepo.core.remote.model.Field input) {
		name = input.getName();
		description = input.getDescription();
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

}
