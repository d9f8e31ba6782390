/*
 * Clipboard copy action that first clears any pending cut mark, then copies the current node.
 */
package com.meltevia.itpmdkrepo.web.view.objectBrowser.actionImplementations;

import javax.faces.bean.ManagedBean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ManagedBean
public class CopyToClipboardUserAction extends ClipboardAbstractUserAction {

    private static final Logger LOG = LoggerFactory.getLogger(CopyToClipboardUserAction.class);

    public void processAction() {
        // After a copy, no node is still marked as cut. This keeps an earlier cut from being
        // carried out as a move later.
        unmarkNodeMarkedAsCutToClipboard();
        getNode().copyToClipboard();

        LOG.debug("Node copied to clipboard: " + getNode().getName());
    }
}
