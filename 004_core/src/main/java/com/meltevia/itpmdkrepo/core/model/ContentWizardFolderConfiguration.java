/*
 * Node configuration for content wizard folders that always shows the content wizard selection
 * title and holds its text, starting as an empty string.
 */
package com.meltevia.itpmdkrepo.core.model;

public class ContentWizardFolderConfiguration extends NodeConfiguration {

	private String titleForContentWizardSelection = "";

	@Override
	public boolean isTitleForContentWizardSelectionVisible(){
		return true;
	}

	@Override
	public String getTitleForContentWizardSelection() {
		return titleForContentWizardSelection;
	}

	@Override
	public void setTitleForContentWizardSelection(
			String titleForContentWizardSelection) {
		this.titleForContentWizardSelection = titleForContentWizardSelection;
	}

}
