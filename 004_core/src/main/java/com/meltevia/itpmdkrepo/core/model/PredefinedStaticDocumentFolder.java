/*
 * Presents a project's static documents as a virtual folder node. The node id and the project id
 * are the same value, so listing and creating both address the project. Authorization uses the
 * virtual-folder id taken from the constructor's object reference. Listing fetches the project's
 * static documents and wraps each in a model StaticDocument in natural order. Creating posts a new
 * one and appends the server's copy to this folder's children.
 */
package com.meltevia.itpmdkrepo.core.model;

import com.meltevia.itpmdkrepo.core.remote.model.ObjectRefClass;
import com.meltevia.itpmdkrepo.core.remote.model.ResultWithWarning;
import com.meltevia.itpmdkrepo.core.remote.model.Staticdocument;
import com.meltevia.itpmdkrepo.core.remote.model.Staticdocuments;
import com.google.common.base.Function;
import com.google.common.collect.Collections2;
import com.google.common.collect.Ordering;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class PredefinedStaticDocumentFolder extends Folder {
  private final String projectId;
  private final String authorizationObjectId;

  public PredefinedStaticDocumentFolder(ObjectRefClass objectRef, String name,
      String projectId) {
    super(projectId, name, true);
    this.projectId = projectId;
    // Only the virtual-folder part of the reference is kept, for the authorization methods.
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
  public String createStaticdocument(String name) {
    Staticdocument obj = new Staticdocument();
    obj.setName(name);
    // Id and project are sent as "0"; the target project comes from getId(), which is the project
    // id passed to super.
    obj.setId("0");
    obj.setProject("0");

    ResultWithWarning result =
        this.getApiClient().createStaticdocumentInProject(this.getId(), obj);
    this.addChild(new StaticDocument(result.getStaticdocument()));
    // Returns the server's warning run through formatMessage; by this point the new node has
    // already been added.
    return formatMessage(result.getWarning());
  }

  @Override
  protected List<AbstractNode> doGetChildren() {
    List<AbstractNode> nodes = new ArrayList<>();
    nodes.addAll(getStaticdocuments());
    return nodes;
  }

  private Collection<? extends AbstractNode> getStaticdocuments() {
    Staticdocuments staticdocuments =
        this.getApiClient().getStaticdocumentsByProject(this.projectId);

    return Ordering.natural().sortedCopy(Collections2.transform(staticdocuments.getStaticdocument(),
        new Function<Staticdocument, StaticDocument>() {
          @Override
          public StaticDocument apply(Staticdocument input) {
            return new StaticDocument(input);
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
