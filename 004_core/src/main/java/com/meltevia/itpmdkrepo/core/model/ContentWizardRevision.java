/*
 * Revision of a content wizard, built from the remote revision record. It supplies the type name,
 * remote class and object reference that shared revision code needs to address content wizard
 * revisions on the server.
 */
package com.meltevia.itpmdkrepo.core.model;

import com.meltevia.itpmdkrepo.core.remote.model.ContentwizardRevision;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectRefClass;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectRevision;

/**
 * ContentwizardRevision class.
 */
public class ContentWizardRevision extends Revision {

	/**
	 * Parameterized ctor.
	 * @param input to build UI class from
	 */
	public ContentWizardRevision(final ContentwizardRevision input){
		super(input);
	}

	@Override
	public String getRemoteType(){
		return "contentwizardrevision";
	}

	@Override
	public Class<? extends ObjectRevision> getRemoteClass() {
		return ContentwizardRevision.class;
	}

	@Override
	public ObjectRefClass getObjectRefClass(){
		ObjectRefClass objectRefClass = new ObjectRefClass();
		objectRefClass.setContentwizardRevision(this.getId());
		return objectRefClass;
	}

}
