/*
 * Wraps a server-side corporate brand revision together with the Corporatebrand it belongs to, so
 * code holding a revision can reach its brand; the remote type and class tell generic revision
 * code which server model to use.
 */
package com.meltevia.itpmdkrepo.core.model;

import com.meltevia.itpmdkrepo.core.remote.model.ObjectRefClass;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectRevision;

public class CorporatebrandRevision extends Revision {
	private Corporatebrand corporatebrand;

	public CorporatebrandRevision(
			com.meltevia.itpmdkrepo.core.remote.model.CorporatebrandRevision
				revision, Corporatebrand corporatebrand) {
		super(revision);
		this.corporatebrand = corporatebrand;
	}

	@Override
	public String getRemoteType() {
		return "corporatebrandrevision";
	}

	@Override
	public Class<? extends ObjectRevision> getRemoteClass() {
		return com.meltevia.itpmdkrepo.core.remote.model.CorporatebrandRevision.class;
	}

	/**
	 * The revision id goes into the corporatebrand slot, the same slot the brand itself fills.
	 */
	@Override
	public ObjectRefClass getObjectRefClass() {
		ObjectRefClass objectRefClass = new ObjectRefClass();
		objectRefClass.setCorporatebrand(getId());

		return objectRefClass;
	}

	public Corporatebrand getCorporatebrand() {
		return corporatebrand;
	}

	public void setCorporatebrand(Corporatebrand corporatebrand) {
		this.corporatebrand = corporatebrand;
	}
}
