/*
 * Keeps one flag per user session for whether deleted nodes are shown. Spring creates it as a
 * session-scoped component, so each web session holds its own value, and that value starts false.
 */
package com.meltevia.itpmdkrepo.core.model;

import java.io.Serializable;

import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component
@Scope("session")
public class NodesSettings implements Serializable {
  private boolean showDeletedNodesEnabled;

  public NodesSettings() {
  }

  public boolean isShowDeletedNodesEnabled() {
    return showDeletedNodesEnabled;
  }

  public void setShowDeletedNodesEnabled(boolean showDeletedNodesEnabled) {
    this.showDeletedNodesEnabled = showDeletedNodesEnabled;
  }
}
