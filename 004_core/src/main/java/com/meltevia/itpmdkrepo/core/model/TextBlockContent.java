/*
 * Content of one text block revision, which adds a rich flag to the shared content fields and maps
 * that flag to a MIME type.
 */
package com.meltevia.itpmdkrepo.core.model;

import com.meltevia.itpmdkrepo.core.remote.model.TextblockContent;

public class TextBlockContent extends ObjectContentWithExtension {
    private final boolean isRich;
    
    public TextBlockContent(String revisionId, boolean isRich, String generationId, String extension, byte[] content, Boolean isValid) {
        super(revisionId, generationId, extension, content, isValid);
        this.isRich = isRich;
    }    
    
    /**
     * Richness comes from the content type string, where only "WORD" counts as rich, and validity
     * is passed as null.
     */
    public TextBlockContent(String revisionId, TextblockContent content, String generationId) {
        super(revisionId, generationId, content.getExtension(), content.getContent(), null);
        this.isRich = "WORD".equals(content.getContentType());
    }
    
    public String getContentType() {
        // Rich content reports the Word MIME type, and anything else reports XML.
        return isRich ? "application/msword" : "application/xml";
    }
}
