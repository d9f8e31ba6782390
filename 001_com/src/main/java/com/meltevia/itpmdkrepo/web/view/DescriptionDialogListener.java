package com.meltevia.itpmdkrepo.web.view;

/**
 * A helper interface for notifying a class that OK or Cancel button was
 * pressed in a description dialog.
 */
public interface DescriptionDialogListener {

    /**
     * Invoked when OK button was pressed.
     *
     * @param description The typed description.
     */
    void okClicked(String description);

    /**
     * Invoked when Cancel button was pressed.
     */
    void cancelClicked();

}
