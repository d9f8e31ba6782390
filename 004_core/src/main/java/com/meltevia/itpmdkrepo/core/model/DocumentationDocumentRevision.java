/*
 * Adapts a remote documentation document revision to the generic Revision model, supplying its
 * remote type name, remote class and reference object.
 */
package com.meltevia.itpmdkrepo.core.model;

import com.meltevia.itpmdkrepo.core.remote.model.DocumentationdocumentRevision;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectRefClass;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectRevision;

public class DocumentationDocumentRevision extends Revision{


    public DocumentationDocumentRevision(DocumentationdocumentRevision revision) {
        super(revision);
        // A missing deleted flag from the server counts as false, so a null never reaches
        // setDeleted.
        setDeleted(revision.getIsDeleted() != null ? revision.getIsDeleted() : false);
    }

    @Override
    public String getRemoteType() {
        return "documentationdocumentrevision";
    }

    @Override
    public Class<? extends ObjectRevision> getRemoteClass() {
        return DocumentationdocumentRevision.class;
    }

    @Override
    public ObjectRefClass getObjectRefClass() {
        ObjectRefClass objectRefClass = new ObjectRefClass();
        objectRefClass.setDocumentationdocumentRevision(getId());
        return objectRefClass;
    }
    
}
