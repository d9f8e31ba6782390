/*
 * Adapts a remote document type revision to the generic Revision model and keeps a reference to
 * the owning Documenttype, which Documenttype passes as itself each time it builds one. Unlike the
 * documentation revision, it copies no deleted flag.
 */
package com.meltevia.itpmdkrepo.core.model;

import com.meltevia.itpmdkrepo.core.remote.model.ObjectRefClass;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectRevision;

public class DocumenttypeRevision extends Revision{
    /**
     * Owning document type; setDocumenttype can replace it, and neither the constructor nor the
     * setter checks it for null.
     */
    private Documenttype documenttype;

    public DocumenttypeRevision(com.meltevia.itpmdkrepo.core.remote.model.DocumenttypeRevision revision, Documenttype documenttype) {
        super(revision);
        this.documenttype = documenttype;
    }

    @Override
    public String getRemoteType() {
        return "documenttyperevision";
    }

    @Override
    public Class<? extends ObjectRevision> getRemoteClass() {
        return com.meltevia.itpmdkrepo.core.remote.model.DocumenttypeRevision.class;
    }

    @Override
    public ObjectRefClass getObjectRefClass() {
        ObjectRefClass objectRefClass = new ObjectRefClass();
        objectRefClass.setDocumenttypeRevision(getId());
        return objectRefClass;
    }

    public Documenttype getDocumenttype() {
        return documenttype;
    }

    public void setDocumenttype(Documenttype documenttype) {
        this.documenttype = documenttype;
    }
}
