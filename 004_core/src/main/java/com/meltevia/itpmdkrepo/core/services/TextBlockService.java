/*
 * Session-scoped Spring service for text block previews, fieldsets, folder configuration and the
 * XML forms of text block data. Preview requests go through TextBlockPreviewCache, keyed by
 * revision id. The interpret methods parse XML into the nested
 * RTBStructure/MetadataStructure/Attribute holders, and toRTBXml writes an RTBStructure back to
 * UTF-8 XML bytes in the layout interpretRTBXml reads. Parse failures are logged and yield null,
 * while a write failure yields an empty array. The holders are non-static inner classes, so code
 * outside must create them through an instance, as service.new RTBStructure().
 */
package com.meltevia.itpmdkrepo.core.services;

import com.meltevia.itpmdkrepo.core.cache.TextBlockPreviewCache;
import com.meltevia.itpmdkrepo.core.common.ApiClient;
import com.meltevia.itpmdkrepo.core.exception.UnsupportedDataVersionException;
import com.meltevia.itpmdkrepo.core.model.AvailableFieldset;
import com.meltevia.itpmdkrepo.core.model.TextBlockFolderConfiguration;
import com.meltevia.itpmdkrepo.core.model.TextBlockPreview;
import com.meltevia.itpmdkrepo.core.remote.model.TextblockFolderConfig2;
import com.meltevia.itpmdkrepo.core.remote.model.TextblockRevision;
import com.google.common.base.Function;
import com.google.common.collect.Lists;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.binary.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Session scope means each HTTP session gets its own instance, sharing the injected ApiClient and
 * preview cache.
 */
@Service
@Scope("session")
public class TextBlockService {
    public enum TextBlockContentType {
        XML, WORD
    }

    private static final Logger LOG = LoggerFactory.getLogger(TextBlockService.class);

    private ApiClient apiClient;
    private TextBlockPreviewCache textBlockPreviewCache;

    /**
     * Leaves both collaborators null, so only the XML methods, which never touch them, work on an
     * instance made this way.
     */
    public TextBlockService() {
    }

    @Autowired
    public TextBlockService(ApiClient apiClient, TextBlockPreviewCache cache) {
        this.apiClient = apiClient;
        this.textBlockPreviewCache = cache;
    }

    /**
     * Resolves the text block to a revision with viewTextBlock(id, "", false), then asks for that
     * revision's preview with useCache false, so the cache entry is always dropped first.
     */
    public TextBlockPreview getTextBlockPreview(String id) {
        TextblockRevision revision = apiClient.viewTextBlock(id, "", false);
        return getTextBlockRevisionPreview(revision.getId(), false);
    }

    /**
     * With useCache false the entry is invalidated before get, so get finds nothing stored for
     * this revision id. With true, any stored preview is returned as is.
     */
    public TextBlockPreview getTextBlockRevisionPreview(String revisionId, boolean useCache) {
        if (!useCache) {
            this.textBlockPreviewCache.invalidate(revisionId);
        }

        return this.textBlockPreviewCache.get(revisionId);
    }

    /**
     * Lists.transform returns a lazy view over the remote list, not a copy. Each access builds a
     * new AvailableFieldset, and changes to the remote list show through.
     */
    public List<AvailableFieldset> getFieldsetsForTextblockRevision(String revisionId) {
        List<com.meltevia.itpmdkrepo.core.remote.model.AvailableFieldset> availableFieldsets = apiClient.getFieldsetsForTextblockRevision(revisionId).getAvailableFieldset();
        return Lists.transform(availableFieldsets,
                new Function<com.meltevia.itpmdkrepo.core.remote.model.AvailableFieldset, AvailableFieldset>() {
            @Override
            public AvailableFieldset apply(com.meltevia.itpmdkrepo.core.remote.model.AvailableFieldset input) {
                return new AvailableFieldset(input);
            }
        });
    }

