/*
 * Clipboard cut action that first clears any earlier cut mark, then cuts the current node.
 */
package com.meltevia.itpmdkrepo.web.view.objectBrowser.actionImplementations;

import javax.faces.bean.ManagedBean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ManagedBean
public class CutToClipboardUserAction extends ClipboardAbstractUserAction {

    private static final Logger LOG = LoggerFactory.getLogger(CutToClipboardUserAction.class);

    public void processAction() {
        // Clearing first keeps at most one node marked as cut. Without it, the mark from an
        // earlier cut would stay after this one.
        unmarkNodeMarkedAsCutToClipboard();
        getNode().cutToClipboard();
        LOG.debug("Node cut to clipboard: " + getNode().getName());
    }
}
