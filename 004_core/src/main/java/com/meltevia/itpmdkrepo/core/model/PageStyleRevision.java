/*
 * Wraps a remote page style revision. It fixes the deleted flag when constructed and refers to
 * itself by id in the page style revision slot of an ObjectRefClass.
 */
package com.meltevia.itpmdkrepo.core.model;

import com.meltevia.itpmdkrepo.core.remote.model.ObjectRefClass;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectRevision;
import com.meltevia.itpmdkrepo.core.remote.model.PagestyleRevision;

public class PageStyleRevision extends Revision {

  public PageStyleRevision(final PagestyleRevision inputRevision) {
    super(inputRevision);
    // A missing server value counts as not deleted: null gives false.
    setDeleted(inputRevision.getIsDeleted() != null ? inputRevision.getIsDeleted() : false);
  }

  @Override
  public String getRemoteType() {
    return "pagestylerevision";
  }

  @Override
  public Class<? extends ObjectRevision> getRemoteClass() {
    return PagestyleRevision.class;
  }

  @Override
  public ObjectRefClass getObjectRefClass() {
    ObjectRefClass result = new ObjectRefClass();
    result.setPagestyleRevision(getId());
    return result;
  }
}
