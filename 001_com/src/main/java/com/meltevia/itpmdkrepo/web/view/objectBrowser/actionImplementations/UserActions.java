/*
 * Registry that maps action ids to the classes of the object browser's new-object actions, such as
 * new folder, document or form. The constructor fills a HashMap once through init, keying each
 * entry by the id that the action class reports through its static getId. Callers then look up a
 * class by id or test whether an id is known. Only the constructor path changes the map, so the
 * set of ids is fixed for the life of an instance.
 */
package com.meltevia.itpmdkrepo.web.view.objectBrowser.actionImplementations;

import com.meltevia.itpmdkrepo.web.view.objectBrowser.newActions.NewAction;
import com.meltevia.itpmdkrepo.web.view.objectBrowser.newActions.NewBrandUserAction;
import com.meltevia.itpmdkrepo.web.view.objectBrowser.newActions.NewContentWizardFolderUserAction;
import com.meltevia.itpmdkrepo.web.view.objectBrowser.newActions.NewContentWizardUserAction;
import com.meltevia.itpmdkrepo.web.view.objectBrowser.newActions.NewDocumentTemplateUserAction;
import com.meltevia.itpmdkrepo.web.view.objectBrowser.newActions.NewDocumentUserAction;
import com.meltevia.itpmdkrepo.web.view.objectBrowser.newActions.NewEnvelopeUserAction;
import com.meltevia.itpmdkrepo.web.view.objectBrowser.newActions.NewFieldSetUserAction;
import com.meltevia.itpmdkrepo.web.view.objectBrowser.newActions.NewFolderUserAction;
import com.meltevia.itpmdkrepo.web.view.objectBrowser.newActions.NewFormFolderUserAction;
import com.meltevia.itpmdkrepo.web.view.objectBrowser.newActions.NewFormUserAction;
import com.meltevia.itpmdkrepo.web.view.objectBrowser.newActions.NewLetterbookUserAction;
import com.meltevia.itpmdkrepo.web.view.objectBrowser.newActions.NewLibraryUserAction;
import com.meltevia.itpmdkrepo.web.view.objectBrowser.newActions.NewMetadataUserAction;
import com.meltevia.itpmdkrepo.web.view.objectBrowser.newActions.NewPageStyleUserAction;
import com.meltevia.itpmdkrepo.web.view.objectBrowser.newActions.NewQFormUserAction;
import com.meltevia.itpmdkrepo.web.view.objectBrowser.newActions.NewQuickdocumentUserAction;
import com.meltevia.itpmdkrepo.web.view.objectBrowser.newActions.NewResourceUserAction;
import com.meltevia.itpmdkrepo.web.view.objectBrowser.newActions.NewRichTextBlockUserAction;
import com.meltevia.itpmdkrepo.web.view.objectBrowser.newActions.NewStaticdocumentUserAction;
import com.meltevia.itpmdkrepo.web.view.objectBrowser.newActions.NewStatusFieldSetUserAction;
import com.meltevia.itpmdkrepo.web.view.objectBrowser.newActions.NewStyleSheetUserAction;
import com.meltevia.itpmdkrepo.web.view.objectBrowser.newActions.NewTextBlockFolderUserAction;
import com.meltevia.itpmdkrepo.web.view.objectBrowser.newActions.NewTextBlockUserAction;
import com.meltevia.itpmdkrepo.web.view.objectBrowser.newActions.NewViewFolderUserAction;
import com.meltevia.itpmdkrepo.web.view.objectBrowser.newActions.NewViewUserAction;

import java.util.HashMap;
import java.util.Map;

public class UserActions {

    /**
     * Keyed by action id, with one class per id; if two actions reported the same id, the later
     * addAction would replace the earlier entry.
     */
    private final Map<String, Class<? extends NewAction>> actions = new HashMap<String, Class<? extends NewAction>>();


    public UserActions() {
        init();
    }

    private void init() {
        // Empties the map first so the registrations below are its only entries; on a fresh
        // instance the map is already empty.
        actions.clear();
        // Each key comes from the action class's own getId, so the id strings live with the
        // actions and are not repeated here. The 25 registrations run in this order, and order
        // only matters if ids collide.
        addAction(NewFolderUserAction.getId(), NewFolderUserAction.class);
        addAction(NewDocumentUserAction.getId(), NewDocumentUserAction.class);
        addAction(NewFormUserAction.getId(), NewFormUserAction.class);
        addAction(NewFormFolderUserAction.getId(), NewFormFolderUserAction.class);
        addAction(NewViewUserAction.getId(), NewViewUserAction.class);
        addAction(NewViewFolderUserAction.getId(), NewViewFolderUserAction.class);

        addAction(NewTextBlockFolderUserAction.getId(), NewTextBlockFolderUserAction.class);
        addAction(NewTextBlockUserAction.getId(), NewTextBlockUserAction.class);
        addAction(NewRichTextBlockUserAction.getId(), NewRichTextBlockUserAction.class);

        addAction(NewQFormUserAction.getId(), NewQFormUserAction.class);
        addAction(NewBrandUserAction.getId(), NewBrandUserAction.class);

        addAction(NewContentWizardUserAction.getId(), NewContentWizardUserAction.class);
        addAction(NewContentWizardFolderUserAction.getId(), NewContentWizardFolderUserAction.class);

        addAction(NewStyleSheetUserAction.getId(), NewStyleSheetUserAction.class);
        addAction(NewPageStyleUserAction.getId(), NewPageStyleUserAction.class);

        addAction(NewDocumentTemplateUserAction.getId(), NewDocumentTemplateUserAction.class);
        addAction(NewLetterbookUserAction.getId(), NewLetterbookUserAction.class);
        addAction(NewEnvelopeUserAction.getId(), NewEnvelopeUserAction.class);

        addAction(NewMetadataUserAction.getId(), NewMetadataUserAction.class);

        addAction(NewStaticdocumentUserAction.getId(), NewStaticdocumentUserAction.class);

        addAction(NewResourceUserAction.getId(), NewResourceUserAction.class);

        addAction(NewQuickdocumentUserAction.getId(), NewQuickdocumentUserAction.class);
        addAction(NewLibraryUserAction.getId(), NewLibraryUserAction.class);

        addAction(NewFieldSetUserAction.getId(), NewFieldSetUserAction.class);
        addAction(NewStatusFieldSetUserAction.getId(), NewStatusFieldSetUserAction.class);
    }

    private void addAction(String id, Class<? extends NewAction> clazz) {
        actions.put(id, clazz);
    }

    /**
     * Returns the class registered under the id, or null when no action was registered under that
     * id.
     */
    public Class<? extends NewAction> getActionClassByActionId(String id) {
        return actions.get(id);
    }

    /**
     * Answers the same question as a null check on getActionClassByActionId, since every
     * registered value is a non-null class literal.
     */
    public boolean isActionDefinedForId(String id) {
        return actions.containsKey(id);
    }

}
