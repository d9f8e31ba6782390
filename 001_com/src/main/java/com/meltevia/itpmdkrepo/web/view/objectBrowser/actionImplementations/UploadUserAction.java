/*
 * Prepares and shows the upload dialog for the node selected in the object browser's context menu.
 * The node is treated as a downloadable repository object. Its name, its permitted extensions and
 * the object itself are handed to the injected dialog before show is called. The bean lives for
 * the JSF view and is serializable with it.
 */
package com.meltevia.itpmdkrepo.web.view.objectBrowser.actionImplementations;

import com.meltevia.itpmdkrepo.core.model.DownloadableRepositoryObject;
import com.meltevia.itpmdkrepo.web.util.FacesUtil;
import com.meltevia.itpmdkrepo.web.view.UploadDialog;

import java.io.Serializable;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.ViewScoped;

@ManagedBean
@ViewScoped
public class UploadUserAction extends UserActionImpl implements Serializable {

    @ManagedProperty("#{uploadDialog}")
    private UploadDialog uploadDialog;

    public void processAction() {
        // The cast expects the selected node to be a downloadable repository object; any other
        // node type makes it throw a ClassCastException.
        DownloadableRepositoryObject node = (DownloadableRepositoryObject) getNode();
        uploadDialog.setTitle(FacesUtil.getLocalizedString("uploadDialog_title"));
        uploadDialog.setMessage(FacesUtil.getLocalizedStringWithParam("uploadDialog_message", getNode().getName()));
        uploadDialog.setPermittedExtensions(node.getPermittedExtensions());
        uploadDialog.setObject(node);
        uploadDialog.show();
    }

    public UploadDialog getUploadDialog() {
        return uploadDialog;
    }

    public void setUploadDialog(UploadDialog uploadDialog) {
        this.uploadDialog = uploadDialog;
    }
}
