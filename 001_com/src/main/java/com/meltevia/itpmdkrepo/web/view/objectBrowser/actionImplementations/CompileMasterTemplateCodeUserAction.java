/*
 * Action that compiles master template code on the current node.
 */
package com.meltevia.itpmdkrepo.web.view.objectBrowser.actionImplementations;

import com.meltevia.itpmdkrepo.core.model.MasterTemplateCode;

import javax.faces.bean.ManagedBean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ManagedBean
public class CompileMasterTemplateCodeUserAction extends UserActionImpl {

    private static Logger LOG = LoggerFactory.getLogger(CompileMasterTemplateCodeUserAction.class);

    public void processAction() {
        // The cast means this action works only on MasterTemplateCode nodes. Any other node type
        // throws ClassCastException.
        MasterTemplateCode doc = (MasterTemplateCode) getNode();
        doc.compileMasterTemplateCode();
    }
}
