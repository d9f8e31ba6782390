/*
 * Represents a remote master template code folder as a tree node. doGetChildren asks the API
 * client for the subfolders and documents under this folder's id, wraps each remote record as a
 * DocumentFolder or MasterTemplateCode node, and returns them merged and sorted. Create and rename
 * go to the server first and then update the local node from the response, either adding the new
 * child or taking the stored name. Warnings returned by the server become a message string through
 * formatMessage.
 */
package com.meltevia.itpmdkrepo.core.model;

import com.meltevia.itpmdkrepo.core.remote.model.Mastertemplatecode;
import com.meltevia.itpmdkrepo.core.remote.model.MastertemplatecodeFolder;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectFolder;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectRefClass;
import com.meltevia.itpmdkrepo.core.remote.model.ResultWithWarning;
import com.google.common.base.Function;
import com.google.common.collect.Collections2;
import com.google.common.collect.Ordering;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class DocumentFolder extends Folder {

    /**
     * Creates a node from a name alone, without contacting the server.
     */
    public DocumentFolder(String name) {
        super("", name, false);
    }

    /**
     * Copies the deleted flag and description from the remote folder and gives the node a new
     * DocumentFolderConfiguration.
     */
    public DocumentFolder(ObjectFolder input) {
        super(input, false);
        setDeleted(input.getIsDeleted());
        setConfiguration(new DocumentFolderConfiguration());
        setDescription(input.getDescription());
    }

    public DocumentFolder(MastertemplatecodeFolder input, DocumentFolder parent) {
        super(input, false);
        setDeleted(input.getIsDeleted());
        setConfiguration(new DocumentFolderConfiguration());
        setDescription(input.getDescription());
    }

    @Override
    public String getRemoteType() {
        return "mastertemplatecodefolder";
    }

    @Override
    public ObjectRefClass getObjectRefClass() {
        ObjectRefClass objectRefClass = new ObjectRefClass();
        // Only the mastertemplatecodeFolder slot is filled, and it holds this folder's id.
        objectRefClass.setMastertemplatecodeFolder(getId());
        return objectRefClass;
    }

    @Override
    protected List<AbstractNode> doGetChildren() {
        // Subfolders are added first and documents after them, but sortedCopy reorders everything
        // by AbstractNode's natural ordering into a new list, so insertion order is not kept.
        // Copying into the ArrayList also evaluates each lazy transformed view once at this point.
        List<AbstractNode> list = new ArrayList<AbstractNode>(getDocumentFolders());
        list.addAll(getDocuments());
        return Ordering.natural().sortedCopy(list);
    }

    /**
     * Get the sub folders of the node
     *
     * @return List of folder objects that are under this
     */
    public Collection<AbstractNode> getDocumentFolders() {
        // Each call makes one server request. Collections2.transform returns a lazy view, so every
        // iteration of the result builds new DocumentFolder objects for the same remote entries.
        final List<MastertemplatecodeFolder> folders =
                getApiClient().getDocumentFoldersByFolder(getId()).getMastertemplatecodeFolder();
        return Collections2.transform(folders, new Function<MastertemplatecodeFolder, AbstractNode>() {
            public AbstractNode apply(MastertemplatecodeFolder input) {
                return new DocumentFolder(input);
            }
        });
    }

    protected Collection<AbstractNode> getDocuments() {
        // Lazy like getDocumentFolders: iterating the result again creates new MasterTemplateCode
        // nodes.
        final List<Mastertemplatecode> documents =
                getApiClient().getDocumentsByFolder(getId()).getMastertemplatecode();
        return Collections2.transform(documents, new Function<Mastertemplatecode, AbstractNode>() {
            public AbstractNode apply(Mastertemplatecode input) {
                return new MasterTemplateCode(input);
            }
        });
    }

    @Override
    public String createDocument(String newNodeName) {
        Mastertemplatecode document = new Mastertemplatecode();
        document.setName(newNodeName);
        document.setId("0");
        document.setProject("0");
        // The child is built from the record in the server's result, not from the local request
        // object, so it reflects what the server stored.
        ResultWithWarning result = getApiClient().createDocumentInFolder(getId(), document);
        addChild(new MasterTemplateCode(result.getMastertemplatecode()));
        return formatMessage(result.getWarning());
    }

    @Override
    public String createDocumentFolder(String newNodeName) {
        MastertemplatecodeFolder object = new MastertemplatecodeFolder();
        object.setName(newNodeName);
        object.setId("0");

        MastertemplatecodeFolder result = getApiClient()
                .createDocumentFolderInDocumentFolder(getId(), object);
        // The requested name is written onto the returned folder before wrapping, so the new child
        // shows newNodeName whatever name the response carried.
        result.setName(newNodeName);

        addChild(new DocumentFolder(result, this));
        // Folder creation produces no warning text, so callers get null here instead of a
        // formatted message.
        return null;
    }

    @Override
    public String rename(String newName) {
        MastertemplatecodeFolder remoteObj = new MastertemplatecodeFolder();
        remoteObj.setName(newName);
        ResultWithWarning result = getApiClient().setDocumentFolderName(getId(), remoteObj);
        // The local name comes from the server's answer, not from newName, so the node shows the
        // name that was actually stored.
        setName(result.getMastertemplatecodeFolder().getName());
        return formatMessage(result.getWarning());
    }

    @Override
    protected List<? extends com.meltevia.itpmdkrepo.core.remote.model.Object> doGetObjectsLockedByCurrentUser() {
        // Only the master template code entries of the server's response are returned as this
        // folder's locked objects.
        return getApiClient()
                .getObjectsLockedByCurrentUserInDocumentFolder(getId())
                .getMastertemplatecode();
    }
}
