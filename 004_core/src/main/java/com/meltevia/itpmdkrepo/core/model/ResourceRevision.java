/*
 * Represents a revision of a resource: Revision supplies the status and metadata parsing, and this
 * subclass adds a link back to the owning resource plus the file extension the server reported,
 * which Resource reads for saving and for permitted extensions. Its remote type and class are what
 * Revision's reject sends to the server.
 */
package com.meltevia.itpmdkrepo.core.model;

import com.meltevia.itpmdkrepo.core.remote.model.ObjectRefClass;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectRevision;

public class ResourceRevision extends Revision {

	private Resource resource;
	private String fileExtension;

	public ResourceRevision(com.meltevia.itpmdkrepo.core.remote.model.ResourceRevision revision, Resource parent) {
		super(revision);
		this.resource = parent;
		fileExtension = revision.getFileExtension();
	}	
	

	@Override
	public String getRemoteType() {
		return "resourcerevision";
	}

	@Override
	public Class<? extends ObjectRevision> getRemoteClass() {
		return com.meltevia.itpmdkrepo.core.remote.model.ResourceRevision.class;
	}
	
	public Resource getResource() {
		return (resource);
	}
	
	public void setResource(Resource resource) {
		this.resource = resource;
	}

	public String getFileExtension() {
		return (fileExtension);
	}
	
	@Override
	public ObjectRefClass getObjectRefClass() {
		ObjectRefClass objectRef = new ObjectRefClass();
		objectRef.setResourceRevision(getId());
		return objectRef;
	}
	
}
