/*
 * Revision of a text block. It ties the generic revision data to the remote TextblockRevision type
 * and keeps a reference back to its owning block.
 */
package com.meltevia.itpmdkrepo.core.model;

import com.meltevia.itpmdkrepo.core.remote.model.ObjectRefClass;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectRevision;
import com.meltevia.itpmdkrepo.core.remote.model.TextblockRevision;

public class TextBlockRevision extends Revision {
    /**
     * Owning block. TextBlock.updateRevision sets this to null when it replaces the revision in
     * its cache.
     */
    private TextBlock textBlock;

    public TextBlockRevision(TextblockRevision textblockRevision, TextBlock textBlock) {
        super(textblockRevision);
        this.textBlock = textBlock;
    }
    
    @Override
    public String getRemoteType() {
        return "textblockrevision";
    }

    @Override
    public Class<? extends ObjectRevision> getRemoteClass() {
        return TextblockRevision.class;
    }

    @Override
    public ObjectRefClass getObjectRefClass() {
        ObjectRefClass objectRefClass = new ObjectRefClass();
        objectRefClass.setTextblockRevision(getId());
        return objectRefClass;
    }

    public TextBlock getTextBlock() {
        return textBlock;
    }

    public void setTextBlock(TextBlock textBlock) {
        this.textBlock = textBlock;
    }
    
}
