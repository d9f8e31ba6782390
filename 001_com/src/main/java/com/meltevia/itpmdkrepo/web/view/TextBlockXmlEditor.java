/*
 * Backs a view-scoped XML editor for one text block, selected by id and optionally by revision id
 * and a read-only flag set on the bean. The first getter that needs data calls fetchContent, which
 * resolves the text block and its project, loads the project's published metadata and the folder
 * configuration, and then loads either a fixed revision or the current content through
 * lockAndGetContent. The page reads the XML, field sets, format functions and metadata definitions
 * as strings or JSON callback parameters. Edited XML comes back through setXml, and okClicked
 * writes it as a new revision.
 */
package com.meltevia.itpmdkrepo.web.view;

import com.meltevia.itpmdkrepo.core.exception.RemoteApiException;
import com.meltevia.itpmdkrepo.core.model.AvailableLibraryFunction;
import com.meltevia.itpmdkrepo.core.model.Metadata;
import com.meltevia.itpmdkrepo.core.model.ObjectContent;
import com.meltevia.itpmdkrepo.core.model.Project;
import com.meltevia.itpmdkrepo.core.model.Repository;
import com.meltevia.itpmdkrepo.core.model.TextBlock;
import com.meltevia.itpmdkrepo.core.model.TextBlockContent;
import com.meltevia.itpmdkrepo.core.model.TextBlockFolderConfiguration;
import com.meltevia.itpmdkrepo.core.services.ProjectService;
import com.meltevia.itpmdkrepo.core.services.TextBlockService;
import com.meltevia.itpmdkrepo.web.util.FacesUtil;
import com.google.gson.Gson;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Serializable;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;

import org.apache.commons.codec.binary.StringUtils;
import org.primefaces.context.RequestContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ViewScoped
@ManagedBean
public class TextBlockXmlEditor implements Serializable {
    private static final Logger LOG = LoggerFactory
            .getLogger(TextBlockXmlEditor.class);
    
    @ManagedProperty(value = "#{textBlockService}")
    private TextBlockService textBlockService;
    @ManagedProperty(value = "#{projectService}")
    private ProjectService projectService;
    
    @ManagedProperty(value = "#{repository}")
    private Repository repository;
    @ManagedProperty(value = "#{util}")
    private Util util;
    
    /**
     * Text block id; it must be set before any lazy getter runs, because fetchContent looks the
     * block up by it.
     */
    private String id;
    /**
     * When set, field sets and read-only content come from this revision rather than from the
     * loaded content's revision.
     */
    private String revisionId;
    /**
     * Chooses in fetchContent between reading revisionId's content and calling lockAndGetContent,
     * and adds a suffix to the title.
     */
    private boolean readOnly;

    
    /**
     * Holds only what the page posted through setXml; getXml does not return it and reads the
     * loaded content instead.
     */
    private String xml;

    private TextBlock textBlock;
    private Project project;
    /**
     * Null until fetchContent runs; several getters test this field to decide whether to load
     * lazily, and save replaces it with the content it returns.
     */
    private TextBlockContent content;
    
    private TextBlockFolderConfiguration textBlockFolderConfiguration;
    /**
     * Maps metadata name to its published content; a null value means fetchMetadata has not run
     * yet.
     */
    private Map<String,ObjectContent> metadata;
    
    /**
     * Saves first, so a failing save throws before the info message and the "saved" callback
     * parameter that the client checks are added.
     */
    public void okClicked() {
        save();
        FacesMessage msg = new FacesMessage(FacesMessage.SEVERITY_INFO, FacesUtil.getLocalizedString("textBlockXmlEditor_saved"), textBlock.getName());
        FacesContext.getCurrentInstance().addMessage(null, msg);
        RequestContext context = RequestContext.getCurrentInstance();
        context.addCallbackParam("saved", true);
    }
    
    public void closeClicked() {
    }

    private void save() {
        // Passes the revision and generation ids of the content loaded earlier with the posted XML
        // as UTF-8 bytes, so content must already be loaded; the returned content becomes the base
        // for the next save.
        content = textBlock.saveRevisionContent(content.getRevisionId(), content.getGenerationId(), StringUtils.getBytesUtf8(xml), TextBlockService.TextBlockContentType.XML);
    }
    
    public String getXml() {
        if (content == null) {
            fetchContent();
        }
        // Returns the stored content decoded as UTF-8, not the xml field posted by the page.
        return StringUtils.newStringUtf8(content.getBytes());
    }
    
    public void setXml(String xml) {
        this.xml = xml;
    }
    
    public void fetchContent() {
        // Tries the repository's node lookup first and falls back to TextBlock.getById only when
        // that returns null; the project is resolved the same way.
        textBlock = (TextBlock) repository.findNodeByTypeAndId(TextBlock.class, id);
        if (textBlock == null) {
            textBlock = TextBlock.getById(id);
        }
        
        project = (Project) repository.findNodeByTypeAndId(Project.class, textBlock.getProjectId());
        if (project == null) {
            project = Project.getById(textBlock.getProjectId());
        }
        // Metadata needs textBlock already resolved, because it reads the block's parent folder
        // and project id.
        fetchMetadata();
        if(readOnly) {
            content = textBlock.getRevisionContent(revisionId);
        }
        else {
            content = textBlock.lockAndGetContent();
        }
    }
    
