/*
 * Folder node for text blocks that loads its children through the API client and creates, renames
 * and configures text blocks and subfolders on the server. Children are the subfolders plus the
 * text blocks that pass the repository's text block filter, returned as one sorted list;
 * getChildrenRecursive builds the whole subtree in one pass. Each create or rename sends a
 * request, then adds or renames the local node from the server's reply. The folder's
 * TextBlockFolderConfiguration is filled by loadConfiguration and written back by save.
 */
package com.meltevia.itpmdkrepo.core.model;

import com.meltevia.itpmdkrepo.core.remote.model.ObjectFolder;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectRefClass;
import com.meltevia.itpmdkrepo.core.remote.model.ResultWithWarning;
import com.meltevia.itpmdkrepo.core.remote.model.Textblock;
import com.google.common.base.Function;
import com.google.common.collect.Lists;
import com.google.common.collect.Ordering;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.codec.binary.StringUtils;

public class TextblockFolder extends Folder {

    public TextblockFolder() {
        super("", "", false);
        setDeleted(false);
        setConfiguration(new TextBlockFolderConfiguration());
        setDescription("");
    }

    /**
     * The configuration starts empty; loadConfiguration fetches the stored one.
     */
    public TextblockFolder(com.meltevia.itpmdkrepo.core.remote.model.TextblockFolder tbf, TextblockFolder parent) {
        super(tbf, false);
        setDeleted(tbf.getIsDeleted());
        setConfiguration(new TextBlockFolderConfiguration());
        setDescription(tbf.getDescription());
    }

    public TextblockFolder(ObjectFolder folder) {
        super(folder, false);
        setDeleted(folder.getIsDeleted());
        setConfiguration(new TextBlockFolderConfiguration());
        setDescription(folder.getDescription());
    }

    public TextblockFolder(String projectId, String name, boolean predefined) {
        super(projectId, name, predefined);
        setDeleted(false);
        setConfiguration(new TextBlockFolderConfiguration());
    }

    /**
     * Copies only the id, name, deleted flag and description; save writes the configuration
     * separately.
     */
    public com.meltevia.itpmdkrepo.core.remote.model.TextblockFolder getRemoteObject() {
        com.meltevia.itpmdkrepo.core.remote.model.TextblockFolder folder = new com.meltevia.itpmdkrepo.core.remote.model.TextblockFolder();
        folder.setId(getId());
        folder.setName(getName());
        folder.setIsDeleted(isDeleted());
        folder.setDescription(getDescription());
        return folder;
    }

    @Override
    protected List<AbstractNode> doGetChildren() {
        final TextblockFolder parent = this;
        // Lists.transform gives a lazy view, so it is copied into an ArrayList to which the text
        // blocks can then be appended.
        List<AbstractNode> children = new ArrayList<AbstractNode>(Lists.transform(getApiClient().getTextblockFoldersByFolder(getId()).getTextblockFolder(), new Function<com.meltevia.itpmdkrepo.core.remote.model.TextblockFolder, AbstractNode>() {
            @Override
            public AbstractNode apply(com.meltevia.itpmdkrepo.core.remote.model.TextblockFolder input) {
                return new TextblockFolder(input, parent);
            }
        }));

        // The filter stays empty when the root node is not a Repository.
        String filter = "";

        AbstractNode root = getRootNode();
        if (root instanceof Repository) {
            Repository repo = (Repository) root;
            filter = repo.getTextblockFilterString();
        }

        children.addAll(Lists.transform(getApiClient().getTextblocksByFolder(getId(), filter).getTextblock(), new Function<Textblock, AbstractNode>() {
            @Override
            public AbstractNode apply(Textblock input) {
                return new TextBlock(input);
            }
        }));
        // Returns a copy sorted by natural ordering, with folders and text blocks sorted together
        // in one list.
        return Ordering.natural().sortedCopy(children);
    }

    /**
     * Works like doGetChildren but fills each subfolder's children field recursively, at two API
     * calls per folder in the subtree. Copying into an ArrayList applies the transform at once, so
     * the recursion runs here and not on later access.
     */
    public List<AbstractNode> getChildrenRecursive() {
        final TextblockFolder parent = this;
        List<AbstractNode> children = new ArrayList<AbstractNode>(Lists.transform(getApiClient().getTextblockFoldersByFolder(getId()).getTextblockFolder(), new Function<com.meltevia.itpmdkrepo.core.remote.model.TextblockFolder, AbstractNode>() {
            @Override
            public AbstractNode apply(com.meltevia.itpmdkrepo.core.remote.model.TextblockFolder input) {
                TextblockFolder tbf = new TextblockFolder(input, parent);
                tbf.children = tbf.getChildrenRecursive();
                return tbf;
            }
        }));

        String filter = "";
        AbstractNode root = getRootNode();
        if (root instanceof Repository) {
            Repository repo = (Repository) root;
            filter = repo.getTextblockFilterString();
        }

        children.addAll(Lists.transform(getApiClient().getTextblocksByFolder(getId(), filter).getTextblock(), new Function<Textblock, AbstractNode>() {
            @Override
            public AbstractNode apply(Textblock input) {
                return new TextBlock(input);
            }
        }));
        return Ordering.natural().sortedCopy(children);
    }

