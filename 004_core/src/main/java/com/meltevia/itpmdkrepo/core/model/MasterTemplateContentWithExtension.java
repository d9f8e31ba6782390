/*
 * Adds to object content the compiled flag that the server reports when master template code
 * content is saved.
 */
package com.meltevia.itpmdkrepo.core.model;

public class MasterTemplateContentWithExtension extends ObjectContentWithExtension {

	private final Boolean compiled;

	public MasterTemplateContentWithExtension(String revisionId, String generationId, String extension, Boolean compiled, byte[] bytes, Boolean valid) {
		super(revisionId, generationId, extension, bytes, valid);
		this.compiled = compiled;
	}

	public Boolean getCompiled() {
		return compiled;
	}

}
