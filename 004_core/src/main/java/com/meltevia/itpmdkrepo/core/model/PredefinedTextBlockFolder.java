/*
 * A fixed text-block folder whose name cannot be edited. It is built either from a project id or
 * from a remote folder, and its display name shows when the repository filter is on.
 */
package com.meltevia.itpmdkrepo.core.model;

import com.meltevia.itpmdkrepo.core.remote.model.ObjectFolder;

public class PredefinedTextBlockFolder extends TextblockFolder {

    private String languageId;

    public PredefinedTextBlockFolder(String name, String projectId) {
        super(projectId, name, true);
        this.setConfiguration(new PredefinedTextBlockFolderConfiguration());
    }

    public PredefinedTextBlockFolder(ObjectFolder input, String name) {
        super(input);
        setPredefined(true);
        this.setConfiguration(new PredefinedTextBlockFolderConfiguration());
        this.setName(name);
    }

    public String getLanguageId() {
        return languageId;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    @Override
    public String getType() {
        return "predefinedFolder";
    }

	@Override
	public String getDisplayName() {
		String name = super.getName();
		AbstractNode root = this.getRootNode();
		// The marker is added only when the tree's root is a Repository with an active filter,
		// e.g. "Name" becomes "Name", a space, then the localized filterActive text in square
		// brackets.
		if (root instanceof Repository) {
			Repository repository = (Repository)root;
			if (repository.isFilterActive()) {
				name += " " + surroundWithSquareBrackets(getLocalizedMessage("filterActive"));
			}
		}
		
		return name;
	}
}
