/*
 * Serializable model copy of a remote PrepareModelData, holding the session id, server host and
 * server port as strings.
 */
package com.meltevia.itpmdkrepo.core.model;

import java.io.Serializable;

public class PrepareModelData implements Serializable {
  /**
   * The port is kept as a string, as the remote object delivers it.
   */
  private String sessionId, serverHost, serverPort;

  /**
   * Reads the three values once, so later changes to the remote object do not show up here.
   */
  public PrepareModelData(com.meltevia.itpmdkrepo.core.remote.model.PrepareModelData remoteItem) {
    sessionId = remoteItem.getSessionId();
    serverHost = remoteItem.getServerHost();
    serverPort = remoteItem.getServerPort();
  }

  public String getSessionId() {
    return sessionId;
  }

  public void setSessionId(String sessionid) {
    this.sessionId = sessionid;
  }

  public String getServerHost() {
    return serverHost;
  }

  public void setServerHost(String serverhost) {
    this.serverHost = serverhost;
  }

  public String getServerPort() {
    return serverPort;
  }

  public void setServerPort(String serverport) {
    this.serverPort = serverport;
  }
}
