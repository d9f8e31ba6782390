/*
 * Models a virtual, fixed-name folder holding a project's envelopes. It loads them by project id,
 * wraps each as an envelope node and returns them in natural order. Authorization uses the
 * virtual-folder id from the ObjectRefClass given at construction, not the project id.
 * createEnvelope sends a new envelope to the server and adds the node built from the server's
 * reply as a child. It returns the server's warning passed through formatMessage.
 */
package com.meltevia.itpmdkrepo.core.model;

import com.meltevia.itpmdkrepo.core.remote.model.Envelopes;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectRefClass;
import com.meltevia.itpmdkrepo.core.remote.model.ResultWithWarning;
import com.google.common.base.Function;
import com.google.common.collect.Collections2;
import com.google.common.collect.Ordering;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class PredefinedEnvelopeFolder extends Folder {

  private final String projectId;
  private final String authorizationObjectId;

  public PredefinedEnvelopeFolder(ObjectRefClass objectRefClass, String name, String id) {
    super(id, name, true);
    // The one id is both the node id and the project id used for the envelope lookup.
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
  public String createEnvelope(String name) {
    // The remote class is fully qualified because this package has its own Envelope node class,
    // which is used below to wrap the remote object.
    final com.meltevia.itpmdkrepo.core.remote.model.Envelope envelope = new com.meltevia.itpmdkrepo.core.remote.model.Envelope();
    envelope.setName(name);
    envelope.setId("0");
    // The request carries "0" for id and project. The target project is the id passed to
    // createEnvelopeInProject.
    envelope.setProject("0");

    ResultWithWarning result = getApiClient().createEnvelopeInProject(getId(), envelope);
    // The child wraps the server's returned envelope, so it carries the values the server assigned
    // rather than the request's.
    addChild(new Envelope(result.getEnvelope()));
    return formatMessage(result.getWarning());
  }

  @Override
  protected List<AbstractNode> doGetChildren() {
    // getEnvelopes returns a wildcard-typed collection, so it is copied into a List<AbstractNode>
    // to fit the return type.
    final List<AbstractNode> nodes = new ArrayList<>();
    nodes.addAll(getEnvelopes());
    return nodes;
  }

  private Collection<? extends AbstractNode> getEnvelopes() {
    Envelopes envelopes = getApiClient().getEnvelopesByProject(projectId);
    // Each remote envelope is wrapped as a node. sortedCopy walks the lazy transform once per
    // load.
    return Ordering.natural().sortedCopy(Collections2.transform(envelopes.getEnvelope(), new Function<com.meltevia.itpmdkrepo.core.remote.model.Envelope, Envelope>() {
      @Override
      public Envelope apply(com.meltevia.itpmdkrepo.core.remote.model.Envelope input) {
        return new Envelope(input);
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
