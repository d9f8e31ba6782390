/*
 * Converts a document template revision between the remote DocumenttemplateRevision form and a
 * local model with a parameter list. The template type string decides which slot of the remote
 * object reference holds the base id: "2" means quick document, "3" means static document, and
 * anything else means master template code. getRemoteObject writes the id back into the matching
 * slot. A revision is built either from a remote record, optionally linked to its
 * DocumentTemplate, or from a generation id alone and then filled through setters before
 * getRemoteObject, as DocumentTemplate.saveRevision does.
 */
package com.meltevia.itpmdkrepo.core.model;

import com.meltevia.itpmdkrepo.core.common.ApiClient;
import com.meltevia.itpmdkrepo.core.remote.model.DocumenttemplateRevision;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectRefClass;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectRevision;
import com.meltevia.itpmdkrepo.core.remote.model.Parameter;
import com.meltevia.itpmdkrepo.core.remote.model.Parameters;

import java.util.ArrayList;
import java.util.List;

public class DocumentTemplateRevision extends Revision {

  /**
   * Back-link to the owning template. DocumentTemplate sets it to null when it replaces its
   * current revision.
   */
  private DocumentTemplate documentTemplate;
  /**
   * Holds the base object's id for all three template types, not only for master template code.
   */
  private String masterTemplateCodeId;
  /**
   * Fixed at construction and sent back unchanged by getRemoteObject.
   */
  private final String generationId;
  private String templateType;
  private List<DocumentTemplateParameter> parameters;
  private String title;
  
  /**
   * Every other field stays null. templateType must be set before getRemoteObject is called, and
   * for type "1" the parameters must be set too.
   */
  public DocumentTemplateRevision(String generationId) {
      this.generationId = generationId;
  }
  
  public DocumentTemplateRevision(DocumenttemplateRevision input) {
      this(input, null);
  }
  
  public DocumentTemplateRevision(DocumenttemplateRevision input, DocumentTemplate documentTemplate) {
    super(input);
    title = input.getTitle();
    this.documentTemplate = documentTemplate;
    templateType = input.getTemplateType();
    // The id is read from the slot that matches the type, and a null or unknown type falls through
    // to the master template code slot. For example, type "3" reads getStaticdocument(). The input
    // must carry a master template code reference and a parameters object, or this constructor
    // throws NullPointerException.
    if (isBasedOnQuickDocument())
      masterTemplateCodeId = input.getMasterTemplateCode().getQuickdocument();
    else if (isBasedOnStaticDocument())
      masterTemplateCodeId = input.getMasterTemplateCode().getStaticdocument();
    else
      masterTemplateCodeId = input.getMasterTemplateCode().getMastertemplatecode();
    this.generationId = input.getGenerationId();
    this.parameters = new ArrayList<DocumentTemplateParameter>();
    // objectReferenceId, inherited from the superclass, is set to the id of the parent document
    // template.
    objectReferenceId = input.getParent().getDocumenttemplate();
    for (Parameter param : input.getParameters().getParameter()) {
      DocumentTemplateParameter p = new DocumentTemplateParameter();
      p.setName(param.getName());
      p.setValue(param.getValue());
      p.setType(param.getType());
      // The received value is also stored as the default value, so the original stays available
      // after value is edited.
      p.setDefaultValue(param.getValue());
      this.parameters.add(p);
    }
  }

  @Override
  public String getRemoteType() {
    return "documenttemplaterevision";
  }

  @Override
  public Class<? extends ObjectRevision> getRemoteClass() {
    return DocumenttemplateRevision.class;
  }

  @Override
  public ObjectRefClass getObjectRefClass() {
    ObjectRefClass objectRefClass = new ObjectRefClass();
    objectRefClass.setDocumenttemplateRevision(getId());
    return objectRefClass;
  }

  public DocumenttemplateRevision getRemoteObject() {
    DocumenttemplateRevision result = new DocumenttemplateRevision();

    result.setId(getId());
    // The locked-by user is sent as the author.
    result.setAuthor(getLockedBy());
    result.setDescription(getDescription());
    result.setTitle(getTitle());
    result.setGenerationId(generationId);
    result.setIsDeleted(isDeleted());
    
    ObjectRefClass ref = new ObjectRefClass();
    Parameters params = new Parameters();
    // Switching on a null String throws NullPointerException. Only type "1" sends parameters;
    // types "2" and "3" send an empty Parameters object, and any other type sends an empty
    // reference as well.
    switch (templateType) {
        case "1":
            ref.setMastertemplatecode(masterTemplateCodeId);
            List<Parameter> paramlist = params.getParameter();
            for (DocumentTemplateParameter param : parameters) {
              Parameter p = new Parameter();
              p.setName(param.getName());
              p.setValue(param.getValue());
              p.setType(param.getType());
              paramlist.add(p);
            }
            break;
        case "2":
            ref.setQuickdocument(masterTemplateCodeId);
            break;
        case "3":
            ref.setStaticdocument(masterTemplateCodeId);
            break;
    }
    result.setMasterTemplateCode(ref);
    result.setParameters(params);
    result.setTemplateType(getTemplateType());
    return result;
    
  }

  public DocumentTemplate getDocumentTemplate() {
    return documentTemplate;
  }

  public void setDocumentTemplate(DocumentTemplate documentTemplate) {
    this.documentTemplate = documentTemplate;
  }

  public void setParameters(List<DocumentTemplateParameter> params) {
      this.parameters = params;
  }
  
  public List<DocumentTemplateParameter> getParameters() {
    return parameters;
  }

  /**
   * Fetches the base document's details through the given client on every call, and returns null
   * when no base id is set.
   */
  public MasterTemplateCode getMasterTemplateCode(ApiClient apiClient) {
    if (masterTemplateCodeId != null) {
      return new MasterTemplateCode(apiClient.getDocumentDetails(masterTemplateCodeId));
    }
    
    return null;
  }

  public String getMasterTemplateCodeId() {
    return masterTemplateCodeId;
  }

  public void setMasterTemplateCodeId(String value) {
    this.masterTemplateCodeId = value;
  }

  public String getGenerationId() {
      return generationId;
  }
  
  public void setTemplateType(String templateType) {
      this.templateType = templateType;
  }

  public String getTemplateType() {
      return templateType;
  }
  
  /**
   * Null-safe, and used by the constructor. It is final so subclasses cannot change it while the
   * constructor runs.
   */
  public final boolean isBasedOnQuickDocument() {
      if (templateType == null)
          return false;
      return templateType.equals("2");
  }

  public final boolean isBasedOnStaticDocument() {
      if (templateType == null)
          return false;
      return templateType.equals("3");
  }
  
  public String getTitle() {
      return title;
  }

  /**
   * The title is stored separately from the description; DocumentTemplate.saveRevision sets both
   * to the same text.
   */
  public void setTitle(String title) {
      this.title = title;
  }
}
