/*
 * Looks up text block previews by string key and evicts them.
 */
package com.meltevia.itpmdkrepo.core.cache;

import com.meltevia.itpmdkrepo.core.model.TextBlockPreview;

public interface TextBlockPreviewCache {

    TextBlockPreview get(String key);

    void invalidate(String key);


}
