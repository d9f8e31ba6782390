/*
 * Times every public method run inside DefaultApiClient and logs the elapsed time, method name and
 * arguments at info level. The around advice starts a Guava stopwatch, runs the call, logs, then
 * hands back the call's own return value unchanged.
 */
package com.meltevia.itpmdkrepo.core.aspect;

import com.google.common.base.Stopwatch;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Aspect
@Component
public class ApiCallsLoggingAspect {
    private final static Logger LOGGER = LoggerFactory.getLogger(ApiCallsLoggingAspect.class);


    @SuppressWarnings("unused")
    @Pointcut("execution(public * *(..))")
    protected void anyPublicOperation() {
    }

    @SuppressWarnings("unused")
    @Pointcut("within(com.meltevia.itpmdkrepo.core.services.DefaultApiClient)")
    protected void inApiClient() {
    }

    @Around("anyPublicOperation() && inApiClient()")
    public Object logApiCallExecutionTime(ProceedingJoinPoint joinPoint) throws Throwable {
        Stopwatch stopwatch = new Stopwatch().start();
        // If the call throws, the exception propagates before the log line runs, so failed calls
        // leave no timing entry.
        Object retObject = joinPoint.proceed();
        LOGGER.info("api call took {} [method: {} , args: {}]", stopwatch.stop(), joinPoint.getSignature().getName(), joinPoint.getArgs());
        return retObject;
    }
}
