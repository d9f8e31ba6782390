/*
 * Represents one revision of a form, mapped to the remote "formrevision" type and class.
 */
package com.meltevia.itpmdkrepo.core.model;

import com.meltevia.itpmdkrepo.core.remote.model.ObjectRefClass;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectRevision;

public class FormRevision extends Revision {

    public FormRevision(String name) {
        super(name);
    }

    public FormRevision(com.meltevia.itpmdkrepo.core.remote.model.FormRevision input) {
        super(input);
        // Stores the id of the form this revision belongs to, read from the remote revision's
        // parent reference, so the parent must be present.
        this.objectReferenceId = input.getParent().getForm();
    }

    @Override
    public String getRemoteType() {
        return "formrevision";
    }

    @Override
    public Class<? extends ObjectRevision> getRemoteClass() {
        return com.meltevia.itpmdkrepo.core.remote.model.FormRevision.class;
    }

    @Override
    public ObjectRefClass getObjectRefClass() {
        // The reference carries the revision id in the form-revision slot.
        ObjectRefClass objectRefClass = new ObjectRefClass();
        objectRefClass.setFormRevision(getId());
        return objectRefClass;
    }
}
