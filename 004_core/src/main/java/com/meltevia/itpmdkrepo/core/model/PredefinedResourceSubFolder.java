/*
 * One resource-type bucket under a PredefinedResourceFolder, holding the resources its parent
 * hands it through add. Remote operations go to the project: getRemoteId returns the project id,
 * and resources are created through the parent's id, which in the parent is the project id.
 * Authorization uses the parent's virtual-folder id. A created resource of this subfolder's type
 * is added here, and one of another type is routed to the sibling subfolder found in the parent's
 * map.
 */
package com.meltevia.itpmdkrepo.core.model;

import com.meltevia.itpmdkrepo.core.remote.model.ObjectRefClass;
import com.meltevia.itpmdkrepo.core.remote.model.ResultWithWarning;

import java.util.ArrayList;
import java.util.List;

public class PredefinedResourceSubFolder extends Folder {

  /**
   * Filled by the parent during listing; doGetChildren returns this list itself, not a copy.
   */
  private List<AbstractNode> children = new ArrayList<>();
  private String resourceType;
  private String projectId;

  public PredefinedResourceSubFolder(String id, String projectId, String name) {
    super(id, name, true);
    this.projectId = projectId;
    this.setConfiguration(new PredefinedFolderConfiguration());
  }

  public void add(Resource resource) {
    children.add(resource);
  }

  public int size() {
    return children.size();
  }

  @Override
  protected List<AbstractNode> doGetChildren() {
    return children;
  }

  @Override
  public String getType() {
    return "predefinedFolder";
  }

  @Override
  public String getRemoteId() {
    return projectId;
  }

  @Override
  public String getRemoteType() {
    return "project";
  }

  @Override
  public String getRemoteTypeForAuthorization() {
    return "virtualfolder";
  }

  @Override
  public String getIdForAuthorization() {
    return getParent().getIdForAuthorization();
  }

  @Override
  public ObjectRefClass getObjectRefClass() {
    ObjectRefClass objectRefClass = new ObjectRefClass();
    objectRefClass.setFolder(this.getParent().getId());
    return objectRefClass;
  }

  @Override
  public String createResource(String name, String resourceType) {
    com.meltevia.itpmdkrepo.core.remote.model.Resource obj =
        new com.meltevia.itpmdkrepo.core.remote.model.Resource();
    obj.setName(name);
    obj.setId("0");
    obj.setProject("0");

    obj.setResourceType(resourceType);

    ResultWithWarning result =
        this.getApiClient().createResourceInProject(this.getParent().getId(), obj);

    // resourceType must be set before this runs; the parent sets it right after construction.
    if (this.resourceType.equals(resourceType)) {
      this.addChild(new Resource(result.getResource()));
    } else {
      PredefinedResourceSubFolder subfolder =
          ((PredefinedResourceFolder) this.getParent()).getSubfolders().get(resourceType);
      if (subfolder != null) {
        subfolder.addChild(new Resource(result.getResource()));
      }
    }

    return formatMessage(result.getWarning());
  }

  @Override
  public void addChild(AbstractNode node) {
    if (!this.isExpanded()) {
      this.expand();
    }
    super.addChild(node);
  }

  public void setResourceType(String value) {
    this.resourceType = value;
  }

  public String getResourceType() {
    return resourceType;
  }
}
