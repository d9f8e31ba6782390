package com.meltevia.itpmdkrepo.web.view;

import com.meltevia.itpmdkrepo.core.common.ApiClient;
import com.meltevia.itpmdkrepo.core.exception.RemoteApiException;
import com.meltevia.itpmdkrepo.core.model.Repository;
import com.meltevia.itpmdkrepo.core.remote.model.PasswordUpdate;
import com.meltevia.itpmdkrepo.web.util.FacesUtil;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.ViewScoped;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Is responsible for changing password of the current user.
 */
@ManagedBean
@ViewScoped
public class ChangePasswordDialog extends Dialog {
    
    /** Logger for this class. */
    private static final Logger LOG = LoggerFactory.getLogger(ChangePasswordDialog.class);

    /** The value of old password field. */
    private String oldPassword;
    
    /** The value of new password field. */
    private String newPassword;
    
    /** The value of new password field retyped for validation. */
    private String newPasswordRetyped;

    /** Dialog displaying result of a operation. */
    @ManagedProperty(value = "#{messageDialog}")
    private MessageDialog messageDialog;
    
    /** Web service client used for communication with the repository. */
    @ManagedProperty(value = "#{apiClient}")
    private ApiClient apiClient;
    
    /** The repository loaded from the server. */
    @ManagedProperty(value = "#{repository}")
    private Repository repository;
    
    /**
     * This is invoked when OK button is clicked in the Change password
     * dialog.
     */
    @Override
    public void okClicked() {
        // Order matters. If saveData throws, close and the completion dialog are skipped, so the
        // dialog stays open and no success message is shown.
        saveData();
        close();
        showCompletionDialog();
    }

    /**
     * This is invoked when Cancel button is clicked in the Change password
     * dialog.
     */
    @Override
    public void cancelClicked() {
        close();
    }
    
    /**
     * Changes the password for current user.
     */
    private void saveData() {
        PasswordUpdate passwordUpdate = new PasswordUpdate();
        passwordUpdate.setNewPassword(newPassword);
        // The old password is sent only when the current user already has one. A user without a
        // password sets one by giving only the new value.
        if (getOldPasswordRequired()) {
            passwordUpdate.setOldPassword(oldPassword);
        }
        
        // Only RemoteApiException triggers the reload. Other exceptions pass through without it.
        try {
           apiClient.changePassword(passwordUpdate);
        } catch (RemoteApiException e) {
            // reload the current user before passing the error on
            repository.refreshCurrentUser();
            throw e;
        }
    }

    /**
     * Displays a message dialog that informs user that the operation was
     * finished successfully.
     */
    private void showCompletionDialog() {
        messageDialog.setTitle(FacesUtil.getLocalizedString("changePasswordDialog_completionTitle"));
        messageDialog.setMessage(FacesUtil.getLocalizedString("changePasswordDialog_completionMsg"));
        // The completion message is informational, so only OK is offered and the question icon is
        // hidden.
        messageDialog.setOkBtnOnly(true);
        messageDialog.setQuestionIconDisplayed(false);
        messageDialog.show();
    }

    /**
     * A method for JSF property; delegates to the new password.
     */
    public String getNewName() {
        // getNewName and setNewName are aliases for newPassword. A value bound through either name
        // lands in the same field.
        return getNewPassword();
    }

    public void setNewName(String newName) {
        setNewPassword(newName);
    }

    /** A setter for JSF property. */
    public void setMessageDialog(MessageDialog messageDialog) {
        this.messageDialog = messageDialog;
    }

    /** A setter for JSF property. */
    public void setApiClient(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /** A setter for JSF property. */
    public void setRepository(Repository repository) {
        this.repository = repository;
    }

    /** A getter for JSF property. */
    public String getOldPassword() {
        return oldPassword;
    }

    /** A setter for JSF property. */
    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    /** A getter for JSF property. */
    public String getNewPasswordRetyped() {
        return newPasswordRetyped;
    }

    /** A setter for JSF property. */
    public void setNewPasswordRetyped(String newPasswordRetyped) {
        this.newPasswordRetyped = newPasswordRetyped;
    }

    /** A getter for JSF property. */
    public String getNewPassword() {
        return newPassword;
    }

    /** A setter for JSF property. */
    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    /**
     * Says whether field for old password should be visible. It is always
     * displayed if the current user has a password set.
     *
     * @return True if field should be visible.
     */
    public boolean getOldPasswordRequired() {
        // The repository's current user is read on every call, so after the reload on failure the
        // field's visibility follows the server state.
        return repository.getCurrentUser().hasPassword();
    }
}
