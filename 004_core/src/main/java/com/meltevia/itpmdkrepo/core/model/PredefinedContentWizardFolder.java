/*
 * Turns a remote content wizard folder into a fixed project folder. It is flagged predefined, gets
 * a configuration that forbids renaming, takes its display name from the caller rather than the
 * remote folder, and reports type "predefinedFolder".
 */
package com.meltevia.itpmdkrepo.core.model;

import com.meltevia.itpmdkrepo.core.remote.model.ObjectFolder;

public class PredefinedContentWizardFolder extends ContentWizardFolder {
  private String titleForContentWizardSelection;

  public PredefinedContentWizardFolder(final ObjectFolder objectFolder, final String name) {
    super(objectFolder);
    setPredefined(true);
    setConfiguration(new PredefinedContentWizardFolderConfiguration());
    // Set after super so the caller's name is the one kept.
    setName(name);
  }

  public String getTitleForContentWizardSelection() {
    return titleForContentWizardSelection;
  }

  public void setTitleForContentWizardSelection(String titleForContentWizardSelection) {
    this.titleForContentWizardSelection = titleForContentWizardSelection;
  }

  @Override
  public String getType() {
    return "predefinedFolder";
  }
}
