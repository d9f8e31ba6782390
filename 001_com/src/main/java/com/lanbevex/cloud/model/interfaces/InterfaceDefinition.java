/*
 * Describes one named, versioned service interface and builds the matching subclass for it.
 * createInterfaceDefinition first tries dedicated subclasses by exact name, then administrative
 * names under "Aia.Admin.", and otherwise picks a session-reading or dispatch-reading definition
 * depending on readsSessionState. The constructor turns the type string into an InterfaceType and
 * pre-fills out parameters with a session id and a URL when the interface creates session state or
 * is interactive. Callers then add in and out parameters, and each subclass's readData loads the
 * data record for a request. doSoapCall sends a SOAP request whose element name comes from
 * CompoundName and whose SOAPAction comes from Path.
 */
package com.lanbevex.cloud.model.interfaces;

import com.lanbevex.cloud.exception.CloudException;
import com.lanbevex.cloud.exception.DataException;
import com.lanbevex.cloud.exception.ValidationException;
import com.lanbevex.cloud.exception.WebServiceException;
import com.lanbevex.cloud.global.Constants;
import com.lanbevex.cloud.global.IRuntimeLiveDataProvider;
import com.lanbevex.cloud.http.UrlBuilder;
import com.lanbevex.cloud.log.Log;
import com.lanbevex.cloud.model.DataRecord;
import com.lanbevex.cloud.model.FormalParameter;
import com.lanbevex.cloud.model.ParameterType;
import com.lanbevex.cloud.model.ParameterValue;
import com.lanbevex.cloud.model.ServiceRequest;
import com.lanbevex.cloud.model.ServiceResponse;
import com.lanbevex.cloud.model.SessionInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.xml.soap.MessageFactory;
import javax.xml.soap.MimeHeaders;
import javax.xml.soap.SOAPBody;
import javax.xml.soap.SOAPConnection;
import javax.xml.soap.SOAPConnectionFactory;
import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPEnvelope;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPMessage;
import javax.xml.soap.SOAPPart;

public abstract class InterfaceDefinition
{
    /**
     * Matches the service name exactly and case-sensitively against the administrative subclasses;
     * any other name yields null, which createInterfaceDefinition treats as "not administrative"
     * and falls through.
     */
    public static InterfaceDefinition createAdministrativeInterfaceDefinition(String serviceName)
            throws DataException
    {
        if (serviceName.equals("Aia.Admin.InstanceManager.Upgrade"))
            return new AiaAdminInstanceManagerUpgrade();
        if (serviceName.equals("Aia.Admin.InstanceManager.GetInstanceInfo"))
            return new AiaAdminInstanceManagerGetInstanceInfo();
        if (serviceName.equals("Aia.Admin.InstanceManager.RestartDesignTime"))
            return new AiaAdminInstanceManagerRestartDesignTime();
        if (serviceName.equals("Aia.Admin.InstanceManager.RestartRunTime"))
            return new AiaAdminInstanceManagerRestartRunTime();
        if (serviceName.equals("Aia.Admin.InstanceManager.StopDesignTime"))
            return new AiaAdminInstanceManagerStopDesignTime();
        if (serviceName.equals("Aia.Admin.InstanceManager.StopRunTime"))
            return new AiaAdminInstanceManagerStopRunTime();
        if (serviceName.equals("Aia.Admin.InstanceManager.RunTests"))
            return new AiaAdminInstanceManagerRunTests();
        if (serviceName.equals("Aia.Admin.DatabaseManager.Backup"))
            return new AiaAdminDatabaseManagerBackup();
        if (serviceName.equals("Aia.Admin.DatabaseManager.Restore"))
            return new AiaAdminDatabaseManagerRestore();
        return null;
    }

