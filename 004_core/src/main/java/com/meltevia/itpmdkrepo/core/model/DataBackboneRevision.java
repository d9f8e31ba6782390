/*
 * Wraps a server-side data backbone revision for generic revision code, naming its remote type and
 * class; it keeps no link to its owning backbone.
 */
package com.meltevia.itpmdkrepo.core.model;

import com.meltevia.itpmdkrepo.core.remote.model.DatabackboneRevision;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectRefClass;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectRevision;

public class DataBackboneRevision extends Revision {

	public DataBackboneRevision(DatabackboneRevision revision) {
		super(revision);
	}

	@Override
	public String getRemoteType() {
		return "databackbonerevision";
	}

	@Override
	public Class<? extends ObjectRevision> getRemoteClass() {
		return DatabackboneRevision.class;
	}

	/**
	 * Uses the databackbone revision slot, not the databackbone slot that DataBackbone fills.
	 */
	@Override
	public ObjectRefClass getObjectRefClass() {
		ObjectRefClass objectRefClass = new ObjectRefClass();
		objectRefClass.setDatabackboneRevision(getId());

		return objectRefClass;
	}

}
