package com.meltevia.itpmdkrepo.core.model;

import com.meltevia.itpmdkrepo.core.remote.model.CreateDocumenttemplate;
import com.meltevia.itpmdkrepo.core.remote.model.Documenttemplate;
import com.meltevia.itpmdkrepo.core.remote.model.DocumenttemplateRevision;
import com.meltevia.itpmdkrepo.core.remote.model.DocumenttemplateRevisions;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectRefClass;
import com.meltevia.itpmdkrepo.core.remote.model.Parameter;
import com.meltevia.itpmdkrepo.core.remote.model.Parameters;
import com.meltevia.itpmdkrepo.core.remote.model.ResultWithWarning;
import com.meltevia.itpmdkrepo.core.remote.model.TestParametersV4;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Document template node. It caches one revision in the revision field, which getRevision loads
 * lazily and updateRevision replaces.
 */
public class DocumentTemplate extends RepositoryObject {

  private static final Logger LOG = LoggerFactory.getLogger(DocumentTemplate.class);

  /**
   * These codes are sent as String.valueOf(templateType) and compared as "1", "2" and "3" in
   * DocumentTemplateRevision, so the two sets must stay in step.
   */
  public static final int BASED_ON_MASTER_TEMPLATE = 1;
  public static final int BASED_ON_QUICK_DOCUMENT = 2;
  public static final int BASED_ON_STATIC_DOCUMENT = 3;
  
  private DocumentTemplateRevision revision;
  private byte[] resultDocument;

  public DocumentTemplate(String name) {
    super("", name);
  }

  public DocumentTemplate(Documenttemplate input) {
    super(input);
  }
  
  public Documenttemplate getRemoteObject() {
    Documenttemplate remoteObject = new Documenttemplate();
    setRemoteObjectParams(remoteObject);
    return remoteObject;
  }
  
  @Override
  public String getRemoteType() {
    return "documenttemplate";
  }

  @Override
  public ObjectRefClass getObjectRefClass() {
    ObjectRefClass objectRefClass = new ObjectRefClass();
    objectRefClass.setDocumenttemplate(getId());
    return objectRefClass;
  }

    /**
   * Get the document template's content.
   * 
   * @return DocumentTemplateRevision object of the document template's content.
   */
  public DocumentTemplateRevision getContent() {
      final DocumenttemplateRevision thisRevision = 
              getApiClient().viewDocumentTemplate(getId(), null, true);
      updateRevision(thisRevision);
      // The returned wrapper is a separate instance from the cached revision, although both come
      // from the same reply.
      return new DocumentTemplateRevision(thisRevision, this);
  }

  /**
   * Get the document template's content. This locks the document template and returns 
   * the content. The document template will remain locked afterwards.
   * 
   * @return DocumentTemplateRevision object of the document template's content.
   */
  public DocumentTemplateRevision lockAndGetContent() {
      final DocumenttemplateRevision thisRevision = 
              getApiClient().lockDocumentTemplate(getId());
      updateRevision(thisRevision);
      // The lock owner is taken from the author of the revision the server returned.
      setLockedBy(thisRevision.getAuthor());
      clearActions();
      return new DocumentTemplateRevision(thisRevision, this);
  }

  /**
   * The old revision is detached from this template before it is replaced. If newRevision is null,
   * the old one stays cached but no longer points back here.
   */
  private void updateRevision(DocumenttemplateRevision newRevision) {
      if (revision != null)
          revision.setDocumentTemplate(null);
      
      if (newRevision != null)
          revision = new DocumentTemplateRevision(newRevision, this);
  }
  
  @Override
  public String rename(String newName) {
    final Documenttemplate documenttemplate = new Documenttemplate();
    documenttemplate.setName(newName);
    ResultWithWarning result = getApiClient().setDocumentTemplateName(getId(), documenttemplate);
    setName(result.getDocumenttemplate().getName());
    return formatMessage(result.getWarning());
  }