    /**
     * Specific names are checked first, exactly and case-sensitively, with two short aliases
     * sharing a subclass with their full names. Some of these subclasses take only the version, so
     * the service and type arguments are not used for them. An "Aia.Admin." name that
     * createAdministrativeInterfaceDefinition does not know still reaches the generic choice
     * below.
     */
    public static InterfaceDefinition createInterfaceDefinition(String name, String version, String service, String type,
                                                                boolean readsSessionState, boolean createsSessionState, boolean isLegacy)
            throws DataException
    {
        if (name.equals("Aia.Administration.Informative.GetDatabaseBackup"))
            return new AiaAdministrativeInformationGetDatabaseBackup(name, version, service, type);
        else if (name.equals("Aia.Administration.Informative.GetLogs")||name.equals("Admin.GetLogs"))
            return new AiaAdministrativeInformationGetLogs(name, version, service, type);
        else if (name.equals("Aia.Administrative.ContentManagement.ExportData"))
            return new AiaAdministrativeContentManagementExportData(version);
        else if (name.equals("Aia.Administrative.ContentManagement.ImportData"))
            return new AiaAdministrativeContentManagementImportData(version);
        else if (name.equals("Aia.Authoring.ContentManagement.StartSession")||name.equals("Designer.StartSession"))
            return new AiaAuthoringContentManagementStartSession(name, version,isLegacy);
        else if (name.startsWith("Aia.Admin.")) {
            InterfaceDefinition result = createAdministrativeInterfaceDefinition(name);
            if (result != null)
                return result;
        }
        // Reading session state selects a definition that loads SessionInfo by session id and adds
        // a session id in parameter; otherwise a DispatchInfo is loaded from the request info.
        if (readsSessionState)
            return new InterfaceDefinitionSessionInfo(name, version, service, type, createsSessionState, isLegacy);
        else
            return new InterfaceDefinitionDispatchInfo(name, version, service, type, createsSessionState, isLegacy);
    }

    public static String sessionParamName(boolean isLegacy) {
        return isLegacy ? Constants.PARAMNAME_SESSIONID_LEGACY : Constants.PARAMNAME_SESSIONID;
    }

    public abstract DataRecord readData(IRuntimeLiveDataProvider provider, ServiceRequest request)
                                        throws DataException, ValidationException;

    private final String name;
    private final String version;
    /**
     * Names of request parameters that rememberParametersInSession copies into the session; it
     * starts empty and is protected so subclasses can add names.
     */
    protected List<String> parametersToBeStoredInSession;
    private final String service;
    private final InterfaceType type;
    private final Boolean createsSessionState;
    private final Boolean legacy;
    private final List<FormalParameter> inParameters;
    /**
     * Positional list where index rank-1 holds the parameter with that 1-based rank; unused
     * positions are padded with null.
     */
    private final List<FormalParameter> itpServerParameters;
    private final List<FormalParameter> itpServerDocuments;
    private final List<FormalParameter> outParameters;

    protected InterfaceDefinition(String name, String version, String service, String type, Boolean createsSessionState, Boolean legacy)
            throws DataException
    {
        this.name = name;
        this.version = version;
        this.service = service;
        this.type = deriveType(type);
        this.inParameters = new ArrayList<FormalParameter>();
        this.itpServerParameters = new ArrayList<FormalParameter>();
        this.itpServerDocuments = new ArrayList<FormalParameter>();
        this.outParameters = new ArrayList<FormalParameter>();
        this.parametersToBeStoredInSession = new ArrayList<String>();
        this.createsSessionState=createsSessionState;
        this.legacy =legacy;

        // createsSessionState() and isInteractive() read the fields set above, so these checks
        // must come after the assignments; an interactive type always gets both the session id and
        // the URL out parameter, in that order.
        if (createsSessionState()) {
            FormalParameter sessionid = new FormalParameter(sessionParamName(isLegacy()), ParameterType.SessionId);
            this.outParameters.add(sessionid);
        }
        if (isInteractive()) {
            FormalParameter url = new FormalParameter(Constants.PARAMNAME_URL, ParameterType.Url);
            this.outParameters.add(url);
        }
    }

    /**
     * Concatenates without a separator and strips every dot, e.g. "Designer.StartSession" with
     * version "1.0" gives "DesignerStartSession10".
     */
    public static String getInterfaceDefinitionCompoundName(String interfaceName, String interfaceVersion) {
        return (interfaceName + interfaceVersion).replaceAll("\\.", "");
    }

