/*
 * Wraps a static document revision from the server and keeps a back-reference to the
 * StaticDocument it belongs to, which StaticDocument passes in whenever it builds one. It names
 * its remote type and remote class so generic revision calls can address it, and it can also hold
 * an ObjectContent that only its setter fills.
 */
package com.meltevia.itpmdkrepo.core.model;

import com.meltevia.itpmdkrepo.core.remote.model.ObjectRefClass;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectRevision;
import com.meltevia.itpmdkrepo.core.remote.model.StaticdocumentRevision;

/**
 * Represents revision of {@link StaticDocument} object.
 *
 * @see Revision
 * @see StaticDocument
 */
public class StaticDocumentRevision extends Revision {

    public StaticDocumentRevision(StaticdocumentRevision rev, StaticDocument staticDocument) {
        super(rev);
        this.staticdocument = staticDocument;
    }

    @Override
    public String getRemoteType() {
        return "staticdocumentrevision";
    }

    @Override
    public Class<? extends ObjectRevision> getRemoteClass() {
        return StaticdocumentRevision.class;
    }

    @Override
    public ObjectRefClass getObjectRefClass() {
        ObjectRefClass objectRefClass = new ObjectRefClass();
        objectRefClass.setStaticdocumentRevision(getId());
        return objectRefClass;
    }

    public StaticDocument getStaticDocument() {
        return staticdocument;
    }

    public void setStaticdocument(StaticDocument staticDocument) {
        this.staticdocument = staticDocument;
    }

    public ObjectContent getObjectContent() {
        return objectContent;
    }


    public void setObjectContent(ObjectContent objectContent) {
        this.objectContent = objectContent;
    }

    /**
     * Owning document, used to reach the document from a revision; the constructor stores whatever
     * it is given.
     */
    private StaticDocument staticdocument;
    /**
     * Content attached by callers; stays null until setObjectContent is called.
     */
    private ObjectContent objectContent;
}
