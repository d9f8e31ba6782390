/*
 * A view revision: a Revision tied to the remote ViewRevision class and the type string
 * "viewrevision", built either from a version number or from a remote object.
 */
package com.meltevia.itpmdkrepo.core.model;

import com.meltevia.itpmdkrepo.core.remote.model.ObjectRefClass;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectRevision;

public class ViewRevision extends Revision {

    public ViewRevision(String versionNo) {
        super(versionNo);
    }

    public ViewRevision(com.meltevia.itpmdkrepo.core.remote.model.ViewRevision input) {
        super(input);
    }

    @Override
    public Class<? extends ObjectRevision> getRemoteClass() {
        return com.meltevia.itpmdkrepo.core.remote.model.ViewRevision.class;
    }

    @Override
    public String getRemoteType() {
        return "viewrevision";
    }

    /**
     * Builds a reference whose only filled slot is the view-revision one, set to this revision's
     * id.
     */
    @Override
    public ObjectRefClass getObjectRefClass() {
        ObjectRefClass refClass = new ObjectRefClass();
        refClass.setViewRevision(getId());
        return refClass;
    }

}
