/*
 * Holds one revision of a field set, taking its deleted flag from the remote revision, where null
 * counts as false. The fieldset id is not read from the remote object; it holds only what
 * setFieldsetId stores, and stays null until then.
 */
package com.meltevia.itpmdkrepo.core.model;

import com.meltevia.itpmdkrepo.core.remote.model.FieldsetRevision;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectRefClass;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectRevision;

public class FieldSetRevision extends Revision {
	private String fieldsetId;

	public FieldSetRevision(final com.meltevia.itpmdkrepo.core.remote.model.FieldsetRevision input) {
		super(input);
		// A null deleted flag becomes false before it is stored.
		setDeleted(input.getIsDeleted() != null ? input.getIsDeleted() : false);
	}

	@Override
	public String getRemoteType() {
		return "fieldsetrevision";
	}

	@Override
	public Class<? extends ObjectRevision> getRemoteClass() {
		return com.meltevia.itpmdkrepo.core.remote.model.FieldsetRevision.class;
	}

	@Override
	public ObjectRefClass getObjectRefClass() {
		ObjectRefClass objectRefClass = new ObjectRefClass();
		objectRefClass.setFieldsetRevision(getId());
		return objectRefClass;
	}

	public String getFieldsetId() {
		return fieldsetId;
	}

	/**
	 * @param fieldsetId the fieldsetId to set
	 */
	public void setFieldsetId(final String fieldsetId) {
		this.fieldsetId = fieldsetId;
	}

}
