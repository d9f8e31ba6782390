/*
 * Converts between the client's JSON and the program's XML and JSON structures, using Jackson for
 * JSON and dom4j for XML. Each incoming request is read whole into a Jackson tree, and its
 * "context" object becomes a ContextInfo. Depending on the request type, the body then becomes
 * response XML, envelope XML or a template result name; the XML is encoded as UTF-8 bytes.
 * Outgoing server XML goes through an XSLT chosen by its type key, while document lists and upload
 * results are streamed with a JsonGenerator. Jackson parse and I/O failures are rethrown as
 * ITPiException carrying the failure message.
 */
package com.meltevia.itpi.json;

import com.meltevia.itpi.model.ContextInfo;
import com.meltevia.itpi.model.Document;
import com.meltevia.itpi.model.Documents;
import com.meltevia.itpi.model.ITPiException;
import com.meltevia.itpi.model.ITPiExceptionCode;
import com.meltevia.itpi.model.JsonFromClient;
import com.meltevia.itpi.model.JsonFromClientType;
import com.meltevia.itpi.model.ResponseForInteract;
import com.meltevia.itpi.model.XmlFromServer;
import com.meltevia.itpi.xslt.Xslt;
import com.fasterxml.jackson.core.JsonEncoding;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Namespace;
import org.dom4j.QName;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ITPiJsonUtils {

	private static Logger LOG = LoggerFactory.getLogger(ITPiJsonUtils.class);

	/*
	 * Convert the data structure created by the model and xslt converter to json
	 */
	@SuppressWarnings("serial")
	public static void XmlFromServerToJson(XmlFromServer xfs,
			OutputStream jsonout, long uploadfilesizemax) throws ITPiException {

		// The type key picks the stylesheet, so a key "X" is transformed with "X.xsl".
		String typekey = xfs.GetTypeKey();
		String trafo = typekey + ".xsl";

		// set upload file max size
		Xslt.setUploadFileSizeMax(uploadfilesizemax);

		// The upload limit is set on Xslt itself rather than passed to Transform, so it is set
		// first. The stylesheet writes straight to jsonout, so the JSON sent is whatever the XSLT
		// produces.
		Xslt.Transform(trafo, trafo, xfs.GetXml(), xfs.GetContextInfo(), jsonout);
	}

	/*
	 * Read the request object from the client
	 */
	@SuppressWarnings({ "serial", "unused" })
	public static JsonFromClient GetJsonFromClient(InputStream jsonin) throws ITPiException {
		ObjectMapper objectMapper = new ObjectMapper();
		JsonNode node = ReadJsonFromInputStream(jsonin, objectMapper);

		// The context is read before anything else so that later parse errors can carry it.
		ContextInfo contextinfo = ReadContextInfo(objectMapper, node);

		// The branches below depend on result.GetType(), and the result is built from the context
		// alone, so the body has not been looked at yet.
		JsonFromClient result = new JsonFromClient(contextinfo);

		if (result.GetType() == JsonFromClientType.SubmitFormForTemplate) {
			// Only the "formdata" member is converted, so it must be present for this request
			// type.
			node = node.get("formdata");
			TypeReference<HashMap<String, Object>> typeRef = new TypeReference<HashMap<String, Object>>() {
			};
			HashMap<String, Object> jsonMap;
			try {
				// Jackson's untyped mapping turns nested objects into LinkedHashMap and arrays
				// into ArrayList, which is what the HashMap and ArrayList casts in
				// JsonToResponseXml rely on.
				jsonMap = objectMapper.readValue(node.traverse(), typeRef);
			} catch (JsonParseException e) {
				throw new ITPiException(
						ITPiExceptionCode.FailedToParseJson,
						new String[] { e.getMessage() }, contextinfo);
			} catch (JsonMappingException e) {
				throw new ITPiException(
						ITPiExceptionCode.FailedToParseJson,
						new String[] { e.getMessage() }, contextinfo);
			} catch (IOException e) {
				throw new ITPiException(
						ITPiExceptionCode.FailedToParseJson,
						new String[] { e.getMessage() }, contextinfo);
			}
			ResponseForInteract response = ITPiJsonUtils.JsonToResponseXml(
					jsonMap, contextinfo);
			result.SetResponse(response);

		} else if (result.GetType() == JsonFromClientType.SubmitEnvelope) {
			// Unlike the form case, the whole request is mapped here, context included;
			// JsonToEnvelopeXml reads only its "data" member.
			TypeReference<HashMap<String, Object>> typeRef = new TypeReference<HashMap<String, Object>>() {
			};
			HashMap<String, Object> jsonMap;
			try {
				jsonMap = objectMapper.readValue(node.traverse(), typeRef);
			} catch (JsonParseException e) {
				throw new ITPiException(
						ITPiExceptionCode.FailedToParseJson,
						new String[] { e.getMessage() }, contextinfo);
			} catch (JsonMappingException e) {
				throw new ITPiException(
						ITPiExceptionCode.FailedToParseJson,
						new String[] { e.getMessage() }, contextinfo);
			} catch (IOException e) {
				throw new ITPiException(
						ITPiExceptionCode.FailedToParseJson,
						new String[] { e.getMessage() }, contextinfo);
			}
			byte[] envxml = JsonToEnvelopeXml(jsonMap, contextinfo);

			result.SetEnvelopeXml(envxml);

		} else if (result.GetType() == JsonFromClientType.PutInEnvelope) {
			// The template result name is read as text from data.templateresultname.
			node = node.get("data");
			result.SetTemplateResultName(node.get("templateresultname")
					.asText());
		}

		// For any other request type, only the context is filled in.
		return result;
	}

	/*
	 * Read the request object with a list of documents from the client
	 */
	@SuppressWarnings({ "serial", "unused" })
	public static Documents GetDocumentsFromJson(InputStream jsonin)
			throws ITPiException {
		ObjectMapper objectMapper = new ObjectMapper();
		JsonNode node = ReadJsonFromInputStream(jsonin, objectMapper);

		ContextInfo ci = ReadContextInfo(objectMapper, node);

		Documents result = new Documents(ci);

		// The "documents" array is bound straight to Document objects by Jackson data binding.
		node = node.get("documents");
		TypeReference<List<Document>> typeRef = new TypeReference<List<Document>>() {
		};
		List<Document> documents;
		try {
			documents = objectMapper.readValue(node.traverse(), typeRef);
		} catch (JsonParseException e) {
			throw new ITPiException(
					ITPiExceptionCode.FailedToParseJson,
					new String[] { e.getMessage() }, ci);
		} catch (JsonMappingException e) {
			throw new ITPiException(
					ITPiExceptionCode.FailedToParseJson,
					new String[] { e.getMessage() }, ci);
		} catch (IOException e) {
			throw new ITPiException(
					ITPiExceptionCode.FailedToParseJson,
					new String[] { e.getMessage() }, ci);
		}

		// Copy the List of documents to the Map of documents
		ListIterator<Document> i = documents.listIterator();
		// Documents are added under their id in array order, so how a repeated id is treated is
		// decided by Documents.AddDocument.
		while (i.hasNext()) {
			Document document = i.next();
			result.AddDocument(document.id, document);
		}

		return result;
	}

	public static void GetJsonFromDocuments(Documents documents,
			OutputStream jsonout) throws ITPiException {

		ContextInfo contextinfo = documents.GetContextInfo();

		try {
			JsonFactory f = new JsonFactory();
			// With no encoding given, Jackson writes UTF-8.
			JsonGenerator g = f.createGenerator(jsonout);

			g.writeStartObject();
			g.writeArrayFieldStart("documents");

			// Loop over documents
			Map<String, Document> results = documents.GetDocuments();
			// Array order follows the key set of the map returned by GetDocuments, not the order
			// the documents were read in.
			Iterator<String> i = results.keySet().iterator();
			while (i.hasNext()) {
				String key = i.next();
				Document document = results.get(key);

				// Each call writes one complete object inside the open "documents" array and
				// leaves the generator open.
				GetJsonFromDocument(document, g, contextinfo);
			}
			g.writeEndArray();

			g.writeEndObject();

			// Closing flushes the buffered JSON and, with Jackson's default settings, also closes
			// jsonout.
			g.close();

		} catch (IOException e) {
			throw new ITPiException(
					ITPiExceptionCode.FailedToWriteJsonToOutput,
					new String[] { e.getMessage() }, contextinfo);
		}
	}

	/**
	 * Write the result of a interface call of an upload of a file to a
	 * document, with its id and name.
	 * 
	 * @param id
	 * @param name
	 * @param jsonout
	 * @param contextinfo
	 * 
	 * @throws ITPiException
	 */
	public static void WriteFileUploadResult(String id, String name,
			OutputStream jsonout, ContextInfo contextinfo) throws ITPiException {

		try {
			JsonFactory f = new JsonFactory();
			// Writes {"status":"ok","id":...,"name":...} in a single object.
			JsonGenerator g = f.createGenerator(jsonout, JsonEncoding.UTF8);

			g.writeStartObject();

			g.writeStringField("status", "ok");
			g.writeStringField("id", id);
			g.writeStringField("name", name);

			g.writeEndObject();

			g.close();

		} catch (IOException e) {
			throw new ITPiException(
					ITPiExceptionCode.FailedToWriteJsonToOutput,
					new String[] { e.getMessage() }, contextinfo);
		}

	}

	/**
	 * Writes {"status":"error","errortype":...}; errortype must not be null, since it is compared
	 * below.
	 */
	public static void WriteFileUploadError(String errortype,
			long uploadfilesizemax, OutputStream jsonout,
			ContextInfo contextinfo) throws ITPiException {
		try {
			JsonFactory f = new JsonFactory();
			JsonGenerator g = f.createGenerator(jsonout, JsonEncoding.UTF8);

			g.writeStartObject();

			g.writeStringField("status", "error");
			g.writeStringField("errortype", errortype);

			// The limit is only reported for size errors, for example errortype "filesize" with
			// 1048576 writes "maxfilesize":1048576.
			if (errortype.equals("filesize")) {
				g.writeNumberField("maxfilesize", uploadfilesizemax);
			}

			g.writeEndObject();

			g.close();

		} catch (IOException e) {
			throw new ITPiException(
					ITPiExceptionCode.FailedToWriteJsonToOutput,
					new String[] { e.getMessage() }, contextinfo);
		}

	}

	/**
	 * Writes one document as an object inside the array opened by GetJsonFromDocuments, which
	 * closes the generator afterwards.
	 */
	private static void GetJsonFromDocument(Document document,
			JsonGenerator g, ContextInfo contextinfo) throws ITPiException {

		try {
			g.writeStartObject();
			g.writeStringField("id", document.id);
			g.writeStringField("name", document.name);
			g.writeStringField("description", document.description);
			g.writeStringField("type", document.type);
			g.writeStringField("format", document.format);
			// Base64 content is checked first, so a document that is both writes only base64data;
			// one that is neither writes only the metadata fields.
			if(document.isBase64()){
				g.writeStringField("base64data", document.base64data);
			}else if(document.isUrl()){
				g.writeStringField("url",document.url);
			}
			g.writeEndObject();
		} catch (IOException e) {
			throw new ITPiException(
					ITPiExceptionCode.FailedToWriteJsonToOutput,
					new String[] { e.getMessage() }, contextinfo);
		}
	}

	private static JsonNode ReadJsonFromInputStream(InputStream inputStream,
			ObjectMapper objectMapper) throws ITPiException {
		try {
			byte[] input = ReadInputStream(inputStream);
			return objectMapper.readTree(input);
		} catch (JsonProcessingException e) {
			// The context is passed as null here because it has not been read yet.
			throw new ITPiException(
					ITPiExceptionCode.FailedToReadJsonFromInput,
					new String[] { e.getMessage() }, null);
		} catch (IOException e) {
			throw new ITPiException(
					ITPiExceptionCode.FailedToReadJsonFromInput,
					new String[] { e.getMessage() }, null);
		}
	}

	/**
	 * Reads the stream to its end into one array by growing a copy after each read of up to 1024
	 * bytes.
	 */
	private static byte[] ReadInputStream(InputStream inputStream)
			throws IOException {
		byte[] resultBuff = new byte[0];
		byte[] buff = new byte[1024];

		int k = -1;
		// read returns -1 only at end of stream, and a zero-length read adds nothing. For example,
		// 2500 bytes read as 1024, 1024 and 452 give arrays of 1024, 2048 and 2500 bytes.
		while ((k = inputStream.read(buff, 0, buff.length)) > -1) {
			byte[] tbuff = new byte[resultBuff.length + k];
			System.arraycopy(resultBuff, 0, tbuff, 0, resultBuff.length);
			System.arraycopy(buff, 0, tbuff, resultBuff.length, k);
			resultBuff = tbuff;
		}

		// The byte count goes to standard output, not to the logger.
		System.out.println(resultBuff.length + " bytes read.");

		return resultBuff;
	}

	/**
	 * Read the context information that is send with the json request data
	 * 
	 * @param objectMapper
	 * @param node
	 * @return the context information
	 * @throws ITPiException
	 */
	private static ContextInfo ReadContextInfo(ObjectMapper objectMapper,
			JsonNode node) throws ITPiException {
		// The "context" member is bound to ContextInfo by Jackson data binding.
		node = node.get("context");
		try {
			return objectMapper.treeToValue(node,ContextInfo.class);
		} catch (JsonProcessingException e) {
			throw new ITPiException(
					ITPiExceptionCode.FailedToParseJson,
					new String[] { e.getMessage() }, null);
		}
	}

	/**
	 * Convert the json data to response xml to decode the form
	 * 
	 * @param jsonMap
	 * @param ci
	 * @return the response with the xml
	 * @throws ITPiException
	 */
	private static ResponseForInteract JsonToResponseXml(
			Map<String, Object> jsonMap, ContextInfo ci) throws ITPiException {

		// Source structure
		@SuppressWarnings("unchecked")
		HashMap<String, Object> form = (HashMap<String, Object>) jsonMap
				.get("form");
		// The form must carry elements, dbb and info; info supplies submission, step, count, ID
		// and, optionally, slot.
		@SuppressWarnings("unchecked")
		ArrayList<Object> elements = (ArrayList<Object>) form.get("elements");
		@SuppressWarnings("unchecked")
		HashMap<String, Object> dbb = (HashMap<String, Object>) form.get("dbb");
		@SuppressWarnings("unchecked")
		Map<String, String> info = (Map<String, String>) form.get("info");
		String submission = info.get("submission");

		// Destination structure
		org.dom4j.Document document = DocumentHelper.createDocument();
		// Children of response go in a fixed order: the databackbone, then one element per
		// question, then step, count, the optional slot and ID.
		Element root = document.addElement("response");

		// Now create all elements
		CreateDbb(root, dbb);
		CreateQuestionNodesFromContainer(root, elements);
		root.addElement("ITP-interact-step").addText(info.get("step"));
		root.addElement("ITP-interact-count").addText(info.get("count"));
		if (info.containsKey("slot")) {
			root.addElement("ITP-documentpack-slot").addText(info.get("slot"));
		}
		root.addElement("ITP-interact-ID").addText(info.get("ID"));
		
		byte[] bytes;
		try {
			// UTF-8 is a charset every Java platform must support, so the catch below is not
			// reached in practice.
			bytes = document.asXML().getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new ITPiException(
					ITPiExceptionCode.FailedToReadJsonFromInput,
					new String[] { e.getMessage() }, ci);
		}

		return new ResponseForInteract(ci, submission, bytes);
	}

	/**
	 * Creates new databackbone elements recursively by reading the dbb value 
	 * object downwards to the bottom
	 * 
	 * @param parent
	 * @param tree
	 */
	private static void CreateDbb(Element parent, Map<String, Object> tree) {

		// The itp namespace qualifies the status and content elements of text blocks and is
		// declared on the databackbone element.
		Namespace ns = new Namespace("itp", "urn:itp:backbone");

		// A map without "__name" is skipped together with all of its children.
		if (tree.containsKey("__name")) {
			String type = (String) tree.get("__name");

			// For example, {"__name":"Root","a":"1","__children":[{"__name":"Person","b":"2"}]}
			// gives a databackbone element holding a and then a Person element that holds b.
			String nodename = type.equals("Root") ? "databackbone" : type;

			// Create element
			Element newelement;

			newelement = parent.addElement(nodename);

			// Handle namespace of root element
			if (type.equals("Root")) {
				// Only the Root node declares the namespace, so nested nodes and text blocks
				// inherit the itp prefix from it.
				newelement.addNamespace(ns.getPrefix(), ns.getURI());
			}

			// Loop over each element attribute
			Iterator<String> keyIterator = (Iterator<String>) tree.keySet()
					.iterator();
			String key;
			while (keyIterator.hasNext()) {
				key = keyIterator.next();
				// Keys without the "__" prefix become child elements with their value as text, so
				// those values must be JSON strings. Keys that start with "__" are ignored apart
				// from "__statustextblocks", and "__children" is handled after the loop.
				if (!key.startsWith("__")) {
					newelement.addElement(key).addText((String) tree.get(key));
				} else if (key.equals("__statustextblocks")) {
					@SuppressWarnings("unchecked")
					ArrayList<Object> statustextblocks = (ArrayList<Object>) tree
							.get(key);
					for (int i = 0; i < statustextblocks.size(); i++) {
						@SuppressWarnings("unchecked")
						Map<String, Object> tbknode = (Map<String, Object>) statustextblocks
								.get(i);
						String tagname = (String) tbknode.get("tagname");
						String repname = (String) tbknode.get("repname");
						String reprevision = (String) tbknode.get("reprevision");
						String tbkname = (String) tbknode.get("tbkname");
						String content = (String) tbknode.get("content");

						// Each text block becomes an element named by its tagname that holds
						// itp:status "Y" and itp:content. The content element carries the text
						// plus its repository name, repository revision and text block name as
						// attributes.
						Element tbkelement = newelement.addElement(tagname);
						tbkelement.addElement(new QName("status", ns)).addText(
								"Y");
						Element contentelement = tbkelement
								.addElement(new QName("content", ns));
						contentelement.addText(content);
						contentelement
								.addAttribute("repository-name", repname);
						contentelement.addAttribute("repository-revision",
								reprevision);
						contentelement.addAttribute("textblock-name", tbkname);
					}
				}
			}

			// Children are added after this node's own fields, so field elements come before child
			// nodes.
			if (tree.containsKey("__children")) {
				@SuppressWarnings("unchecked")
				ArrayList<Object> children = (ArrayList<Object>) tree
						.get("__children");
				for (int i = 0; i < children.size(); i++) {
					@SuppressWarnings("unchecked")
					Map<String, Object> subtree = (Map<String, Object>) children
							.get(i);
					CreateDbb(newelement, subtree);
				}
			}
		}
	}
	
	/**
	 * Group, table, row and cell containers are flattened: their questions are added straight
	 * under parent, so the layout nesting is absent from the XML, and other element types are
	 * skipped.
	 */
	@SuppressWarnings("unchecked")
	private static void CreateQuestionNodesFromContainer(Element parent,
			ArrayList<Object> groupElements) throws ITPiException {

		for (int i = 0; i < groupElements.size(); i++) {

			Map<String, Object> element = (Map<String, Object>) groupElements
					.get(i);
			String type = (String)element.get("type");
			
			if(type.equalsIgnoreCase("group") ||
				type.equalsIgnoreCase("table") ||
				type.equalsIgnoreCase("row") ||
				type.equalsIgnoreCase("cell")){

				ArrayList<Object> elements = (ArrayList<Object>) element
						.get("children");
				CreateQuestionNodesFromContainer(parent, elements);
				
			}else if(type.equalsIgnoreCase("question")){

				// Subtype and datatype must both be present, since they are compared without a
				// null check, and data.ref names the element.
				String datatype = (String) element.get("datatype");
				String subtype = (String) element.get("subtype");
				Map<String,Object> data = (Map<String,Object>) element.get("data");
				String key = (String) data.get("ref");
				Object objval = data.get("value");
				String value = ""; 
				// Subtype is checked before datatype, so a simplemultiselect value stays a string
				// whatever its datatype.
				if(subtype.equalsIgnoreCase("simplemultiselect")){
					// this subtype needs no treatment,
					// the value is already a ';' separated list
					if(objval != null) value = (String)objval;
				}else if(datatype.equalsIgnoreCase("bool")) {
					// A missing bool value counts as false, so a question with ref "Agree" and
					// value true gives <Agree>TRUE</Agree>, and no value gives FALSE.
					Boolean boolval = false;
					if(objval != null) boolval = (Boolean)objval;
					value = boolval ? "TRUE": "FALSE"; // Convert to ITPe format
				}else {					
					// Default, no conversion needed
					if(objval != null) value = (String)objval;
				}
				
				// A missing non-bool value becomes an empty element.
				parent.addElement(key).addText(value);				
				
				// An ertbq question with ref "Notes" adds Notes and then Notes-rich containing
				// "Y".
				if(subtype.equalsIgnoreCase("ertbq")){
					// Rich text field: add another field that has a Y so
					// the ITPe platform treats the value as a rich text 
					parent.addElement(key+"-rich").addText("Y");
				}

			}
		}

	}

	private static byte[] JsonToEnvelopeXml(Map<String, Object> jsonMap,
			ContextInfo ci) throws ITPiException {
		@SuppressWarnings("unchecked")
		ArrayList<Object> elements = (ArrayList<Object>) jsonMap.get("data");

		// Destination structure
		org.dom4j.Document document = DocumentHelper.createDocument();
		// Each map in the "data" array becomes a child of envelope through AddEnvelopeNodes.
		Element root = document.addElement("envelope");

		// Now create all elements
		AddEnvelopeNodes(root, elements);

		byte[] bytes;
		try {
			bytes = document.asXML().getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new ITPiException(
					ITPiExceptionCode.FailedToReadJsonFromInput,
					new String[] { e.getMessage() }, ci);
		}
		return bytes;
	}

	/**
	 * Builds one element per map, named by its "type" value. Other string values become
	 * attributes, and "children" is converted recursively. For example,
	 * {"type":"doc","name":"a","children":[{"type":"part","id":"1"}]} gives <doc name="a"><part
	 * id="1"/></doc>.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static void AddEnvelopeNodes(Element parent,
			ArrayList<Object> elements) {

		for (int i = 0; i < elements.size(); i++) {

			Map<String, Object> element = (Map<String, Object>) elements.get(i);
			Element e = parent.addElement((String) element.get("type"));

			for (Iterator iterator = element.entrySet().iterator(); iterator
					.hasNext();) {
				Map.Entry kv = (Map.Entry) iterator.next();

				// Entries are handled in map order, so attributes and nested children can be added
				// in any order without changing the resulting XML structure.
				switch ((String) kv.getKey()) {
				case "children":
					ArrayList<Object> children = (ArrayList<Object>) kv
							.getValue();
					AddEnvelopeNodes(e, children);

					break;
				case "type":
					// already used as element name
					break;
				default:
					e.addAttribute((String) kv.getKey(), (String) kv.getValue());
					break;
				}

			}

		}
	}

}
