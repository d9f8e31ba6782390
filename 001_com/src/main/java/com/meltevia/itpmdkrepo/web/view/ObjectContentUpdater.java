/*
 * Reads and writes the binary content of repository objects for a session, exchanging that content
 * as Base64. Both public methods first turn an object type string and an id into a node through
 * the private lookup. That lookup tries the injected repository and then the node class's own
 * getById. The methods then branch on the node's runtime class. Text blocks are stored inside an
 * RTB XML wrapper, so only the Word part is replaced on write or extracted on read, while
 * libraries and other downloadable objects are stored as raw bytes.
 */
package com.meltevia.itpmdkrepo.web.view;

import com.meltevia.itpmdkrepo.core.exception.UnsupportedDataVersionException;
import com.meltevia.itpmdkrepo.core.model.AbstractNode;
import com.meltevia.itpmdkrepo.core.model.DocumentTemplate;
import com.meltevia.itpmdkrepo.core.model.DocumentationDocument;
import com.meltevia.itpmdkrepo.core.model.DownloadableRepositoryObject;
import com.meltevia.itpmdkrepo.core.model.IncludeDocument;
import com.meltevia.itpmdkrepo.core.model.Library;
import com.meltevia.itpmdkrepo.core.model.MasterTemplateCode;
import com.meltevia.itpmdkrepo.core.model.ObjectContent;
import com.meltevia.itpmdkrepo.core.model.PageStyle;
import com.meltevia.itpmdkrepo.core.model.Quickdocument;
import com.meltevia.itpmdkrepo.core.model.Repository;
import com.meltevia.itpmdkrepo.core.model.StyleSheet;
import com.meltevia.itpmdkrepo.core.model.TextBlock;
import com.meltevia.itpmdkrepo.core.services.TextBlockService;

import java.io.Serializable;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.SessionScoped;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.binary.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ManagedBean
@SessionScoped
public class ObjectContentUpdater implements Serializable {

    private static final Logger LOG = LoggerFactory.getLogger(ObjectContentUpdater.class);
    /**
     * Both managed properties are injected by JSF through the public setters below, so those
     * setters must stay.
     */
    @ManagedProperty("#{textBlockService}")
    private TextBlockService textBlockService;
    @ManagedProperty(value = "#{repository}")
    private Repository repository;

    /*
     * Used for the preview in document templates
     */
    private DocumentTemplate testedDocumentTemplate;

    /**
     * Decodes the Base64 upload and saves it as a revision of the resolved node, then returns the
     * stored content. revisionId and generationId go straight to the node's saveRevisionContent. A
     * null node, from an unknown type or id, matches no branch and throws
     * UnsupportedOperationException.
     */
    public ObjectContent updateContent(String objectType, String objectId,
            String revisionId, String generationId, String content) {
        AbstractNode abstractNode = getAbstractNodeByTypeAndId(objectType, objectId);
        ObjectContent objectContent;
        if (abstractNode instanceof TextBlock) {
            TextBlock textBlock = (TextBlock) abstractNode;

            // The RTB wrapper comes from the node's current content, not from the revision named
            // by revisionId. The saved revision therefore keeps the current non-Word parts and
            // gets only the new Word bytes.
            String originalContent = StringUtils.newStringUtf8(textBlock.getContent().getBytes());
            try {
                // When parsing succeeds, the wrapper is serialized again around the new Word
                // bytes. When the stored content is in the older format, interpretRTBXml throws
                // and the catch saves the decoded bytes with no wrapper.
                TextBlockService.RTBStructure rtb = textBlockService.interpretRTBXml(originalContent);
                rtb.wordContent = Base64.decodeBase64(content);
                objectContent = textBlock.saveRevisionContent(
                        revisionId, generationId, textBlockService.toRTBXml(rtb),
                        TextBlockService.TextBlockContentType.WORD);
            } catch (UnsupportedDataVersionException e) {
                //tb uses the old storage format -> save the raw word content
                objectContent = textBlock.saveRevisionContent(revisionId,
                        generationId, Base64.decodeBase64(content), TextBlockService.TextBlockContentType.WORD);
            }
        } else if (abstractNode instanceof Library) {
            Library library = (Library) abstractNode;
            // After saving, getErrors is called with the new revision's id and its result is
            // discarded, so the call is made only for its effect on the library.
            objectContent = library.saveRevisionContent(revisionId, generationId,
                    Base64.decodeBase64(content));

            //attempt to update the internal metadata of the lib
            library.getErrors(objectContent.getRevisionId());
        } else if (abstractNode instanceof DownloadableRepositoryObject) {
            objectContent = ((DownloadableRepositoryObject) abstractNode).saveRevisionContent(revisionId, generationId,
                    Base64.decodeBase64(content));

        } else {
            throw new UnsupportedOperationException();
        }
        return objectContent;
    }

