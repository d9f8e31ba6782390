/*
 * Fieldsets parses fieldset XML into a map from fieldset name to a Fieldset that holds the names
 * of its "object" elements. toJSON serializes only that map. Empty input gives an empty map, a
 * parse error gives a fresh empty result, and configuration or I/O errors are logged while the
 * result built so far is returned.
 */
package com.meltevia.itpmdkrepo.web.model.dbb;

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

import org.apache.commons.codec.binary.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class Fieldsets {

    private static final Logger LOG = LoggerFactory.getLogger(Fieldsets.class);

    private Map<String, Fieldset> fieldsets;

    public Map<String, Fieldset> getFieldsets() { return fieldsets; }
    public void setFieldsets(Map<String, Fieldset> fieldsets) { this.fieldsets = fieldsets; }

    public String toJSON() {
        // Only the map is written, so the JSON is an object keyed by fieldset name, with no
        // wrapper property.
        return new Gson().toJson(fieldsets);
    }

    public static Fieldsets emptyFieldsets() {
        Fieldsets result = new Fieldsets();
        result.fieldsets = new HashMap<String, Fieldset>();

        return result;
    }

    public static Fieldsets fromXML(String xml) {
        Fieldsets result = emptyFieldsets();

        // Whitespace-only input skips parsing, and a null xml throws a NullPointerException here.
        if (xml.trim().isEmpty())
            return result;

        try {
            DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();

            dbFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);

            DocumentBuilder builder = dbFactory.newDocumentBuilder();
            Document document = builder.parse(new ByteArrayInputStream(StringUtils.getBytesUtf8(xml)));
            document.getDocumentElement().normalize();

            // Matches "fieldset" elements at any depth in document order, so nested fieldsets are
            // collected too.
            NodeList fieldsetNodes = document.getElementsByTagName("fieldset");

            for (int i = 0; i < fieldsetNodes.getLength(); i++) {
                Element fieldsetNode = (Element) fieldsetNodes.item(i);
                List<String> fields = new ArrayList<String>();

                // Also matches "object" elements at any depth inside this fieldset, including
                // those inside nested fieldsets.
                NodeList fieldNodes = fieldsetNode.getElementsByTagName("object");

                for (int j = 0; j < fieldNodes.getLength(); j++) {
                    Element fieldNode = (Element) fieldNodes.item(j);

                    fields.add(fieldNode.getAttribute("name"));
                }

                Fieldset fieldset = new Fieldset();
                fieldset.setName(fieldsetNode.getAttribute("name"));
                fieldset.setFields(fields);

                // A repeated name replaces the earlier entry, and a missing name attribute gives
                // the key "".
                result.fieldsets.put(fieldset.getName(), fieldset);
            }
        } catch (ParserConfigurationException | IOException ex) {
            LOG.error(ex.getMessage(), ex);
        } catch (SAXException ex) {
            LOG.error(ex.getMessage());
            LOG.error("XML parse error on XML: " + xml);
            // The fieldsets read so far are dropped, and an empty result is returned instead.
            return emptyFieldsets();
        }

        return result;
    }
}
