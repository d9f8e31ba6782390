/*
 * DataBackboneDefinition reads version "1.0" XML into a root structure id and a map of structures
 * keyed by id. Each structure has a list of members built from its direct child elements.
 * getMembers turns FIELDSET, ARRAY and RECORD entries into members, and an ARRAY's element type
 * comes from getElement, which reads the array's first typed child. Empty input or a parse error
 * yields an empty definition, an unknown version throws, and toJSON serializes the whole object
 * with Gson.
 */
package com.meltevia.itpmdkrepo.web.model.dbb;

import com.meltevia.itpmdkrepo.core.exception.UnsupportedDataVersionException;
import com.google.gson.Gson;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class DataBackboneDefinition {

    private static final Logger LOG = LoggerFactory.getLogger(DataBackboneDefinition.class);

    private String rootStructureId;
    private Map<String, DataBackboneStructure> structures;

    public String getRootStructureId() { return rootStructureId; }
    public void setRootStructureId(String rootStructureId) { this.rootStructureId = rootStructureId; }

    public Map<String, DataBackboneStructure> getStructures() { return structures; }
    public void setStructures(Map<String, DataBackboneStructure> structures) { this.structures = structures; }

    public String toJSON() {
        return new Gson().toJson(this, DataBackboneDefinition.class);
    }

    /**
     * A null root id and an empty, mutable map, which fromXML then fills in place.
     */
    public static DataBackboneDefinition emptyDefinition() {
        DataBackboneDefinition definition = new DataBackboneDefinition();
        definition.rootStructureId = null;
        definition.structures = new HashMap<String, DataBackboneStructure>();
        return definition;
    }

    public static DataBackboneDefinition fromXML(String xml) throws UnsupportedDataVersionException {
        DataBackboneDefinition result = emptyDefinition();

        // Whitespace-only input returns the empty definition without parsing. A null xml fails
        // here with a NullPointerException.
        if (xml.trim().isEmpty())
            return result;

        try
        {
            DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();

            // Any DOCTYPE declaration makes parsing fail with a SAXException, which leads to the
            // empty result below.
            dbFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);

            DocumentBuilder builder = dbFactory.newDocumentBuilder();
            Document document = builder.parse(new ByteArrayInputStream(xml.getBytes("UTF-8")));
            document.getDocumentElement().normalize();

            // A missing attribute reads as "", which is not "1.0" and so throws. A value of "2.0"
            // throws the same way, with "1.0" listed as supported.
            String version = document.getDocumentElement().getAttribute("version");

            if (!version.equals("1.0"))
                throw new UnsupportedDataVersionException("Unknown version for dbb XML", version, new String[]{"1.0"});

            NodeList children = document.getDocumentElement().getChildNodes();
            // Only direct children are read, and elements with other tag names are ignored. If
            // "root-node" appears more than once, the last one wins.
            for (int i = 0; i < children.getLength(); i++)
            {
                Node child = children.item(i);

                if (child.getNodeType() == Node.ELEMENT_NODE)
                {
                    Element item = (Element)child;

                    String tagName = item.getTagName();
                    if (tagName.equals("root-node"))
                        result.rootStructureId = item.getAttribute("structure-id");
                    else if (tagName.equals("structure"))
                    {
                        DataBackboneStructure struct = new DataBackboneStructure();
                        struct.setId(item.getAttribute("id"));
                        struct.setName(item.getAttribute("name"));
                        struct.setMembers(getMembers(item));

                        // A later structure with the same id replaces the earlier one.
                        result.structures.put(item.getAttribute("id"), struct);
                    }
                }
            }
        }

        catch (ParserConfigurationException | IOException ex)
        {
            // These errors are only logged, and the definition is returned as it was filled up to
            // that point.
            LOG.error(ex.getMessage(), ex);
        }
        catch (SAXException ex)
        {
            LOG.error(ex.getMessage());
            LOG.error("XML parse error on XML: " + xml);
            // Anything collected before the parse error is discarded in favour of a fresh empty
            // definition.
            return emptyDefinition();
        }

        return result;
    }

    /**
     * Reads the direct child elements of a structure. The upper-case "type" attribute picks the
     * member kind, which is stored in lower case. Elements with any other type, or none, are
     * skipped.
     */
    private static List<DataBackboneMember> getMembers(Element structureElement)
    {

        List<DataBackboneMember> result = new ArrayList<DataBackboneMember>();

        NodeList children = structureElement.getChildNodes();
        for (int i = 0; i < children.getLength(); i++)
        {
            Node child = children.item(i);

            if (child.getNodeType() == Node.ELEMENT_NODE)
            {
                Element item = (Element)child;

                String type = item.getAttribute("type");

                switch(type)
                {
                    case "FIELDSET": {
                        DataBackboneMember member = new DataBackboneMember();
                        member.setType("fieldset");
                        member.setName(item.getAttribute("name"));
                        // The fieldset-type attribute is kept as the member's alias.
                        member.setAlias(item.getAttribute("fieldset-type"));

                        result.add(member);
                        break;
                    }
                    case "ARRAY": {
                        DataBackboneMember member = new DataBackboneMember();
                        member.setType("array");
                        member.setName(item.getAttribute("name"));
                        // This is null when the array has no child of type FIELDSET or RECORD.
                        member.setElement(getElement(item));

                        result.add(member);
                        break;
                    }
                    case "RECORD": {
                        // A record member gets its element straight from its own record-id
                        // attribute, unlike an array, which reads a child element.
                        DataBackboneElement element = new DataBackboneElement();
                        element.setRef(item.getAttribute("record-id"));
                        element.setType("record");
                        DataBackboneMember member = new DataBackboneMember();
                        member.setType("record");
                        member.setName(item.getAttribute("name"));
                        member.setElement(element);

                        result.add(member);
                        break;
                    }
                }
            }
        }

        return result;
    }

    /**
     * Returns an element for the first direct child whose type is FIELDSET (ref from
     * fieldset-type) or RECORD (ref from record-id), and null if there is none.
     */
    private static DataBackboneElement getElement(Element memberElement)
    {
        NodeList children = memberElement.getChildNodes();
        for (int i = 0; i < children.getLength(); i++)
        {
            Node child = children.item(i);

            if (child.getNodeType() == Node.ELEMENT_NODE)
            {
                Element item = (Element)child;

                String type = item.getAttribute("type");

                if (type.equals("FIELDSET"))
                {
                    DataBackboneElement element = new DataBackboneElement();
                    element.setType("fieldset");
                    element.setRef(item.getAttribute("fieldset-type"));

                    return element;
                }
                else if (type.equals("RECORD"))
                {
                    DataBackboneElement element = new DataBackboneElement();
                    element.setType("record");
                    element.setRef(item.getAttribute("record-id"));

                    return element;
                }
            }
        }

        return null;
    }
}
