package com.meltevia.itpmdkrepo.web.view;

import com.meltevia.itpmdkrepo.core.common.ApiClient;
import com.meltevia.itpmdkrepo.core.exception.RemoteApiException;
import com.meltevia.itpmdkrepo.core.model.ContentWizard;
import com.meltevia.itpmdkrepo.core.model.DocumentTemplate;
import com.meltevia.itpmdkrepo.core.model.Envelope;
import com.meltevia.itpmdkrepo.core.model.Form;
import com.meltevia.itpmdkrepo.core.model.MasterTemplateCode;
import com.meltevia.itpmdkrepo.core.model.PrepareModelData;
import com.meltevia.itpmdkrepo.core.model.Quickdocument;
import com.meltevia.itpmdkrepo.core.model.RepositoryObject;
import com.meltevia.itpmdkrepo.core.model.TestData;
import com.meltevia.itpmdkrepo.core.model.TestModelData;
import com.meltevia.itpmdkrepo.core.model.TextBlock;
import com.meltevia.itpmdkrepo.core.remote.model.Databackbone;
import com.meltevia.itpmdkrepo.core.remote.model.DatabackboneRevision;
import com.meltevia.itpmdkrepo.core.remote.model.Testdata;
import com.meltevia.itpmdkrepo.core.remote.model.Testdatas;
import com.meltevia.itpmdkrepo.core.services.DocumentTemplateService;
import com.meltevia.itpmdkrepo.web.config.ExternalConfigProvider;
import com.meltevia.itpmdkrepo.web.util.ClientSideMethodsWrapper;
import com.meltevia.itpmdkrepo.web.util.FacesUtil;
import com.google.common.base.Strings;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.Serializable;
import java.io.StringWriter;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.ViewScoped;
import javax.faces.component.UIComponent;
import javax.faces.component.UIInput;
import javax.faces.context.FacesContext;
import javax.faces.event.ValueChangeEvent;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.commons.codec.binary.StringUtils;
import org.primefaces.context.RequestContext;
import org.primefaces.model.DefaultStreamedContent;
import org.primefaces.model.StreamedContent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.xml.sax.SAXException;

/**
 * Class that takes care of the user interface of the dialog that is shown after a user has selected the 'test' menu
 * option on an object.
 */
@ManagedBean
@ViewScoped
public class TestDialog implements Serializable {

    private static final Logger LOG = LoggerFactory.getLogger(TestDialog.class);

    // The id and name of the object for which testing is carried out.
    private String id;
    private String name;
    // The type of the object for which testing is carried out.
    private String objectType;
    // The object instance of the object for which testing is carried out.
    private RepositoryObject object;
    // The object status handled by this dialog.
    private String status = "in development";
    // The XML to be used as document representation of the testdata.
    private String testdataXML;
    // If the user's browser supports ActiveX (the settings of the system could be different from the user's browser).
    private boolean activeXSupported = true;

    /* Attributes related to retrieving template objects. */
    // The document templates that can be tested.
    private List<DocumentTemplate> documentTemplates = new ArrayList<>();
    // The id of the object for which (overall) testing is carried out.
    private String objectId;

    /* Attributes related to retrieving testdata objects. */
    // The possible testdatas that can be used to carry out the test on.
    private List<Testdata> testdatas;
    // The id of the testdata that should be used.
    private String testdataId;

    // The mode the dialog is in: empty (normal mode), modifyTestdata
    private String mode = "";
    // The content to be shown after testing.
    private StreamedContent content;
    // The id of the project for which the document template should be tested.
    private String projectId;
    // The format (pdf, doc, etc)  that should be returned by the ITPServer.
    private String resultFormat = "native";
    // The keys attribute for the ITPServer.
    private String keys;
    // The extras attribute for the ITPServer.
    private String extras;
    // testMode (Detect or Interactive) to automatically detect if a normal or interactive test is to be executed
    private String testMode = "Detect";
    // Flag to show advanced testing option from GUI
    private boolean advancedOptionsVisible = false;
    // The statuses in which an object can be.
    private final String[] statuses = {"in development", "current", "accepted", "published"};

