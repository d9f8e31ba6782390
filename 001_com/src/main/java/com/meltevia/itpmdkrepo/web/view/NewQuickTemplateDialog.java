/*
 * Asks for a name and a template type text, and on OK passes the name to a caller-set save
 * callback. The type is sent as the html constant only when the text equals html's toString(), and
 * as null otherwise. A returned warning becomes a faces message, a RemoteApiException is shown as
 * an OK-only error in the base class's message dialog, and OK and Cancel both clear the name, the
 * type and the callback.
 */
package com.meltevia.itpmdkrepo.web.view;

import com.meltevia.itpmdkrepo.core.exception.RemoteApiException;
import com.meltevia.itpmdkrepo.core.model.Quickdocument;
import com.meltevia.itpmdkrepo.web.util.FacesUtil;
import com.google.common.base.Strings;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ManagedBean
@ViewScoped
public class NewQuickTemplateDialog extends NodeNameDialog {
    
    private static final Logger LOG = LoggerFactory.getLogger(NewQuickTemplateDialog.class);

    private String quickTemplateType;
    private SaveFunction saveFunction = null;

    @Override
    public void okClicked() {
        try {
            saveData();
            close();
        } catch (RemoteApiException e) {
            close();
            final MessageDialog messageDialog = getMessageDialog();
            messageDialog.setTitle(FacesUtil.getLocalizedString("errorHandlingDialog_title"));
            messageDialog.setMessage(e.getMessage());
            messageDialog.setOkBtnOnly(true);
            messageDialog.setQuestionIconDisplayed(false);
            messageDialog.show();
        }
        setNewName(null);
        setQuickTemplateType(null);
        saveFunction = null;
    }

    @Override
    public void cancelClicked() {
        close();
        setNewName(null);
        setQuickTemplateType(null);
        saveFunction = null;
    }
    
    private void saveData() {
        if (saveFunction != null) {
            // Replaces null with an empty string so the equals() call below cannot throw; the
            // empty string maps to a null type.
            if(quickTemplateType == null)
                quickTemplateType = "";
            
            // Only an exact, case-sensitive match selects html, so any other text, such as a
            // different casing, sends null.
            String warning = saveFunction.call(getNewName(), (quickTemplateType.equals(Quickdocument.TemplateType.html.toString())) ? Quickdocument.TemplateType.html : null);
            if (!Strings.isNullOrEmpty(warning)) {
                FacesUtil.addMessage(FacesMessage.SEVERITY_WARN, "Warning", warning);
            }
        }
    }
	
    public void setQuickTemplateType(String quickTemplateType) {
        this.quickTemplateType = quickTemplateType;
    }

    public String getQuickTemplateType() {
        return this.quickTemplateType;
    }

    public void setSaveFunction(NewQuickTemplateDialog.SaveFunction function) {
        this.saveFunction = function;
    }

    /**
     * The type argument is either the html constant or null.
     */
    public static interface SaveFunction {
        public String call(String name, Quickdocument.TemplateType type);
    }

}
