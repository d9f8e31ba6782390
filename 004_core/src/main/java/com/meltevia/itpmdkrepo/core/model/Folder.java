/*
 * Models a repository folder node that carries a predefined flag and maps itself to the remote
 * "folder" type. The flag picks the folder's sort group, and the type shown to the view depends on
 * whether the node is in the working change set. Subclasses such as FormFolder reuse the remote
 * constructors and override the remote type, the reference and the locked-object lookup.
 */
package com.meltevia.itpmdkrepo.core.model;

import com.meltevia.itpmdkrepo.core.model.ordering.NodesTypesOrder;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectFolder;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectRefClass;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Represents a iTPmx folder.
 */
public class Folder extends AbstractNode {

    /**
     * Set by the constructors or the setter; it decides between the PREDEFINED_FOLDER and FOLDER
     * ordering groups.
     */
    private boolean predefined;

    public Folder(String name) {
        super("", name);
        setConfiguration(new FolderConfiguration());
    }

    public Folder(String id, String name, boolean predefined) {
        super(id, name);
        this.predefined = predefined;
        setConfiguration(new FolderConfiguration());
    }

    /**
     * Builds the node from a remote folder, copying its description, deleted state and display
     * flags; predefined stays false unless the two-argument constructor is used.
     */
    public Folder(ObjectFolder input) {
        super(input.getId(), input.getName());
        setDescription(input.getDescription());
        setDeleted(input.getIsDeleted());
        setDisplayFlags(input.getDisplayFlags());
    }

    public Folder(ObjectFolder input, boolean predefined) {
        this(input);
        this.predefined = predefined;
    }

    public boolean isPredefined() {
        return predefined;
    }

    public void setPredefined(boolean predefined) {
        this.predefined = predefined;
    }

    @Override
    protected Collection<? extends String> doGetColumns() {
        return Arrays.asList("lockedBy");
    }

    /**
     * A plain folder has no remote query for locked objects, so any call here throws; FormFolder
     * overrides it with a real lookup.
     */
    protected List<? extends com.meltevia.itpmdkrepo.core.remote.model.Object> doGetObjectsLockedByCurrentUser() {
        throw new IllegalStateException();
    }

    @Override
    protected NodesTypesOrder getOrderingGroup() {
        if (isPredefined()) {
            return NodesTypesOrder.PREDEFINED_FOLDER;
        }
        return NodesTypesOrder.FOLDER;
    }

    @Override
    public String getType() {
        // Outside the working change set the folder is reported as "inaccessibleFolder", while
        // getRemoteType stays "folder" for server calls.
        if (isInWorkingChangeSet()) {
            return "folder";
        }
        return "inaccessibleFolder";
    }

    @Override
    public String getRemoteType() {
        return "folder";
    }

    @Override
    public ObjectRefClass getObjectRefClass() {
        ObjectRefClass objectRefClass = new ObjectRefClass();
        objectRefClass.setFolder(getId());
        return objectRefClass;
    }

    @Override
    public String toString() {
        return getName();
    }

    @Override
    public void pasteFromClipboardIntoFolder() {
        getApiClient().pasteFromClipboardIntoFolder(getRemoteType(), getId());
    }
}