    /**
     * Only the name's dots become slashes, e.g. "Designer.StartSession" with version "V2" gives
     * "designer/startsession/v2"; a version "1.0" keeps its dot.
     */
    public static String getInterfaceDefinitionPath(String interfaceName, String interfaceVersion) {
        String result = interfaceName.replaceAll("\\.", "/") + "/" + interfaceVersion;
        return result.toLowerCase();
    }

    /**
     * Keeps the dots and lowercases, e.g. "Designer.StartSession" with "V2" gives
     * "designer.startsessionv2".
     */
    public static String getInterfaceDefinitionKey(String interfaceName, String interfaceVersion) {
        return (interfaceName + interfaceVersion).toLowerCase();
    }

    public String CompoundName() {
        return getInterfaceDefinitionCompoundName(this.name, this.version);
    }

    public String Path() {
        return getInterfaceDefinitionPath(this.name, this.version);
    }

    public String Key() {
        return getInterfaceDefinitionKey(this.name, this.version);
    }

    public String Name() {
        return this.name;
    }

    public String Version() {
        return this.version;
    }

    public String Service() {
        return this.service;
    }

    public InterfaceType Type() {
        return this.type;
    }

    public List<FormalParameter> InParameters() {
        return this.inParameters;
    }

    public List<FormalParameter> ItpServerParameters() {
        return this.itpServerParameters;
    }

    public List<FormalParameter> ItpServerDocuments() {
        return this.itpServerDocuments;
    }

    public List<FormalParameter> OutParameters() {
        return this.outParameters;
    }

    /**
     * Two-argument overload compared by key, case-insensitively; it does not override
     * Object.equals.
     */
    public boolean equals(String interfaceName, String interfaceVersion) {
        return Key().equalsIgnoreCase(getInterfaceDefinitionKey(interfaceName, interfaceVersion));
    }

    /**
     * Every parameter is added to the in list; documents also go to itpServerDocuments whatever
     * their rank, and others go to itpServerParameters only when a rank is given. Example: with an
     * empty list and rank 3 the list is padded to three nulls and index 2 is set; a rank within
     * the current size replaces that slot. The rank must be 1 or more.
     */
    public void addInParameter(FormalParameter param, Integer itpServerParamRank) {
        this.inParameters.add(param);
        if (param.Type() == ParameterType.Document) {
            this.itpServerDocuments.add(param);
        } else if (itpServerParamRank != null) {
            while (this.itpServerParameters.size() < itpServerParamRank) {
                this.itpServerParameters.add(null);
            }
            this.itpServerParameters.set(itpServerParamRank - 1, param);
        }
    }

    public void addOutParameter(FormalParameter param) {
        this.outParameters.add(param);
    }

    /**
     * ItpServer, Itpi and ItpOnLine need the server call; ItpRepository, ItpBaseAdmin and
     * ItpPartnerAdmin do not.
     */
    public boolean requiresItpServerCall() {
        switch (type) {
            case ItpServer :
            case Itpi :
            case ItpOnLine :
                return true;
            default:
                return false;
        }
    }

    /**
     * Copies only names present in the request with a non-null text value; missing names are
     * skipped without error.
     */
    public void rememberParametersInSession(ServiceRequest request, SessionInfo sessionInfo)
            throws ValidationException {
        Map<String, ParameterValue> parameters = request.Parameters();
        for (String paramName : parametersToBeStoredInSession) {
            if (parameters.containsKey(paramName)) {
                String value = parameters.get(paramName).TextValue();
                if (value != null)
                    sessionInfo.addDynamicField(paramName, value);
            }
        }
    }

    public boolean isLegacy() {
        return legacy;
    }

    /**
     * Itpi and ItpOnLine count both as interactive and as needing a server call; ItpServer and
     * ItpPartnerAdmin are not interactive.
     */
    public boolean isInteractive() {
        switch (type) {
            case Itpi :
            case ItpOnLine :
            case ItpRepository :
            case ItpBaseAdmin:
                return true;
            default:
                return false;
        }
    }

    /**
     * An interactive type always creates session state, whatever flag was passed to the
     * constructor.
     */
    public boolean createsSessionState() {
        return isInteractive()||createsSessionState;
    }

