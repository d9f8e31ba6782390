/*
 * Holds the editable configuration of a tree node. Name, description and source repository are
 * real state, either left empty or filled from the general section of a remote ObjectConfig. Every
 * other property in this base class has a getter that returns null or false and a setter that
 * stores nothing. Every visibility check answers false except node-name editing, which answers
 * true; PredefinedContentWizardFolderConfiguration overrides that one to false.
 */
package com.meltevia.itpmdkrepo.core.model;

import com.meltevia.itpmdkrepo.core.remote.model.ObjectConfig;
import com.meltevia.itpmdkrepo.core.remote.model.TextblockFolderConfig2;

import java.io.Serializable;

public class NodeConfiguration implements Serializable {
  /**
   * Starting these three fields at empty strings means the no-argument constructor yields ""
   * rather than null from their getters.
   */
  private String sourceRepository = "";
  private String name = "";
  private String description = "";

  public NodeConfiguration() {
  }

  /**
   * Reads name, description and source repository from objectConfig.getGeneral(), and whatever
   * that section holds replaces the empty defaults as given. A null objectConfig or general
   * section throws NullPointerException.
   */
  public NodeConfiguration(ObjectConfig objectConfig) {
    this.name = objectConfig.getGeneral().getName();
    this.description = objectConfig.getGeneral().getDescription();
    this.sourceRepository = objectConfig.getGeneral().getSourceRepository();
  }

  public String getSourceRepository() {
    return sourceRepository;
  }

  public void setSourceRepository(String sourceRepository) {
    this.sourceRepository = sourceRepository;
  }

  public String getTitleForContentWizardSelection() {
    return null;
  }

  /**
   * The passed value is dropped, so getTitleForContentWizardSelection on this class still returns
   * null afterwards.
   */
  public void setTitleForContentWizardSelection(String titleForContentWizardSelection) {
  }

  public String getLanguageId() {
    return null;
  }

  public void setLanguageId(String languageId) {
  }

  public String getProjectGroup() {
    return null;
  }

  public void setProjectGroup(String projectGroup) {

  }

  public String getExportAlias() {
    return null;
  }

  public void setExportAlias(String exportAlias) {
  }

  public boolean isDoesNotContainITPDocuments() {
    return false;
  }

  public void setDoesNotContainITPDocuments(boolean doesNotContainITPDocuments) {
  }

  public TestModelConfiguration getTestModelConfiguration() {
    return null;
  }

  public void setTestModelConfiguration(TestModelConfiguration testModelConfiguration) {
  }

  public TextblockFolderConfig2 getTextblockFolderConfig() {
    return null;
  }

  public void setTextblockFolderConfig(TextblockFolderConfig2 textblockFolderConfig) {
  }

  public String getFileExtension() {
    return null;
  }

  public void setFileExtension(String fileExtension) {
  }

  public String getDatabackboneNode() {
    return null;
  }

  public void setDatabackboneNode(String databackboneNode) {
  }

  public String getApplicableMetadataXml() {
    return null;
  }

  public void setApplicableMetadataXml(String applicableMetadataXml) {
  }

  public ProjectDetailsConfiguration getProjectDetailsConfiguration() {
    return null;
  }

  public void setProjectDetailsConfiguration(ProjectDetailsConfiguration projectDetailsConfiguration) {
  }

  public boolean isExportAliasVisible() {
    return false;
  }

  public boolean isProjectGroupVisible() {
    return false;
  }

  public boolean isTitleForContentWizardSelectionVisible() {
    return false;
  }

  public boolean isLanguageSelectionVisible() {
    return false;
  }

  public boolean isImportAndExportVisible() {
    return false;
  }

  public boolean isDoesNotContainITPDocumentsVisible() {
    return false;
  }

  /**
   * This is the only flag here that answers true, so name editing is allowed unless a subclass
   * overrides it.
   */
  public boolean isNodeNameEditable() {
    return true;
  }

  public boolean isTestModelVisible() {
    return false;
  }

  public boolean isProjectDetailsVisible() {
    return false;
  }

  public boolean isFileExtensionVisible() {
    return false;
  }

  public boolean isTextBlockFolderDataBackboneVisible() {
    return false;
  }

  public boolean isTextBlockFolderMetadataFolderVisible() {
    return false;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }
}
