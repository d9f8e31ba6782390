/*
 * Represents one include document revision, mapped to the remote "includedocumentrevision" type
 * and class.
 */
package com.meltevia.itpmdkrepo.core.model;

import com.meltevia.itpmdkrepo.core.remote.model.IncludedocumentRevision;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectRefClass;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectRevision;

public class IncludeDocumentRevision extends Revision {

    public IncludeDocumentRevision(IncludedocumentRevision input) {
        super(input);
        // A missing deleted flag from the server counts as not deleted, so setDeleted never
        // receives null.
        setDeleted(input.getIsDeleted() != null ? input.getIsDeleted() : false);
    }

    @Override
    public String getRemoteType() {
        return "includedocumentrevision";
    }

    @Override
    public Class<? extends ObjectRevision> getRemoteClass() {
        return IncludedocumentRevision.class;
    }

    @Override
    public ObjectRefClass getObjectRefClass() {
        ObjectRefClass objectRefClass = new ObjectRefClass();
        // The reference carries the revision id in the include-document-revision slot.
        objectRefClass.setIncludedocumentRevision(getId());
        return objectRefClass;
    }
}
