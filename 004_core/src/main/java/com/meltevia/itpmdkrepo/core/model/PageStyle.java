/*
 * Models a page style document node and runs its lifecycle on the server through the ApiClient:
 * lock and read content, save, release or submit for acceptance, submit for publication, publish,
 * reject, undo and duplicate. The shared state is one cached PageStyleRevision. Calls that get a
 * revision back from the server replace it, getRevision fetches the "in development" revision when
 * the cache is empty, and the publication steps only change its status locally. Reads go through
 * getRevisionContent, so each result is an ObjectContentWithExtension carrying the server's
 * generation id.
 */
package com.meltevia.itpmdkrepo.core.model;

import com.meltevia.itpmdkrepo.core.common.ResultWithGenerationId;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectFactory;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectRefClass;
import com.meltevia.itpmdkrepo.core.remote.model.Pagestyle;
import com.meltevia.itpmdkrepo.core.remote.model.PagestyleContent;
import com.meltevia.itpmdkrepo.core.remote.model.PagestyleRevision;
import com.meltevia.itpmdkrepo.core.remote.model.PagestyleRevisions;
import com.meltevia.itpmdkrepo.core.remote.model.ResultWithWarning;

import java.util.ArrayList;
import java.util.List;

public class PageStyle extends Document {
  /**
   * Cached current revision, null until fetched. It is replaced by release, submitForAcceptance,
   * undo, lockAndGetContent and getContent.
   */
  private PageStyleRevision revision;

  public PageStyle(final Pagestyle input) {
    super(input);
  }

  @Override
  public String getRemoteType() {
    return "pagestyle";
  }

  @Override
  public ObjectRefClass getObjectRefClass() {
    ObjectRefClass result = new ObjectRefClass();
    result.setPagestyle(getId());
    return result;
  }

  /**
   * Builds a new node from the server on every call; nothing is cached between calls.
   */
  public static PageStyle getById(String id) {
    return new PageStyle(getApiClient().getPageStyle(id));
  }

  @Override
  public String rename(final String newName) {
    // Only the new name is sent. The local name is then taken from the server's answer, not from
    // newName, and any warning comes back formatted.
    Pagestyle input = new Pagestyle();
    input.setName(newName);
    ResultWithWarning result = getApiClient().setPageStyleName(getId(), input);
    setName(result.getPagestyle().getName());
    return formatMessage(result.getWarning());
  }

  @Override
  public void release(String unlockDescription) {
    PagestyleRevision pageStyleRevision = new PagestyleRevision();
    pageStyleRevision.setDescription(unlockDescription);
    // The revision returned by the release replaces the cache, and the empty lockedBy marks the
    // node unlocked locally.
    revision = new PageStyleRevision(getApiClient().releasePageStyle(getId(), pageStyleRevision));
    setLockedBy("");
  }

  /**
   * Submission and description are two server calls. The description is written against the
   * submitted revision's id, and the returned revision becomes the new cache.
   */
  @Override
  public void submitForAcceptance(String description) {
    PagestyleRevision inputRevision = getApiClient().submitObjectForAceptance(PagestyleRevision.class, this.getRemoteType(), getId());
    inputRevision.setDescription(description);
    inputRevision = getApiClient().setPageStyleRevisionDescription(inputRevision.getId(), inputRevision);
    revision = new PageStyleRevision(inputRevision);
    // As with release, the lock holder is cleared locally once the description has been saved.
    setLockedBy("");
  }


  @Override
  public AbstractNode submitForPublication() {
    PageStyle result = new PageStyle(getApiClient().submitObjectForPublication(Pagestyle.class, this.getRemoteType(),
                                                                               getId()));
    // Only the cached revision's status changes, and getRevision loads it first if the cache is
    // empty. The returned PageStyle is a new node built from the server reply, not this instance.
    getRevision().setStatus("accepted");
    return result;
  }

  @Override
  public AbstractNode publish() {
    PageStyle result = new PageStyle(getApiClient().publishObject(Pagestyle.class, this.getRemoteType(),
                                                                  getId()));
    // As with submitForPublication, the status is set on the cached revision and the caller
    // receives a separate node.
    getRevision().setStatus("published");
    return result;
  }