  @Override
  public void release(String unlockDescription) {
    DocumenttemplateRevision documenttemplateRevision = new DocumenttemplateRevision();
    documenttemplateRevision.setDescription(unlockDescription);
    
    final String id = getId();
    DocumenttemplateRevision myRevision = getApiClient().releaseDocumentTemplate(id, documenttemplateRevision);

    updateRevision(myRevision);
    // An empty string marks the template as unlocked.
    setLockedBy("");
  }

  @Override
  public void submitForAcceptance(String description) {
    DocumenttemplateRevision remoteRevision = getApiClient().submitObjectForAceptance(DocumenttemplateRevision.class, getRemoteType(), getId());

    remoteRevision.setDescription(description);
    // The description is written against the id of the revision the submit returned.
    remoteRevision = getApiClient().setDocumentTemplateRevisionDescription(remoteRevision.getId(), remoteRevision);
    
    this.revision = new DocumentTemplateRevision(remoteRevision, this);
    setLockedBy("");
  }

  @Override
  public AbstractNode submitForPublication() {
    DocumentTemplate doctpl =
        new DocumentTemplate(getApiClient().submitObjectForPublication(
            Documenttemplate.class, getRemoteType(), getId()));
    // Only the cached revision's status changes locally. The returned node is a new object built
    // from the server's reply.
    getRevision().setStatus("accepted");
    return doctpl;
  }

  @Override
  public AbstractNode publish() {
    DocumentTemplate doctpl =
        new DocumentTemplate(getApiClient().publishObject(
            Documenttemplate.class, getRemoteType(), getId()));
    getRevision().setStatus("published");
    return doctpl;
  }

  @Override
  public AbstractNode reject(String description) {
    return getRevision().reject(description);
  }
  
  /**
   * Returns the current revision, loading the 'in development' revision if none is set.
   * 
   * @return The current revision
   */
  @Override
  public DocumentTemplateRevision getRevision() {
    // On first use this loads the "in development" revision. Later calls return the cached one
    // until updateRevision or setRevision replaces it.
    if (revision == null) {
      revision = new DocumentTemplateRevision(
          getApiClient().viewDocumentTemplate(getId(), "in development", true),
          this);
    }
    return revision;
  }

  public void setRevision(DocumentTemplateRevision revision) {
      this.revision = revision;
  }
  
  /**
   * This is fetched on every call and never cached, unlike getRevision().
   */
  public DocumentTemplateRevision getRevision(String status) {
    return new DocumentTemplateRevision(
        getApiClient().viewDocumentTemplate(getId(), status, false),
        this);
  }

    /**
   * Method to get the current document template's revisions
   * 
   * @return the revision history.
   */
  @Override
  public List<Revision> getRevisions() {
    final DocumenttemplateRevisions remoteRevisions = 
        getApiClient().getDocumentTemplateRevisions(getId());
    List<Revision> revisions = new ArrayList<Revision>();
    // A null reply or a null list gives an empty list, never null.
    if (remoteRevisions != null 
            && remoteRevisions.getDocumenttemplateRevision() != null) {
            for (DocumenttemplateRevision remoteRevision:
                 remoteRevisions.getDocumenttemplateRevision()) {
                revisions.add(new DocumentTemplateRevision(remoteRevision, this));
            }
    }
    return revisions;
  }

  /**
   * Method to get the selected revisions document template interactive value. This
   * returns whether the document template has interactive objects or not.
   * 
   * @param status The revision status
   * @return true if this document template is interactive
   */
  public boolean isInteractive(String status) {
    boolean docTempInteractive = false;
    DocumentTemplateRevision rev = getRevision(status);
    // Only templates based on a master template can be interactive
    if (!rev.isBasedOnQuickDocument() && !rev.isBasedOnStaticDocument()) {
      DocumentRevision docrev = new DocumentRevision(
          getApiClient().viewDocumentWithMinimalStatus(rev.getMasterTemplateCodeId(), status));
      
      docTempInteractive = docrev.isInteractive();
    }
      
    return docTempInteractive;
  }

