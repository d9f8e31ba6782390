/*
 * Folder node that holds content wizards and further content wizard folders. Its children are
 * fetched from the server each time doGetChildren runs, subfolders first and then wizards, each
 * group sorted by natural ordering. The create and rename calls send a new remote object to the
 * server. They then add the returned object as a child or take over the returned name. Every
 * instance uses a ContentWizardFolderConfiguration.
 */
package com.meltevia.itpmdkrepo.core.model;

import com.meltevia.itpmdkrepo.core.remote.model.Contentwizard;
import com.meltevia.itpmdkrepo.core.remote.model.ContentwizardFolder;
import com.meltevia.itpmdkrepo.core.remote.model.ContentwizardFolders;
import com.meltevia.itpmdkrepo.core.remote.model.Contentwizards;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectFolder;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectRefClass;
import com.meltevia.itpmdkrepo.core.remote.model.ResultWithWarning;
import com.google.common.base.Function;
import com.google.common.collect.Collections2;
import com.google.common.collect.Ordering;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * ContentWizardFolder class.
 */
public class ContentWizardFolder extends Folder {

	public ContentWizardFolder(ObjectFolder folder){
		super(folder, false);
		setDeleted(folder.getIsDeleted());
		setConfiguration(new ContentWizardFolderConfiguration());
        setDescription(folder.getDescription());
	}

	@Override
	public String createContentWizard(String name){
		Contentwizard contentwizard = new Contentwizard();
		contentwizard.setName(name);
		ResultWithWarning result = getApiClient().createContentWizardInFolder(this.getId(), contentwizard);
		// The created wizard is added to the local tree at once, so callers see it without
		// reloading the children; any server warning is returned formatted.
		addChild(new ContentWizard(result.getContentwizard()));
		return formatMessage(result.getWarning());
	}

	@Override
	public String createContentWizardFolder(String newNodeName) {
		ContentwizardFolder object = new ContentwizardFolder();
		object.setName(newNodeName);
		object.setId("0");
		ContentwizardFolder result = getApiClient().createContentWizardFolderInFolder(this.getId(), object);
		// The requested name is set on the returned record before wrapping, so the new child shows
		// that name whatever the response carried.
		result.setName(newNodeName);
		addChild(new ContentWizardFolder(result));
		// Unlike createContentWizard, this returns null rather than a formatted warning.
		return null;
	}

	@Override
	protected List<AbstractNode> doGetChildren() {
		// Folders go first in the list, then wizards; each group keeps its own sorted order.
		List<AbstractNode> nodes = new ArrayList<>(getFolders());
		nodes.addAll(getContentWizards());
		return nodes;
	}

	private Collection<? extends AbstractNode> getContentWizards() {
		Contentwizards contentWizards = getApiClient().getContentWizardByFolder(getId());

		// Collections2.transform gives a lazy view; sortedCopy reads it into a new sorted list, so
		// each ContentWizard is built during that call.
		return Ordering.natural().sortedCopy(Collections2.transform(contentWizards.getContentwizard(),new Function<Contentwizard, ContentWizard>() {
			@Override
			public ContentWizard apply(Contentwizard input) {
				return new ContentWizard(input);
			}
		}));
	}

	private List<ContentWizardFolder> getFolders() {
		ContentwizardFolders contentWizardFoldersByProject = getApiClient().getContentWizardFoldersByFolder(getId());
		return Ordering.natural().sortedCopy(Collections2.transform(contentWizardFoldersByProject.getContentwizardFolder(), new Function<ContentwizardFolder, ContentWizardFolder>() {
			@Override
			public ContentWizardFolder apply(ContentwizardFolder input) {
				return new ContentWizardFolder(input);
			}
		}));
	}

	@Override
	public String getRemoteType(){
		return "contentwizardfolder";
	}

	@Override
	public ObjectRefClass getObjectRefClass(){
		ObjectRefClass objectRefClass = new ObjectRefClass();
		objectRefClass.setContentwizardFolder(this.getId());
		return objectRefClass;
	}

	@Override
	protected List<? extends com.meltevia.itpmdkrepo.core.remote.model.Object> doGetObjectsLockedByCurrentUser(){
		// Only content wizards are returned from the server's answer for this folder.
		return getApiClient().getObjectsLockedByCurrentUserInContentWizardsFolder(getId()).getContentwizard();
	}

	@Override
	public String rename(String newName){
		ContentwizardFolder remoteObj = new ContentwizardFolder();
		remoteObj.setName(newName);
		ResultWithWarning result = getApiClient().setContentWizardFolderName(this.getId(), remoteObj);
		// The local name comes from the server's answer, as in ContentWizard.rename.
		setName(result.getContentwizardFolder().getName());
		return formatMessage(result.getWarning());
	}
}
