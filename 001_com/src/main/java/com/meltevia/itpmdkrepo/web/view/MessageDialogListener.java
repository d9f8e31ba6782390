/*
 * Button callbacks for a message dialog; returning false from okClicked keeps it open.
 */
package com.meltevia.itpmdkrepo.web.view;

public interface MessageDialogListener {

	public boolean okClicked();

	public void cancelClicked();

}
