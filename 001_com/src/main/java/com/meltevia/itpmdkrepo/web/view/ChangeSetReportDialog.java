/*
 * Turns a change set's XML report into a JSON tree for the dialog's client-side code. setChangeSet
 * stores the change set and runs xmlReportToJSON at once. That method parses the XML, builds
 * JSONNode objects recursively from elements that carry a name attribute, puts the top-level ones
 * into fixed slots by locid, and serializes the result with Gson into reportAsJSON.
 * getReportAsJson returns that string and also pushes it to the PrimeFaces callback parameters.
 * Labels come from a lazily fetched localization service shared by all instances, and fixed UI
 * texts are sent separately as JSON.
 */
package com.meltevia.itpmdkrepo.web.view;

import com.meltevia.itpmdkrepo.core.common.LocalizationService;
import com.meltevia.itpmdkrepo.core.config.ApplicationContextProvider;
import com.meltevia.itpmdkrepo.core.model.ChangeSet;
import com.meltevia.itpmdkrepo.web.config.DesignerException;
import com.meltevia.itpmdkrepo.web.util.FacesUtil;
import com.google.common.base.Strings;
import com.google.gson.Gson;
import com.google.gson.stream.JsonWriter;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.MissingResourceException;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.commons.codec.binary.StringUtils;
import org.primefaces.context.RequestContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

/**
 * Is responsible for providing changeset report in JSON format.
 */
@ManagedBean
@ViewScoped
public class ChangeSetReportDialog extends Dialog {

    private static final Logger LOG = LoggerFactory.getLogger(ChangeSetReportDialog.class);
    
    /**
     * Plain holder that Gson serializes field by field. name is the displayed, possibly localized
     * label; type is the XML tag name; locid is the raw localization key or null; path is the
     * element's path attribute or an empty string. Gson leaves null fields out by default, so the
     * project root carries no locid.
     */
    class JSONNode {

        String name;
        String locid;
        String type;
	String path;
        JSONNode[] children;

        public JSONNode(String name, String type,String locid, String path, JSONNode[] children) {
            this.name = name;
            this.locid = locid;
            this.type = type;
	    this.path = path;
	    this.children = children;
	}
    }

    /**
     * Static, so the service looked up once by getLocalizationService is reused by every dialog
     * instance.
     */
    private static LocalizationService localizationService;

    /**
     * Holds the serialized tree; null when no report was set, the report was empty, or conversion
     * failed.
     */
    private String reportAsJSON;
    private ChangeSet changeSet;

    @Override
    public void okClicked() {
        // no-op: only showing dialog
    }

    public void setChangeSet(ChangeSet changeSet) {
        this.changeSet = changeSet;
        // The report is converted as soon as the change set is set. For a null or empty report,
        // reportAsJSON is cleared to null.
        xmlReportToJSON(changeSet.getReport());
    }

    /**
     * Used by JSF.
     * @param json
     */
    public void setReportAsJson(String json) {
        this.reportAsJSON = json;
    }


    @Override
    public String getTitle() {
        // Same label as the report's root node; for example, project "Alpha" and change set "CS1"
        // give "Alpha - CS1". Returns null before any change set is set.
        if (changeSet != null){
            return  changeSet.getProjectName() + " - " + changeSet.getName();
        }
        else {
            return null;
        }
    }
    private void xmlReportToJSON(String xmlReport){
        // Cleared first so that a failed or empty conversion never leaves the previous change
        // set's JSON behind.
        setReportAsJson(null);
        if (Strings.isNullOrEmpty(xmlReport)){
            // no report available
            return;
        }
        JSONNode projectNode;
        try {
            // Trimmed before parsing because an XML parser rejects any whitespace in front of an
            // XML declaration.
            xmlReport = xmlReport.trim();
            
            DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
            // prevent possible xxe attacks
            dbFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
            // The string is encoded to UTF-8 bytes explicitly, so the result does not depend on
            // the platform default charset.
            Document document = dBuilder.parse(new ByteArrayInputStream(StringUtils.getBytesUtf8(xmlReport)));

            document.getDocumentElement().normalize();
            Node projectElement = document.getDocumentElement();
            // The root element itself becomes no node: its named children become the classes, and
            // a synthetic project node takes its place.
            JSONNode[] classes = childrenToJson(projectElement);
            classes = sortAndFilterClasses(classes);
            // The root gets type "project", an empty path and the same label that getTitle builds.
            projectNode = new JSONNode(changeSet.getProjectName() + " - " + changeSet.getName(), "project", null, "", classes);

        } catch (IOException | ParserConfigurationException | SAXException ex) {
             // Parse failures are only logged, and reportAsJSON stays null.
             LOG.error(ex.getMessage());
             return;
        }
        // Reached only after a successful parse, so projectNode is always assigned here.
        Gson gson = new Gson();
        setReportAsJson(gson.toJson(projectNode));
    }
    
