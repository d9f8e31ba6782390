/*
 * Base for simple dialogs that carry a message, an OK/cancel pair and a listener of type T. Both
 * buttons close the dialog and call init, which puts every field back to its default so the next
 * use starts from a clean state. Button captions are looked up through localization keys on each
 * read, so a key set with setOkLocalizationKey or setCancelLocalizationKey holds only until the
 * next init.
 */
package com.meltevia.itpmdkrepo.web.view;

import com.meltevia.itpmdkrepo.web.util.FacesUtil;

public abstract class SimpleDialogBase<T> extends Dialog {

    private String okKey = "ok";
    private String cancelKey = "cancel";
    
    private String message;
    private String externalIdsToUpdateOnOk;
    private String jsOnComplete;

    /**
     * Callback for the dialog's buttons; init replaces it with emptyListener, which is not
     * assigned in this class, so it becomes null unless a subclass stores one.
     */
    protected T listener;
    protected T emptyListener;
    private boolean okBtnOnly;
    /**
     * Holds Java's default false until init first runs, after which its default is true.
     */
    private boolean showOkBtn;
    private boolean questionIconDisplayed;
    
    @Override
    public void okClicked() {
        this.close();
        init();
    }

    @Override
    public void cancelClicked() {
        this.close();
        init();
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setListener(T listener) {
        this.listener = listener;
    }

    public String getExternalIdsToUpdateOnOk() {
        return externalIdsToUpdateOnOk;
    }

    public void setExternalIdsToUpdateOnOk(String externalIdsToUpdateOnOk) {
        this.externalIdsToUpdateOnOk = externalIdsToUpdateOnOk;
    }

    public String getJsOnComplete() {
        return jsOnComplete;
    }

    public void setJsOnComplete(String jsOnComplete) {
        this.jsOnComplete = jsOnComplete;
    }

    public boolean isOkBtnOnly() {
        return this.okBtnOnly;
    }

    public void setOkBtnOnly(boolean okBtnOnly) {
        this.okBtnOnly = okBtnOnly;
    }

    public boolean getShowOkBtn() {
        return showOkBtn;
    }

    public void setShowOkBtn(boolean value) {
        showOkBtn = value;
    }

    public boolean isQuestionIconDisplayed() {
        return questionIconDisplayed;
    }

    public void setQuestionIconDisplayed(boolean questionIconDisplayed) {
        this.questionIconDisplayed = questionIconDisplayed;
    }

    /**
     * Resets all settable state, the localization keys included, to initial values; it runs after
     * either button so settings from one showing do not carry into the next.
     */
    protected void init() {
        message = "";
        externalIdsToUpdateOnOk = "";
        jsOnComplete = "";
        listener = emptyListener;
        okBtnOnly = false;
        showOkBtn = true;
        questionIconDisplayed = false;
        okKey = "ok";
        cancelKey = "cancel";
    }

    public void setOkLocalizationKey(String okLocalizationKey) {
        okKey = okLocalizationKey;
    }
    
    /**
     * Resolved on every call, so the caption follows the current key and locale.
     */
    public String getOkText() {
        return FacesUtil.getLocalizedString(okKey);
    }
    
    public void setCancelLocalizationKey(String cancelLocalizationKey) {
        cancelKey = cancelLocalizationKey;
    }
    
    public String getCancelText() {
        return FacesUtil.getLocalizedString(cancelKey);
    }
}
