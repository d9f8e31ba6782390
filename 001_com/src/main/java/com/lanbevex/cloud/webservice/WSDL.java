/*
 * Builds a WSDL 1.1 description of a set of web service interfaces as a dom4j Document, and
 * serialises it to a byte stream. generateWSDL creates the root definitions element and a
 * types/schema element, and builds the portType, binding and service elements unattached. Each
 * interface that passes the filter then adds a request and a response schema element, two
 * messages, a portType operation and a binding operation. After the loop it appends the fault
 * message, the shared simple types, and finally the portType, binding and service, so the output
 * runs types, messages, portType, binding, service. The generated names must line up: element
 * "XRequest", message "XRequestMsg" and the operation's "tns:XRequestMsg" reference all derive
 * from the same compound name.
 */
package com.lanbevex.cloud.webservice;

import com.lanbevex.cloud.global.Constants;
import com.lanbevex.cloud.log.Log;
import com.lanbevex.cloud.model.FormalParameter;
import com.lanbevex.cloud.model.ParameterType;
import com.lanbevex.cloud.model.RequestInfo;
import com.lanbevex.cloud.model.ServiceType;
import com.lanbevex.cloud.model.interfaces.InterfaceDefinition;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Set;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Namespace;
import org.dom4j.QName;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.XMLWriter;

/**
 * Handler for generating WSDL for the webservices.
 */
public class WSDL {

    /**
     * The three bytes of the UTF-8 byte order mark, written by writeToStream ahead of the XML.
     */
    public static byte[] UTF8_BOM = 
        {(byte)0xEF, (byte)0xBB, (byte)0xBF};

