/*
 * Asks for a name and a positive integer id, checks the id with its own validator, and on OK
 * parses the id and passes both to a caller-set save callback. The name and the message dialog
 * come from the NodeNameDialog base class. A returned warning becomes a faces message, and a
 * RemoteApiException is shown as an OK-only error after the dialog closes. OK and Cancel both
 * clear the name, the id and the callback.
 */
package com.meltevia.itpmdkrepo.web.view;

import com.meltevia.itpmdkrepo.core.exception.RemoteApiException;
import com.meltevia.itpmdkrepo.web.util.FacesUtil;
import com.google.common.base.Strings;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.component.UIComponent;
import javax.faces.component.UIInput;
import javax.faces.context.FacesContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ManagedBean
@ViewScoped
public class NewMetadataDialog extends NodeNameDialog {
    
    private static Logger LOG = LoggerFactory.getLogger(NewMetadataDialog.class);
    /**
     * Kept as the raw text of the input field and turned into an int only when saving.
     */
    private String metadataId;
    private SaveFunction saveFunction = null;

    public interface SaveFunction {
        public String call(String newName, int metadataId);
    }
    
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
        // Cleared even when the save failed, so the user must type the id again.
        setMetadataId(null);
        saveFunction = null;
    }

    @Override
    public void cancelClicked() {
        close();
        setNewName(null);
        setMetadataId(null);
        saveFunction = null;
    }
    
    private void saveData() {
        if (saveFunction != null) {
            // Relies on validateMetadataId having accepted the value; a null or non-numeric id
            // throws NumberFormatException, which the RemoteApiException handler does not catch.
            String warning = saveFunction.call(getNewName(), Integer.parseInt(metadataId));
            if (!Strings.isNullOrEmpty(warning)) {
                FacesUtil.addMessage(FacesMessage.SEVERITY_WARN, "Warning", warning);
            }
        }
    }
    
    /**
     * "12" is accepted. "0", "-3", "abc", " 5" and anything above Integer.MAX_VALUE are rejected,
     * and a null value also fails because parseInt throws NumberFormatException for it.
     */
    public void validateMetadataId(FacesContext context, UIComponent uiComponent, Object value) {
        final String idAsString = (String) value;
        boolean isValid = true;
        try{
            int id = Integer.parseInt(idAsString);
            if(id<=0){
                isValid=false;
            }
        }
        catch(NumberFormatException e){
            isValid=false;
        }
        if (!isValid)
            setErrorMessage(context, uiComponent, FacesUtil.getLocalizedString("objectBrowser_pleaseEnterANumber"));
    }
 
    
    private void setErrorMessage(FacesContext context, UIComponent uiComponent, String msg) {
        ((UIInput)uiComponent).setValid(false);
        final FacesMessage message = new FacesMessage(msg);
        message.setSeverity(FacesMessage.SEVERITY_ERROR);
        context.addMessage(uiComponent.getClientId(context), message);
    }

    public void setMetadataId(String metadataId) {
        this.metadataId = metadataId;
    }

    public String getMetadataId() {
        return metadataId;
    }

    public void setSaveFunction(NewMetadataDialog.SaveFunction function) {
        this.saveFunction = function;
    }

}
