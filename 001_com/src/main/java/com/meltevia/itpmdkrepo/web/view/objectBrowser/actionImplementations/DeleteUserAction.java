/*
 * Asks the user to confirm deleting the current node through the shared message dialog, then
 * deletes the node when OK is clicked. processAction fills in the dialog and registers this bean
 * as its listener, so the dialog later calls okClicked or cancelClicked. If the remote delete
 * fails, okClicked reuses the same dialog to show the error with only an OK button and a listener
 * that does nothing.
 */
package com.meltevia.itpmdkrepo.web.view.objectBrowser.actionImplementations;

import com.meltevia.itpmdkrepo.core.exception.RemoteApiException;
import com.meltevia.itpmdkrepo.core.model.AbstractNode;
import com.meltevia.itpmdkrepo.web.util.FacesUtil;
import com.meltevia.itpmdkrepo.web.view.EmptyMessageDialogListener;
import com.meltevia.itpmdkrepo.web.view.MessageDialog;
import com.meltevia.itpmdkrepo.web.view.MessageDialogListener;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ManagedBean
public class DeleteUserAction extends UserActionImpl implements MessageDialogListener {

	@ManagedProperty(value = "#{messageDialog}")
	private MessageDialog messageDialog;

	private static final Logger LOG = LoggerFactory.getLogger(DeleteUserAction.class);

	public void processAction() {
		messageDialog.setTitle(FacesUtil.getLocalizedStringWithParam("objectBrowser_deleteDialogTitle",
				getNode().getName()));
		messageDialog.setMessage(FacesUtil.getLocalizedStringWithParam("objectBrowser_areYouSureYouWantToDelete",
				getNode().getName()));
		messageDialog.setOkLocalizationKey("yes");
		messageDialog.setCancelLocalizationKey("no");
		// Space-separated component ids that are re-rendered after OK, so the tree and the details
		// pane reflect the deletion.
		messageDialog.setExternalIdsToUpdateOnOk(":form:navigationTreePane :form:nodeDetails");
		messageDialog.setJsOnComplete("setEventHandlers()");
		messageDialog.setListener(this);
		messageDialog.show();
	}

	public void setMessageDialog(MessageDialog messageDialog) {
		this.messageDialog = messageDialog;
	}

	@Override
	public boolean okClicked() {
		AbstractNode node = getNode();
		try {
			node.delete();
			LOG.debug("Deleted node: " + node.getName());
			// The boolean goes back to the dialog; the failure branch returns false after it has
			// reopened the dialog as an error message.
			return true;
		}
		catch (RemoteApiException e) {
			LOG.debug("Failed to delete node: " + node.getName());
			messageDialog.setTitle(FacesUtil.getLocalizedString("errorHandlingDialog_title"));
			messageDialog.setMessage(e.getMessage());
			messageDialog.setOkBtnOnly(true);
			messageDialog.setOkLocalizationKey("ok");
			messageDialog.setQuestionIconDisplayed(false);
			// The error dialog gets a no-op listener, so closing it does not call okClicked again
			// and retry the delete.
			messageDialog.setListener(new EmptyMessageDialogListener());
			messageDialog.show();
			return false;
		}
	}

	@Override
	public void cancelClicked() {
		// Do nothing
	}

}
