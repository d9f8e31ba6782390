/*
 * Represents a documentation folder in the repository tree and builds its children on demand from
 * two remote listings, one for subfolders and one for documents. doGetChildren merges both lists
 * and sorts them by the nodes' natural ordering, so folders and documents are placed by that order
 * rather than grouped. Creation and renaming send a minimal remote object to the API client, then
 * update the local tree or name from the server reply.
 */
package com.meltevia.itpmdkrepo.core.model;

import com.meltevia.itpmdkrepo.core.remote.model.Documentationdocument;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectFolder;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectRefClass;
import com.meltevia.itpmdkrepo.core.remote.model.ResultWithWarning;
import com.google.common.base.Function;
import com.google.common.collect.Collections2;
import com.google.common.collect.Ordering;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class DocumentationFolder extends Folder {


    public DocumentationFolder(String name) {
        // Local-only folder with an empty id and the given name; the third argument is passed as
        // false in every constructor here.
        super("", name, false);
    }

    public DocumentationFolder(ObjectFolder revision) {
        super(revision, false);
        setDeleted(revision.getIsDeleted());
        // Each folder built from server data gets a fresh DocumentFolderConfiguration and copies
        // the remote description.
        setConfiguration(new DocumentFolderConfiguration());
        setDescription(revision.getDescription());
    }

    public DocumentationFolder(com.meltevia.itpmdkrepo.core.remote.model.DocumentationFolder revision, DocumentationFolder parentProject) {
        super(revision, false);
        setDeleted(revision.getIsDeleted());
        setConfiguration(new DocumentFolderConfiguration());
        setDescription(revision.getDescription());
    }
    
    @Override
    public String getRemoteType() {
        return "documentationfolder";
    }

    @Override
    public ObjectRefClass getObjectRefClass() {
        ObjectRefClass objectRefClass = new ObjectRefClass();
        objectRefClass.setDocumentationFolder(getId());
        return objectRefClass;
    }

    @Override
    protected List<AbstractNode> doGetChildren() {
        // Copying into an ArrayList materialises the lazy Guava views, so each child node is
        // constructed once here before sorting.
        List<AbstractNode> list = new ArrayList<AbstractNode>(getDocumentationFolders());
        list.addAll(getDocumentationDocuments());
        // sortedCopy returns a new list and relies on AbstractNode's natural ordering; the input
        // list is left as it was.
        return Ordering.natural().sortedCopy(list);
    }
    
    public Collection<AbstractNode> getDocumentationFolders() {
        List<com.meltevia.itpmdkrepo.core.remote.model.DocumentationFolder> folders = getApiClient().getDocumentationFoldersInFolder(getId()).getDocumentationFolder();
        // Collections2.transform gives a live view, so every iteration of the returned collection
        // builds new node objects from the same remote list.
        return Collections2.transform(folders, new Function<com.meltevia.itpmdkrepo.core.remote.model.DocumentationFolder, AbstractNode>() {
            @Override
            public AbstractNode apply(com.meltevia.itpmdkrepo.core.remote.model.DocumentationFolder input) {
                return new DocumentationFolder(input);
            }
        });
    }
    
    protected Collection<AbstractNode> getDocumentationDocuments() {
        // Same pattern as getDocumentationFolders, using a separate remote listing for documents.
        List<Documentationdocument> documentations = getApiClient().getDocumentationDocumentsInFolder(getId()).getDocumentationdocument();
        return Collections2.transform(documentations, new Function<Documentationdocument, AbstractNode>() {
            @Override
            public AbstractNode apply(Documentationdocument input) {
                return new DocumentationDocument(input);
            }
        });
    }

    @Override
    public String createDocument(String newNodeName) {
        Documentationdocument documentation = new Documentationdocument();
        documentation.setName(newNodeName);
        // Ids of "0" are sent for the new object and its project; the new child node is built from
        // the server reply, not from this object.
        documentation.setId("0");
        documentation.setProject("0");
        ResultWithWarning result = getApiClient().createDocumentationDocumentInFolder(getId(), documentation);
        addChild(new DocumentationDocument(result.getDocumentationdocument()));
        return formatMessage(result.getWarning());
    }

    @Override
    public String createDocumentFolder(String newNodeName) {
        com.meltevia.itpmdkrepo.core.remote.model.DocumentationFolder object = new com.meltevia.itpmdkrepo.core.remote.model.DocumentationFolder();
        object.setName(newNodeName);
        object.setId("0");
        com.meltevia.itpmdkrepo.core.remote.model.DocumentationFolder result = getApiClient().createDocumentationFolderInFolder(getId(), object);
        addChild(new DocumentationFolder(result, this));
        // Unlike createDocument, no warning message is reported; callers get null.
        return null;
    }

    @Override
    public String rename(String newName) {
        com.meltevia.itpmdkrepo.core.remote.model.DocumentationFolder remoteObj = new com.meltevia.itpmdkrepo.core.remote.model.DocumentationFolder();
        remoteObj.setName(newName);
        ResultWithWarning result = getApiClient().setDocumentationFolderName(getId(), remoteObj);
        // The local name comes from the server reply rather than from newName.
        setName(result.getDocumentationFolder().getName());
        return formatMessage(result.getWarning());
    }
}
