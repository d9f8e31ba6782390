/*
 * Wraps a remote master template code revision as a Revision, adding whether it is interactive and
 * carrying over its warning. DocumentTemplate.isInteractive builds one of these for the document a
 * template is based on and reads isInteractive from it.
 */
package com.meltevia.itpmdkrepo.core.model;

import com.meltevia.itpmdkrepo.core.remote.model.MastertemplatecodeRevision;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectRefClass;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectRevision;

public class DocumentRevision extends Revision {

  private boolean interactive;

  public DocumentRevision(MastertemplatecodeRevision input) {
    super(input);
    // A missing interactive value is read as false, which also avoids the NullPointerException
    // that unboxing a null Boolean would throw.
    if (input.getInteractive() == null)
      this.interactive = false;
    else this.interactive = input.getInteractive();
    setWarning(input.getWarning());
  }

  @Override
  public String getRemoteType() {
    return "mastertemplatecoderevision";
  }

  @Override
  public Class<? extends ObjectRevision> getRemoteClass() {
    return MastertemplatecodeRevision.class;
  }

  @Override
  public ObjectRefClass getObjectRefClass() {
    ObjectRefClass objectRefClass = new ObjectRefClass();
    //TODO: Is this the correct path?
    objectRefClass.setDocumenttemplateRevision(getId());
    return objectRefClass;
  }

  public boolean isInteractive() {
    return interactive;
  }
}
