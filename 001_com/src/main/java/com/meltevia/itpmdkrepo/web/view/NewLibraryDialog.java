/*
 * Asks for a library name and passes it, with a numeric level sent as text, to a save callback set
 * by the caller. The name validator rejects the listed punctuation and any character that
 * Windows-1252 cannot encode. OK runs the callback, turns a returned warning into a faces message
 * and closes the dialog. A RemoteApiException is shown in the injected message dialog as an
 * OK-only error. OK and Cancel clear the name and the callback, but the level keeps its last
 * value.
 */
package com.meltevia.itpmdkrepo.web.view;

import com.meltevia.itpmdkrepo.core.exception.RemoteApiException;
import com.meltevia.itpmdkrepo.web.util.FacesUtil;
import com.google.common.base.Strings;

import java.nio.charset.Charset;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.ViewScoped;
import javax.faces.component.UIComponent;
import javax.faces.component.UIInput;
import javax.faces.context.FacesContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ManagedBean
@ViewScoped
public class NewLibraryDialog extends Dialog {

    /**
     * Same "contains any of" test as the other name dialogs, but without the period, so "v1.2" is
     * accepted here.
     */
    private static final String FORBIDDEN_CHARS = ".*[:?/<>*\"|\\\\()]+.*";
    private String newName;

    @ManagedProperty(value = "#{messageDialog}")
    private MessageDialog messageDialog;
    private static Logger LOG = LoggerFactory.getLogger(NewLibraryDialog.class);

    private SaveFunction saveFunction = null;
    /**
     * Defaults to 100 and is not reset on OK or Cancel, so a value set once carries over to later
     * openings.
     */
    private int level = 100;

    public interface SaveFunction {
        /**
         * Level arrives as its decimal text, e.g. 100 becomes "100".
         */
        public String call(String newName, String level);
    }

    @Override
    public void okClicked() {
        try {
            saveData();
            close();
        } catch (RemoteApiException e) {
            close();
            messageDialog.setTitle(FacesUtil.getLocalizedString("errorHandlingDialog_title"));
            messageDialog.setMessage(e.getMessage());
            messageDialog.setOkBtnOnly(true);
            messageDialog.setQuestionIconDisplayed(false);
            messageDialog.show();
        }
        newName = null;
        saveFunction = null;
    }

    @Override
    public void cancelClicked() {
        close();
        newName = null;
        saveFunction = null;
    }

    private void saveData() {
        if (saveFunction != null) {
            // The callback is skipped while it is null, and the dialog still closes.
            String warning = saveFunction.call(this.newName, String.valueOf(level));
            if (!Strings.isNullOrEmpty(warning)) {
                FacesUtil.addMessage(FacesMessage.SEVERITY_WARN, "Warning", warning);
            }
        }
    }

    public void validateNodeName(FacesContext context, UIComponent uiComponent, Object value) {

        final String nodeName = (String) value;

        if (nodeName.matches(FORBIDDEN_CHARS)) {
            setErrorMessage(context, uiComponent, FacesUtil.getLocalizedString("validation_theNameContainsCharactersThatCannotBeAccepted"));
        } else if (!Charset.forName("Windows-1252").newEncoder().canEncode(nodeName)) {
            setErrorMessage(context, uiComponent, FacesUtil.getLocalizedString("validation_theNameContainsNonLatin1Characters"));
        }
    }

    private void setErrorMessage(FacesContext context, UIComponent uiComponent, String msg) {
        ((UIInput)uiComponent).setValid(false);
        final FacesMessage message = new FacesMessage(msg);
        message.setSeverity(FacesMessage.SEVERITY_ERROR);
        context.addMessage(uiComponent.getClientId(context), message);
    }
    
    public String getNewName() {
        return newName;
    }

    public void setNewName(String name) {
        this.newName = name;
    }
    
    public void setSaveFunction(SaveFunction function) {
        this.saveFunction = function;
    }

    public void setMessageDialog(MessageDialog messageDialog) {
        this.messageDialog = messageDialog;
    }

    public MessageDialog getMessageDialog() {
        return this.messageDialog;
    }

    public void setLevel(int level) {
        this.level = level;
    }
    
    public int getLevel() {
    	return level;
    }

}
