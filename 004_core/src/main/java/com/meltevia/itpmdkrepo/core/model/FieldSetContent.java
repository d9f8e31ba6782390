/*
 * Holds field-set content as used by FieldSet: the revision id, the generation id the next save
 * must send, the decimal separator and the decoded fields.
 */
package com.meltevia.itpmdkrepo.core.model;

import com.meltevia.itpmdkrepo.core.remote.model.Fields;

public class FieldSetContent {
	private final String id;
	private final Fields content;
	private final String generationId;
	/**
	 * Not final like the other fields, but the code has no setter for it.
	 */
	private String decimalSeparator;

	public FieldSetContent(final String id, final String generationId, final String decimalSeparator, final Fields content) {
		this.id = id;
		this.generationId = generationId;
		this.decimalSeparator = decimalSeparator;
		this.content = content;
	}

	public String getId() {
		return id;
	}

	public Fields getContent() {
		return content;
	}

	public String getGenerationId() {
		return generationId;
	}

	public String getDecimalSeparator() {
		return decimalSeparator;
	}

}
