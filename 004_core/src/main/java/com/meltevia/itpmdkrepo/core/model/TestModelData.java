package com.meltevia.itpmdkrepo.core.model;

import java.io.Serializable;

/**
 * Serializable copy of a test run's result: either a document (content with its extension) or
 * the URI of an interactive session.
 */
public class TestModelData implements Serializable {
  private byte[] content;
  private String extension, onlineUri;

  public TestModelData(com.meltevia.itpmdkrepo.core.remote.model.TestModelData remoteItem) {
    content = remoteItem.getContent();
    extension = remoteItem.getExtension();
    onlineUri = remoteItem.getOnlineUri();
  }

  public boolean isUri() {
    return onlineUri != null && !onlineUri.isEmpty();
  }

  public boolean isContent() {
    return content != null;
  }

  public byte[] getContent() {
    return content;
  }

  public String getExtension() {
    return extension;
  }

  public String getOnlineUri() {
    return onlineUri;
  }
}
