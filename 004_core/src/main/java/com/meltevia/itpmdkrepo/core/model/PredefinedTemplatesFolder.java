/*
 * Shows a project's templates folder with up to three fixed subfolders (includes, libraries,
 * documentation) ahead of its ordinary document folders and documents. Each listing asks the
 * server for the project info, builds a fixed folder for each of the three that the project has,
 * and keeps them in fields. The ordinary entries are sorted in natural order, while the fixed ones
 * keep the order in which they are added.
 */
package com.meltevia.itpmdkrepo.core.model;

import com.meltevia.itpmdkrepo.core.remote.model.ObjectFolder;
import com.meltevia.itpmdkrepo.core.remote.model.ProjectInfo2;
import com.google.common.collect.Ordering;

import java.util.ArrayList;
import java.util.List;

public class PredefinedTemplatesFolder extends DocumentFolder {

	/**
	 * Message keys for the localized names of the three fixed subfolders.
	 */
	public static final String INCLUDES = "projectFolders.includes";
	public static final String DOCUMENTATION = "projectFolders.documentation";
	public static final String LIBRARIES = "projectFolders.libraries";

	protected String projectId;

	protected PredefinedIncludeFolder includesFolder;

	private PredefinedLibraryFolder libraryFolder;

	protected PredefinedDocumentationFolder documentationFolder;

	public PredefinedTemplatesFolder(String name, ObjectFolder templatesFolder, String projectId) {
		super(templatesFolder);
		this.setConfiguration(new PredefinedFolderConfiguration());
		setName(name);
		this.projectId = projectId;
	}

	@Override
	protected List<AbstractNode> doGetChildren() {
		ProjectInfo2 projectInfo = getApiClient().getProjectInfo(projectId);
		List<AbstractNode> predefined = getPredefinedFolders(projectInfo);
		List<AbstractNode> list = new ArrayList<>(getDocumentFolders());
		list.addAll(getDocuments());
		// Only the ordinary folders and documents are sorted, so the fixed folders always stay
		// first.
		list = Ordering.natural().sortedCopy(list);
		List<AbstractNode> result = new ArrayList<>(predefined);
		result.addAll(list);
		return result;
	}

	private List<AbstractNode> getPredefinedFolders(ProjectInfo2 projectInfo) {
		List<AbstractNode> folders = new ArrayList<>();
		// A folder missing from the project info is skipped, and its field keeps whatever an
		// earlier listing stored.
		if (projectInfo.getIncludesFolder() != null) {
			this.includesFolder = new PredefinedIncludeFolder(projectInfo.getIncludesFolder(),
					getLocalizedMessage(INCLUDES));
			folders.add(includesFolder);
		}
		if (projectInfo.getLibraryFolder() != null) {
			this.libraryFolder = new PredefinedLibraryFolder(projectInfo.getLibraryFolder(),
					getLocalizedMessage(LIBRARIES), projectId);
			folders.add(libraryFolder);
		}
		if (projectInfo.getDocumentationFolder() != null) {
			this.documentationFolder = new PredefinedDocumentationFolder(projectInfo.getDocumentationFolder(),
					getLocalizedMessage(DOCUMENTATION));
			folders.add(documentationFolder);
		}
		return folders;
	}

	@Override
	public String getType() {
		return "predefinedFolder";
	}

}
