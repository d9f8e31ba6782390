/*
 * A view folder built from a remote folder, given a fixed name and the predefined-folder
 * configuration, and reported with the predefinedFolder type.
 */
package com.meltevia.itpmdkrepo.core.model;

import com.meltevia.itpmdkrepo.core.remote.model.ObjectFolder;

public class PredefinedViewFolder extends ViewFolder {

	public PredefinedViewFolder(ObjectFolder input, String name) {
		super(input);
		this.setConfiguration(new PredefinedFolderConfiguration());
		this.setName(name);
	}

	@Override
	public String getType() {
		return "predefinedFolder";
	}

}
