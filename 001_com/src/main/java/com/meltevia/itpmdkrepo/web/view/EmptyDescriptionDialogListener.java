package com.meltevia.itpmdkrepo.web.view;

/**
 *  Dummy implementation of the DescriptionDialogListener to avoid null checks for callback.
 */
public class EmptyDescriptionDialogListener implements DescriptionDialogListener {

    /**
     * Both callbacks ignore their input, so callers can invoke them without checking for a
     * listener.
     */
    @Override
    public void okClicked(String description) {
    }

    @Override
    public void cancelClicked() {
    }
}
