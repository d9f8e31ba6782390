/*
 * Backs a view-scoped dialog that asks for a new node name and hands it to a caller-supplied
 * `SaveFunction`. Before showing it, a caller sets the save function and whether the name must fit
 * Windows-1252. JSF runs `validateNodeName` on the input. OK runs the function, shows any warning
 * it returns, and shows a message dialog if a `RemoteApiException` occurs. OK and Cancel both
 * reset the name, the function and the Latin-1 flag, so settings from one use do not carry over to
 * the next.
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
public class NodeNameDialog extends Dialog {
    private static final Logger LOG = LoggerFactory.getLogger(NodeNameDialog.class);

    /**
     * Matches any name containing at least one of : ? / < > * " | \ ( ) or a dot; for example
     * "a.b" and "x(1)" are rejected while "ab" passes.
     */
    private static final String FORBIDDEN_CHARS = ".*[:?/<>*\"|\\\\().]+.*";
    private String newName;
    @ManagedProperty("#{messageDialog}")
    private MessageDialog messageDialog;
    /**
     * With no function set, OK only closes the dialog.
     */
    private SaveFunction saveFunction = null;
    private boolean nameShouldBeInLatin1 = false;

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
        nameShouldBeInLatin1 = false;
    }

    @Override
    public void cancelClicked() {
        close();
        newName = null;
        saveFunction = null;
        nameShouldBeInLatin1 = false;
    }

    private void saveData() {
        if (saveFunction != null) {
            String warning = saveFunction.call(newName);
            // A non-empty string returned by the save function is reported as a warning message;
            // null or empty means the save raised no warning.
            if (!Strings.isNullOrEmpty(warning)) {
                FacesUtil.addMessage(FacesMessage.SEVERITY_WARN, "Warning", warning);
            }
        }
    }

    public void validateNodeName(FacesContext context, UIComponent componentToValidate, Object value) {
        String nodeName = (String) value;
        // `matches` tests the whole string, and the leading and trailing `.*` turn this into a
        // "contains any forbidden character" test.
        if (nodeName.matches(FORBIDDEN_CHARS)) {
            setErrorMessage(context, componentToValidate,
                    FacesUtil.getLocalizedString("validation_theNameContainsCharactersThatCannotBeAccepted"));
        } else if (nameShouldBeInLatin1 && !Charset.forName("Windows-1252").newEncoder().canEncode(nodeName)) {
            setErrorMessage(context, componentToValidate,
                    FacesUtil.getLocalizedString("validation_theNameContainsNonLatin1Characters"));
        }
    }

    private void setErrorMessage(FacesContext context, UIComponent componentToValidate, String msg) {
        ((UIInput) componentToValidate).setValid(false);
        FacesMessage message = new FacesMessage(msg);
        message.setSeverity(FacesMessage.SEVERITY_ERROR);
        context.addMessage(componentToValidate.getClientId(context), message);
    }

    public String getNewName() {
        return newName;
    }

    public void setNewName(String newName) {
        this.newName = newName;
    }

    public void setNameShouldBeInLatin1(boolean value) {
        nameShouldBeInLatin1 = value;
    }

    public interface SaveFunction {
        String call(String newName);
    }

    public void setSaveFunction(SaveFunction saveFunction) {
        this.saveFunction = saveFunction;
    }

    public void setMessageDialog(MessageDialog messageDialog) {
        this.messageDialog = messageDialog;
    }

    public MessageDialog getMessageDialog() {
        return messageDialog;
    }
}
