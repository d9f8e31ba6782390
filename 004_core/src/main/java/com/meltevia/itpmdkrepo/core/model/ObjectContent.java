/*
 * Carries the bytes of one object revision with its revision id, the server's generation id and an
 * optional validity flag. Null bytes count as empty: getInputStream then returns an empty stream
 * and getContentLength returns 0, while getBytes still returns null.
 */
package com.meltevia.itpmdkrepo.core.model;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public class ObjectContent {
  private final byte[] bytes;
  private final String revisionId;
  private final String generationId;
  /**
   * Null when the three-argument constructor was used, meaning no validity was reported.
   */
  private Boolean valid;

  public ObjectContent(final String revisionId, final String generationId, final byte[] bytes) {
    this(revisionId, generationId, bytes, null);
  }

  public ObjectContent(final String revisionId, final String generationId, final byte[] bytes, Boolean valid) {
    this.revisionId = revisionId;
    this.generationId = generationId;
    this.bytes = bytes;
    this.valid = valid;
  }

  public InputStream getInputStream() {
    if (bytes == null) {
      return new ByteArrayInputStream(new byte[0]);
    }
    return new ByteArrayInputStream(bytes);
  }

  public byte[] getBytes() {
    return bytes;
  }

  public String getGenerationId() {
    return generationId;
  }

  public String getRevisionId() {
    return revisionId;
  }

  public int getContentLength() {
    if (bytes == null) {
      return 0;
    }
    return bytes.length;
  }

  public Boolean isValid() {
    return valid;
  }
}
