/*
 * Pairs a remote library revision with its owning Library and reports the type name, remote class
 * and object reference that mark it as a library revision.
 */
package com.meltevia.itpmdkrepo.core.model;

import com.meltevia.itpmdkrepo.core.remote.model.ObjectRefClass;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectRevision;

public class LibraryRevision extends Revision {

    /**
     * Owning library; every LibraryRevision built in Library receives that Library instance as
     * this value, and setLibrary can change it.
     */
    private Library library;

    public LibraryRevision(com.meltevia.itpmdkrepo.core.remote.model.LibraryRevision revision, Library library) {
        super(revision);
        this.library = library;
    }

    @Override
    public String getRemoteType() {
        return "libraryrevision";
    }

    @Override
    public Class<? extends ObjectRevision> getRemoteClass() {
        return com.meltevia.itpmdkrepo.core.remote.model.LibraryRevision.class;
    }

    @Override
    public ObjectRefClass getObjectRefClass() {
        ObjectRefClass objectRefClass = new ObjectRefClass();
        objectRefClass.setLibraryRevision(getId());
        return objectRefClass;
    }

    public Library getLibrary() {
        return library;
    }

    public void setLibrary(Library library) {
        this.library = library;
    }

}
