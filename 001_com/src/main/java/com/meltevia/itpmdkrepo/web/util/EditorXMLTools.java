/*
 * Converts between the editor's XML format and PrimeFaces JSONObject trees. Writing walks a
 * JSONObject with StAX: string members become attributes, except "value", which becomes element
 * text; nested objects become child elements; and arrays become a wrapper element whose object
 * entries take the wrapper's name minus its last character. Reading parses with DOM with DOCTYPEs
 * forbidden, rejects a version other than "1", and maps attributes to members, child elements to
 * members keyed by their name attribute or tag, and text to "value". It turns an element into an
 * array when a child tag repeats. Both directions log failures and return null.
 */
package com.meltevia.itpmdkrepo.web.util;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import org.primefaces.json.JSONArray;
import org.primefaces.json.JSONException;
import org.primefaces.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Attr;
import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Tools for working with Editor's .xml file format.
 */
public class EditorXMLTools {
    private static final Logger LOG = LoggerFactory.getLogger(EditorXMLTools.class);

    /**
     * Returns the whole document as a string, or null if writing fails. The prolog declares utf-8,
     * but the output is a Java String, so no bytes are encoded here.
     */
    public static String writeJSONToXML(JSONObject jsonObjectRoot, String rootName, String namespace) {
        XMLOutputFactory factory = XMLOutputFactory.newInstance();
        StringWriter out = new StringWriter();
        XMLStreamWriter xw;
        try {
            xw = factory.createXMLStreamWriter(out);
            xw.writeStartDocument("utf-8", "1.0");
            jsonObjectToXML(xw, jsonObjectRoot, rootName, namespace);
            xw.writeEndDocument();
            xw.flush();
            return out.toString();
        } catch (JSONException | XMLStreamException ex) {
            LOG.error(ex.getMessage(), ex);
        }
        return null;
    }

    private static void jsonObjectToXML(XMLStreamWriter xw, JSONObject jsonObject, String objectName, String namespace)
            throws JSONException, XMLStreamException {
        xw.writeStartElement(objectName);
        // Only the root gets a default namespace; recursive calls pass null.
        if (namespace != null) {
            xw.writeDefaultNamespace(namespace);
        }

        // Members other than attribute strings are held back until all attributes are written,
        // since StAX accepts attributes only before any content of the element.
        HashMap<String, Object> arrays = new HashMap<String, Object>();

        // getNames returns null for an object with no members, hence the check.
        String[] names = JSONObject.getNames(jsonObject);
        if (names != null) {
            for (String s : names) {
                Object jo = jsonObject.get(s);
                if (jo instanceof String) {
                    if (!s.equals("value")) {
                        xw.writeAttribute(s, (String) jo);
                    } else {
                        arrays.put(s, jo);
                    }
                } else {
                    arrays.put(s, jo);
                }
            }
        }
        // Members are emitted in HashMap order, not the JSON order. Numbers, booleans and other
        // non-string scalars match no branch and are not written.
        for (String s : arrays.keySet()) {
            if (arrays.get(s) instanceof String) {
                xw.writeCharacters((String) arrays.get(s));
            } else if (arrays.get(s) instanceof JSONObject) {
                jsonObjectToXML(xw, (JSONObject) arrays.get(s), s, null);
            } else if (arrays.get(s) instanceof JSONArray) {
                jsonArrayToXML(xw, (JSONArray) arrays.get(s), s);
            }
        }

        xw.writeEndElement();
    }

    public static void jsonArrayToXML(XMLStreamWriter xw, JSONArray jsonArray, String name) throws XMLStreamException,
            JSONException {
        xw.writeStartElement(name);
        for (int i = 0; i < jsonArray.length(); i++) {
            Object jo = jsonArray.get(i);
            if (jo instanceof JSONObject) {
                // Entries are named by dropping the wrapper's last character, e.g. "items" gives
                // "item"; entries that are not objects are skipped.
                jsonObjectToXML(xw, (JSONObject) jo, name.substring(0, name.length() - 1), null);
            }
        }
        xw.writeEndElement();
    }

