/*
 * Represents a remote include folder as a tree node whose children are fetched from the API client
 * on demand. doGetChildren asks for the subfolders and the include documents under this folder's
 * id, wraps each one in a local node and returns them sorted. Creating a document, creating a
 * subfolder and renaming each make one remote call. Each then updates the local tree or name from
 * what the server returns, so local state follows the server's answer rather than the request.
 */
package com.meltevia.itpmdkrepo.core.model;

import com.meltevia.itpmdkrepo.core.remote.model.Includedocument;
import com.meltevia.itpmdkrepo.core.remote.model.Includefolder;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectFolder;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectRefClass;
import com.meltevia.itpmdkrepo.core.remote.model.ResultWithWarning;
import com.google.common.base.Function;
import com.google.common.collect.Collections2;
import com.google.common.collect.Ordering;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class IncludeFolder extends Folder {

    public IncludeFolder(String name) {
        // Built from a name alone: the id passed up is empty, and no description, deleted flag or
        // configuration is set.
        super("", name, false);
    }

    public IncludeFolder(ObjectFolder input) {
        super(input, false);
        // Each remote-backed constructor copies the deleted flag and description and starts with a
        // fresh DocumentFolderConfiguration.
        setDeleted(input.getIsDeleted());
        setConfiguration(new DocumentFolderConfiguration());
        setDescription(input.getDescription());
    }

    public IncludeFolder(Includefolder input, IncludeFolder parent) {
        super(input, false);
        setDeleted(input.getIsDeleted());
        setConfiguration(new DocumentFolderConfiguration());
        setDescription(input.getDescription());
    }

    @Override
    public String getRemoteType() {
        return "includefolder";
    }

    @Override
    public ObjectRefClass getObjectRefClass() {
        ObjectRefClass objectRefClass = new ObjectRefClass();
        objectRefClass.setIncludefolder(getId());
        return objectRefClass;
    }

    @Override
    protected List<AbstractNode> doGetChildren() {
        // Each call makes two remote requests. Copying the lazy views into an ArrayList builds
        // each wrapper once, and sortedCopy then returns a new list in the nodes' natural order.
        List<AbstractNode> list = new ArrayList<AbstractNode>(getIncludeFolders());
        list.addAll(getIncludes());
        return Ordering.natural().sortedCopy(list);
    }

    public Collection<AbstractNode> getIncludeFolders() {
        final List<Includefolder> folders = getApiClient().getIncludeFoldersInFolder(getId()).getIncludefolder();
        // Collections2.transform returns a lazy view, so every iteration over the result builds
        // new IncludeFolder objects from the fetched list.
        return Collections2.transform(folders, new Function<Includefolder, AbstractNode>() {
            @Override
            public AbstractNode apply(Includefolder input) {
                return new IncludeFolder(input);
            }
        });
    }

    protected Collection<AbstractNode> getIncludes() {
        final List<com.meltevia.itpmdkrepo.core.remote.model.Includedocument> includes = getApiClient().getIncludeDocumentsInFolder(getId())
                .getIncludedocument();
        return Collections2.transform(includes, new Function<Includedocument, AbstractNode>() {
            @Override
            public AbstractNode apply(com.meltevia.itpmdkrepo.core.remote.model.Includedocument input) {
                return new IncludeDocument(input);
            }
        });
    }

    @Override
    public String createDocument(String newNodeName) {
        // The child added below is built from the document the server returns, not from this
        // request object, so it carries whatever values the server sent back.
        Includedocument document = new Includedocument();
        document.setName(newNodeName);
        document.setId("0");
        document.setProject("0");
        ResultWithWarning result = getApiClient().createIncludeDocumentInFolder(getId(),
                document);
        addChild(new IncludeDocument(result.getIncludedocument()));
        return formatMessage(result.getWarning());
    }

    @Override
    public String createDocumentFolder(String newNodeName) {
        Includefolder object = new Includefolder();
        object.setName(newNodeName);
        object.setId("0");
        // Unlike createDocument, no warning is read from this call, and null is returned to the
        // caller.
        Includefolder result = getApiClient().createIncludeFolderInFolder(getId(), object);
        addChild(new IncludeFolder(result, this));
        return null;
    }

    @Override
    public String rename(String newName) {
        Includefolder remoteObj = new Includefolder();
        remoteObj.setName(newName);
        ResultWithWarning result = getApiClient().setIncludeFolderName(getId(), remoteObj);
        // The local name is taken from the server's reply, so the node shows the name as stored
        // remotely; any warning is formatted for the caller.
        setName(result.getIncludefolder().getName());
        return formatMessage(result.getWarning());
    }

}
