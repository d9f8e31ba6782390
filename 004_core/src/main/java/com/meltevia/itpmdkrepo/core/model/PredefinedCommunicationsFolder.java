/*
 * Groups a project's fixed communication folders. Each request for children fetches the project
 * info and builds a document template, envelope and letterbook folder for each one the project
 * reports, named from localized message keys. The node's id is the project id and it carries a
 * PredefinedFolderConfiguration. It has no remote type and reports itself as a predefined folder
 * without actions.
 */
package com.meltevia.itpmdkrepo.core.model;

import com.meltevia.itpmdkrepo.core.remote.model.ProjectInfo2;

import java.util.ArrayList;
import java.util.List;

public class PredefinedCommunicationsFolder extends Folder {
  private static final String DOCUMENT_TEMPLATES = "projectFolders.documentTemplates";
  private static final String LETTERBOOKS = "projectFolders.letterbooks";
  private static final String ENVELOPES = "projectFolders.envelopes";
  private final String projectId;
  private PredefinedDocumentTemplateFolder documentTemplateFolder;
  private PredefinedLetterbookFolder letterbookFolder;
  private PredefinedEnvelopeFolder envelopeFolder;

  public PredefinedCommunicationsFolder(final String name, final String projectId) {
    // The project id serves as this node's id.
    super(projectId, name, true);
    this.projectId = projectId;
    setConfiguration(new PredefinedFolderConfiguration());
  }

  @Override
  protected List<AbstractNode> doGetChildren() {
    ProjectInfo2 projectInfo = getApiClient().getProjectInfo(projectId);
    return getPredefinedFolders(projectInfo);
  }

  /**
   * Children come in the order document templates, envelopes, letterbooks, and a null entry is
   * skipped, so the list holds zero to three folders. A skipped folder leaves its field with
   * whatever an earlier load stored.
   */
  private List<AbstractNode> getPredefinedFolders(ProjectInfo2 projectInfo) {
    List<AbstractNode> children = new ArrayList<>();
    if (projectInfo.getDocumenttemplateFolder() != null) {
      documentTemplateFolder = new PredefinedDocumentTemplateFolder(projectInfo.getDocumenttemplateFolder(), getLocalizedMessage(DOCUMENT_TEMPLATES), projectId);
      children.add(documentTemplateFolder);
    }
    if (projectInfo.getEnvelopeFolder() != null) {
      envelopeFolder = new PredefinedEnvelopeFolder(projectInfo.getEnvelopeFolder(), getLocalizedMessage(ENVELOPES), projectId);
      children.add(envelopeFolder);
    }
    if (projectInfo.getLetterbookFolder() != null) {
      letterbookFolder = new PredefinedLetterbookFolder(projectInfo.getLetterbookFolder(), getLocalizedMessage(LETTERBOOKS), projectId);
      children.add(letterbookFolder);
    }
    return children;
  }

  /**
   * Returns null until doGetChildren has built a document template folder.
   */
  public PredefinedDocumentTemplateFolder getPredefinedDocumentTemplateFolder() {
    return documentTemplateFolder;
  }

  @Override
  public String getType() {
    return "predefinedFolder";
  }

  @Override
  public String getRemoteType() {
    return null;
  }

  @Override
  public boolean isPredefinedFolderWithoutActions() {
    return true;
  }
}
