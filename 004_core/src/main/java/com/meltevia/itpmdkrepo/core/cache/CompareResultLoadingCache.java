/*
 * Caches compare results per HTTP session, keyed by CompareService.Key. On a miss the loader makes
 * three ApiClient calls: it compares the key's two ids, finds the text block that owns the
 * revision, and fetches that text block to read its rich flag. It then bundles the compare result
 * and the flag into a Result. Size and expiry come from a Guava cache spec string, which defaults
 * to at most 20 entries and 5 minutes after write.
 */
package com.meltevia.itpmdkrepo.core.cache;

import com.meltevia.itpmdkrepo.core.common.ApiClient;
import com.meltevia.itpmdkrepo.core.remote.model.CompareResult;
import com.meltevia.itpmdkrepo.core.remote.model.Textblock;
import com.meltevia.itpmdkrepo.core.services.CompareService;
import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component()
@Scope("session")
public class CompareResultLoadingCache implements Serializable {

    private static final Logger LOG = LoggerFactory.getLogger(CompareResultLoadingCache.class);
    /**
     * Built once in the constructor; session scope gives each HTTP session its own instance, so
     * entries are never shared between sessions.
     */
    private final LoadingCache<CompareService.Key, CompareService.Result> cache;
    private ApiClient apiClient;

    @Autowired
    public CompareResultLoadingCache(ApiClient apiClient, @Value("${compareResultCacheSpec:maximumSize=20,expireAfterWrite=5m}") String spec) {
        this.apiClient = apiClient;
        LOG.debug("building compare result cache [spec: {}]", spec);
        // CacheBuilder.from parses the spec, so a malformed property value fails bean creation
        // with an IllegalArgumentException.
        cache = CacheBuilder.from(spec).build(getLoader());
    }

    private CacheLoader<CompareService.Key, CompareService.Result> getLoader() {
        return new CacheLoader<CompareService.Key, CompareService.Result>() {
            @Override
            public CompareService.Result load(CompareService.Key key) throws Exception {
                CompareResult compare = apiClient.compare(key.getId(), key.getCompareId());
                // The revision id from the key is resolved to its parent text block id, because
                // the rich flag lives on the text block and not on the revision.
                String textblockId = apiClient.getTextBlockRevision(key.getId()).getParent().getTextblock();
                Textblock textBlock = apiClient.getTextBlock(textblockId);
                // A null isRich counts as false; checking for null first avoids a
                // NullPointerException when the Boolean is unboxed.
                boolean rich = textBlock.getIsRich() != null && textBlock.getIsRich();
                return new CompareService.Result(compare, rich);
            }
        };
    }

    public CompareService.Result get(CompareService.Key key) {
        // A checked exception thrown by the loader arrives wrapped in an unchecked exception, and
        // a failed load is not cached, so the next get retries all three API calls.
        return cache.getUnchecked(key);
    }
}
