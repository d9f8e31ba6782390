/*
 * Ties a remote letterbook revision to its owning Letterbook and supplies the type name, remote
 * class and object reference that identify it as a letterbook revision.
 */
package com.meltevia.itpmdkrepo.core.model;

import com.meltevia.itpmdkrepo.core.remote.model.ObjectRefClass;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectRevision;

public class LetterbookRevision extends Revision {

    /**
     * Back-reference to the owning letterbook. Letterbook passes itself whenever it wraps a
     * revision, and setLetterbook can rebind it.
     */
    private Letterbook letterbook;

    public LetterbookRevision(com.meltevia.itpmdkrepo.core.remote.model.LetterbookRevision revision, Letterbook letterbook) {
        super(revision);
        this.letterbook = letterbook;
    }

    @Override
    public String getRemoteType() {
        return "letterbookrevision";
    }

    @Override
    public Class<? extends ObjectRevision> getRemoteClass() {
        return com.meltevia.itpmdkrepo.core.remote.model.LetterbookRevision.class;
    }

    @Override
    public ObjectRefClass getObjectRefClass() {
        ObjectRefClass objectRefClass = new ObjectRefClass();
        objectRefClass.setLetterbookRevision(getId());
        return objectRefClass;
    }

    public Letterbook getLetterbook() {
        return letterbook;
    }

    public void setLetterbook(Letterbook letterbook) {
        this.letterbook = letterbook;
    }
}
