/*
 * Wraps a remote metadata revision as a model revision tied to its owning Metadata, and fetches
 * and caches its content on demand. getObjectContent loads content once through the given
 * ApiClient and builds an ObjectContent from the generation id, bytes and validity flag. Later
 * calls return that cached value until setObjectContent replaces it.
 */
package com.meltevia.itpmdkrepo.core.model;

import com.meltevia.itpmdkrepo.core.common.ApiClient;
import com.meltevia.itpmdkrepo.core.common.ResultWithGenerationId;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectRefClass;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectRevision;

public class MetadataRevision extends Revision {
  private Metadata metadata;
  /**
   * Cached content, null until it is first fetched or set.
   */
  private ObjectContent objectContent;

  public MetadataRevision(final com.meltevia.itpmdkrepo.core.remote.model.MetadataRevision inputRevision,
                          final Metadata metadata) {
    super(inputRevision);
    this.metadata = metadata;
  }

  @Override
  public String getRemoteType() {
    return "metadatarevision";
  }

  @Override
  public Class<? extends ObjectRevision> getRemoteClass() {
    return com.meltevia.itpmdkrepo.core.remote.model.MetadataRevision.class;
  }

  @Override
  public ObjectRefClass getObjectRefClass() {
    ObjectRefClass result = new ObjectRefClass();
    result.setMetadataRevision(getId());
    return result;
  }

  public Metadata getMetadata() {
    return metadata;
  }

  public void setMetadata(Metadata metadata) {
    this.metadata = metadata;
  }

  public ObjectContent getObjectContent(ApiClient apiClient) {
    // The server is called only while the cache is empty, so the apiClient passed on later calls
    // is not used and content stays as it was first fetched.
    if (objectContent == null) {
      ResultWithGenerationId<com.meltevia.itpmdkrepo.core.remote.model.ObjectContent> resultWithGenerationId =
              apiClient.getMetadataContent(getId());
      objectContent =
              new ObjectContent(getId(), resultWithGenerationId.getGenerationId(), resultWithGenerationId.getResult().getContent(), resultWithGenerationId.getResult().getIsValid());
    }
    return objectContent;
  }

  public void setObjectContent(ObjectContent objectContent) {
    this.objectContent = objectContent;
  }
}
