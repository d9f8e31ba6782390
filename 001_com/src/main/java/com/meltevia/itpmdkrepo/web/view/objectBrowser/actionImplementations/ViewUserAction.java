/*
 * Answers the object browser's view and edit requests by telling the browser, through PrimeFaces
 * callback parameters, how to open the selected node. Most kinds get a popup with an editor URL
 * and size values. Word-based kinds get an activex result carrying the object type and JSON built
 * from the node's content. Viewing reads current or revision content, while editing locks the
 * object and reads its latest content, and a revisionId request parameter, when present, is stored
 * as the navigation tree's selected revision.
 */
package com.meltevia.itpmdkrepo.web.view.objectBrowser.actionImplementations;

import com.meltevia.itpmdkrepo.core.model.AbstractNode;
import com.meltevia.itpmdkrepo.core.model.ContentWizard;
import com.meltevia.itpmdkrepo.core.model.DataBackbone;
import com.meltevia.itpmdkrepo.core.model.Document;
import com.meltevia.itpmdkrepo.core.model.DocumentTemplate;
import com.meltevia.itpmdkrepo.core.model.DownloadableRepositoryObject;
import com.meltevia.itpmdkrepo.core.model.Envelope;
import com.meltevia.itpmdkrepo.core.model.FieldSet;
import com.meltevia.itpmdkrepo.core.model.Form;
import com.meltevia.itpmdkrepo.core.model.Letterbook;
import com.meltevia.itpmdkrepo.core.model.Library;
import com.meltevia.itpmdkrepo.core.model.Metadata;
import com.meltevia.itpmdkrepo.core.model.ObjectContentWithExtension;
import com.meltevia.itpmdkrepo.core.model.Quickdocument;
import com.meltevia.itpmdkrepo.core.model.Resource;
import com.meltevia.itpmdkrepo.core.model.ResourceTypes;
import com.meltevia.itpmdkrepo.core.model.StaticDocument;
import com.meltevia.itpmdkrepo.core.model.TextBlock;
import com.meltevia.itpmdkrepo.core.model.View;
import com.meltevia.itpmdkrepo.web.util.ClientSideMethodsWrapper;
import com.meltevia.itpmdkrepo.web.util.FacesUtil;

import java.io.Serializable;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;

import org.primefaces.context.RequestContext;

@ManagedBean
public class ViewUserAction extends UserActionImpl implements Serializable{

    /**
     * Injected from the request parameter revisionId; it is null when the request has none, and
     * then current content is used.
     */
    @ManagedProperty("#{param.revisionId}")
    private String revisionId;

    /**
     * Read-only entry point; nothing is returned, and the answer reaches the client as callback
     * parameters.
     */
    public void getViewParameters() {
        getParameters(true);
    }

    /**
     * Edit entry point; it runs the same dispatch, and for Word-based kinds it locks the object to
     * read its content.
     */
    public void getEditParameters() {
        getParameters(false);
    }

