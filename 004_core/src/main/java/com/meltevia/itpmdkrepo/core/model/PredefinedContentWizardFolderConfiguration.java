/*
 * Content wizard folder configuration that forbids editing the node name.
 */
package com.meltevia.itpmdkrepo.core.model;

public class PredefinedContentWizardFolderConfiguration extends ContentWizardFolderConfiguration {
  @Override
  public boolean isNodeNameEditable() {
    return false;
  }
}
