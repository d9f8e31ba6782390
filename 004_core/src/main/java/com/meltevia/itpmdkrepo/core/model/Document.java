/*
 * Abstract base for repository documents: it fixes the document configuration, the listed columns
 * and the single permitted file extension, and leaves revision, lock and content access to
 * subclasses, which return content with an extension.
 */
package com.meltevia.itpmdkrepo.core.model;

import com.meltevia.itpmdkrepo.core.remote.model.ObjectWithExt;

import java.util.Arrays;
import java.util.Collection;

/**
 * Represents document stored in repository
 */
public abstract class Document extends RepositoryObject
		implements DownloadableRepositoryObject {

	private String status;
	

	public Document(ObjectWithExt defaultInput) {
		super(defaultInput);
		setConfiguration(new DocumentConfiguration());
	}

	/**
	 * Status is set only in this constructor, so a document built from server data reports a null
	 * status.
	 */
	public Document(String name, String status, String lockedBy, String description) {
		super("", name);
		this.status = status;
		this.lockedBy = lockedBy;
		setDescription(description);

		setConfiguration(new DocumentConfiguration());
	}
	
	/**
	 * Column names in this order: status, description, lockedBy.
	 */
	@Override
	protected Collection<? extends String> doGetColumns() {
		return Arrays.asList("status", "description", "lockedBy");
	}

	@Override
	public String getStatus() {
		return status;
	}

	@Override
	public abstract void release(String description);

	@Override
	public abstract Revision getRevision();

	@Override
	public abstract void undo();

	@Override
	public abstract ObjectContentWithExtension lockAndGetContent();

	@Override
	public abstract ObjectContentWithExtension getRevisionContent(String revisionId);

	@Override
	public abstract ObjectContentWithExtension getContent();

	/**
	 * One allowed extension, read from the project's document file format and lowercased; for
	 * example "DOCX" yields "docx".
	 */
	@Override
	public String[] getPermittedExtensions() {
		return new String[] { getProject().getProjectConfiguration()
				.getProjectDetailsConfiguration().getDocumentFileFormat().toLowerCase() };
	}

	@Override
	public boolean getEditRequiresActiveX() {
		return true;
	}
}