    // Generate WSDL for the given list of web service interfaces.  The
    // returned Document object can then be output somewhere.
    //
    // exposedWebServices is a list of composite web service names (i.e. of
    // the form v1_t1) that should be exposed in the resulting wsdl.  If this
    // list is null, no filtering will take place.
    public static Document generateWSDL(String cmApiVersion,
                                        String url,
                                        ServiceType serviceType,
                                        List<InterfaceDefinition> interfaces,
                                        Set<String> exposedWebServices)
    {
        // One name serves as the portType name, the binding name, the binding's type reference and
        // the service port name, which keeps the three linked. RunTime, Capabilities and any other
        // type fall to the default.
        String portName = null;
        switch (serviceType) {
        case Management:
            portName = "ITPInTheCloudManagement";
            break;
        case PartnerAdmin:
            portName = "ITPInTheCloudPartnerAdmin";
            break;
        case ContractManagement:
            portName = "ITPInTheCloudContractManagement";
            break;
        default:
            portName = "ITPInTheCloud";
            break;
        }

        
        // The tns URI is the cloud namespace followed by the lower-cased API version, e.g. "V2"
        // gives a suffix "v2". It becomes the targetNamespace of both the definitions and the
        // schema, so every "tns:" reference below resolves into this schema.
        Namespace cloudns = DocumentHelper.createNamespace(
            "tns",
            Constants.CLOUD_NAMESPACE +
                cmApiVersion.toLowerCase()
        );

        Document responseXml = DocumentHelper.createDocument();
        // wsdlns, soapns and xsns are static fields initialised at the bottom of the class.
        Element root = DocumentHelper.createElement(new QName("definitions", wsdlns));
        root.addAttribute(
            new QName("targetNamespace"),
            cloudns.getURI());
        // Declaring the prefixes on the root lets attribute values such as "xs:boolean" and
        // "tns:name" be resolved anywhere in the document.
        root.add(soapns);
        root.add(xsns);
        root.add(cloudns);
        responseXml.setRootElement(root);

        // Add types element
        Element types =
            root.addElement(new QName("types", wsdlns));

        // Add schema element containing the types      
        Element schema = 
            types.addElement(new QName("schema", xsns));
        // Qualified form puts the locally declared elements in the target namespace too, not only
        // the top-level ones.
        schema.addAttribute(
            new QName("elementFormDefault"),
            "qualified");
        schema.addAttribute (
            new QName("targetNamespace"),
            cloudns.getURI());

        // Add placeholder for port type
        Element porttype = generateWSDLPortType(portName);

        // Add placeholder for binding
        Element binding = generateWSDLBinding(portName);

        // Add placeholder for service info
        Element service = generateWSDLService(url, portName);

        // The guard avoids building the message string when debug output is off.
        if (Log.wantDebug()) {
            Log.debug("About to generate wsdl for " +
                interfaces.size() + " interfaces");
        }

        // For each web service, generate the appropriate element and message
        // in the wsdl
        for (InterfaceDefinition interfaceDefinition : interfaces) {

            if (Log.wantDebug()) {
                Log.debug("About to generate wsdl for " + interfaceDefinition.Name());
            }

            // Skip services that are not in the exposed list
            if ((exposedWebServices != null)
                    && (!exposedWebServices.contains(interfaceDefinition.CompoundName())))
            {
                // Filtering uses the compound name, not Name(). A null set exposes every
                // interface, but an empty set exposes none.
                continue;
            }
            
            if (Log.wantDebug()) {
                Log.debug("Generating wsdl for " + interfaceDefinition.Name());
            }

            // The compound name is the base for the element, message and operation names. The path
            // only feeds the soapAction URI.
            String name = interfaceDefinition.CompoundName();
            String action = interfaceDefinition.Path();

            // Add types to schema
            schema.add(generateWSDLElement(
                cmApiVersion,
                name,
                true,
                serviceType,
                interfaceDefinition.InParameters(),
                interfaceDefinition.allowMultipleContractTypes()));
            // The same builder with in set to false produces the matching response element from
            // the out parameters.
            schema.add(generateWSDLElement(
                cmApiVersion,
                name,
                false,
                serviceType,
                interfaceDefinition.OutParameters(),
                interfaceDefinition.allowMultipleContractTypes()));

            // Add request/response messages
            root.add(generateWSDLMessage(name, true));
            // Each message has one part pointing at the element just added to the schema.
            root.add(generateWSDLMessage(name, false));

            // Add operation to port type
            porttype.add(generateWSDLPortTypeOperation(name));

            // Add operation to binding
            binding.add(generateWSDLBindingOperation(cmApiVersion, name, action));
        }

        // Add fault message
        root.addElement(new QName("message", wsdlns))
            .addAttribute(new QName("name"), "AiaFaultV1SoapFault")
            .addElement(new QName("part", wsdlns))
            .addAttribute(new QName("name"), "fault")
            .addAttribute(new QName("element"), "tns:AiaFaultV1");
    
        // Add postfix elements to types
        generateWSDLTypesPostfix(schema, cmApiVersion);

        // Add port type to wsdl
        root.add(porttype);
    
        // Add binding to wsdl
        root.add(binding);

        // Add service info to wsdl
        root.add(service);

        // The portType, binding and service were appended last, after all messages and types, to
        // keep the WSDL 1.1 section order.
        return responseXml;
    }

    /**
     * The BOM goes straight to s before the XMLWriter wraps it, so it precedes the XML
     * declaration. Closing the writer flushes its buffered output; without it the end of the
     * document may not reach s.
     */
    public static void writeToStream(Document wsdl, OutputStream s)
        throws UnsupportedEncodingException,
               IOException
    {
        OutputFormat format = OutputFormat.createPrettyPrint();
        s.write(UTF8_BOM); // Write UTF8 Byte Order Mark
        XMLWriter w = new XMLWriter(s, format);
        w.write(wsdl);
        w.close();
    }

