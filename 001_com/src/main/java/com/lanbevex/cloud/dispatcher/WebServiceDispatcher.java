/*
 * Handles SOAP-over-HTTP calls: it checks Basic credentials, validates the envelope, flattens the
 * wrapped request element into a name-to-text map and turns it into a ServiceRequest, then writes
 * either a SOAP response or a SOAP fault. The instance keeps state between calls: readGenericInfo
 * sets cmApiVersion and parameterElements, and readSpecificInfo and writeServiceResponse depend on
 * them, so readGenericInfo must run first. writeError is the one writer that also works before
 * that, because buildFault accepts a null version. The service type given at construction decides
 * which requestinfo fields are read and echoed back.
 */
package com.lanbevex.cloud.dispatcher;

import com.lanbevex.cloud.exception.AuthenticationException;
import com.lanbevex.cloud.exception.CloudException;
import com.lanbevex.cloud.exception.DataException;
import com.lanbevex.cloud.exception.ErrorCode;
import com.lanbevex.cloud.exception.ValidationException;
import com.lanbevex.cloud.global.Constants;
import com.lanbevex.cloud.global.GlobalDataProvider;
import com.lanbevex.cloud.log.Log;
import com.lanbevex.cloud.model.ContractType;
import com.lanbevex.cloud.model.FormalParameter;
import com.lanbevex.cloud.model.ParameterType;
import com.lanbevex.cloud.model.ParameterValue;
import com.lanbevex.cloud.model.RequestInfo;
import com.lanbevex.cloud.model.ServiceRequest;
import com.lanbevex.cloud.model.ServiceResponse;
import com.lanbevex.cloud.model.ServiceType;
import com.lanbevex.cloud.model.interfaces.InterfaceDefinition;
import com.lanbevex.cloud.webservice.Base64;
import com.lanbevex.cloud.webservice.SOAPAction;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Namespace;
import org.dom4j.QName;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

public class WebServiceDispatcher extends ServiceDispatcher {
	private final ServiceType serviceType;
	/**
	 * Maps each child element's local name of the wrapper element to its text, plus the key
	 * "contracttypes" holding a List<String> of contract type keys when any contracttype children
	 * were sent.
	 */
	private Map<String, Object> parameterElements;
	/**
	 * Version taken from the SOAPAction namespace; lowercased, it is appended to CLOUD_NAMESPACE
	 * to form the response namespace, and it stays null until readGenericInfo runs.
	 */
	private String cmApiVersion;

	public WebServiceDispatcher(ServiceType serviceType) {
		this.serviceType = serviceType;
	}

	@Override
	public String checkAuthentication(HttpServletRequest req) throws AuthenticationException, CloudException {
		try {
			String authorizationHeader = req.getHeader("Authorization");

			if (authorizationHeader != null && authorizationHeader.startsWith("Basic")) {
				String base64Credentials = authorizationHeader.substring("Basic".length()).trim();
				String credentials = new String(Base64.decode(base64Credentials));
				// The limit of 2 splits only at the first colon, so "app:k:x" gives application
				// "app" and key "k:x".
				String[] values = credentials.split(":", 2);
				if (values.length < 2) {
					Log.warn("The authorization that was passed does not contain an application and a key");
					throw new AuthenticationException("Invalid credentials");
				}
				String application = values[0];
				String key = values[1];
				
				if (GlobalDataProvider.runtimeData().validateCredentials(application, key)) {
					return application;
				}
				else {
					Log.warn("Could not authenticate application "+application+": invalid credentials");
				}
			}
			else if( authorizationHeader == null) {
				Log.warn("No authorization was passed to the call");
			}
			else {
				Log.warn("The authorization that was passed does not match the Basic scheme");
			}
			
		}
		catch( ValidationException e) {
			Log.warn("The authorization header's content was not properly Base64 encoded");
		}
		throw new AuthenticationException("Invalid credentials");
	}

