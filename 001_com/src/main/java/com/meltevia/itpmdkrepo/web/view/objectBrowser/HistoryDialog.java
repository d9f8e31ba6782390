/*
 * Holds the revision list shown in the object history dialog. Closing it also clears the selected
 * revision in the shared navigation tree. The list starts empty and returns to empty on close, so
 * it is never null unless a caller sets null.
 */
package com.meltevia.itpmdkrepo.web.view.objectBrowser;

import com.meltevia.itpmdkrepo.core.model.Revision;
import com.meltevia.itpmdkrepo.web.view.Dialog;

import java.util.Collections;
import java.util.List;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.ViewScoped;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Controls object revision history dialog.
 *
 */
@ManagedBean
@ViewScoped
public class HistoryDialog extends Dialog {

    private static final Logger LOG = LoggerFactory.getLogger(HistoryDialog.class);

    /**
     * Shared with the object browser, which lets this dialog reset the browser's revision
     * selection.
     */
    @ManagedProperty(value = "#{objectBrowser.navigationTree}")
    private NavigationTree navigationTree;

    private List<Revision> model;

    public HistoryDialog() {
        init();
    }

    private void init() {
        // Uses the shared immutable empty list; callers must replace the list through setModel
        // rather than add to it.
        this.model = Collections.<Revision>emptyList();
    }

    /**
     * Performs action after click on the Close button.
     */
    @Override
    public void okClicked() {
        // Closes, resets the list, then clears the tree's selected revision id, so reopening the
        // dialog starts with no stale history or selection.
        close();
        init();
        navigationTree.setSelectedRevisionId(null);
    }

    public List<Revision> getModel() {
        return model;
    }

    public void setModel(List<Revision> model) {
        this.model = model;
    }

    public void setNavigationTree(NavigationTree value) {
        this.navigationTree = value;
    }
}
