package com.meltevia.itpmdkrepo.web.view;

import java.io.Serializable;

/**
 * Skeleton class for a generic ViewModel Dialog. 
 */
public abstract class Dialog implements Serializable {
    
    //~ Types --------------------------------------------------------------
    
    public enum Mode {
        ADD, EDIT, VIEW
    }
    
    //~ Fields -------------------------------------------------------------

    private boolean visible = false;
    /**
     * A new dialog starts hidden and in VIEW mode, so isEditable is false until setMode switches
     * to ADD or EDIT.
     */
    private Mode mode = Mode.VIEW;
    private String title;
    /**
     * Defaults to an empty string rather than null, unlike title, which stays null until setTitle
     * is called.
     */
    private String helpSubjectId = "";
    
    //~ Methods -------------------------------------------------------------
    
    /**
     * Method that is called if the dialog's "OK" button is clicked. 
     */
    public abstract void okClicked();
    
    /**
     * Method that should be implemented if the dialog offers a "Apply" button. 
     * 
     * Do not override for dialogs without apply button (applyClicked of parent dialog is called). 
     */
    public void applyClicked(){
        
    }

    /**
     * Method that should be implemented if the dialog offers a "Cancel" button
     * 
     * Do not override if dialog should be closed if cancel clicked. 
     */
    public void cancelClicked(){
        // Cancel only hides the dialog and does not roll back changes already made to its data.
        close();
    }
    
    /**
     * Shows the dialog (sets the property visible). 
     */
    public void show() {
        visible = true;
    }
    
    /**
     * Closes the dialog (sets the property visible to false).  
     */
    public void close() {
        visible = false;
    }
    
    //~ Property Accessors -------------------------------------------------
    
    public boolean isVisible() {
        return visible;
    }
    
    /**
     * True for both ADD and EDIT. A null mode passed to setMode also counts as editable, since
     * only VIEW is excluded.
     */
    public boolean isEditable() {
        return (mode != Mode.VIEW);
    }
    
    public Mode getMode() {
        return mode;
    }
    
    public void setMode(Mode mode) {
        this.mode = mode;
    }
    
    public boolean isEditMode() {
        return (mode == Mode.EDIT);
    }
    
    public boolean isAddMode() {
        return (mode == Mode.ADD);
    }
    
    public boolean isViewMode() {
        return (mode == Mode.VIEW);
    }
    
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHelpSubjectId() {
        return helpSubjectId;
    }

    public void setHelpSubjectId(String helpSubjectId) {
        this.helpSubjectId = helpSubjectId;
    }

}