    // Generate a wsdl element for the given set of parameters
    private static Element generateWSDLElement(String cmApiVersion,
                                               String action,
                                               boolean in,
                                               ServiceType serviceType,
                                               List<FormalParameter> parameters,
                                               boolean allowMultipleContractTypes)
    {
        // Builds one top-level xs:element named action plus Request or Response. Fixed context
        // fields are chosen by service type: partner for all but Management, customer for RunTime,
        // ContractManagement and Capabilities, and jobid in every case. The declared parameters
        // follow. For a response, the fixed fields go inside a nested "requestinfo" element and
        // the declared parameters go in the outer sequence.
        String postfix = (in) ?
            "Request" :
            "Response";        
        Element result = DocumentHelper.createElement(new QName("element", xsns));
        result.addAttribute(
            new QName("name"), 
            action + postfix);

        // outersequence is kept so that sequence can be pointed back at it once the requestinfo
        // fields are done.
        Element outersequence = result.addElement(new QName("complexType", xsns)).addElement(new QName("sequence", xsns));
        Element sequence = outersequence;
        
        // Generate requestinfo element if required 
        if (!in) {
            // sequence is reused as a cursor: first it holds the requestinfo element, then that
            // element's inner sequence, which receives the fixed fields.
            sequence = sequence.addElement(new QName("element", xsns));
            sequence.addAttribute(new QName("name"), "requestinfo");
            sequence = sequence.addElement(new QName("complexType", xsns)).addElement(new QName("sequence", xsns));
        }

        // Add partner - for all but management
        if (serviceType.equals(ServiceType.RunTime) || 
            serviceType.equals(ServiceType.ContractManagement) ||
            serviceType.equals(ServiceType.PartnerAdmin) ||
            serviceType.equals(ServiceType.Capabilities)) {
            sequence.add(generateParam(Constants.PARAMNAME_PARTNER, ParameterType.Name, false));
        }

        // Add customer - for runtime, contract management and capabilities
        if (serviceType.equals(ServiceType.RunTime) || 
            serviceType.equals(ServiceType.ContractManagement) ||
            serviceType.equals(ServiceType.Capabilities)) {
            sequence.add(generateParam(Constants.PARAMNAME_CUSTOMER, ParameterType.Name, false));
        }
        // Add external customer id parameter - for v2 of runtime, contract management and partner admin
        if (cmApiVersion.equals("V2")){
            if (serviceType.equals(ServiceType.RunTime) || 
                serviceType.equals(ServiceType.ContractManagement) ||
                serviceType.equals(ServiceType.PartnerAdmin)) {
                sequence.add(generateParam(Constants.PARAMNAME_EXTERNALCUSTOMERID, ParameterType.Name, false));
            }
        }

        // Add contract type - for all but management
        if (serviceType.equals(ServiceType.RunTime) || 
            serviceType.equals(ServiceType.ContractManagement) ||
            serviceType.equals(ServiceType.PartnerAdmin) ||
            serviceType.equals(ServiceType.Capabilities)) {

            // If multiple can be supplied, add extra sequence layer to support
            Element persistsequence = sequence;
            // With multiple contract types, name and version are wrapped as a "contracttype"
            // element inside a sequence allowed one to unbounded times. For example, a
            // PartnerAdmin V2 response gets requestinfo with partner, externalcustomerid, the
            // repeating contracttype block, then jobid.
            if (allowMultipleContractTypes) {
                Element multiple = sequence.addElement(new QName("sequence", xsns))
                    .addAttribute(new QName("minOccurs"), "1")
                    .addAttribute(new QName("maxOccurs"), "unbounded");
                sequence = multiple.addElement(new QName("element", xsns));
                sequence.addAttribute(new QName("name"), "contracttype");
                sequence = sequence.addElement(new QName("complexType", xsns)).addElement(new QName("sequence", xsns));
            }

            sequence.add(generateParam(Constants.PARAMNAME_CONTRACTTYPENAME, ParameterType.Name, false));
            sequence.add(generateParam(Constants.PARAMNAME_CONTRACTTYPEVERSION, ParameterType.Version, false));

            if (allowMultipleContractTypes) {
                // Restores the cursor so that jobid lands after the repeating block, not inside
                // each contracttype.
                sequence = persistsequence;
            }
        }

        // Add job id all the time
        sequence.add(generateParam(Constants.PARAMNAME_JOBID, ParameterType.JobId, false));

        // Redirect sequence from requestinfo back to outer element, for output parameters
        if (!in) {
            // The jobid was the last requestinfo field; switching back makes the declared out
            // parameters siblings of requestinfo.
            sequence = outersequence;
        }

        // Add all declared parameters
        for(FormalParameter formalParameter : parameters) {
            // Parameters keep their declared order, since an xs:sequence fixes element order in
            // instance documents.
            sequence.add(generateParam(
                formalParameter.Name(),
                formalParameter.Type(),
                formalParameter.Optional()));
        }

        return result;
    }

