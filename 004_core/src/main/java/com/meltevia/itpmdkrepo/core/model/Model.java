/*
 * Represents a model node. It reports type "folder" but remote type "model", sorts in the
 * repository-object group, adds the single "lockedBy" column, and refers to itself on the server
 * by id in the model slot of an ObjectRefClass.
 */
package com.meltevia.itpmdkrepo.core.model;

import com.meltevia.itpmdkrepo.core.model.ordering.NodesTypesOrder;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectRefClass;

import java.util.Arrays;
import java.util.Collection;

public class Model extends AbstractNode {

  public Model(final String id, final String name) {
    super(id, name);
  }

  @Override
  protected Collection<? extends String> doGetColumns() {
    return Arrays.asList("lockedBy");
  }

  @Override
  protected NodesTypesOrder getOrderingGroup() {
    return NodesTypesOrder.REPOSITORYOBJECT;
  }

  @Override
  public String getType() {
    return "folder";
  }

  @Override
  public String getRemoteType() {
    return "model";
  }

  @Override
  public ObjectRefClass getObjectRefClass() {
    // Only the model slot is filled, so the reference names this node by its id alone.
    ObjectRefClass result = new ObjectRefClass();
    result.setModel(getId());
    return result;
  }
}
