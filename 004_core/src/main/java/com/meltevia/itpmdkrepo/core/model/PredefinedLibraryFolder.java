/*
 * Models a virtual, fixed-name folder holding a project's libraries. It loads them by project id,
 * wraps each as a Library node and returns them in natural order. Authorization uses the
 * virtual-folder id from the ObjectRefClass given at construction, not the project id.
 * createLibrary sends a new library to the server and adds the node built from the server's reply
 * as a child. It returns the server's warning passed through formatMessage.
 */
package com.meltevia.itpmdkrepo.core.model;

import com.meltevia.itpmdkrepo.core.remote.model.Libraries;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectRefClass;
import com.meltevia.itpmdkrepo.core.remote.model.ResultWithWarning;
import com.google.common.base.Function;
import com.google.common.collect.Collections2;
import com.google.common.collect.Ordering;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class PredefinedLibraryFolder extends Folder {
  private final String projectId;
  private final String authorizationObjectId;

  public PredefinedLibraryFolder(ObjectRefClass objectRefClass, String name, String id) {
    super(id, name, true);
    // The one id is both the node id and the project id used for the library lookup.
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
  public String createLibrary(String name, String level) {
    // The remote class is fully qualified because this package has its own Library node class,
    // which wraps the remote object below.
    final com.meltevia.itpmdkrepo.core.remote.model.Library library = new com.meltevia.itpmdkrepo.core.remote.model.Library();
    library.setName(name);
    library.setLevel(level);
    // Unlike the envelope and letterbook requests, no id or project is set. The request carries
    // the name, the given level and the extension "txt".
    library.setExtension("txt");

    ResultWithWarning result = getApiClient().createLibraryInProject(getId(), library);
    // The child wraps the server's returned library, so it carries the server's values rather than
    // the request's.
    addChild(new Library(result.getLibrary()));
    return formatMessage(result.getWarning());
  }

  @Override
  protected List<AbstractNode> doGetChildren() {
    // getLibraries returns a wildcard-typed collection, so it is copied into a List<AbstractNode>
    // to fit the return type.
    final List<AbstractNode> nodes = new ArrayList<>();
    nodes.addAll(getLibraries());
    return nodes;
  }

  private Collection<? extends AbstractNode> getLibraries() {
    Libraries libraries = getApiClient().getLibrariesByProject(projectId);
    // Each remote library is wrapped as a node. sortedCopy walks the lazy transform once per load.
    return Ordering.natural().sortedCopy(Collections2.transform(libraries.getLibrary(), new Function<com.meltevia.itpmdkrepo.core.remote.model.Library, Library>() {
      @Override
      public Library apply(com.meltevia.itpmdkrepo.core.remote.model.Library input) {
        return new Library(input);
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
