/*
 * Edits the metadata attributes stored inside the RTB content of the text block selected in the
 * owning object browser. Opening sets the read-only flag first, then loads and parses the block's
 * content, then shows the dialog. The view reads the attributes and the applicable metadata
 * definitions as JSON and posts edited attributes back as JSON. On OK, unless the dialog is
 * read-only or the content did not parse, the attributes are replaced and the RTB XML is saved as
 * a revision of the loaded content. close clears all loaded state.
 */
package com.meltevia.itpmdkrepo.web.view;

import com.meltevia.itpmdkrepo.core.exception.UnsupportedDataVersionException;
import com.meltevia.itpmdkrepo.core.model.AbstractNode;
import com.meltevia.itpmdkrepo.core.model.Metadata;
import com.meltevia.itpmdkrepo.core.model.ObjectContent;
import com.meltevia.itpmdkrepo.core.model.TextBlock;
import com.meltevia.itpmdkrepo.core.model.TextBlockContent;
import com.meltevia.itpmdkrepo.core.services.TextBlockService;
import com.meltevia.itpmdkrepo.web.model.node.Node;
import com.meltevia.itpmdkrepo.web.view.objectBrowser.ObjectBrowser;
import com.google.gson.Gson;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.codec.binary.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RTBMetadataEditorDialog extends Dialog {

    private static final Logger LOG = LoggerFactory.getLogger(RTBMetadataEditorDialog.class);

    /*
     * the model
     */
    private TextBlock textBlock;
    /**
     * The content read at load time; its revision and generation ids tell okClicked which revision
     * to save to.
     */
    private TextBlockContent model;
    /**
     * Stays null when the content is in the older format, which makes getRtbMetadataAsJSON return
     * "{}" and makes OK only close.
     */
    private TextBlockService.RTBStructure interpretedModel;

    /*
     * the owning object browser
     */
    private final ObjectBrowser objectBrowser;
    /*
     * UI
     */
    private String rtbMetadataAsJson;
    private boolean readonly = false;

    public RTBMetadataEditorDialog(ObjectBrowser objectBrowser) {
        this.objectBrowser = objectBrowser;
    }

    @Override
    public void okClicked() {
        if (readonly || interpretedModel == null) {
            close();
        } else {
            // Gson maps the posted JSON onto the Attribute fields by name, so the client must send
            // the shape that getRtbMetadataAsJSON produces, for example
            // [{"name":"x","values":{"k":"v"}}].
            interpretedModel.metadata.attributes = Arrays.asList(new Gson().fromJson(
                    rtbMetadataAsJson, TextBlockService.Attribute[].class));

            textBlock.saveRevisionContent(
                    model.getRevisionId(),
                    model.getGenerationId(),
                    objectBrowser.getTextBlockService().toRTBXml(interpretedModel),
                    TextBlockService.TextBlockContentType.WORD);
            close();
        }
    }

    @Override
    public void close() {
        super.close();
        
        //cleanup
        textBlock = null;
        rtbMetadataAsJson = null;
        interpretedModel = null;
        model = null;
    }

    public void showDialogForView() {
        // readonly must be set before loadTextBlock, because it decides whether the content is
        // locked for editing or only read.
        readonly = true;
        loadTextBlock();
        show();
    }

    public void showDialog() {
        readonly = false;
        loadTextBlock();
        show();
    }

    public TextBlockContent getModel() {
        return model;
    }

    private Map<String, ObjectContent> fetchMetadata() {
        Map<String, ObjectContent> metadata = new HashMap<>();
        // Maps each project metadata name to its content; when two entries share a name, the later
        // one in the list wins.
        List<Metadata> metadatas = objectBrowser.getProjectService().getAllMetaDatas(textBlock.getProject().getId());
        for (Metadata md : metadatas) {
            metadata.put(md.getName(), md.getContent());
        }
        return metadata;
    }

    private void loadTextBlock() {
        // If the selected tree node does not wrap a TextBlock, nothing is loaded and the fields
        // keep their values, which are null after a close.
        AbstractNode node = ((Node) objectBrowser.getNavigationTree().getSelectedTreeNode().getData()).getInnerNode();
        if (node instanceof TextBlock) {
            textBlock = (TextBlock) node;
            if (readonly) {
                model = (TextBlockContent) textBlock.getContent();
            } else {
                model = textBlock.lockAndGetContent();
            }
            try {
                interpretedModel = objectBrowser.getTextBlockService().interpretRTBXml(
                        StringUtils.newStringUtf8(model.getBytes()));
            } catch (UnsupportedDataVersionException e) {
                LOG.warn(e.getMessage());
            }
        }
    }

    /**
     * Emits one object per applicable metadata name that has a definition in the project, holding
     * id, name, a values map, min_selected and max_selected. Names without a definition are
     * skipped. It returns "[]" before any text block is loaded or when writing fails.
     */
    public String getMetadataDefinitionAsJSON() {
        if (textBlock == null) {
            return "[]";
        }
        Map<String, ObjectContent> metadataDefinitions = fetchMetadata();
        StringWriter sw = new StringWriter();
        JsonWriter out = new JsonWriter(sw);
        try {
            out.beginArray();
            List<String> metadataNames = textBlock.getApplicableMetadataNames();
            for (String name : metadataNames) {
                if (metadataDefinitions.containsKey(name)) {
                    Metadata.MetadataDefinition definition = Metadata.interpretMetadataDefinitionXml(
                            StringUtils.newStringUtf8(metadataDefinitions.get(name).getBytes()));
                    definition.name = name; //fetch the name ONLY from the textBlock, the metadata xml may contain the label only
                    out.beginObject();
                    out.name("id").value(definition.id);
                    out.name("name").value(definition.name);
                    out.name("values");
                    out.beginObject();
                    for (String key : definition.values.keySet()) {
                        out.name(key).value(definition.values.get(key));
                    }
                    out.endObject();
                    out.name("min_selected").value(definition.minSelected);
                    out.name("max_selected").value(definition.maxSelected);
                    out.endObject();
                }
            }
            out.endArray();
            return sw.toString();
        } catch (IOException e) {
            LOG.warn(e.getMessage(), e);
            return "[]";
        }
    }

    public void setMetadataDefinitionAsJSON(String json) {
        //actually do nothing
    }

    /**
     * Writes one object per attribute, holding its name and its values map. Before a successful
     * parse, or when writing fails, it returns "{}".
     */
    public String getRtbMetadataAsJSON() {
        if (interpretedModel == null) {
            return "{}";
        }

        StringWriter sw = new StringWriter();
        JsonWriter out = new JsonWriter(sw);
        try {
            out.beginArray();
            for (TextBlockService.Attribute attribute : interpretedModel.metadata.attributes) {
                out.beginObject();
                out.name("name").value(attribute.name);
                out.name("values").beginObject();
                for (String key : attribute.values.keySet()) {
                    out.name(key).value(attribute.values.get(key));
                }
                out.endObject();
                out.endObject();
            }
            out.endArray();
            return sw.toString();
        } catch (IOException e) {
            LOG.error(e.getMessage(), e);
            return "{}";
        }
    }

    public void setRtbMetadataAsJSON(String json) {
        this.rtbMetadataAsJson = json;
    }

    public boolean isReadOnly() {
        return readonly;
    }

    public void setReadOnly(boolean value) {
        readonly = value;
    }
}
