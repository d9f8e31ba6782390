/*
 * Represents a folder of views in the repository tree and loads its children from the server on
 * each request: subfolders first, then views, each group sorted by natural ordering. Creation and
 * rename go through the shared API client. Each new child is built from the server's reply and
 * attached with addChild.
 */
package com.meltevia.itpmdkrepo.core.model;

import com.meltevia.itpmdkrepo.core.remote.model.ObjectFolder;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectRefClass;
import com.meltevia.itpmdkrepo.core.remote.model.ResultWithWarning;
import com.meltevia.itpmdkrepo.core.remote.model.ViewFolders;
import com.meltevia.itpmdkrepo.core.remote.model.Views;
import com.google.common.base.Function;
import com.google.common.collect.Collections2;
import com.google.common.collect.Ordering;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ViewFolder extends Folder {

    public ViewFolder(ObjectFolder folder) {
        // The false flag is passed to Folder unchanged. The deleted flag and the description come
        // straight from the remote folder.
        super(folder, false);
        setDeleted(folder.getIsDeleted());
        setDescription(folder.getDescription());
    }

    @Override
    protected List<AbstractNode> doGetChildren() {
        // Subfolders come before views. Each group is sorted on its own, so the two groups are
        // never merged into one order.
        List<AbstractNode> nodes = new ArrayList<AbstractNode>(getFolders());
        nodes.addAll(getViews());
        return nodes;
    }

    private Collection<? extends AbstractNode> getViews() {
        Views views = getApiClient().getViewByFolder(getId());
        // transform gives a lazy view over the remote list; sortedCopy wraps each element and
        // returns a new sorted list.
        return Ordering.natural().sortedCopy(
				Collections2.transform(views.getView(), new Function<com.meltevia.itpmdkrepo.core.remote.model.View, View>() {
                    @Override
                    public View apply(com.meltevia.itpmdkrepo.core.remote.model.View input) {
                        return new View(input);
                    }
                }));
    }

    private List<ViewFolder> getFolders() {
        ViewFolders viewFolders = getApiClient().getViewFoldersByFolder(getId());
        return Ordering.natural().sortedCopy(
                Collections2.transform(viewFolders.getViewFolder(), new Function<com.meltevia.itpmdkrepo.core.remote.model.ViewFolder, ViewFolder>() {
                    @Override
                    public ViewFolder apply(com.meltevia.itpmdkrepo.core.remote.model.ViewFolder input) {
                        return new ViewFolder(input);
                    }
                }));
    }


    @Override
    public String getRemoteType() {
        return "viewfolder";
    }

    @Override
    public ObjectRefClass getObjectRefClass() {
		ObjectRefClass objectRefClass = new ObjectRefClass();
		objectRefClass.setViewFolder(getId());
        return objectRefClass;
    }

    @Override
    protected List<? extends com.meltevia.itpmdkrepo.core.remote.model.Object> doGetObjectsLockedByCurrentUser() {
        // Returns only the view entries of the server's answer.
        return getApiClient().getObjectsLockedByCurrentUserInViewFolder(getId()).getView();
    }

    @Override
    public String createView(String name) {
		com.meltevia.itpmdkrepo.core.remote.model.View obj= new com.meltevia.itpmdkrepo.core.remote.model.View();
		obj.setName(name);
        // The request carries "0" for id and project. The child added below wraps the view the
        // server returns, not this request object.
        obj.setId("0");
        obj.setProject("0");
		ResultWithWarning result = getApiClient().createViewInFolder(getId(), obj);
        addChild(new View(result.getView()));
        return formatMessage(result.getWarning());
    }

    @Override
    public String createViewFolder(String newNodeName) {
		com.meltevia.itpmdkrepo.core.remote.model.ViewFolder object = new com.meltevia.itpmdkrepo.core.remote.model.ViewFolder();
        object.setName(newNodeName);
        object.setId("0");
        com.meltevia.itpmdkrepo.core.remote.model.ViewFolder result = getApiClient().createViewFolderInFolder(getId(), object);
        // The requested name is written onto the server's reply before wrapping, so the new child
        // shows newNodeName whatever name came back. Null is returned because no warning is
        // produced.
        result.setName(newNodeName);
        addChild(new ViewFolder(result));
        return null;
    }

	@Override
	public String rename(String newName) {
		com.meltevia.itpmdkrepo.core.remote.model.ViewFolder remoteObj = new com.meltevia.itpmdkrepo.core.remote.model.ViewFolder();
		remoteObj.setName(newName);
		ResultWithWarning result = getApiClient().setViewFolderName(getId(), remoteObj);
		// The name is taken from the server's reply, and any warning is returned formatted.
		setName(result.getViewFolder().getName());
		return formatMessage(result.getWarning());
	}
}
