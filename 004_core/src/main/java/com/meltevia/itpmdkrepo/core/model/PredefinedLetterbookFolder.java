/*
 * Models a virtual, fixed-name folder holding a project's letterbooks. It loads them by project
 * id, wraps each as a Letterbook node and returns them in natural order. Authorization uses the
 * virtual-folder id from the ObjectRefClass given at construction, not the project id.
 * createLetterbook sends a new letterbook to the server and adds the node built from the server's
 * reply as a child. It returns the server's warning passed through formatMessage.
 */
package com.meltevia.itpmdkrepo.core.model;

import com.meltevia.itpmdkrepo.core.remote.model.Letterbooks;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectRefClass;
import com.meltevia.itpmdkrepo.core.remote.model.ResultWithWarning;
import com.google.common.base.Function;
import com.google.common.collect.Collections2;
import com.google.common.collect.Ordering;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class PredefinedLetterbookFolder extends Folder {

  private final String projectId;
  private final String authorizationObjectId;

  public PredefinedLetterbookFolder(ObjectRefClass objectRefClass, String name, String id) {
    super(id, name, true);
    // The one id is both the node id and the project id used for the letterbook lookup.
    projectId = id;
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
  public String createLetterbook(String name) {
    // The remote class is fully qualified because this package has its own Letterbook node class,
    // which wraps the remote object below.
    final com.meltevia.itpmdkrepo.core.remote.model.Letterbook letterbook = new com.meltevia.itpmdkrepo.core.remote.model.Letterbook();
    letterbook.setName(name);
    letterbook.setId("0");
    // The request carries "0" for id and project. The target project is the id passed to
    // createLetterbookInProject.
    letterbook.setProject("0");

    ResultWithWarning result = getApiClient().createLetterbookInProject(getId(), letterbook);
    // The child wraps the server's returned letterbook, so it carries the server's values rather
    // than the request's.
    addChild(new Letterbook(result.getLetterbook()));
    return formatMessage(result.getWarning());
  }

  @Override
  protected List<AbstractNode> doGetChildren() {
    // getLetterbooks returns a wildcard-typed collection, so it is copied into a
    // List<AbstractNode> to fit the return type.
    final List<AbstractNode> nodes = new ArrayList<>();
    nodes.addAll(getLetterbooks());
    return nodes;
  }

  private Collection<? extends AbstractNode> getLetterbooks() {
    Letterbooks letterbooks = getApiClient().getLetterbooksByProject(projectId);
    // Each remote letterbook is wrapped as a node. sortedCopy walks the lazy transform once per
    // load.
    return Ordering.natural().sortedCopy(Collections2.transform(letterbooks.getLetterbook(), new Function<com.meltevia.itpmdkrepo.core.remote.model.Letterbook, Letterbook>() {
      @Override
      public Letterbook apply(com.meltevia.itpmdkrepo.core.remote.model.Letterbook input) {
        return new Letterbook(input);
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
