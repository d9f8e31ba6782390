/*
 * Duplicates the current node and refreshes its parent so that the copy appears among the parent's
 * children.
 */
package com.meltevia.itpmdkrepo.web.view.objectBrowser.actionImplementations;

import javax.faces.bean.ManagedBean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ManagedBean
public class DuplicateObjectUserAction extends ClipboardAbstractUserAction {

	private static final Logger LOG = LoggerFactory.getLogger(DuplicateObjectUserAction.class);

	public void processAction() {
		getNode().duplicate();
		getNode().getParent().refresh();
	}

}
