/*
 * Opens a read-only error document for the selected node in the client-side Word component. A
 * library node is opened with its own extension and no content. Any other node is treated as a
 * document: its master template revision is fetched through the API client, and that revision's
 * error document is passed on with its generation id and extension.
 */
package com.meltevia.itpmdkrepo.web.view.objectBrowser.actionImplementations;

import com.meltevia.itpmdkrepo.core.common.ApiClient;
import com.meltevia.itpmdkrepo.core.common.ResultWithGenerationId;
import com.meltevia.itpmdkrepo.core.model.Document;
import com.meltevia.itpmdkrepo.core.model.Library;
import com.meltevia.itpmdkrepo.core.model.ObjectContentWithExtension;
import com.meltevia.itpmdkrepo.core.remote.model.ErrordocumentContent;
import com.meltevia.itpmdkrepo.core.remote.model.MastertemplatecodeRevision;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectContent;
import com.meltevia.itpmdkrepo.web.util.ClientSideMethodsWrapper;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;

@ManagedBean
public class ViewErrorDocumentUserAction extends UserActionImpl {

    @ManagedProperty("#{apiClient}")
    private ApiClient apiClient;

    public void processAction() {
        final boolean readonly = true;
        // The remote type string picks the branch; anything other than "library" goes to the else
        // branch, which casts the node to Document.
        if (getNode().getRemoteType().equals("library")) {
            final Library obj = (Library) getNode();
            final ObjectContentWithExtension content = new ObjectContentWithExtension("", null, obj.getExtension(), null);
            ClientSideMethodsWrapper.openOrInstallActiveXWordComponent(obj, content, readonly, "libraryErrorDocument");
        } else {
            final Document doc = (Document) getNode();
            // viewErrorDocument takes the revision id, not the document id, so the revision is
            // fetched first and its id is passed on.
            final MastertemplatecodeRevision mastertemplatecodeRevision = apiClient.viewDocument(doc.getId(), null, false);
            String docId = mastertemplatecodeRevision.getId();
            final ResultWithGenerationId<ErrordocumentContent> resultWithGenerationId = apiClient.viewErrorDocument(docId);
            final ObjectContent remoteContent = resultWithGenerationId.getResult();
            final ObjectContentWithExtension content = new ObjectContentWithExtension("",
                    resultWithGenerationId.getGenerationId(), resultWithGenerationId.getResult().getExtension(), remoteContent.getContent());
            ClientSideMethodsWrapper.openOrInstallActiveXWordComponent(doc, content, readonly, "masterTemplateErrorDocument");
        }

    }

    public void setApiClient(ApiClient apiClient) {
        this.apiClient = apiClient;
    }
}