    /* DIs */
    @ManagedProperty("#{messageDialog}")
    private MessageDialog messageDialog;
    @ManagedProperty("#{documentTemplateService}")
    private DocumentTemplateService documentTemplateService;
    @ManagedProperty("#{externalConfigProvider}")
    private ExternalConfigProvider externalConfigProvider;
    @ManagedProperty("#{objectContentUpdater}")
    private ObjectContentUpdater objectContentUpdater;
    @ManagedProperty("#{apiClient}")
    private ApiClient apiClient;
    @ManagedProperty("#{util}")
    private Util util;


    /**
     * Method that hanldes the click of the ok button.
     *
     */
    public void okClicked() {

        // Envelopes always take the interactive path; testMode is not consulted for them.
        if(objectType.equals("envelope")){
            // ----------------------------------------------------------------------------------------------------
            // Test an Envelope
            this.testInteractive(true);
            // ----------------------------------------------------------------------------------------------------
        }else{
            // ----------------------------------------------------------------------------------------------------
            // Test a DocumentTemplate
            // ----------------------------------------------------------------------------------------------------
            DocumentTemplate doctpl = DocumentTemplate.getById(this.objectId);

            // "Interactive" forces an interactive test; "Detect" asks the template whether it is
            // interactive in the chosen status; any other value runs the normal test.
            if (this.testMode.equals("Interactive") || (this.testMode.equals("Detect") && doctpl.isInteractive(status) )) {
                // ----------------------------------------------------------------------------------------------------
                // Interactive test
                this.testInteractive(false);
                // ----------------------------------------------------------------------------------------------------
            } else {
                // ----------------------------------------------------------------------------------------------------
                // Normal test
                this.test();
                // ----------------------------------------------------------------------------------------------------
            }
        }
    }

    /**
     * Method that handles the click of the 'modify' button.
     */
    public void modifyClicked() {
        // In this mode both test paths send the edited XML instead of only the testdata id.
        mode = "modifyTestdata";
    }

    /**
     * Method that hanldes the click of the back button.
     */
    public void backClicked() {
        mode = "";
        // Dropping the edited XML makes getTestDataXml load it again from the selected testdata.
        setTestDataXml(null);
    }

    /**
     * Method that actually does the document template testing.
     * The result is opened as a web page, opened in Word using ActiveX or offered as a download.
     */
    private void test() {

        byte[] testdata = null;
        // Without the modify mode testdata stays null and only testdataId identifies the data;
        // edited XML is sent as UTF-8 bytes.
        if(mode.equals("modifyTestdata")) {
            testdata = StringUtils.getBytesUtf8(this.testdataXML);
        }

        // Now call the ITPServer.
        DocumentTemplate doctpl = DocumentTemplate.getById(objectId);
        TestModelData testModelData = doctpl.testDocumentTemplate(this.status, this.testdataId, testdata,
                                                                  externalConfigProvider.getItpServerHost(),
                                                                  externalConfigProvider.getItpServerPort(),
                                                                  keys,
                                                                  extras,
                                                                  resultFormat);

        // A URI result and a content result are checked separately, so both can act on one result.
        if (testModelData.isUri()) {
            // Open a web page
            String url = testModelData.getOnlineUri();
            LOG.debug("Opening browser window with url: " + url);
            ClientSideMethodsWrapper.openBrowserWindow(url);
        }

        // Content without an extension is neither opened nor offered for download.
        if (testModelData.isContent() && testModelData.getExtension() != null) {
            // Download the document
            if ((testModelData.getExtension().equals("docx") || testModelData.getExtension().equals("doc")) && activeXSupported) {
                // Try opening using ActiveX.
                String documentTypeExtension = testModelData.getExtension();
                // The bytes are stored on the template and the template is handed to
                // objectContentUpdater before the client component is asked to open the
                // "resultDocument" property.
                doctpl.setResultDocument(testModelData.getContent());
                objectContentUpdater.setTestedDocumentTemplate(doctpl);
                ClientSideMethodsWrapper.openOrInstallActiveXWordComponentWithByteArray(doctpl, true, "resultDocument", documentTypeExtension);
            } else {
                // Download the document.

                // Determine the contentType for the requested extension of the document.
                String contentType = "";
                String extension = testModelData.getExtension();
                // Extensions not listed, e.g. "pdf", leave the content type empty.
                switch (extension.toLowerCase()) {
                case "doc":
                    contentType = "application/msword";
                    break;
                case "docx":
                    contentType = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
                    break;
                case "html":
                    contentType = "text/html";
                    break;
                default:
                    break;
                }

                // The file name keeps the extension's original case, e.g. "result.DOCX".
                content = new DefaultStreamedContent(new ByteArrayInputStream(testModelData.getContent()),
                                                     contentType,
                                                     "result." + testModelData.getExtension());

                // Start the download.
                RequestContext requestContext = RequestContext.getCurrentInstance();
                // content is assigned before the download is started, so getFile() already returns
                // this result.
                requestContext.execute("startDownload()");
            }
        }
    }


