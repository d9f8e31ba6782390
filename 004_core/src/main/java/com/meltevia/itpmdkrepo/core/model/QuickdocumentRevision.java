/*
 * Revision of a quick document: it adds a link back to the owning Quickdocument and the text
 * encoding the server reports. The remote type, remote class and object reference let generic
 * revision code reach the matching server resource.
 */
package com.meltevia.itpmdkrepo.core.model;

import com.meltevia.itpmdkrepo.core.remote.model.ObjectRefClass;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectRevision;

public class QuickdocumentRevision extends Revision {

    /**
     * The owning document; the constructor sets it and setQuickdocument can replace it.
     */
    private Quickdocument quickdocument;
    private final String encoding;

    public QuickdocumentRevision(
            com.meltevia.itpmdkrepo.core.remote.model.QuickdocumentRevision revision,
            Quickdocument quickdocument) {
        super(revision);
        this.quickdocument = quickdocument;
        // A null encoding is stored as an empty string, so getEncoding never returns null and
        // isUtf8Encoded then gives false.
        this.encoding = revision.getEncoding() ==  null ? "" : revision.getEncoding();
    }

    @Override
    public String getRemoteType() {
        return "quickdocumentrevision";
    }

    @Override
    public Class<? extends ObjectRevision> getRemoteClass() {
        return com.meltevia.itpmdkrepo.core.remote.model.QuickdocumentRevision.class;
    }

    @Override
    public ObjectRefClass getObjectRefClass() {
        ObjectRefClass objectRefClass = new ObjectRefClass();
        objectRefClass.setQuickdocumentRevision(getId());
        return objectRefClass;
    }

    public Quickdocument getQuickdocument() {
        return quickdocument;
    }

    public void setQuickdocument(Quickdocument quickdocument) {
        this.quickdocument = quickdocument;
    }

    public String getEncoding() {
        return encoding;
    }

    public boolean isUtf8Encoded() {
        // Charset names are case-insensitive, so "utf-8" also gives true.
        return encoding.equalsIgnoreCase("UTF-8");
    }

}
