/*
 * Serves comparison results for an (id, compareId) pair from a shared loading cache. Both public
 * methods look up the cache with a Key built from the same two ids. getCompare does this on the
 * caller's thread and returns the result. preFetch does it on the async executor and discards the
 * value, so its only effect is whatever the cache keeps from that call.
 */
package com.meltevia.itpmdkrepo.core.services;

import com.meltevia.itpmdkrepo.core.cache.CompareResultLoadingCache;
import com.meltevia.itpmdkrepo.core.cache.RequestAwareRunnable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.context.annotation.ScopedProxyMode;
import org.springframework.core.task.AsyncTaskExecutor;
import org.springframework.stereotype.Service;
import org.springframework.web.context.WebApplicationContext;

/**
 * One instance per HTTP session; the interface proxy lets longer-lived beans inject it as
 * CompareService.
 */
@Service
@Scope(value = WebApplicationContext.SCOPE_SESSION, proxyMode = ScopedProxyMode.INTERFACES)
public class DefaultCompareService implements CompareService {

    private static final Logger LOG = LoggerFactory.getLogger(DefaultCompareService.class);

    @Autowired
    private AsyncTaskExecutor asyncTaskExecutor;

    @Autowired
    private CompareResultLoadingCache compareResultCache;

    @Override
    public Result getCompare(final String id, final String compareId) {
        return compareResultCache.get(new Key(id, compareId));
    }

    @Override
    public void preFetch(final String id, final String compareId) {
        LOG.debug("executing prefetch comparison result asynchronously [id: {}, compareId: {}]", id, compareId);
        // Returns right after queuing; the lookup happens later on an executor thread inside
        // onRun.
        asyncTaskExecutor.execute(new RequestAwareRunnable() {
            /** 
             * {@inheritDoc}
             */
            @Override
            public void onRun() {
                LOG.debug("prefetching comparison result [id: {}, compareId: {}]", id, compareId);
                compareResultCache.get(new Key(id, compareId));
                LOG.debug("prefetched comparison result  [id: {}, compareId: {}]", id, compareId);
            }
        });
        // Logged after the task is queued, not after it finishes.
        LOG.debug("executed prefetch comparison result asynchronously [id: {}, compareId: {}]", id, compareId);
    }
}
