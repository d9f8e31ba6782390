/*
 * Wraps a server-side culture revision and keeps the Culture it belongs to, giving generic
 * revision code the remote type and class it needs.
 */
package com.meltevia.itpmdkrepo.core.model;

import com.meltevia.itpmdkrepo.core.remote.model.ObjectRefClass;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectRevision;

public class CultureRevision extends Revision {

	private Culture culture;

	public CultureRevision(
			com.meltevia.itpmdkrepo.core.remote.model.CultureRevision
				revision, Culture culture) {
		super(revision);
		this.culture = culture;
	}

	@Override
	public String getRemoteType() {
		return "culturerevision";
	}

	@Override
	public Class<? extends ObjectRevision> getRemoteClass() {
		return com.meltevia.itpmdkrepo.core.remote.model.CultureRevision.class;
	}

	/**
	 * The revision id is placed in the culture slot, as Culture does with its own id.
	 */
	@Override
	public ObjectRefClass getObjectRefClass() {
		ObjectRefClass objectRefClass = new ObjectRefClass();
		objectRefClass.setCulture(getId());

		return objectRefClass;
	}

	public Culture getCulture() {
		return culture;
	}

	public void setCulture(Culture culture) {
		this.culture = culture;
	}
}
