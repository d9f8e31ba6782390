/*
 * Base type for the object browser's create actions. Each subclass supplies processAction and
 * getName, and hides the static getId with its own id.
 */
package com.meltevia.itpmdkrepo.web.view.objectBrowser.newActions;

import com.meltevia.itpmdkrepo.web.view.objectBrowser.actionImplementations.UserActionImpl;

public abstract class NewAction extends UserActionImpl {
	abstract public void processAction();
	abstract public String getName();
	public static String getId() {
		return "";
	}
}
