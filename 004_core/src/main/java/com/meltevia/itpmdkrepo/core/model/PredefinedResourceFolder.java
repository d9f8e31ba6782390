/*
 * Presents a project's resources as a virtual folder split into one subfolder per resource type.
 * Each listing rebuilds the subfolder map from scratch: it makes one subfolder per ResourceTypes
 * constant, puts each resource in the subfolder of its type, and drops hidden types that stay
 * empty. The subfolders reach this map through getSubfolders when a resource of another type is
 * created. The map is filled only by listing, so createResource can place a new resource only
 * after the children have been listed at least once.
 */
package com.meltevia.itpmdkrepo.core.model;

import com.meltevia.itpmdkrepo.core.remote.model.ObjectRefClass;
import com.meltevia.itpmdkrepo.core.remote.model.Resources;
import com.meltevia.itpmdkrepo.core.remote.model.ResultWithWarning;
import com.google.common.base.Function;
import com.google.common.collect.Collections2;
import com.google.common.collect.Ordering;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PredefinedResourceFolder extends Folder {

  private final String projectId;
  private final String authorizationObjectId;
  /**
   * Keyed by ResourceTypes constant name; empty until getResources runs, and refilled on each
   * listing.
   */
  private final Map<String, PredefinedResourceSubFolder> subfolders;

  public PredefinedResourceFolder(ObjectRefClass objectRef, String name, String projectId) {
    super(projectId, name, true);
    this.projectId = projectId;
    this.authorizationObjectId = objectRef.getVirtualFolder();
    this.subfolders = new HashMap<String, PredefinedResourceSubFolder>();
    this.setConfiguration(new PredefinedFolderConfiguration());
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
  public String createResource(String name, String resourceType) {
    com.meltevia.itpmdkrepo.core.remote.model.Resource obj =
        new com.meltevia.itpmdkrepo.core.remote.model.Resource();
    obj.setName(name);
    obj.setId("0");
    obj.setProject("0");

    obj.setResourceType(resourceType);

    ResultWithWarning result = this.getApiClient().createResourceInProject(this.getId(), obj);

    // If the children were never listed, or the type's subfolder was removed as hidden and empty,
    // there is no entry and the new resource is not added to the tree.
    PredefinedResourceSubFolder subfolder = subfolders.get(resourceType);
    if (subfolder != null) {
      subfolder.addChild(new Resource(result.getResource()));
    }

    return formatMessage(result.getWarning());
  }

  @Override
  protected List<AbstractNode> doGetChildren() {
    List<AbstractNode> nodes = new ArrayList<>();
    nodes.addAll(getResources());
    return nodes;
  }

  private Collection<? extends AbstractNode> getResources() {
    Resources resources = this.getApiClient().getResourcesByProject(this.projectId);

    Collection<Resource> nodes =
        Ordering.natural().sortedCopy(Collections2.transform(resources.getResource(),
            new Function<com.meltevia.itpmdkrepo.core.remote.model.Resource, Resource>() {
              @Override
              public Resource apply(com.meltevia.itpmdkrepo.core.remote.model.Resource input) {
                return new Resource(input);
              }
            }));

    // Clearing first drops the subfolder nodes of an earlier listing, so each listing produces
    // fresh nodes.
    subfolders.clear();
    int i = 0;

    for (ResourceTypes resourceType : ResourceTypes.values()) {
      // Subfolder ids are the type's position in ResourceTypes.values() as a string, e.g. "0" for
      // the first constant and "1" for the second.
      PredefinedResourceSubFolder subFolder =
          new PredefinedResourceSubFolder(Integer.toString(i++), projectId,
              getLocalizedMessage("resourceType_" + resourceType.name()));
      subFolder.setName(getLocalizedMessage("resourceType_" + resourceType.name()));
      subFolder.setResourceType(resourceType.name());
      subfolders.put(resourceType.name(), subFolder);
    }

    for (Resource node : nodes) {
      // Every resource's type is expected to match a ResourceTypes constant name, since the lookup
      // result is used without a null check.
      subfolders.get(node.getResourceType()).add(node);
    }
    for (ResourceTypes resourceType : ResourceTypes.values()) {
      if (resourceType.isHidden() && subfolders.get(resourceType.name()).size() == 0) {
        subfolders.remove(resourceType.name());
      }
    }
    // Returns the live map's values in HashMap iteration order, not in ResourceTypes order.
    return subfolders.values();
  }

  public Map<String, PredefinedResourceSubFolder> getSubfolders() {
    return subfolders;
  }

  @Override
  public boolean isVirtualFolder() {
    return true;
  }

}
