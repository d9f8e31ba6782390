/*
 * Creates a document template from the current node if the node's name can be encoded in
 * Windows-1252. On success it posts a global info message with the new template's name. Otherwise
 * it throws a DesignerException whose localized text depends on whether the node is a
 * Quickdocument.
 */
package com.meltevia.itpmdkrepo.web.view.objectBrowser.actionImplementations;

import com.meltevia.itpmdkrepo.core.model.DocumentTemplate;
import com.meltevia.itpmdkrepo.core.model.Quickdocument;
import com.meltevia.itpmdkrepo.core.model.Repository;
import com.meltevia.itpmdkrepo.web.config.DesignerException;
import com.meltevia.itpmdkrepo.web.util.FacesUtil;

import java.nio.charset.Charset;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.context.FacesContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ManagedBean
public class CreateDocumentTemplateUserAction extends UserActionImpl {

    private static final Logger LOG = LoggerFactory.getLogger(CreateDocumentTemplateUserAction.class);

    @ManagedProperty("#{repository}")
    private Repository repository;

    public void processAction() {
        String name = getNode().getName();
        // The check runs on the whole name. For example, "Rapport é" passes because é is in
        // Windows-1252, while a name with Chinese characters such as "报告" fails and no template is
        // created.
        if (Charset.forName("Windows-1252").newEncoder().canEncode(name)) {
            DocumentTemplate documentTemplate = getNode().createNewDocumentTemplate(repository);
            // A null client id makes this a global FacesMessage, not one tied to a component.
            FacesContext.getCurrentInstance().addMessage(null, new FacesMessage(FacesMessage.SEVERITY_INFO,
                    FacesUtil.getLocalizedStringWithParam("documentTemplate_created", documentTemplate.getName()), ""));
        } else {
            // Failure only changes the message. Quickdocument nodes get their own text, and every
            // other node type gets the static-document text.
            if (getNode() instanceof Quickdocument) {
                throw new DesignerException(FacesUtil.getLocalizedString("documentTemplate_couldNotCreateFromQuickDocument"));
            } else {
                throw new DesignerException(FacesUtil.getLocalizedString("documentTemplate_couldNotCreateFromStaticDocument"));
            }
        }
    }

    public void setRepository(Repository value) {
        this.repository = value;
    }
}
