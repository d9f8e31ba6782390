/*
 * Converts between a document folder and its name for JSF components, looking names up in the
 * project whose id is injected from the object browser's node configuration dialog. getAsString
 * writes the folder name, and getAsObject resolves that same name back through the current
 * project. When nothing matches, the conversion fails with a warning.
 */
package com.meltevia.itpmdkrepo.web.converter;

import com.meltevia.itpmdkrepo.core.model.DocumentFolder;
import com.meltevia.itpmdkrepo.core.model.Project;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;
import javax.faces.convert.FacesConverter;

/**
 * JSF converter for converting from a document folder to a {@link String} and back.
 */
@ManagedBean
@FacesConverter(forClass=DocumentFolder.class)
public class DocumentFolderConverterByName implements Converter {

    @ManagedProperty("#{objectBrowser.nodeConfigurationDialog.projectId}")
    private String projectId;

    /**
     * JSF needs this setter to inject projectId through the ManagedProperty expression.
     */
    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }
    
    /**
     * Get the {@link DocumentFolder} from its name.
     * 
     */
    @Override
    public Object getAsObject(FacesContext context, UIComponent component, String value) {
        
        Project currentProject = Project.getById(projectId);
        
        DocumentFolder documentFolder = currentProject.getDocumentFolderByName(value);

        // The ConverterException carries a warning-level message, which JSF reports for the
        // component instead of storing a value.
        if (documentFolder == null) {
            FacesMessage message = new FacesMessage("DocumentFolder conversion error for path: " + value);
            message.setSeverity(FacesMessage.SEVERITY_WARN);
            throw new ConverterException(message);
        }

        return documentFolder;
    }

    /**
     * Return the document folder name as a String.
     * 
     */
    @Override
    public String getAsString(FacesContext context, UIComponent component, Object value) {
        if (value == null) {
            return "";
        }
        return ((DocumentFolder) value).getName();
    }
}