    /**
     * Maps a parameter type to an xs built-in type or to a tns simple type defined in
     * generateWSDLTypesPostfix. Any unlisted type reaches the default, which only stops execution
     * when assertions are enabled.
     */
    private static Element generateParam(String name, ParameterType paramType, boolean paramOptional)
    {
        String type = null;
        switch (paramType) {
        case Boolean:
            type = "xs:boolean";
            break;
        case Document:
            type = "xs:base64Binary";
            break;
        case Url:
            type = "tns:url";
            break;
        case Name:
            type = "tns:name";
            break;
        case Version:
            type = "tns:version";
            break;
        case JobId:
            type = "tns:jobid";
            break;
        case SessionId:
            type = "tns:sessionid";
            break;
        case LtbUri:
            type = "tns:ltburi";
            break;
        case RepositoryObjectName:
            type = "tns:repositoryobjectname";
            break;
        case InteractiveResult:
            type = "tns:interactiveresult";
            break;
        case MimeType:
            type = "tns:mimetype";
            break;
        case Message:
            type = "tns:message";
            break;
        // tns:itpproject is only declared in the schema when the API version is above 1.
        case ItpProject:
            type = "tns:itpproject";
            break;
        default:
            assert(false) : "Unknown parameter type in this context";
            break;
        }

        Element result = DocumentHelper.createElement(new QName("element", xsns));
        result.addAttribute(new QName("name"), name);
        result.addAttribute(new QName("type"), type);

        // A missing minOccurs means the XSD default of exactly one occurrence, so only optional
        // parameters get "0".
        if (paramOptional) {
            result.addAttribute(
                new QName("minOccurs"),
                "0");
        }

        return result;
    }

    // Generate a wsdl message for a given action
    private static Element generateWSDLMessage(String action, boolean in) {
        // Document/literal wrapped style: for action "v1_t1" and in true this yields message
        // "v1_t1RequestMsg" with part "parameters" referring to element "tns:v1_t1Request".
        String direction = (in) ?
            "RequestMsg" :
            "ResponseMsg";
        String postfix = (in) ?
            "Request" :
            "Response";

        Element result = DocumentHelper.createElement(new QName("message", wsdlns));
        result.addAttribute(
            new QName("name"),
            action + direction);

        Element part = result.addElement(new QName("part", wsdlns));
        part.addAttribute(
            new QName("name"),
            "parameters");
        part.addAttribute(
            new QName("element"),
            "tns:" +
            action + postfix);

        return result;
    }

    // Generate port type link element
    private static Element generateWSDLPortType(String portName) {

        // Starts empty; the loop in generateWSDL adds one operation per exposed interface.
        Element result = DocumentHelper.createElement(new QName("portType", wsdlns));
        result.addAttribute(
            new QName("name"),
            portName);
        return result;
    }

    /**
     * The input and output message names must match those built by generateWSDLMessage. The fault
     * refers to the AiaFaultV1SoapFault message that generateWSDL adds after the loop.
     */
    private static Element generateWSDLPortTypeOperation(String action) {
        Element result = DocumentHelper.createElement(new QName("operation", wsdlns));
        result.addAttribute(
            new QName("name"),
            action);

        Element input = result.addElement(new QName("input", wsdlns));
        input.addAttribute(
            new QName("message"),
            "tns:" + action +
                "RequestMsg");

        Element output = result.addElement(new QName("output", wsdlns));
        output.addAttribute(
            new QName("message"),
            "tns:" + action +
                "ResponseMsg");

        Element fault = result.addElement(new QName("fault", wsdlns));
        fault.addAttribute(
            new QName("name"),
            "AiaFault");
        fault.addAttribute(
            new QName("message"),
            "tns:AiaFaultV1SoapFault");
        
        return result;
    }

