/*
 * Declares the SOAP operations that a client proxy from ITPServerWrapped exposes. Calls use
 * document/wrapped style. The JAX-WS runtime packs the IN parameters into the class named by each
 * @RequestWrapper, sends it with the soapAction from @WebMethod, and unpacks the reply from the
 * @ResponseWrapper class. The synchronous operations return results through OUT Holder parameters,
 * which the runtime fills after the reply arrives. The two asynchronous submits return only the
 * error string. ObjectFactory is listed in @XmlSeeAlso so that every generated type of the package
 * joins the JAXB context.
 */
package com.lanbevex.itpserver;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.Holder;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

@WebService(name = "ITPServerWrappedSoap", targetNamespace = "http://www.aia-itp.com/itpserver/wsdl")
@SOAPBinding(style = SOAPBinding.Style.DOCUMENT, parameterStyle = SOAPBinding.ParameterStyle.WRAPPED)
@XmlSeeAlso({ ObjectFactory.class })
public abstract interface ITPServerWrappedSoap {
	// Sends a service name, its string parameters and the input documents. The error and
	// outDocuments holders are OUT only: any value they hold is not sent, and after the call their
	// value fields carry the reply's error and output documents. Read results from holder.value,
	// since the method returns nothing.
	@RequestWrapper(localName = "Submit", targetNamespace = "http://www.aia-itp.com/itpserver/wsdl", className = "com.lanbevex.itpserver.Submit")
	@WebMethod(action = "http://www.aia-itp.com/itpserver/wsdl/Submit", operationName = "Submit")
	@ResponseWrapper(localName = "SubmitResponse", targetNamespace = "http://www.aia-itp.com/itpserver/wsdl", className = "com.lanbevex.itpserver.SubmitResponse")
	public abstract void submit(
			@WebParam(name = "service", targetNamespace = "http://www.aia-itp.com/itpserver/wsdl") String service,
			@WebParam(name = "parms", targetNamespace = "http://www.aia-itp.com/itpserver/wsdl") ArrayOfString parms,
			@WebParam(name = "inDocuments", targetNamespace = "http://www.aia-itp.com/itpserver/wsdl") ArrayOfDoc inDocuments,
			@WebParam(name = "error", targetNamespace = "http://www.aia-itp.com/itpserver/wsdl", mode = WebParam.Mode.OUT) Holder<String> error,
			@WebParam(name = "outDocuments", targetNamespace = "http://www.aia-itp.com/itpserver/wsdl", mode = WebParam.Mode.OUT) Holder<ArrayOfDoc> outDocuments);

	// Same exchange as submit plus KeyValue input. Besides the error and documents, it returns
	// KeyValues and a list of progress strings through OUT holders. Parameter names must match the
	// properties of the SubmitEx wrapper, which lists them in the same order, because wrapped
	// style maps each @WebParam name to a wrapper field.
	@RequestWrapper(localName = "SubmitEx", targetNamespace = "http://www.aia-itp.com/itpserver/wsdl", className = "com.lanbevex.itpserver.SubmitEx")
	@WebMethod(action = "http://www.aia-itp.com/itpserver/wsdl/SubmitEx", operationName = "SubmitEx")
	@ResponseWrapper(localName = "SubmitExResponse", targetNamespace = "http://www.aia-itp.com/itpserver/wsdl", className = "com.lanbevex.itpserver.SubmitExResponse")
	public abstract void submitEx(
			@WebParam(name = "service", targetNamespace = "http://www.aia-itp.com/itpserver/wsdl") String service,
			@WebParam(name = "parms", targetNamespace = "http://www.aia-itp.com/itpserver/wsdl") ArrayOfString parms,
			@WebParam(name = "inKeyValues", targetNamespace = "http://www.aia-itp.com/itpserver/wsdl") ArrayOfKeyValue inKeyValues,
			@WebParam(name = "inDocuments", targetNamespace = "http://www.aia-itp.com/itpserver/wsdl") ArrayOfDoc inDocuments,
			@WebParam(name = "error", targetNamespace = "http://www.aia-itp.com/itpserver/wsdl", mode = WebParam.Mode.OUT) Holder<String> error,
			@WebParam(name = "outKeyValues", targetNamespace = "http://www.aia-itp.com/itpserver/wsdl", mode = WebParam.Mode.OUT) Holder<ArrayOfKeyValue> outKeyValues,
			@WebParam(name = "outDocuments", targetNamespace = "http://www.aia-itp.com/itpserver/wsdl", mode = WebParam.Mode.OUT) Holder<ArrayOfDoc> outDocuments,
			@WebParam(name = "progress", targetNamespace = "http://www.aia-itp.com/itpserver/wsdl", mode = WebParam.Mode.OUT) Holder<ArrayOfString> progress);