    /**
     * Method that launches an Interactive Test. It retrieves the session id and then forwards to the appropriate UI.
     *
     * @param isEnvelope indicate whether to test an Envelope
     */
    private void testInteractive(boolean isEnvelope) {

        byte[] testdata = null;
        if (mode.equals("modifyTestdata")) {
            testdata = StringUtils.getBytesUtf8(testdataXML);
        }

        PrepareModelData pmd;
        if(isEnvelope){
            Envelope documentPackTemplate = Envelope.getById(objectId);

            pmd = documentPackTemplate.prepareInteractiveTest(this.status, this.testdataId, testdata,
                    externalConfigProvider.getItpServerHost(), externalConfigProvider.getItpServerPort(),
                    keys, extras, resultFormat);
        }else {
            DocumentTemplate doctpl = DocumentTemplate.getById(objectId);

            pmd = doctpl.prepareInteractiveTest(status, testdataId, testdata,
                    externalConfigProvider.getItpServerHost(), externalConfigProvider.getItpServerPort(),
                    keys, extras, resultFormat);
        }

        // Save the hostname and port to a location where the ITP component can read them.
        HttpServletRequest request = (HttpServletRequest) FacesContext.getCurrentInstance().getExternalContext().getRequest();
        // Host and port come from the prepared session data, not the configuration, and are kept
        // in the HTTP session for the ITPi page opened below.
        HttpSession session = request.getSession();
        session.setAttribute("ITPServerHost", pmd.getServerHost());
        session.setAttribute("ITPServerPort", pmd.getServerPort());

        // Session id and locale are URL-encoded as query parameters; the window opens at 1000 by
        // 775.
        String url = "../../ITPi/index.html?s=" + URLEncoder.encode(pmd.getSessionId()) + "&locale=" + URLEncoder.encode(util.getLocale());
        ClientSideMethodsWrapper.openBrowserWindow(url, 1000, 775);
    }

    /**
     * Marks the input invalid with an error message when the value is not one of statuses; the
     * status field itself is not changed here.
     */
    public void validateObjectStatus(FacesContext context, UIComponent uiComponent, Object value) {

        String chosenStatus = (String) value;

        List<String> statuslist = Arrays.asList(statuses);

        if (!statuslist.contains(chosenStatus)) {

            String localizedMessage = FacesUtil.getLocalizedString("validation_theNameContainsCharactersThatCannotBeAccepted");

            this.setErrorMessage(context, uiComponent, localizedMessage);
        }
    }

    /**
     * The cast requires the validated component to be a UIInput; the message is bound to its
     * client id so it shows at that field.
     */
    private void setErrorMessage(FacesContext context, UIComponent uiComponent, String message) {

        ((UIInput) uiComponent).setValid(false);
        FacesMessage msg = new FacesMessage(message);
        msg.setSeverity(FacesMessage.SEVERITY_ERROR);
        context.addMessage(uiComponent.getClientId(context), msg);
    }

    /**
     * Values outside statuses are ignored, leaving the status and both lists as they were.
     */
    public void statusChanged(ValueChangeEvent event) {

        String newStatus = (String) event.getNewValue();

        List<String> statuslist = Arrays.asList(statuses);

        if (statuslist.contains(newStatus)) {

            this.status = newStatus;

            // A template or envelope stays selected; for other types the template list is reloaded
            // and getObjectId reselects from it.
            if(this.objectType.equals("documenttemplate") || this.objectType.equals("envelope")){
                // In the case of a document template the document template should stay the same.
                setObjectId(this.id);
            }else{
                // In case of an underlying object, we'll have to update the list of possible testable document templates.
                this.loadDocumentTemplates(status);
            }

            // Testdata depends on the status because the databackbone revision is chosen by
            // minimal status.
            this.loadTestdatas(status);
        }
    }