    private static Element generateWSDLBinding(String portName) {
        // The type attribute points at the portType, which shares portName. The soap:binding child
        // selects SOAP over HTTP in document style.
        Element result = DocumentHelper.createElement(new QName("binding", wsdlns))
            .addAttribute(new QName("name"), portName)
            .addAttribute(
                new QName("type"),
                "tns:" + portName);
        result.addElement(new QName("binding", soapns))
            .addAttribute(
                new QName("transport"),
                "http://schemas.xmlsoap.org/soap/http")
            .addAttribute(
                new QName("style"),
                "document");
        return result;
    }

    private static Element generateWSDLBindingOperation(
        String cmApiVersion, String name, String action)
    {
        // The soapAction is the cloud namespace, the lower-cased version, "/" and the interface
        // path, the same base as the tns URI.
        final String cloudns = Constants.CLOUD_NAMESPACE;
        String v = cmApiVersion.toLowerCase();
        Element result = DocumentHelper.createElement(new QName("operation", wsdlns));
        result.addAttribute(
            new QName("name"),
            name);

        Element operation = result.addElement(new QName("operation", soapns));
        operation.addAttribute(
            new QName("soapAction"),
            cloudns + v +"/" + action);
        operation.addAttribute(
            new QName("style"),
            "document");

        result.addElement(new QName("input", wsdlns))
            .addElement(new QName("body", soapns))
            .addAttribute(
                new QName("use"),
                "literal");

        result.addElement(new QName("output", wsdlns))
            .addElement(new QName("body", soapns))
            .addAttribute(
                new QName("use"),
                "literal");

        // The fault name "AiaFault" must equal the fault name in the portType operation for the
        // binding to match it.
        Element fault = result.addElement(new QName("fault", wsdlns));
        fault.addAttribute(
            new QName("name"),
            "AiaFault");
        fault.addElement(new QName("fault", soapns))
            .addAttribute(new QName("name"), "AiaFault")
            .addAttribute(
                new QName("use"),
                "literal");

        return result;
    }

    private static Element generateWSDLService(String location,
                                               String portName) 
    {
        // The service name is fixed for every service type. It has one port bound to tns:portName,
        // and the given url becomes its SOAP address.
        Element result = DocumentHelper.createElement(new QName("service", wsdlns))
            .addAttribute(
                new QName("name"),
                    "ITPCloudService");
        // The documentation element is added empty.
        result.addElement(new QName("documentation", wsdlns));
            Element port = result.addElement(new QName("port", wsdlns))
            .addAttribute(
                new QName("name"), 
                portName)
            .addAttribute(
                new QName("binding"),
                "tns:" + portName);
        port.addElement(new QName("address", soapns))
            .addAttribute(
                new QName("location"),
                location);

        return result;
    }

