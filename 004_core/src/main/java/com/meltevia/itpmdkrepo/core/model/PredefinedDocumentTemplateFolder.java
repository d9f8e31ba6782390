/*
 * Models a virtual, fixed-name folder that lists a project's document templates, loaded by project
 * id and sorted in natural order. The node id and the project id are the same value. Authorization
 * uses a separate virtual-folder id, read from the ObjectRefClass at construction. The three
 * authorization overrides agree with each other: they report the remote type "virtualfolder" and
 * that stored id. On each call they build a new reference that holds the id.
 */
package com.meltevia.itpmdkrepo.core.model;

import com.meltevia.itpmdkrepo.core.remote.model.Documenttemplate;
import com.meltevia.itpmdkrepo.core.remote.model.Documenttemplates;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectRefClass;
import com.google.common.base.Function;
import com.google.common.collect.Collections2;
import com.google.common.collect.Ordering;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class PredefinedDocumentTemplateFolder extends Folder {

  private final String projectId;
  private final String authorizationObjectId;

  public PredefinedDocumentTemplateFolder(ObjectRefClass objectRefClass, String name, String projectId) {
    super(projectId, name, true);
    this.projectId = projectId;
    // The virtual-folder id is read once here, so later changes to the passed ObjectRefClass don't
    // reach this folder.
    authorizationObjectId = objectRefClass.getVirtualFolder();
    setConfiguration(new PredefinedFolderConfiguration());
  }

  @Override
  public String getRemoteTypeForAuthorization() {
    return "virtualfolder";
  }

  @Override
  public String getIdForAuthorization() {
    return authorizationObjectId;
  }

  @Override
  public ObjectRefClass getObjectRefForAuthorization() {
    ObjectRefClass objectRefClass = new ObjectRefClass();
    objectRefClass.setVirtualFolder(getIdForAuthorization());
    return objectRefClass;
  }

  @Override
  protected List<AbstractNode> doGetChildren() {
    final List<AbstractNode> nodes = new ArrayList<>();
    // The helper returns a wildcard-typed collection, so it is copied into a List<AbstractNode> to
    // match the override's return type.
    nodes.addAll(getDocumenttemplates());
    return nodes;
  }

  private Collection<? extends AbstractNode> getDocumenttemplates() {
    Documenttemplates documenttemplates = getApiClient().getDocumentTemplatesByProject(projectId);
    // Each remote template becomes a DocumentTemplate node. sortedCopy walks the lazy transform
    // once, so each load builds every node once.
    return Ordering.natural().sortedCopy(Collections2.transform(
      documenttemplates.getDocumenttemplate(), new Function<Documenttemplate, DocumentTemplate>() {
      @Override
      public DocumentTemplate apply(Documenttemplate input) {
        return new DocumentTemplate(input);
      }
    }));
  }

  @Override
  public String getType() {
    return "predefinedFolder";
  }

  @Override
  public String getRemoteType() {
    return "project";
  }

  @Override
  public boolean isVirtualFolder() {
    return true;
  }
}
