/*
 * Reading parses the XML into a DOM and checks the root's version. It then walks the root's direct
 * children by tag, turning 'dtentry' and 'conversionentry' elements into SlotEntry objects with
 * their channels and nested condition groups. Writing streams the model back out with StAX in one
 * pass: root attributes, precursor, cover letter, slots, then three text elements for the BOM
 * configuration and channel names. On both sides an absent attribute maps to null and a null value
 * to an absent attribute, so optional slot attributes survive a read and write round trip.
 */
package com.meltevia.itpmdkrepo.web.view.envelopeEditor;

import com.meltevia.itpmdkrepo.core.exception.UnsupportedDataVersionException;
import com.meltevia.itpmdkrepo.core.model.BOMConfiguration;
import com.meltevia.itpmdkrepo.web.model.documentPackTemplate.ChannelContent;
import com.meltevia.itpmdkrepo.web.model.documentPackTemplate.ChannelEntry;
import com.meltevia.itpmdkrepo.web.model.documentPackTemplate.DocumentPackTemplate;
import com.meltevia.itpmdkrepo.web.model.documentPackTemplate.PrecursorEntry;
import com.meltevia.itpmdkrepo.web.model.documentPackTemplate.SlotEntry;
import com.meltevia.itpmdkrepo.web.model.expression.Expression;
import com.meltevia.itpmdkrepo.web.model.expression.ExpressionEntry;
import com.meltevia.itpmdkrepo.web.model.expression.ExpressionGroup;
import com.google.common.base.Strings;
import com.google.gson.Gson;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import org.apache.commons.codec.binary.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Converts envelope content between the stored XML (a 'pdtemplate' element) and the
 * DocumentPackTemplate model the editor page edits as json.
 *
 * Version 2 holds document template slots only, each a 'dtentry' naming its document template;
 * version 3 holds 'conversionentry' slots with their channels and conditions. An envelope is
 * written as version 2 whenever it fits.
 */
public class EnvelopeXMLTools {

    private static final Logger LOG = LoggerFactory.getLogger(EnvelopeXMLTools.class);

    /**
     * These are the only two values of the root 'version' attribute that reading accepts; writing
     * picks one of them.
     */
    private static final String VERSION_2 = "2";
    private static final String VERSION_3 = "3";

    private EnvelopeXMLTools() {
    }