    private void loadDocumentTemplates(String status) {

        // Emptied first so an object type without a case ends with no templates.
        this.documentTemplates.clear();

        // Based on the objecttype a different way should be chosen to retrieve the document templates that use
        // the underlying object.
        switch(this.objectType) {
        case "mastertemplatecode":
            this.setDocumentTemplates(this.documentTemplateService.getDocumentTemplatesUsingMasterTemplateCode(this.id,
                                                                                                               status));
            break;
        case "quickdocument":
            this.setDocumentTemplates(this.documentTemplateService.getDocumentTemplatesUsingQuickDocument(this.id,
                                                                                                          status));
            break;
        case "contentwizard":
            this.setDocumentTemplates(this.documentTemplateService.getDocumentTemplatesUsingContentWizard(this.id,
                                                                                                          status));
            break;
        case "form":
            this.setDocumentTemplates(this.documentTemplateService.getDocumentTemplatesUsingForm(this.id, status));
            break;
        case "textblock":
            this.setDocumentTemplates(this.documentTemplateService.getDocumentTemplatesUsingTextBlock(this.id, status));
            break;
        default:
            break;
        }

        // As we now have the templates, sort them so we can easily find something.
        Collections.sort(this.documentTemplates);
    }

    private void loadObject() {

        // Runs only while object is null, so the object is loaded at most once per view; later id
        // or type changes keep the first object and its projectId.
        if(this.object == null && this.objectType != null & this.id != null) {
            // We have not loaded the object, so we'd better do that now.
            switch(this.objectType) {
            case "mastertemplatecode":
                this.object = MasterTemplateCode.getById(this.id);
                break;
            case "contentwizard":
                this.object = ContentWizard.getById(this.id);
                break;
            case "form":
                this.object = Form.getById(this.id);
                break;
            case "textblock":
                this.object = TextBlock.getById(this.id);
                break;
            case "documenttemplate":
                this.object = DocumentTemplate.getById(this.id);
                break;
            case "quickdocument":
                this.object = Quickdocument.getById(this.id);
                break;
            case "envelope":
                this.object = Envelope.getById(this.id);
                break;
            default:
                break;
            }

            // As we've loaded the object anyway we could also extract some additional information we need later on.
            this.projectId = this.object.getProjectId();
        }
    }


    /**
     * Retrieves the testdatas for the projectId of this object and the given status.
     *
     * @param status The status for which testdatas should be retrieved.
     */
    private void loadTestdatas(String status) {

        // Testdata XMLs are version specific, so we first need to get the data backbone.
        Databackbone dbb = this.apiClient.getDataBackboneByProjectId(this.projectId);

        // Without a data backbone, the testdata list and the selection keep their previous values.
        if (dbb != null) {

            try {
                // Next get the actual revision for the given status.
                DatabackboneRevision dbbrev = this.apiClient.getDataBackboneRevisionWithMinimalStatus(dbb.getId(),
                                                                                                      status);
                // Now retrieve the testdata XMLs available for this revision.
                Testdatas receivedtestdatas = this.apiClient.getTestDatasForDataBackboneRevision(dbbrev.getId());

                List<Testdata> testdatalist = receivedtestdatas.getTestdata();

                // Ensure all testdataxml objects have a non empty name
                for (Testdata td : testdatalist) {
                    // Empty names get a localized placeholder so every entry has a visible label.
                    if (td.getName().isEmpty()) {
                        td.setName(FacesUtil.getLocalizedString("objectStatusDialog_TestData_noDescription"));
                    }
                }

                testdatas = testdatalist;

                // The first testdata is preselected, replacing any earlier choice; an empty list
                // leaves testdataId untouched, and getTestdataId then clears it.
                if (!testdatas.isEmpty()) {
                    testdataId = testdatas.get(0).getId();
                }
            } catch (RemoteApiException e) {
                // Only the message is logged. The list is emptied in place and the selection
                // cleared, so no testdata from an earlier status stays selectable.
                LOG.error("An exception occurred when retrieving the available testdata XMLs: " + e.getMessage());

                if (testdatas != null) {
                    testdatas.clear();
                }
                testdataId = null;
            }
        }
    }