	@Override
	public void writeServiceResponse(HttpServletResponse resp, ServiceResponse responseData) throws IOException {
		// cmApiVersion must already be set by readGenericInfo; calling toLowerCase on null would
		// throw here.
		String v = cmApiVersion.toLowerCase();
		
		resp.setContentType("text/xml; charset=utf-8");

		Namespace cloudns = DocumentHelper.createNamespace("tns", Constants.CLOUD_NAMESPACE+v);

		Element response = DocumentHelper.createElement(new QName(responseData.InterfaceDefinition().CompoundName() + "Response",cloudns));

		Element requestinfo = response.addElement(new QName("requestinfo", cloudns));
		requestinfo.addElement(new QName("partner", cloudns)).addText(responseData.RequestInfo().Partner());
		
		// The customer is echoed only for the service types from which readGenericInfo reads one;
		// the others get the fixed "000PA".
		if( serviceType.equals(ServiceType.RunTime) || serviceType.equals(ServiceType.ContractManagement)) {
			requestinfo.addElement(new QName("customer", cloudns)).addText(responseData.RequestInfo().Customer());
		}
		
		if( responseData.RequestInfo().RequestHasExternalCustomerId()) {
			requestinfo.addElement(new QName("externalcustomerid", cloudns)).addText(responseData.RequestInfo().ExternalCustomerId());
		}		
		
		if( !responseData.RequestInfo().isMultipleContractTypeRequest()) {
			requestinfo.addElement(new QName("contracttypename", cloudns)).addText(responseData.RequestInfo().ContractTypeName());
			requestinfo.addElement(new QName("contracttypeversion", cloudns)).addText(responseData.RequestInfo().ContractTypeVersion());
		}
		else {
			List<String> ctypes = responseData.RequestInfo().ContractTypes();
			for( String key : ctypes) {
				try {
					ContractType contractType = GlobalDataProvider.runtimeData().getContractType(key);
					Element contracttype = requestinfo.addElement(new QName("contracttype", cloudns));
					contracttype.addElement(new QName("contracttypename", cloudns)).addText(contractType.Name());
					contracttype.addElement(new QName("contracttypeversion", cloudns)).addText(contractType.Version());
				}
				catch (DataException e) {
					Log.error("Failed to report back contract type for key '"+key+"'", e);
				}
				catch( ValidationException e) {
					Log.error("Failed to report back contract type for key '"+key+"'", e);
				}
			}
		}
		
		requestinfo.addElement(new QName("jobid", cloudns)).addText(responseData.RequestInfo().JobId());

		// Out parameters are written in definition order; a missing optional value is omitted,
		// while a missing mandatory one still gets an empty element.
		for (FormalParameter formalParameter : responseData.InterfaceDefinition().OutParameters()) {
			ParameterValue parameterValue = (ParameterValue) responseData.OutParameterValues().get(formalParameter.Name());
			
			if( parameterValue==null && formalParameter.Optional()) {
				continue;
			}
			
			Element param = response.addElement(new QName(formalParameter.Name(), cloudns));
			
			if( parameterValue!=null) {
				try {
					if (formalParameter.Type() == ParameterType.Document) {
						param.addText(Base64.encode(parameterValue.DocumentValue()));
					} else if (formalParameter.Type() == ParameterType.Boolean) {
						// Only "Y", in any case, maps to true; any other text, including "N" or
						// "", gives false.
						if (parameterValue.TextValue().equalsIgnoreCase("Y")) {
							param.addText("true");
						} else {
							param.addText("false");
						}
					} else {
						param.addText(parameterValue.TextValue());
					}
				}
				catch( ValidationException e) {
					sendException(resp,e);
					return;
				}
			}
		}

		resp.getOutputStream().print(buildResponse(response));
	}

	@Override
	public void writeError(HttpServletResponse resp, int errCode, String message) throws IOException {
		resp.setContentType("text/xml; charset=utf-8");
		// The numeric error code and message are placed inside the fault detail, not in faultcode
		// or faultstring.
		resp.getOutputStream().print(buildResponse(buildFault(cmApiVersion,String.valueOf(errCode), message)));
	}