    public void getParameters(boolean readOnly) {
        AbstractNode node = getNode();
        // Storing the revision on the navigation tree makes it the value that getRevisionId in the
        // base class returns.
        if (revisionId != null) {
            getObjectBrowser().getNavigationTree().setSelectedRevisionId(revisionId);
        }
        RequestContext rc = RequestContext.getCurrentInstance();

        // Every answer starts as a popup with the readonly flag. The branches below add the url
        // and sizes, and Word-based kinds switch type to activex further down.
        rc.addCallbackParam("type", "popup");
        rc.addCallbackParam("readonly", readOnly);

        // Checks run top to bottom and the first match returns, so their order decides the editor.
        // A plain text block gets the XML editor here, while a rich text block skips this check
        // and reaches the activex branch.
        if (node instanceof TextBlock && ((TextBlock) node).isRichTextBlock() == false) {
            rc.addCallbackParam("url", FacesUtil.getActionUrl("/faces/textBlockXmlEditor/textBlockXmlEditor"));
            rc.addCallbackParam("width", 975);
            rc.addCallbackParam("height", 680);
            return;
        }

        if (node instanceof DocumentTemplate) {
            rc.addCallbackParam("url", FacesUtil.getActionUrl("/faces/documentTemplateEditor/documentTemplateEditor"));
            rc.addCallbackParam("width", 600);
            rc.addCallbackParam("height", 600);
            return;
        }


        if (node instanceof Envelope) {
            rc.addCallbackParam("url", FacesUtil.getActionUrl("/faces/envelopeEditor/documentPackTemplateEditor"));
            rc.addCallbackParam("width", 1024);
            rc.addCallbackParam("height", 700);
            return;
        }

        if (node instanceof Form) {
            rc.addCallbackParam("url", FacesUtil.getActionUrl("/faces/formEditorXBAP/formEditor"));
            rc.addCallbackParam("width", 1150);
            rc.addCallbackParam("height", 680);
            return;
        }

        if (node instanceof ContentWizard) {
            rc.addCallbackParam("url", FacesUtil.getActionUrl("/faces/contentWizardEditorXBAP/contentWizardEditor"));
            rc.addCallbackParam("width", 950);
            rc.addCallbackParam("height", 650);
            return;
        }

        if (node instanceof Letterbook) {
            rc.addCallbackParam("url", FacesUtil.getActionUrl("/faces/letterbookEditor/letterbookEditor"));
            rc.addCallbackParam("width", 800);
            rc.addCallbackParam("height", 600);
            return;
        }

        if (node instanceof StaticDocument) {
            rc.addCallbackParam("url", FacesUtil.getActionUrl("/faces/staticDocumentEditor/staticDocumentEditor"));
            rc.addCallbackParam("width", 450);
            rc.addCallbackParam("height", 150);
            return;
        }

        // Only quickdocuments with an html template open in the html editor; other quickdocuments
        // fall through to the Word component below.
        if (node instanceof Quickdocument && ((Quickdocument) node).getTemplateType() == Quickdocument.TemplateType.html) {
            rc.addCallbackParam("url", FacesUtil.getActionUrl("/faces/htmlQuickTemplateEditor/htmlQuickTemplateEditor"));
            rc.addCallbackParam("width", 800);
            rc.addCallbackParam("height", 600);
            return;
        }

        if (node instanceof Metadata) {
            rc.addCallbackParam("url", FacesUtil.getActionUrl("/faces/metadataEditor/metadataEditor"));
            rc.addCallbackParam("width", 600);
            rc.addCallbackParam("height", 600);
            return;
        }

        // Css and Xslt resources, compared by enum name, get the larger code editor; every other
        // resource type gets the smaller general resource editor.
        if (node instanceof Resource) {
            Resource resource = (Resource) node;
            if (resource.getResourceType().equals(ResourceTypes.Css.name())
                    || resource.getResourceType().equals(ResourceTypes.Xslt.name())) {
                rc.addCallbackParam("url", FacesUtil.getActionUrl("/faces/resourceEditor/resourceCodeEditor"));
                rc.addCallbackParam("width", 600);
                rc.addCallbackParam("height", 600);
            } else {
                rc.addCallbackParam("url", FacesUtil.getActionUrl("/faces/resourceEditor/resourceEditor"));
                rc.addCallbackParam("width", 300);
                rc.addCallbackParam("height", 400);
            }
            return;
        }

        if (node instanceof View) {
            rc.addCallbackParam("url", FacesUtil.getActionUrl("/faces/viewEditor/viewEditor"));
            rc.addCallbackParam("width", 800);
            rc.addCallbackParam("height", 700);
            return;
        }

        if (node instanceof FieldSet) {
            rc.addCallbackParam("url", FacesUtil.getActionUrl("/faces/fieldSetEditor/fieldSetEditor"));
            rc.addCallbackParam("width", 900);
            rc.addCallbackParam("height", 600);
            return;
        }

        if (node instanceof DataBackbone) {
            rc.addCallbackParam("url", FacesUtil.getActionUrl("/faces/dataBackboneEditor/dataBackboneEditor"));
            rc.addCallbackParam("width", 600);
            rc.addCallbackParam("height", 650);
            return;
        }

        // Libraries with a txt extension, in any letter case, open in the popup editor; other
        // libraries go on to the Word component.
        if (node instanceof Library && ((Library) node).getExtension().equalsIgnoreCase("txt")) {
            rc.addCallbackParam("url", FacesUtil.getActionUrl("/faces/libraryEditor/libraryEditor"));
            rc.addCallbackParam("width", 800);
            rc.addCallbackParam("height", 600);
            return;
        }

        // Reached only by nodes that no popup branch took, and type is re-added as activex for
        // them. A node matching none of the four kinds below, or a null node, ends with only type
        // and readonly.
        rc.addCallbackParam("type", "activex");

        // The four branches below share one pattern. Read-only with a revision reads that
        // revision, and read-only without one reads current content. Edit locks the object and
        // reads the latest content, ignoring revisionId.
        if (node instanceof Document) {
            Document doc = (Document) node;
            // objectType is the runtime class's simple name in lower case, so an instance of
            // Document itself sends "document".
            String type = doc.getClass().getSimpleName().toLowerCase();
            ObjectContentWithExtension content;
            if (readOnly) {
                if (revisionId != null) { // revision selected - get revision content
                    content = doc.getRevisionContent(revisionId);
                } else { // as usual
                    content = doc.getContent();
                }
            } else {
                // Lock object, get latest revision and return it's content
                content = doc.lockAndGetContent();
            }
            rc.addCallbackParam("objectType", type);
            // The client-side wrapper builds the JSON for the Word component from the node and the
            // chosen content.
            rc.addCallbackParam("parameters", ClientSideMethodsWrapper.getWordOpenJson(doc, content));
        } else if (node instanceof Library) {
            Library lib = (Library) node;
            String type = lib.getClass().getSimpleName().toLowerCase();
            ObjectContentWithExtension content;
            if (readOnly) {
                if (revisionId != null) { // revision selected - get revision content
                    content = lib.getRevisionContent(revisionId);
                } else { // as usual
                    content = lib.getContent();
                }
            } else {
                // Lock object, get latest revision and return it's content
                content = lib.lockAndGetContent();
            }
            rc.addCallbackParam("objectType", type);
            rc.addCallbackParam("parameters", ClientSideMethodsWrapper.getWordOpenJson(lib, content));
        } else if (node instanceof Quickdocument) {
            Quickdocument qdoc = (Quickdocument) node;
            String type = qdoc.getClass().getSimpleName().toLowerCase();
            ObjectContentWithExtension content;
            if (readOnly) {
                if (revisionId != null) { // revision selected - get revision content
                    content = qdoc.getRevisionContent(revisionId);
                } else { // as usual
                    content = qdoc.getContent();
                }
            } else {
                // Lock object, get latest revision and return it's content
                content = qdoc.lockAndGetContent();
            }
            rc.addCallbackParam("objectType", type);
            rc.addCallbackParam("parameters", ClientSideMethodsWrapper.getWordOpenJson(qdoc, content));
        }
        else if (node instanceof TextBlock) {
            // Only rich text blocks reach this branch, because plain text blocks returned at the
            // XML editor check.
            TextBlock rich = (TextBlock) node;
            String type = rich.getClass().getSimpleName().toLowerCase();
            ObjectContentWithExtension content;
            if (readOnly) {
                if (revisionId != null) { // revision selected - get revision content
                    content = rich.getRevisionContent(revisionId);
                } else { // as usual
                    content = rich.getContent();
                }
            } else {
                // Lock object, get latest revision and return it's content
                content = rich.lockAndGetContent();
            }
            rc.addCallbackParam("objectType", type);
            rc.addCallbackParam("parameters", ClientSideMethodsWrapper.getWordOpenJson(rich, content));
        }
    }


    /**
     * Locks the selected node without opening it: lockAndGetContent is called for its locking
     * effect and the returned content is discarded. Nodes that are not downloadable are left
     * untouched.
     */
    public void lockObject() {
        AbstractNode node = getNode();
        if (node.isDownloadable()) {
            DownloadableRepositoryObject object = (DownloadableRepositoryObject) node;
            object.lockAndGetContent();
        }
    }

    /**
     * Setter for the injected request parameter; it also lets callers set a revision before
     * getParameters runs.
     */
    public void setRevisionId(String value) {
        revisionId = value;
    }


}
