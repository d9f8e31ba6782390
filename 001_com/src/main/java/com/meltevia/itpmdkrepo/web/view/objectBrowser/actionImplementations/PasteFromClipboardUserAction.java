/*
 * Pastes the clipboard into the current folder node, asking for confirmation first when a trial
 * paste returns a warning. processAction calls tryPasteFromClipboardIntoFolder; a type 1 warning
 * opens the message dialog with this bean as listener, and okClicked performs the paste later,
 * while any other outcome pastes at once. doPaste refreshes from the root node so that the tree
 * shows the pasted items.
 */
package com.meltevia.itpmdkrepo.web.view.objectBrowser.actionImplementations;

import com.meltevia.itpmdkrepo.core.model.Warning;
import com.meltevia.itpmdkrepo.web.util.FacesUtil;
import com.meltevia.itpmdkrepo.web.view.MessageDialog;
import com.meltevia.itpmdkrepo.web.view.MessageDialogListener;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ManagedBean
public class PasteFromClipboardUserAction extends ClipboardAbstractUserAction implements MessageDialogListener {

	@ManagedProperty(value = "#{messageDialog}")
	private MessageDialog messageDialog;

	private static final Logger LOG = LoggerFactory.getLogger(PasteFromClipboardUserAction.class);

	public void processAction() {
		// A null warning or a warning of any other type falls through to an immediate paste.
		Warning warning = getNode().tryPasteFromClipboardIntoFolder();
		// a warning of type 1 asks the user to confirm before pasting
		if (warning != null && warning.getType() == 1) {
			messageDialog.setTitle(FacesUtil.getLocalizedString("menuItem_pasteFromClipboard"));
			messageDialog.setMessage(warning.getMessage() + " " + FacesUtil.getLocalizedString("confirmAction"));
			messageDialog.setOkLocalizationKey("yes");
			messageDialog.setCancelLocalizationKey("no");
			messageDialog.setListener(this);
			messageDialog.setExternalIdsToUpdateOnOk(":form:navigationTreePane :form:nodeDetails");
			// After OK, the client reruns setEventHandlers and refreshObjectBrowser once the
			// listed components have been re-rendered.
			messageDialog.setJsOnComplete("setEventHandlers(); refreshObjectBrowser()");
			messageDialog.show();
		}
		else {
			doPaste();
		}
	}

	public void doPaste() {
		getNode().pasteFromClipboardIntoFolder();
		getRootNode().refresh();
		LOG.debug("Clipboard contents pasted into folder: " + getNode().getName());
	}

	public MessageDialog getMessageDialog() {
		return messageDialog;
	}

	public void setMessageDialog(MessageDialog messageDialog) {
		this.messageDialog = messageDialog;
	}

	@Override
	public boolean okClicked() {
		doPaste();
		return true;
	}

	@Override
	public void cancelClicked() {
		// Do nothing.
	}

}
