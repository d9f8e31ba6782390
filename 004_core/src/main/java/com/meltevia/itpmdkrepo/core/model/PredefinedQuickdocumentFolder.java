/*
 * Presents a project's quickdocuments as a virtual folder node in the model tree. The node's own
 * id is the project id, so the remote calls that list and create quickdocuments both target the
 * project. Authorization checks use a separate virtual-folder id taken from the object reference
 * given at construction. Listing fetches every quickdocument of the project and returns them as
 * model nodes in natural order. Creating posts a new quickdocument to the project and appends the
 * returned one to this folder's children.
 */
package com.meltevia.itpmdkrepo.core.model;

import com.meltevia.itpmdkrepo.core.remote.model.ObjectRefClass;
import com.meltevia.itpmdkrepo.core.remote.model.Quickdocuments;
import com.meltevia.itpmdkrepo.core.remote.model.ResultWithWarning;
import com.google.common.base.Function;
import com.google.common.collect.Collections2;
import com.google.common.collect.Ordering;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class PredefinedQuickdocumentFolder extends Folder {
  private final String projectId;
  private final String authorizationObjectId;

  public PredefinedQuickdocumentFolder(ObjectRefClass objectRef, String name,
      String projectId) {
    super(projectId, name, true);
    this.projectId = projectId;
    // Only the virtual-folder id of the reference is kept; it answers every authorization query
    // below.
    this.authorizationObjectId = objectRef.getVirtualFolder();
    this.setConfiguration(new PredefinedFolderConfiguration());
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
    ObjectRefClass objectRef = new ObjectRefClass();
    objectRef.setVirtualFolder(this.getIdForAuthorization());
    return objectRef;
  }

  @Override
  public String createQuickdocument(String name, Quickdocument.TemplateType type) {
    com.meltevia.itpmdkrepo.core.remote.model.Quickdocument obj =
        new com.meltevia.itpmdkrepo.core.remote.model.Quickdocument();
    obj.setName(name);
    // Id and project are set to "0"; the project is given separately through getId(), which holds
    // the project id passed to super.
    obj.setId("0");
    obj.setProject("0");

    // Only the html template type sets an extension; any other type leaves it unset.
    if (type == Quickdocument.TemplateType.html) {
      obj.setExtension("html");
    }

    ResultWithWarning result = this.getApiClient().createQuickdocumentInProject(this.getId(), obj);
    this.addChild(new com.meltevia.itpmdkrepo.core.model.Quickdocument(result.getQuickdocument()));
    return formatMessage(result.getWarning());
  }

  @Override
  protected List<AbstractNode> doGetChildren() {
    List<AbstractNode> nodes = new ArrayList<>();
    nodes.addAll(getQuickdocuments());
    return nodes;
  }

  private Collection<? extends AbstractNode> getQuickdocuments() {
    Quickdocuments quickdocuments = this.getApiClient().getQuickdocumentsByProject(this.projectId);

    // Sorting uses the model Quickdocument's natural ordering, so that class must be Comparable;
    // sortedCopy returns a new list built by running the transform over the remote list.
    return Ordering.natural()
        .sortedCopy(Collections2.transform(quickdocuments.getQuickdocument(),
            new Function<com.meltevia.itpmdkrepo.core.remote.model.Quickdocument, com.meltevia.itpmdkrepo.core.model.Quickdocument>() {
              @Override
              public com.meltevia.itpmdkrepo.core.model.Quickdocument apply(com.meltevia.itpmdkrepo.core.remote.model.Quickdocument input) {
                return new com.meltevia.itpmdkrepo.core.model.Quickdocument(input);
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