    /**
     * Reads stored envelope XML. Empty content (a new envelope) gives an empty envelope; a parse
     * error is logged and gives an empty envelope too.
     */
    public static DocumentPackTemplate getEnvelopeContent(String xml) throws UnsupportedDataVersionException {
        // Built before the blank check so blank input returns it as it is; the parse-failure path
        // returns a fresh empty envelope instead.
        DocumentPackTemplate result = DocumentPackTemplate.emptyEnvelope();
        // Null, empty or whitespace-only input, such as a single line break, never reaches the
        // parser.
        if (xml == null || xml.trim().isEmpty()) {
            return result;
        }
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // With this feature on, the parser refuses any document that has a DOCTYPE
            // declaration. The refusal surfaces as a SAXException and so yields an empty envelope.
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            Document document = factory.newDocumentBuilder().parse(new ByteArrayInputStream(StringUtils.getBytesUtf8(xml)));
            Element root = document.getDocumentElement();
            // Merges adjacent text nodes below the root before any text content is read.
            root.normalize();

            // getAttribute gives an empty value when the attribute is absent, so a root without a
            // version is refused like any unknown version.
            String version = root.getAttribute("version");
            if (!version.equals(VERSION_2) && !version.equals(VERSION_3)) {
                // This exception is not one of the caught types, so it leaves the method and does
                // not turn into an empty envelope.
                throw new UnsupportedDataVersionException("Unknown version of envelope XML", version, new String[]{VERSION_2, VERSION_3});
            }
            result.setName(root.getAttribute("name"));

            // Only direct children are read, in document order, so slots keep that order. Unknown
            // tags fall to the default branch and are skipped, and a repeated 'precursor' replaces
            // the earlier one.
            for (Element item : childElements(root)) {
                switch (item.getTagName()) {
                    case "precursor":
                        PrecursorEntry precursor = new PrecursorEntry();
                        precursor.setName(item.getAttribute("name"));
                        result.setPrecursor(precursor);
                        break;
                    // The version 2 slot form, read into the same SlotEntry model as version 3
                    // slots.
                    case "dtentry":
                        result.getSlots().add(readDocumentTemplateSlot(item));
                        break;
                    case "conversionentry":
                        // Only the exact text "true" marks the cover letter, and a second cover
                        // letter replaces the first. Every other 'conversionentry' is appended as
                        // a slot.
                        if ("true".equals(item.getAttribute("coverletter"))) {
                            result.setCoverLetter(readSlot(item));
                        } else {
                            result.getSlots().add(readSlot(item));
                        }
                        break;
                    case "bomconfigversion":
                        // Text content is taken as it is, including any surrounding whitespace.
                        result.setBomConfigVersion(item.getTextContent());
                        break;
                    case "bomconfigurationjson":
                        result.setBomConfigurationJson(item.getTextContent());
                        break;
                    case "channelnamesjson":
                        result.setChannelNamesJson(item.getTextContent());
                        break;
                    default:
                        break;
                }
            }
        } catch (ParserConfigurationException | IOException | SAXException ex) {
            LOG.error("Envelope XML could not be read: " + ex.getMessage(), ex);
            return DocumentPackTemplate.emptyEnvelope();
        }
        return result;
    }

    /**
     * Writes the envelope as XML under the given name, with the version of the chosen BOM
     * configuration, that configuration and the channels in use (so a channel that leaves the
     * configuration can still be named later).
     */
    public static String getEnvelopeXML(String name, DocumentPackTemplate template, BOMConfiguration bomConfig,
            Map<String, BOMConfiguration.BOMConfigurationItem> channels) {
        // Version 2 is chosen only when the cover letter and the slot list are both non-null and
        // the template reports itself writable as version 2; otherwise version 3 is written.
        boolean asV2 = template.getCoverLetter() != null && template.getSlots() != null && template.isWritableAsV2();
        try {
            StringWriter out = new StringWriter();
            XMLStreamWriter xw = XMLOutputFactory.newInstance().createXMLStreamWriter(out);
            xw.writeStartDocument("UTF-8", "1.0");
            xw.writeStartElement("pdtemplate");
            // A null name is written as an empty attribute, so the root always carries 'name'.
            xw.writeAttribute("name", Strings.nullToEmpty(name));
            xw.writeAttribute("version", asV2 ? VERSION_2 : VERSION_3);
            // writeEmptyElement followed by writeAttribute puts the attribute on that empty
            // element; nothing may be written between the two calls.
            if (template.getPrecursor() != null) {
                xw.writeEmptyElement("precursor");
                xw.writeAttribute("name", Strings.nullToEmpty(template.getPrecursor().getName()));
            }
            // The cover letter always goes before the slots. Even in version 2, writeSlot writes
            // it as a 'conversionentry' with its condition and channels.
            if (template.getCoverLetter() != null) {
                writeSlot(xw, template.getCoverLetter(), true, asV2);
            }
            if (template.getSlots() != null) {
                for (SlotEntry slot : template.getSlots()) {
                    writeSlot(xw, slot, false, asV2);
                }
            }
            // Without a chosen configuration, the version and JSON already stored in the template
            // are written again, so saving without a new choice keeps them.
            writeTextElement(xw, "bomconfigversion", bomConfig == null ? template.getBomConfigVersion() : bomConfig.getVersion());
            writeTextElement(xw, "bomconfigurationjson", bomConfig == null ? template.getBomConfigurationJson() : bomConfig.getJson());
            // The channel map is serialized with Gson as one JSON object keyed by the map's keys.
            writeTextElement(xw, "channelnamesjson", new Gson().toJson(channels));
            xw.writeEndElement();
            xw.writeEndDocument();
            xw.flush();
            // The writer is flushed before the StringWriter is read so no buffered output is lost.
            return out.toString();
        } catch (XMLStreamException ex) {
            // On a writer error the problem is logged and the method returns an empty string in
            // place of XML.
            LOG.error(ex.getMessage(), ex);
        }
        return "";
    }

    /**
     * Keeps only the element nodes among the direct children, so whitespace text and comments
     * between elements are dropped and grandchildren are never included.
     */
    private static List<Element> childElements(Element parent) {
        List<Element> result = new ArrayList<>();
        NodeList children = parent.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            if (children.item(i).getNodeType() == Node.ELEMENT_NODE) {
                result.add((Element) children.item(i));
            }
        }
        return result;
    }

    /**
     * Returns the first direct child with exactly this tag name, or null; deeper descendants are
     * not searched.
     */
    private static Element firstChild(Element parent, String tagName) {
        for (Element child : childElements(parent)) {
            if (child.getTagName().equals(tagName)) {
                return child;
            }
        }
        return null;
    }

    /** Attribute as Boolean; null where the attribute is absent. */
    private static Boolean booleanAttribute(Element item, String name) {
        // Boolean.valueOf is true only for "true" in any letter case, so a value such as "yes"
        // reads as false, not null.
        return item.hasAttribute(name) ? Boolean.valueOf(item.getAttribute(name)) : null;
    }

    /**
     * Tells a missing attribute (null) apart from one that is present but empty, which DOM
     * getAttribute alone does not.
     */
    private static String attribute(Element item, String name) {
        return item.hasAttribute(name) ? item.getAttribute(name) : null;
    }

    /** A version 2 slot: one default channel with the document template it names. */
    private static SlotEntry readDocumentTemplateSlot(Element item) {
        // The slot type is fixed to "documenttemplate". The template name comes from the element's
        // own 'documenttemplate' attribute.
        SlotEntry slot = new SlotEntry("documenttemplate");
        readSlotAttributes(item, slot);
        ChannelContent content = new ChannelContent();
        content.setType("documenttemplate");
        content.setName(item.getAttribute("documenttemplate"));
        ChannelEntry channel = new ChannelEntry();
        channel.setContent(content);
        // The singleton list is copied into an ArrayList so the channel list can be changed later;
        // a singletonList alone cannot grow or shrink.
        slot.setChannels(new ArrayList<>(Collections.singletonList(channel)));
        return slot;
    }

    /**
     * Channels and the condition may come in any order among the children, and other child tags
     * are skipped. A slot without any 'channelentry' gets an empty channel list, not null.
     */
    private static SlotEntry readSlot(Element item) {
        SlotEntry slot = new SlotEntry(item.getAttribute("type"));
        readSlotAttributes(item, slot);
        List<ChannelEntry> channels = new ArrayList<>();
        for (Element child : childElements(item)) {
            if (child.getTagName().equals("channelentry")) {
                ChannelEntry channel = new ChannelEntry();
                channel.setName(attribute(child, "name"));
                // A channel without 'channelcontent' keeps a null content, and any
                // 'channelcontent' after the first is ignored.
                Element contentElement = firstChild(child, "channelcontent");
                if (contentElement != null) {
                    ChannelContent content = new ChannelContent();
                    content.setType(contentElement.getAttribute("type"));
                    content.setName(contentElement.getAttribute("name"));
                    channel.setContent(content);
                }
                channels.add(channel);
            } else if (child.getTagName().equals("condition")) {
                // Only the first 'group' inside a condition is read, and a later 'condition'
                // replaces an earlier one.
                Element group = firstChild(child, "group");
                if (group != null) {
                    slot.setCondition(readGroup(group));
                }
            }
        }
        slot.setChannels(channels);
        return slot;
    }

    /**
     * Absent string and Boolean attributes become null. 'conditional' and 'importdocumentrequired'
     * are applied only when present, so otherwise the slot keeps the value it already has; when
     * present, any text other than "true" in any case sets false.
     */
    private static void readSlotAttributes(Element item, SlotEntry slot) {
        slot.setName(attribute(item, "name"));
        slot.setDescription(attribute(item, "description"));
        slot.setGuid(attribute(item, "guid"));
        slot.setSlotReference(attribute(item, "slotreference"));
        slot.setSlotDescription(attribute(item, "slotdescription"));
        slot.setOptional(booleanAttribute(item, "optional"));
        slot.setCoverPage(booleanAttribute(item, "coverpage"));
        if (item.hasAttribute("conditional")) {
            slot.setConditional(Boolean.parseBoolean(item.getAttribute("conditional")));
        }
        if (item.hasAttribute("importdocumentrequired")) {
            slot.setImportDocumentRequired(Boolean.parseBoolean(item.getAttribute("importdocumentrequired")));
        }
    }

    /**
     * Nested groups are read recursively and added together with expressions, in document order,
     * into one mixed list. A missing matchtype leaves null.
     */
    private static ExpressionGroup readGroup(Element item) {
        ExpressionGroup group = new ExpressionGroup();
        group.setMatchType(attribute(item, "matchtype"));
        for (Element child : childElements(item)) {
            if (child.getTagName().equals("group")) {
                group.addExpression(readGroup(child));
            } else if (child.getTagName().equals("expression")) {
                group.addExpression(readExpression(child));
            }
        }
        return group;
    }

    /**
     * Used for 'expression' elements and, recursively, for their 'lhs' and 'rhs' children, which
     * carry the same attributes. negate is parsed from getAttribute, so an absent negate reads as
     * false and never as null.
     */
    private static Expression readExpression(Element item) {
        Expression expression = new Expression();
        expression.setNegate(Boolean.parseBoolean(item.getAttribute("negate")));
        expression.setComparisonType(attribute(item, "comparisontype"));
        expression.setOperator(attribute(item, "operator"));
        expression.setValue(attribute(item, "value"));
        Element lhs = firstChild(item, "lhs");
        if (lhs != null) {
            expression.setLhs(readExpression(lhs));
        }
        Element rhs = firstChild(item, "rhs");
        if (rhs != null) {
            expression.setRhs(readExpression(rhs));
        }
        return expression;
    }

    /**
     * The element is always written, with empty text for a null value.
     */
    private static void writeTextElement(XMLStreamWriter xw, String tagName, String text) throws XMLStreamException {
        xw.writeStartElement(tagName);
        xw.writeCharacters(Strings.nullToEmpty(text));
        xw.writeEndElement();
    }

    /**
     * A null value writes no attribute, the counterpart of attribute() returning null on read. Any
     * other value is written through toString, so Boolean.TRUE becomes "true".
     */
    private static void writeAttribute(XMLStreamWriter xw, String name, Object value) throws XMLStreamException {
        if (value != null) {
            xw.writeAttribute(name, value.toString());
        }
    }

    /**
     * All attributes must be written before any child element, which is why the condition and the
     * channels come last.
     */
    private static void writeSlot(XMLStreamWriter xw, SlotEntry slot, boolean coverLetter, boolean asV2) throws XMLStreamException {
        if (asV2 && !coverLetter) {
            xw.writeStartElement("dtentry");
            // A version 2 slot keeps only its first channel's content name, and null content gives
            // an empty 'documenttemplate' attribute. Further channels and the condition are not
            // written for these slots.
            ChannelContent content = slot.getChannels().get(0).getContent();
            writeAttribute(xw, "documenttemplate", content == null ? "" : content.getName());
        } else {
            xw.writeStartElement("conversionentry");
            writeAttribute(xw, "type", slot.getType());
            // The flag is written only as "true", which matches the exact comparison made on read.
            if (coverLetter) {
                xw.writeAttribute("coverletter", "true");
            }
        }
        writeAttribute(xw, "name", slot.getName());
        writeAttribute(xw, "description", slot.getDescription());
        writeAttribute(xw, "guid", slot.getGuid());
        writeAttribute(xw, "slotreference", slot.getSlotReference());
        writeAttribute(xw, "slotdescription", slot.getSlotDescription());
        writeAttribute(xw, "optional", slot.getOptional());
        writeAttribute(xw, "conditional", slot.getConditional());
        writeAttribute(xw, "coverpage", slot.getCoverPage());
        writeAttribute(xw, "importdocumentrequired", slot.isImportDocumentRequired());
        // Children are written for every version 3 slot and for the cover letter in either
        // version.
        if (!asV2 || coverLetter) {
            if (slot.getCondition() != null) {
                xw.writeStartElement("condition");
                writeGroup(xw, slot.getCondition());
                xw.writeEndElement();
            }
            if (slot.getChannels() != null) {
                for (ChannelEntry channel : slot.getChannels()) {
                    xw.writeStartElement("channelentry");
                    writeAttribute(xw, "name", channel.getName());
                    if (channel.getContent() != null) {
                        // Same pairing of an empty element with the attributes that follow it as
                        // for 'precursor'.
                        xw.writeEmptyElement("channelcontent");
                        writeAttribute(xw, "type", channel.getContent().getType());
                        writeAttribute(xw, "name", channel.getContent().getName());
                    }
                    xw.writeEndElement();
                }
            }
        }
        xw.writeEndElement();
    }

    /**
     * The entries of a group read from json are plain ExpressionEntry objects; their type says
     * whether each is a nested group or an expression.
     */
    private static void writeGroup(XMLStreamWriter xw, ExpressionGroup group) throws XMLStreamException {
        xw.writeStartElement("group");
        writeAttribute(xw, "matchtype", group.getMatchType());
        if (group.getExpressions() != null) {
            for (ExpressionEntry entry : group.getExpressions()) {
                // An entry whose type is anything other than "group", including null, is written
                // as an expression. Entries from json are turned into the matching subclass
                // through its constructor, while entries read from XML already are one.
                if ("group".equals(entry.getType())) {
                    writeGroup(xw, entry instanceof ExpressionGroup ? (ExpressionGroup) entry : new ExpressionGroup(entry));
                } else {
                    writeExpression(xw, "expression", entry instanceof Expression ? (Expression) entry : new Expression(entry));
                }
            }
        }
        xw.writeEndElement();
    }

    /**
     * The tag name is passed in so the same method writes 'expression', 'lhs' and 'rhs', recursing
     * into the operands. The operands are written after the attributes so the attributes stay on
     * this element.
     */
    private static void writeExpression(XMLStreamWriter xw, String tagName, Expression expression) throws XMLStreamException {
        xw.writeStartElement(tagName);
        writeAttribute(xw, "negate", expression.getNegate());
        writeAttribute(xw, "comparisontype", expression.getComparisonType());
        writeAttribute(xw, "operator", expression.getOperator());
        writeAttribute(xw, "value", expression.getValue());
        if (expression.getLhs() != null) {
            writeExpression(xw, "lhs", expression.getLhs());
        }
        if (expression.getRhs() != null) {
            writeExpression(xw, "rhs", expression.getRhs());
        }
        xw.writeEndElement();
    }
}
