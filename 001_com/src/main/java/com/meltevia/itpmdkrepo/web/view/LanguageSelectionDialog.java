/*
 * Dialog for choosing the language of a node configuration, tied to the NodeConfigurationDialog
 * given at construction. Choosing a language writes its id straight into that dialog's
 * configuration model. OK and Cancel therefore only close this dialog, and Cancel does not undo a
 * choice already made.
 */
package com.meltevia.itpmdkrepo.web.view;

import com.meltevia.itpmdkrepo.web.model.Language;
import com.meltevia.itpmdkrepo.web.model.LanguageSelection;

public class LanguageSelectionDialog extends Dialog {
    
    //~ Fields -------------------------------------------------------------

    private Language selectedLanguage = new Language("", "", "");
    /**
     * setSelectedLanguage dereferences this owner, so it must not be null.
     */
    private NodeConfigurationDialog nodeConfigurationDialog;
    private LanguageSelection model = new LanguageSelection();
    
    //~ Constructors -------------------------------------------------------
    
    public LanguageSelectionDialog(NodeConfigurationDialog nodeConfigurationDialog){
        this.nodeConfigurationDialog = nodeConfigurationDialog;
    }
    
    //~ Methods ------------------------------------------------------------
    
    @Override
    public void okClicked() {
        // nothing to do here
        close();
    }
    
    @Override
    public void cancelClicked() {
        // nothing to do here
        close();
    }
    
    //~ Getters & Setters --------------------------------------------------

    public Language getSelectedLanguage() {
        return selectedLanguage;
    }
    
    public void setSelectedLanguage(Language selectedLanguage) {
        // A null selection is ignored and leaves both the stored language and the configuration
        // unchanged.
        if(selectedLanguage != null){
            // The configuration is updated before the local field, so the owner sees the new
            // language id at once.
            nodeConfigurationDialog.getModel().getConfiguration().setLanguageId(selectedLanguage.getId());
            this.selectedLanguage = selectedLanguage;
        }
    }
    
    public LanguageSelection getModel() {
        return model;
    }

    public void setModel(LanguageSelection model) {
        this.model = model;
    }
 }