    /**
     * Copies the databackbone node as is and decodes the metadata bytes as UTF-8 text;
     * commons-codec returns null for null bytes rather than throwing.
     */
    public TextBlockFolderConfiguration getTextBlockFolderConfig(String folderId) {
        TextblockFolderConfig2 c2 = apiClient.getTextBlockFolderConfig(folderId);
        TextBlockFolderConfiguration config = new TextBlockFolderConfiguration();
        config.setDatabackboneNode(c2.getDatabackboneNode());
        config.setApplicableMetadataXml(StringUtils.newStringUtf8(c2.getMetadata()));
        return config;
    }

    /**
     * Collects every "attribute" element anywhere in the document, in document order, with its
     * "value" elements in a map from id to text. A repeated id keeps the last text. The HashMap
     * drops the original value order, so toRTBXml may write values in a different order.
     */
    public MetadataStructure interpretApplicableMetadataXml(String xml) {
        try {
            // Leading whitespace before an XML declaration is a fatal parse error, so trimming
            // lets padded input parse; a null xml throws NullPointerException here, outside the
            // catch.
            xml = xml.trim();
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // With this feature on, any document containing a DOCTYPE fails with SAXException and
            // the method returns null.
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            DocumentBuilder builder = factory.newDocumentBuilder();
            // getBytes("UTF-8") can throw UnsupportedEncodingException, which is an IOException
            // and so falls into the catch below.
            Document document = builder.parse(new ByteArrayInputStream(xml.getBytes("UTF-8")));
            document.getDocumentElement().normalize();
            MetadataStructure metadata = new MetadataStructure();
            // The version comes from the root element and is not checked, unlike in
            // interpretRTBXml.
            metadata.version = document.getDocumentElement().getAttribute("version");
            metadata.attributes = new ArrayList<Attribute>();
            NodeList attributes = document.getElementsByTagName("attribute");
            for (int i = 0;  i < attributes.getLength(); i++) {
                Element attributeElement = (Element) attributes.item(i);
                Attribute attribute = new Attribute();
                attribute.name = attributeElement.getAttribute("name");
                attribute.values = new HashMap<String, String>();
                NodeList values = attributeElement.getElementsByTagName("value");
                for (int j = 0; j < values.getLength(); j++) {
                    Element value = (Element) values.item(j);
                    attribute.values.put(value.getAttribute("id"), value.getTextContent());
                }

                metadata.attributes.add(attribute);
            }

            return metadata;
        } catch (SAXException | IOException | ParserConfigurationException e) {
            LOG.warn(e.getMessage(), e);
            return null;
        }
    }

    /**
     * Reads the layout toRTBXml writes: a root with version "1", an "rtb" child holding Base64
     * "content", and attribute elements. Any other version, even "1.0", throws
     * UnsupportedDataVersionException listing "1" as the accepted value. Parse failures return
     * null as in interpretApplicableMetadataXml.
     */
    public  RTBStructure interpretRTBXml(String xml) throws UnsupportedDataVersionException {
        try {
            xml = xml.trim();
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            DocumentBuilder builder = factory.newDocumentBuilder();
            Document document = builder.parse(new ByteArrayInputStream(StringUtils.getBytesUtf8(xml)));
            document.getDocumentElement().normalize();
            RTBStructure rtb = new RTBStructure();
            rtb.metadata = new MetadataStructure();

            rtb.version = document.getDocumentElement().getAttribute("version");
            if (!rtb.version.equals("1")) {
                throw new UnsupportedDataVersionException("Unknown version found in RTB XML", rtb.version, new String[]{"1"});
            }
            // Only direct children are searched: "rtb" under the root, then "content" under rtb.
            // If several content elements match, the last one wins. If none match, wordContent
            // stays null.
            NodeList children = document.getDocumentElement().getChildNodes();
            for(int i = 0; i < children.getLength(); i++) {
                if (children.item(i).getNodeName().equals("rtb")) {
                    Element rtbNode = (Element) children.item(i);
                    NodeList rtbChildren = rtbNode.getChildNodes();
                    for(int j = 0; j < rtbChildren.getLength(); j++) {
                        if (rtbChildren.item(j).getNodeName().equals("content")) {
                            Element contentNode = (Element) rtbChildren.item(j);
                            // Decoding the empty text of a "<content/>" gives a zero-length array,
                            // so a null wordContent written by toRTBXml comes back as an empty
                            // array, not null.
                            rtb.wordContent = Base64.decodeBase64(contentNode.getTextContent());
                        }
                    }
                }
            }

            rtb.metadata.attributes = new ArrayList<Attribute>();
            // getElementsByTagName searches the whole document, so attribute elements are found
            // wherever they sit, not only under the metadata element.
            NodeList attributes = document.getElementsByTagName("attribute");
            for (int i = 0;  i < attributes.getLength(); i++) {
                Element attributeElement = (Element) attributes.item(i);
                Attribute attribute = new Attribute();
                attribute.name = attributeElement.getAttribute("name");
                attribute.values = new HashMap<String, String>();
                NodeList values = attributeElement.getElementsByTagName("value");
                for (int j = 0; j < values.getLength(); j++) {
                    Element value = (Element) values.item(j);
                    attribute.values.put(value.getAttribute("id"), value.getTextContent());
                }

                rtb.metadata.attributes.add(attribute);
            }

            return rtb;
        } catch (SAXException | IOException | ParserConfigurationException e) {
            LOG.warn(e.getMessage(), e);
            return null;
        }
    }