    /*---------------------------------------------------------------------------------------------
     * Getters and setters
     --------------------------------------------------------------------------------------------- */

    public String getId() {
        return id;
    }

    /**
     * setId and setObjectType each start loading only once the other value is present, so the
     * object and testdata load on whichever of the two setters runs second, in either order.
     */
    public void setId(String id) {
        this.id = id;

        if (objectType != null) {
            this.loadObject();
            this.loadTestdatas(status);
        }
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getObjectType() {
        return objectType;
    }

    /**
     * Builds a resource key from the type, e.g. "testDialog_objectType_form".
     */
    public String getObjectTypeHumanReadable() {
        return FacesUtil.getLocalizedString("testDialog_objectType_" + this.objectType);
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;

        if (id != null) {
            this.loadObject();
            this.loadTestdatas(status);
        }
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isStatusValid() {
        return !Strings.isNullOrEmpty(this.status);
    }

    public String getObjectId() {

        // For a template or envelope, objectId always follows the loaded object. For other types,
        // a selection no longer present in documentTemplates falls back to the first template, or
        // to "" when the list is empty; an unset objectId with an empty list stays as it was.
        if(this.objectType.equals("documenttemplate") || this.objectType.equals("envelope")){
            // In the case of a document template the document template should stay the same.
            objectId = this.object.getId();
        }else{
            // In case of an underlying object the user should be able to select the document using the object (default
            // is the first one in the list). However, if the object list has changed, we should update the id
            // accordingly.
            if (!Strings.isNullOrEmpty(objectId)) {

                boolean found = false;

                for (DocumentTemplate doctpl : this.documentTemplates) {

                    if (doctpl.getId().equals(objectId)) {
                        found = true;
                        break;
                    }
                }

                if (!found) {
                    if (!this.documentTemplates.isEmpty()) {
                        objectId = this.documentTemplates.get(0).getId();
                    }
                    else {
                        objectId = "";
                    }
                }
            }
            else if (!this.documentTemplates.isEmpty()) {
                objectId = this.documentTemplates.get(0).getId();
            }
        }
        return objectId;
    }

    public void setObjectId(String id) {
        objectId = id;
    }

    public boolean isObjectIdValid() {
        // Goes through getObjectId, so this check can also change objectId as a side effect.
        return !Strings.isNullOrEmpty(this.getObjectId());
    }

    public List<DocumentTemplate> getDocumentTemplates() {

        // If the documenttemplates are not yet filled, we should do that now,
        // because else we will fail to determine the object id.
        if (this.documentTemplates.isEmpty()) {
            this.loadDocumentTemplates(this.status);
        }

        return documentTemplates;
    }

    public void setDocumentTemplates(List<DocumentTemplate> list) {

        this.documentTemplates = list;
    }

    public List<Testdata> getTestdatas() {
        return testdatas;
    }

    public void setTestdatas(List<Testdata> list) {

        testdatas = list;
    }

    /**
     * A selection that is not in testdatas is cleared, e.g. after a status change loaded the
     * testdata of another revision; an empty id also becomes null.
     */
    public String getTestdataId() {
        // In here, we should ensure that the list of testdataids is still valid, otherwise we should fix that.
        if (!Strings.isNullOrEmpty(testdataId)) {

            // First let's see if the current one can be found (might be invalid due to a selection of another object).
            boolean found = false;

            for (Testdata testdata : testdatas) {

                if (testdata.getId().equals(testdataId)) {
                    found = true;
                    break;
                }
            }

            if (!found) {
                testdataId = null;
            }
        }
        else {
            testdataId = null;
        }

        return this.testdataId;
    }

    public void setTestdataId(String id) {
        this.testdataId = id;
    }

    public boolean isTestdataSelected() {

        // Uses getTestdataId so that a stale selection counts as not selected.
        return !Strings.isNullOrEmpty(this.getTestdataId());
    }

    public void setMessageDialog(MessageDialog messageDialog) {
        this.messageDialog = messageDialog;
    }

    public MessageDialog getMessageDialog() {
        return messageDialog;
    }

    public void setExternalConfigProvider(ExternalConfigProvider externalConfigProvider) {
        this.externalConfigProvider = externalConfigProvider;
    }

    public void setDocumentTemplateService(DocumentTemplateService documentTemplateService) {
        this.documentTemplateService = documentTemplateService;
    }

    public void setApiClient(ApiClient aValue) {
        this.apiClient = aValue;
    }

    public void setUtil(Util aValue) {
        this.util = aValue;
    }

    public StreamedContent getFile() {
        return this.content;
    }

    public void setActiveXSupported() {
        Map<String, String> map = FacesContext.getCurrentInstance().getExternalContext().getRequestParameterMap();
        // Only the value "true", in any case, enables ActiveX; a missing parameter gives false.
        this.activeXSupported = Boolean.parseBoolean(map.get("activeXSupported"));
    }

    /**
     * An edited XML takes precedence; with neither an edit nor a selected testdata the result is
     * "". The stored XML is re-serialized through a DOM, so the text can differ from the stored
     * bytes.
     */
    public String getTestDataXml() {

        if(this.testdataXML != null){
            return this.testdataXML;
        } else {
            if(!Strings.isNullOrEmpty(testdataId)) {

                // Retrieve in bytes representation the XML associated to this testdataid
                byte[] xml = TestData.getTestdataXML(testdataId);

                try {
                    // Transform to string representation
                    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                    // Documents with a DOCTYPE declaration fail to parse and are returned raw by
                    // the fallback.
                    factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                    DocumentBuilder builder = factory.newDocumentBuilder();
                    Document document = builder.parse(new ByteArrayInputStream(xml));

                    // Normalize the XML structure
                    document.getDocumentElement().normalize();

                    // Transform to DOMSource
                    DOMSource docSrc = new DOMSource(document);

                    // Final Transform to get the string representation of the XML
                    StringWriter writer = new StringWriter();
                    StreamResult result = new StreamResult(writer);
                    TransformerFactory tf = TransformerFactory.newInstance();
                    Transformer transformer = tf.newTransformer();
                    // The declaration names UTF-8 although the output is written to a String.
                    transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
                    transformer.transform(docSrc, result);
                    return writer.toString();

                } catch (ParserConfigurationException | SAXException | IOException | TransformerException e) {
                    // Fall back to the raw XML
                    LOG.warn(e.getMessage());
                    // The raw bytes are decoded as UTF-8.
                    return StringUtils.newStringUtf8(xml);
                }
            }
            return "";
        }
    }

    public void setTestDataXml(String value) {
        this.testdataXML = value;
    }

    public String getMode() {
        return mode;
    }

    /**
     * @return the resultFormat
     */
    public String getResultFormat() {
        return resultFormat;
    }

    /**
     * @param resultFormat the resultFormat to set
     */
    public void setResultFormat(String resultFormat) {
        this.resultFormat = resultFormat;
    }

    /**
     * @return the testMode
     */
    public String getTestMode() {
        return testMode;
    }

    /**
     * @param testMode the testMode to set
     */
    public void setTestMode(String testMode) {
        this.testMode = testMode;
    }

    /**
     * @return the extras
     */
    public String getExtras() {
        return extras;
    }

    /**
     * @param extras the extras to set
     */
    public void setExtras(String extras) {
        this.extras = extras;
    }

    /**
     * @return the keys
     */
    public String getKeys() {
        return keys;
    }

    /**
     * @param keys the keys to set
     */
    public void setKeys(String keys) {
        this.keys = keys;
    }

    /**
     * @return true if the advanced options should be visible
     */
    public boolean isAdvancedOptionsVisible() {
        return this.advancedOptionsVisible;
    }

    /**
     * Set advanced option to visible
     */
    public void setAdvancedOptionsVisible() {
        // Only ever sets the flag; nothing here hides the options again.
        this.advancedOptionsVisible = true;
    }
    
    public void setObjectContentUpdater(ObjectContentUpdater objectContentUpdater){
        this.objectContentUpdater = objectContentUpdater;
    }

}