  @Override
  public AbstractNode reject(String description) {
    // Rejection is delegated to the current revision, which is loaded first when the cache is
    // empty.
    return getRevision().reject(description);
  }

  @Override
  public Revision getRevision() {
    if (revision == null) {
      // Unlike getContent, this asks for the "in development" revision with true rather than null
      // and false.
      revision = new PageStyleRevision(getApiClient().viewPageStyle(getId(), "in development", true));
    }
    return revision;
  }

  @Override
  public void undo() {
    revision = new PageStyleRevision(getApiClient().undoPageStyle(getId()));
  }

  @Override
  public ObjectContentWithExtension lockAndGetContent() {
    // The locked revision replaces the cache and its author becomes lockedBy. Content is then read
    // from that same revision id, so the returned bytes belong to the revision that was just
    // locked.
    PagestyleRevision pagestyleRevision = getApiClient().lockPageStyle(getId());
    revision = new PageStyleRevision(pagestyleRevision);
    setLockedBy(pagestyleRevision.getAuthor());
    clearActions();
    return getRevisionContent(pagestyleRevision.getId());
  }

  @Override
  public ObjectContentWithExtension getRevisionContent(String revisionId) {
    ResultWithGenerationId<PagestyleContent> resultWithGenerationId = getApiClient().getPageStyleRevisionContent(revisionId);
    return new ObjectContentWithExtension(revisionId, resultWithGenerationId.getGenerationId(),
                                          resultWithGenerationId.getResult().getExtension(),
                                          resultWithGenerationId.getResult().getContent(), resultWithGenerationId.getResult().getIsValid());
  }

  @Override
  public ObjectContentWithExtension getContent() {
    // This always replaces the cache with the revision the server returns for null and false, then
    // reads that revision's content.
    PagestyleRevision pagestyleRevision = getApiClient().viewPageStyle(getId(), null, false);
    revision = new PageStyleRevision(pagestyleRevision);
    return getRevisionContent(pagestyleRevision.getId());
  }

  @Override
  public List<Revision> getRevisions() {
    PagestyleRevisions pagestyleRevisions = getApiClient().getObjectRevisionsByObjectId(
            PagestyleRevisions.class, this.getRemoteType(), getId());
    List<Revision> revisions = new ArrayList<>();
    // A null response or a null revision list gives an empty list instead of an exception.
    if (pagestyleRevisions != null) {
      if (pagestyleRevisions.getPagestyleRevision() != null) {
        for (PagestyleRevision pagestyleRevision : pagestyleRevisions.getPagestyleRevision()) {
          revisions.add(new PageStyleRevision(pagestyleRevision));
        }
      }
    }
    return revisions;
  }

  @Override
  public ObjectContentWithExtension saveRevisionContent(String revisionId, String generationId, byte[] bytes) {
    PagestyleContent pagestyleContent = new ObjectFactory().createPagestyleContent();
    pagestyleContent.setContent(bytes);
    // The content type is always sent as "WORD". The caller's generation id goes with the save,
    // and the result uses the generation id and content the server returns.
    pagestyleContent.setContentType("WORD");
    ResultWithGenerationId<PagestyleContent> resultWithGenerationId = getApiClient().savePageStyleRevisionContent(
            revisionId, pagestyleContent, generationId);
    return new ObjectContentWithExtension(revisionId, resultWithGenerationId.getGenerationId(),
                                          resultWithGenerationId.getResult().getExtension(),
                                          resultWithGenerationId.getResult().getContent(),
                                          resultWithGenerationId.getResult().getIsValid());
  }

  @Override
  public PageStyleRevision getRevisionById(String revisionId) {
    return new PageStyleRevision(getApiClient().getPageStyleRevision(revisionId));
  }

  @Override
  public void duplicate() {
    PageStyle duplicate = new PageStyle(getApiClient().duplicatePageStyle(getId()));
    // The copy is added under this node's parent, so the call needs a non-null parent.
    getParent().addChild(duplicate);
  }
}