	@Override
	public ServiceRequest readGenericInfo(HttpServletRequest req) throws ValidationException {
		CheckQueryStringEmpty(req);
		CheckRequestContentIsXML(req);
		SOAPAction soapAction = new SOAPAction(DetermineSOAPActionFromRequest(req));
		// The version is stored before the body is parsed so that a fault raised by a later check
		// can already use the versioned namespace.
		cmApiVersion = soapAction.NamespaceVersion();
		
		Element body = ExtractSOAPBody(req);

		// The Body must wrap exactly one element, the method wrapper, whose namespace and tag must
		// match the SOAPAction.
		if( body.elements().size() != 1) {
			throw new ValidationException(ErrorCode.WEBSERVICES_INVALID_SOAP_NOT_WRAPPED, new String[0]);
		}
		
		validateTagAndNamespace((Element) body.elements().get(0),soapAction.Namespace(), soapAction.MethodTag());
		body = (Element) body.elements().get(0);
		parameterElements = readElements(soapAction, body);

		String partner = serviceType.equals(ServiceType.Management) ? "MANAGEMENT" : readMandatoryTextElement(parameterElements, Constants.PARAMNAME_PARTNER);
		
		String customer = (serviceType.equals(ServiceType.RunTime) || serviceType.equals(ServiceType.ContractManagement)) ? readMandatoryTextElement(parameterElements, Constants.PARAMNAME_CUSTOMER) : "000PA";
		// An external customer id is required only when the version is exactly "V2"
		// (case-sensitive); Management gets the fixed "MANAGEMENT", and other versions store null.
		String externalcustomerid = soapAction.NamespaceVersion().equals("V2")
				? (serviceType.equals(ServiceType.Management)) ? "MANAGEMENT"
						: readMandatoryTextElement(parameterElements, Constants.PARAMNAME_EXTERNALCUSTOMERID) : null;
		// These defaults remain only when the request lists contracttype elements; a single-type
		// request overwrites them below.
		String contracttypename = "MULTI";
		String contracttypeversion = "V1";
		String jobid = readMandatoryTextElement(parameterElements, Constants.PARAMNAME_JOBID);

		if (!parameterElements.containsKey("contracttypes")) {
			contracttypename = serviceType.equals(ServiceType.Management) ? "MANAGEMENT"
					: readMandatoryTextElement(parameterElements, Constants.PARAMNAME_CONTRACTTYPENAME);
			contracttypeversion = serviceType.equals(ServiceType.Management) ? "V1"
					: readMandatoryTextElement(parameterElements, Constants.PARAMNAME_CONTRACTTYPEVERSION);
		}

		// getSession() creates an HTTP session when none exists yet, so the session id is always
		// available here.
		RequestInfo requestInfo = new RequestInfo(req.getSession().getId(), soapAction.NamespaceVersion(), partner, customer, externalcustomerid, contracttypename, contracttypeversion, jobid);
		
		if( parameterElements.containsKey("contracttypes")) {
			@SuppressWarnings("unchecked")
			List<String> ctypes = (List<String>)parameterElements.get("contracttypes");
			requestInfo.setContractTypes(ctypes);
		}

		// The SOAPAction method is split into interface name and version to choose the concrete
		// request.
		ServiceRequest result = getServiceRequest(soapAction.Method(),requestInfo);
		result.setVersion(soapAction.NamespaceVersion());
		/*
		 * Save the value of the session id if we were passed one
		 */
		String sessionId = readTextElement(parameterElements,InterfaceDefinition.sessionParamName(false));
		
		if( sessionId == null) {
			// The parameter name for false is tried first; the name for true is used only when the
			// first is absent.
			sessionId = readTextElement(parameterElements,InterfaceDefinition.sessionParamName(true));
		}
		
		if( sessionId!=null) {
			result.setSessionId(sessionId);
		}

		return result;
	}

	@Override
	public ServiceRequest readSpecificInfo(HttpServletRequest req, ServiceRequest serviceRequest, InterfaceDefinition interfaceDefinition) throws ValidationException {
		if( interfaceDefinition.isLegacy()) {
			serviceRequest.markAsLegacy();
		}
		
		for (FormalParameter formalParameter : interfaceDefinition.InParameters()) {
			String parameterValue = (String)parameterElements.get(formalParameter.Name());
			if (formalParameter.Type() == ParameterType.Document) {
				byte[] value = null;
				if( parameterValue != null ) {
					// Document parameters arrive Base64 encoded; an absent one is passed on as
					// null rather than as an empty array.
					value = Base64.decode(parameterValue);
				}
				serviceRequest.addParameterValue(formalParameter, value);
				if( Log.wantDebug()) {
					Log.debug( "Found document value for formal parameter '"+formalParameter.Name()+"'");
				}
			} else {
				serviceRequest.addParameterValue(formalParameter, parameterValue);
				if( Log.wantDebug()) {
					if( parameterValue==null) {
						// The empty-string substitution happens after the value was added, so it
						// affects only the log line.
						parameterValue = "";
					}
					Log.debug( "Found value '"+parameterValue+"' for formal parameter '"+formalParameter.Name()+"'");
				}
			}
		}
		return serviceRequest;
	}

	private static String DetermineSOAPActionFromRequest(HttpServletRequest req) throws ValidationException {
		String SOAPAction = req.getHeader("SOAPAction");

		// The header value is passed on unparsed; its parsing and namespace checks happen in
		// SOAPAction.
		if (SOAPAction == null) {
			throw new ValidationException(ErrorCode.WEBSERVICES_INVALID_SOAP_MISSING_SOAPACTION, new String[0]);
		}

		return SOAPAction;
	}

