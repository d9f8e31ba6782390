/*
 * Represents a form folder whose children are loaded from the server as subfolders followed by
 * forms, each group sorted in natural order. It creates forms, QForms and subfolders through the
 * API client, adds the object the server returns as a child node, and renames itself from the
 * server reply. The locked-object lookup uses the form-folder endpoint.
 */
package com.meltevia.itpmdkrepo.core.model;

import com.meltevia.itpmdkrepo.core.remote.model.ObjectFolder;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectRefClass;
import com.meltevia.itpmdkrepo.core.remote.model.ResultWithWarning;
import com.google.common.base.Function;
import com.google.common.collect.Collections2;
import com.google.common.collect.Ordering;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class FormFolder extends Folder {

    public FormFolder(ObjectFolder input) {
        // Form folders are never predefined; the description and deleted state come from the
        // remote folder.
        super(input, false);
        setDeleted(input.getIsDeleted());
        setDescription(input.getDescription());
    }

    @Override
    protected List<AbstractNode> doGetChildren() {
        // Subfolders are listed first, then forms; each list is sorted on its own, so a form never
        // sorts ahead of a folder.
        List<AbstractNode> nodes = new ArrayList<>(getFolders());
        nodes.addAll(getForms());
        return nodes;
    }

    private Collection<? extends AbstractNode> getForms() {
        List<com.meltevia.itpmdkrepo.core.remote.model.Form> forms = getApiClient().getFormByFolder(getId()).getForm();
        // Collections2.transform gives a lazy view that wraps each remote form, and sortedCopy
        // turns it into a new list in natural order.
        return Ordering.natural().sortedCopy(
                Collections2.transform(forms, new Function<com.meltevia.itpmdkrepo.core.remote.model.Form, Form>() {
            @Override
            public Form apply(com.meltevia.itpmdkrepo.core.remote.model.Form input) {
                return new Form(input);
            }
        }));
    }

    private List<FormFolder> getFolders() {
        List<com.meltevia.itpmdkrepo.core.remote.model.FormFolder> folders =
                getApiClient().getFormFoldersByFolder(getId()).getFormFolder();
        return Ordering.natural().sortedCopy(
                Collections2.transform(folders, new Function<com.meltevia.itpmdkrepo.core.remote.model.FormFolder, FormFolder>() {
            @Override
            public FormFolder apply(com.meltevia.itpmdkrepo.core.remote.model.FormFolder input) {
                return new FormFolder(input);
            }
        }));
    }

    @Override
    public String getRemoteType() {
        return "formfolder";
    }

    @Override
    public ObjectRefClass getObjectRefClass() {
        ObjectRefClass objectRefClass = new ObjectRefClass();
        objectRefClass.setFormFolder(getId());
        return objectRefClass;
    }
    

    @Override
    public String createForm(String name) {
        // false selects an ordinary form, while createQForm passes true; the server's warning text
        // is formatted for display.
        ResultWithWarning result = saveFormObject(name, false);
        return formatMessage(result.getWarning());
    }

    @Override
    public String createQForm(String name) {
        ResultWithWarning result = saveFormObject(name, true);
        return formatMessage(result.getWarning());
    }
    
    private ResultWithWarning saveFormObject(String name, boolean isQForm) {
        com.meltevia.itpmdkrepo.core.remote.model.Form obj = new com.meltevia.itpmdkrepo.core.remote.model.Form();
        obj.setName(name);
        // Id and project are sent as "0"; the child node is built from the form the server
        // returns, not from this request object.
        obj.setId("0");
        obj.setProject("0");
        obj.setIsQForm(isQForm);
        ResultWithWarning result = getApiClient().createFormInFolder(getId(), obj);
        // Adds the created form to this folder's children right away.
        addChild(new Form(result.getForm()));
        return result;
    }

    @Override
    public String createFormFolder(String newNodeName) {
        com.meltevia.itpmdkrepo.core.remote.model.FormFolder object = new com.meltevia.itpmdkrepo.core.remote.model.FormFolder();
        object.setName(newNodeName);
        object.setId("0");
        
        com.meltevia.itpmdkrepo.core.remote.model.FormFolder result =  getApiClient().createFormFolderInFolder(getId(), object);
        // The requested name overwrites whatever name the server returned before the node is
        // built.
        result.setName(newNodeName);
        addChild(new FormFolder(result));
        // Folder creation produces no warning, so null is returned.
        return null;
    }

    
    @Override
    public String rename(String newName) {
        com.meltevia.itpmdkrepo.core.remote.model.FormFolder remoteObj = new com.meltevia.itpmdkrepo.core.remote.model.FormFolder();
        remoteObj.setName(newName);
        ResultWithWarning result = getApiClient().setFormFolderName(getId(), remoteObj);
        // Takes the name from the server reply and returns its formatted warning.
        setName(result.getFormFolder().getName());
        return formatMessage(result.getWarning());
    }
    
    @Override
    protected List<? extends com.meltevia.itpmdkrepo.core.remote.model.Object> doGetObjectsLockedByCurrentUser() {
        return getApiClient().getObjectsLockedByCurrentUserInFormFolder(getId()).getForm();
    }        

}