  /**
   * Test (render) the document template, using the selected revision.
   * 
   * @param status The revision status
   * @param testdataId Test data ID to use for rendering
   * @param testdataXml Test data in XML format, or null
   * @param itpServerHost ITP Server host to connect to (use null for default host)
   * @param itpServerPort ITP Server port to connect to (use null for default port)
   * @param keys Test keys
   * @param extras Test extras
   * @param resultFormat Test result format
   * @return TestModelData model object with the test result
   */
  public TestModelData testDocumentTemplate(String status, 
          String testdataId, 
          byte[] testdataXml,
          String itpServerHost,
          String itpServerPort,
          String keys,
          String extras,
          String resultFormat) {
    final TestParametersV4 params = new TestParametersV4();
    // Host and port are applied only together. If either one is null, both are left at their
    // defaults.
    if (itpServerHost != null && itpServerPort != null) {
      params.setHost(itpServerHost);
      params.setPort(itpServerPort);
    }
    // Inline XML takes priority. testdataId is ignored whenever testdataXml is non-null.
    if (testdataXml != null)
      params.setContent(testdataXml);
    else
        params.setTestDataRevisionId(testdataId);
    params.setKeys(keys);
    params.setExtras(extras);
    params.setResultFileFormat(resultFormat);
    return new TestModelData(getApiClient().testDocumentTemplate(getId(), status, params));
  }

  /**
   * Prepare an interactive document template to be tested.
   * 
   * @param status The revision status
   * @param testdataId Test data ID to use for rendering
   * @param testdataXml Test data in XML format, or null
   * @param itpServerHost ITP Server host to connect to (use null for default host)
   * @param itpServerPort ITP Server port to connect to (use null for default port)
   * @param keys Test keys
   * @param extras Test extras
   * @param resultFormat Test result format
   * @return PrepareModelData model object with the preparation result
   */
  public PrepareModelData prepareInteractiveTest(String status, 
          String testdataId, 
          byte[] testdataXml,
          String itpServerHost,
          String itpServerPort,
          String keys,
          String extras,
          String resultFormat) {
    final TestParametersV4 params = new TestParametersV4();
    // Same host/port and test data rules as testDocumentTemplate.
    if (itpServerHost != null && itpServerPort != null) {
      params.setHost(itpServerHost);
      params.setPort(itpServerPort);
    }
    if (testdataXml != null)
      params.setContent(testdataXml);
    else
        params.setTestDataRevisionId(testdataId);
    params.setKeys(keys);
    params.setExtras(extras);
    params.setResultFileFormat(resultFormat);
    return new PrepareModelData(getApiClient().prepareInteractiveTest(getId(), status, params));
  }

    /**
     * Saves the revision.
     * @return the generation id of the saved revision
     */
  public String saveRevision(String revisionId, String templateType,  
          String masterTemplateCodeId, String description, 
          String generationId, List<DocumentTemplateParameter> parameters) {
    // generationId is passed back to the server unchanged with the saved revision.
    DocumentTemplateRevision rev = new DocumentTemplateRevision(generationId);
    rev.setId(revisionId);
    rev.setMasterTemplateCodeId(masterTemplateCodeId);
    rev.setParameters(parameters);
    rev.setDescription(description);
    // The title is filled from the description, as create() also does.
    rev.setTitle(description);
    rev.setTemplateType(templateType);
    DocumenttemplateRevision newRevision = rev.getRemoteObject();
    newRevision = getApiClient().saveDocumentTemplateRevision(revisionId, newRevision);
    updateRevision(newRevision);
    // Returns the generation id from the server's reply, not the one passed in.
    return newRevision.getGenerationId();
  }

  /**
   * Get a document template by Id.
   * 
   * @param documentTemplateId The Id of the document template
   * @return the DocumentTemplate object
   */
  public static DocumentTemplate getById(String documentTemplateId) {
    return new DocumentTemplate(
        getApiClient().getDocumentTemplate(documentTemplateId));
  }

