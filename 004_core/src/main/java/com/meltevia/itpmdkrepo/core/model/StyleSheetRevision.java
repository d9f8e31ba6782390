/*
 * Wraps a stylesheet revision from the server, naming its remote type and remote class and giving
 * an object reference that carries its id.
 */
package com.meltevia.itpmdkrepo.core.model;

import com.meltevia.itpmdkrepo.core.remote.model.ObjectRefClass;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectRevision;
import com.meltevia.itpmdkrepo.core.remote.model.StylesheetRevision;

/**
 * Represents revision of {@link StyleSheet} object.
 *
 */
public class StyleSheetRevision extends Revision {

    public StyleSheetRevision(StylesheetRevision rev) {
        super(rev);
        // A missing deleted flag counts as not deleted, so a null Boolean is never unboxed.
        setDeleted(rev.getIsDeleted() != null ? rev.getIsDeleted() : false);
    }

    @Override
    public String getRemoteType() {
        return "stylesheetrevision";
    }

    @Override
    public Class<? extends ObjectRevision> getRemoteClass() {
        return StylesheetRevision.class;
    }

    @Override
    public ObjectRefClass getObjectRefClass() {
        ObjectRefClass objectRefClass = new ObjectRefClass();
        objectRefClass.setStylesheetRevision(getId());
        return objectRefClass;
    }
}
