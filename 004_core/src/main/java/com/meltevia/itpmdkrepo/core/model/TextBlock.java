/*
 * Client-side model of one text block in the repository. It wraps the remote Textblock and sends
 * every read and write through the API client. Locking, content reads, saves, release and
 * submission each go to the server and then refresh the cached revision field through
 * updateRevision, so the revision held here tracks the last one the server returned. The rich flag
 * comes from the remote object or the setter, and it decides the content kind, whether the block
 * can be downloaded and which file extensions are permitted. When no parent node is attached, the
 * parent folder is resolved from the stored parent id.
 */
package com.meltevia.itpmdkrepo.core.model;

import com.meltevia.itpmdkrepo.core.common.ResultWithGenerationId;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectFactory;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectRefClass;
import com.meltevia.itpmdkrepo.core.remote.model.ResultWithWarning;
import com.meltevia.itpmdkrepo.core.remote.model.Textblock;
import com.meltevia.itpmdkrepo.core.remote.model.TextblockContent;
import com.meltevia.itpmdkrepo.core.remote.model.TextblockRevision;
import com.meltevia.itpmdkrepo.core.remote.model.TextblockRevisions;
import com.meltevia.itpmdkrepo.core.services.TextBlockService;
import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.apache.commons.codec.binary.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TextBlock extends RepositoryObject implements DownloadableRepositoryObject {

    /**
     * Cached revision. getRevision fills it on demand and updateRevision or setRevision replace
     * it; it may be null until one of those runs.
     */
    private TextBlockRevision revision;
    /**
     * Id of the containing text block folder, taken from the remote parent reference. It stays
     * null when the remote object had no parent, and getParent then returns only the superclass
     * value.
     */
    private String parentId;
    private boolean rich; //a textblock is "rich" if it contains Word content
    private static final Logger LOG = LoggerFactory.getLogger(TextBlock.class);

    /**
     * Builds a local block with an empty id; rich stays false and parentId stays null.
     */
    public TextBlock(String name) {
        super("", name);
    }

    public TextBlock(Textblock textblock) {
        super(textblock);
        ObjectRefClass parent = textblock.getParent();
        if (parent != null) {
            parentId = parent.getTextblockFolder();
        }       
        // A missing rich flag from the server counts as plain, not rich.
        rich  = textblock.getIsRich() != null ? textblock.getIsRich() : false;
    }

    /**
     * Each call creates a new remote object and fills it through setRemoteObjectParams.
     */
    public Textblock getRemoteObject() {
        Textblock textblock = new Textblock();
        setRemoteObjectParams(textblock);
        return textblock;
    }

    /**
     * Fetches the block from the server on every call; no existing instance is reused.
     */
    public static TextBlock getById(String id) {
        return new TextBlock(getApiClient().getTextBlock(id));
    }

    @Override
    public String getRemoteType() {
        return "textblock";
    }

    @Override
    protected Collection<? extends String> doGetColumns() {
        // Extra columns for this node type; richLocalized is served by getRichLocalized.
        return Arrays.asList("description", "richLocalized", "lockedBy");
    }

    @Override
    public ObjectRefClass getObjectRefClass() {
        ObjectRefClass objectRefClass = new ObjectRefClass();
        objectRefClass.setTextblock(getId());
        return objectRefClass;
    }

    @Override
    public boolean isRichTextBlock() {
        return rich;
    }

    @Override
    public String getRichLocalized() {
        // Picks the localized "yes" or "no" text according to the rich flag.
        return rich ? getLocalizedMessage("yes") : getLocalizedMessage("no");
    }

    public void setRichTextBlock(boolean enriched) {
        this.rich = enriched;
    }

    @Override
    public TextBlockContent lockAndGetContent() {
        // Locking makes the server return the in-development revision. Its author becomes the lock
        // holder, and it replaces the cached revision before its content is read.
        TextblockRevision inDevelopmentRevision = getApiClient().lockTextBlock(getId());

        updateRevision(inDevelopmentRevision);

        setLockedBy(inDevelopmentRevision.getAuthor());
        // Cached actions are cleared once the lock state has changed.
        clearActions();
        return getRevisionContent(inDevelopmentRevision);
    }

    /**
     * Replaces the cached revision and copies the new revision's validity onto this block.
     */
    private void updateRevision(TextblockRevision inDevelopmentRevision) {
        if (revision != null) {
            // detach old revision from this textblock
            revision.setTextBlock(null);
        }
        // With a null revision, the field and the validity flag keep their previous values.
        if (inDevelopmentRevision != null) {
            revision = new TextBlockRevision(inDevelopmentRevision, this);
            setValid(revision.isValid());
        }
    }

    private void updateRevision() {
        // Reloads the in-development revision from the server so that the cache reflects a save
        // that just happened.
        updateRevision(getApiClient().viewTextBlock(getId(), "in development", true));
    }

    @Override
    public ObjectContentWithExtension getContent() {
        // Passes no status, unlike updateRevision(), and caches whichever revision the server
        // returns.
        TextblockRevision latestRevision = getApiClient().viewTextBlock(getId(), null, true);
        updateRevision(latestRevision);
        return getRevisionContent(latestRevision);
    }

    /**
     * Reads the content of a given revision. Richness comes from this block's flag and validity
     * from the server's content, whereas getRevisionContent(String) derives richness from the
     * content type and leaves validity null.
     */
    public TextBlockContent getRevisionContent(TextblockRevision revision) {
        ResultWithGenerationId<TextblockContent> resultWithGenerationId = getApiClient().getTextBlockRevisionContent(
                revision.getId());
        TextblockContent preview = resultWithGenerationId.getResult();
        return new TextBlockContent(
                revision.getId(),
                isRichTextBlock(),
                resultWithGenerationId.getGenerationId(),
                preview.getExtension(),
                preview.getContent(),
                preview.getIsValid());
    }

    /**
     * Saves the given bytes as Word content of the revision.
     */
    @Override
    public ObjectContentWithExtension saveRevisionContent(String revisionId, String generationId, byte[] content) {
        TextblockContent contentType = new ObjectFactory().createTextblockContent();
        contentType.setContent(content);
        contentType.setContentType(TextBlockService.TextBlockContentType.WORD.toString());
        // The generation id is sent with the save, and the new one from the result is carried in
        // the returned content for the next save.
        ResultWithGenerationId<TextblockContent> resultWithGenerationId = getApiClient().saveTextBlockRevisionContent(revisionId, contentType, generationId);
        // After the save, the in-development revision is reloaded so getRevision reflects the
        // saved state.
        updateRevision();
        return new TextBlockContent(revisionId, resultWithGenerationId.getResult(), resultWithGenerationId.getGenerationId());
    }

    /**
     * Works like the Word-only overload, except that the caller chooses the content type written
     * to the server.
     */
    public TextBlockContent saveRevisionContent(String revisionId, String generationId, byte[] content, TextBlockService.TextBlockContentType contentType) {
        TextblockContent textblockContent = new ObjectFactory().createTextblockContent();
        textblockContent.setContent(content);
        textblockContent.setContentType(contentType.toString());
        ResultWithGenerationId<TextblockContent> resultWithGenerationId = getApiClient().saveTextBlockRevisionContent(revisionId, textblockContent, generationId);
        updateRevision();
        return new TextBlockContent(revisionId, resultWithGenerationId.getResult(), resultWithGenerationId.getGenerationId());
    }
    
    public List<String> getApplicableMetadataNames() {   
        List<String> metadataNames = new ArrayList<String>();
        // Only a parent of type textblockfolder supplies metadata; any other parent gives an empty
        // list. With no attached parent node, each getParent() call builds a new folder from the
        // API.
        if (getParent().getRemoteType().equals("textblockfolder")) {
            // The folder config's metadata arrives as bytes and is decoded as UTF-8 before it is
            // parsed.
            String metadata = StringUtils.newStringUtf8(getApiClient().getTextBlockFolderConfig(getParent().getId()).getMetadata());
            TextBlockService textBlockService = new TextBlockService();
            TextBlockService.MetadataStructure metadataStructure = textBlockService.interpretApplicableMetadataXml(metadata);
            // A null structure or a null attribute list leaves the result empty.
            if(metadataStructure != null && metadataStructure.attributes != null)
            for (TextBlockService.Attribute attr : metadataStructure.attributes){
                metadataNames.add(attr.name);                
            }
        }
        return metadataNames;
    }
    
    @Override
    public String rename(String newName) {
        Textblock textblock = new Textblock();
        textblock.setName(newName);
        // The name is read back from the server reply, so this node shows whatever name the server
        // stored for newName.
        ResultWithWarning result = getApiClient().setTextBlockName(getId(), textblock);
        setName(result.getTextblock().getName());
        // Any warning the server returned is passed through formatMessage for display.
        return formatMessage(result.getWarning());
    }

    @Override
    public void release(String description) {
        TextblockRevision resource = new TextblockRevision();
        resource.setDescription(description);
        // The released revision returned by the server replaces the cached one, and the lock
        // holder is then cleared.
        TextblockRevision newRevision = getApiClient().releaseTextBlock(getId(), resource);
        updateRevision(newRevision);
        setLockedBy("");
    }

    @Override
    public void submitForAcceptance(String description) {
        // The local variable shadows the field. The description is written through the id of the
        // revision the submit returned.
        TextblockRevision revision = getApiClient().submitObjectForAceptance(TextblockRevision.class, getRemoteType(), getId());
        revision.setDescription(description);
        revision = getApiClient().setTextBlockRevisionDescription(revision.getId(), revision);
        setLockedBy("");
        // The revision returned by the description update becomes the cached one, after the lock
        // holder has been cleared.
        updateRevision(revision);
    }

    @Override
    public AbstractNode submitForPublication() {
        // Returns a new block built from the server reply. On this instance only the cached
        // revision's status is set locally; if no revision is cached, getRevision first fetches
        // the in-development one.
        TextBlock textBlock = new TextBlock(getApiClient().submitObjectForPublication(Textblock.class, getRemoteType(), getId()));
        getRevision().setStatus("accepted");
        return textBlock;
    }

    @Override
    public AbstractNode publish() {
        TextBlock textBlock = new TextBlock(getApiClient().publishObject(Textblock.class, getRemoteType(), getId()));
        // Follows the same pattern as submitForPublication, with the status set to "published".
        getRevision().setStatus("published");
        return textBlock;
    }

    @Override
    public AbstractNode reject(String description) {
        // Rejection is handed to the revision, which is loaded on demand if not cached.
        return getRevision().reject(description);
    }

    @Override
    public Revision getRevision() {
        // Loads the in-development revision only once. Later calls return the cached one until
        // updateRevision or setRevision replaces it.
        if (revision == null) {
            revision = new TextBlockRevision(getApiClient().viewTextBlock(getId(), "in development", true), this);
        }
        return revision;
    }

    @Override
    public List<Revision> getRevisions() {
        // Fetches the full list on each call; a null reply or a null revision collection gives an
        // empty list. Each wrapper points back to this block, but none is cached.
        TextblockRevisions revisions = getApiClient().getTextblockRevisionsByTextblock(getId());
        List<Revision> result = new ArrayList<Revision>();

        if ((revisions != null) && (revisions.getTextblockRevision() != null)) {
            for (TextblockRevision r : revisions.getTextblockRevision()) {
                result.add(new TextBlockRevision(r, this));
            }
        }

        return result;
    }      

    public void setRevision(TextBlockRevision revision) {
        this.revision = revision;
    }

    @Override
    public String toString() {
        return getName();
    }

    @Override
    public AbstractNode getParent() {
        // With no attached parent but a known parent id, a new folder is fetched and built on
        // every call and never stored.
        if ((super.getParent() == null) && (parentId != null)) {
            return new TextblockFolder(getApiClient().getTextblockFolderById(parentId));
        }
        return super.getParent();
    }

    /**
     * Gets the content of a textblock revision. If no revision id is given,
     * the content of the latest revision is returned.
     *
     * @return a <code>TextBlockContent</code> instance
     */
    @Override
    public TextBlockContent getRevisionContent(String revisionId) {

        // With an id, the content is read directly. Without one, the latest revision is looked up
        // first and its id is used, which takes two API calls.
        if (revisionId != null) {
            ResultWithGenerationId<TextblockContent> resultWithGenerationId = getApiClient().getTextBlockRevisionContent(revisionId);
            TextblockContent preview = resultWithGenerationId.getResult();
            return new TextBlockContent(
                    revisionId,
                    preview,
                    resultWithGenerationId.getGenerationId());
        }
        // no revision id given, use the latest revision of the textblock
        TextblockRevision latestRevisionContent = getApiClient().viewTextBlock(getId(), null, false);
        ResultWithGenerationId<TextblockContent> latestContent = getApiClient().getTextBlockRevisionContent(latestRevisionContent.getId());

        return new TextBlockContent(
                latestRevisionContent.getId(),
                latestContent.getResult(),
                latestContent.getGenerationId());
    }

    @Override
    public String[] getPermittedExtensions() {
        // Plain blocks return null. For rich blocks, getContent queries the server and replaces
        // the cached revision. An empty extension falls back to the project's document file format
        // in lower case, so "DOCX" gives {"docx"}.
        if (isRichTextBlock()) {
            ObjectContentWithExtension content = getContent();
            if (content != null & !Strings.isNullOrEmpty(content.getExtension())) {
                return new String[]{content.getExtension()};
            }
            return new String[]{getProject().getProjectConfiguration().getProjectDetailsConfiguration().getDocumentFileFormat().toLowerCase()};
        }
        return null;
    }

    @Override
    public boolean isDownloadable() {
        return isRichTextBlock();
    }

    @Override
    public boolean getEditRequiresActiveX() {
        return false;
    }

    @Override
    public TextBlockRevision getRevisionById(String revisionId) {
        // Fetches the revision by id; the wrapper is not stored in the revision field.
        return new TextBlockRevision(getApiClient().getTextBlockRevision(revisionId), this);
    }

    @Override
    public void duplicate() {
        // The server creates the copy, and the new node is added to whatever getParent() returns,
        // which may be a freshly fetched folder when none is attached.
        TextBlock duplicatedTextblock = new TextBlock(getApiClient().duplicateTextBlock(getId()));
        getParent().addChild(duplicatedTextblock);
    }
}
