/*
 * Builds clipboard contents holding a single object for a cut or copy. createClipboardContents
 * sets the clipboard type from the operation, then asks createObjectRefOfRemoteType to turn the
 * remote type string into an ObjectRefClass with the id stored in the one matching field. An
 * unknown type logs an error and throws UnsupportedOperationException with a localized message, so
 * no contents object is returned.
 */
package com.meltevia.itpmdkrepo.core.common;

import com.meltevia.itpmdkrepo.core.remote.model.ClipboardContents;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectRefClass;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ClipboardContentsHelper {

    private static Logger LOG = LoggerFactory.getLogger(ClipboardContentsHelper.class);

    /**
     * The constant names, lowercased, become the clipboard type string sent with the contents.
     */
    public enum Operation {
        CUT, COPY
    }

    /**
     * A helper to create a ClipboardContents object. Currently, ClipboardContents support only single object.
     *
     * @param remoteType          remote type of the object
     * @param localizationService used for the error message of an unsupported remote type
     * @param operation           operation code
     * @param id                  object id
     * @return clipboard content
     */
    public static final ClipboardContents createClipboardContents(Operation operation, String remoteType, String id, LocalizationService localizationService) {
        ClipboardContents clipboardContents = new ClipboardContents();

        String clipboardOperation = operation.name().toLowerCase();
        clipboardContents.setClipboardType(clipboardOperation);

        // Used for both cut and copy. If the type is unknown, the exception is thrown here and the
        // partly built clipboardContents is discarded.
        ObjectRefClass objectToCut = createObjectRefOfRemoteType(remoteType, id, localizationService);
        clipboardContents.setSingleObject(objectToCut);
        return clipboardContents;
    }

    private static ObjectRefClass createObjectRefOfRemoteType(String remoteType, String id, LocalizationService localizationService) {
        // Exactly one field of the reference is set, chosen by the first branch whose literal
        // equals remoteType.
        ObjectRefClass object = new ObjectRefClass();
        // Matching is exact and case-sensitive: "Fieldset", a padded value or null reaches the
        // final else. All 56 literals are distinct, so the order of branches does not change the
        // outcome.
        if ("fieldset".equals(remoteType)) {
            object.setFieldset(id);
        } else if ("contentwizard".equals(remoteType)) {
            object.setContentwizard(id);
        } else if ("contentwizardfolder".equals(remoteType)) {
            object.setContentwizardFolder(id);
        } else if ("contentwizardrevision".equals(remoteType)) {
            object.setContentwizardRevision(id);
        } else if ("databackbone".equals(remoteType)) {
            object.setDatabackbone(id);
        } else if ("databackbonerevision".equals(remoteType)) {
            object.setDatabackboneRevision(id);
        } else if ("fieldsetfolder".equals(remoteType)) {
            object.setFieldsetFolder(id);
        } else if ("fieldsetrevision".equals(remoteType)) {
            object.setFieldsetRevision(id);
        } else if ("folder".equals(remoteType)) {
            // Plain "folder" only matches that exact string; suffixed keys such as
            // "textblockfolder" have their own branches, because equals is used rather than a
            // suffix test.
            object.setFolder(id);
        } else if ("form".equals(remoteType)) {
            object.setForm(id);
        } else if ("formfolder".equals(remoteType)) {
            object.setFormFolder(id);
        } else if ("formrevision".equals(remoteType)) {
            object.setFormRevision(id);
        } else if ("mastertemplatecode".equals(remoteType)) {
            object.setMastertemplatecode(id);
        } else if ("mastertemplatecoderevision".equals(remoteType)) {
            object.setMastertemplatecodeRevision(id);
        } else if ("mastertemplatecodefolder".equals(remoteType)) {
            // Revision and folder variants are separate keys, each tied to its own setter, so
            // supporting a new variant needs both a new literal and its setter.
            object.setMastertemplatecodeFolder(id);
        } else if ("textblock".equals(remoteType)) {
            object.setTextblock(id);
        } else if ("textblockfolder".equals(remoteType)) {
            object.setTextblockFolder(id);
        } else if ("textblockrevision".equals(remoteType)) {
            object.setTextblockRevision(id);
        } else if ("view".equals(remoteType)) {
            object.setView(id);
        } else if ("viewfolder".equals(remoteType)) {
            object.setViewFolder(id);
        } else if ("viewrevision".equals(remoteType)) {
            object.setViewRevision(id);
        } else if ("documenttemplate".equals(remoteType)) {
            object.setDocumenttemplate(id);
        } else if ("documenttemplaterevision".equals(remoteType)) {
            object.setDocumenttemplateRevision(id);
        } else if ("letterbook".equals(remoteType)) {
            object.setLetterbook(id);
        } else if ("letterbookrevision".equals(remoteType)) {
            object.setLetterbookRevision(id);
        } else if ("includedocument".equals(remoteType)) {
            object.setIncludedocument(id);
        } else if ("includedocumentrevision".equals(remoteType)) {
            object.setIncludedocumentRevision(id);
        } else if ("includefolder".equals(remoteType)) {
            // This key maps to setIncludefolder, while most other folder keys map to a setter
            // ending in "Folder"; a new branch must use the setter name as it exists on
            // ObjectRefClass.
            object.setIncludefolder(id);
        } else if ("documentationdocument".equals(remoteType)) {
            object.setDocumentationdocument(id);
        } else if ("documentationdocumentrevision".equals(remoteType)) {
            object.setDocumentationdocumentRevision(id);
        } else if ("documentationfolder".equals(remoteType)) {
            object.setDocumentationFolder(id);
        } else if ("brandfolder".equals(remoteType)) {
            // "brandfolder" is the only folder key here without a base type of the same stem;
            // "corporatebrand" has no "corporatebrandfolder" branch.
            object.setBrandfolder(id);
        } else if ("envelope".equals(remoteType)) {
            object.setEnvelope(id);
        } else if ("enveloperevision".equals(remoteType)) {
            object.setEnvelopeRevision(id);
        } else if ("documenttype".equals(remoteType)) {
            object.setDocumenttype(id);
        } else if ("documenttyperevision".equals(remoteType)) {
            object.setDocumenttypeRevision(id);
        } else if ("corporatebrand".equals(remoteType)) {
            object.setCorporatebrand(id);
        } else if ("corporatebrandrevision".equals(remoteType)) {
            object.setCorporatebrandRevision(id);
        } else if ("outputchannel".equals(remoteType)) {
            object.setOutputchannel(id);
        } else if ("outputchannelrevision".equals(remoteType)) {
            object.setOutputchannelRevision(id);
        } else if ("culture".equals(remoteType)) {
            object.setCulture(id);
        } else if ("culturerevision".equals(remoteType)) {
            object.setCultureRevision(id);
        } else if ("metadata".equals(remoteType)) {
            object.setMetadata(id);
        } else if ("metadatarevision".equals(remoteType)) {
            object.setMetadataRevision(id);
        } else if ("quickdocument".equals(remoteType)) {
            object.setQuickdocument(id);
        } else if ("quickdocumentrevision".equals(remoteType)) {
            object.setQuickdocumentRevision(id);
        } else if ("staticdocument".equals(remoteType)) {
            object.setStaticdocument(id);
        } else if ("staticdocumentrevision".equals(remoteType)) {
            object.setStaticdocumentRevision(id);
        } else if ("library".equals(remoteType)) {
            object.setLibrary(id);
        } else if ("libraryrevision".equals(remoteType)) {
            object.setLibraryRevision(id);
        } else if ("resource".equals(remoteType)) {
            object.setResource(id);
        } else if ("resourcerevision".equals(remoteType)) {
            object.setResourceRevision(id);
        } else if ("stylesheet".equals(remoteType)) {
            object.setStylesheet(id);
        } else if ("stylesheetrevision".equals(remoteType)) {
            object.setStylesheetRevision(id);
        } else if ("pagestyle".equals(remoteType)) {
            object.setPagestyle(id);
        } else if ("pagestylerevision".equals(remoteType)) {
            object.setPagestyleRevision(id);
        } else {
            LOG.error("Unknown object type to put on clipboard: " + remoteType);
            // localizationService is used only on this path, so a null service goes unnoticed for
            // known types but causes a NullPointerException for unknown ones instead of the
            // intended exception.
            throw new UnsupportedOperationException(localizationService.getLocalizedMessage("error_operationNotSupportedForThisObjectType"));
        }
        return object;
    }
}