    /**
     * Writes rtbk(version "1") containing rtb/content, then a sibling metadata(version "1.0") with
     * one attribute element per entry and one value element per map key. The output parses back
     * through interpretRTBXml. A null metadata or attributes list throws NullPointerException,
     * which this catch does not handle.
     */
    public byte[] toRTBXml(RTBStructure rtb) {
        XMLOutputFactory factory = XMLOutputFactory.newInstance();
        try {
            StringWriter out = new StringWriter();
            XMLStreamWriter xw = factory.createXMLStreamWriter(out);
            // The declared utf-8 encoding matches the getBytesUtf8 conversion of the written
            // string at the end.
            xw.writeStartDocument("utf-8", "1.0");
            xw.writeStartElement("rtbk");
            xw.writeAttribute("version", "1");
            xw.writeStartElement("rtb");
            // Null content becomes an empty "content" element, which keeps the element present for
            // the reader.
            if (rtb.wordContent == null) {
                xw.writeEmptyElement("content");
            } else {
                xw.writeStartElement("content");
                xw.writeCharacters(Base64.encodeBase64String(rtb.wordContent));
                xw.writeEndElement();
            }
            // Closing rtb here makes metadata a sibling of rtb under rtbk, not its child.
            xw.writeEndElement();
            xw.writeStartElement("metadata");
            xw.writeAttribute("version", "1.0");
            for(Attribute attribute : rtb.metadata.attributes) {
                xw.writeStartElement("attribute");
                xw.writeAttribute("name", attribute.name);

                // Values are written in HashMap key order, so the output order can differ from the
                // order the values were read in.
                for (String key : attribute.values.keySet()) {
                    xw.writeStartElement("value");
                    xw.writeAttribute("id", key);
                    xw.writeCharacters(attribute.values.get(key));
                    xw.writeEndElement();
                }

                xw.writeEndElement();
            }

            // These close metadata and then rtbk; flush makes sure the writer's buffered text is
            // in the StringWriter before it is read.
            xw.writeEndElement();
            xw.writeEndElement();
            xw.flush();

            return StringUtils.getBytesUtf8(out.toString());
        } catch (XMLStreamException ex) {
            // Logged as an error, and the caller gets an empty array rather than null.
            LOG.error(ex.getMessage(), ex);
            return new byte[0];
        }
    }

    /**
     * Non-static, so each instance holds a reference to its enclosing service; the fields are
     * public and left unset until a parser or caller fills them.
     */
    public class RTBStructure {
        public String version;
        public byte[] wordContent;
        public MetadataStructure metadata;
    }

    public class MetadataStructure {
        public String version;
        public List<Attribute> attributes;
    }

    /**
     * One named attribute with its values keyed by the "id" attribute of each value element.
     */
    public class Attribute {
        public String name;
        public Map<String, String> values;
    }
}
