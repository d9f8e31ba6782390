package com.meltevia.itpmdkrepo.web.view;

/**
 * Dummy implementation of the MessageDialogListener to avoid null checks
 * for callback.
 */
public class EmptyMessageDialogListener implements MessageDialogListener {

    /**
     * Always returns true, which is the result a caller gets when no real listener is set.
     */
    @Override
    public boolean okClicked() {
        return true;
    }

    @Override
    public void cancelClicked() {
    }
}
