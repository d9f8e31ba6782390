/*
 * A session-scoped Guava cache of text block previews that implements TextBlockPreviewCache. On a
 * miss it calls getTextBlockRevisionPreview with the key and wraps that call's result in a
 * TextBlockPreview. Callers use invalidate to force a fresh load after a change. The spec defaults
 * to 20 entries and 1 minute after write.
 */
package com.meltevia.itpmdkrepo.core.cache;

import com.meltevia.itpmdkrepo.core.common.ApiClient;
import com.meltevia.itpmdkrepo.core.model.TextBlockPreview;
import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Scope;
import org.springframework.context.annotation.ScopedProxyMode;
import org.springframework.stereotype.Component;

@Component
@Scope(value = "session", proxyMode = ScopedProxyMode.INTERFACES)
public class TextBlockPreviewLoadingCache implements Serializable, TextBlockPreviewCache {

    private static final Logger LOG = LoggerFactory.getLogger(TextBlockPreviewLoadingCache.class);
    private final LoadingCache<String, TextBlockPreview> cache;
    private ApiClient apiClient;


    @Autowired
    public TextBlockPreviewLoadingCache(ApiClient apiClient, @Value("${textBlockPreviewCacheSpec:maximumSize=20,expireAfterWrite=1m}") String spec) {
        this.apiClient = apiClient;
        LOG.debug("building text block preview cache [spec: {}]", spec);
        cache = CacheBuilder.from(spec).build(getLoader());
    }

    private CacheLoader<String, TextBlockPreview> getLoader() {
        return new CacheLoader<String, TextBlockPreview>() {
            @Override
            public TextBlockPreview load(String key) throws Exception {
                // Only the value returned by getResult() is kept in the preview.
                return new TextBlockPreview(apiClient.getTextBlockRevisionPreview(key).getResult());
            }
        };
    }

    @Override
    public TextBlockPreview get(String key) {
        // Loader exceptions surface unchecked, and a failed load is retried on the next get.
        return cache.getUnchecked(key);
    }


    @Override
    public void invalidate(String key) {
        // Only the given key is removed, and the next get for it reloads from the API; a key that
        // is not cached is ignored.
        cache.invalidate(key);
    }

}
