/*
 * Builds client proxies for the remote SOAP service. The fixed WSDL location is parsed once when
 * the class loads. The constructors use either that location or a caller-supplied URL and service
 * name. The two getITPServerWrappedSoap methods then ask the JAX-WS runtime for a port proxy that
 * implements ITPServerWrappedSoap.
 */
package com.lanbevex.itpserver;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "ITPServerWrapped", targetNamespace = "http://www.aia-itp.com/itpserver/wsdl", wsdlLocation = "file:/D:/ITP41/Server/Apis/Web%20Services%20J2EE/itpserver.war.base/ITPServerWrapped.asmx.wsdl")
public class ITPServerWrapped extends Service {
	private static final URL ITPSERVERWRAPPED_WSDL_LOCATION;
	private static final WebServiceException ITPSERVERWRAPPED_EXCEPTION;
	private static final QName ITPSERVERWRAPPED_QNAME = new QName("http://www.aia-itp.com/itpserver/wsdl",
			"ITPServerWrapped");

	static {
		URL url = null;
		WebServiceException e = null;
		try {
			url = new URL("file:/D:/ITP41/Server/Apis/Web%20Services%20J2EE/itpserver.war.base/ITPServerWrapped.asmx.wsdl");
		} catch (MalformedURLException ex) {
			e = new WebServiceException(ex);
		}
		ITPSERVERWRAPPED_WSDL_LOCATION = url;
		ITPSERVERWRAPPED_EXCEPTION = e;
	}

	/**
	 * This constructor and the features-only one go through __getWsdlLocation, so they throw the
	 * stored exception if the fixed location failed to parse. The URL-taking constructors never
	 * touch it.
	 */
	public ITPServerWrapped() {
		super(__getWsdlLocation(), ITPSERVERWRAPPED_QNAME);
	}

	public ITPServerWrapped(WebServiceFeature... features) {
		super(__getWsdlLocation(), ITPSERVERWRAPPED_QNAME, features);
	}

	public ITPServerWrapped(URL wsdlLocation) {
		super(wsdlLocation, ITPSERVERWRAPPED_QNAME);
	}

	public ITPServerWrapped(URL wsdlLocation, WebServiceFeature... features) {
		super(wsdlLocation, ITPSERVERWRAPPED_QNAME, features);
	}

	public ITPServerWrapped(URL wsdlLocation, QName serviceName) {
		super(wsdlLocation, serviceName);
	}

	public ITPServerWrapped(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
		super(wsdlLocation, serviceName, features);
	}

	/**
	 *
	 * @return returns ITPServerWrappedSoap
	 */
	@WebEndpoint(name = "ITPServerWrappedSoap")
	public ITPServerWrappedSoap getITPServerWrappedSoap() {
		// Asks the runtime for a proxy bound to the ITPServerWrappedSoap port of this service's
		// WSDL, typed as the ITPServerWrappedSoap interface.
		return super.getPort(
				new QName("http://www.aia-itp.com/itpserver/wsdl", "ITPServerWrappedSoap"), ITPServerWrappedSoap.class);
	}

	/**
	 *
	 * @param features
	 *            A list of {@link javax.xml.ws.WebServiceFeature} to configure
	 *            on the proxy. Supported features not in the <code>features</code>
	 *            parameter will have their default values.
	 * @return returns ITPServerWrappedSoap
	 */
	@WebEndpoint(name = "ITPServerWrappedSoap")
	public ITPServerWrappedSoap getITPServerWrappedSoap(WebServiceFeature... features) {
		return super.getPort(
				new QName("http://www.aia-itp.com/itpserver/wsdl", "ITPServerWrappedSoap"), ITPServerWrappedSoap.class,
				features);
	}

	private static URL __getWsdlLocation() {
		if (ITPSERVERWRAPPED_EXCEPTION != null) {
			throw ITPSERVERWRAPPED_EXCEPTION;
		}
		return ITPSERVERWRAPPED_WSDL_LOCATION;
	}
}
