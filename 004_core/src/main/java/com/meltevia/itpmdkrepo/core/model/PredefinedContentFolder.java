/*
 * Groups a project's fixed content folders. Each request for children fetches the project info and
 * builds text block, form, view, content wizard, static document, quickdocument and metadata
 * folders, in that order, for those the project reports. Each folder is named from a localized
 * message key. Only the static document, quickdocument and metadata folders also receive the
 * project id. The node uses the project id as its id, carries a PredefinedFolderConfiguration, and
 * reports no remote type and no actions.
 */
package com.meltevia.itpmdkrepo.core.model;

import com.meltevia.itpmdkrepo.core.remote.model.ProjectInfo2;

import java.util.ArrayList;
import java.util.List;

public class PredefinedContentFolder extends Folder {
  private static final String TEXT_BLOCKS = "projectFolders.textBlocks";
  private static final String FORMS = "projectFolders.forms";
  private static final String VIEWS = "projectFolders.views";
  private static final String CONTENT_WIZARDS = "projectFolders.contentWizards";
  private static final String STATICDOCUMENTS = "projectFolders.staticDocuments";
  private static final String QUICKDOCUMENTS = "projectFolders.quickdocuments";
  private static final String METADATA = "projectFolders.metadata";
  private final String projectId;
  private PredefinedTextBlockFolder textBlockFolder;
  private PredefinedFormFolder formFolder;
  private PredefinedViewFolder viewFolder;
  private PredefinedContentWizardFolder contentWizardFolder;
  private PredefinedStaticDocumentFolder staticDocumentFolder;
  private PredefinedQuickdocumentFolder quickdocumentFolder;
  private PredefinedMetadataFolder metadataFolder;

  public PredefinedContentFolder(final String name, final String projectId) {
    super(projectId, name, true);
    this.projectId = projectId;
    setConfiguration(new PredefinedFolderConfiguration());
  }

  @Override
  protected List<AbstractNode> doGetChildren() {
    // Every call goes back to the server, returns a new list and overwrites the typed fields with
    // the new instances.
    ProjectInfo2 projectInfo = getApiClient().getProjectInfo(projectId);
    return getPredefinedFolders(projectInfo);
  }

  /**
   * A folder the project info leaves null is skipped and its field keeps any earlier instance. For
   * example, if the form folder was present on one load and absent on the next,
   * getPredefinedFormFolder still returns the first one while the child list no longer contains
   * it.
   */
  private List<AbstractNode> getPredefinedFolders(ProjectInfo2 projectInfo) {
    List<AbstractNode> children = new ArrayList<>();
    if (projectInfo.getTextblockFolder() != null) {
      textBlockFolder = new PredefinedTextBlockFolder(projectInfo.getTextblockFolder(), getLocalizedMessage(TEXT_BLOCKS));
      children.add(textBlockFolder);
    }
    if (projectInfo.getFormFolder() != null) {
      formFolder = new PredefinedFormFolder(projectInfo.getFormFolder(), getLocalizedMessage(FORMS));
      children.add(formFolder);
    }
    if (projectInfo.getViewFolder() != null) {
      viewFolder = new PredefinedViewFolder(projectInfo.getViewFolder(), getLocalizedMessage(VIEWS));
      children.add(viewFolder);
    }
    if (projectInfo.getContentwizardFolder() != null) {
      contentWizardFolder = new PredefinedContentWizardFolder(projectInfo.getContentwizardFolder(), getLocalizedMessage(CONTENT_WIZARDS));
      children.add(contentWizardFolder);
    }
    if (projectInfo.getStaticdocumentFolder() != null) {
      staticDocumentFolder = new PredefinedStaticDocumentFolder(projectInfo.getStaticdocumentFolder(), getLocalizedMessage(STATICDOCUMENTS), projectId);
      children.add(staticDocumentFolder);
    }
    if (projectInfo.getQuickdocumentFolder() != null) {
      quickdocumentFolder = new PredefinedQuickdocumentFolder(projectInfo.getQuickdocumentFolder(), getLocalizedMessage(QUICKDOCUMENTS), projectId);
      children.add(quickdocumentFolder);
    }
    if (projectInfo.getMetadataFolder() != null) {
      metadataFolder = new PredefinedMetadataFolder(projectInfo.getMetadataFolder(), getLocalizedMessage(METADATA), projectId);
      children.add(metadataFolder);
    }
    return children;
  }

  /**
   * These getters return null until doGetChildren has run and found the matching folder.
   */
  public PredefinedTextBlockFolder getTextBlockFolder() {
    return textBlockFolder;
  }

  public PredefinedFormFolder getPredefinedFormFolder() {
    return formFolder;
  }

  public PredefinedViewFolder getPredefinedViewFolder() {
    return viewFolder;
  }

  @Override
  public String getType() {
    return "predefinedFolder";
  }

  @Override
  public String getRemoteType() {
    // Null remote type: this grouping node is assembled from project info rather than fetched as
    // an object of its own.
    return null;
  }

  @Override
  public boolean isPredefinedFolderWithoutActions() {
    return true;
  }
}
