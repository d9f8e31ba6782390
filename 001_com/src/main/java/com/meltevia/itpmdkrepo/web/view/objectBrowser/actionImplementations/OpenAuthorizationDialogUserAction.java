/*
 * Shows the authorization dialog; the dialog bean is injected through the authorizationDialog
 * managed property, and this action keeps no state of its own.
 */
package com.meltevia.itpmdkrepo.web.view.objectBrowser.actionImplementations;

import com.meltevia.itpmdkrepo.web.view.AuthorizationDialog;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;

@ManagedBean
public class OpenAuthorizationDialogUserAction extends UserActionImpl {

	@ManagedProperty("#{authorizationDialog}")
	private AuthorizationDialog authorizationDialog;

	public void processAction() {
		authorizationDialog.show();
	}

	public void setAuthorizationDialog(AuthorizationDialog authorizationDialog) {
		this.authorizationDialog = authorizationDialog;
	}

}