    @Override
    public String getRemoteType() {
        return "textblockfolder";
    }

    @Override
    public Warning tryPasteFromClipboardIntoFolder() {
        // Asks the server to paste the clipboard into this folder and wraps the reply in a
        // Warning.
        return new Warning(getApiClient().tryPasteFromClipboardIntoFolder(this.getRemoteType(), this.getId()));
    }

    @Override
    public ObjectRefClass getObjectRefClass() {
        ObjectRefClass objectRefClass = new ObjectRefClass();
        objectRefClass.setTextblockFolder(getId());
        return objectRefClass;
    }

    @Override
    public String createTextBlock(String newNodeName) {
        Textblock textblock = new Textblock();
        textblock.setName(newNodeName);
        // The request carries id and project "0"; the child node is built from the textblock the
        // server returns.
        textblock.setId("0");
        textblock.setProject("0");

        ResultWithWarning result = getApiClient().createTextBlockInFolder(this.getId(), textblock);
        addChild(new TextBlock(result.getTextblock()));
        return formatMessage(result.getWarning());
    }

    @Override
    public String createRichTextBlock(String newNodeName) {
        Textblock textblock = new Textblock();
        textblock.setName(newNodeName);
        textblock.setId("0");
        textblock.setProject("0");
        // Identical to createTextBlock except that the block is flagged as rich.
        textblock.setIsRich(true);

        ResultWithWarning result = getApiClient().createTextBlockInFolder(this.getId(), textblock);
        addChild(new TextBlock(result.getTextblock()));
        return formatMessage(result.getWarning());
    }

    @Override
    public String createTextBlockFolder(String newNodeName) {
        com.meltevia.itpmdkrepo.core.remote.model.TextblockFolder folder = new com.meltevia.itpmdkrepo.core.remote.model.TextblockFolder();
        folder.setName(newNodeName);
        folder.setId("0");

        com.meltevia.itpmdkrepo.core.remote.model.TextblockFolder result = getApiClient().createTextBlockFolderInFolder(this.getId(), folder);
        // The returned folder's name is overwritten with the requested one before the child node
        // is built. No warning text is produced, so the method returns null.
        result.setName(newNodeName);
        addChild(new TextblockFolder(result, this));
        return null;
    }

    @Override
    public String rename(String newName) {
        com.meltevia.itpmdkrepo.core.remote.model.TextblockFolder folder = new com.meltevia.itpmdkrepo.core.remote.model.TextblockFolder();
        folder.setName(newName);
        ResultWithWarning result = getApiClient().setTextblockFolderName(getId(), folder);
        // The name is read back from the server reply, as in TextBlock.rename.
        setName(result.getTextblockFolder().getName());
        return formatMessage(result.getWarning());
    }

    @Override
    protected List<? extends com.meltevia.itpmdkrepo.core.remote.model.Object> doGetObjectsLockedByCurrentUser() {
        // Only the text blocks from the reply are returned.
        return getApiClient().getObjectsLockedByCurrentUserInTextBlockFolder(getId()).getTextblock();
    }

    @Override
    public void save() {
        // Base node data is saved first, then the folder config currently held, which stays the
        // empty default unless loadConfiguration or a setter replaced it.
        super.save();
        getApiClient().setTextBlockFolderConfig(getId(), getConfiguration().getTextblockFolderConfig());
    }

    public void loadConfiguration() {
        // setTextblockFolderConfig already derives the backbone node and the metadata XML. The
        // next two lines set them again from the same config, which overwrites any earlier local
        // edits.
        getConfiguration().setTextblockFolderConfig(getApiClient().getTextBlockFolderConfig(getId()));
        getConfiguration().setDatabackboneNode(getConfiguration().getTextblockFolderConfig().getDatabackboneNode());
        getConfiguration().setApplicableMetadataXml(StringUtils.newStringUtf8(getConfiguration().getTextblockFolderConfig().getMetadata()));
    }
}
