/*
 * Provides the lookup data for document-template usage screens and is session-scoped. The four
 * getAll* methods fetch a project's master template codes, text blocks, forms or content wizards
 * from ProjectService. Each turns that list into a map from object id to a backslash-joined
 * "path\name" display string. The five getDocumentTemplatesUsing* methods ask ApiClient which
 * remote document templates use a given object in a given status. They wrap each returned
 * Documenttemplate in the core DocumentTemplate model, keeping the order the server returned.
 */
package com.meltevia.itpmdkrepo.core.services;

import com.meltevia.itpmdkrepo.core.common.ApiClient;
import com.meltevia.itpmdkrepo.core.model.ContentWizard;
import com.meltevia.itpmdkrepo.core.model.DocumentTemplate;
import com.meltevia.itpmdkrepo.core.model.Form;
import com.meltevia.itpmdkrepo.core.model.MasterTemplateCode;
import com.meltevia.itpmdkrepo.core.model.TextBlock;
import com.meltevia.itpmdkrepo.core.remote.model.Documenttemplate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

@Service
@Scope("session")
public class DocumentTemplateService {

    public static final Logger LOG = LoggerFactory.getLogger(DocumentTemplateService.class);

    private final ApiClient apiClient;
    
    private final ProjectService projectService;

    @Autowired
    public DocumentTemplateService(ApiClient apiClient, ProjectService projectService) {
        this.apiClient = apiClient;
        this.projectService = projectService;
    }

    /**
     * Returns an empty map when the project has no master template codes.
     */
    public Map<String, String> getAllMasterTemplateCodes(String projectId) {
        List<MasterTemplateCode> mtcs = projectService.getAllMasterTemplateCodes(projectId);
        Map<String, String> result = new HashMap<String, String>();
        for (MasterTemplateCode m : mtcs) {
            // For example, path "Common\Letters" and name "Header" give "Common\Letters\Header",
            // while path "" gives just "Header". A null path throws NullPointerException because
            // equals is called on it.
            String pathAndName = !m.getPath().equals("") ? m.getPath() + "\\" + m.getName() : m.getName();
            // HashMap keeps no order; if two entries share an id, the later one overwrites the
            // earlier.
            result.put(m.getId(), pathAndName);
        }
        return result;
    }
    
    public Map<String, String> getAllTextBlocks(String projectId) {
        List<TextBlock> tb = projectService.getAllTextBlocks(projectId);
        Map<String, String> result = new HashMap<String, String>();
        for (TextBlock t : tb) {
            // Same joining rule as for master template codes: an empty path yields the bare name.
            String pathAndName = !t.getPath().equals("") ? t.getPath() + "\\" + t.getName() : t.getName();
            result.put(t.getId(), pathAndName);
        }
        return result;
    }
    
    public Map<String, String> getAllForms(String projectId) {
        List<Form> forms = projectService.getAllForms(projectId);
        Map<String, String> result = new HashMap<String, String>();
        for (Form f : forms) {
            // Same joining rule: a path of "" means the form sits at the root, so only its name is
            // shown.
            String pathAndName = !f.getPath().equals("") ? f.getPath() + "\\" + f.getName() : f.getName();
            result.put(f.getId(), pathAndName);
        }
        return result;
    }
    
    public Map<String, String> getAllContentWizards(String projectId) {
        List<ContentWizard> cws = projectService.getAllContentWizards(projectId);
        Map<String, String> result = new HashMap<String, String>();
        for (ContentWizard cw : cws) {
            // Same joining rule as the other getAll* methods: path plus backslash plus name, or
            // the bare name when the path is empty.
            String pathAndName = !cw.getPath().equals("") ? cw.getPath() + "\\" + cw.getName() : cw.getName();
            result.put(cw.getId(), pathAndName);
        }
        return result;
    }

    /**
     * The id and status are passed unchanged to ApiClient; the result has one DocumentTemplate per
     * remote item, in server order.
     */
    public List<DocumentTemplate> getDocumentTemplatesUsingMasterTemplateCode(String id, String status) {
        List<DocumentTemplate> result = new ArrayList<DocumentTemplate>();
        List<Documenttemplate> doctpls = apiClient.getDocumentTemplatesUsedByMasterTemplateCode(id, status).getDocumenttemplate();
        for (Documenttemplate doctpl : doctpls) {
            result.add(new DocumentTemplate(doctpl));
        }
        return result;
    }

    /**
     * Same as the master-template-code variant, but queries templates that use the given quick
     * document.
     */
    public List<DocumentTemplate> getDocumentTemplatesUsingQuickDocument(String id, String status) {
        List<DocumentTemplate> result = new ArrayList<DocumentTemplate>();
        List<Documenttemplate> doctpls = apiClient.getDocumentTemplatesUsedByQuickDocument(id, status).getDocumenttemplate();
        for (Documenttemplate doctpl : doctpls) {
            result.add(new DocumentTemplate(doctpl));
        }
        return result;
    }

    /**
     * Same wrapping as the other getDocumentTemplatesUsing* methods, for templates that use the
     * given content wizard.
     */
    public List<DocumentTemplate> getDocumentTemplatesUsingContentWizard(String id, String status) {
        List<DocumentTemplate> result = new ArrayList<DocumentTemplate>();
        List<Documenttemplate> doctpls = apiClient.getDocumentTemplatesUsedByContentWizard(id, status).getDocumenttemplate();
        for (Documenttemplate doctpl : doctpls) {
            result.add(new DocumentTemplate(doctpl));
        }
        return result;
    }

    /**
     * Same wrapping, for templates that use the given form.
     */
    public List<DocumentTemplate> getDocumentTemplatesUsingForm(String id, String status) {
        List<DocumentTemplate> result = new ArrayList<DocumentTemplate>();
        List<Documenttemplate> doctpls = apiClient.getDocumentTemplatesUsedByForm(id, status).getDocumenttemplate();
        for (Documenttemplate doctpl : doctpls) {
            result.add(new DocumentTemplate(doctpl));
        }
        return result;
    }

    /**
     * Same wrapping, for templates that use the given text block.
     */
    public List<DocumentTemplate> getDocumentTemplatesUsingTextBlock(String id, String status) {
        List<DocumentTemplate> result = new ArrayList<DocumentTemplate>();
        List<Documenttemplate> doctpls = apiClient.getDocumentTemplatesUsedByTextBlock(id, status).getDocumenttemplate();
        for (Documenttemplate doctpl : doctpls) {
            result.add(new DocumentTemplate(doctpl));
        }
        return result;
    }
}
