/*
 * Wraps a remote fieldset definition, copying its name and description and presenting its fields
 * as local Field objects.
 */
package com.meltevia.itpmdkrepo.core.model;

import com.google.common.base.Function;
import com.google.common.collect.Lists;

import java.util.List;

/**
 * Fieldset definition
 */
public class AvailableFieldset {

	private final String name;
	private final String description;
	private final List<Field> fields;

	public AvailableFieldset(com.meltevia.itpmdkrepo.core.remote.model.AvailableFieldset input) {
		super();

		this.name = input.getName();
		this.description = input.getDescription();
		// Guava's transform returns a lazy view backed by the remote list, so each access builds a
		// new Field and later changes to the remote list show through; a null fields holder throws
		// here.
		this.fields = Lists.transform(input.getFields().getField(),
				new Function<com.meltevia.itpmdkrepo.core.remote.model.Field, Field>() {
					@Override
					public Field apply(com.meltevia.itpmdkrepo.core.remote.model.Field input) {
						return new Field(input);
					}
				});
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public List<Field> getFields() {
		return fields;
	}

}
