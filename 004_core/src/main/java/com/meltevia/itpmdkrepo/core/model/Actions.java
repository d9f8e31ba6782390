/*
 * Sorts a flat list of user actions into named slots for one model object. The constructor skips
 * unavailable actions, then routes each remaining one first by its base id (view, edit and the
 * "new" family) and otherwise by its own id, so an action fills at most one slot. Getters hand out
 * a shared placeholder for any slot left empty, so callers never see null there. "New" actions
 * that match no dedicated slot collect in a list in input order.
 */
package com.meltevia.itpmdkrepo.core.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Model object representing all actions that are available/unavailable for a
 * CoreModel object.
 */
public class Actions {

    /**
     * A single placeholder instance is returned by every getter whose slot stayed empty, so a
     * missing view action and a missing delete action yield the same object.
     */
    private static final UserAction STUB_ACTION = new UserAction("0", "unavailable", null);

    private UserAction viewAction;
    private UserAction editAction;
    private UserAction submitForAcceptanceAction;
    private UserAction submitForPublicationAction;
    private UserAction publishAction;
    private UserAction rejectAction;
    private UserAction deleteAction;
    private UserAction renameAction;
    private UserAction testAction;
    private UserAction cutAction;
    private UserAction copyAction;
    private UserAction pasteAction;
    private UserAction duplicateObjectAction;
    private UserAction authorizationAction;
    private UserAction configureAction;
    private UserAction cleanupAction;
    private UserAction synchronizeAction;
    private UserAction manageTestdataAction;
    private UserAction compileAction;
    private UserAction viewErrorDocumentAction;
    private UserAction importLetterBookAction;
    private UserAction createDocumentTemplateAction;
    private UserAction historyAction;

    private UserAction addToChangeSetAction;
    private UserAction removeFromChangeSetAction;
    private UserAction deleteChangeSetAction;
    private UserAction deactivateChangeSetAction;
    private UserAction createChangeSetAction;

    private UserAction exportAction;
    private UserAction importAction;
    /**
     * Receives, in input order, available actions with base id "111" whose id has no dedicated
     * slot.
     */
    private List<UserAction> newActions = new ArrayList<UserAction>();

    /**
     * Iterates once in input order; when two available actions map to the same slot the later one
     * overwrites the earlier, while the list keeps both. For example, base id "103" fills
     * viewAction whatever its id, base id "111" with id "400" is appended to newActions, and base
     * id "500" with id "123" fills deleteAction. A null list, or a null base id or id reaching a
     * switch, throws NullPointerException.
     */
    public Actions(List<UserAction> actions) {
        for (UserAction action : actions) {
            if (action.isUnavailable()) {
                continue;
            }
            // View, edit and "new" actions are matched on their base id, all others on their own id
            switch (action.getBaseId()) {
            case "103":
                viewAction = action;
                break;
            case "125":
                editAction = action;
                break;
            case "111":
                // Within base id "111" a few ids get their own slots and every other id becomes a
                // "new" action; nothing under this base id reaches the id switch below.
                switch (action.getId()) {
                case "350":
                    createChangeSetAction = action;
                    break;
                case "334":
                case "346":
                    createDocumentTemplateAction = action;
                    break;
                default:
                    newActions.add(action);
                    break;
                }
                break;
            default:
                // Ids not listed here are ignored, so such an action is neither stored nor
                // reported. Several slots accept two alternative ids, and whichever comes last in
                // the input wins.
                switch (action.getId()) {
                case "132":
                    configureAction = action;
                    break;
                case "143":
                    authorizationAction = action;
                    break;
                case "141":
                    submitForAcceptanceAction = action;
                    break;
                case "151":
                    submitForPublicationAction = action;
                    break;
                case "213":
                    publishAction = action;
                    break;
                case "236":
                    rejectAction = action;
                    break;
                case "123":
                case "243":
                    deleteAction = action;
                    break;
                case "134":
                case "242":
                    renameAction = action;
                    break;
                // Reached only when the base id is not "111", since that base id is fully handled
                // above; an action with id "111" and base id "111" becomes a "new" action instead.
                case "111":
                    compileAction = action;
                    break;
                case "200":
                    viewErrorDocumentAction = action;
                    break;
                case "108":
                    cleanupAction = action;
                    break;
                case "126":
                case "302":
                    testAction = action;
                    break;
                case "122":
                    cutAction = action;
                    break;
                case "233":
                    copyAction = action;
                    break;
                case "234":
                    pasteAction = action;
                    break;
                case "246":
                    duplicateObjectAction = action;
                    break;
                case "237":
                    historyAction = action;
                    break;
                case "306":
                    importLetterBookAction = action;
                    break;
                case "353":
                    addToChangeSetAction = action;
                    break;
                case "354":
                    removeFromChangeSetAction = action;
                    break;
                case "352":
                    deactivateChangeSetAction = action;
                    break;
                case "351":
                    deleteChangeSetAction = action;
                    break;
                case "244":
                    synchronizeAction = action;

                    break;
                case "235":
                    manageTestdataAction = action;
                    break;
                case "149":
                    exportAction = action;
                    break;
                case "150":
                    importAction = action;
                    break;
                }
            }
        }
    }

    /**
     * @return the viewAction
     */
    public UserAction getViewAction() {
        // An empty slot yields STUB_ACTION instead of null, and every single-slot getter below
        // uses the same fallback.
        return viewAction == null ? STUB_ACTION : viewAction;
    }

    /**
     * @return the editAction
     */
    public UserAction getEditAction() {
        return editAction == null ? STUB_ACTION : editAction;
    }