	private static void CheckQueryStringEmpty(HttpServletRequest req) throws ValidationException {
		// A present but empty query string passes.
		if (req.getQueryString() != null && req.getQueryString().length() > 0) {
			throw new ValidationException(ErrorCode.WEBSERVICES_QUERYSTRING_NOT_EMPTY, new String[0]);
		}
	}

	private static void CheckRequestContentIsXML(HttpServletRequest req) throws ValidationException {
		// The prefix test ignores case, so "text/xml; charset=utf-8" passes while
		// "application/soap+xml" is rejected.
		if( req.getContentType() == null || !req.getContentType().toLowerCase().startsWith("text/xml")) {
			throw new ValidationException(ErrorCode.WEBSERVICES_INVALID_REQUEST_CONTENT, new String[0]);
		}
	}
	
	private static Element ExtractSOAPBody(HttpServletRequest req) throws ValidationException {

		Element bodyElem = null;

		try {
			SAXReader reader = new SAXReader();
			// This parser feature makes any DOCTYPE declaration a parse error, so documents
			// containing DTDs never reach the checks below.
			reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl",true);
			Document document = reader.read(req.getInputStream());
			Element envelope = document.getRootElement();
			validateTagAndNamespace(envelope, soapns.getURI(), "Envelope");

			Iterator<Element> i = envelope.elementIterator();
			// Each direct child of the Envelope must be in the SOAP namespace; Header is skipped,
			// Body is kept (the last one wins if several appear), and anything else is rejected.
			while (i.hasNext()) {
				Element element = i.next();
				validateNamespace(element, soapns.getURI());
				if (element.getName().equalsIgnoreCase("header")) {
					continue;
				} else if (element.getName().equalsIgnoreCase("body")) {
					bodyElem = element;
				} else {
					throw new ValidationException(ErrorCode.WEBSERVICES_INVALID_SOAP_UNEXPECTED_ELEMENT, new String[]{element.getQualifiedName()});
				}
			}
			if (bodyElem == null) {
				throw new ValidationException(ErrorCode.WEBSERVICES_INVALID_SOAP_MISSING_BODY, new String[0]);
			}

			return bodyElem;
		} catch (SAXException e) {
			throw new ValidationException("A parser error occurred while extracting SOAP body", e);
		} catch (IOException e) {
			throw new ValidationException("An IO error occurred while extracting SOAP body", e);
		}
		catch (DocumentException e) {
			// A DOCTYPE rejection is recognised by the parser's message text and mapped to its own
			// error code; other XML errors get a generic one.
			if( e.getMessage().contains("DOCTYPE is disallowed")) {
				throw new ValidationException(ErrorCode.WEBSERVICES_DOCTYPE_PROHIBITED, new String[0]);
			}
			throw new ValidationException("An XML error occurred while extracting SOAP body", e);
		}
	}

	private static void validateNamespace(Element elem, String ns) throws ValidationException {
		if (!elem.getNamespace().getURI().equals(ns)) {
			Log.error("Invalid namespace '" + elem.getNamespace().getURI() + "'; expected '"+ns+"'");
			throw new ValidationException(ErrorCode.WEBSERVICES_WSDL_VIOLATION_INVALID_NAMESPACE, new String[]{ns});
		}
	}

	/**
	 * The namespace must match exactly, while the tag name is compared ignoring case, so
	 * "envelope" is accepted for "Envelope".
	 */
	private static void validateTagAndNamespace(Element elem, String ns, String tag) throws ValidationException {
		if (Log.wantTrace()) {
			Log.trace("Comparing: '" + elem.getName() + "' and '" + tag + "'");
		}
		validateNamespace(elem, ns);
		if (!elem.getName().equalsIgnoreCase(tag)) {
			throw new ValidationException(ErrorCode.WEBSERVICES_INVALID_SOAP_UNEXPECTED_ELEMENT, new String[]{elem.getQualifiedName(), tag});
		}
	}