    /**
     * Recursive walk over direct children, kept in document order. For example, <class
     * name="A"><attr name="b" path="p"/></class> yields a node of type "class" with path "" and
     * one child of type "attr" with path "p".
     */
    private JSONNode[] childrenToJson(Node element) {
	List<JSONNode> children = new ArrayList<>();
        for (int i=0; i<element.getChildNodes().getLength(); i++){
            Node n = element.getChildNodes().item(i);
            if (n.getNodeType() != Node.ELEMENT_NODE){
                 continue;
            }
            Element childElement = (Element)n;
            // An element without a name attribute is skipped together with its whole subtree.
            if (childElement.getAttributes().getNamedItem("name") != null){               
                String tagName = childElement.getTagName();
                String name;
                String locid = null;
                if (childElement.hasAttribute("locid")){
                    try {
                        // With a locid, the label is its localized message. If the key is missing,
                        // the name attribute is used instead, but locid is still recorded so
                        // sortAndFilterClasses can place the node.
                        name = getLocalizationService().getLocalizedMessage(childElement.getAttributes().getNamedItem("locid").getNodeValue());
                    } catch (MissingResourceException e) {
                        LOG.warn(e.getMessage());
                        name = childElement.getAttributes().getNamedItem("name").getNodeValue();
                    }
                    locid = childElement.getAttributes().getNamedItem("locid").getNodeValue();
                }
                else {
                    name = childElement.getAttributes().getNamedItem("name").getNodeValue();
                }
		// A missing path attribute becomes "" rather than null, so every node has a path in the
		// JSON.
		String path = childElement.getAttributes().getNamedItem("path") != null ?
                childElement.getAttributes().getNamedItem("path").getNodeValue() : "";
                JSONNode[] childElements = childrenToJson(childElement);
		JSONNode node = new JSONNode(name, tagName,locid, path, childElements);
		children.add(node);
            }	
	}		
	return children.toArray(new JSONNode[children.size()]);
    }
        
    /**
     * Sorts report subnodes according to their locid and drops the ignored ones.
     *
     * @param classes
     */
    private JSONNode[] sortAndFilterClasses(JSONNode[] classes)
    {
        // Fixed 18-slot array: each recognized locid maps to one slot, so classes come out in a
        // set order whatever their document order. Slots with no matching class stay null. When
        // two nodes land in the same slot, such as the two cases that share slot 11, the later one
        // wins.
        JSONNode[] sortedClasses = new JSONNode[18];
        for (JSONNode node : classes)
        {
            // A top-level class without a locid reaches this switch with null, which throws
            // NullPointerException.
            switch (node.locid)
            {
                case "REP1134":
                    sortedClasses[0] = node;
                    break;
                case "REP1186":
                    sortedClasses[1] = node;
                    break;
                case "REP1179":
                    sortedClasses[2] = node;
                    break;
                case "REP1411":
                    sortedClasses[3] = node;
                    break;
                case "REP1461":
                    sortedClasses[4] = node;
                    break;
                case "REP1441":
                    sortedClasses[5] = node;
                    break;
                case "REP1581":
                    sortedClasses[6] = node;
                    break;
                case "REP1314":
                    sortedClasses[7] = node;
                    break;
                case "REP1292":
                    sortedClasses[8] = node;
                    break;
                case "REP1264":
                    sortedClasses[9] = node;
                    break;
                case "REP1366":
                    sortedClasses[10] = node;
                    break;
                case "DES1141":
                case "DES1140":
                    sortedClasses[11] = node;
                    break;
                case "REP1381":
                    sortedClasses[12] = node;
                    break;
                case "REP1671":
                    sortedClasses[13] = node;
                    break;
                case "REP4015":
                    sortedClasses[14] = node;
                    break;
                case "REP1326":
                    sortedClasses[15] = node;
                    break;
                case "DES1139":
                    sortedClasses[16] = node;
                    break;
                case "REP1028":
                    sortedClasses[17] = node;
                    break;
                // unneeded one
                case "REP1208":
                // These locids are accepted but left out of the result.
                case "REP1221":
                case "DES1138":
                case "REP1254":
                case "REP1246":
                case "REP1192":
                    break;
                default:
                    // Any other locid aborts the conversion. The exception is not among those
                    // caught in xmlReportToJSON, so it propagates out of setChangeSet and
                    // reportAsJSON stays null.
                    throw new DesignerException("Unexpected class " + node.locid + " in changeset report.");
            }

        }

        return sortedClasses;
    }
    
    public String getReportAsJson() {
        // Every call also adds the JSON, wrapped in a CDATA section, as the "result" callback
        // parameter of the current PrimeFaces request. A null report is sent as the text "null"
        // inside the section.
        RequestContext.getCurrentInstance().addCallbackParam("result", "<![CDATA[" + reportAsJSON + "]]>");
        return reportAsJSON;
    }

     /**
     * Gets localization service to be able to localize report values.
     * @return the localization service
     */
    protected static final LocalizationService getLocalizationService() {
        // Fetched from the Spring application context on first use and cached in the static field.
        if (localizationService == null) {
            localizationService = (LocalizationService) ApplicationContextProvider.getApplicationContext().getBean("apiMessageLocalizationService", LocalizationService.class);
        }
        return localizationService;
    }
    
    /**
     * Builds a small JSON object holding two localized texts for the client. The
     * try-with-resources block closes the writer before the buffered text is read.
     */
    public String getLocalizationsAsJSON() throws IOException {
        StringWriter sw = new StringWriter();
        try (JsonWriter out = new JsonWriter(sw)) {
            out.beginObject();
            out.name("emptyChangeSet").value(FacesUtil.getLocalizedString("changeSetView_emptyChangeSet"));
            out.name("explanation").value(FacesUtil.getLocalizedString("changeSetView_changeSetReportExplanation"));
            out.endObject();
        }
        return sw.toString();
    }
}