    /**
     * Default answers that subclasses may override; handleRequest below does nothing unless
     * overridden.
     */
    public boolean allowMultipleContractTypes() {
        return false;
    }

    public boolean isHandledSpecifically() {
        return false;
    }

    public boolean isHandledGenerically() {
        return true;
    }

    public void handleRequest(ServiceRequest request, ServiceResponse response)
            throws CloudException {
    }

    /**
     * Passes this definition's type and legacy flag so the start URL matches the interface kind.
     */
    public String buildReturnUrl(DataRecord info,String dispatchBaseUrl,String sessionId)
                throws WebServiceException {
        return UrlBuilder.BuildStartUrl(Type(), info,
                dispatchBaseUrl,sessionId, isLegacy());
    }

    /**
     * Case-insensitive match against the six types; any other value throws a DataException that
     * quotes it.
     */
    private static InterfaceType deriveType(String type)
            throws DataException
    {
        if (type.equalsIgnoreCase("itpserver"))
            return InterfaceType.ItpServer;
        if (type.equalsIgnoreCase("itpi"))
            return InterfaceType.Itpi;
        if (type.equalsIgnoreCase("itponline"))
            return InterfaceType.ItpOnLine;
        if (type.equalsIgnoreCase("itprepository"))
            return InterfaceType.ItpRepository;
        if (type.equalsIgnoreCase("itpbaseadmin"))
            return InterfaceType.ItpBaseAdmin;
        if (type.equalsIgnoreCase("itppartneradmin"))
            return InterfaceType.ItpPartnerAdmin;
        throw new DataException("Unknown interface type: '" + type + "'");
    }

    /**
     * cmApiVersion serves both as the namespace prefix and, lowercased and appended to
     * CLOUD_NAMESPACE, as the namespace URI.
     */
    public SOAPMessage doSoapCall(String url,String cmApiVersion,Map<String,String> argMap) throws CloudException {
        String namespace = cmApiVersion;
        String namespaceUrl = Constants.CLOUD_NAMESPACE+cmApiVersion.toLowerCase();
        StringBuilder info = new StringBuilder();
        info.append("Calling ").append(Name()).append(" ").append(Version()).append(" with");
        try {
            MessageFactory messageFactory = MessageFactory.newInstance();
            SOAPMessage soapMessage = messageFactory.createMessage();
            SOAPPart soapPart = soapMessage.getSOAPPart();
            SOAPEnvelope envelope = soapPart.getEnvelope();
            envelope.addNamespaceDeclaration(namespace, namespaceUrl);

            SOAPBody soapBody = envelope.getBody();
            // The body holds one element named CompoundName() plus "Request", with one child per
            // argMap entry whose text is the entry's value.
            SOAPElement soapCall = soapBody.addChildElement(this.CompoundName() + "Request", namespace);
            for(Map.Entry<String,String> arg : argMap.entrySet()) {
                // Argument values are written into the debug log line as well as the message.
                info.append(" ").append(arg.getKey()).append("='").append(arg.getValue()).append("'");
                soapCall.addChildElement(arg.getKey(), cmApiVersion).addTextNode(arg.getValue());
            }
            info.append(" on '").append(url).append("' (namespace ").append(namespace).append(").");
            Log.debug(info.toString());
            MimeHeaders headers = soapMessage.getMimeHeaders();
            // The SOAPAction value is quoted and formed as the namespace URI, a slash, then
            // Path().
            headers.addHeader("SOAPAction", "\"" + namespaceUrl + "/" + Path() + "\"");
            // Applies the header and content changes to the message before it is sent.
            soapMessage.saveChanges();
            SOAPConnectionFactory soapConnectionFactory = SOAPConnectionFactory.newInstance();
            SOAPConnection soapConnection = soapConnectionFactory.createConnection();
            try {
                SOAPMessage soapResponse = soapConnection.call(soapMessage, url);
                return soapResponse;
            } finally {
                soapConnection.close();
            }
        }
        catch(SOAPException ex) {
            // Any SOAP failure, while building or sending, is wrapped with the interface name and
            // target URL.
            throw new CloudException("Error sending SOAP request for '"+Name()+"' to '"+url+"'.",ex);
        }
    }
}
