/*
 * Renames either the selected change set or the selected node through the shared name dialog.
 * processAction installs a save function that the dialog calls with the typed name. For a change
 * set, that function renames and refreshes the main view. For a node, it renames at once, except
 * for a published DocumentTemplate, Envelope or Letterbook, where it first asks for confirmation
 * on the message dialog. In that case the name waits in tempName until okClicked applies it.
 */
package com.meltevia.itpmdkrepo.web.view.objectBrowser.actionImplementations;

import com.meltevia.itpmdkrepo.core.model.AbstractNode;
import com.meltevia.itpmdkrepo.core.model.BrandFolder;
import com.meltevia.itpmdkrepo.core.model.DocumentTemplate;
import com.meltevia.itpmdkrepo.core.model.Envelope;
import com.meltevia.itpmdkrepo.core.model.IncludeDocument;
import com.meltevia.itpmdkrepo.core.model.Letterbook;
import com.meltevia.itpmdkrepo.core.model.Library;
import com.meltevia.itpmdkrepo.core.model.MasterTemplateCode;
import com.meltevia.itpmdkrepo.core.model.PageStyle;
import com.meltevia.itpmdkrepo.core.model.RepositoryObject;
import com.meltevia.itpmdkrepo.core.model.Resource;
import com.meltevia.itpmdkrepo.core.model.StyleSheet;
import com.meltevia.itpmdkrepo.web.util.FacesUtil;
import com.meltevia.itpmdkrepo.web.view.MessageDialog;
import com.meltevia.itpmdkrepo.web.view.MessageDialogListener;
import com.meltevia.itpmdkrepo.web.view.NodeNameDialog;
import com.google.common.base.Strings;

import java.io.Serializable;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.ViewScoped;

/**
 * Button that allows to rename node(node is current, selected one by default).
 */
@ViewScoped
@ManagedBean
public class RenameUserAction extends UserActionImpl implements Serializable, MessageDialogListener {
    
    @ManagedProperty(value = "#{nodeNameDialog}")
    private NodeNameDialog nodeNameDialog;

    @ManagedProperty(value = "#{messageDialog}")
    private MessageDialog messageDialog;

    /**
     * Holds the typed name between the save function and okClicked. It is set only on the
     * confirmation path.
     */
    private String tempName;

    public void processAction() {
        final String nodeName;

        if (getChangeSet() != null) {
            nodeName = getChangeSet().getName();
            nodeNameDialog.setSaveFunction(new NodeNameDialog.SaveFunction() {
                @Override
                public String call(String name) {
                    final String msg = getChangeSet().rename(name);
                    getMainView().refresh();
                    return msg;
                }
            });
        } else {
            // Captured so the anonymous save function can register this action, not itself, as the
            // message dialog listener.
            final RenameUserAction self = this;
            final AbstractNode node = getNode();
            nodeName = node.getName();
            // For these node types, such as a Library or a StyleSheet, the dialog is told to
            // require Latin-1 names. For other types this code does not touch the flag.
            if (node instanceof MasterTemplateCode || node instanceof IncludeDocument || node instanceof Library
                    || node instanceof Resource || node instanceof BrandFolder || node instanceof PageStyle
                    || node instanceof StyleSheet || node instanceof DocumentTemplate || node instanceof Envelope
                    || node instanceof Letterbook) {
                nodeNameDialog.setNameShouldBeInLatin1(true);
            }
            nodeNameDialog.setSaveFunction(new NodeNameDialog.SaveFunction() {
                @Override
                public String call(String name) {
                    messageDialog.setExternalIdsToUpdateOnOk(":form:navigationTreePane :form:nodeDetails");
                    // Confirmation is asked only when all of these hold: the node is a
                    // RepositoryObject, it has a published revision, and it is a DocumentTemplate,
                    // Envelope or Letterbook. An Envelope with no published revision is renamed
                    // directly.
                    if (node instanceof RepositoryObject && ((RepositoryObject) node).hasPublishedRevision()
                            && (node instanceof DocumentTemplate || node instanceof Envelope || node instanceof Letterbook)) {
                        tempName = name;
                        messageDialog.setListener(self);
                        messageDialog.setTitle(FacesUtil.getLocalizedString("confirmAction"));
                        messageDialog.setMessage(FacesUtil.getLocalizedString("renameDialog_confirm"));
                        messageDialog.show();
                        // Returns null because no rename has happened yet. okClicked performs it
                        // after the user confirms.
                        return null;
                    } else {
                        final String warning = getNode().rename(name);
                        // A null or empty warning means the rename went through with nothing to
                        // report. Otherwise the warning is shown with an OK button only and the
                        // main view is refreshed.
                        if (!Strings.isNullOrEmpty(warning)) {
                            messageDialog.setOkBtnOnly(true);
                            messageDialog.setTitle(FacesUtil.getLocalizedString("objectBrowser_nodeDetails_warning_singular"));
                            messageDialog.setMessage(warning);
                            messageDialog.show();
                            mainView.refresh();
                        }
                        return warning;
                    }
                }
            });
        }
        nodeNameDialog.setNewName(nodeName);
        nodeNameDialog.setTitle(FacesUtil.getLocalizedString("menuItem_rename") + " \"" + nodeName + "\"");
        nodeNameDialog.setHelpSubjectId("rename");
        nodeNameDialog.show();
    }
    
    public static String getId() {
        return "134";
    }

    public void setNodeNameDialog(NodeNameDialog nodeNameDialog) {
        this.nodeNameDialog = nodeNameDialog;
    }

    public void setMessageDialog(MessageDialog messageDialog) {
        this.messageDialog = messageDialog;
    }

    /**
     * Reached only after the confirmation dialog. Applies the name stored in tempName to the
     * current node.
     */
    @Override
    public boolean okClicked() {
        getNode().rename(tempName);
        getMainView().refresh();
        return true;
    }
    
    @Override
    public void cancelClicked() {
        // no operation needed here
    }
}
