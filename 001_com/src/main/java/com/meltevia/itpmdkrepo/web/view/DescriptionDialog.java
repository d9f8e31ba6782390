/*
 * Asks the user for free text and reports the outcome to a DescriptionDialogListener, passing the
 * typed description on OK. Closing resets the text to empty, so the next opening starts blank.
 */
package com.meltevia.itpmdkrepo.web.view;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;

/**
 * Is responsible for asking user to type a description.
 */
@ManagedBean
@ViewScoped
public class DescriptionDialog extends SimpleDialogBase<DescriptionDialogListener> {

    private String description = "";

    public DescriptionDialog() {
        emptyListener = new EmptyDescriptionDialogListener();
        init();
    }

    @Override
    public void okClicked() {
        // The listener receives the text before the base class handles OK.
        listener.okClicked(description);
        super.okClicked();
    }

    @Override
    public void cancelClicked() {
        listener.cancelClicked();
        super.cancelClicked();
    }
    
    @Override
    public void close() {
        description = "";
        super.close();
    }

    /** A getter to JSF. */
    public String getDescription() {
        return description;
    }

    /** A setter to JSF. */
    public void setDescription(String description) {
        this.description = description;
    }
}
