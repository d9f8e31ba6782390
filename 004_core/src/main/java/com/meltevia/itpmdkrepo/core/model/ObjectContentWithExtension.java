/*
 * Adds the file extension reported by the server to ObjectContent. The four-argument constructor
 * leaves the validity flag null, as the parent's three-argument form does. Every content call in
 * PageStyle returns this type.
 */
package com.meltevia.itpmdkrepo.core.model;

public class ObjectContentWithExtension extends ObjectContent {
  private final String extension;

  public ObjectContentWithExtension(final String revisionId,
                                    final String generationId,
                                    final String extension,
                                    final byte[] bytes) {
    this(revisionId, generationId, extension, bytes, null);
  }

  public ObjectContentWithExtension(final String revisionId,
                                    final String generationId,
                                    final String extension,
                                    final byte[] bytes, Boolean valid) {
    super(revisionId, generationId, bytes, valid);
    this.extension = extension;
  }

  public String getExtension() {
    return extension;
  }
}
