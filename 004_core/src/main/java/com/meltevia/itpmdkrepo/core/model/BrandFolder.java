/*
 * Represents a brand folder in the repository tree whose children are a freshly built pair of
 * predefined folders, one for style sheets and one for page styles. Building the children also
 * keeps references to that pair, so page styles and style sheets created later through the API
 * client are added to the loaded folders. Before any children have been loaded, new items exist
 * only on the server. Rename and creation return the server's warning passed through
 * formatMessage.
 */
package com.meltevia.itpmdkrepo.core.model;

import com.meltevia.itpmdkrepo.core.remote.model.Brandfolder;
import com.meltevia.itpmdkrepo.core.remote.model.Brandfolder2;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectRefClass;
import com.meltevia.itpmdkrepo.core.remote.model.Pagestyle;
import com.meltevia.itpmdkrepo.core.remote.model.ResultWithWarning;
import com.meltevia.itpmdkrepo.core.remote.model.Stylesheet;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Ordering;

import java.util.Collection;
import java.util.List;

/**
 * Represents a brand folder object
 */

public class BrandFolder extends Folder {

	private PredefinedStyleSheetFolder styleSheetFolder;
	private PredefinedPageStyleFolder pageStyleFolder;
	private String styleSheetFolderId;
	private String pageStyleFolderId;

	/**
	 * Create a new brand folder model object.
	 *
	 * @param input A remote model object
	 */
	public BrandFolder(final Brandfolder2 input) {
		super(input);
		// Both referenced folder ids come from the remote object's stylesheet and page style
		// references; a missing reference throws NullPointerException here.
		this.styleSheetFolderId = input.getStylesheetFolder().getBrandfolder();
		this.pageStyleFolderId = input.getPagestyleFolder().getBrandfolder();
	}

	@Override
	protected List<AbstractNode> doGetChildren() {
		// Sorted by the natural ordering of AbstractNode, into a new list on every call.
		return Ordering.natural().sortedCopy(getPredefinedFolders());
	}

	@Override
	public String createPageStyle(String name) {
		// Create pageStyle
		Pagestyle newItem = new Pagestyle();
		newItem.setName(name);
		newItem.setId("0");
		newItem.setProject("0");

		// The result carries both the created page style and any warning from the server.
		ResultWithWarning result = getApiClient().createPageStyleInFolder(getId(), newItem);
		// Add pageStyle to currently loaded children, if any
		if (pageStyleFolder != null) {
			pageStyleFolder.addChild(new PageStyle(result.getPagestyle()));
		}
		return formatMessage(result.getWarning());
	}

	@Override
	public String createStyleSheet(String name) {
		// Create styleSheet
		Stylesheet newItem = new Stylesheet();
		newItem.setName(name);
		newItem.setId("0");
		newItem.setProject("0");

		ResultWithWarning result = getApiClient().createStyleSheetInFolder(getId(), newItem);
		// Add styleSheet to currently loaded children, if any
		if (styleSheetFolder != null) {
			styleSheetFolder.addChild(new StyleSheet(result.getStylesheet()));
		}
		return formatMessage(result.getWarning());
	}

	@Override
	public String rename(final String newName) {
		Brandfolder remoteObj = new Brandfolder();
		remoteObj.setName(newName);
		ResultWithWarning result = getApiClient().setBrandFolderName(this.getId(), remoteObj);
		// Take over the name as returned by the server
		setName(result.getBrandfolder().getName());
		return formatMessage(result.getWarning());
	}

	/**
	 * Get the predefined folders for stylesheets and pagestyles
	 *
	 * @return The two folders
	 */
	private Collection<AbstractNode> getPredefinedFolders() {
		// Replaces the previous pair on each call, so children added to earlier folder instances
		// are no longer reachable from here.
		styleSheetFolder = new PredefinedStyleSheetFolder(this.getId(), this);
		pageStyleFolder = new PredefinedPageStyleFolder(this.getId(), this);
		return ImmutableList.<AbstractNode> of(styleSheetFolder, pageStyleFolder);
	}

	@Override
	public String getRemoteType() {
		return "brandfolder";
	}

	@Override
	public ObjectRefClass getObjectRefClass() {
		// Only the brandfolder field is set, identifying this object by its own id.
		ObjectRefClass objectRefClass = new ObjectRefClass();
		objectRefClass.setBrandfolder(this.getId());
		return objectRefClass;
	}

	public String getStyleSheetFolderId() {
		return styleSheetFolderId;
	}

	public String getPageStyleFolderId() {
		return pageStyleFolderId;
	}
}