    public static JSONObject XMLToJSON(String xml) {
        if (!xml.isEmpty()) {
            try {
                // strip leading and trailing whitespace of the document
                xml = xml.trim();
                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                // With this parser feature set, any DOCTYPE makes parsing fail with a
                // SAXException, which is caught below.
                factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                DocumentBuilder builder = factory.newDocumentBuilder();
                Document document = builder.parse(new ByteArrayInputStream(xml.getBytes("UTF-8")));
                // normalize merges adjacent text nodes, so each text run reaches the parser as one
                // node.
                document.getDocumentElement().normalize();

                // getAttribute returns "" when the attribute is absent, so a missing version
                // passes; only an explicit value other than "1" is rejected.
                String version = document.getDocumentElement().getAttribute("version");
                if (version != null && !version.isEmpty() && !version.equals("1")) {
                    LOG.error("version cannot be parsed: " + version);
                    return null;
                }

                Object parsed = parseXMLToJSON(document.getDocumentElement());
                // The root can come back as a JSONArray when its child tags repeat, and that case
                // is rejected here.
                if (!(parsed instanceof JSONObject)) {
                    LOG.error("root element cannot be parsed to an object");
                    return null;
                }
                JSONObject jo = (JSONObject) parsed;
                return jo;
            } catch (ParserConfigurationException | IOException | SAXException | DOMException | JSONException ex) {
                LOG.error(ex.getMessage(), ex);
            }
        } else {
            LOG.error("xml was empty");
        }
        return null;
    }

    private static Object parseXMLToJSON(Node element) throws DOMException, JSONException {
        JSONObject jsonObject = new JSONObject();
        NamedNodeMap nodeMap = element.getAttributes();
        if (nodeMap != null) {
            for (int i = 0; i < nodeMap.getLength(); i++) {
                Attr attr = (Attr) nodeMap.item(i);
                // Only the plain default-namespace attribute is skipped; prefixed namespace
                // declarations stay as members.
                if (!attr.getNodeName().equals("xmlns")) {
                    jsonObject.put(attr.getNodeName(), attr.getNodeValue());
                }
            }
        }
        NodeList nodeList = element.getChildNodes();
        for (int i = 0; i < nodeList.getLength(); i++) {
            // The check uses the raw tag, while members are keyed by getJSONNameForElement. In
            // <items><item/><item/></items>, the second "item" is already a key, so the whole
            // element is reparsed as an array of two objects and its attributes are dropped.
            // Children with distinct name attributes never trigger this.
            if (jsonObject.has(nodeList.item(i).getNodeName())) {
                // in this case, since the json object already contains the
                // node, we are in an array of identical elements
                return parseXMLToJSONArray(element);
            } else if (!nodeList.item(i).getNodeName().equals("#text")) {
                jsonObject.put(getJSONNameForElement(nodeList.item(i)), parseXMLToJSON(nodeList.item(i)));
            } else {
                // Every text node writes "value", whitespace between elements included, and later
                // runs overwrite earlier ones; in <a><b/>x</a>, value becomes "x".
                jsonObject.put("value", nodeList.item(i).getTextContent());
            }
        }
        return jsonObject;
    }

    private static JSONArray parseXMLToJSONArray(Node element) throws DOMException, JSONException {
        JSONArray array = new JSONArray();
        NodeList nodeList = element.getChildNodes();
        for (int i = 0; i < nodeList.getLength(); i++) {
            // Every child element becomes an entry; text and other non-element nodes are skipped.
            if (nodeList.item(i).getNodeType() == Node.ELEMENT_NODE) {
                array.put(parseXMLToJSON(nodeList.item(i)));
            }
        }
        return array;
    }

    /**
     * A name attribute replaces the tag as the key, e.g. <field name="title"/> is stored under
     * "title".
     */
    private static String getJSONNameForElement(Node n) {
        NamedNodeMap nodeMap = n.getAttributes();
        if (nodeMap != null) {
            for (int i = 0; i < nodeMap.getLength(); i++) {
                Attr attr = (Attr) nodeMap.item(i);
                if (attr.getNodeName().equals("name")) {
                    return attr.getNodeValue();
                }
            }
        }
        return n.getNodeName();
    }
}
