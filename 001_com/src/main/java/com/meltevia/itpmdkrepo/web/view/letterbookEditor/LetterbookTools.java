/*
 * Converts letterbooks between the XML kept as stored content and the JSON the editor page works
 * with. Reading parses the XML into a DOM and streams it through a JsonWriter, recursing into
 * nested letterbook items; empty content yields a default letterbook object. Writing parses the
 * JSON with Gson and streams it through an XMLStreamWriter, recursing the same way. Items are told
 * apart only by the prefix of their model attribute. Two further helpers turn a project's
 * templates and letterbooks into JSON lists for the page, and all methods are static with no
 * shared state.
 */
package com.meltevia.itpmdkrepo.web.view.letterbookEditor;

import com.meltevia.itpmdkrepo.core.exception.UnsupportedDataVersionException;
import com.meltevia.itpmdkrepo.core.model.AbstractNode;
import com.meltevia.itpmdkrepo.core.model.Letterbook;
import com.google.gson.Gson;
import com.google.gson.stream.JsonWriter;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class LetterbookTools {

    private static final Logger LOG = LoggerFactory.getLogger(LetterbookTools.class);

    /**
     * Writes one letterbook as a JSON object into out, so it serves both a single letterbook and
     * one element of an array. Parse and I/O failures are logged and swallowed, which can leave
     * out mid-object; only an unsupported version is thrown to the caller.
     */
    private static void writeLetterbookContentAsJson(String xml, JsonWriter out, String name)
        throws UnsupportedDataVersionException {
        
        try {
            
            // no content yet: write an empty letterbook with default values
            if ((xml == null) || ((xml = xml.trim()).isEmpty())) {
                out.beginObject();
                out.name(LetterbookEditor.ATTR_VERSION).value(LetterbookEditor.DEFAULT_VERSION);
                out.name(LetterbookEditor.ATTR_LABEL).value(name);
                // The model path is derived from the name, e.g. name "Main" gives
                // "letterbook/Main".
                out.name(LetterbookEditor.ATTR_MODEL).value(LetterbookEditor.LETTERBOOK_DIR + name);
                out.name(LetterbookEditor.ATTR_REF).value(LetterbookEditor.DEFAULT_REF);
                out.name(LetterbookEditor.ATTR_ITEMS).beginArray();
                out.endArray();
                out.endObject();
                return;
            }
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // Any document with a DOCTYPE declaration fails to parse with a SAXException, which is
            // logged below.
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            DocumentBuilder builder = factory.newDocumentBuilder();
            Document document = builder.parse(new ByteArrayInputStream(xml.getBytes("UTF-8")));
            Element modellist = document.getDocumentElement();
            // Merges adjacent text nodes so the child lists below are not split by fragmented
            // text.
            modellist.normalize();

            // getAttribute returns "" when the attribute is absent, which the check below treats
            // as the default version.
            String version = modellist.getAttribute(LetterbookEditor.ATTR_VERSION);
            String model = LetterbookEditor.LETTERBOOK_DIR + name;

            // Empty or "1" passes; any other value, e.g. "2", throws and nothing is written for
            // this letterbook.
            if (!version.isEmpty() && !version.equals(LetterbookEditor.DEFAULT_VERSION)) {
                throw new UnsupportedDataVersionException(
                    "Unknown version of letterbook XML. Found '"
                    + version + "' expected '" + LetterbookEditor.DEFAULT_VERSION + "'",
                    version, new String[] {LetterbookEditor.DEFAULT_VERSION});
            }
            
            out.beginObject();
            out.name(LetterbookEditor.ATTR_VERSION).value(
                version.isEmpty() ? LetterbookEditor.DEFAULT_VERSION : version);
            out.name(LetterbookEditor.ATTR_LABEL).value(name);
            out.name(LetterbookEditor.ATTR_MODEL).value(model);
            out.name(LetterbookEditor.ATTR_REF).value(LetterbookEditor.DEFAULT_REF);
            out.name(LetterbookEditor.ATTR_ITEMS).beginArray();
            
            // Items are read from the root's first child, the items element that
            // letterbookJsonToXML writes directly under modellist; text nodes are skipped, and
            // elements whose model has neither prefix are dropped.
            NodeList items = modellist.getFirstChild().getChildNodes();
            for (int i = 0; i < items.getLength(); i++) {
                Node node = items.item(i);
                if (node.getNodeType() != Node.ELEMENT_NODE) {
                    continue;
                }
                Element item = (Element)node;
                // Reuses model, so from here it holds the current item's path rather than the
                // letterbook's own.
                model = item.getAttribute(LetterbookEditor.ATTR_MODEL);
                if (model.startsWith(LetterbookEditor.DOCUMENTTEMPLATE_DIR)) {
                    writeNodeToJson(node, out, "documentTemplate");
                } else if (model.startsWith(LetterbookEditor.LETTERBOOK_DIR)) {
                    writeNodeToJson(node, out, "letterBook");
                }
            }
            out.endArray();
            out.endObject();            
        } catch (ParserConfigurationException | IOException | SAXException ex) {
            LOG.error(ex.getMessage(), ex);
        }
    }
    
    /**
     * Public entry for one letterbook; after a logged parse failure the returned string may be
     * empty or incomplete JSON.
     */
    public static String getLetterbookContentAsJson(String xml, String name) 
        throws UnsupportedDataVersionException {
        
        StringWriter sw = new StringWriter();
        JsonWriter out = new JsonWriter(sw);     
        
        writeLetterbookContentAsJson(xml, out, name);
        
        return sw.toString();
    }
    
    /**
     * Writes one item and, for nested letterbooks, its element children recursively.
     */
    private static void writeNodeToJson(Node node, JsonWriter out, String type)
        throws IOException {
        
        out.beginObject();
        Element elem = (Element)node;
        String model = elem.getAttribute(LetterbookEditor.ATTR_MODEL);
        String description = "";
        // getElementsByTagName searches all descendants, so only descriptions that are direct
        // children of this item are taken, and the last of them wins.
        NodeList descriptions = elem.getElementsByTagName(LetterbookEditor.ELEM_DESCRIPTION);
        // Example: for an item with a description child and a nested letterbook holding its own
        // description, only the first is taken, since the nested one's parent is not elem.
        for (int i = 0; i < descriptions.getLength(); i++) {
            Element descr = (Element)descriptions.item(i);
            if (descr.getParentNode() == elem) {
                description = descr.getTextContent();
            }
        }
        
        out.name("type").value(type);
        out.name(LetterbookEditor.ATTR_LABEL).value(
            elem.getAttribute(LetterbookEditor.ATTR_LABEL));
        out.name(LetterbookEditor.ATTR_MODEL).value(model);
        out.name(LetterbookEditor.ATTR_REF).value(
            elem.getAttribute(LetterbookEditor.ATTR_REF));
        out.name(LetterbookEditor.ELEM_DESCRIPTION).value(description);
        
        // nested letterbooks carry their own child items
        if (type.equals("letterBook")) {
            // Every nested letterbook read from XML is flagged as outdated with true.
            out.name(LetterbookEditor.ATTR_OUTDATED).value(true);
            out.name(LetterbookEditor.ATTR_ITEMS).beginArray();

            // All direct element children are examined; those whose model matches neither prefix,
            // such as the description elements written by addItemToXML, are skipped.
            NodeList list =  elem.getChildNodes();
            for(int i = 0; i < list.getLength(); i++){
                Node n = list.item(i);
                if ((n instanceof Element)) {
                    model = ((Element)n).getAttribute(LetterbookEditor.ATTR_MODEL);                
                    if (model.startsWith(LetterbookEditor.DOCUMENTTEMPLATE_DIR)) {
                         writeNodeToJson((Element)n, out, "documentTemplate");
                     } else if (model.startsWith(LetterbookEditor.LETTERBOOK_DIR)) {
                         writeNodeToJson((Element)n, out, "letterBook");
                     }
                }   
            }
             
            out.endArray();
         }
        out.endObject();        
    }

    /**
     * Writes a project node as a pickable item; type and model prefix both follow from whether it
     * is a Letterbook, e.g. a template named "Invoice" gets model "documenttemplate/Invoice". Only
     * templates carry a description.
     */
    private static void writeAbstractNodeToJson(AbstractNode an, JsonWriter out)
        throws IOException {

        boolean isLetterbook = an instanceof Letterbook;
        
        out.beginObject();
        out.name("type").value(isLetterbook ? "letterBook" : "documentTemplate");
        out.name(LetterbookEditor.ATTR_MODEL).value(
            (isLetterbook ? LetterbookEditor.LETTERBOOK_DIR : LetterbookEditor.DOCUMENTTEMPLATE_DIR) 
            + an.getName());
        out.name(LetterbookEditor.ATTR_LABEL).value(an.getName());
        out.name(LetterbookEditor.ATTR_REF).value(LetterbookEditor.DEFAULT_REF);
        
        if (!isLetterbook) {
            out.name(LetterbookEditor.ELEM_DESCRIPTION).value(an.getDescription());
        }
        out.endObject();
    }
    
    /**
     * Keeps the list order the caller gives; an IOException is logged and can leave the array
     * unterminated.
     */
    public static String abstractNodeListToJson(List<? extends AbstractNode> list) {
       
        StringWriter sw = new StringWriter();
        JsonWriter out = new JsonWriter(sw);
        
        try {
            out.beginArray();

            for (AbstractNode an : list) {
                writeAbstractNodeToJson(an, out);
            }

            out.endArray(); 
        } catch (IOException ex) {
            LOG.error(ex.getMessage(), ex);
        }       
        
        return sw.toString();
    }
    
    /**
     * Writes one letterbook object per list entry, in list order, looking up its content by name
     * in map; a missing or null entry yields a default empty letterbook, and letterbooks with the
     * same name get the same content.
     */
    public static String letterbookMapToJson(List<Letterbook> letterbooks,
            Map<String, String> map) throws UnsupportedDataVersionException {
        
        StringWriter sw = new StringWriter();
        JsonWriter out = new JsonWriter(sw); 
        
        try {
            out.beginArray();
                    
            for (Letterbook letterbook : letterbooks) {  
                String name = letterbook.getName();
                // A version error from any letterbook propagates and aborts the whole array.
                writeLetterbookContentAsJson(map.get(name), out, name);
            }
            
            out.endArray();
            // JsonWriter.close throws an IOException if the document is incomplete, which is then
            // logged here.
            out.close();
        } catch (IOException ex) {
            LOG.error(ex.getMessage(), ex);
        }
        return sw.toString();
    }
    
    /**
     * Rebuilds stored XML from the page's JSON: a modellist root with pattern and version
     * attributes holding one items element, under which each top-level item is written by
     * addItemToXML. Returns "" if XML writing fails.
     */
    public static String letterbookJsonToXML(String json) {
        XMLOutputFactory factory = XMLOutputFactory.newInstance();
        Gson gson = new Gson();
        LetterbookEditor.LetterbookJsonContent currentContent = 
            gson.fromJson(json, LetterbookEditor.LetterbookJsonContent.class);
        
        try {
            StringWriter out = new StringWriter();
            XMLStreamWriter xw = factory.createXMLStreamWriter(out);
            xw.writeStartDocument("UTF-8", "1.0");
            xw.writeStartElement(LetterbookEditor.ELEM_MODELLIST);
            // The root label goes into pattern; reading ignores pattern and takes the label from
            // the letterbook's name instead.
            xw.writeAttribute(LetterbookEditor.ATTR_PATTERN, currentContent.label);
            // The int version is written as text, e.g. 1 becomes "1", which is the value the
            // reader accepts.
            xw.writeAttribute(LetterbookEditor.ATTR_VERSION, Integer.toString(currentContent.version));
            // No whitespace is written before this element, so the reader finds it as modellist's
            // first child.
            xw.writeStartElement(LetterbookEditor.ELEM_ITEMS);
            xw.writeAttribute(LetterbookEditor.ATTR_REF, LetterbookEditor.DEFAULT_REF);
            xw.writeAttribute(LetterbookEditor.ATTR_LABEL, "");
            for (LetterbookEditor.LetterbookJsonContent item : currentContent.items) {
                addItemToXML(item, xw);
            }
            xw.writeEndElement();
            xw.writeEndElement();
            
            // Flushing pushes buffered output into the StringWriter; the document is returned
            // without writeEndDocument.
            xw.flush();
            String xml = out.toString();
            return xml;
        } catch (XMLStreamException ex) {
            LOG.error(ex.getMessage(), ex);
        }
        return "";
    }
    
    /**
     * Letterbook items become items elements with their children nested inside, and all other
     * items become item elements with a description child, which is the layout writeNodeToJson
     * reads back.
     */
    private static void addItemToXML(LetterbookEditor.LetterbookJsonContent content, XMLStreamWriter xw)
        throws XMLStreamException {
    
        // Classification is by prefix only; a model with any other prefix is written as a plain
        // item.
        boolean isLetterbook = content.model.startsWith(LetterbookEditor.LETTERBOOK_DIR);
        if (isLetterbook) {
            // letterbooks without item list or with an empty one are written as empty elements
            if (content.items == null || content.items.length == 0) {            
                // An empty element keeps the nested letterbook's label and model while writing no
                // children.
                xw.writeEmptyElement(LetterbookEditor.ELEM_ITEMS);
                xw.writeAttribute(LetterbookEditor.ATTR_REF, LetterbookEditor.DEFAULT_REF);
                xw.writeAttribute(LetterbookEditor.ATTR_LABEL, content.label);
                xw.writeAttribute(LetterbookEditor.ATTR_MODEL, content.model);
            } else if (content.items.length > 0) {
                xw.writeStartElement(LetterbookEditor.ELEM_ITEMS);
                xw.writeAttribute(LetterbookEditor.ATTR_REF, LetterbookEditor.DEFAULT_REF);
                xw.writeAttribute(LetterbookEditor.ATTR_LABEL, content.label);
                xw.writeAttribute(LetterbookEditor.ATTR_MODEL, content.model);
                
                for (int i = 0; i < content.items.length; i++) {
                    addItemToXML(content.items[i], xw);
                }
                xw.writeEndElement();
            }
        } else {                 
            xw.writeStartElement(LetterbookEditor.ELEM_ITEM);
            // Plain items keep the ref they came with, while letterbook elements always get the
            // default ref.
            xw.writeAttribute(LetterbookEditor.ATTR_REF, content.ref);
            xw.writeAttribute(LetterbookEditor.ATTR_LABEL, content.label);
            xw.writeAttribute(LetterbookEditor.ATTR_MODEL, content.model);
            xw.writeStartElement(LetterbookEditor.ELEM_DESCRIPTION);
            xw.writeAttribute(LetterbookEditor.ATTR_REF, LetterbookEditor.DEFAULT_REF);
            // The description becomes the element's text and is escaped by the stream writer.
            xw.writeCharacters(content.description);
            xw.writeEndElement();
            xw.writeEndElement();
        }
    }
}