    public String getFieldSets() {
        if (content == null) {
            fetchContent();
        }
        // An explicit revisionId takes priority; otherwise the revision of the content that
        // fetchContent loaded is used.
        if (revisionId != null) {
            return new Gson().toJson(textBlockService.getFieldsetsForTextblockRevision(revisionId));
        }
        else {
            return new Gson().toJson(textBlockService.getFieldsetsForTextblockRevision(content.getRevisionId()));
        }
    }
    
    /**
     * Converts the field sets of the TextBlock's revision to JSON
     * and adds them to the RequestContext.
     */
    public void loadFieldSets() {
        RequestContext.getCurrentInstance().addCallbackParam("result", getFieldSets());
    }
    
    /**
     * Fetches the list of available format functions for the current project,
     * converts it to JSON and adds it to the RequestContext.
     */
    public void loadAvailableFormatFunctions() {
        if (content == null) {
            fetchContent();
        }
        List<AvailableLibraryFunction> result = project.getAvailableFormatFunctions();
        RequestContext.getCurrentInstance().addCallbackParam("result", new Gson().toJson(result));
    }
    
    public void fetchMetadata() {
        // Rebuilt on every call, so repeated calls do not keep stale entries; if two metadata
        // share a name, the later one in the list wins.
        metadata = new HashMap<String, ObjectContent>();
        String folderId = textBlock.getParent().getId();
        textBlockFolderConfiguration = textBlockService.getTextBlockFolderConfig(folderId);
        List<Metadata> metadatas = projectService.getAllMetaDatas(textBlock.getProjectId());
        for(Metadata md:metadatas) {
            // A failing metadata is logged and left out of the map, so getMetadataDefinitionAsJSON
            // later skips any attribute that refers to it.
            try{
                metadata.put(md.getName(), md.getPublishedContent());
            }
            catch(RemoteApiException e) {
                LOG.error("Unable to fetch published metadata content for metadata " + md.getId() + ": " + e.getMessage());
            }
        }
    }
    
    public String getMetadataDefinitionAsJSON()
    {
        // fetchContent also runs fetchMetadata, which fills both metadata and
        // textBlockFolderConfiguration used below.
        if(metadata == null) {
            fetchContent();
        }
        
        String metadataXml = textBlockFolderConfiguration.getApplicableMetadataXml();
        // Blank or whitespace-only applicable-metadata XML gives "{}" without parsing; otherwise
        // the result is a JSON array.
        if(metadataXml.trim().isEmpty())
        {
            return "{}";
        }
        TextBlockService.MetadataStructure applicableMetadata = textBlockService.interpretApplicableMetadataXml(metadataXml);
        StringWriter sw = new StringWriter();
        JsonWriter out = new JsonWriter(sw);
        try
        {
            out.beginArray();
            // Only attributes with a matching published metadata entry are written. For example,
            // attributes A and B with only A loaded give an array of one object for A.
            for(TextBlockService.Attribute attribute : applicableMetadata.attributes)
            {
                if(metadata.containsKey(attribute.name))
                {
                    Metadata.MetadataDefinition definition = Metadata.interpretMetadataDefinitionXml(StringUtils.newStringUtf8(metadata.get(attribute.name).getBytes()));
                    // The attribute name overrides whatever name the definition XML carried, so
                    // the output uses the folder configuration's name.
                    definition.name = attribute.name;
                    out.beginObject();
                    out.name("id").value(definition.id);
                    out.name("name").value(definition.name);
                    out.name("values");
                    out.beginObject();
                    // Emits the definition's values map as a nested JSON object, each key mapped
                    // to its value, in the map's iteration order.
                    for(String key: definition.values.keySet())
                    {
                        out.name(key).value(definition.values.get(key));
                    }
                    out.endObject();
                    out.name("min_selected").value(definition.minSelected);
                    out.name("max_selected").value(definition.maxSelected);
                    out.endObject();
                }
            }
            out.endArray();
            out.flush();
            return sw.toString();
        } catch (IOException e) {
            LOG.warn(e.getMessage(), e);
            return "";
        }
    }
    
    public String getId() {
        return id;
    }
    
    public void setId(String textBlockId) {
        this.id = textBlockId;
    }
    
    public String getRevisionId() {
   return revisionId;
    }
    
    public void setRevisionId(String revisionId) {
     this.revisionId = revisionId;
    }
    
    public void setTextBlockService(TextBlockService textBlockService) {
        this.textBlockService = textBlockService;
    }
    
    public void setRepository(Repository repository) {
        this.repository = repository;
    }
    
    public void setUtil(Util util) {
        this.util = util;
    }
    
    public void setProjectService(ProjectService projectService) {
           this.projectService = projectService;
    }
    
    public boolean isReadOnly() {
        return readOnly;
    }
    
    public void setReadOnly(boolean readonly) {
        this.readOnly = readonly;
    }
    
    public String getTitle() {
        if(readOnly) {
            // Appends the localized read-only suffix after a space; getName may trigger the lazy
            // load.
            return getName() + " " + FacesUtil.getLocalizedString("editor_titleSuffix_readOnly");
        }
        else {
            return getName();
        }
    }

    public String getName() {
        if(textBlock == null) {
            fetchContent();
        }
        return textBlock.getName();
    }
    
    public String getLanguageCode() {
        String locale = util.getLocale();
        // Only the exact locale string "pt-BR" keeps its country, in lower case; any other locale,
        // such as German for Austria, returns just its language, "de".
        if(locale.equals("pt-BR")) {
            return "pt-br";
        }
        return FacesContext.getCurrentInstance().getViewRoot().getLocale().getLanguage();
    }
}
