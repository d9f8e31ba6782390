/*
 * Backs a view-scoped JSF dialog that asks for a new document template name. The validator checks
 * the name against a forbidden-character pattern, Windows-1252 encodability and the project's
 * existing template names. Each failed check marks the input invalid and queues an error message.
 * projectId must be set first, because the duplicate check looks up that project's templates.
 */
package com.meltevia.itpmdkrepo.web.view.documentTemplateEditor;

import com.meltevia.itpmdkrepo.core.model.DocumentTemplate;
import com.meltevia.itpmdkrepo.core.services.ProjectService;
import com.meltevia.itpmdkrepo.web.util.FacesUtil;
import com.meltevia.itpmdkrepo.web.view.Dialog;

import java.nio.charset.Charset;
import java.util.List;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.ViewScoped;
import javax.faces.component.UIComponent;
import javax.faces.component.UIInput;
import javax.faces.context.FacesContext;

import org.apache.commons.lang.StringEscapeUtils;
import org.primefaces.context.RequestContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ManagedBean
@ViewScoped
public class NewDocumentTemplateDialog extends Dialog {
	public final static Logger LOG = LoggerFactory.getLogger(NewDocumentTemplateDialog.class);
	/**
	 * The pattern matches any whole string that contains at least one of : ? / < > * " | \ ( ) or
	 * a dot, so "a.b" is rejected while "ab" passes.
	 */
	private final static String FORBIDDEN_CHARS = ".*[:?/<>*\"|\\\\()\\.]+.*"; 
	
	private String newName;
	@ManagedProperty(value="#{projectService}")
	private ProjectService projectService;
	private String projectId;
	
	@Override
	public void okClicked() {
		close();
	}
	
	@Override
	public void cancelClicked() {
		close();
	}

	public void validateNodeName(FacesContext context, UIComponent uiComponent, Object value) {
		String nodeName = (String) value;

		if (nodeName.matches(FORBIDDEN_CHARS)) {
			setErrorMessage(context, uiComponent, FacesUtil.getLocalizedString("validation_theNameContainsCharactersThatCannotBeAccepted"));
		}
		else if (!Charset.forName("Windows-1252").newEncoder().canEncode(nodeName)) {
			// Reject names that cannot be encoded in Windows-1252
			setErrorMessage(context, uiComponent, FacesUtil.getLocalizedString("validation_theNameContainsNonLatin1Characters"));
		}
		
		// This check runs even after a character failure, so one name can get two messages; the
		// comparison ignores case, so "Report" clashes with an existing "REPORT".
		List<DocumentTemplate> doctpls = projectService.getAllDocumentTemplates(projectId);
		for (DocumentTemplate doctpl : doctpls) {
			if (doctpl.getName().equalsIgnoreCase(nodeName)) {
				setErrorMessage(context, uiComponent, FacesUtil.getLocalizedStringWithParam("documentTemplateEditor_nameAlreadyExists", nodeName));
				// Stopping at the first match queues at most one duplicate message.
				break;
			}			
		}
	}

	/**
	 * The cast requires the validator to be bound to an input component; keying the message by
	 * client id shows it beside that field.
	 */
	private void setErrorMessage(FacesContext context, UIComponent uiComponent, String msg) {
		((UIInput)uiComponent).setValid(false);
		
		FacesMessage message = new FacesMessage(msg);
		message.setSeverity(FacesMessage.SEVERITY_ERROR);
		context.addMessage(uiComponent.getClientId(context), message);
	}

	public String getNewName() {
		return newName;
	}

	public void setNewName(String value) {
		newName = value;
	}

	public void setProjectService(ProjectService value) {
		projectService = value;
	}
	
	/**
	 * Sends the editor URL, name, project and a "false" readonly flag to the client as callback
	 * parameters, then closes the dialog.
	 */
	public void getEditDialogURL() {
		RequestContext.getCurrentInstance().addCallbackParam("url", FacesUtil.getActionUrl("/faces/documentTemplateEditor/documentTemplateEditor"));
		// The name is XML-escaped before it goes to the client, so "&" is sent as "&amp;".
		RequestContext.getCurrentInstance().addCallbackParam("name", StringEscapeUtils.escapeXml(newName));
		RequestContext.getCurrentInstance().addCallbackParam("projectId", projectId);	
		RequestContext.getCurrentInstance().addCallbackParam("readonly", "false");				
		close();
	}

	public void setProjectId(String id) {
		projectId = id;		
	}
}
