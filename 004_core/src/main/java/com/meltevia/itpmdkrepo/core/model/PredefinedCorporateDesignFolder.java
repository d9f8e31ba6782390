/*
 * Represents a fixed-name project folder whose children are the project's brand folders. The brand
 * folders are fetched from the API client by project id and wrapped as BrandFolder nodes.
 * doGetChildren returns them in natural order. createBrand asks the server to create a brand
 * folder in the same project and adds the returned folder as a child. The object reference names
 * this node's own id as a brand folder.
 */
package com.meltevia.itpmdkrepo.core.model;

import com.meltevia.itpmdkrepo.core.remote.model.Brandfolder2;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectFolder;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectRefClass;
import com.google.common.base.Function;
import com.google.common.collect.Collections2;
import com.google.common.collect.Ordering;

import java.util.Collection;
import java.util.List;

public class PredefinedCorporateDesignFolder extends Folder {

  private final String projectId;

  public PredefinedCorporateDesignFolder(String name, ObjectFolder input, String projectId) {
    super(input);
    this.projectId = projectId;
    setName(name);
    setConfiguration(new PredefinedFolderConfiguration());
  }

  @Override
  protected List<AbstractNode> doGetChildren() {
    // Sorting turns the lazy view from getDocumentFolders into a list, so each BrandFolder is
    // built once per child load.
    return Ordering.natural().sortedCopy(getDocumentFolders());
  }

  public Collection<AbstractNode> getDocumentFolders() {
    List<Brandfolder2> folders =
      getApiClient().getBrandFoldersByProjectId(projectId).getBrandfolder2();

    // Collections2.transform returns a lazy view, so every pass over the result calls apply again
    // and builds new BrandFolder instances.
    return Collections2.transform(folders, new Function<Brandfolder2, AbstractNode>() {
      @Override
      public AbstractNode apply(Brandfolder2 input) {
        return new BrandFolder(input);
      }
    });
  }

  @Override
  public String createBrand(String name) {
    final Brandfolder2 object = new Brandfolder2();
    object.setName(name);
    // Only the name and id "0" are sent. The child added afterwards wraps the object the server
    // returns, not this request object.
    object.setId("0");

    Brandfolder2 result = getApiClient().createBrandFolderInProject(projectId, object);
    addChild(new BrandFolder(result));
    // The return value is null in every case.
    return null;
  }

  @Override
  public String getType() {
    return "predefinedFolder";
  }

  @Override
  public String getRemoteType() {
    return "brandfolder";
  }

  @Override
  public ObjectRefClass getObjectRefClass() {
    ObjectRefClass objectRefClass = new ObjectRefClass();
    objectRefClass.setBrandfolder(getId());
    return objectRefClass;
  }
}