    // Generates wsdl types content that is common across all definitions
    private static void generateWSDLTypesPostfix(Element parent,
                                                 String v) {
        // Add AiaFaultV1
        Element fault = parent.addElement(new QName("element", xsns))
            .addAttribute(new QName("name"),
                "AiaFaultV1");
        // The fault element holds an errorcode and a message, typed by simple types declared
        // further down in this method.
        Element sequence = 
            fault.addElement(new QName("complexType", xsns))
            .addElement(new QName("sequence", xsns));
        sequence.addElement(new QName("element", xsns))
            .addAttribute(new QName("type"),
                "tns:errorcode")
            .addAttribute(new QName("name"),
                "errorcode");
        sequence.addElement(new QName("element", xsns))
            .addAttribute(new QName("type"),
                "tns:message")
            .addAttribute(new QName("name"),
                "message");

        // Add Name
        parent.add(generateStringType(
            "name",
            "[A-Za-z0-9]+"));

        // Add Version
        parent.add(generateStringType(
            "version",
            "V[0-9]+"));

        // Add Job Id
        parent.add(generateStringType(
            "jobid",
            "[A-Za-z0-9]+"));

        // Add Session Id
        parent.add(generateStringType(
            "sessionid",
            "[A-Za-z0-9\\-]+"));

        // Add LTB URI
        parent.add(generateStringType(
            "ltburi",
            "ltb:[/|\\*].*"));

        // Add RepositoryObject Name
        parent.add(generateStringType(
            "repositoryobjectname",
            "[^:?/<>*\"\\\\()]+"));

        // Add URL
        parent.add(generateURIType("url"));

        // Add MimeType
        parent.add(generateEnumType(
            "mimetype",
            new String[] {
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                "application/pdf"} ));

        // Restricts the interactive result to the two listed values.
        parent.add(generateEnumType(
            "interactiveresult",
            new String[] {
                "document",
                "session"
            }));

        // Any string, including the empty string, matches this message pattern.
        parent.add(generateStringType(
            "message",
            ".*"));
        
        // Error codes must be one or more digits.
        parent.add(generateStringType(
            "errorcode",
            "[0-9]+"));
        
        // Only for API versions above 1
        if (RequestInfo.CmApiVersion2Int(v) > 1) {
            // v is the API version as passed in, not lower-cased; only versions that
            // CmApiVersion2Int ranks above 1 get the itpproject type.
            parent.add(generateStringType(
                "itpproject",
                ".*"));
        }
    }

    /**
     * XSD patterns are implicitly anchored to the whole value, so "V[0-9]+" accepts "V2" but
     * rejects "v2", "V" and "V2a".
     */
    private static Element generateStringType(String name, String pattern)
    {
        Element result = DocumentHelper.createElement(new QName("simpleType", xsns))
            .addAttribute(new QName("name"), name);
        Element restriction = 
            result.addElement(new QName("restriction", xsns))
            .addAttribute(
                new QName("base"),
                "xs:string");
        restriction.addElement(new QName("pattern", xsns))
            .addAttribute(
                new QName("value"),
                pattern);      
        return result;
    }

    /**
     * A URI type with no facets, so any value valid as xs:anyURI passes.
     */
    private static Element generateURIType(String name)
    {
        Element result = DocumentHelper.createElement(new QName("simpleType", xsns))
            .addAttribute(new QName("name"), name);
        result.addElement(new QName("restriction", xsns))
            .addAttribute(
                new QName("base"),
                "xs:anyURI");
        return result;
    }

    /**
     * Each value becomes one enumeration facet, in array order. An empty array leaves a
     * restriction with no facets, which accepts any string.
     */
    private static Element generateEnumType(String name,
                                            String[] values)
    {
        Element result = DocumentHelper.createElement(new QName("simpleType", xsns))
            .addAttribute(new QName("name"), name);
        Element restriction = 
            result.addElement(new QName("restriction", xsns))
            .addAttribute(
                new QName("base"),
                "xs:string");

        for(int i = 0; i < values.length; i++) {
            restriction
                .addElement(new QName("enumeration", xsns))
                .addAttribute(new QName("value"),
                    values[i]);
        }
        return result;
    }

    /**
     * The prefixes here must stay as they are: literal attribute values such as "xs:string" rely
     * on the "xs" prefix declared on the root.
     */
    private static Namespace soapns =
        DocumentHelper.createNamespace(
            "soap",
            "http://schemas.xmlsoap.org/wsdl/soap/");
    private static Namespace xsns =
        DocumentHelper.createNamespace(
            "xs",
            "http://www.w3.org/2001/XMLSchema");
    private static Namespace wsdlns =
        DocumentHelper.createNamespace(
            "wsdl",
            "http://schemas.xmlsoap.org/wsdl/");

} // WSDL

// End of WSDL.java
