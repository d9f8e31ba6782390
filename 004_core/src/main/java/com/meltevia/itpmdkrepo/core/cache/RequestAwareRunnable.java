package com.meltevia.itpmdkrepo.core.cache;

import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;

/**
 * Runs onRun() on another thread with the request attributes of the thread that created it, so
 * session scoped beans resolve there as they do in the request.
 */
public abstract class RequestAwareRunnable implements Runnable {

    private final RequestAttributes requestAttributes = RequestContextHolder.getRequestAttributes();

    public abstract void onRun();

    @Override
    public final void run() {
        RequestContextHolder.setRequestAttributes(requestAttributes);
        try {
            onRun();
        } finally {
            RequestContextHolder.resetRequestAttributes();
        }
    }
}