   /**
   * Create a document template.
   * 
   * @param repository The active repository
   * @param projectId The project to create document template into
   * @param name The name of the document template
   * @param templateType The template type. Values are: 1 (based on master template), 
   *         2 (based on quick document), 3 (based on static document)
   * @param basedOnId Id of the
   * <ul>
   *  <li>master template (if templateType=1)</li>
   *  <li>static document (if templateType=3)</li>
   *  <li>quick document (if templateType=2)</li>
   * </ul>
   * @param description Description of the document template
   * @param params List of the template's parameters
   * @return The new DocumentTemplate object
   */
  public static DocumentTemplate create(Repository repository,
          String projectId, 
          String name,
          int templateType,
          String basedOnId,
          String description, 
          Collection<DocumentTemplateParameter> params) {
      CreateDocumenttemplate createDocTpl = new CreateDocumenttemplate();
      createDocTpl.setName(name);
      createDocTpl.setDescription(description);
      DocumenttemplateRevision revision = new DocumenttemplateRevision();
      revision.setTitle(description);
      ObjectRefClass objectReference = new ObjectRefClass();
      // A templateType outside 1 to 3 leaves the reference empty, but that number is still sent as
      // the template type.
      switch (templateType) {
          case BASED_ON_MASTER_TEMPLATE:
              objectReference.setMastertemplatecode(basedOnId);
              break;
          case BASED_ON_QUICK_DOCUMENT:
              objectReference.setQuickdocument(basedOnId);
              break;
          case BASED_ON_STATIC_DOCUMENT:
              objectReference.setStaticdocument(basedOnId);
              break;
      }
      revision.setMasterTemplateCode(objectReference);
      revision.setTemplateType(String.valueOf(templateType));
      Parameters parameters = new Parameters();
      List<Parameter> paramlist = parameters.getParameter();
      // params must be non-null. An empty collection sends no parameters.
      for (DocumentTemplateParameter param : params) {
          Parameter p = new Parameter();
          p.setName(param.getName());
          p.setValue(param.getValue());
          p.setType(param.getType());
          paramlist.add(p);
      }
      revision.setParameters(parameters);
      createDocTpl.setContent(revision);
      DocumentTemplate result = new DocumentTemplate(
              getApiClient().createDocumentTemplateInProject(projectId, createDocTpl)
                      .getDocumenttemplate());
      // If the project is not found in the model, the template exists only on the server until the
      // tree reloads.
      addDocumentTemplateToModel(result, repository.findNodeByTypeAndId(Project.class, projectId));
      return result;
  }
    
    /**
     * An existing child with the same name (exact, case-sensitive match) is replaced instead of
     * adding a second node. Nothing is added when the project, folder or child list is null.
     */
    protected static void addDocumentTemplateToModel(DocumentTemplate doctpl, Project project) {
        if (project != null) {            
            PredefinedDocumentTemplateFolder doctplFolder = project.getDocumentTemplateFolder();
            if (doctplFolder != null) {
                List<AbstractNode> children = doctplFolder.getChildren();
                if (children != null) {
                    for (AbstractNode child: doctplFolder.getChildren()) {
                        if (child.getName().equals(doctpl.getName())) {
                            doctplFolder.replaceChildNode(child, doctpl);
                            return;
                        }
                    }
                    doctplFolder.addChild(doctpl);
                }
            }
        }
    }

  public void setResultDocument(byte[] resultDocument) {
    this.resultDocument = resultDocument;
  }

  public byte[] getResultDocument() {
    return resultDocument;
  }
    /**
     * Returns the document template revision corresponding to the given 
     * revision Id.
     */
    @Override
    public DocumentTemplateRevision getRevisionById(String revisionId) {
        return new DocumentTemplateRevision(getApiClient()
                .getDocumentTemplateRevision(revisionId), this);
    }

    @Override
    public void duplicate() {
        DocumentTemplate duplicate = new DocumentTemplate(getApiClient().duplicateDocumentTemplate(getId()));
        // The copy is added under this node's parent, so the parent must be set.
        getParent().addChild(duplicate);
    }
}