    /**
     * @return the submitForAcceptanceAction
     */
    public UserAction getSubmitForAcceptanceAction() {
        return submitForAcceptanceAction == null ? STUB_ACTION : submitForAcceptanceAction;
    }

    /**
     * @return the submitForPublicationAction
     */
    public UserAction getSubmitForPublicationAction() {
        return submitForPublicationAction == null ? STUB_ACTION : submitForPublicationAction;
    }

    /**
     * @return the publishAction
     */
    public UserAction getPublishAction() {
        return publishAction == null ? STUB_ACTION : publishAction;
    }

    /**
     * @return the rejectAction
     */
    public UserAction getRejectAction() {
        return rejectAction == null ? STUB_ACTION : rejectAction;
    }

    /**
     * @return the deleteAction
     */
    public UserAction getDeleteAction() {
        return deleteAction == null ? STUB_ACTION : deleteAction;
    }

    /**
     * @return the renameAction
     */
    public UserAction getRenameAction() {
        return renameAction == null ? STUB_ACTION : renameAction;
    }

    /**
     * @return the testAction
     */
    public UserAction getTestAction() {
        return testAction == null ? STUB_ACTION : testAction;
    }

    /**
     * @return the cutAction
     */
    public UserAction getCutAction() {
        return cutAction == null ? STUB_ACTION : cutAction;
    }

    /**
     * @return the copyAction
     */
    public UserAction getCopyAction() {
        return copyAction == null ? STUB_ACTION : copyAction;
    }

    /**
     * @return the pasteAction
     */
    public UserAction getPasteAction() {
        return pasteAction == null ? STUB_ACTION : pasteAction;
    }

    /**
     * @return the duplicateObjectAction
     */
    public UserAction getDuplicateObjectAction() {
        return duplicateObjectAction == null ? STUB_ACTION : duplicateObjectAction;
    }

    /**
     * @return the authorizationAction
     */
    public UserAction getAuthorizationAction() {
        return authorizationAction == null ? STUB_ACTION : authorizationAction;
    }

    /**
     * @return the configureAction
     */
    public UserAction getConfigureAction() {
        return configureAction == null ? STUB_ACTION : configureAction;
    }

    /**
     * @return the cleanupAction
     */
    public UserAction getCleanupAction() {
        return cleanupAction == null ? STUB_ACTION : cleanupAction;
    }

    /**
     * @return the synchronizeAction
     */
    public UserAction getSynchronizeAction() {
        return synchronizeAction == null ? STUB_ACTION : synchronizeAction;
    }

    /**
     * @return the manageTestdataAction
     */
    public UserAction getManageTestdataAction() {
        return manageTestdataAction == null ? STUB_ACTION : manageTestdataAction;
    }

    /**
     * @return the compileAction
     */
    public UserAction getCompileAction() {
        return compileAction == null ? STUB_ACTION : compileAction;
    }

    /**
     * @return the viewErrorDocumentAction
     */
    public UserAction getViewErrorDocumentAction() {
        return viewErrorDocumentAction == null ? STUB_ACTION : viewErrorDocumentAction;
    }

    /**
     * @return the importLetterBookAction
     */
    public UserAction getImportLetterBookAction() {
        return importLetterBookAction == null ? STUB_ACTION : importLetterBookAction;
    }

    /**
     * @return the historyAction
     */
    public UserAction getHistoryAction() {
        return historyAction == null ? STUB_ACTION : historyAction;
    }

    /**
     * The change-set slots come from ids "351" to "354" in the id switch, except creation, which
     * only id "350" under base id "111" fills.
     */
    public UserAction getAddToChangeSetAction() {
        return addToChangeSetAction == null ? STUB_ACTION : addToChangeSetAction;
    }

    public UserAction getRemoveFromChangeSetAction() {
        return removeFromChangeSetAction == null ? STUB_ACTION : removeFromChangeSetAction;
    }

    public UserAction getDeleteChangeSetAction() {
        return deleteChangeSetAction == null ? STUB_ACTION : deleteChangeSetAction;
    }

    public UserAction getDeactivateChangeSetAction() {
        return deactivateChangeSetAction == null ? STUB_ACTION : deactivateChangeSetAction;
    }

    public UserAction getCreateChangeSetAction() {
        return createChangeSetAction == null ? STUB_ACTION : createChangeSetAction;
    }

    public UserAction getExportAction() {
        return exportAction == null ? STUB_ACTION : exportAction;
    }

    public UserAction getImportAction() {
        return importAction == null ? STUB_ACTION : importAction;
    }

    /**
     * Filled by ids "334" or "346" only under base id "111"; the same ids under any other base id
     * match no case and are dropped.
     */
    public UserAction getCreateDocumentTemplateAction() {
        return createDocumentTemplateAction == null ? STUB_ACTION : createDocumentTemplateAction;
    }

    public List<UserAction> getNewActions() {
        // Returns the internal list itself, so changes made by a caller alter this object's new
        // actions; it is empty, never null, when nothing matched.
        return newActions;
    }

    public boolean hasNewActions() {
        // True once at least one available "new" action was collected, whether or not it is
        // enabled.
        return newActions != null && !newActions.isEmpty();
    }

    /**
     * Scans in input order and stops at the first enabled "new" action; the get prefix exposes
     * this as the bean property hasEnabledNewActions. Availability was already filtered in the
     * constructor, so this adds a separate enabled check.
     */
    public boolean getHasEnabledNewActions() {
        if (newActions == null) {
            return false;
        }
        for (UserAction newAction : newActions) {
            if (newAction.isEnabled()) {
                return true;
            }
        }
        return false;
    }
}
