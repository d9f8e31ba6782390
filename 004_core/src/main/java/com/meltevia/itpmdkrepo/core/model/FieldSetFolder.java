/*
 * Folder node that builds its children from the server and creates field sets inside itself.
 * Children are subfolders followed by field sets, and each group is wrapped and sorted on its own
 * by the natural ordering of AbstractNode. Rename and create send a remote object and update the
 * local tree from the reply, returning the formatted warning.
 */
package com.meltevia.itpmdkrepo.core.model;

import com.meltevia.itpmdkrepo.core.remote.model.Fieldset;
import com.meltevia.itpmdkrepo.core.remote.model.FieldsetFolder;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectFolder;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectRefClass;
import com.meltevia.itpmdkrepo.core.remote.model.ResultWithWarning;
import com.google.common.base.Function;
import com.google.common.collect.Collections2;
import com.google.common.collect.Ordering;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class FieldSetFolder extends Folder {

	public FieldSetFolder(final ObjectFolder folder) {
		super(folder, false);
		setDeleted(folder.getIsDeleted());
		setDescription(folder.getDescription());
	}

	@Override
	protected List<AbstractNode> doGetChildren() {
		// Subfolders come first, then field sets. The two groups are sorted separately, so they
		// never interleave.
		List<AbstractNode> nodes = new ArrayList<AbstractNode>(getFolders());
		nodes.addAll(getFieldSets());
		return nodes;
	}

	private List<? extends AbstractNode> getFolders() {
		List<FieldsetFolder> folders = getApiClient().getFieldsetFoldersByFolder(getId()).getFieldsetFolder();

		// transform gives a lazy view; sortedCopy copies it once into a new list, so each remote
		// folder is wrapped once per call.
		return Ordering.<AbstractNode> natural().sortedCopy(Collections2.transform(folders, new Function<FieldsetFolder, FieldSetFolder>() {
			@Override
			public FieldSetFolder apply(final FieldsetFolder input) {
				return new FieldSetFolder(input);
			}
		}));
	}

	private Collection<? extends AbstractNode> getFieldSets() {

		List<Fieldset> items = getApiClient().getFieldsetsByFolder(getId()).getFieldset();

		// Same wrap-and-sort step as getFolders, applied to the field sets in this folder.
		return Ordering.<AbstractNode> natural().sortedCopy(Collections2.transform(items, new Function<Fieldset, FieldSet>() {
			@Override
			public FieldSet apply(final Fieldset input) {
				return new FieldSet(input);
			}
		}));
	}

	@Override
	public String getRemoteType() {
		return "fieldsetfolder";
	}

	@Override
	public ObjectRefClass getObjectRefClass() {
		ObjectRefClass objectRefClass = new ObjectRefClass();
		objectRefClass.setFieldsetFolder(getId());
		return objectRefClass;
	}

	@Override
	public String rename(final String newName) {
		FieldsetFolder remoteObj = new FieldsetFolder();
		remoteObj.setName(newName);
		ResultWithWarning result = getApiClient().setFieldSetFolderName(getId(), remoteObj);
		setName(result.getFieldsetFolder().getName());
		return formatMessage(result.getWarning());
	}

	@Override
	protected List<? extends com.meltevia.itpmdkrepo.core.remote.model.Object> doGetObjectsLockedByCurrentUser() {
		// Takes only the field set list from the reply.
		return getApiClient().getObjectsLockedByCurrentUserInFieldSetFolder(getId()).getFieldset();
	}

	@Override
	public String createFieldSet(final String name) {
		Fieldset obj = new Fieldset();
		obj.setName(name);
		obj.setId("0");
		obj.setProject("0");
		// The field set built from the server's reply is added as a child, and the reply's warning
		// is returned.
		ResultWithWarning result = getApiClient().createFieldSetInFolder(getId(), obj);
		addChild(new FieldSet(result.getFieldset()));
		return formatMessage(result.getWarning());
	}

	@Override
	public String createStatusFieldSet(final String name) {
		Fieldset obj = new Fieldset();
		obj.setName(name);
		obj.setId("0");
		obj.setProject("0");
		// Same as createFieldSet except that the status flag is set to true, so the new child
		// reports isStatusFieldSet true.
		obj.setIsStatus(true);
		ResultWithWarning result = getApiClient().createFieldSetInFolder(getId(), obj);
		addChild(new FieldSet(result.getFieldset()));
		return formatMessage(result.getWarning());
	}
}
