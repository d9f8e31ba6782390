/*
 * Holds a view's editable content in one of two modes: a fixed list of text blocks, or an alias
 * for a text block folder. It converts to and from the remote ViewContentWrapper, where isList
 * true means the fixed list. id and generationId tie the content to a revision and never change
 * once set.
 */
package com.meltevia.itpmdkrepo.core.model;

import com.meltevia.itpmdkrepo.core.remote.model.Textblock;
import com.meltevia.itpmdkrepo.core.remote.model.Textblocks;
import com.meltevia.itpmdkrepo.core.remote.model.ViewContentWrapper;

import java.util.ArrayList;
import java.util.List;

public class ViewContent {

    public enum ViewType {
        ALIAS_FOR_FOLDER,
        FIXED_SET
    }

    private final String id;
    private final String generationId;

    private ViewType viewType;

    private List<TextBlock> textblocks;
    private TextblockFolder textblockFolder;

    /**
     * Empty fixed-set content with an empty id and generation id and an empty textblocks list.
     */
    public ViewContent() {
        this.id = "";
        this.generationId = "";
        this.textblocks = new ArrayList<>();
        this.viewType = ViewType.FIXED_SET;
        this.textblockFolder = null;
    }

    public ViewContent(String id, String generationId, ViewContentWrapper content) {
        this.id = id;
        this.textblocks = new ArrayList<>();
        this.generationId = generationId;
        // Fills the blocks, the folder or both, whichever the wrapper carries. The list is never
        // null after this constructor.
        this.viewType = content.getIsList() ? ViewType.FIXED_SET : ViewType.ALIAS_FOR_FOLDER;
        if (content.getTextblockFolder() != null) {
            this.textblockFolder = new TextblockFolder(content.getTextblockFolder());
        }
        if (content.getTextblocks() != null) {
            for (com.meltevia.itpmdkrepo.core.remote.model.Textblock textblock : content.getTextblocks().getTextblock()) {
                this.textblocks.add(new TextBlock(textblock));
            }
        }
    }

    public ViewContentWrapper getContent() {
        ViewContentWrapper content=new ViewContentWrapper();
        // Writes only the data for the current mode. In folder mode textblockFolder must be set;
        // for example, setViewType(ALIAS_FOR_FOLDER) on content from the no-arg constructor leaves
        // it null and makes this throw.
        content.setIsList(viewType==ViewType.FIXED_SET);
        if (content.getIsList()) {
            Textblocks textBlocks=new Textblocks();
            for (TextBlock textblock : textblocks) {
                textBlocks.getTextblock().add(textblock.getRemoteObject());
            }
            content.setTextblocks(textBlocks);
        } else {
            content.setTextblockFolder(textblockFolder.getRemoteObject());
        }
        return content;
    }

    public void setContent(ViewContentWrapper content) {
        // Unlike the constructor, clears the other mode's data: folder mode sets textblocks to
        // null and list mode drops the folder. List mode requires getTextblocks to be non-null.
        if (content.getIsList()) {
            this.viewType = ViewType.FIXED_SET;
            this.textblockFolder = null;
            textblocks = new ArrayList<>();
            for (Textblock textblock : content.getTextblocks().getTextblock()) {
                this.textblocks.add(new TextBlock(textblock));
            }
        } else {
            this.viewType = ViewType.ALIAS_FOR_FOLDER;
            this.textblockFolder = new TextblockFolder(content.getTextblockFolder());
            this.textblocks = null;
        }
    }

    public ViewType[] getViewTypes() {
        return ViewType.values();
    }

    public boolean isViewTypeAliasForFolderSelected() {
        return viewType == ViewType.ALIAS_FOR_FOLDER;
    }

    public boolean isViewTypeFixedSetSelected() {
        return viewType == ViewType.FIXED_SET;
    }

    public String getId() {
        return id;
    }

    public String getGenerationId() {
        return generationId;
    }

    public ViewType getViewType() {
        return viewType;
    }

    /**
     * Changes the mode only; the stored blocks or folder stay as they are.
     */
    public void setViewType(ViewType viewType) {
        this.viewType = viewType;
    }

    /**
     * May return null after setContent switched to folder mode.
     */
    public List<TextBlock> getTextblocks() {
        return textblocks;
    }

    public void setTextblocks(List<TextBlock> textblocks) {
        this.textblocks = textblocks;
    }

    public TextblockFolder getTextblockFolder() {
        return textblockFolder;
    }

    public void setTextblockFolder(TextblockFolder textblockFolder) {
        this.textblockFolder = textblockFolder;
    }
}