	// Adds sessionID and jobID strings to the submitEx inputs, placed after inDocuments. The OUT
	// results are the same four holders as submitEx.
	@RequestWrapper(localName = "SubmitEx2", targetNamespace = "http://www.aia-itp.com/itpserver/wsdl", className = "com.lanbevex.itpserver.SubmitEx2")
	@WebMethod(action = "http://www.aia-itp.com/itpserver/wsdl/SubmitEx2", operationName = "SubmitEx2")
	@ResponseWrapper(localName = "SubmitEx2Response", targetNamespace = "http://www.aia-itp.com/itpserver/wsdl", className = "com.lanbevex.itpserver.SubmitEx2Response")
	public abstract void submitEx2(
			@WebParam(name = "service", targetNamespace = "http://www.aia-itp.com/itpserver/wsdl") String service,
			@WebParam(name = "parms", targetNamespace = "http://www.aia-itp.com/itpserver/wsdl") ArrayOfString parms,
			@WebParam(name = "inKeyValues", targetNamespace = "http://www.aia-itp.com/itpserver/wsdl") ArrayOfKeyValue inKeyValues,
			@WebParam(name = "inDocuments", targetNamespace = "http://www.aia-itp.com/itpserver/wsdl") ArrayOfDoc inDocuments,
			@WebParam(name = "sessionID", targetNamespace = "http://www.aia-itp.com/itpserver/wsdl") String sessionID,
			@WebParam(name = "jobID", targetNamespace = "http://www.aia-itp.com/itpserver/wsdl") String jobID,
			@WebParam(name = "error", targetNamespace = "http://www.aia-itp.com/itpserver/wsdl", mode = WebParam.Mode.OUT) Holder<String> error,
			@WebParam(name = "outKeyValues", targetNamespace = "http://www.aia-itp.com/itpserver/wsdl", mode = WebParam.Mode.OUT) Holder<ArrayOfKeyValue> outKeyValues,
			@WebParam(name = "outDocuments", targetNamespace = "http://www.aia-itp.com/itpserver/wsdl", mode = WebParam.Mode.OUT) Holder<ArrayOfDoc> outDocuments,
			@WebParam(name = "progress", targetNamespace = "http://www.aia-itp.com/itpserver/wsdl", mode = WebParam.Mode.OUT) Holder<ArrayOfString> progress);

	// Sends the same inputs as submit plus correlationId and returnPath, and gets back no
	// documents. The only result is the error element, which is returned directly because
	// @WebResult maps it to the return value. SubmitAsync declares these five properties in this
	// same order.
	@WebMethod(action = "http://www.aia-itp.com/itpserver/wsdl/SubmitAsync", operationName = "SubmitAsync")
	@RequestWrapper(localName = "SubmitAsync", targetNamespace = "http://www.aia-itp.com/itpserver/wsdl", className = "com.lanbevex.itpserver.SubmitAsync")
	@WebResult(name = "error", targetNamespace = "http://www.aia-itp.com/itpserver/wsdl")
	@ResponseWrapper(localName = "SubmitAsyncResponse", targetNamespace = "http://www.aia-itp.com/itpserver/wsdl", className = "com.lanbevex.itpserver.SubmitAsyncResponse")
	public abstract String submitAsync(
			@WebParam(name = "service", targetNamespace = "http://www.aia-itp.com/itpserver/wsdl") String service,
			@WebParam(name = "parms", targetNamespace = "http://www.aia-itp.com/itpserver/wsdl") ArrayOfString parms,
			@WebParam(name = "inDocuments", targetNamespace = "http://www.aia-itp.com/itpserver/wsdl") ArrayOfDoc inDocuments,
			@WebParam(name = "correlationId", targetNamespace = "http://www.aia-itp.com/itpserver/wsdl") String correlationId,
			@WebParam(name = "returnPath", targetNamespace = "http://www.aia-itp.com/itpserver/wsdl") String returnPath);

	// Combines the submitEx2 inputs with correlationId and returnPath. Like submitAsync, its only
	// result is the returned error string, read from SubmitAsyncEx2Response.
	@WebMethod(action = "http://www.aia-itp.com/itpserver/wsdl/SubmitAsyncEx2", operationName = "SubmitAsyncEx2")
	@RequestWrapper(localName = "SubmitAsyncEx2", className = "com.lanbevex.itpserver.SubmitAsyncEx2", targetNamespace = "http://www.aia-itp.com/itpserver/wsdl")
	@WebResult(name = "error", targetNamespace = "http://www.aia-itp.com/itpserver/wsdl")
	@ResponseWrapper(localName = "SubmitAsyncEx2Response", className = "com.lanbevex.itpserver.SubmitAsyncEx2Response", targetNamespace = "http://www.aia-itp.com/itpserver/wsdl")
	public abstract String submitAsyncEx2(
			@WebParam(name = "service", targetNamespace = "http://www.aia-itp.com/itpserver/wsdl") String service,
			@WebParam(name = "parms", targetNamespace = "http://www.aia-itp.com/itpserver/wsdl") ArrayOfString parms,
			@WebParam(name = "inKeyValues", targetNamespace = "http://www.aia-itp.com/itpserver/wsdl") ArrayOfKeyValue inKeyValues,
			@WebParam(name = "inDocuments", targetNamespace = "http://www.aia-itp.com/itpserver/wsdl") ArrayOfDoc inDocuments,
			@WebParam(name = "sessionID", targetNamespace = "http://www.aia-itp.com/itpserver/wsdl") String sessionID,
			@WebParam(name = "jobID", targetNamespace = "http://www.aia-itp.com/itpserver/wsdl") String jobID,
			@WebParam(name = "correlationId", targetNamespace = "http://www.aia-itp.com/itpserver/wsdl") String correlationId,
			@WebParam(name = "returnPath", targetNamespace = "http://www.aia-itp.com/itpserver/wsdl") String returnPath);
}