    /**
     * Returns Base64-encoded bytes, not a String. It gives the named revision when revisionId is
     * non-null and the current content otherwise. It returns null when the node is not found or
     * matches no branch, and it lets UnsupportedDataVersionException from the text block parser
     * reach the caller.
     */
    public byte[] getObjectContentBase64Encoded(String objectType, String objectId,
            String revisionId) throws UnsupportedDataVersionException {
        AbstractNode abstractNode = getAbstractNodeByTypeAndId(objectType, objectId);

        /*
         * If the revision id is present the revision content should be returned
         * else get the latest object content.
         *
         */
        if (abstractNode instanceof TextBlock) {
            TextBlock textBlock = (TextBlock) abstractNode;
            String wrappedContent;
            if (revisionId != null) {
                wrappedContent = StringUtils.newStringUtf8(textBlock.getRevisionContent(revisionId).getBytes());
            } else {
                wrappedContent = StringUtils.newStringUtf8(textBlock.getContent().getBytes());
            }

            // Only the Word part of the RTB wrapper is returned and the rest of the wrapper is
            // dropped. Old-format content makes interpretRTBXml throw, and that exception
            // propagates.
            TextBlockService.RTBStructure rtb = textBlockService.interpretRTBXml(wrappedContent);
            return Base64.encodeBase64(rtb.wordContent);

        } else if (abstractNode instanceof Library) {

            Library library = (Library) abstractNode;
            // The error-document type resolves to the same Library node as "library", so here the
            // type string, not the node class, picks the branch, and revisionId is ignored.
            if (objectType.equals("libraryErrorDocument")) {
                return Base64.encodeBase64(library.getErrorDocument());
            }
            if (revisionId != null) {
                return Base64.encodeBase64(library.getRevisionContent(revisionId).getBytes());
            }
            return Base64.encodeBase64(library.getContent().getBytes());

        } else if (abstractNode instanceof DownloadableRepositoryObject) {
            DownloadableRepositoryObject object;
            // The cast holds because this type string is only ever looked up as
            // MasterTemplateCode.
            if (objectType.equals("masterTemplateErrorDocument")) {
                MasterTemplateCode masterTemplateCode = (MasterTemplateCode) abstractNode;
                return Base64.encodeBase64(masterTemplateCode.getErrorDocument().getBytes());
            }
            object = (DownloadableRepositoryObject) abstractNode;

            if (revisionId != null) {
                return Base64.encodeBase64(object.getRevisionContent(revisionId).getBytes());
            }
            return Base64.encodeBase64(object.getContent().getBytes());

        } else if (abstractNode instanceof DocumentTemplate) {
            // Reached only through the resultDocument type, which yields the session's tested
            // template. Its generated result document is returned and revisionId is ignored.
            DocumentTemplate documentTemplate = (DocumentTemplate) abstractNode;
            return Base64.encodeBase64(documentTemplate.getResultDocument());
        }
        return null;
    }

    /**
     * Maps a type string, compared case-sensitively, to a node; unknown types give null, and a
     * null objectType makes the switch throw NullPointerException. For example, ("library", "42")
     * and ("libraryErrorDocument", "42") both resolve to the same Library.
     */
    private AbstractNode getAbstractNodeByTypeAndId(String objectType, String objectId) {
        AbstractNode abstractNode = null;
        switch (objectType) {
            case "mastertemplatecode":
            case "masterTemplateErrorDocument":
                abstractNode = (AbstractNode) repository.findNodeByTypeAndId(
                        MasterTemplateCode.class, objectId);
                if (abstractNode == null) {
                    abstractNode = MasterTemplateCode.getById(objectId);
                }
                break;
            case "pagestyle":
                abstractNode = (AbstractNode) repository.findNodeByTypeAndId(
                        PageStyle.class, objectId);
                if (abstractNode == null) {
                    abstractNode = PageStyle.getById(objectId);
                }
                break;
            case "stylesheet":
                abstractNode = (AbstractNode) repository.findNodeByTypeAndId(
                        StyleSheet.class, objectId);
                if (abstractNode == null) {
                    abstractNode = StyleSheet.getById(objectId);
                }
                break;
            case "includedocument":
                abstractNode = (AbstractNode) repository.findNodeByTypeAndId(
                        IncludeDocument.class, objectId);
                if (abstractNode == null) {
                    abstractNode = IncludeDocument.getById(objectId);
                }
                break;
            case "documentationdocument":
                abstractNode = (AbstractNode) repository.findNodeByTypeAndId(
                        DocumentationDocument.class, objectId);
                if (abstractNode == null) {
                    abstractNode = DocumentationDocument.getById(objectId);
                }
                break;
            case "textblock":
                abstractNode = (AbstractNode) repository.findNodeByTypeAndId(
                        TextBlock.class, objectId);
                if (abstractNode == null) {
                    abstractNode = TextBlock.getById(objectId);
                }
                break;
            case "quickdocument":
                abstractNode = (AbstractNode) repository.findNodeByTypeAndId(
                        Quickdocument.class, objectId);
                if (abstractNode == null) {
                    abstractNode = Quickdocument.getById(objectId);
                }
                break;
            case "libraryErrorDocument":
            case "library":
                abstractNode = (AbstractNode) repository.findNodeByTypeAndId(
                        Library.class, objectId);
                if (abstractNode == null) {
                    abstractNode = Library.getById(objectId);
                }
                break;
            case "resultDocument":
                // resultDocument is never looked up in the repository. It matches only when
                // setTestedDocumentTemplate was called earlier in the session with a template of
                // the same id.
                if (testedDocumentTemplate != null && testedDocumentTemplate.getId().equals(objectId)) {
                    abstractNode = testedDocumentTemplate;
                }
                break;
            default:
                break;
        }
        return abstractNode;
    }

    public void setRepository(Repository repository) {
        this.repository = repository;
    }

    public void setTextBlockService(TextBlockService textBlockService) {
        this.textBlockService = textBlockService;
    }

    /**
     * Keeps the template for later resultDocument reads until it is replaced; passing null turns
     * those reads off.
     */
    public void setTestedDocumentTemplate(DocumentTemplate doctpl) {
        this.testedDocumentTemplate = doctpl;
    }
}