	/**
	 * Flattens the wrapper's direct children: each child's text is stored under its local name,
	 * and a repeated name keeps the last value. Every contracttype child instead yields a key
	 * built from its contracttypename and contracttypeversion children.
	 */
	private static Map<String, Object> readElements(SOAPAction soapAction, Element body) throws ValidationException {
		
		Map<String, Object> result = new HashMap<>();
		List<String> contracttypes = new ArrayList<String>();

		for (Iterator<?> iter = body.elementIterator(); iter.hasNext();) {
			Element e = (Element) iter.next();
			if (!e.getNamespaceURI().equals(soapAction.Namespace())) {
				throw new ValidationException(ErrorCode.WEBSERVICES_WSDL_VIOLATION_UNEXPECTED_NAMESPACE, new String[]{e.getQualifiedName(), soapAction.Namespace()});
			}
			
			String name = e.getName();
			if( name.equalsIgnoreCase("contracttype")) {
				String contracttypename = e.elementText("contracttypename");
				String contracttypeversion = e.elementText("contracttypeversion");
				// elementText returns null when the child is missing, so an absent name or version
				// is reported by name.
				if (contracttypename == null || contracttypeversion == null) {
					throw new ValidationException(ErrorCode.WEBSERVICES_WSDL_VIOLATION_MISSING_PARAMETER, new String[]{contracttypename == null ? "contracttypename" : "contracttypeversion"});
				}
				String key  = ContractType.getContractTypeKey(contracttypename, contracttypeversion);
				contracttypes.add(key);
			}
			else {
				result.put(name, e.getText());
			}
		}
		// The list is stored only when non-empty, so containsKey("contracttypes") tells
		// single-type from multi-type requests.
		if( contracttypes.size() > 0) {
			result.put("contracttypes",contracttypes);
		}
		
		return result;

	}

	private static String readMandatoryTextElement(Map<String, Object> elements, String elementName) throws ValidationException {
		String result = readTextElement(elements, elementName);

		// Only absence is rejected; an element sent empty gives "" and passes.
		if (result == null) {
			throw new ValidationException(ErrorCode.WEBSERVICES_WSDL_VIOLATION_MISSING_PARAMETER, new String[]{elementName});
		}

		return result;
	}

	private static String readTextElement(Map<String, Object> elements, String elementName) {
		Object obj = elements.get(elementName);

		if (obj != null) {
			return (String) obj;
		}

		return null;
	}

	private static ServiceRequest getServiceRequest(String SOAPMethod, RequestInfo requestInfo) throws ValidationException {
		// The split is at the last dot: "Orders.Create.V3" gives interface "Orders.Create" and
		// version "V3". A value of -1 (no dot) or 0 (leading dot) is rejected.
		int splitpos = SOAPMethod.lastIndexOf(".");
		if( splitpos < 1) {
			throw new ValidationException(ErrorCode.WEBSERVICES_WSDL_VIOLATION_INVALID_METHOD, new String[]{SOAPMethod});
		}
		String interfaceName = SOAPMethod.substring(0,splitpos);
		String interfaceVersion = SOAPMethod.substring(splitpos+1);

		return ServiceRequest.createServiceRequest(interfaceName, interfaceVersion, requestInfo);
	}

	private static Element buildFault(String cmApiVersion, String faultcode, String faultstring) {
		// With no version known yet, the fault detail uses the base namespace with no suffix.
		String v = cmApiVersion==null ? "" : cmApiVersion.toLowerCase();
		Namespace cloudns = DocumentHelper.createNamespace("tns", Constants.CLOUD_NAMESPACE+v);

		Element fault = DocumentHelper.createElement(new QName("Fault", soapns));
		// faultcode and faultstring are fixed; the caller's code and message are carried only in
		// the AiaFaultV1 detail.
		fault.addElement(new QName("faultcode")).addText("soap:Server");
		fault.addElement(new QName("faultstring")).addText("Server Error");
		Element detail = fault.addElement(new QName("detail"));
		Element aiafault = detail.addElement(new QName("AiaFaultV1", cloudns));
		aiafault.addElement(new QName("errorcode", cloudns)).addText(faultcode);
		aiafault.addElement(new QName("message", cloudns)).addText(faultstring);

		return fault;
	}

	private static String buildResponse(Element content) {
		Document responseXml = DocumentHelper.createDocument();

		// The response envelope holds only a Body with the given content, and no Header.
		Element root = DocumentHelper.createElement(new QName("Envelope", soapns));
		responseXml.setRootElement(root);

		Element body = root.addElement(new QName("Body", soapns));
		body.add(content);

		return responseXml.asXML();
	}

	/*
	 * Namespaces and stuff
	 */
	final static Namespace soapns = DocumentHelper.createNamespace("soap", "http://schemas.xmlsoap.org/soap/envelope/");

	static final String SOAPEnv_ns = "http://schemas.xmlsoap.org/soap/envelope/";
}
